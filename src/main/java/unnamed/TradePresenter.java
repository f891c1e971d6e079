/*
 * Presenter contract for the trade submission screen: attach a view, submit its data, and release
 * resources.
 */
package unnamed;

public interface TradePresenter
{
    void attachView(TradeView view);

    void release();

    void submit();
}
