/*
 * Binds order beans to a compact row with address, user name, mobile, time, count and price. It
 * shows the reminder text, delivery mark, action button and unread mark from the order fields.
 * Clicks on the detail, action and call controls go out as Message objects carrying the order to
 * getHandlerListener. A tap elsewhere on the row opens the order URL in WebViewActivity. Row views
 * are reused through a holder in the view tag.
 */
package ui.adapter;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.modles.order.OrderBean;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;

import java.util.List;

import app.util3.StringUtil;
import app.util3.TimeFormatUtils;

import base.BaseListAdapter;

/**
 * 订单数据适配器
 */
public class CompactOrderAdapter extends BaseListAdapter<OrderBean> {
	public CompactOrderAdapter(List<?> list2) {
		super(list2);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup inflater) {
		final CompactOrderViewHolder holder;
		// Views are looked up only when a row is first inflated; the callButton field holds the
		// view found at order_card.
		if (convertView == null) {
			convertView = LayoutInflater.from(inflater.getContext()).inflate(2131492959, null);
			holder = new CompactOrderViewHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_createtime);
			holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
			holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shopname);
			holder.mobileText = (TextView) convertView.findViewById(R.id.tv_mobile);
			holder.userNameText = (TextView) convertView.findViewById(R.id.tv_username);
			holder.wareCountText = (TextView) convertView.findViewById(R.id.tv_warecount);
			holder.payAmountText = (TextView) convertView.findViewById(R.id.tv_payamount);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_orderstatus);
			holder.unreadDot = (ImageView) convertView.findViewById(R.id.iv_unread_point);
			holder.detailButton = (ImageView) convertView.findViewById(R.id.iv_info_detail);
			holder.reminderText = (TextView) convertView.findViewById(R.id.tv_reminder_simple);
			holder.actionButton = (TextView) convertView.findViewById(R.id.tv_confirmorder_simple);
			holder.callButton = convertView.findViewById(R.id.order_card);
			holder.deliveryImageView = (ImageView) convertView.findViewById(R.id.iv_exp);
			convertView.setTag(holder);
		} else {
			holder = (CompactOrderViewHolder) convertView.getTag();
		}

		final OrderBean order = getItem(position);
		// A null item returns the row unchanged, keeping whatever a previous bind set.
		if (order != null) {
			holder.statusText.setText(order.getOrderStatusName());
			holder.addressText.setText(order.getAddress());
			// Creation time is read as seconds and scaled by 1000L to milliseconds, so 5 becomes
			// 5000, before formatting.
			holder.dateText.setText(TimeFormatUtils.formatDateMillis((order.getCreateTime() * 1000L), "yyyy.MM.dd HH:mm"));
			holder.userNameText.setText(order.getUserName());
			holder.shopNameText.setText(order.getShopName());
			holder.payAmountText.setText("参考价: " + order.getPayaAmount());
			holder.wareCountText.setText("共" + order.getWareCount() + "件商品");
			holder.mobileText.setText(order.getMobile());

			int orderStatus = order.getOrderStatus();
			// Reminder text is shown only when non-empty and collapses with GONE otherwise. The
			// delivery mark below reads the order's own delivery image rather than an invoice's.
			if (!StringUtil.isEmpty(order.getReminderContent())) {
				holder.reminderText.setText(order.getReminderContent());
				holder.reminderText.setVisibility(View.VISIBLE);
			} else {
				holder.reminderText.setVisibility(View.GONE);
			}

			if (!StringUtil.isEmpty(order.getDeliveryImage())) {
				holder.deliveryImageView.setVisibility(View.VISIBLE);
			} else {
				holder.deliveryImageView.setVisibility(View.GONE);
			}
			// Only orderStatus 2 shows the action button here.
			if (orderStatus == 2) {
				holder.actionButton.setVisibility(View.VISIBLE);
			} else {
				holder.actionButton.setVisibility(View.GONE);
			}

			// isRead 0 marks the order unread with a dot and a fake-bold status. Both are cleared
			// otherwise because the row may be recycled.
			if (order.getIsRead() == 0) {
				holder.unreadDot.setVisibility(View.VISIBLE);
				holder.statusText.getPaint().setFakeBoldText(true);
			} else {
				holder.unreadDot.setVisibility(View.GONE);
				holder.statusText.getPaint().setFakeBoldText(false);
			}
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
			// The action and call controls both set orderType 1 on the order and pass the row
			// position in arg1, but they send different what codes, 4616 and 4615. Detail sends
			// 4614 without a position.
			holder.actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getHandlerListener() != null) {
						Message message = new Message();
						message.what = 4616;
						order.setOrderType(1);
						message.obj = order;
						message.arg1 = position;
						getHandlerListener().onHandlerData(message);
					}
				}
			});
			holder.callButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getHandlerListener() != null) {
						Message message = new Message();
						message.what = 4615;
						order.setOrderType(1);
						message.obj = order;
						message.arg1 = position;
						getHandlerListener().onHandlerData(message);
					}
				}
			});
			// Taps not taken by a child listener open the order URL.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WebViewActivity.startWebViewActivity(v.getContext(), order.getUrl());
				}
			});
		}
		return convertView;
	}

	public class CompactOrderViewHolder {
		public TextView dateText;
		public TextView shopNameText;
		public TextView statusText;
		public TextView addressText;
		public ImageView unreadDot;
		public ImageView detailButton;
		public TextView actionButton;
		public View callButton;
		public TextView reminderText;
		public TextView userNameText;
		public TextView mobileText;
		public ImageView deliveryImageView;
		public TextView wareCountText;
		public TextView payAmountText;
	}
}
