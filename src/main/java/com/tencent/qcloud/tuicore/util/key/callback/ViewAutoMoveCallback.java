/*
 * Keyboard animation callback that moves one view along with the keyboard by setting its
 * translation on each animation frame. onPrepare marks a keyboard animation as running. onProgress
 * shifts the view by the keyboard insets left after subtracting the system bars, and onEnd clears
 * the mark.
 */
package com.tencent.qcloud.tuicore.util.key.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.tencent.qcloud.tuicore.util.key.UiType;

import java.util.List;

public class ViewAutoMoveCallback extends WindowInsetsAnimationCompat.Callback {


    /**
     * 键盘动画进行中，延迟处理窗口插图
     */
    private boolean deferredInsets = false;
    private final View view;


    public ViewAutoMoveCallback(int persistentTypeMask, View view) {
        super(persistentTypeMask);

        this.view = view;
    }




    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        if (deferredInsets && (animation.getTypeMask() & UiType.KEYBOARY) != 0) {
            // The translation is not reset here, so the view keeps the offset from the last frame.
            deferredInsets = false;
        }
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & UiType.KEYBOARY) != 0) {
            deferredInsets = true;
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {

        // 仅在键盘动画进行中处理
        if (deferredInsets && view!=null) {
            // 获取键盘和系统的底部栏检查
            Insets keyboardInsets = insets.getInsets(UiType.KEYBOARY);
            Insets systemInsets = insets.getInsets(UiType.ALL_BARS);

            // 从键盘检查中减去系统栏，以获得真实距离，并据此平移视图
            Insets diff = Insets.subtract(keyboardInsets, systemInsets);
            diff = Insets.max(diff, Insets.NONE);

            view.setTranslationX(diff.left - diff.right);
            // Negative Y moves the view up: a bottom difference of 780 gives a translation of
            // -780, lifting the view by the part of the keyboard above the bars.
            view.setTranslationY(diff.top - diff.bottom);

        }

        // 当我们完成时，返回我们得到的所有信息
        return insets;

    }

}
