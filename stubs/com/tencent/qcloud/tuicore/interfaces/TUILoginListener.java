/* Stand-in for TUIKit core's TUILoginListener: login-session events passed on by TUILogin. */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {
    /** The account was logged in elsewhere and this session ended. */
    public void onKickedOffline() {
    }
}
