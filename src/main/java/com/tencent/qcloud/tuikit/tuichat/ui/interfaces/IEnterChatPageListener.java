/*
 * A single-method callback whose implementers react to enterChatPage, which takes no arguments and
 * returns nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

public interface IEnterChatPageListener {
    void enterChatPage();
}
