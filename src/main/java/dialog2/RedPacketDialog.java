/*
 * Dialog with two click targets: one dismisses it, the other opens the red packet's jump URL in
 * WebViewActivity when an entity was supplied and then dismisses. show() fixes the width to 80% of
 * the display and lets the height follow the content.
 */
package dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tormenia.app.modles.redpacket.RedPacketEntity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

public class RedPacketDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public RedPacketEntity redPacket;

    public RedPacketDialog(Activity activity, RedPacketEntity redPacket) {
        super(activity, 2131886325);

        setContentView(2131493047);
        this.redPacket = redPacket;
        this.activity = activity;

        // Both views route to onClick, which tells them apart by id; any other id does nothing.
        getWindow().findViewById(2131296714).setOnClickListener(this);
        getWindow().findViewById(2131296558).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case 2131296558:
                this.dismiss();
                break;
            case 2131296714:

                if (this.redPacket != null) {

                    WebViewActivity.startWebViewActivity(this.activity, this.redPacket.getJumpUrl());
                }

                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {

        Window window = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        // Example: a display 1080 pixels wide gives a dialog 864 pixels wide; the int cast
        // truncates the float product.
        lp.width = (int) (display.getWidth() * 0.8F); // 宽度设置为屏幕的0.8
        window.setAttributes(lp);
        super.show();
    }
}
