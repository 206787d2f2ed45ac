/*
 * A View that animates a voice level in one of two modes chosen by an XML attribute. Mode 1 draws
 * a row of bars that scrolls sideways and grows with the volume; any other mode draws a flat
 * center line plus a sine wave under a parabolic envelope. onDraw paints a frame and then asks for
 * the next, so once drawn the view keeps animating. setVolume raises targetHeight and sets rising;
 * frame updates grow currentHeight toward that target and then let it fall back to a floor of 10
 * pixels.
 */
package com.tormenia.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tormenia.app.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceLineView extends View {
    /**
     * Values for mode; the mode equal to waveStyle selects drawBars in onDraw.
     */
    public final int lineStyle = 0;
    public final int waveStyle = 1;

    /**
     * 线条颜色
     */
    public int lineColor = Color.BLACK;
    /**
     * 线条粗细
     */
    public float lineWidth = 4;
    /**
     * Created only outside bar mode, by initAttributes, so drawWave depends on line mode.
     */
    public List<Path> wavePaths;
    /**
     * 最大音量
     */
    public float maxVolume = 100;
    /**
     * 起始相位
     */
    public float phase = 0;
    /**
     * 画笔
     */
    public Paint linePaint;
    public Paint wavePaint;
    public boolean rising = false;
    public float amplitude = 1;
    /**
     * Envelope height in pixels; frame updates never let it fall below 10.
     */
    public float currentHeight = 10;
    public int mode;
    /**
     * 这个数值影响曲线的精细程度，越小，曲线越精细
     */
    public int step = 1;
    public float targetHeight = 1;
    /**
     * Horizontal scroll of the bar row in pixels, grown by 6 per bar frame.
     */
    public long offset = 50;
    public long lastTime = 0;
    /**
     * 下个频率波形生成的间隔时间
     */
    public int frameInterval = 90;
    /**
     * 矩形宽度
     */
    public float barWidth = 25;
    /**
     * 矩形间隔
     */
    public float barGap = 5;
    /**
     * 矩形的高度
     */
    public float barHeight = 4;
    public int barColor = Color.RED;
    public int volumeBars = 4;
    public List<Rect> barRects;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 画平直中线
     *
     * @param canvas 画布
     */
    public final void drawLine(Canvas canvas) {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setAntiAlias(true);
        }
        canvas.save();
        // A band lineWidth thick centered on the view; with a height of 100 and width 4 it spans y
        // 48 to 52.
        canvas.drawRect(0, getHeight() / 2 - lineWidth / 2, getWidth(), getHeight() / 2 + lineWidth / 2, linePaint);
        canvas.restore();
    }

    /**
     * 初始化多个Path,计算与相位和最大音量
     *
     * @param canvas 画布
     */
    public final void drawWave(Canvas canvas) {
        // The phase and height change at most once per frameInterval, so frames in between redraw
        // the same wave.
        updateAmplitude();
        if (wavePaint == null) {
            wavePaint = new Paint();
            wavePaint.setAntiAlias(true);
            wavePaint.setStyle(Paint.Style.STROKE);
            wavePaint.setStrokeWidth(2);
            int[] colors = {0xFFFFF1DA, 0xFFF0A993, 0xFFF0A993, 0xFFD53533,
                    0xFFD53533, 0xFFFFF1DA, 0xFFFFD285, 0xFFF0A993, 0xFFD53533, 0xFFFFF1DA};
            float[] positions = new float[10];
            positions[0] = 0;
            positions[1] = (float) 0.5;
            positions[2] = (float) 1.5;
            positions[3] = 2;
            positions[4] = (float) 2.5;
            positions[4] = (float) 3.5;
            positions[4] = 4;
            positions[4] = (float) 4.5;
            positions[4] = 5;
            positions[4] = (float) 5.5;
            // The gradient is sized to the view at the first draw and not rebuilt on later size
            // changes.
            LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(),
                    getHeight(), colors, positions, Shader.TileMode.MIRROR);
            wavePaint.setShader(linearGradient);
        }

        canvas.save();
        int startY = getHeight() / 2;
        // Each path restarts at the right edge on the vertical center.
        for (int i = 0; i < wavePaths.size(); i++) {
            wavePaths.get(i).reset();
            wavePaths.get(i).moveTo(getWidth(), getHeight() / 2);
        }
        // Walks from the right edge to the left in steps of step pixels, so a larger step gives a
        // coarser curve.
        for (float i = getWidth() - 1; i >= 0f; i = i - step) {
            // Envelope 4h(x/w)(1-x/w): zero at both edges and h in the middle. For w=200 and h=10,
            // x=100 gives 10 and x=50 gives 7.5.
            amplitude = currentHeight * 4 * i / getWidth() - currentHeight * 4 * i
                    * i / getWidth() / getWidth();
            for (int nIndex = 1; nIndex <= wavePaths.size(); nIndex++) {
                // The sine repeats every 60 pixels. Each path is shifted by 1.22^n, and
                // subtracting phase moves the wave as phase grows.
                float y = amplitude * (float) Math.sin((i - Math.pow(1.22, nIndex)) * Math.PI / 30 - phase);
                // Scales y by (2n-15)/N; with 25 paths, path 25 gets 1.4y and path 1 gets -0.52y.
                wavePaths.get(nIndex - 1).lineTo(i,
                        nIndex * 2 * y / wavePaths.size()
                                - y * 15 / wavePaths.size() + startY);
            }
        }
        // Only the last path gets full alpha; the rest have alpha 0 and are skipped, so a single
        // wave is visible.
        for (int i = 0; i < wavePaths.size(); i++) {
            if (i != wavePaths.size() - 1) {
                wavePaint.setAlpha(0);
            } else {
                wavePaint.setAlpha(255);
            }
            if (wavePaint.getAlpha() > 0) {
                canvas.drawPath(wavePaths.get(i), wavePaint);
            }
        }
        canvas.restore();
    }

    /**
     * offset grows by 6 each frame, so the remainder offset % space falls below 6 once per space
     * pixels and a bar is added. With width 25 and gap 5 (space 30) and offset starting at 50, the
     * first bar comes at offset 62.
     */
    public final void drawBars(Canvas canvas) {
        float realHeight;
        float realBarHeight;
        if (wavePaint == null) {
            wavePaint = new Paint();
            wavePaint.setColor(barColor);
            wavePaint.setAntiAlias(true);
            wavePaint.setStyle(Paint.Style.STROKE);
            wavePaint.setStrokeWidth(2);
        }
        if (barRects == null) {
            barRects = new LinkedList<>();
        }
        int space = (int) (barGap + barWidth);
        if (offset % space < 6) {
            // In screen terms, after the translate below, the new bar starts just left of the
            // view, from -(barWidth+10) plus the remainder to -10 plus the remainder. Each later
            // frame shifts it 6 pixels to the right.
            realHeight = (-barWidth - 10 - offset + offset % space);
            // The bar is barHeight tall, plus currentHeight unless currentHeight sits at its floor
            // of 10.
            realBarHeight = getHeight() / 2 - barHeight / 2 - (currentHeight == 10 ? 0 : currentHeight / 2);
            int left = (int) (realHeight);
            int top = (int) realBarHeight;
            int right = (int) (-0 - 10 - offset + offset % space);
            int bottom = (int) (getHeight() / 2 + barHeight / 2 + (currentHeight == 10 ? 0 : currentHeight / 2));
            Rect barRect = new Rect(left, top, right, bottom);
            // Enough bars to fill the width plus two. For a width of 300 and space 30 this is 12,
            // and the list never grows past 13.
            float maxSize = getWidth() / (barGap + barWidth) + 2;
            if (barRects.size() > maxSize) {
                barRects.remove(0);
            }
            barRects.add(barRect);
        }
        canvas.translate(offset, 0);
        for (int index = barRects.size() - 1; index >= 0; index--) {
            canvas.drawRect(barRects.get(index), wavePaint);
        }
        updateBarAmplitude();
    }

    public final void initAttributes(Context context, AttributeSet set) {
        TypedArray array = context.obtainStyledAttributes(set, R.styleable.voiceView);
        mode = array.getInt(9, lineStyle);
        barColor = array.getColor(10, Color.BLACK);
        maxVolume = array.getFloat(2, 100);
        volumeBars = array.getInt(8, 4);
        // Bar sizes are read only in mode 1; line settings and the 25 paths only in other modes.
        if (mode == waveStyle) {
            barWidth = array.getDimension(7, 25);
            barGap = array.getDimension(6, 5);
            barHeight = array.getDimension(5, 4);
        } else {
            lineColor = array.getColor(3, Color.BLACK);
            lineWidth = array.getDimension(4, 4);
            frameInterval = array.getInt(1, 90);
            step = array.getInt(0, 1);
            wavePaths = new ArrayList<>();
            for (int i = 0; i < 25; i++) {
                wavePaths.add(new Path());
            }
        }
        array.recycle();
    }

    /**
     * Each accepted update moves phase on by 1.5 radians. While rising and below the target,
     * height grows by a thirtieth of the view height (integer division, so 0 on views under 30
     * pixels tall); otherwise it falls by that step, by half of it when small, and stops at 10.
     */
    public final void updateAmplitude() {
        if (lastTime == 0) {
            lastTime = System.currentTimeMillis();
            phase += 1.5;
        } else if (System.currentTimeMillis() - lastTime > frameInterval) {
            lastTime = System.currentTimeMillis();
            phase += 1.5;
        } else {
            return;
        }
        if (currentHeight < targetHeight && rising) {
            currentHeight += getHeight() / 30;
        } else {
            rising = false;
            if (currentHeight <= 10) {
                currentHeight = 10;
            } else if (currentHeight < (getHeight() / 30)) {
                currentHeight -= (getHeight() / 60);
            } else {
                currentHeight -= (getHeight() / 30);
            }
        }
    }

    /**
     * Same height rule as updateAmplitude but with no time check, so it runs on every bar frame
     * and also moves the row.
     */
    public final void updateBarAmplitude() {
        offset += 6;
        if (currentHeight < targetHeight && rising) {
            currentHeight += getHeight() / 30;
        } else {
            rising = false;
            if (currentHeight <= 10) {
                currentHeight = 10;
            } else if (currentHeight < (getHeight() / 30)) {
                currentHeight -= (getHeight() / 60);
            } else {
                currentHeight -= (getHeight() / 30);
            }
        }
    }

    public void scheduleRedraw() {
        if (mode == 1) {
            // Bar mode redraws after 30 ms; line mode invalidates at once and relies on the
            // frameInterval check in updateAmplitude to pace the wave.
            postInvalidateDelayed(30);
        } else {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mode == 1) {
            drawBars(canvas);
        } else {
            drawLine(canvas);
            drawWave(canvas);
        }
        scheduleRedraw();
    }

    public void setVolume(int volume) {
        // Only volumes above maxVolume*volumeBars/25 count; quieter ones leave the current fall
        // under way. With maxVolume 100 and 4 bars the threshold is 16, and a volume of 50 on a
        // 300-pixel view sets the target to 75.
        if (volume > maxVolume * volumeBars / 25.0f) {
            rising = true;
            targetHeight = getHeight() * volume / 2 / maxVolume;
        }
    }
}
