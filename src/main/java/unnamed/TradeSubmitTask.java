/*
 * Submits a trade, first splitting the form's images into those already hosted under a fixed
 * remote prefix and local ones that need upload. With nothing to upload it commits at once.
 * Otherwise it uploads through TradeService, and UploadCallback calls back into commitTrade once
 * the upload succeeds. tradeData must be set before run, and results reach service through
 * CommitCallback and UploadCallback.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.service.TradePublishService;

import java.util.ArrayList;
import java.util.List;

public final class TradeSubmitTask implements Runnable
{
    final TradePublishService service;
    public TradeItem tradeData;

    private TradeSubmitTask(TradePublishService service)
    {
        this.service = service;
    }

    public TradeSubmitTask(TradePublishService service, byte b)
    {
        this(service);
    }

    @Override
    public final void run()
    {
        TradeItem trade = tradeData;
        List<ImageDescModel> imageDescModels = trade.getImageDescModels();
        List<String> needUploadImages = new ArrayList<>();
        List<String> ignoredUploadImages = new ArrayList<>();
        for (ImageDescModel imageDescModel : imageDescModels) {
            String path = imageDescModel.getImagePath();
            // Images already under the remote prefix skip upload and have their query string cut
            // off; for example, a path ending "a.jpg?w=100" keeps only the part up to "a.jpg".
            if (path.startsWith("https://qncdn.gamestore.example/")) {
                if(path.contains("?")){
                    path = path.substring(0,path.indexOf("?"));
                }
                ignoredUploadImages.add(path);
            } else {
                needUploadImages.add(path);
            }
        }
        // With no local images, the commit list holds only the remote URLs, which are set as the
        // image cache before committing.
        if (ListUtil.isEmpty(needUploadImages)) {
            List<ImageDescModel> commitImageModels = new ArrayList<>();
            for (String path : needUploadImages) {
                commitImageModels.add(new ImageDescModel(path));
            }
            for (String url : ignoredUploadImages) {
                commitImageModels.add(new ImageDescModel(url));
            }
            trade.setImageDescModelsCache(commitImageModels);
            commitTrade(ResourceUtil.getAppContextRef().get(), trade);
        } else {
            TradeService instance = ManagerRegistry.findManager(TradeService.class);
            Context context = ResourceUtil.getAppContextRef().get();
            // The callback keeps both lists and the trade, so it can build the commit list and
            // call commitTrade once uploading reports success.
            instance.upLoadImageToQN(context, needUploadImages, new UploadCallback(this,needUploadImages, ignoredUploadImages, trade));
        }
    }

    /**
     * Shared by both paths; the context is also passed as the callback's attach value.
     */
    final void commitTrade(Context context, TradeItem trade)
    {
        TradeService instance = ManagerRegistry.findManager(TradeService.class);
        instance.commitInventory(context, trade, new CommitCallback(this,context));
    }
}
