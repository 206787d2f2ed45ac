/*
 * Routes the follow-up fragment's two buttons. Cancel closes the fragment and reports
 * disagreement. Sure reopens the agreement dialog through showProtocolDialog and then closes the
 * fragment.
 */
package com.tormenia.app.dialog;

public class ProtocolFragmentCallback implements ProtocolDialogFragment.DialogClickListener {

    public final ProtocolDialogClickListener outerInstance;
    public final ProtocolDialogFragment fragment;

    public ProtocolFragmentCallback(ProtocolDialogClickListener outerInstance, ProtocolDialogFragment fragment) {
        this.outerInstance = outerInstance;
        this.fragment = fragment;
    }

    @Override
    public void onCancelClick() {
        fragment.dismissAllowingStateLoss();
        outerInstance.callback.onDisagree();
    }

    @Override
    public void onSureClick() {
        // The agreed flag was not saved on the cancel path, so unless a session token is now set,
        // the agreement dialog appears again.
        PrivacyProtocolHelper.showProtocolDialog(outerInstance.activity, outerInstance.callback);
        fragment.dismissAllowingStateLoss();
    }
}
