/*
 * Draws a count badge: a red filled circle in the top-right corner of the drawable's bounds, with
 * the count in bold white text centred in it. setCount turns the number into the string that draw
 * reads. It stores an empty string for zero or negative values, so draw returns without painting.
 * It then calls invalidateSelf so the host redraws.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * The cart count, drawn in a filled circle at the top right of the cart icon. A count of 0 draws
 * nothing.
 */
public class BadgeDrawable extends Drawable {

    Paint circlePaint;
    Paint textPaint;
    String count = "";

    public BadgeDrawable(Context context) {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 10 scaled pixels, so the text follows the user's font-size setting as well
        // as the screen density.
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        if (count.equals("")) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a third of the larger side, so the circle's diameter is two thirds of it:
        // for 48 by 48 bounds the radius is 16, and the centre sits 16 in from the right and top
        // edges.
        float radius = Math.max(bounds.width(), bounds.height()) / 3f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        // centred vertically on the circle
        canvas.drawText(count, centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public void setCount(int count) {
        this.count = count > 0 ? String.valueOf(count) : "";
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
