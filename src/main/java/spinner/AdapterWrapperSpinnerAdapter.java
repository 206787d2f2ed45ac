/*
 * Wraps any ListAdapter as a spinner adapter that hides one of its entries: the count is the
 * wrapped count minus one, visible positions are mapped past hiddenIndex, and getRawItem passes
 * positions straight through.
 */
package spinner;

import android.content.Context;
import android.widget.ListAdapter;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class AdapterWrapperSpinnerAdapter extends BaseSpinnerAdapter {

    public final ListAdapter adapter;

    public AdapterWrapperSpinnerAdapter(Context context, ListAdapter adapter, @ColorInt int textColour, @DrawableRes int backgroundSelector, SpannableFactory factory) {
        super(context, textColour, backgroundSelector, factory);

        this.adapter = adapter;
    }

    @Override
    public Object getRawItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public int getCount() {
        // The hidden item is left out of the count
        return adapter.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions below hiddenIndex map unchanged and positions from hiddenIndex on shift up
        // one, so with hiddenIndex 0, position 0 reads wrapped item 1.
        return adapter.getItem(position >= hiddenIndex ? position + 1 : position);
    }
}
