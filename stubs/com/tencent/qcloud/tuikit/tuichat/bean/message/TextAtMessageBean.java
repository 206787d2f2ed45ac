/*
 * Stand-in for TUIKit TUIChat's TextAtMessageBean: a group text message that mentions members; it
 * is shown like a text message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TextAtMessageBean extends TextMessageBean {
}
