/*
 * Builds, shows and returns an AlertDialog with up to two buttons, whose positive and negative
 * roles depend on the positiveOnLeft flag.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public final class DialogHelper {

	/**
	 * When true, the right-hand text and listener become the positive button and the left ones the
	 * negative; when false, the roles swap.
	 */
	public static boolean positiveOnLeft = true;

	/**
	 * 创建弹框
	 *
	 * @param activity          调用对话框的activity
	 * @param title             标题
	 * @param msg               提示信息
	 * @param leftBtn           左边按钮文本
	 * @param leftBtnListener   左边按钮监听器
	 * @param rightBtn          右边按钮文本
	 * @param rightBtnListener  右边按钮监听器
	 */
	public static Dialog createDialog(Context activity, String title, String msg, String leftBtn, DialogInterface.OnClickListener leftBtnListener, String rightBtn, DialogInterface.OnClickListener rightBtnListener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		if (positiveOnLeft) {
			// A null or empty button text leaves that button out.
			if (!TextUtils.isEmpty(rightBtn))
				builder.setPositiveButton(rightBtn, rightBtnListener);
			if (!TextUtils.isEmpty(leftBtn))
				builder.setNegativeButton(leftBtn, leftBtnListener);
		} else {
			if (!TextUtils.isEmpty(leftBtn))
				builder.setPositiveButton(leftBtn, leftBtnListener);
			if (!TextUtils.isEmpty(rightBtn))
				builder.setNegativeButton(rightBtn, rightBtnListener);
		}

		builder.setTitle(title);
		builder.setMessage(msg);
		Dialog alertDialog = builder.create();
		// Outside touches do not dismiss the dialog; key events go to DialogKeyListener.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setOnKeyListener(new DialogKeyListener());
		// A failure in show is swallowed, and the unshown dialog is still returned.
		try {
			alertDialog.show();
			return alertDialog;
		}
		catch(Throwable t) {

		}
		return alertDialog;
	}

}
