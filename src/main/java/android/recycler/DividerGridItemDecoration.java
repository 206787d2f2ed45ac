/*
 * Grid divider: draws the given line view's background along the right and bottom edge of every
 * cell and leaves that much room (the line view's layout width for vertical lines, its height for
 * horizontal ones). inset shortens each line by that many pixels at both ends.
 */
package android.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int lineWidth;
    private final int lineHeight;
    private final int inset;

    public DividerGridItemDecoration(Context context, int inset, View line) {
        this.inset = inset;
        this.divider = line == null ? null : line.getBackground();
        ViewGroup.LayoutParams lp = line == null ? null : line.getLayoutParams();
        this.lineWidth = lp != null && lp.width > 0 ? lp.width : 1;
        this.lineHeight = lp != null && lp.height > 0 ? lp.height : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, lineWidth, lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // bottom line
            int left = child.getLeft() - params.leftMargin + inset;
            int right = child.getRight() + params.rightMargin + lineWidth - inset;
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + lineHeight);
            divider.draw(c);
            // right line
            int vTop = child.getTop() - params.topMargin + inset;
            int vBottom = child.getBottom() + params.bottomMargin - inset;
            int vLeft = child.getRight() + params.rightMargin;
            divider.setBounds(vLeft, vTop, vLeft + lineWidth, vBottom);
            divider.draw(c);
        }
    }
}
