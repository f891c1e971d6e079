package unnamed;

/**
 * Told when a {@link CountdownTimer} reaches zero.
 */
public interface CountDownEndListener {
    void onCountDownEnd();
}
