/*
 * A JS method that parses the payload as ShareRedPacketInfo with Gson. When the target URL is
 * non-empty, it stores the responder and share details on the owning CommonJsModule and shows a
 * share dialog. Otherwise nothing happens, and null is returned in both cases.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.ShareRedPacketInfo;

final class ShareRedPacketCallback implements JsMethod {

    final CommonJsModule owner;

    ShareRedPacketCallback(CommonJsModule owner) {
        this.owner = owner;
    }

    @Override
    public final String invoke(JsRequest request, JsResponder responder) {
        String payload = request.payload;
        ShareRedPacketInfo info = GsonFactory.getGson().fromJson(payload, new ShareRedPacketInfoType(this).getType());
        if (info != null && !StringUtil.isEmpty(info.getTargetUrl())) {
            // These assignments run before the dialog opens and overwrite whatever an earlier
            // share request left on the module.
            owner.callback = responder;
            owner.ready = info.IsFirstShared();
            owner.retryCount = info.getShareType();
            ConfirmDialogFactory.create(info.getTitle(), info.getContent(), info.getTargetUrl(), info.getImageUrl())
                    .show(ResourceUtil.getInstance().get());
        }
        return null;
    }
}
