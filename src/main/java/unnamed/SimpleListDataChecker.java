package unnamed;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;

/**
 * task that checks the data list of {@link SimpleMultiTypeListFragment} and switches its ui.
 */
public final class SimpleListDataChecker implements Runnable {

    final SimpleMultiTypeListFragment fragment;

    public SimpleListDataChecker(SimpleMultiTypeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the data list when the task runs, not when it is created.
     */
    @Override
    public final void run() {
        fragment.checkDataListAndSwitchUi(fragment.getDataList());
    }
}
