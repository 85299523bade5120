/*
 * Draws a battery: a filled cap in the top tenth, an outlined body below it, and a fill rising
 * from the bottom in proportion to the level, with "level%" written on top. setLevel clamps the
 * value and triggers a redraw. Stroke width and text size scale with screen density.
 */
package com.Dranovel.Cleaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.Dranovel.Cleaner.R;

/** A battery shape filled to the level, with the percentage. */
public class PinChargerView extends View {
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0; setLevel keeps it within 0..100.
     */
    private int level;

    public PinChargerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        // The outline is 4 dp wide at any screen density.
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
        outlinePaint.setColor(ContextCompat.getColor(context, R.color.colorText));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 20);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
    }

    /** Sets the battery level, clamped to 0..100. */
    public void setLevel(int level) {
        // 120 becomes 100 and -5 becomes 0.
        this.level = Math.max(0, Math.min(100, level));
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The cap is the top tenth of the height, drawn filled between 35% and 65% of the width.
        float cap = h / 10;
        canvas.drawRect(w * 0.35f, 0, w * 0.65f, cap, fillPaint);
        canvas.drawRect(0, cap, w, h, outlinePaint);
        // The fill top is at cap + (h - cap) * (100 - level) / 100. With h = 200, cap = 20 and
        // level 75, that is 20 + 180 * 25 / 100 = 65, so the fill runs from 65 to 200.
        canvas.drawRect(0, cap + (h - cap) * (100 - level) / 100, w, h, fillPaint);
        // The text is centred horizontally by Align.CENTER. Its baseline, not its middle, sits at
        // the body's vertical centre.
        canvas.drawText(level + "%", w / 2, (h + cap) / 2, textPaint);
    }
}
