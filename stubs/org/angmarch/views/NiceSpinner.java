// Stand-in for NiceSpinner (not served by any registry): a plain Spinner showing the items' toString through an ArrayAdapter.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's NiceSpinner, a text view that opens a popup list, this is a platform
 * Spinner with its own dropdown.
 */
public class NiceSpinner extends Spinner {

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public <T> void attachDataSource(List<T> list) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                list == null ? new ArrayList<T>() : list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public void setSelectedIndex(int position) {
        setSelection(position);
    }

    public int getSelectedIndex() {
        return getSelectedItemPosition();
    }
}
