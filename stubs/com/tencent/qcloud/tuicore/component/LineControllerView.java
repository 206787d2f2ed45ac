// Stand-in for TUIKit core's LineControllerView (not served by any registry): a settings row showing a name and an optional value.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LineControllerView extends LinearLayout {
    private final TextView nameView;
    private final TextView contentView;

    public LineControllerView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout; TUIKit's LineControllerView reads its name and
     * content from layout XML, but this one shows text only through setName and setContent.
     */
    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameView = new TextView(context);
        contentView = new TextView(context);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(contentView);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public String getContent() {
        return contentView.getText().toString();
    }
}
