/*
 * Handler on the constructing thread's looper that hides the host content for any message it
 * receives; BlurredImageCallback sends it an empty delayed message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

final class ExpandDelayHandler extends Handler {

    final ExpandedPanelState expandedPanelState;

    ExpandDelayHandler(ExpandedPanelState panelState) {
        super();
        expandedPanelState = panelState;
    }

    @Override
    public final void handleMessage(Message message) {
        GameStyleFl.hideContent(expandedPanelState.host);
    }
}
