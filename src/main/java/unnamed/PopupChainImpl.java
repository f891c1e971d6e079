/*
 * Runs a list of steps one at a time; each step gets a fresh chain that points at the following
 * index.
 */
package unnamed;

import java.util.List;

public final class PopupChainImpl implements AnnouncementCallback {

    private List<AnnouncementAction> steps;
    private int index;

    public PopupChainImpl(List<AnnouncementAction> steps, int index) {
        this.steps = steps;
        this.index = index;
    }

    @Override
    public final void next() {
        // Past the end of the list nothing runs. Example: steps A, B, C; A gets index 1; if A
        // calls skip then next, the index becomes 2 and C runs, so B is skipped.
        if (index < steps.size()) {
            AnnouncementAction announcementAction = steps.get(index);
            announcementAction.run(new PopupChainImpl(steps, index + 1));
        }
    }

    @Override
    public final void skip() {
        index++;
    }
}
