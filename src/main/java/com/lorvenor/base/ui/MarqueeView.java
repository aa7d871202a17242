/*
 * Draws one line of text, either centered and still or at a moving x position while a coroutine
 * job runs. Constructor attributes set the text, speed, color and size. setText stores new text,
 * places it at the right edge, cancels any active job and launches a ScrollTask on the default
 * dispatcher. onDraw picks the moving or centered position by whether scrollJob is active.
 * resetIfOutOfView sends the position back to the right edge once the text has fully left on the
 * left side.
 */
package com.lorvenor.base.ui;

import functions.BoundCallback;

import com.lorvenor.R;

import async.Coroutines;

import marquee.RectInitializer;
import marquee.ScrollTask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class MarqueeView extends View {
    public String text;
    public int speed;
    public final long duration = 3L;
    public int textColor;
    public float textSize;
    /**
     * The x passed to drawText while a job is active; setText starts it at the view width, just
     * past the right edge.
     */
    public float scrollX;
    public Job scrollJob;

    // 延迟初始化属性
    public final Lazy textPaintLazy = LazyKt.lazy(new BoundCallback(1, this));
    /**
     * The paint and the rect are created on first use. getTextHeight and getTextWidth both write
     * into this one Rect, so each call overwrites the other's bounds.
     */
    public final Lazy rectLazy = LazyKt.lazy(RectInitializer.INSTANCE);

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        text = "";
        speed = 1;
        textColor = Color.BLACK;
        textSize = 16.0f;

        // Defaults are set first so that a missing attribute keeps them. The array is recycled only
        // after every read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        String string = a.getString(R.styleable.MarqueeView_text);
        text = string != null ? string : "";
        speed = a.getInt(R.styleable.MarqueeView_speed, speed);
        textColor = a.getColor(R.styleable.MarqueeView_textColor, textColor);
        textSize = a.getDimension(R.styleable.MarqueeView_textSize, textSize);
        a.recycle();
    }

    // 文本完全移出左侧后，从右侧重新开始滚动
    public static final void resetIfOutOfView(MarqueeView view) {
        // Example: with text 120 px wide, the reset happens once scrollX drops below -120, when
        // the whole text is out on the left; scrollX then becomes the view width.
        if (view.scrollX < -view.getTextWidth()) {
            view.scrollX = view.getWidth();
        }
    }

    private final TextPaint getPaint() {
        return (TextPaint) textPaintLazy.getValue();
    }

    private final Rect getRect() {
        return (Rect) rectLazy.getValue();
    }

    private final int getTextHeight() {
        // 当文本为空字符串时返回0，否则返回文本框的高度
        if (text.isEmpty()) {
            return 0;
        } else {
            // The bounds are measured again on every call, so a changed text or paint size is
            // picked up at the next draw.
            getPaint().getTextBounds(text, 0, text.length(), getRect());
            return getRect().height();
        }
    }

    private final int getTextWidth() {
        // 当文本为空字符串时返回0，否则返回文本框的宽度
        if (text.isEmpty()) {
            return 0;
        } else {
            getPaint().getTextBounds(text, 0, text.length(), getRect());
            return getRect().width();
        }
    }

    /**
     * 滚动方法，使用协程给每个独立的文本赋予独立的协程
     */
    public final void setText(String value) {
        // Empty text is ignored entirely: the old text and any running job stay as they were.
        if (value.length() == 0) {
            return;
        }

        text = value;
        // Before layout getWidth() is 0, so text set that early starts at the left edge instead of
        // off-screen.
        scrollX = getWidth();

        Job job = scrollJob;
        // Only an active job is cancelled; a finished one is simply replaced by the newly launched
        // job.
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
        // 为传入的每个文本创建一个独立的协程
        scrollJob = Coroutines.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, new ScrollTask(this, null), 3);
    }

    // The scrolling runs in its own background scope, so it stops here, with the view's screen.
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Job job = scrollJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        Job job = scrollJob;
        // Both branches place the baseline at half the view height plus half the text height,
        // using integer division. Example: a height of 100 and a text height of 21 give 50 + 10 =
        // 60.
        if (job != null && job.isActive()) {
            // 绘制移动的文本
            canvas.drawText(text, scrollX, getHeight() / 2f + (getTextHeight() / 2), getPaint());
        } else {
            // 计算初始文本位置，令文本在该文本框内居中显示
            int textWidth = getTextWidth();
            // Centers the text horizontally. Example: a 300 px view and 120 px of text give textX
            // = 90.
            float textX = (getWidth() - textWidth) / 2.0F;

            // 绘制静止的文本
            canvas.drawText(text, textX, getHeight() / 2f + (getTextHeight() / 2), getPaint());
        }
    }
}
