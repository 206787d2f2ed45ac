/*
 * Web page share to WeChat: share() opens a small panel at the bottom of the given view with the
 * two WeChat targets (friend chat, moments); the chosen one sends the link, title, description and
 * thumbnail image URL through WeChatShareHelper.
 */
package share;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.util2.WeChatShareHelper;

/**
 * Unlike SharePopupWindow, this keeps no reference to the panel and stores no share data: each
 * share builds a fresh popup, and the click does the sharing itself.
 */
public class ShareManager {

    private static ShareManager instance;

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public void share(View anchor, final Activity activity, final String href, final String title,
                      final String desc, final String img) {
        // Returns quietly for a missing or finishing activity or a null anchor, since a popup
        // needs a live window to attach to.
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setBackgroundColor(Color.WHITE);
        // The popup is focusable, with a transparent background drawable and outside touches on,
        // so tapping outside it or pressing back dismisses it.
        final PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // The scene constants come from the WeChat SDK: WXSceneSession sends to a chat and
        // WXSceneTimeline to Moments.
        addTarget(panel, popup, activity, "微信好友", SendMessageToWX.Req.WXSceneSession, href, title, desc, img);
        addTarget(panel, popup, activity, "朋友圈", SendMessageToWX.Req.WXSceneTimeline, href, title, desc, img);
        // Placed at the bottom of the anchor's window; the anchor only supplies the window to
        // attach to.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void addTarget(LinearLayout panel, final PopupWindow popup, final Activity activity, String label,
                           final int scene, final String href, final String title, final String desc,
                           final String img) {
        TextView item = new TextView(activity);
        item.setText(label);
        item.setGravity(Gravity.CENTER);
        // Raw pixels, not dp, so the item's height varies with screen density.
        item.setPadding(0, 40, 0, 40);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the share call, so it is gone whether or not the share
                // succeeds.
                popup.dismiss();
                WeChatShareHelper.getInstance().shareWebpage(activity, scene, href, title, desc, img);
            }
        });
        // Width 0 with weight 1 gives both targets equal halves of the row.
        panel.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
}
