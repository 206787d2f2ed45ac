/*
 * A ViewPager whose touch interception can be narrowed with the scrollble flag. While the flag is
 * true, interception is left entirely to ViewPager. While it is false, a move that has travelled
 * further horizontally than vertically since the down event is not intercepted, so it stays with
 * the child. Every other event still goes through ViewPager's own check.
 */
package android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

@SuppressLint("ClickableViewAccessibility")
public class ScrollbleViewPager extends ViewPager {
  private boolean scrollble = true;
  private float mLastMotionX;
  private float mLastMotionY;

  public ScrollbleViewPager(Context paramContext) {
    super(paramContext);
  }

  public ScrollbleViewPager(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }

  public boolean isScrollble() {
    return this.scrollble;
  }

  public void setScrollble(boolean paramBoolean) {
    this.scrollble = paramBoolean;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean bool;
    if (!this.scrollble) {
      float f1 = ev.getX();
      float f2 = ev.getY();
      switch (ev.getAction()) {
        default:
          bool = super.onInterceptTouchEvent(ev);
          break;
        case 0:
          // The down position is the reference point for every later move in the gesture.
          this.mLastMotionX = f1;
          this.mLastMotionY = f2;
          bool = super.onInterceptTouchEvent(ev);
          break;
        case 1:
          bool = super.onInterceptTouchEvent(ev);
          break;
        case 2:
          f1 -= this.mLastMotionX;
          // Compares total travel from the down point. dx 30 with dy 10 is not intercepted; dx 5
          // with dy 20 is left for ViewPager to decide.
          if (Math.abs(f1) > Math.abs(f2 - this.mLastMotionY))
            bool = false;
          else
            bool = super.onInterceptTouchEvent(ev);
      }
    } else {
      bool = super.onInterceptTouchEvent(ev);
    }
    return bool;
  }
}
