/*
 * Handles the cancel button of the agreement dialog. It closes that dialog and shows
 * ProtocolDialogFragment, handing it a ProtocolFragmentCallback that holds this listener, so the
 * fragment's buttons can reach the same activity and callback.
 */
package com.tormenia.app.dialog;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ProtocolDialogClickListener implements View.OnClickListener {
    /**
     * Public so that ProtocolFragmentCallback can reach the activity and callback through this
     * object.
     */
    public final AlertDialog dialog;
    public final AppCompatActivity activity;
    public final PrivacyProtocolHelper.ProtocolCallback callback;

    public ProtocolDialogClickListener(AlertDialog dialog, AppCompatActivity activity, PrivacyProtocolHelper.ProtocolCallback callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

        ProtocolDialogFragment fragment = new ProtocolDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "protocolDialogFragment");

        fragment.setDownLoadClickListener(new ProtocolFragmentCallback(this,fragment));
    }
}
