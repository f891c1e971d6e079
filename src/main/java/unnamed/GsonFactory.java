package unnamed;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class GsonFactory {
    private static ave gson = null;

    /**
     * Built on the first call and reused afterwards.
     */
    public static ave getGson() {
        if (gson == null) {
            // Each adapter is registered for both the boxed and primitive type, so fields of
            // either form go through it.
            avl builder = new avl().a(String.class, new StringAdapter()).a(Double.class, new DoubleAdapter())
                    .a(Double.TYPE, new DoubleAdapter()).a(Long.class, new LongAdapter()).a(Long.TYPE, new LongAdapter())
                    .a(Integer.class, new IntegerAdapter()).a(Integer.TYPE, new IntegerAdapter());
            // The extra 3 leaves room for the three date factories added below.
            List<awd> factories = new ArrayList<>(((builder.e.size() + builder.f.size()) + 3));
            factories.addAll(builder.e);
            // builder.e is reversed only in the copy, but builder.f is reversed in place, so the
            // builder's own list changes order.
            Collections.reverse(factories);
            Collections.reverse(builder.f);
            factories.addAll(builder.f);
            String datePattern = builder.h;
            int dateStyle = builder.i;
            int timeStyle = builder.j;
            auu dateAdapter;
            // A non-blank pattern wins over the styles. With a blank pattern, date factories are
            // added only when neither style is 2.
            if (datePattern == null || "".equals(datePattern.trim())) {
                if (!(dateStyle == 2 || timeStyle == 2)) {
                    dateAdapter = new auu(Date.class, dateStyle, timeStyle);
                    auu timestampAdapter = new auu(Timestamp.class, dateStyle, timeStyle);
                    auu sqlDateAdapter = new auu(java.sql.Date.class, dateStyle, timeStyle);
                    factories.add(ayz.a(Date.class, dateAdapter));
                    factories.add(ayz.a(Timestamp.class, timestampAdapter));
                    factories.add(ayz.a(java.sql.Date.class, sqlDateAdapter));
                }
            } else {
                dateAdapter = new auu(Date.class, datePattern);
                auu timestampAdapter = new auu(Timestamp.class, datePattern);
                auu sqlDateAdapter = new auu(java.sql.Date.class, datePattern);
                factories.add(ayz.a(Date.class, dateAdapter));
                factories.add(ayz.a(Timestamp.class, timestampAdapter));
                factories.add(ayz.a(java.sql.Date.class, sqlDateAdapter));
            }
            // Every argument except factories is a builder field passed unchanged.
            gson = new ave(builder.a, builder.c, builder.d, builder.g, builder.k, builder.o, builder.m, builder.n, builder.p, builder.l, builder.b, factories);
        }
        return gson;
    }
}
