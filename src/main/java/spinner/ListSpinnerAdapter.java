/*
 * Serves a List to the spinner with one entry hidden: getCount reports one fewer than the list,
 * getItem skips the entry at hiddenIndex, and getRawItem reads the list without skipping.
 */
package spinner;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.List;

public class ListSpinnerAdapter<T> extends BaseSpinnerAdapter {
    public final List<T> items;

    public ListSpinnerAdapter(Context context, List<T> items, @ColorInt int textColor, @DrawableRes int backgroundSelector, SpannableFactory factory) {
        super(context, textColor, backgroundSelector, factory);
        this.items = items;
    }

    // BaseAdapter
    @Override
    public T getItem(int position) {
        // Example: items [a, b, c] with hiddenIndex 1 give position 0 → a and position 1 → c.
        return position >= hiddenIndex ? items.get(position + 1) : items.get(position);
    }

    @Override
    public T getRawItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // The hidden item is left out of the count
        return items.size() - 1;
    }
}
