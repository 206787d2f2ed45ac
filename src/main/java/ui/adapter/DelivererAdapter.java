/*
 * Binds deliverer beans to rows showing a name, a mobile number and a call control, reusing row
 * views through a holder kept in the view tag. Row and call clicks go, with the row position, to
 * one optional listener; call clicks also pass the adapter.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.modles.dialog.ShopdelivererMoudle;

import java.util.List;

import base.BaseListAdapter;

/**
 * 送货员列表适配器
 */
public class DelivererAdapter extends BaseListAdapter<ShopdelivererMoudle.DelivererBean> {
    public DelivererActionListener listener;

    /**
     * Read on every bind: false makes the call control INVISIBLE, which keeps its space rather
     * than collapsing it. A change reaches rows only when they are bound again.
     */
    public boolean showCallButton = true;

    public interface DelivererActionListener {
        void onDelivererClick(int position);

        void onDelivererCall(int position, DelivererAdapter adapter);
    }

    public DelivererAdapter(List<?> list) {
        super(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup inflater) {
        final DelivererViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(inflater.getContext()).inflate(2131493101, null);
            holder = new DelivererViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.deliverer_name);
            holder.mobileText = (TextView) convertView.findViewById(R.id.deliverer_phone);
            holder.callButton = (TextView) convertView.findViewById(R.id.iv_call);
            convertView.setTag(holder);
        } else {
            holder = (DelivererViewHolder) convertView.getTag();
        }

        ShopdelivererMoudle.DelivererBean item = getItem(position);
        // A null item returns the row unchanged, so a recycled row keeps the previous text and
        // handlers.
        if (item != null) {
            holder.nameText.setText(item.getDelivererName());
            holder.mobileText.setText(item.getDelivererMobile());

            // 根据配置控制“电话”按钮显示/隐藏
            holder.callButton.setVisibility(showCallButton ? View.VISIBLE : View.INVISIBLE);

            // Handlers are rebound each time because a recycled row would otherwise report the
            // position it was first bound for. The listener field is read at click time, so
            // setListener also reaches rows already shown.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelivererClick(position);
                    }
                }
            });
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelivererCall(position, DelivererAdapter.this);
                    }
                }
            });
        }

        return convertView;
    }

    public void setListener(DelivererActionListener listener) {
        this.listener = listener;
    }

    public void setShowCallButton(boolean showCallButton) {
        this.showCallButton = showCallButton;
    }

    public class DelivererViewHolder {
        public TextView nameText;
        public TextView mobileText;
        public TextView callButton;
    }

}
