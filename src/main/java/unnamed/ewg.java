package unnamed;

import org.aspectj.runtime.internal.Conversions;

/**
 * boxing of woven code's arguments (AspectJ runtime Conversions)
 */
public final class ewg {

    public static Object a(int value) {
        return Conversions.intObject(value);
    }

    public static Object a(boolean value) {
        return Conversions.booleanObject(value);
    }

    public static int a(Object value) {
        return Conversions.intValue(value);
    }
}
