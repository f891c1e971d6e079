package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * join point factory of the woven aspects, under the names the woven code calls; it hands on to
 * the AspectJ runtime's Factory.
 */
public final class JoinPointFactory {

    private final Factory factory;

    public JoinPointFactory(String fileName, Class lexicalClass) {
        this.factory = new Factory(fileName, lexicalClass);
    }

    public final JoinPoint.StaticPart makeSJP(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public final JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public final JoinPoint.StaticPart makeStaticJoinPoint(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public final JoinPoint.StaticPart createExecution(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public final MethodSignature makeMethodSig(String modifiers, String methodName, String declaringType,
                                               String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public final MethodSignature makeMethodSignature(String modifiers, String methodName, String declaringType,
                                                     String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public final MethodSignature methodSignature(String modifiers, String methodName, String declaringType,
                                                 String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public final MethodSignature createSignature(String modifiers, String methodName, String declaringType,
                                                 String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target) {
        return Factory.makeJP(staticPart, thisObject, target);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg0) {
        return Factory.makeJP(staticPart, thisObject, target, arg0);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg0, Object arg1) {
        return Factory.makeJP(staticPart, thisObject, target, arg0, arg1);
    }

    public static JoinPoint makeJoinPointWithArgs(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object[] args) {
        return Factory.makeJP(staticPart, thisObject, target, args);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg0) {
        return Factory.makeJP(staticPart, thisObject, target, arg0);
    }

    public static JoinPoint proceed(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg0, Object arg1) {
        return Factory.makeJP(staticPart, thisObject, target, arg0, arg1);
    }
}
