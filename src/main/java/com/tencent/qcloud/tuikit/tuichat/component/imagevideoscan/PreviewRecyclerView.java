/*
 * A RecyclerView that stops intercepting touches while a second finger is down, so a child view
 * keeps multi-finger gestures instead of the list scrolling. The lock flag is set on
 * ACTION_POINTER_DOWN and cleared on ACTION_UP. This happens both in dispatchTouchEvent and in
 * onInterceptTouchEvent, and while the flag is set, interception is refused.
 */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PreviewRecyclerView extends RecyclerView {
    /**
     * Set when any extra pointer goes down and cleared only when the last pointer lifts with
     * ACTION_UP.
     */
    private boolean isLock = false;

    public PreviewRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                isLock = true;
                break;
            case MotionEvent.ACTION_UP:
                isLock = false;
                break;
            default:
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                isLock = true;
                break;
            case MotionEvent.ACTION_UP:
                isLock = false;
                break;
            default:
        }
        // Returning false leaves the whole gesture with the child under the fingers.
        if(isLock){
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

}
