/*
 * Lists game server openings as RecyclerView rows with a download or H5 start button.
 * onBindViewHolder stores each row's game id on the holder and as view tags. onClick reads those
 * tags and hands the id either to the rank handler or to H5GameService. Attached holders are
 * tracked in holders, so notifyGameChanged can refresh only the visible rows for one game id. The
 * download event handler is registered with EventCenter under the lock object when the adapter
 * attaches and removed when it detaches.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public final class GameServiceAdapter2 extends BaseRecyclerAdapter implements View.OnClickListener {
	/**
	 * Registered and removed under lock, so its lifetime follows onAttachedToWindow and
	 * onDetachedFromWindow.
	 */
	private GameDownloadListener4 eventHandler;
	/**
	 * Only holders currently attached to the window, maintained by onViewAttachedToWindow and
	 * onViewDetachedFromWindow.
	 */
	List<GameServiceViewHolder> holders;
	/**
	 * Used as the EventCenter source key, not as a monitor; removeSource with this same object
	 * removes the handler registered with it.
	 */
	private final Object lock = new Object();
	private ServiceRankHandler rankType;
	Activity activity;

	public GameServiceAdapter2(Activity activity, ServiceRankHandler rank) {
		holders = new ArrayList<>();
		eventHandler = new GameDownloadListener4(this);
		this.activity = activity;
		rankType = rank;
	}

	// Refreshes every attached row that shows the given game
	static void notifyGameChanged(GameServiceAdapter2 adapter, int gameId) {
		for (GameServiceViewHolder holder : adapter.holders) {
			// holder.position holds a game id set in onBindViewHolder, not a list index. One game
			// id can therefore match several rows, and each is refreshed at its own adapter
			// position.
			if (holder.position == gameId) {
				adapter.getAdapter().notifyItemChanged(holder.getAdapterPosition());
			}
		}
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.service_game_item_root:
				// The tag was stored as an Integer in onBindViewHolder. Reading a view that was
				// never bound would unbox null and throw.
				int gameId = (int) view.getTag(R.id.position);
				String gameName = (String) view.getTag(R.id.game_name);
				// The game name is passed in the handler's third argument.
				rankType.onItemClick(activity, gameId, gameName);
				break;
			case R.id.start_game_h5:
				int gameId2 = (int) view.getTag(R.id.position);
				String bundleid = (String) view.getTag(R.id.tag_id);
				ManagerRegistry.findManager(H5GameService.class).openGame(activity,
						gameId2, bundleid);
				break;
		}
	}

	@Override
	protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder,
										  @NonNull Object item) {
		GameServiceViewHolder holder = (GameServiceViewHolder) commonViewHolder;
		GameServiceInfo serviceinfo = (GameServiceInfo) item;
		// Storing the game id here is what lets notifyGameChanged find this row later.
		holder.position = serviceinfo.getGameId();
		GameCardBinder.bindServiceInfo(activity, holder, serviceinfo);
		holder.subtitle.setText(serviceinfo.getGameServiceName());
		holder.setOnClickListener(R.id.service_game_item_root, this);
		holder.setTag(R.id.service_game_item_root, R.id.position, serviceinfo.getGameId());
		holder.setTag(R.id.service_game_item_root, R.id.game_name, serviceinfo.getGameName());
		holder.downloadButton.setOnProgressBtnClickListener(new GameServiceActionListener(
				this, serviceinfo));
		// The button state is set in three passes, and the later ones override the earlier ones.
		// The first pass uses the download record's state and progress, or state 3 when there is
		// no record.
		GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(serviceinfo.getGameId());
		if (downloadInfo != null) {
			holder.downloadButton.setVisibility(View.VISIBLE);
			holder.downloadButton.setState(downloadInfo.state);
			holder.downloadButton.setProgress((int) downloadInfo.progress);
		} else {
			holder.downloadButton.setVisibility(View.VISIBLE);
			holder.downloadButton.setState(3);
		}
		// An installed bundle forces state 4, whatever the download record said.
		if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(serviceinfo.getGameBundleId())) {
			holder.downloadButton.setVisibility(View.VISIBLE);
			holder.downloadButton.setState(4);
		}
		// H5 games hide the download button and show the start button. Non-H5 games show the
		// download button even if the checks above changed it.
		if (serviceinfo.isH5()) {
			holder.downloadButton.setVisibility(View.GONE);
			holder.setVisible(R.id.start_game_h5, true);
		} else {
			holder.downloadButton.setVisibility(View.VISIBLE);
			holder.setVisible(R.id.start_game_h5, false);
		}
		// The start button gets the same game id tag plus the bundle id, which onClick passes to
		// openGame.
		holder.setTag(R.id.start_game_h5, R.id.position, serviceinfo.getGameId());
		holder.setTag(R.id.start_game_h5, R.id.tag_id, serviceinfo.getGameBundleId());
		holder.setOnClickListener(R.id.start_game_h5, this);
	}

	@NonNull
	@Override
	protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutinflater,
														 @NonNull ViewGroup viewgroup) {
		return new GameServiceViewHolder(layoutinflater.inflate(R.layout.item_service_info, viewgroup, false));
	}

	@Override
	protected final void onViewAttachedToWindow(@NonNull CommonViewHolder2 commonviewholder) {
		GameServiceViewHolder view = (GameServiceViewHolder) commonviewholder;
		super.onViewAttachedToWindow(view);
		// Rows enter holders only while visible, so a detached row is never refreshed by
		// notifyGameChanged.
		holders.add(view);
	}

	@Override
	protected final void onViewDetachedFromWindow(@NonNull CommonViewHolder2 commonviewholder) {
		GameServiceViewHolder view = (GameServiceViewHolder) commonviewholder;
		super.onViewDetachedFromWindow(view);
		holders.remove(view);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventCenter.addHandlerWithSource(lock, eventHandler);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventCenter.removeSource(lock);
	}
}
