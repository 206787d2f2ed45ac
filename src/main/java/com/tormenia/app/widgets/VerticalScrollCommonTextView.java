/*
 * A RelativeLayout that cycles through a list of ScrollCommonInfo titles using two stacked
 * TextViews: on each step the current title slides out while the next slides in. setDataSource or
 * setHtmlDataSource installs the list and shows the first item. showNext then advances
 * currentIndex with wraparound and slides both views by the height stored in onMeasure.
 * ScrollHandler repeats showNext every sleepTime milliseconds while running is true, holding the
 * view only weakly. A tap on either TextView goes to OnTextClickListener with the item stored in
 * that view's tag.
 */
package com.tormenia.app.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.tormenia.app.R;
import com.tormenia.app.modles.main.ScrollCommonInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class VerticalScrollCommonTextView extends RelativeLayout implements View.OnClickListener {

    public TextView primaryView;
    public TextView secondaryView;

    public List<ScrollCommonInfo> items;

    /**
     * Milliseconds between steps; animDuration is the length of each slide in milliseconds.
     */
    public int sleepTime = 3000;
    public int currentIndex;
    public int animDuration = 1000;
    /**
     * 0 brings new text in from below and sends old text upward; 1 reverses the direction.
     */
    public int scrollOrientation = 0;
    /**
     * Slide distance in pixels, refreshed on every measure pass; while it is 0 the animations move
     * nothing.
     */
    public int measuredHeight;
    public int textColor;
    public int textSize;
    public int highlightColor;

    public boolean singleLine;
    public boolean running;

    public OnTextClickListener listener;
    public int gravity;
    public Handler scrollHandler;

    /**
     * The attributes are read before initViews because createTextViews copies highlightColor,
     * textSize, singleLine and gravity into the new TextViews. The 12sp default is converted to
     * pixels because the size is later applied as COMPLEX_UNIT_PX.
     */
    public VerticalScrollCommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView);
        sleepTime = ta.getInt(3, 3000);
        animDuration = ta.getInt(0, 1000);
        scrollOrientation = ta.getInt(1, 0);
        textSize = ta.getDimensionPixelSize(6,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textColor = ta.getColor(4, Color.BLACK);
        highlightColor = ta.getColor(5, 2131099802);
        singleLine = ta.getBoolean(2, true);
        gravity = ta.getInt(7, Gravity.CENTER);
        ta.recycle();
        initViews(context);
    }

    /**
     * Static, with only a WeakReference to the view, so delayed messages waiting in the queue do
     * not keep the view and its Context alive.
     */
    public static class ScrollHandler extends Handler {
        public WeakReference<VerticalScrollCommonTextView> viewRef;

        public ScrollHandler(VerticalScrollCommonTextView view) {
            this.viewRef = new WeakReference<VerticalScrollCommonTextView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message 0 advances one item and schedules the next, forming a chain. A message
            // that arrives after running turns false, or after the view is collected, ends the
            // chain without rescheduling.
            if (msg.what == 0) {
                VerticalScrollCommonTextView view = viewRef.get();
                if (view != null && viewRef.get().running) {
                    advanceItem(view);
                    // sleepTime is read again at every step, so setSleepTime takes effect from the
                    // next step.
                    sendEmptyMessageDelayed(0, getSleepTime(viewRef.get()));
                }
            }
        }
    }

    /**
     * A list with fewer than two items stays still. With 3 items and currentIndex 2, the primary
     * view shows item 2, the index wraps to 0, and the secondary view shows item 0.
     */
    public final void showNext() {
        if (items == null || items.size() < 2) return;
        ScrollCommonInfo item1 = items.get(currentIndex);
        // A null title leaves that view's previous text and tag in place.
        String firstStr = item1.title;
        //第一条数据展示
        if (null != firstStr) {
            primaryView.setText(firstStr);
            // Titles equal to this fixed string get textColor; every other title gets
            // highlightColor.
            if(TextUtils.equals("智豆规则",firstStr)){
                primaryView.setTextColor(textColor);
            }else{
                primaryView.setTextColor(highlightColor);
            }
            //重新赋值给TAG
            primaryView.setTag(item1);
        }
        //切换索引
        currentIndex = (currentIndex == items.size() - 1) ? 0 : currentIndex + 1;
        //获取下一条数据
        ScrollCommonInfo item2 = items.get(currentIndex);
        String secondStr = item2.title;
        // Brings back the secondary view that showFirstHtmlItem hid.
        if (secondaryView.getVisibility() == GONE) {
            secondaryView.setVisibility(VISIBLE);
        }
        //第二条数据展示
        if (null != secondStr) {
            secondaryView.setText(secondStr);
            if(TextUtils.equals("智豆规则",secondStr)){
                secondaryView.setTextColor(textColor);
            }else{
                secondaryView.setTextColor(highlightColor);
            }
            //重新赋值给TAG
            secondaryView.setTag(item2);
        }
        // Both animations start together with the same duration, so the outgoing and incoming
        // views move in step.
        animatePrimaryView();
        animateSecondView();
    }

    public final void initViews(Context context) {
        createTextViews(context);
        // MATCH_PARENT width and WRAP_CONTENT height, centered. These params replace those set in
        // createTextViews, and both views share them, so they overlap exactly.
        LayoutParams params = new LayoutParams(-1, -2);
        params.addRule(CENTER_IN_PARENT);
        addView(primaryView, params);
        addView(secondaryView, params);
        scrollHandler = new ScrollHandler(this);
    }

    public final void createTextViews(Context context) {
        primaryView = new TextView(context);
        primaryView.setTextColor(highlightColor);//通过TEXTVIEW 控制字体显示颜色。
        primaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        primaryView.setSingleLine(singleLine);
        primaryView.setGravity(gravity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        primaryView.setLayoutParams(params);
        secondaryView = new TextView(context);
        secondaryView.setTextColor(highlightColor);//通过TEXTVIEW 控制字体显示颜色。
        secondaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        secondaryView.setSingleLine(singleLine);
        secondaryView.setGravity(gravity);
        secondaryView.setLayoutParams(params);
        //单行显示时，末尾省略；
        if (singleLine) {
            primaryView.setEllipsize(TextUtils.TruncateAt.END);
            secondaryView.setEllipsize(TextUtils.TruncateAt.END);
        }
        // 给主显示的TEXTVIEW设置监听
        primaryView.setOnClickListener(this);
        secondaryView.setOnClickListener(this);
    }

    /**
     * 默认显示第一条数据
     */
    public final void showFirstItem() {
        // Only the text and tag are set, so the primary view keeps its last color (highlightColor
        // at first), and the secondary view's visibility is left unchanged.
        if (items == null || items.size() == 0) return;
        // 拿到数据源的第一条数据；
        ScrollCommonInfo firstItem = items.get(0);
        String firstStr = firstItem.title;
        if (null != firstStr) {
            primaryView.setText(firstStr);
            //重新赋值给TAG
            primaryView.setTag(firstItem);
        }
    }

    /**
     * 默认显示第一条富文本数据
     */
    public final void showFirstHtmlItem() {
        // The title is parsed as HTML. titleColor goes through Color.parseColor, which throws
        // IllegalArgumentException for an unrecognised color string; an empty value falls back to
        // black. The secondary view is then hidden until showNext shows it again.
        if (items == null || items.size() == 0) return;
        // 拿到数据源的第一条数据；
        ScrollCommonInfo firstItem = items.get(0);
        String firstStr = firstItem.title;
        if (null != firstStr) {
            primaryView.setText(Html.fromHtml(firstStr));
            //重新赋值给TAG
            primaryView.setTag(firstItem);
            if(!TextUtils.isEmpty(firstItem.titleColor)){
                primaryView.setTextColor(Color.parseColor(firstItem.titleColor));
            }else{
                primaryView.setTextColor(Color.parseColor("#000000"));
            }
        }
        secondaryView.setVisibility(GONE);
    }

    public final void animateSecondView() {
        int startPosition = measuredHeight;
        // For a height of 60, orientation 0 moves the view from 60 up to 0, and any other value
        // moves it from -60 down to 0.
        if (scrollOrientation == 0) {
            startPosition *= 1;
        } else {
            startPosition *= -1;
        }
        ObjectAnimator mAnimator2 = ObjectAnimator.ofFloat(secondaryView, "translationY", startPosition, 0);
        mAnimator2.setDuration(animDuration).start();
    }

    public final void animatePrimaryView() {
        int endPosition = measuredHeight;
        // Orientation 0 ends at minus the height (upward); 1 and any other value end at plus the
        // height.
        if (scrollOrientation == 0) {
            endPosition *= -1;
        } else if (scrollOrientation == 1) {
            endPosition *= 1;
        }

        final ObjectAnimator mAnimator1 = ObjectAnimator.ofFloat(primaryView, "translationY", 0, endPosition);
        mAnimator1.setDuration(animDuration).start();
    }


    //滚动文本监听事件
    public interface OnTextClickListener {
        void onItemClick(View view, ScrollCommonInfo item);
    }

    /**
     * 文本点击事件监听回调
     */
    public void onClick(View view) {
        // The tag is set only when a title was non-null, so the listener can receive a null item.
        if (view == primaryView) {
            if (listener != null) listener.onItemClick(primaryView, (ScrollCommonInfo) primaryView.getTag());
        } else if (view == secondaryView) {
            if (listener != null) listener.onItemClick(secondaryView, (ScrollCommonInfo) secondaryView.getTag());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
    }

    public static void advanceItem(VerticalScrollCommonTextView view) {
        view.showNext();
    }

    public static int getSleepTime(VerticalScrollCommonTextView view) {
        return view.sleepTime;
    }

    //当前滚动的item索引
    public int getCurrentItemIndex() {
        return currentIndex;
    }

    /**
     * Resets to the first item but does not touch running or the handler, so any scrolling already
     * scheduled keeps going.
     */
    public void setDataSource(List<ScrollCommonInfo> items) {
        this.items = items;
        currentIndex = 0;
        showFirstItem();
    }

    public void setHtmlDataSource(List<ScrollCommonInfo> items){
        this.items = items;
        currentIndex = 0;
        showFirstHtmlItem();
    }

    /**
     * 动画时间
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    /**
     * 0 bottom to top
     * 1 top to bottom
     */
    public void setScrollOrientation(@IntRange(from = 0, to = 1) int orientation) {
        this.scrollOrientation = orientation;
    }

    /**
     * 数据切换时间
     */
    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    /**
     * 设置文本点击监听
     */
    public void setTextOnLester(OnTextClickListener listener) {
        this.listener = listener;
    }
}
