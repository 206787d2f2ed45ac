/*
 * A small round ImageView whose background is an oval drawn in the given colour, lifted by a 4 dp
 * elevation so it casts a shadow.
 */
package badge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Only a (Context, int) constructor exists, so lint's warning about the missing XML inflation
 * constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public class DotView extends ImageView
{
    public int dotSize;
    public DotView(Context context, int bgColor) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // At density 3 this gives (int) 10.5 = 10 px.
        dotSize = (int) (3.5f * density);

        OvalShape ovalShape = new OvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
        setElevation(4 * dm.density); // 设置阴影
        shapeDrawable.getPaint().setColor(bgColor);
        setBackground(shapeDrawable);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



}
