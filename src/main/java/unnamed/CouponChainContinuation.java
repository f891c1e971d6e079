package unnamed;

/**
 * The rest of the coupon request chain after one step: proceed runs the next step, advance skips
 * one.
 */
public interface CouponChainContinuation {
    void proceed();

    void advance();
}
