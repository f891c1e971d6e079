/*
 * Forwards a share outcome to the JS callback of its CommonJsModule through
 * CommonJsModule.sendJsResult. A success sends code 0 with "shareOk" and logs a statistics event,
 * and any other outcome sends -1 with "shareFail".
 */
package unnamed;

import com.fenrelor.syb.manager.event.IShareResultEvent;

final class CommonEventHandler implements IShareResultEvent {

    final CommonJsModule owner;

    CommonEventHandler(CommonJsModule owner) {
        this.owner = owner;
    }

    @Override
    public final void onShareResult(boolean status, String shareType) {
        try {
            // Success also needs a callback; a success with a null callback takes the failure
            // branch, which passes that null on.
            if (status && owner.callback != null) {
                String[] arr = {"shareOk"};
                StatisticsUtil.onEvent("share_red_packet_success", "分享红包成功");
                CommonJsModule.sendJsResult(
                        0,
                        "",
                        arr,
                        owner.callback);
            } else {
                CommonJsModule.sendJsResult(
                        -1,
                        "",
                        new String[]{"shareFail"},
                        owner.callback);
            }
        } catch (Exception e) {
            // Any exception from reporting is swallowed and only logged at debug level.
            Logger.debug(owner.tag, "qing notifyJsCb");
        }
    }
}
