/*
 * Binds one notice row: it shows the label, title and update time, tags the row with its URL and
 * sends clicks to the owning card adapter. In the plain style it hides the divider on the row it
 * treats as last.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameStrategyInfo;

import java.util.List;

final class StrategyItemAdapter extends ViewHolderBinder {
    final GInformationInfo gInformationInfo;
    final GameInfoCardAdapter gameInfoCardAdapter;

    StrategyItemAdapter(GameInfoCardAdapter gameInfoCardAdapter, int resource, List list, GInformationInfo gInformationInfo) {
        super(resource, list);
        this.gameInfoCardAdapter = gameInfoCardAdapter;
        this.gInformationInfo = gInformationInfo;
    }

    @Override
    public final void convert(int position, Object o, CommonViewHolder commonViewHolder) {
        GameStrategyInfo gameStrategyInfo = (GameStrategyInfo) o;
        if (gameInfoCardAdapter.style != 1) {
            // The last row is measured against the model's full notice list, not the displayed
            // one. For example, with 6 notices only rows 0 to 3 are shown, no row reaches index 5,
            // and every divider stays visible.
            if (position == gInformationInfo.getMeterialNoticeList().size() - 1) {
                commonViewHolder.setVisible(R.id.line_strategy_item, false);
            } else {
                commonViewHolder.setVisible(R.id.line_strategy_item, true);
            }
        }
        // Zero padding is set on each bind so every row starts with no inset.
        commonViewHolder.itemView.setPadding(0, 0, 0, 0);
        // The URL tag and click listener route a row click to GameInfoCardAdapter.onClick.
        commonViewHolder.itemView.setTag(gameStrategyInfo.getMeterialUrl());
        commonViewHolder.itemView.setOnClickListener(gameInfoCardAdapter);
        commonViewHolder.setText2(R.id.tag_tv, gameStrategyInfo.getMeterialLabel());
        commonViewHolder.setText2(R.id.material_title_tv, gameStrategyInfo.getMeterialTittle());
        // The update time must be a numeric string of a long, or Long.parseLong throws.
        commonViewHolder.setText2(R.id.update_time_tv, DateUtil.formatUpdateTime(Long.parseLong(gameStrategyInfo.getUpdateTime())));
    }
}
