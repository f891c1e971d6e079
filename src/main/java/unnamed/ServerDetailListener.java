package unnamed;

import com.fenrelor.syb.model.GameTopUpInfo;

import java.util.List;

/**
 * Opens the full VIP top-up table of the legacy game detail page.
 */
public interface ServerDetailListener {

    void onShowServerDetail(List<GameTopUpInfo> topUpInfo);
}
