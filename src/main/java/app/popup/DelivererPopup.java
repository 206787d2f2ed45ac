/*
 * Shows a full-screen, focusable popup that lists deliverers in a ListView and passes the
 * adapter's row-click and call events on to an outside listener. The constructor builds and wires
 * everything through initViews, so the deliverer list must be set before that call. The popup
 * registers itself as the adapter's listener and forwards an event only when setListener has
 * supplied a target. A click on either of the two wired views just dismisses it.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tormenia.app.modles.dialog.ShopdelivererMoudle;

import java.util.List;

import ui.adapter.DelivererAdapter;

public class DelivererPopup extends PopupWindow implements DelivererAdapter.DelivererActionListener, View.OnClickListener {

    public Activity activity;
    public List<ShopdelivererMoudle.DelivererBean> deliverers;
    public DelivererAdapter adapter;
    public DelivererAdapter.DelivererActionListener listener;

    public DelivererPopup(Activity activity, List<ShopdelivererMoudle.DelivererBean> deliverers) {
        super(activity);
        this.activity = activity;
        this.deliverers = deliverers;
        initViews();
    }

    @Override
    public void onDelivererClick(int position) {
        // Events that arrive before setListener, or after it was given null, are dropped silently.
        if (listener != null) {
            listener.onDelivererClick(position);
        }
    }

    @Override
    public void onDelivererCall(int position, DelivererAdapter adapter) {
        // The adapter it was handed is passed on unchanged, so the receiver acts on the same
        // adapter instance.
        if (listener != null) {
            listener.onDelivererCall(position, adapter);
        }
    }

    public final void initViews() {
        View view = LayoutInflater.from(activity).inflate(2131493282, null);
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        // Color 0 is fully transparent, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        ListView listView = (ListView) view.findViewById(2131296546);
        listView.setDivider(new ColorDrawable(Color.parseColor("#EDF2F7")));
        listView.setDividerHeight(1);
        // The adapter is built from the list given to the constructor. The popup then subscribes
        // itself to it, which makes it the single bridge between adapter events and the outside
        // listener.
        adapter = new DelivererAdapter(deliverers);
        listView.setAdapter(adapter);
        adapter.setListener(this);
        view.findViewById(2131297747).setOnClickListener(this);
        view.findViewById(2131296863).setOnClickListener(this);

    }

    public void setListener(DelivererAdapter.DelivererActionListener listener) {
        this.listener = listener;
    }

    public void showAtBottom(View view) {
        // Anchors to the bottom centre of the window that holds the given view, with no x or y
        // offset.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
