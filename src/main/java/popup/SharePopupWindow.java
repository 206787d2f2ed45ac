/*
 * Bottom share panel with two targets, WeChat friends (type 1) and WeChat Moments (type 2). One
 * shared instance; show opens it over the anchor's window and hands the picked type to the
 * listener, which does the actual sharing. The link, title, description and image are kept for
 * the listener's use through the getters.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tormenia.app.ui.activitys.ffmpeg.CallBackListener;

/**
 * There is one shared instance across screens, so showing it again replaces whatever panel is
 * open.
 */
public class SharePopupWindow {

    public static final int TYPE_WECHAT_FRIEND = 1;
    public static final int TYPE_WECHAT_TIMELINE = 2;

    private static SharePopupWindow instance;

    private PopupWindow popupWindow;
    /**
     * These four fields are overwritten by each show and stay set after dismiss, so the listener
     * reads the values of the most recent show.
     */
    private String url;
    private String title;
    private String desc;
    private String imageUrl;

    public static synchronized SharePopupWindow getInstance() {
        if (instance == null) {
            instance = new SharePopupWindow();
        }
        return instance;
    }

    public void show(View anchor, Activity activity, String url, String title, String desc, String imageUrl,
                     final CallBackListener listener) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        // Closes a panel left from an earlier show before building the new one, so only one is
        // open at a time.
        dismiss();

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // 16 dp converted to pixels with the screen density, for example 32 px at density 2.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(item(activity, "微信好友", TYPE_WECHAT_FRIEND, listener));
        root.addView(item(activity, "朋友圈", TYPE_WECHAT_TIMELINE, listener));

        // The final true makes the window focusable, so it takes touches and the back key; with
        // the background drawable set next, a touch outside closes it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // The panel is shown on the anchor's root view, so it sits at the bottom of the whole
        // window rather than under the anchor.
        popupWindow.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    private TextView item(Activity activity, String text, final int type, final CallBackListener listener) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        // Width 0 with weight 1 splits the row evenly between the two items.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tv.setOnClickListener(v -> {
            // The panel is dismissed before the listener runs, so the listener may call show again
            // without the new panel being closed.
            dismiss();
            if (listener != null) {
                // The listener receives only the type constant; the link and texts come from the
                // getters.
                listener.callback(type);
            }
        });
        return tv;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the window is already hidden, so a later dismiss does nothing.
        popupWindow = null;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
