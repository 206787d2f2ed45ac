/*
 * QR scanner for joining a group: the ZXing scanner screen (activity_zxing) whose decoded text is
 * handed back to the caller like ZXingActivity (extra ZXingActivity.QR_CODE, result code
 * ZXingActivity.BACK_CODE). Listed among the scan screens ActivityNavigator closes.
 */
package com.tormenia.app.ui.activitys.vin;

import com.tormenia.app.ui.activitys.main.ZXingActivity;

public class ScanGroupActivity extends ZXingActivity {
}
