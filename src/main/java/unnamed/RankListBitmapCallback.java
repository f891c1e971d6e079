/*
 * Receives the rank list fragment's cover bitmap from the image pipeline: on success or failure it
 * stores the result for the fragment's rankInfo and posts message 0 to the fragment's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.fenrelor.syb.client.rank.GameRankListFragment;

public final class RankListBitmapCallback extends BaseBitmapDataSubscriber {
    final GameRankListFragment fragment;
    
    public RankListBitmapCallback(final GameRankListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNewResultImpl(@Nullable Bitmap bitmap) {
        // A copy is kept because the pipeline's bitmap is only valid inside this callback; RGB_565
        // uses 2 bytes per pixel and drops alpha, and the copy is mutable.
        Bitmap result = bitmap != null ? bitmap.copy(Bitmap.Config.RGB_565, true) : null;
        fragment.updateDataAfterLoadedBitmap(fragment.rankInfo, result);
        fragment.handler.sendEmptyMessage(0);
    }
    
    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> failedReq) {
        fragment.updateDataAfterLoadedBitmap(fragment.rankInfo, null);
        fragment.handler.sendEmptyMessage(0);
    }
}
