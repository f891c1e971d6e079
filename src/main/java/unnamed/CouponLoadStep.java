package unnamed;

/**
 * One step of the coupon request chain. A step calls proceed on the continuation it is given when
 * the next step may run.
 */
public interface CouponLoadStep {
    void runStep(CouponChainContinuation continuation);
}
