/*
 * Handles the reply to a login request started by LoginClickListener2. onSuccess wraps the real
 * success handling in a LoginSuccessCall. When the current account reports isTTAccount(), it first
 * shows a dialog naming the new account and gives that call to the dialog's dismiss listener;
 * otherwise it proceeds at once. The success handling closes the loading dialog and tells
 * IWebRefreshEvent clients to refresh. It then returns to the last screen, goes home, or
 * reflectively calls the NavigationUtil method the login activity was started to reach.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.Arrays;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LoginSuccessCallback extends ToastingCallback {
    final LoginClickListener2 owner;
    /**
     * A static description of the onSuccess execution, built once in the static block and combined
     * with each call's arguments into a JoinPoint.
     */
    private static final JoinPoint.StaticPart onSuccessJoinPoint;

    static {
        Factory factory = new Factory("LoginActivity.java", LoginSuccessCallback.class);
        onSuccessJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "onSuccess", "com.fenrelor.syb.client.myself.LoginActivity$4$1", "int:java.lang.String:[Ljava.lang.Object;", "code:msg:objs", "", "void"), 174);
    }

    LoginSuccessCallback(LoginClickListener2 clickListener, Context context) {
        super(context);
        this.owner = clickListener;
    }

    static final void handleLoginSuccess(LoginSuccessCallback callback) {
        UiUtils.dismissLoadingDialog();
        EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");
        UiUtils.showToast("登录成功");
        // The next screen is chosen in this order: backToLastActivity wins over targetMethod, and
        // an empty targetMethod means going home.
        if (callback.owner.activity.backToLastActivity) {
            callback.owner.activity.finish();
        } else if (StringUtil.isEmpty(callback.owner.activity.targetMethod)) {
            NavigationUtil.getInstance().toHome(callback.owner.activity);
        } else {
            NavigationUtil exactInstance;
            // The login activity is finished before navigating, in both the parameter and the
            // no-parameter cases.
            callback.owner.activity.finish();
            try {
                if (callback.owner.activity.methodParams != null) {
                    // The first parameter of every navigation method is the Context.
                    Class[] paramType = new Class[callback.owner.activity.methodParams.length];
                    paramType[0] = Context.class;
                    // The remaining types come from the runtime classes of the values, so
                    // getMethod matches only a method declared with exactly those classes: for
                    // params {x, "a", 5} the lookup is (Context, String, Integer), not (Context,
                    // String, int). An empty array makes paramType[0] throw, and a null element
                    // makes getClass throw; both reach the generic catch.
                    for (int i = 1; i < callback.owner.activity.methodParams.length; i++) {
                        paramType[i] = callback.owner.activity.methodParams[i].getClass();
                    }
                    Logger.debug(callback.owner.activity.logTag, "navigationMethod= " + callback.owner.activity.targetMethod + " _with params= " + Arrays.toString(paramType));
                    exactInstance = NavigationUtil.getInstance();
                    // methodParams is passed as the varargs array itself, so its elements become
                    // the call's arguments one by one.
                    exactInstance.getClass().getMethod(callback.owner.activity.targetMethod, paramType).invoke(NavigationUtil.getInstance(),
                            callback.owner.activity.methodParams);
                    return;
                }
                Logger.debug(callback.owner.activity.logTag, "navigationMethod no params= " + callback.owner.activity.targetMethod);
                exactInstance = NavigationUtil.getInstance();
                // Without params, the target must be a public method taking only a Context; the
                // login activity is passed as that Context.
                exactInstance.getClass().getMethod(callback.owner.activity.targetMethod, Context.class).invoke(NavigationUtil.getInstance(), callback.owner.activity);
            } catch (NoSuchMethodException e) {
                Throwable cause = e;
                Logger.error(callback.owner.activity.logTag, "navigationMethod not found = " + callback.owner.activity.targetMethod + " onResult: ", cause);
                NavigationUtil.getInstance().toHome(callback.owner.activity);
            } catch (Exception e) {
                Logger.error(callback.owner.activity.logTag, "onResult: ", e);
                NavigationUtil.getInstance().toHome(callback.owner.activity);
            }
        }
    }

    @Override
    protected void onSuccess(int code, String msg, Object... objects) {
        // Packs code, msg and the varargs as the join point's arguments, boxing the int code.
        JoinPoint makeJP = Factory.makeJP(onSuccessJoinPoint, this, this, new Object[]{Conversions.intObject(code), msg, objects});
        TTAccountAlertAspect aspectInstance = TTAccountAlertAspect.getInstance();
        LoginSuccessCall loginCall = new LoginSuccessCall(new Object[]{this, Conversions.intObject(code), msg, objects, makeJP});
        // The actual success handling is deferred behind aspectCaster. In the dialog branch it
        // goes to AccountAlertDismissListener instead of running here.
        AspectInvocation aspectCaster = loginCall.linkInvocation();
        AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        // A null auth info takes the direct path, as does an account that is not isTTAccount().
        if (authInfo != null && authInfo.isTTAccount()) {
            // %s is filled with the account's user name; the positive button receives authInfo,
            // and the dismiss listener receives the deferred invocation.
            DialogFactory.createSimpleDialog((FragmentActivity) App.getAppContext().getCurActivity(), null, String.format("为了不错过海量游戏福利，建议您使用全新TT玩+账号进行游戏，原有游戏数据均不会发生改变。\n\n新账号：" + "%s" + "，初始密码为TT原密码", new Object[]{authInfo.getUserName()})).setMessage(1).setPositiveButton("知道了，复制账号", new AccountAlertClickListener(aspectInstance, authInfo)).setOnDismissListener(new AccountAlertDismissListener(aspectInstance, aspectCaster)).show();
        } else {
            aspectCaster.proceed();
        }
    }

    @Override
    protected boolean hasSpecialCase(int code) {
        // Every code is accepted; onSpecial then closes the loading dialog and shows the error on
        // the login activity.
        return true;
    }

    @Override
    protected void onSpecial(int code, String msg, Object... datas) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.owner.activity, code, msg);
    }
}
