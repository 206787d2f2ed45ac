/*
 * Keyboard animation callback that reports the keyboard's height on each frame to a
 * KeyboardListener while holding back other inset changes. onPrepare flags a keyboard animation
 * and signals its start. onProgress reports the keyboard height above the system bars. onEnd
 * clears the flag, signals the end and re-dispatches the last insets recorded by
 * onApplyWindowInsets. The flag and the stored view and insets are state shared by these calls.
 */
package com.tencent.qcloud.tuicore.util.key.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.tencent.qcloud.tuicore.util.key.UiType;
import com.tencent.qcloud.tuicore.util.key.listener.KeyboardListener;

import java.util.List;

public class RootViewDeferringInsetsCallback extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    /**
     * 键盘动画进行中，延迟处理窗口插图
     */
    private boolean deferredInsets = false;
    private final KeyboardListener keyboardListener;
    private View view;
    private WindowInsetsCompat lastWindowInsets;


    public RootViewDeferringInsetsCallback(int persistentTypeMask, KeyboardListener keyboardListener) {
        // The value becomes the superclass's dispatch mode, not an inset type.
        super(persistentTypeMask);
        this.keyboardListener = keyboardListener;
    }


    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, @NonNull WindowInsetsCompat insets) {
        // 我们会在后面需要时记住最近的窗口检查
        view = v;
        lastWindowInsets = insets;
        // Returning CONSUMED stops these insets from reaching child views; they are replayed only
        // in onEnd.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // Both checks are needed: an end event for a non-keyboard animation, or one arriving
        // without a prepared keyboard animation, does nothing.
        if (deferredInsets && (animation.getTypeMask() & UiType.KEYBOARY) != 0) {
            deferredInsets = false;
            keyboardListener.onKeyBoardAnimEnd();

            // 如果动画已经过去，我们可以选择重新安装当前的系统检查
            if (lastWindowInsets != null) {
                // view is set together with lastWindowInsets, so it is non-null here.
                ViewCompat.dispatchApplyWindowInsets(view, lastWindowInsets);
            }
        }
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & UiType.KEYBOARY) != 0) {
            deferredInsets = true;
            keyboardListener.onKeyBoardAnimStart();
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {

        // 仅在键盘动画进行中处理
        if (deferredInsets) {
            // 获取键盘和系统的底部栏检查
            Insets keyboardInsets = insets.getInsets(UiType.KEYBOARY);
            Insets systemInsets = insets.getInsets(UiType.ALL_BARS);

            // 从键盘检查中减去系统栏，以获得真实距离
            Insets diff = Insets.subtract(keyboardInsets, systemInsets);
            // Clamping removes negatives. With the keyboard hidden, bottom 0 minus bars 120 would
            // give -120, so 0 is reported; with keyboard 900 and bars 120, 780 is reported.
            diff = Insets.max(diff, Insets.NONE);
            keyboardListener.onKeyBoardHeightChange(diff.bottom);

        }

        // 当我们完成时，返回我们得到的所有信息
        return insets;

    }
}
