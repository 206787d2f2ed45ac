/* Stand-in for TUIKit core's ITitleBarLayout: where a title bar text goes. */
package com.tencent.qcloud.tuicore.component.interfaces;

public interface ITitleBarLayout {
    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
