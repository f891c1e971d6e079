/*
 * Shows HTML text as a banner added to the current activity's content container and removes it
 * again. The activity is held weakly, so a collected activity or empty html turns show and hide
 * into no-ops. Mode 1 wires the close icon to hide(). Mode 2 hides the icon and posts a
 * BannerHideTask to run 30 seconds later. show runs only while no banner is attached and calls
 * onShown after adding it. hide runs only while one is attached and calls onHidden before removing
 * it, so each callback fires at most once per show.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.lang.ref.WeakReference;

public final class HtmlBannerController
{
    public HtmlBannerController(Activity activity, String html, int mode, BannerCallback callback)
    {
        autoHideMs = 30000L;
        this.mode = 1;
        hideTask = new BannerHideTask(this);
        activityRef = new WeakReference(activity);
        this.html = html;
        this.mode = mode;
        this.callback = callback;
        // container stays null when the activity is gone or html is empty, and a null container
        // blocks both show and hide.
        if(!isUnavailable())
            container = (ViewGroup)((Activity)activityRef.get()).findViewById(android.R.id.content);
    }

    final void hide()
    {
        if(!isUnavailable() && container != null && bannerView != null)
        {
            if(callback != null)
                callback.onHidden();
            container.removeView(bannerView);
            // Clearing bannerView lets a later show() add a fresh banner.
            bannerView = null;
        }
    }

    final boolean isUnavailable()
    {
        return activityRef.get() == null || StringUtil.isEmpty(html);
    }

    public final void show()
    {
        if(!isUnavailable() && container != null && bannerView == null)
        {
            bannerView = (ViewGroup)LayoutInflater.from((Activity)activityRef.get()).inflate(R.layout.m1_html_banner, null, false);
            ((TextView)bannerView.findViewById(R.id.htmlContentView)).setText(Html.fromHtml(html));
            // Any mode other than 1 or 2 leaves the close icon visible with no listener.
            if(mode == 1)
                bannerView.findViewById(R.id.close_iv).setOnClickListener(new BannerCloseListener(this));
            else
            if(mode == 2)
            {
                bannerView.findViewById(R.id.close_iv).setVisibility(View.GONE);
                // new Handler() binds to the calling thread's looper, so show must run on a thread
                // that has one, normally the main thread.
                Handler handler = new Handler();
                handler.removeCallbacks(hideTask);
                handler.postDelayed(hideTask, autoHideMs);
            }
            container.addView(bannerView);
            if(callback != null)
                callback.onShown();
        }
    }

    private final WeakReference activityRef;
    private long autoHideMs;
    BannerCallback callback;
    ViewGroup container;
    ViewGroup bannerView;
    private Runnable hideTask;
    private int mode;
    private String html;
}
