/*
 * Receives the decoded game cover bitmap, scales it to the screen width and sets it as the
 * compensation screen background. The list is updated through onDataChanged on success and failure
 * alike.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfoList;

final class CompensationCoverBitmapCallback extends BaseBitmapDataSubscriber {
    final CompensationGameCallback parent;
    final GameInfoList gameInfo;

    CompensationCoverBitmapCallback(CompensationGameCallback compensationGameCallback, GameInfoList gameInfoList) {
        this.parent = compensationGameCallback;
        this.gameInfo = gameInfoList;
    }

    @Override
    protected final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // If loading fails, the default image is used and the data still goes to the list.
        parent.activity.backgroundImage.setImageResource(R.drawable.avater_default);
        parent.activity.onDataChanged(gameInfo);
    }

    @Override
    protected final void onNewResultImpl(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            // 按屏幕宽度等比缩放封面
            Bitmap target = bitmap.copy(Bitmap.Config.RGB_565, true);
            DisplayMetrics dm = parent.activity.backgroundImage.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int width = target.getWidth();
            int height = target.getHeight();
            Matrix matrix = new Matrix();
            // The same factor on both axes keeps the aspect ratio. For example, a 540x300 cover on
            // a 1080-pixel-wide screen gives scale 2.0 and a 1080x600 bitmap.
            float scale = (float) screenWidth / width;
            matrix.postScale(scale, scale);
            Bitmap bmp = Bitmap.createBitmap(target, 0, 0, width, height, matrix, true);
            // The copy is recycled only when createBitmap returned a different object, so the
            // bitmap set on the view is never the one recycled.
            if (!target.equals(bmp) && !target.isRecycled()) {
                target.recycle();
            }

            parent.activity.backgroundImage.setImageBitmap(bmp);
        }
        // This runs even when bitmap is null, so the game data is shown without a cover change.
        parent.activity.onDataChanged(gameInfo);
    }
}
