package com.yalantis.ucrop.d;

import android.view.MotionEvent;

public class i {
    /**
     * Sentinel for "no pointer tracked"; MOVE events are ignored while either index holds it.
     */
    private static final int a = -1;
    // previous positions of the second (b, c) and the first (d, e) pointer
    private float b, c, d, e;
    private boolean i; //  first touch on event, ignore first angle changes
    private float h;    //  in degrees

    private int f;
    private int g;

    private a_2 j;

    public interface a_2 {
        boolean a(i detector);
    }

    public static class b implements a_2 {
        @Override
        public boolean a(i detector) {
            return false;
        }
    }

    public i(a_2 listener) {
        this.j = listener;

        f = a;
        g = a;
    }

    public float a() {
        return h;
    }

    /**
     * Always returns true, so the caller keeps receiving the whole gesture.
     */
    public boolean a(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                d = event.getX();
                e = event.getY();
                f = event.findPointerIndex(event.getPointerId(0));
                h = 0f;
                i = true;
                break;

            // The next MOVE reports 0 and only then records both pointers, so the coordinates
            // stored here never enter an angle.
            case MotionEvent.ACTION_POINTER_DOWN:
                b = event.getX();
                c = event.getY();
                g = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                h = 0f;
                i = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Also skips when index g no longer fits the pointers in this event.
                if (f == a || g == a || event.getPointerCount() <= g) {
                    break;
                }

                float firstCurrX = event.getX(f);
                float firstCurrY = event.getY(f);

                float secondCurrX = event.getX(g);
                float secondCurrY = event.getY(g);

                if (i) {
                    h = 0f;
                    i = false;
                } else {
                    h = a(b, c, d, e,
                            secondCurrX, secondCurrY, firstCurrX, firstCurrY);
                }

                if (j != null) {
                    // Runs on every tracked MOVE, including the first one, which reports 0.
                    j.a(this);
                }

                // Saved after the callback so the next MOVE measures from these positions.
                b = secondCurrX;
                c = secondCurrY;

                d = firstCurrX;
                e = firstCurrY;

                break;
            case MotionEvent.ACTION_POINTER_UP:
                g = a;
                break;

            case MotionEvent.ACTION_UP:
                f = a;
                break;
        }

        return true;
    }

    /**
     * Compares the line from the first pointer to the second, before and after. Example:
     * (10,0)-(0,0) gives 0°, then (0,10)-(0,0) gives 90°, so the change is 90.
     */
    private float a(float fx1, float fy1, float fx2, float fy2,
                    float sx1, float sy1, float sx2, float sy2) {
        float angle1 = (float) Math.atan2((fy1 - fy2), (fx1 - fx2));
        float angle2 = (float) Math.atan2((sy1 - sy2), (sx1 - sx2));

        return a((float) Math.toDegrees(angle1), (float) Math.toDegrees(angle2));
    }

    // Difference secondAngle - firstAngle, normalized to [-180, 180]
    private float a(float firstAngle, float secondAngle) {
        // Inputs come from atan2 and lie in [-180, 180], so one 360 step is enough. For example,
        // 170 - (-170) = 340 becomes -20. This also overwrites h.
        h = secondAngle % 360f - firstAngle % 360f;

        if (h < -180f) {
            h += 360f;
        } else if (h > 180f) {
            h -= 360f;
        }

        return h;
    }
}
