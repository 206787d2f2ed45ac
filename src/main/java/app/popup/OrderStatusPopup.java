/*
 * Shows an order's delivery status in a full-screen popup. It holds a status icon, the deliverer's
 * name and phone, an optional delivery photo and a text whose visibility can be toggled. All
 * content is set once in initViews from the OrderBean given to the constructor; only the click
 * handlers read the order again later. Tapping the call button passes the delivery mobile to a
 * CallListener, tapping the photo opens it in ShowImageActivity, and two other views dismiss the
 * popup.
 */
package app.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tormenia.app.modles.order.OrderBean;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.activitys.ShowImageActivity;
import com.tormenia.app.widgets.recordaudio.GifView;
import com.luck.picture.lib.R;

import java.util.ArrayList;

import app.util3.StringUtil;

public class OrderStatusPopup extends PopupWindow implements View.OnClickListener {
    public CJMLCommonActivity activity;
    public OrderBean order;
    public View contentView;
    public TextView deliveryText;
    public TextView detailText;
    public ImageView statusIcon;
    public ImageView deliveryImage;
    public ImageView callButton;
    public ImageView toggleButton;
    public CallListener listener;
    /**
     * Holds the action for the next toggle click rather than the current state: true means the
     * next click shows detailText.
     */
    public boolean detailVisible = true;
    public com.tormenia.app.widgets.recordaudio.GifView loadingView;

    public OrderStatusPopup(CJMLCommonActivity activity, OrderBean order) {
        this.activity = activity;
        this.order = order;
        initViews();

    }

    public final void initViews() {
        contentView = LayoutInflater.from(activity).inflate(2131493287, null);
        deliveryText = (TextView) contentView.findViewById(2131297579);
        detailText = (TextView) contentView.findViewById(2131297657);
        statusIcon = (ImageView) contentView.findViewById(2131296901);
        deliveryImage = (ImageView) contentView.findViewById(2131296927);
        callButton = (ImageView) contentView.findViewById(2131296852);
        toggleButton = (ImageView) contentView.findViewById(2131296900);
        // The toggle button is made visible only when getIsRedPacket() returns 1; otherwise it
        // keeps whatever visibility the layout gives it.
        if (order.getIsRedPacket()==1){
            toggleButton.setVisibility(View.VISIBLE);
        }
        loadingView=(GifView)contentView.findViewById(com.luck.picture.lib.R.id.loading);
        deliveryImage.setOnClickListener(this);
        callButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        // The status is turned into a String so the switch can match "1" to "4". Any other value
        // keeps the default icon and leaves both rows as laid out.
        String status = "" + order.getOrderStatus();
        final int deliveryOrder = order.getOrderType();
        String deliveryName = order.getDeliveryName();
        String deliveryPhone = order.getDeliveryMobile();
        deliveryName = StringUtil.isEmpty(deliveryName) ? "" : deliveryName;
        deliveryPhone = StringUtil.isEmpty(deliveryPhone) ? "" : deliveryPhone;
        // the status icon depends on the order status and on whether the order type is 2
        int iconId = 2131624002;
        switch (status) {
            case "1":
                // Statuses 1 and 2 hide the parents of the photo and of the delivery text, which
                // removes each whole row rather than just the view.
                iconId = deliveryOrder == 2 ? 2131624002 : 2131624006;
                ((View) deliveryImage.getParent()).setVisibility(View.GONE);
                ((View)deliveryText.getParent()).setVisibility(View.GONE);
                break;
            case "2":
                iconId = deliveryOrder == 2 ? 2131624004 : 2131624008;
                ((View) deliveryImage.getParent()).setVisibility(View.GONE);
                ((View)deliveryText.getParent()).setVisibility(View.GONE);
                break;
            case "3":
                iconId = deliveryOrder == 2 ? 2131624005 : 2131624009;
                // For statuses 3 and 4 both rows stay visible and the photo is loaded. The image
                // check further down can still hide the photo row when the image string is empty.
                if (activity != null)
                    activity.LoadImageView(order.getDeliveryImage(), deliveryImage, 0);
                break;
            case "4":
                iconId = deliveryOrder == 2 ? 2131624003 : 2131624007;
                if (activity != null)
                    activity.LoadImageView(order.getDeliveryImage(), deliveryImage, 0);
                break;
            default:
                break;

        }
        // This check can override the switch. The text row is hidden when both name and phone are
        // empty. Otherwise it shows name and phone joined by one space, so a name with no phone
        // ends in a trailing space.
        if (StringUtil.isEmpty(deliveryName) && StringUtil.isEmpty(deliveryPhone)) {
            ((View)deliveryText.getParent()).setVisibility(View.GONE);
        } else {
            deliveryText.setText(deliveryName + " " + deliveryPhone);
        }
        if (!StringUtil.isEmpty(deliveryPhone)) {
            // The call button appears only for a non-empty phone of exactly 11 characters. A 10-
            // or 12-character number leaves the button as the layout sets it.
            if (deliveryPhone.length() == 11) {
                callButton.setVisibility(View.VISIBLE);
            }
        }
        // An empty image hides the photo row even for status 3 or 4. A non-empty image makes the
        // view visible, but for status 1 or 2 its parent stays hidden from the switch above.
        if (StringUtil.isEmpty(order.getDeliveryImage())) {
            ((View) deliveryImage.getParent()).setVisibility(View.GONE);
        } else {
            deliveryImage.setVisibility(View.VISIBLE);
            if (activity != null)
                activity.LoadImageView(order.getDeliveryImage(), deliveryImage, 0);
        }
        statusIcon.setImageResource(iconId);
        contentView.findViewById(2131296858).setOnClickListener(this);
        contentView.findViewById(2131297747).setOnClickListener(this);
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        // "#00000000" has zero alpha, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296852:
                // The mobile is read again from the order, not from the displayed text, and is
                // passed on even when empty. With no listener set, the tap does nothing.
                String deliveryPhone = order.getDeliveryMobile();
                if (listener != null) {
                    listener.onPhoneCall(deliveryPhone);
                }
                break;
            case 2131296858:
            case 2131297529:
            case 2131297747:
                dismiss();
                break;
            case 2131296927:
                // Opens a one-item list at index 0. The empty check keeps the viewer from starting
                // with an empty path.
                if (!StringUtil.isEmpty(order.getDeliveryImage())) {
                    ArrayList<String> images=new ArrayList<>();
                    images.add(order.getDeliveryImage());
                    ShowImageActivity.startShowImage(activity,images,0);
                }
                break;
            case 2131296900:
                // Switches between VISIBLE and INVISIBLE, so the text keeps its space in the
                // layout while hidden.
                if (detailVisible) {
                    detailText.setVisibility(View.VISIBLE);
                } else {
                    detailText.setVisibility(View.INVISIBLE);
                }
                detailVisible = !detailVisible;
        }
    }

    public void setListener(CallListener listener) {
        this.listener = listener;
    }

    public void showAtBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface CallListener {
        void onPhoneCall(String phone);
    }
}
