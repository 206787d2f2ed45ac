/*
 * An abstract callback with two empty methods, so a subclass overrides only the ones it needs.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.net.Uri;

public abstract class OnHasPageClickListener{
    public void onClickOneImage(Uri url){}
    public void onNoHasOneImage(){}
}
