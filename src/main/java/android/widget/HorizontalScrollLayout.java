/*
 * A paged horizontal container. It lays children side by side and scrolls in steps of its own
 * width. A drag scrolls with the finger, staying inside the first and last page. On release, a
 * fling faster than 600 px/s moves one page; anything slower snaps to the nearest page. When
 * autoPlayTask runs on the Timer thread, it sends message 1 to the Handler, which advances or
 * wraps the page. scrollToPage starts the Scroller animation, which computeScroll advances each
 * frame, then updates currentPage and notifies pageListener.
 */
package android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ClickableViewAccessibility", "HandlerLeak"})
public class HorizontalScrollLayout extends ViewGroup {
    // The no-argument Handler binds to the looper of the thread that creates the view, so
    // timer-driven page changes run there rather than on the Timer thread.
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message paramMessage) {
            // At or past the last page it wraps to page 0; otherwise it advances one page. With 3
            // children, page 2 goes to 0 and page 1 goes to 2.
            if (paramMessage.what == 1) {
                if (HorizontalScrollLayout.getCurrentPage(HorizontalScrollLayout.this) >= HorizontalScrollLayout.this
                        .getChildCount() - 1)
                    scrollToPage(0);
                else if (HorizontalScrollLayout.getCurrentPage(HorizontalScrollLayout.this) < HorizontalScrollLayout.this
                        .getChildCount() - 1)
                    scrollToPage(HorizontalScrollLayout.getCurrentPage(HorizontalScrollLayout.this) + 1);
                else
                    snapToNearestPage();
            }
        }
    };
    public final Timer timer = new Timer();
    public OnPageChangeListener2 pageListener;
    public long autoPlayInterval = 3500L;
    public boolean autoPlay = true;
    // Read only by initScroller during construction, so changing it later does not move
    // currentPage.
    public int initialPage = 0;
    // Set when a page animation starts, not when it ends. onMeasure reads it to restore the scroll
    // position.
    public int currentPage;
    // When autoPlay is false, the task cancels the whole Timer. A cancelled Timer accepts no
    // further tasks, so auto-play cannot be resumed on this instance.
    public final TimerTask autoPlayTask = new TimerTask() {
        @Override
        public void run() {
            if (HorizontalScrollLayout.isAutoPlay(HorizontalScrollLayout.this))
                HorizontalScrollLayout.getMessageHandler(HorizontalScrollLayout.this).sendEmptyMessage(1);
            else
                HorizontalScrollLayout.getTimer(HorizontalScrollLayout.this).cancel();
        }
    };
    public Scroller scroller;
    public float lastMotionX;
    // Obtained on the first down event, then recycled and cleared on up.
    public VelocityTracker velocityTracker;

    public interface OnPageChangeListener2 {
        void onPageChanged(HorizontalScrollLayout paramHorizontalScrollLayout, int paramInt);
    }

    public HorizontalScrollLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initScroller(paramContext);
    }

    public HorizontalScrollLayout(Context paramContext, AttributeSet paramAttributeSet, int defStyle) {
        super(paramContext, paramAttributeSet, defStyle);
        initScroller(paramContext);
    }

    // These static accessors let the anonymous Handler and TimerTask read the outer instance's
    // fields.
    public static int getCurrentPage(HorizontalScrollLayout paramHorizontalScrollLayout) {
        return paramHorizontalScrollLayout.currentPage;
    }

    public static boolean isAutoPlay(HorizontalScrollLayout paramHorizontalScrollLayout) {
        return paramHorizontalScrollLayout.autoPlay;
    }

    public static Handler getMessageHandler(HorizontalScrollLayout paramHorizontalScrollLayout) {
        return paramHorizontalScrollLayout.messageHandler;
    }

    public static Timer getTimer(HorizontalScrollLayout paramHorizontalScrollLayout) {
        return paramHorizontalScrollLayout.timer;
    }

    // A positive delta scrolls toward later pages. Scrolling is refused only when pushing past an
    // edge. With 3 children of width 100 at scrollX 200, delta 10 fails because 200 < 200 is false
    // and 10 <= 0 is false.
    public final boolean canScroll(float paramFloat) {
        boolean bool = false;
        if ((getScrollX() > 0) || (paramFloat >= 0.0F))
            if ((getScrollX() < (getChildCount() - 1) * getWidth())
                    || (paramFloat <= 0.0F))
                bool = true;
        return bool;
    }

    @Override
    public void computeScroll() {
        // Called while drawing. While the Scroller is still running, it applies the current offset
        // and requests another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public final void initScroller(Context paramContext) {
        currentPage = initialPage;
        scroller = new Scroller(paramContext);
    }

    public void snapToNearestPage() {
        // Rounds to the nearest page boundary. With width 100, scrollX 149 gives (149+50)/100 = 1
        // and scrollX 150 gives 2. A width of 0 makes the division throw.
        int i = (getScrollX() + getWidth() / 2) / getWidth();
        scrollToPage(i);
    }

    public void scrollToPage(int pageToScrollTo) {
        // Clamps to a valid index. With 3 children, -1 becomes 0 and 5 becomes 2. With no children
        // the result is 0.
        pageToScrollTo = Math.max(0, Math.min(pageToScrollTo, getChildCount() - 1));
        // When the view already sits exactly on the target page, nothing happens and the listener
        // is not called.
        if (getScrollX() != getWidth() * pageToScrollTo) {
            int delta = pageToScrollTo * getWidth() - getScrollX();
            // The duration is half the distance in milliseconds, so 300 px takes 150 ms. Any move
            // to page 0 uses a fixed 50 ms.
            int duration = Math.abs(delta) / 2;
            if (pageToScrollTo == 0) {
                duration = 50;
            }
            scroller.startScroll(getScrollX(), 0, delta, 0, duration);
            // The page index and the listener call change as the animation starts, before the view
            // reaches the page.
            currentPage = pageToScrollTo;
            invalidate();
            if (pageListener != null)
                pageListener.onPageChanged(this, currentPage);
        }
    }

    @Override
    public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3,
                            int paramInt4) {
        // Children are placed only when the layout changed. Each one goes left to right at its
        // measured size, starting from the top.
        if (paramBoolean) {
            int i = getChildCount();
            int j = 0;
            for (int k = 0; k < i; k++) {
                View localView = getChildAt(k);
                // Children that are GONE (8) are skipped and take no horizontal space.
                if (localView.getVisibility() != 8) {
                    int m = j + localView.getMeasuredWidth();
                    localView.layout(j, 0, m, localView.getMeasuredHeight());
                    j = m;
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int i = getChildCount();
        for (int j = 0; j < i; j++) {
            View localView = getChildAt(j);
            // Every child gets the parent's own specs, so with an exact width spec each page is as
            // wide as the layout.
            localView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Re-applies the offset of currentPage so a resize keeps the same page in view. Width 400
        // on page 2 gives scrollX 800.
        scrollTo(measuredWidth * currentPage, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        float f2;
        // The raw action is compared with 0 (down), 2 (move) and 1 (up). Multi-touch actions fall
        // to the default case.
        int n = paramMotionEvent.getAction();
        float f1 = paramMotionEvent.getX();
        switch (n) {
            default:
                break;
            case 0:
                // The down event is added only when a new tracker is created.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(paramMotionEvent);
                }
                // A touch stops any running page animation, so the drag continues from the current
                // position.
                if (!scroller.isFinished())
                    scroller.abortAnimation();
                lastMotionX = f1;
                break;
            case 2:
                // The delta is the movement since the last accepted event, truncated to whole
                // pixels. A finger moving left gives a positive delta. lastMotionX updates only
                // when the scroll is allowed.
                f2 = (int) (lastMotionX - f1);
                if (canScroll(f2)) {
                    if (velocityTracker != null)
                        velocityTracker.addMovement(paramMotionEvent);
                    lastMotionX = f1;
                    scrollBy((int) f2, 0);
                }
                break;
            case 1:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(paramMotionEvent);
                    // Velocity is measured in pixels per second. A positive value means the finger
                    // moved right.
                    velocityTracker.computeCurrentVelocity(1000);
                    f2 = (int) velocityTracker.getXVelocity();
                } else {
                    f2 = 0.0F;
                }
                // At 800 px/s on page 1 the view goes to page 0. At -700 px/s it moves one page
                // forward when one exists. At 300 px/s it snaps to the nearest page.
                if ((f2 > 600.0F) && (currentPage > 0))
                    scrollToPage(currentPage - 1);
                else if ((f2 < -600.0F) && (currentPage < getChildCount() - 1))
                    scrollToPage(currentPage + 1);
                else
                    snapToNearestPage();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
        }
        // Every event is consumed, including ones ignored by the switch.
        return true;
    }
}
