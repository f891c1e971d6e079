/*
 * Handles each report from the image upload started by TradeSubmitTask. Success builds the image
 * list and commits the trade through the owner. Code -301 forwards an upload count as progress,
 * and any other code ends publishing with a failure message.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.service.TradePublishService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class UploadCallback extends RequestCallback2
{
    final TradeSubmitTask owner;
    /**
     * The local paths handed to the upload.
     */
    final List pendingPaths;
    /**
     * The remote URLs that skipped upload, added after the pending paths.
     */
    final List uploadedUrls;
    final TradeItem tradeData;

    UploadCallback(TradeSubmitTask owner, List pendingPaths, List uploadedUrls, TradeItem tradeData)
    {
        super(null);
        this.owner = owner;
        this.pendingPaths = pendingPaths;
        this.uploadedUrls = uploadedUrls;
        this.tradeData = tradeData;
    }

    @Override
    public final void onResult(int code, String msg, Object... args)
    {
        if (code == 0) {
            TradePublishService.sendProgress(owner.service, "正在提交审核");
            // The order matches the no-upload branch of TradeSubmitTask: pending paths first, then
            // remote URLs.
            List<ImageDescModel> imageDescModels = new ArrayList<>();
            Iterator iterator = pendingPaths.iterator();

            String item;
            while (iterator.hasNext()) {
                item = (String) iterator.next();
                imageDescModels.add(new ImageDescModel(item));
            }

            iterator = uploadedUrls.iterator();

            while (iterator.hasNext()) {
                item = (String) iterator.next();
                imageDescModels.add(new ImageDescModel(item));
            }

            tradeData.setImageDescModelsCache(imageDescModels);
            this.owner.commitTrade(ResourceUtil.getAppContextRef().get(), this.tradeData);
        } else if (code == -301) {
            // args[0] is read as the count so far; for example, 2 done of 5 paths gives "(2/5)" at
            // the end of the text.
            TradePublishService.sendProgress(owner.service, String.format(Locale.CHINESE, "上传图片中...(%d/%d)", (Integer) args[0], pendingPaths.size()));
        } else {
            // The failure text puts the message before the code in parentheses, and the service is
            // told that publishing failed.
            TradePublishService.notifyFailure(owner.service, String.format(Locale.CHINESE, "出错，%s(%d)", msg, code));
        }

    }
}
