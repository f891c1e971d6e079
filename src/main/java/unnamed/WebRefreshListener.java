/*
 * Reacts to a web refresh event by reloading the current page of the activity's web view. It does
 * nothing when the activity has no web view.
 */
package unnamed;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;

public final  class WebRefreshListener implements IWebRefreshEvent{

        final BaseWebViewActivity activity;

        public WebRefreshListener(BaseWebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onWebRefreshEvent() {
            if (null != activity.getWebView()) {
                activity.getWebView().reload();
            }
        }
 }
