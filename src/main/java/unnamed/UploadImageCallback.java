/*
 * Handles upload reports for task images on UploadImageService. On success it reads the message,
 * mission id and selected account from that service and hands them, with the paths, to
 * GameDataService.uploadTaskImage. Code -301 reports progress, and other codes are sent as a
 * progress message too, not as a failure.
 */
package unnamed;

import com.fenrelor.syb.client.trade.service.UploadImageService;

import java.util.List;
import java.util.Locale;

public final class UploadImageCallback extends RequestCallback2
{
    final UploadImageService service;
    final List paths;

    public UploadImageCallback(UploadImageService service, List paths)
    {
        super(null);
        this.service = service;
        this.paths = paths;
    }

    @Override
    public final void onResult(int code, String msg, Object... args)
    {
        if (code == 0) {
            UploadImageService.sendProgress(service, "正在提交审核");
            // This local variable shadows the service field, which is why the field is reached
            // through UploadImageCallback.this below.
            GameDataService service = ManagerRegistry.findManager(GameDataService.class);
            String message = UploadImageService.getMessage(UploadImageCallback.this.service);
            int missionId = UploadImageService.getMissionId(UploadImageCallback.this.service);
            String userName = UploadImageService.getSelectAccount(UploadImageCallback.this.service).getChildName();
            int childId = UploadImageService.getSelectAccount(UploadImageCallback.this.service).getChildId();
            service.uploadTaskImage(message, missionId, userName, childId, UploadImageCallback.this.paths);
        } else if (code == -301) {
            // args[0] is read as the number uploaded so far, shown against the total path count.
            UploadImageService.sendProgress(service, String.format(Locale.CHINESE, "上传图片中...(%d/%d)", (Integer) args[0], paths.size()));
        } else {
            // Errors go out through sendProgress, so whoever listens sees them like any other
            // progress text.
            UploadImageService.sendProgress(service, String.format(Locale.CHINESE, "出错，%s(%d)", msg, code));
        }
    }
}
