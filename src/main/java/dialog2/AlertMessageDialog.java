/*
 * Shows an alert image and, when that image is tapped, runs the command carried by the
 * AlertMoudle, reports the alert through ApiRequests.saveAlert, then dismisses. The constructor
 * loads the image only when the activity is a CommonActivity and shows the close icon only when
 * the alert allows cancelling. show() sizes the window against the activity's display before
 * calling the framework's show.
 */
package dialog2;

import android.activity.CommonActivity;
import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.api.ApiRequests;
import app.util3.JsonUtil;
import com.tormenia.app.modles.AlertMoudle;
import com.tormenia.app.ui.activitys.main.HomeActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import share.ShareManager;
import stack.ActivityStack;

public class AlertMessageDialog extends Dialog implements View.OnClickListener {

    public AlertMoudle alert;
    public Activity activity;

    public AlertMessageDialog(Activity activity, AlertMoudle alert) {
        super(activity, 2131886327);
        setContentView(2131493060);
        this.activity = activity;
        this.alert = alert;
        ImageView alertImageView = (ImageView) getWindow().findViewById(2131296886);
        ImageView closeImageView = (ImageView) getWindow().findViewById(2131296863);

        if (activity instanceof CommonActivity) {
            CommonActivity commonActivity = (CommonActivity) activity;
            commonActivity.LoadImageView(this.alert.getShowImg(), alertImageView, 0);
        }

        // 是否允许关闭
        if (this.alert.getIsCancel() == 0) {
            // An isCancel of 0 hides the close icon; any other value shows it and makes it dismiss
            // the dialog.
            closeImageView.setVisibility(View.GONE);
        } else {
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertMessageDialog.this.dismiss();
                }
            });
        }

        alertImageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        try {

            // These returns leave the method before the dismiss at its end, so a missing activity
            // or alert leaves the dialog open.
            if (this.activity == null) {
                return;
            }

            if (this.alert == null) {
                return;
            }


            String cmd = this.alert.getCmd();

            // Switching on a null cmd throws NullPointerException; like any exception in this
            // block it is swallowed, saveAlert is skipped and the dialog still dismisses.
            switch (cmd) {
                case "OpenWebView":
                    WebViewActivity.startWebViewActivity(this.activity, this.alert.getCmdValue().toString().trim());
                    break;
                case "Share":
                    // An empty share payload breaks out early but still reaches saveAlert and
                    // dismiss.
                    if (this.alert.getCmdValue() == null || this.alert.getCmdValue().length() == 0) {
                        break;
                    }
                    // cmdValue is read as JSON, and each missing key becomes an empty string.
                    String href = JsonUtil.getJsonString(this.alert.getCmdValue(), "href", "");
                    String title = JsonUtil.getJsonString(this.alert.getCmdValue(), "title", "");
                    String desc = JsonUtil.getJsonString(this.alert.getCmdValue(), "desc", "");
                    String img = JsonUtil.getJsonString(this.alert.getCmdValue(), "img", "");
                    ShareManager.getInstance().share(this.activity.getWindow().getDecorView(), this.activity, href, title, desc, img);
                    break;

                case "SacnVIN":

                    // SacnVIN, TextVin and OpenQRCode each run on the current activity when it is
                    // a HomeActivity, otherwise on the HomeActivity held by ActivityStack, and do
                    // nothing if none is held.
                    if (this.activity != null && this.activity instanceof HomeActivity) {
                        ((HomeActivity) this.activity).openScan();
                    } else if (ActivityStack.getInstance().getActivity(HomeActivity.class) != null) {
                        ActivityStack.getInstance().getActivity(HomeActivity.class).openScan();
                    }

                    break;
                case "TextVin":

                    if (this.activity != null && this.activity instanceof HomeActivity) {
                        ((HomeActivity) this.activity).openInputVin();
                    } else if (ActivityStack.getInstance().getActivity(HomeActivity.class) != null) {
                        ActivityStack.getInstance().getActivity(HomeActivity.class).openInputVin();
                    }

                    break;
                case "OpenQRCode": // 打开扫码

                    if (this.activity != null && this.activity instanceof HomeActivity) {
                        ((HomeActivity) this.activity).openQrcodeScan();
                    } else if (ActivityStack.getInstance().getActivity(HomeActivity.class) != null) {
                        ActivityStack.getInstance().getActivity(HomeActivity.class).openQrcodeScan();
                    }
                    break;
                case "OpenAppMenu":

                    // Maps cmdValue to a tab: home gives 0, pOrder or sOrder 1, history 2 and mine
                    // 3; any other or null value stays 0.
                    int index = 0;
                    if ("home".equals(this.alert.getCmdValue())) {
                        index = 0;
                    } else if ("pOrder".equals(this.alert.getCmdValue())
                            || "sOrder".equals(this.alert.getCmdValue())) {
                        index = 1;
                    } else if ("history".equals(this.alert.getCmdValue())) {
                        index = 2;
                    } else if ("mine".equals(this.alert.getCmdValue())) {
                        index = 3;
                    }

                    // The tab changes only when a MainTabActivity is held in ActivityStack.
                    if (ActivityStack.getInstance().getActivity(MainTabActivity.class) != null) {
                        ActivityStack.getInstance().getActivity(MainTabActivity.class).setCurrentTab(index);
                    }
                    break;
                default:
                    break;
            }

            // Reached after every command, including unknown ones, unless an exception was thrown;
            // alertNo is appended to an empty string to pass it as text.
            ApiRequests.saveAlert(this.activity, this.alert.getAlertNo() + "", null);

        } catch (Exception e) {
        }

        dismiss();
    }


    @Override
    public void show() {

        Window window = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // Set before super.show() so the dialog opens at this size: a 1080x1920 display gives 864
        // wide and 1152 tall.
        lp.height = (int) (display.getHeight() * 0.6F); // 高度设置为屏幕的0.6
        lp.width = (int) (display.getWidth() * 0.8F); // 宽度设置为屏幕的0.8
        window.setAttributes(lp);
        super.show();
    }
}
