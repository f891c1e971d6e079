package unnamed;

public final class IntegerAdapter implements avo, avw {
    @Override
    public final avp a(Object obj) {
        return new avv((Integer) obj);
    }

    /**
     * If e() fails, an empty or "null" text gives 0. Any other value is rethrown wrapped in avx.
     */
    @Override
    public final Object a(avp element) {
        Integer num;
        try {
            num = element.e();
        } catch (Exception e) {
            if (element.b().equals("") || element.b().equals("null")) {
                num = Integer.valueOf(0);
            } else {
                throw new avx(e);
            }
        }
        return num;
    }
}
