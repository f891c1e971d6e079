package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

/**
 * chrome events of a web activity: the page title goes to the title bar, the loading progress to
 * the progress bar (which creeps on between real updates), and a page's file input opens the
 * system picker (result handled by the activity with request code 1).
 */
public final class PageChromeListener extends NoOpChromeListener {

    final BaseWebViewActivity activity;

    public PageChromeListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(String title) {
        if (activity.getWebView() != null) {
            activity.getWebView().setTitle(title);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        ProgressBar bar = activity.progressBar;
        if (bar != null && bar.getVisibility() == View.VISIBLE) {
            if (progress >= 100) {
                activity.handler.removeCallbacks(activity.pendingRunnable);
                bar.setProgress(100);
                bar.setVisibility(View.GONE);
            } else if (progress > bar.getProgress()) {
                boolean idle = bar.getProgress() == 0;
                bar.setProgress(progress);
                if (idle) {
                    activity.handler.postDelayed(activity.pendingRunnable, 500);
                }
            }
        }
        activity.onProgressChanged(progress);
    }

    @Override
    public boolean onShowFileChooser(ResultCallback<Uri[]> callback) {
        activity.filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), 1);
        return true;
    }
}
