package unnamed;

final class DoubleAdapter implements avo, avw {
    DoubleAdapter() {
    }

    @Override
    public final avp a(Object obj) {
        return new avv((Double) obj);
    }

    /**
     * If c() fails, an empty or "null" text gives 0.0. Any other value is rethrown wrapped in avx.
     */
    @Override
    public final Object a(avp element) {
        Double d;
        try {
            d = element.c();
        } catch (Exception e) {
            if (element.b().equals("") || element.b().equals("null")) {
                d = Double.valueOf(0.0d);
            } else {
                throw new avx(e);
            }
        }
        return d;
    }
}
