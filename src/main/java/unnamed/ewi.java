package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * join point factory of the woven aspects under its obfuscated names: a(kind, signature, line)
 * makes a static part, a(seven strings) a method signature, the static a(...) a join point.
 * It hands on to the AspectJ runtime's Factory.
 */
public final class ewi {

    private final Factory factory;

    public ewi(String fileName, Class lexicalClass) {
        this.factory = new Factory(fileName, lexicalClass);
    }

    public final JoinPoint.StaticPart a(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public final MethodSignature a(String modifiers, String methodName, String declaringType,
                                   String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public static JoinPoint a(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg0) {
        return Factory.makeJP(staticPart, thisObject, target, arg0);
    }

    public static JoinPoint a(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object[] args) {
        return Factory.makeJP(staticPart, thisObject, target, args);
    }
}
