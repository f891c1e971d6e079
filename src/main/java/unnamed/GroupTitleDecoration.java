/*
 * Draws group headers in a vertical list whose items carry titles. getItemOffsets opens space
 * above each item whose title differs from the one before, and onDraw paints the title into that
 * space. onDrawOver paints a sticky header for the first visible item's group and pushes it up as
 * the next group's header scrolls in. All three read the same items list by position, so it must
 * match the adapter's data. headerHeight and headerPadding are shared so the reserved space and
 * the painted headers line up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.fenrelor.syb.R;
import java.util.List;

public final class GroupTitleDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private final Paint paint;
    private final LayoutInflater inflater;
    private final Rect textBounds;
    private final int headerHeight;
    private final int headerPadding;
    /**
     * Kept by reference and indexed directly by layout position, so it has to stay in step with
     * the adapter.
     */
    private List<? extends TitledItem> items;
    private final int textSize;
    private final int leftMargin;
    private final Drawable divider;

    public GroupTitleDecoration(Context context, List<? extends TitledItem> itemData) {
        this.context = context;
        this.items = itemData;
        this.paint = new Paint();
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.textBounds = new Rect();

        // 26 dp converted to pixels for the current display density.
        this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, this.context.getResources().getDisplayMetrics());
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.group_title_text_size);
        this.paint.setTextSize(this.textSize);
        this.paint.setAntiAlias(true);
        this.inflater = LayoutInflater.from(context);
        this.headerPadding = UiUtils.densityScale(context, 4);
        this.leftMargin = UiUtils.densityScale(this.context, 10);
        // Drawn as a strip headerPadding pixels high under the sticky header.
        this.divider = this.context.getResources().getDrawable(R.drawable.group_title_divider);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Headers span the list's width inside its horizontal padding.
        int start = parent.getPaddingLeft();
        int end = parent.getWidth() - parent.getPaddingRight();
        int childcount = parent.getChildCount();

        for (int i = 0; i < childcount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Layout position is used so the index matches the one getItemOffsets used.
            int position = params.getViewLayoutPosition();
            // Views whose position has no entry in items are skipped.
            if (position >= 0 && position < this.items.size()) {
                // The first item has no predecessor, so it gets a header whenever its title is
                // non-empty. Later items need a title different from the previous one: titles A,
                // A, B give headers above positions 0 and 2.
                if (position == 0) {
                    if (this.items.get(position) != null && this.items.get(0).getTitle() != null && !this.items.get(0).getTitle().isEmpty()) {
                        drawHeader(canvas, start, end, child, params, position);
                    }
                } else if (this.items.get(position).getTitle() != null && !this.items.get(position).getTitle().equals(this.items.get(position - 1).getTitle()) && !this.items.get(position).getTitle().isEmpty()) {
                    drawHeader(canvas, start, end, child, params, position);
                }
            }
        }
    }

    private void drawHeader(Canvas canvas, int start, int end, View child, RecyclerView.LayoutParams params, int position) {
        this.paint.setColor(Color.WHITE);
        // The white background runs from headerHeight plus headerPadding above the child's top
        // margin down to that margin, covering the reserved space.
        canvas.drawRect(start, child.getTop() - params.topMargin - headerHeight - headerPadding, end, child.getTop() - params.topMargin, this.paint);
        this.paint.setColor(ResourceUtil.getColor(R.color.group_title_bg));
        // A 0.5 dp line in the group_title_bg colour along the bottom of the header, indented by
        // leftMargin.
        canvas.drawRect(leftMargin + start, child.getTop() - params.topMargin - UiUtils.densityScale(context, 0.5F), end, child.getTop() - params.topMargin, this.paint);
        this.paint.getTextBounds(this.items.get(position).getTitle(), 0, this.items.get(position).getTitle().length(), this.textBounds);
        this.paint.setColor(ResourceUtil.getColor(R.color.menu_text_enabled));
        // With headerHeight 78, text height 30 and padding 12, the baseline is (39-15)+12 = 36 px
        // above the child's top margin.
        canvas.drawText(this.items.get(position).getTitle(), this.leftMargin, child.getTop() - params.topMargin - ((headerHeight / 2) - (this.textBounds.height() / 2)) - headerPadding, this.paint);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (this.items != null && !this.items.isEmpty()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // The cast requires a LinearLayoutManager; any other layout manager throws here.
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            // -1 means no item is visible, so no sticky header is drawn.
            if (firstItemPosition != -1) {
                String firstItemTitle = this.items.get(firstItemPosition).getTitle();
                if (firstItemTitle != null && !firstItemTitle.isEmpty()) {
                    // The holder for the first visible position is on screen, so it is looked up
                    // directly.
                    View childView = parent.findViewHolderForLayoutPosition(firstItemPosition).itemView;
                    boolean flag = false;
                    // push the sticky header up while the next group's header scrolls in
                    if (firstItemPosition + 1 < this.items.size() && !firstItemTitle.equals(this.items.get(firstItemPosition + 1).getTitle()) && childView.getHeight() + childView.getTop() < headerHeight + headerPadding) {
                        // The canvas state is saved so restore below undoes the translation and
                        // later drawing is not shifted.
                        canvas.save();
                        flag = true;
                        // The shift is the item's bottom minus the header size. If the item ends
                        // at 50 px and header plus padding is 90, the header moves up 40 px.
                        canvas.translate(0.0F, (float) (childView.getHeight() + childView.getTop() - (headerHeight + headerPadding)));
                    }

                    this.paint.setColor(Color.WHITE);
                    // Sticky header background at the list's top padding, headerHeight tall.
                    canvas.drawRect((float) parent.getPaddingLeft(), (float) parent.getPaddingTop(), (float) (parent.getRight() - parent.getPaddingRight()), (float) (parent.getPaddingTop() + headerHeight), this.paint);
                    this.paint.setColor(ResourceUtil.getColor(R.color.menu_text_enabled));
                    this.paint.getTextBounds(firstItemTitle, 0, firstItemTitle.length(), this.textBounds);
                    canvas.drawText(firstItemTitle, this.leftMargin, (float) (parent.getPaddingTop() + headerHeight) - (headerHeight / 2 - this.textBounds.height() / 2), this.paint);
                    // Moves the origin to just below the header so the divider bounds can start at
                    // 0. The opposite translate afterwards puts the canvas back.
                    canvas.translate(0.0F, parent.getPaddingTop() + headerHeight);
                    divider.setBounds(0, 0, canvas.getWidth(), headerPadding);
                    divider.draw(canvas);
                    canvas.translate(0.0F, -(parent.getPaddingTop() + headerHeight));
                    if (flag) {
                        canvas.restore();
                    }
                }
            }
        }

    }

    @Override
    public final void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        // Uses the same title rule as onDraw. Position 0 reserves headerHeight, a later item that
        // starts a new group reserves headerHeight plus headerPadding, and an item continuing its
        // group gets no offset.
        int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
        if (position >= 0 && position < this.items.size()) {
            if (position == 0) {
                if (this.items.get(position) != null && this.items.get(0).getTitle() != null && !this.items.get(0).getTitle().isEmpty()) {
                    outRect.set(0, headerHeight, 0, 0);
                }
            } else if (this.items.get(position).getTitle() != null && !this.items.get(position).getTitle().equals(this.items.get(position - 1).getTitle())) {
                // A new but empty title leaves outRect as it was passed in.
                if (!this.items.get(position).getTitle().isEmpty()) {
                    outRect.set(0, headerHeight + headerPadding, 0, 0);
                }
            } else {
                // Reached when the title is null or equals the previous item's title.
                outRect.set(0, 0, 0, 0);
            }
        }

    }
}
