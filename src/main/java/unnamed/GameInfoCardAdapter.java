/*
 * Builds one information card per game with up to four sections: notices, server openings, top-up
 * prices and rebate messages. Each section shows at most four rows inline. Clicking a section
 * title opens a full-list dialog built from the list stored in that title's tag. The style value
 * chooses highlighted or plain layouts for the card, its row binders and the dialog adapters,
 * which read style back from this adapter.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.model.GameTopUpInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

import java.util.ArrayList;
import java.util.List;

public final class GameInfoCardAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Style 1 picks highlighted layouts and title colours; the row binders read this field
     * directly, so it is package-visible.
     */
    int style;
    /**
     * Title text colour, applied only in style 1 and only when non-zero.
     */
    private int color;
    private FragmentActivity activity;
    private String title;
    /**
     * Passed unchanged to every detail dialog.
     */
    private int sourceId;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object o) {
        GInformationInfo gInformationInfo = (GInformationInfo) o;
        // A zero colour means the layout's own title colours stay.
        if (style == 1 && color != 0) {
            holder.setTextColor(R.id.title_tv_strategy, color);
            holder.setTextColor(R.id.title_tv_service, color);
            holder.setTextColor(R.id.title_tv_top_up, color);
            holder.setTextColor(R.id.title_tv_rebate, color);
        }

        NestFullListView strategyListView = holder.getView(R.id.listview_strategy);
        // The full notice list goes into the title's tag for the dialog, while the inline list
        // shows at most four.
        if (!ListUtil.isEmpty(gInformationInfo.getMeterialNoticeList())) {
            holder.setTag(R.id.title_tv_strategy, gInformationInfo.getMeterialNoticeList());
            holder.setOnClickListener(R.id.title_tv_strategy, this);
            holder.setVisible(R.id.title_tv_strategy, true);
            holder.setVisible(R.id.title_layout_1, true);
            holder.setVisible(R.id.space_info, false);
            holder.setVisible(R.id.listview_strategy, true);
            List noticeList = gInformationInfo.getMeterialNoticeList();
            // Only the local variable is trimmed; the model keeps every notice, so the dialog
            // still gets the whole list.
            if (noticeList.size() > 4)
                noticeList = noticeList.subList(0, 4);
            strategyListView.setAdapter(new StrategyItemAdapter(this, style == 1 ? R.layout.layout_strategy_item_highlight
                    : R.layout.layout_strategy_item, noticeList, gInformationInfo));
        } else if (!ListUtil.isEmpty(gInformationInfo.getGameTopUpInfo()) || !ListUtil.isEmpty(gInformationInfo.getMeterialMsgList())
                || !ListUtil.isEmpty(gInformationInfo.getServiceList()))
            holder.setVisible(R.id.title_layout_1, false);
        else {
            // This branch runs only when all four sections are empty: the title row stays, with a
            // spacer in place of the notice list.
            holder.setVisible(R.id.title_layout_1, true);
            holder.setVisible(R.id.title_tv_strategy, false);
            holder.setVisible(R.id.listview_strategy, false);
            holder.setVisible(R.id.space_info, true);
        }

        NestFullListView serviceListView = holder.getView(R.id.listview_service);
        if (!ListUtil.isEmpty(gInformationInfo.getServiceList())) {
            holder.setVisible(R.id.layout_server_lable, true);
            // GameServiceAdapter (dialog) and ServiceItemAdapter both draw the blank GameServiceInfo
            // at index 0 as the column titles and never read it. Each gets its own copy with that
            // header row; the model keeps its whole list, so a rebind shows the same rows.
            List serviceDialogRows = new ArrayList(gInformationInfo.getServiceList());
            serviceDialogRows.add(0, new GameServiceInfo());
            holder.setTag(R.id.title_tv_service, serviceDialogRows);
            holder.setOnClickListener(R.id.title_tv_service, this);
            List serviceList = gInformationInfo.getServiceList();
            // For example, with 7 servers the dialog tag holds 8 rows (header plus 7), while the
            // inline list holds 5 (header plus the first 4).
            List serviceRows = new ArrayList(serviceList.size() > 4 ? serviceList.subList(0, 4) : serviceList);
            serviceRows.add(0, new GameServiceInfo());
            serviceListView.setAdapter(new ServiceItemAdapter(this, style == 1 ? R.layout.layout_service_item_highlight
                    : R.layout.layout_service_item, serviceRows));
        } else {
            holder.setVisible(R.id.layout_server_lable, false);
        }

        NestFullListView topUpListView = holder.getView(R.id.listview_recharge);
        if (!ListUtil.isEmpty(gInformationInfo.getGameTopUpInfo())) {
            holder.setVisible(R.id.layout_recharge_lable, true);
            // Same header-row rule as the service list, for GameTopUpAdapter and TopUpItemAdapter.
            List topUpDialogRows = new ArrayList(gInformationInfo.getGameTopUpInfo());
            topUpDialogRows.add(0, new GameTopUpInfo());
            holder.setTag(R.id.title_tv_top_up, topUpDialogRows);
            holder.setOnClickListener(R.id.title_tv_top_up, this);
            List topUpList = gInformationInfo.getGameTopUpInfo();
            // For example, with 2 top-up tiers the inline and dialog lists each hold 3 rows, the
            // header plus both tiers.
            List topUpRows = new ArrayList(topUpList.size() > 4 ? topUpList.subList(0, 4) : topUpList);
            topUpRows.add(0, new GameTopUpInfo());
            topUpListView.setAdapter(new TopUpItemAdapter(this, style == 1 ? R.layout.layout_topup_item_highlight
                    : R.layout.layout_topup_item, topUpRows));
        } else {
            holder.setVisible(R.id.layout_recharge_lable, false);
        }

        NestFullListView strategyMsgListView = holder.getView(R.id.listview_activity);
        if (!ListUtil.isEmpty(gInformationInfo.getMeterialMsgList())) {
            holder.setVisible(R.id.layout_activity_lable, true);
            // The tag is set before the trim below, so this bind's dialog gets the full list.
            holder.setTag(R.id.title_tv_rebate, gInformationInfo.getMeterialMsgList());
            holder.setOnClickListener(R.id.title_tv_rebate, this);
            // Unlike the notice and top-up sections, this trim replaces the model's message list,
            // so later binds and their dialog tags hold at most four messages.
            if (gInformationInfo.getMeterialMsgList().size() > 4)
                gInformationInfo.setMeterialMsgList(gInformationInfo.getMeterialMsgList().subList(0, 4));
            strategyMsgListView.setAdapter(new StrategyMsgItemAdapter(this, style == 1 ? R.layout.layout_strategy_item_highlight
                    : R.layout.layout_strategy_item, gInformationInfo.getMeterialMsgList(), gInformationInfo));
        } else {
            holder.setVisible(R.id.layout_activity_lable, false);
        }

    }

    public GameInfoCardAdapter(FragmentActivity activity, String title, int style, int color, int sourceId) {
        this.activity = activity;
        this.title = title;
        this.style = style;
        this.color = color;
        this.sourceId = sourceId;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The card layout follows style, as the row layouts do in onBindViewHolder.
        int layout = style == 1 ? R.layout.layout_strategy_card_layout_highlight : R.layout.layout_strategy_card_layout;
        return new CommonViewHolder2(inflater.inflate(layout, parent, false));
    }

    @Override
    public final void onClick(View v) {
        List list;
        switch (v.getId()) {
            case R.id.btn_play_game:
                // This view's tag is read as a String URL and opened in a web view.
                String gameDownUrl = (String) v.getTag();
                NavigationUtil.getInstance().toWebView(activity, gameDownUrl);
                break;
            case R.id.title_tv_strategy:
                //攻略公告
                list = (List) v.getTag();
                // Each dialog title is the card title plus a fixed suffix. The list comes from the
                // clicked title's tag, so for servers and top-ups it begins with the blank header
                // row.
                DialogFactory.createAllDetailFragment(title + "公告", list, GameStrategyInfo.class, new GameStrategyAdapter(activity, style), sourceId)
                        .show(activity.getSupportFragmentManager(), null);
                break;
            case R.id.title_tv_service:
                //开服公告
                list = (List) v.getTag();
                DialogFactory.createAllDetailFragment(title + "开服", list, GameServiceInfo.class, new GameServiceAdapter(style), sourceId)
                        .show(activity.getSupportFragmentManager(), null);
                break;
            case R.id.title_tv_top_up:
                //充值指南
                list = (List) v.getTag();
                DialogFactory.createAllDetailFragment(title + "指南", list, GameTopUpInfo.class, new GameTopUpAdapter(style), sourceId)
                        .show(activity.getSupportFragmentManager(), null);
                break;
            case R.id.title_tv_rebate:
                //返利攻略
                list = (List) v.getTag();
                DialogFactory.createAllDetailFragment(title + "攻略", list, GameStrategyInfo.class, new GameStrategyAdapter(activity, style), sourceId)
                        .show(activity.getSupportFragmentManager(), null);
                break;
        }
    }
}
