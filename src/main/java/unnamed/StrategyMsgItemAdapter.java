/*
 * Binds one rebate-message row, in the same way as the notice rows: label, title, update time, a
 * URL tag and a click handler on the owning card adapter, with the divider hidden on the last row
 * in the plain style.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameStrategyInfo;

import java.util.List;

final class StrategyMsgItemAdapter extends ViewHolderBinder {
    final GInformationInfo gInformationInfo;
    final GameInfoCardAdapter gameInfoCardAdapter;

    StrategyMsgItemAdapter(GameInfoCardAdapter gameInfoCardAdapter, int resource, List list, GInformationInfo gInformationInfo) {
        super(resource, list);
        this.gameInfoCardAdapter = gameInfoCardAdapter;
        this.gInformationInfo = gInformationInfo;
    }

    @Override
    public final void convert(int position, Object o, CommonViewHolder commonViewHolder) {
        GameStrategyInfo item = (GameStrategyInfo) o;
        if (gameInfoCardAdapter.style != 1) {
            // The card adapter has already trimmed the model's message list to four before this
            // binder is built, so the size matches the rows shown. For example, 7 messages become
            // 4, and the divider is hidden at index 3.
            if (position == gInformationInfo.getMeterialMsgList().size() - 1) {
                commonViewHolder.setVisible(R.id.line_strategy_item, false);
            } else {
                commonViewHolder.setVisible(R.id.line_strategy_item, true);
            }
        }
        // Zero padding is set on each bind so every row starts with no inset.
        commonViewHolder.itemView.setPadding(0, 0, 0, 0);
        commonViewHolder.itemView.setTag(item.getMeterialUrl());
        commonViewHolder.itemView.setOnClickListener(gameInfoCardAdapter);
        commonViewHolder.setText2(R.id.tag_tv, item.getMeterialLabel());
        commonViewHolder.setText2(R.id.material_title_tv, item.getMeterialTittle());
        // The update time must be a numeric string of a long, or Long.parseLong throws.
        commonViewHolder.setText2(R.id.update_time_tv, DateUtil.formatUpdateTime(Long.parseLong(item.getUpdateTime())));
    }
}
