package unnamed;

final class StringAdapter implements avo, avw {
    StringAdapter() {
    }

    @Override
    public final avp a(Object obj) {
        return new avv((String) obj);
    }

    /**
     * If b() fails, avs and avn use toString of g() or h(), and an avv holding a Number uses
     * String.valueOf. Anything else is rethrown wrapped in avx.
     */
    @Override
    public final Object a(avp element) {
        String obj;
        try {
            obj = element.b();
        } catch (Exception e) {
            if (element instanceof avs) {
                obj = element.g().toString();
            } else if (element instanceof avn) {
                obj = element.h().toString();
            } else if (!(element instanceof avv) || !(element.i().a instanceof Number)) {
                throw new avx(e);
            } else {
                obj = String.valueOf(element.i().a());
            }
        }
        return obj;
    }
}
