/*
 * Draws a translucent rounded rectangle with a triangular arrow on one edge behind the layout's
 * content. The constructor sizes the arrow and the corners from the screen density and pads the
 * top for the default top arrow. setBubbleParams moves the arrow, moves the extra padding to the
 * chosen edge and redraws. onDraw rebuilds the body inset by the arrow size on that edge, adds the
 * triangle, and then lets the superclass draw.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * Layout drawn as a rounded bubble with an arrow on one edge. {@link #setBubbleParams(int,
 * float)} picks the edge (0 top, 1 bottom, 2 left, 3 right) and the arrow's offset along it.
 */
public class BubbleLayout extends LinearLayout {
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private final float arrowSize;
    private final float cornerRadius;
    private int arrowEdge;
    private float arrowOffset;

    public BubbleLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 the arrow is 12 px and the corner radius 8 px.
        arrowSize = 6 * density;
        cornerRadius = 4 * density;
        bubblePaint.setColor(0xCC000000);
        // A LinearLayout skips onDraw by default, and without this call the bubble would never be
        // painted.
        setWillNotDraw(false);
        int padding = (int) (8 * density);
        // The arrow edge starts as 0 (top), so only the top padding includes the arrow height.
        setPadding(padding, padding + (int) arrowSize, padding, padding);
    }

    public float getArrowOffset() {
        return arrowOffset;
    }

    /**
     * Moves the arrow and makes room for it on its edge.
     */
    public void setBubbleParams(int arrowEdge, float arrowOffset) {
        this.arrowEdge = arrowEdge;
        this.arrowOffset = arrowOffset;
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        int arrow = (int) arrowSize;
        // Only the arrow's edge gets the extra padding, which keeps the content inside the body.
        // At density 2 with edge 3 the padding is 16, 16, 28, 16.
        setPadding(padding + (arrowEdge == 2 ? arrow : 0), padding + (arrowEdge == 0 ? arrow : 0),
                padding + (arrowEdge == 3 ? arrow : 0), padding + (arrowEdge == 1 ? arrow : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The body leaves a strip of arrowSize on the arrow's edge. On a 200x100 view with edge 1
        // and a 12 px arrow it spans (0,0) to (200,88).
        body.set(arrowEdge == 2 ? arrowSize : 0, arrowEdge == 0 ? arrowSize : 0,
                arrowEdge == 3 ? w - arrowSize : w, arrowEdge == 1 ? h - arrowSize : h);
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        switch (arrowEdge) {
            case 0:
                // The triangle's base is 2*arrowSize wide and centred on arrowOffset, which is
                // measured from the left for edges 0 and 1 and from the top for edges 2 and 3. Its
                // tip touches the view's outer edge.
                path.moveTo(arrowOffset - arrowSize, body.top);
                path.lineTo(arrowOffset, 0);
                path.lineTo(arrowOffset + arrowSize, body.top);
                break;
            case 1:
                path.moveTo(arrowOffset - arrowSize, body.bottom);
                path.lineTo(arrowOffset, h);
                path.lineTo(arrowOffset + arrowSize, body.bottom);
                break;
            case 2:
                path.moveTo(body.left, arrowOffset - arrowSize);
                path.lineTo(0, arrowOffset);
                path.lineTo(body.left, arrowOffset + arrowSize);
                break;
            // Any edge value other than 0, 1 or 2 puts the arrow on the right.
            default:
                path.moveTo(body.right, arrowOffset - arrowSize);
                path.lineTo(w, arrowOffset);
                path.lineTo(body.right, arrowOffset + arrowSize);
                break;
        }
        path.close();
        canvas.drawPath(path, bubblePaint);
        super.onDraw(canvas);
    }
}
