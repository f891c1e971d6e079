/*
 * Shows a block of up to six recommended games as a three-column grid inside one outer item, with
 * a refresh button that spins and then hands the click to the listener given to the constructor.
 * Each bind builds a fresh BookGameAdapter, and the gameAdapter field points at that latest one.
 * Game update events are listened for only while the adapter is attached to a window. When
 * notifyGameChanged runs, it finds the first visible cell tagged with a game id and redraws only
 * that cell.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public final class BookRecommendAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Inner grid adapter from the most recent bind; stays null until the first non-empty bind, and
     * notifyGameChanged does nothing until then.
     */
    BaseItemAdapter gameAdapter;
    Context context;
    View.OnClickListener clickListener;
    /**
     * Filled and emptied only by BookGameAdapter's attach and detach callbacks.
     */
    List<RecyclerView.ViewHolder> attachedHolders = new ArrayList<>();
    /**
     * Replaced each time a holder is created, so every refresh button spins the most recently
     * loaded animation.
     */
    Animation spinAnimation;

    /**
     * Registered in onAttachedToWindow and dropped in onDetachedFromWindow, keyed by this adapter
     * as the source.
     */
    private ForwardingDownloadListener eventHandler = new ForwardingDownloadListener(this);

    // Refreshes the first attached item that shows the given game
    void notifyGameChanged(int gameId) {
        for (RecyclerView.ViewHolder holder : attachedHolders) {
            // The tag is unboxed as an Integer. The loop stops at the first match, so if two cells
            // show the same game id only the first listed is refreshed.
            if (((Integer) holder.itemView.getTag(R.id.tag_source_id)).intValue() == gameId && gameAdapter != null) {
                int adapterPosition = holder.getAdapterPosition();
                gameAdapter.notifyItemChanged(adapterPosition);
                break;
            }
        }
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object o) {
        GameInfoList gameInfoList = (GameInfoList) o;
        // When there is nothing to show, the refresh button is hidden and the inner grid gets no
        // new adapter.
        if (gameInfoList == null || gameInfoList.getGameInfoList().isEmpty()) {
            holder.getView(R.id.btn_refresh).setVisibility(View.GONE);
            return;
        }

        // Stops the refresh spin on the holder at position 0 when it rebinds, so a finished
        // refresh leaves the icon still.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.img_refresh).clearAnimation();
        }
        holder.getView(R.id.btn_refresh).setOnClickListener(new DelayedClickListener(holder));
        // This replaces the model's own list with a six-item view, so later binds of the same
        // model start out already trimmed.
        if (gameInfoList.getGameInfoList().size() > 6)
            gameInfoList.setGameInfoList(gameInfoList.getGameInfoList().subList(0, 6));

        // After trimming, the button shows only when exactly six games remain. For example, 9
        // games become 6 and the button shows; 4 games stay 4 and the button is hidden.
        holder.getView(R.id.btn_refresh).setVisibility(gameInfoList.getGameInfoList().size() < 6 ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = holder.getView(R.id.recycler_vew);
        // The same list is passed as both items and model, which is what BookGameAdapter.convert
        // relies on to index by position.
        gameAdapter = new BookGameAdapter(this, context, gameInfoList.getGameInfoList(), gameInfoList);
        recyclerView.setAdapter(gameAdapter);
    }

    // Plays the refresh animation, then forwards the click after a delay
    private class DelayedClickListener extends DebouncedClickListener {
        private final CommonViewHolder2 holder;

        DelayedClickListener(CommonViewHolder2 holder) {
            this.holder = holder;
        }

        @Override
        protected void onDebouncedClick(View target) {
            holder.getView(R.id.img_refresh).startAnimation(spinAnimation);
            // The 500 ms delay lets the spin show before the outer click listener runs; the view
            // handed to it is the refresh button.
            target.postDelayed(new DelayedClickRunnable(target), 500L);
        }
    }

    private class DelayedClickRunnable implements Runnable {

        private final View view;

        public DelayedClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }

    public BookRecommendAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.brick_book_recommend, parent, false));
        RecyclerView recyclerView = holder.getView(R.id.recycler_vew);
        // Three columns, matching the spacing decoration's column count below.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.densityScale(context, 29f)));
        recyclerView.addItemDecoration(new RecommendItemSpacing());

        spinAnimation = AnimationUtils.loadAnimation(context, R.anim.spin_indefinitely);
        return holder;
    }

    private class RecommendItemSpacing extends RecyclerView.ItemDecoration {

        /**
         * 25 converted through the device density scale, used as a negative offset to pull rows
         * closer together.
         */
        private int spacing = UiUtils.densityScale(context, 25);


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Cells at positions 0 to 5 lose top spacing only. From the seventh cell on, the
            // bottom spacing is also pulled in, a case that does not arise once the list is
            // trimmed to six.
            if (parent.getChildAdapterPosition(view) > 5) {
                outRect.set(0, -spacing, 0, -spacing);
            } else {
                outRect.set(0, -spacing, 0, 0);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Event handling is tied to window attachment, so no refreshes arrive while the list is
        // off screen.
        EventCenter.addHandlerWithSource(this, eventHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_item:
                // Only clicks on a cell whose view id is layout_item open the detail page; the
                // game id comes from the tag set in BookGameAdapter.convert.
                int gameId = (int) v.getTag(R.id.tag_source_id);
                NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "预约推荐", "book_game_recommend");
                break;
        }
    }
}
