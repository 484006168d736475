/*
 * Draws a 3x3 grid of rings sized to fit the view and fills those whose digit appears in the
 * current path string. Only which nodes were used is shown, not their order or the lines between
 * them.
 */
package com.branomex.view.gesturepsw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview of a pattern string from GestureLockController ("" shows none).
 */
public class GesturePatternHintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public GesturePatternHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2);
    }

    public void setPath(String path) {
        // Null is stored as empty, so onDraw never sees null.
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        // Centres the square grid: a 300 x 200 view gives cell 66.7, left 50 and top 0.
        float left = (getWidth() - cell * 3) / 2;
        float top = (getHeight() - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            // The digit for node i is '1' + i, matching GestureLockController's numbering; other
            // characters are ignored.
            boolean selected = path.indexOf((char) ('1' + i)) >= 0;
            paint.setStyle(selected ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            paint.setColor(Color.parseColor(selected ? "#3f9cf5" : "#cccccc"));
            canvas.drawCircle(left + cell * (i % 3) + cell / 2, top + cell * (i / 3) + cell / 2,
                    cell * 0.3f, paint);
        }
    }
}
