package unnamed;

public final class LongAdapter implements avo, avw {
    @Override
    public final avp a(Object obj) {
        return new avv((Long) obj);
    }

    /**
     * If d() fails, an empty or "null" text gives 0. Other values are rethrown wrapped in avx.
     */
    @Override
    public final Object a(avp element) {
        Long l;
        try {
            l = element.d();
        } catch (Exception e) {
            if (element.b().equals("") || element.b().equals("null")) {
                l = Long.valueOf(0);
            } else {
                throw new avx(e);
            }
        }
        return l;
    }
}
