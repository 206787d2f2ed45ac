// Stand-in for CircleDialog (not served by any registry): builds a plain platform AlertDialog with a title, an item list and a cancel button.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;

public class CircleDialog {

    /** Short-named builder: l title, m title colour, d title config, j items, b items config,
     *  k negative button, c button config, n show. */
    public static class Builder {
        private final Context context;
        private String title;
        private Integer titleColor;
        private final TitleParams titleParams = new TitleParams();
        private final ItemsParams itemsParams = new ItemsParams();
        private final ButtonParams buttonParams = new ButtonParams();
        private String[] items;
        private AdapterView.OnItemClickListener itemListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder l(String title) {
            this.title = title;
            return this;
        }

        public Builder m(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder d(ConfigTitle config) {
            if (config != null) {
                config.onConfig(titleParams);
            }
            return this;
        }

        public Builder j(String[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        public Builder b(ConfigItems config) {
            if (config != null) {
                config.onConfig(itemsParams);
            }
            return this;
        }

        public Builder k(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder c(ConfigButton config) {
            if (config != null) {
                config.onConfig(buttonParams);
            }
            return this;
        }

        /** Builds and shows the dialog; picking an item closes it and tells the item listener. */
        public AlertDialog n() {
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            if (title != null) {
                TextView tv = new TextView(context);
                tv.setText(title);
                tv.setGravity(android.view.Gravity.CENTER);
                int pad = 24;
                tv.setPadding(pad, pad, pad, pad);
                if (titleColor != null) {
                    tv.setTextColor(titleColor);
                }
                if (titleParams.c > 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleParams.c);
                }
                b.setCustomTitle(tv);
            }
            final AlertDialog[] holder = new AlertDialog[1];
            if (items != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        if (v instanceof TextView) {
                            TextView t = (TextView) v;
                            t.setGravity(android.view.Gravity.CENTER);
                            if (itemsParams.g > 0) {
                                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsParams.g);
                            }
                            if (itemsParams.b > 0) {
                                t.setMinHeight(itemsParams.b);
                            }
                        }
                        return v;
                    }
                });
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (holder[0] != null) {
                        holder[0].dismiss();
                    }
                    if (itemListener != null) {
                        itemListener.onItemClick(parent, view, position, id);
                    }
                });
                b.setView(list);
            }
            if (negativeText != null) {
                b.setNegativeButton(negativeText, (DialogInterface dialog, int which) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(null);
                    }
                });
            }
            AlertDialog dialog = b.create();
            holder[0] = dialog;
            dialog.show();
            if (negativeText != null && buttonParams.d != 0) {
                Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (btn != null) {
                    btn.setTextColor(buttonParams.d);
                }
            }
            return dialog;
        }
    }
}
