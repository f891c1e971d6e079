/*
 * Runnable that asks the given ActFragment to request its data again, passing false to
 * requestData.
 */
package unnamed;

import com.fenrelor.syb.client.act.ActFragment;

public final class ActFragmentRefreshTask implements Runnable {

    final ActFragment fragment;

    public ActFragmentRefreshTask(ActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.requestData(false);
    }

}
