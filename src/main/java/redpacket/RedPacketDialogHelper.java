/*
 * Shows the red packet dialog for an order's red packet over the given activity, one at a time:
 * a dialog still showing is dismissed before the next one opens, and nothing is shown while the
 * activity is finishing.
 */
package redpacket;

import android.app.Activity;

import com.tormenia.app.modles.redpacket.RedPacketEntity;

import dialog2.RedPacketDialog;

public class RedPacketDialogHelper {

    private final Activity activity;
    private static RedPacketDialog showing;

    private RedPacketDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public static RedPacketDialogHelper getInstance(Activity activity) {
        return new RedPacketDialogHelper(activity);
    }

    public void showRedPacket(RedPacketEntity redPacket) {
        if (activity == null || activity.isFinishing() || redPacket == null) {
            return;
        }
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        showing = new RedPacketDialog(activity, redPacket);
        showing.show();
    }
}
