/* Stand-in for the Umeng one-key verify SDK's UMAbstractPnsViewDelegate: set-up of a custom view on the authorisation page. */
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
