/*
 * Runs a list of CouponLoadStep objects one after another. Each step receives a fresh chain that
 * points at the next index and calls proceed on it when it is done.
 */
package unnamed;

import java.util.List;

/**
 * 礼券请求链式调用
 * 
 * @Title: CouponCallbackChain.java
 */
public final class CouponCallbackChain implements CouponChainContinuation {
    private List<CouponLoadStep> callbacks;
    /**
     * Position of the step this chain instance will run next.
     */
    private int index;

    public CouponCallbackChain(List<CouponLoadStep> steps, int startIndex) {
        this.callbacks = steps;
        this.index = startIndex;
    }

    @Override
    public final void proceed() {
        // If steps 0 and 1 exist and index is 0, step 0 gets a chain at 1; calling proceed on that
        // runs step 1 with a chain at 2, which does nothing.
        if (index < callbacks.size())
            callbacks.get(index)
                    .runStep(
                            new CouponCallbackChain(callbacks, index + 1));
    }

    @Override
    public final void advance() {
        // Changes only this instance's position; chains already handed to steps keep their own
        // index.
        index = index + 1;
    }
}
