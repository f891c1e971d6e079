/*
 * Relays the result of committing a trade back to the publishing service held by the owning
 * TradeSubmitTask. Success passes on the returned trade info, and any other code passes on a
 * failure message.
 */
package unnamed;

import com.fenrelor.syb.client.trade.service.TradePublishService;
import com.fenrelor.syb.model.TradeGameInfo;

import java.util.Locale;

final class CommitCallback extends RequestCallback2
{
    final TradeSubmitTask owner;

    CommitCallback(TradeSubmitTask owner, Object attach)
    {
        super(attach);
        this.owner = owner;
    }

    @Override
    public final void onResult(int code, String msg, Object... args)
    {
        if (code == 0) {
            // Code 0 is success, and the committed TradeGameInfo is expected as the first extra
            // argument.
            TradeGameInfo tradeGameInfo = (TradeGameInfo) args[0];
            TradePublishService.notifySuccess(owner.service, tradeGameInfo);
        } else {
            // The failure text appends the code to the message; for example "busy" with code 7
            // gives "busy(7)".
            TradePublishService.notifyFailure(owner.service, String.format(Locale.CHINESE, "%s(%d)", msg, code));
        }
    }
}
