/*
 * Renders spinner rows for subclasses, which decide what the items are and which one is hidden.
 * getView inflates a row layout only when no view is recycled and keeps its TextView in a
 * ViewHolder tag. On every bind it passes getItem(position).toString() through the
 * SpannableFactory and applies the current text colour. Subclasses read hiddenIndex to skip one
 * underlying item.
 */
package spinner;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    public final SpannableFactory factory;

    /**
     * Underlying index of the item left out of the visible list; as an int field it starts at 0,
     * so the first item is hidden until setHiddenIndex is called.
     */
    public int hiddenIndex;
    public int backgroundRes;
    public int textColor;

    public static class ViewHolder {

        public TextView textView;

        public ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }

    public BaseSpinnerAdapter(Context context, @ColorInt int textColor, @DrawableRes int backgroundRes, SpannableFactory factory) {

        this.factory = factory;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
    }

    public abstract T getRawItem(int position);

    @Override
    public long getItemId(int position) {
        // Ids are visible positions, not underlying indexes, so they shift when hiddenIndex
        // changes.
        return position;
    }

    @Override
    public View getView(int position, @Nullable View contentView, ViewGroup parent) {
        Context context = parent.getContext();
        TextView textView;
        if (contentView == null) {
            contentView = View.inflate(context, LayoutIds.spinner_list_item, null);
            textView = (TextView) contentView.findViewById(ResourceIds.text_view_spinner);

            // The background is applied only when a row is inflated, so changing backgroundRes
            // later affects only rows created afterwards.
            textView.setBackground(ContextCompat.getDrawable(context, backgroundRes));
            ViewHolder viewHolder = new ViewHolder(textView);
            contentView.setTag(viewHolder);
        } else {
            ViewHolder viewHolder = (ViewHolder) contentView.getTag();
            textView = viewHolder.textView;
        }

        Spannable spannable = factory.create(getItem(position).toString());
        textView.setText(spannable);
        // Text and colour are reapplied on every bind, so a recycled row never keeps the previous
        // item's values.
        textView.setTextColor(this.textColor);

        return contentView;
    }

    public void setHiddenIndex(int hiddenIndex) {
        this.hiddenIndex = hiddenIndex;
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract T getItem(int position);

}
