/*
 * Reports page start and end for one fragment to MobclickAgent under a fixed page name, so start
 * and end calls pair by that name. The visibility methods skip a hidden fragment.
 * trackPageIfResumed acts only while the fragment is resumed, and its flag chooses start or end.
 */
package unnamed;

import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 用于追踪页面统计
 */
public final class PageStatTracker {

    private BaseFragment fragment;
    private String pageName;

    public PageStatTracker(BaseFragment fragment, String pageName) {
        this.fragment = fragment;
        this.pageName = pageName;
    }


    public final void endPageIfVisible() {
        if (!fragment.isHidden()) {
            trackPage(false);
        }
    }

    public final void startPageIfVisible() {
        if (!fragment.isHidden()) {
            trackPage(true);
        }
    }

    public final void trackPageIfResumed(boolean start) {
        if (fragment.isResumed()) {
            trackPage(start);
        }
    }

    private void trackPage(boolean start) {
        if (start) {
            if (fragment != null) {
                MobclickAgent.onPageStart(pageName);
            }
        } else if (fragment != null) {
            MobclickAgent.onPageEnd(pageName);
        }
    }
}
