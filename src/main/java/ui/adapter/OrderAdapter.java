/*
 * Binds order beans to list rows. It fills shop, status, time, vehicle, count and price text,
 * loads an optional logo through the hosting CommonActivity, and shows or hides the delivery,
 * confirm, unread, reminder and red packet marks from the order fields. Button clicks are not
 * handled here; each is sent as a Message tagged with a what code and carrying the order, to the
 * listener returned by getHandlerListener. A tap elsewhere on the row opens the order URL in
 * WebViewActivity. Rows are recycled through a view holder stored in the view tag.
 */
package ui.adapter;

import android.activity.CommonActivity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.modles.order.InvoiceBean;
import com.tormenia.app.modles.order.OrderBean;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import java.util.List;

import app.util3.StringUtil;
import app.util3.TimeFormatUtils;

import base.BaseListAdapter;

public class OrderAdapter extends BaseListAdapter<OrderBean> {
    public OrderAdapter(List<?> list2) {
        super(list2);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup inflater) {
        final OrderViewHolder holder;
        // Only a fresh row is inflated and searched for its views; recycled rows reuse the holder
        // from the tag. Because of that, every field below must be set on each bind to clear the
        // previous order's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(inflater.getContext()).inflate(2131492958, null);
            holder = new OrderViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_createtime);
            holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shopname);
            holder.autoInfoText = (TextView) convertView.findViewById(R.id.tv_autoinfo);
            holder.vinText = (TextView) convertView.findViewById(R.id.tv_vin);
            holder.wareCountText = (TextView) convertView.findViewById(R.id.tv_warecount);
            holder.payAmountText = (TextView) convertView.findViewById(R.id.tv_payamount);
            holder.reminderLayout = (LinearLayout) convertView.findViewById(R.id.layout_reminder);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.bottom_layout);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_orderstatus);
            holder.headerView = convertView.findViewById(R.id.rela_top);
            holder.autoLogoView = (ImageView) convertView.findViewById(R.id.iv_autologo);
            holder.unreadDot = (ImageView) convertView.findViewById(R.id.iv_unread_point);
            holder.detailButton = (TextView) convertView.findViewById(R.id.tv_info_detail);
            holder.reminderButton = (TextView) convertView.findViewById(R.id.tv_reminder);
            holder.confirmButton = (TextView) convertView.findViewById(R.id.tv_confirmorder);
            holder.deliveryImageView = (ImageView) convertView.findViewById(R.id.iv_exp);
            holder.redPacketIcon = (ImageView) convertView.findViewById(R.id.iv_hongbao);
            holder.orderCard = convertView.findViewById(R.id.order_card);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        final OrderBean order = getItem(position);
        // A null item leaves the row untouched, including any handlers from its previous bind.
        if (order != null) {
            holder.statusText.setText(order.getOrderStatusName());
            holder.shopNameText.setText(order.getShopName());
            // Creation time is taken as seconds; multiplying by 1000L turns it into milliseconds
            // in long arithmetic, so 90 becomes 90000, before formatting.
            holder.dateText.setText(TimeFormatUtils.formatDateMillis((order.getCreateTime() * 1000L), "yyyy.MM.dd HH:mm"));
            holder.vinText.setText(order.getVinCode());
            holder.autoInfoText.setText(order.getAutoInfo());
            holder.payAmountText.setText("参考价: " + order.getPayaAmount());
            // The count is placed inside a fixed phrase, so a count of 3 gives 共3件商品.
            holder.wareCountText.setText("共" + order.getWareCount() + "件商品");

            try {
                String logoUrl = order.getAutoLogo();
                // Only a non-empty value starting with "http" is loaded remotely. Anything else,
                // or any exception such as the context not being a CommonActivity, falls back to
                // the fixed image 2131624001.
                if (logoUrl != null && logoUrl.length() > 0 && logoUrl.startsWith("http")) {
                    ((CommonActivity) inflater.getContext()).LoadImageView(logoUrl, holder.autoLogoView,
                            2131624001, getImageLoadingListener(), 0);
                } else {
                    holder.autoLogoView.setImageResource(2131624001);
                }
            } catch (Exception ex) {
                holder.autoLogoView.setImageResource(2131624001);
            }

            // Vehicle text and VIN collapse with GONE when empty, so rows without them lose that
            // space.
            boolean hasAutoInfo = !StringUtil.isEmpty(order.getAutoInfo());
            boolean hasVin = !StringUtil.isEmpty(order.getVinCode());
            holder.autoInfoText.setVisibility(hasAutoInfo ? View.VISIBLE : View.GONE);
            holder.vinText.setVisibility(hasVin ? View.VISIBLE : View.GONE);

            try {
                // The delivery mark follows only the first invoice and shows when that invoice's
                // delivery image is non-empty. A null or empty list, or an exception from the
                // cast, hides it.
                if (order.getInvoice() != null && order.getInvoice().size() > 0
                        && ((InvoiceBean) order.getInvoice().get(0)).getDeliveryImage() != null
                        && ((InvoiceBean) order.getInvoice().get(0)).getDeliveryImage().length() > 0) {
                    holder.deliveryImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.deliveryImageView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                holder.deliveryImageView.setVisibility(View.GONE);
            }

            // Only orderStatus 3 shows the confirm button; every other value hides it.
            if (order.getOrderStatus() == 3) {
                holder.confirmButton.setVisibility(View.VISIBLE);
            } else {
                holder.confirmButton.setVisibility(View.GONE);
            }

            // An unread order, with isRead 0, gets the dot and a fake-bold status. Both are reset
            // for read orders so that recycled rows don't keep them.
            if (order.getIsRead() == 0) {
                holder.unreadDot.setVisibility(View.VISIBLE);
                holder.statusText.getPaint().setFakeBoldText(true);
            } else {
                holder.unreadDot.setVisibility(View.GONE);
                holder.statusText.getPaint().setFakeBoldText(false);
            }

            // reminderShow 1 makes the reminder button clickable with its own background and sends
            // what 4613. The value 2 and every other value get the other background and a null
            // listener, which removes any handler left from a previous bind.
            final int reminderShow = order.getReminderShow();
            holder.reminderButton.setText(order.getReminderName());
            if (1 == reminderShow) {
                holder.reminderButton.setBackgroundResource(2131230841);
                holder.reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getHandlerListener() != null) {
                            Message message = new Message();
                            message.what = 4613;
                            message.obj = order;
                            getHandlerListener().onHandlerData(message);
                        }
                    }
                });
            } else if (2 == reminderShow) {
                holder.reminderButton.setBackgroundResource(2131230840);
                holder.reminderButton.setOnClickListener(null);
            } else {
                holder.reminderButton.setBackgroundResource(2131230840);
                holder.reminderButton.setOnClickListener(null);
            }

            // Any isRedPacket value other than 0 shows the icon.
            if (order.getIsRedPacket() == 0) {
                holder.redPacketIcon.setVisibility(View.GONE);
            } else {
                holder.redPacketIcon.setVisibility(View.VISIBLE);
            }

            // Each handler captures this bind's order, so a click acts on the order currently
            // shown. A handler does nothing while getHandlerListener returns null.
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHandlerListener() != null) {
                        Message message = new Message();
                        message.what = 4614;
                        message.obj = order;
                        getHandlerListener().onHandlerData(message);
                    }
                }
            });
            holder.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHandlerListener() != null) {
                        Message message = new Message();
                        message.what = 4615;
                        message.obj = order;
                        getHandlerListener().onHandlerData(message);
                    }
                }
            });
            // Before sending what 4616, the order card sets orderType 2 on the order itself and
            // passes the row position in arg1. The compact adapter instead sends 4616 from its
            // action button with type 1.
            holder.orderCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHandlerListener() != null) {
                        Message message = new Message();
                        message.what = 4616;
                        order.setOrderType(2);
                        message.obj = order;
                        message.arg1 = position;
                        getHandlerListener().onHandlerData(message);
                    }
                }
            });
            // The whole row opens the order URL. Taps on child views that have their own
            // listeners, such as the order card, go to those listeners instead.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWebViewActivity(v.getContext(), order.getUrl());
                }
            });
        }

        return convertView;
    }

    public class OrderViewHolder {
        public TextView dateText;
        public TextView shopNameText;
        public TextView statusText;
        public TextView autoInfoText;
        public TextView vinText;
        public TextView wareCountText;
        public LinearLayout reminderLayout;
        public LinearLayout actionLayout;
        public TextView payAmountText;
        public View headerView;
        public ImageView autoLogoView;
        public ImageView unreadDot;
        public TextView detailButton;
        public TextView reminderButton;
        public TextView confirmButton;
        public ImageView deliveryImageView;
        public View orderCard;
        public ImageView redPacketIcon;
    }
}
