/*
 * Binds game strategy entries into rows of a dark announcement layout, and gives each row its own
 * StrategyClickListener that opens the entry's page in a web view.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.BGInformationFragment;
import com.fenrelor.syb.model.GameStrategyInfo;

public final class BgStrategyAdapter extends BaseRecyclerAdapter {
	final BGInformationFragment informationFragment;

	private BgStrategyAdapter(BGInformationFragment fragment) {
		informationFragment = fragment;
	}

	/**
	 * The byte argument is not read; it only marks this public constructor, which delegates to the
	 * private one.
	 */
	public BgStrategyAdapter(BGInformationFragment fragment, byte marker) {
		this(fragment);
	}

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object strategyInfoAsObject) {
		GameStrategyInfo strategyInfo = (GameStrategyInfo)strategyInfoAsObject;
		holder.itemView.setOnClickListener(new StrategyClickListener(this, strategyInfo));
		holder.setText(R.id.type_tip, strategyInfo.getMeterialLabel());
		holder.setText(R.id.name, strategyInfo.getMeterialTittle());
		// The update time arrives as a string and is parsed as a long before formatting, so a
		// non-numeric value throws NumberFormatException.
		holder.setText(R.id.time, DateUtil.formatUpdateTime(Long.parseLong(strategyInfo.getUpdateTime())));
	}

	@NonNull
	@Override
	protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return new CommonViewHolder2(inflater.inflate(R.layout.game_detail_all_announce_dark, parent, false));
	}
}
