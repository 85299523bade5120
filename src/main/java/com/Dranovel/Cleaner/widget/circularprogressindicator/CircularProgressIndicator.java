/*
 * Draws a full grey ring, then an arc from twelve o'clock sweeping clockwise in proportion to
 * progress, with "progress%" centred inside. setProgress clamps the value and triggers a redraw.
 * All sizes scale with screen density.
 */
package com.Dranovel.Cleaner.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.Dranovel.Cleaner.R;

/** A ring filled to a percentage, with the percentage written in the middle. */
public class CircularProgressIndicator extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single rectangle reused on every draw, so onDraw allocates no new rectangle.
     */
    private final RectF bounds = new RectF();
    private int progress;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDisplayMetrics().density * 8;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.colorTrack));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 18);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
    }

    /** Sets the filled part, clamped to 0..100. */
    public void setProgress(int percent) {
        // 150 becomes 100 and -3 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke straddles its path, so insetting by the whole stroke width keeps the ring
        // inside the view bounds.
        float inset = trackPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The track is always a full 360-degree circle.
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // -90 degrees is twelve o'clock. Progress 75 sweeps 360 * 75 / 100 = 270 degrees, computed
        // in float because of 360f.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, progressPaint);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline so the text is vertically centred.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
