/*
 * Owns a LockView, which it adds to a parent and which handles touch, drawing and the check
 * itself. A drag adds each node whose circle the finger enters. A release turns the node list into
 * a digit string and routes it to the callback, and a wrong pattern turns the drawing red. The
 * view's own run method restores the cleared state, either at the next touch or after
 * clearPatternDelayed posts it.
 */
package com.branomex.view.gesturepsw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern lock drawn by touch. Nodes are numbered 1 to 9 row by row, and a pattern is the
 * string of the nodes passed, e.g. "1235". In verify mode the pattern is compared with the saved
 * one; otherwise it is handed to the callback as entered.
 */
public class GestureLockController {
    private static final int COLOR_NORMAL = Color.parseColor("#cccccc");
    private static final int COLOR_SELECTED = Color.parseColor("#3f9cf5");
    private static final int COLOR_WRONG = Color.parseColor("#c70c1e");

    /**
     * Fixed at construction, so one controller checks against one saved password.
     */
    private final boolean verifyMode;
    private final String password;
    private final GestureCallback callback;
    private final LockView lockView;

    public GestureLockController(Context context, boolean verifyMode, String password,
                                 GestureCallback callback) {
        this.verifyMode = verifyMode;
        this.password = password;
        this.callback = callback;
        this.lockView = new LockView(context);
    }

    public void setParentView(ViewGroup parent) {
        parent.addView(lockView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Clears the drawn pattern after the delay; a new touch clears it at once. */
    public void clearPatternDelayed(long delay) {
        // Removing the pending clear first means repeated calls keep only the latest delay.
        lockView.removeCallbacks(lockView);
        lockView.postDelayed(lockView, delay);
    }

    final class LockView extends View implements Runnable {
        /**
         * Node indices 0 to 8 in the order passed; addNodeAt keeps each index at most once.
         */
        final List<Integer> path = new ArrayList<>();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Grid geometry comes from onSizeChanged, and touchX and touchY feed the trailing line.
         */
        float cell, left, top, touchX, touchY;
        boolean drawing, wrong;

        LockView(Context context) {
            super(context);
        }

        float centerX(int node) {
            // For example, node 5 has column 5 % 3 = 2, so x = left + 2.5 cells, and row 5 / 3 =
            // 1.
            return left + cell * (node % 3) + cell / 2;
        }

        float centerY(int node) {
            return top + cell * (node / 3) + cell / 2;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The square grid is centred in the view: a 600 x 900 view gives side 600, cell 200,
            // left 0 and top 150.
            int side = Math.min(w, h);
            cell = side / 3f;
            left = (w - side) / 2f;
            top = (h - side) / 2f;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            touchX = event.getX();
            touchY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Cancels any pending delayed clear and clears now, so a new pattern never
                    // starts on old nodes or in red.
                    removeCallbacks(this);
                    run();
                    drawing = true;
                    addNodeAt(touchX, touchY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (drawing) {
                        addNodeAt(touchX, touchY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (drawing) {
                        drawing = false;
                        finish();
                    }
                    break;
            }
            // Redraws on every event so the trailing line follows the finger.
            invalidate();
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        }

        void addNodeAt(float x, float y) {
            for (int i = 0; i < 9; i++) {
                // The hit radius of 0.3 cell matches the drawn ring. Only the current point is
                // tested and at most one node is added per event, so nodes a fast move skips over
                // are not added.
                if (!path.contains(i) && Math.hypot(x - centerX(i), y - centerY(i)) < cell * 0.3f) {
                    path.add(i);
                    return;
                }
            }
        }

        void finish() {
            // A touch that hit no node reports nothing to the callback.
            if (path.isEmpty()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int node : path) {
                // Stored indices are 0-based; adding 1 gives the 1 to 9 digits, and a single node
                // yields a one-digit pattern.
                sb.append(node + 1);
            }
            String pattern = sb.toString();
            // A correct pattern leaves the path drawn in the selected colour until it is cleared.
            if (!verifyMode) {
                callback.onPasswordChanged(pattern);
            } else if (pattern.equals(password)) {
                callback.onPasswordCorrect();
            } else {
                // Switches onDraw to the wrong colour until run clears the flag.
                wrong = true;
                callback.onPasswordWrong();
            }
        }

        @Override
        public void run() {
            // Serves both as the immediate reset on touch down and as the delayed clear posted by
            // clearPatternDelayed.
            path.clear();
            wrong = false;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int color = wrong ? COLOR_WRONG : COLOR_SELECTED;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(cell * 0.04f);
            paint.setColor(color);
            for (int i = 1; i < path.size(); i++) {
                canvas.drawLine(centerX(path.get(i - 1)), centerY(path.get(i - 1)),
                        centerX(path.get(i)), centerY(path.get(i)), paint);
            }
            // While the finger is down, a line runs from the last node to the touch point.
            if (drawing && !path.isEmpty()) {
                int last = path.get(path.size() - 1);
                canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
            }
            for (int i = 0; i < 9; i++) {
                boolean selected = path.contains(i);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(selected ? color : COLOR_NORMAL);
                // The ring radius equals the hit radius in addNodeAt; a selected node also gets a
                // filled dot of 0.1 cell.
                canvas.drawCircle(centerX(i), centerY(i), cell * 0.3f, paint);
                if (selected) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(i), centerY(i), cell * 0.1f, paint);
                }
            }
        }
    }
}
