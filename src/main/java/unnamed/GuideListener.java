package unnamed;

/**
 * Receives the header's guide buttons of the legacy game detail page: each one asks the page to
 * jump to its section (gift packages, strategies, server openings, trades).
 */
public interface GuideListener {

    void onGuidePkg();

    void onGuideStrategy();

    void onGuideOpenServer();

    void onGuideTrade();
}
