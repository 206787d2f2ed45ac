/*
 * Receives the keyboard animation's start, its end and its height in pixels above the system bars.
 */
package com.tencent.qcloud.tuicore.util.key.listener;

public interface KeyboardListener {
    public void onKeyBoardHeightChange(int Height);

    public void onKeyBoardAnimStart();

    public void onKeyBoardAnimEnd();

}
