/*
 * Measures two-finger rotation. a(MotionEvent) records pointer indices on down events. On each
 * move it computes how far the line between the two pointers turned since the previous move,
 * stores that in angle and calls the listener, which reads it through a(). The first move after
 * either down event only sets angle to 0 and seeds the previous positions, so every nonzero angle
 * comes from two consecutive moves.
 */
package com.yalantis.ucrop.d;

import android.view.MotionEvent;

public class i {
    /**
     * Marks an untracked pointer. A move is processed only when neither index equals it.
     */
    private static final int INVALID_POINTER_INDEX = -1;
    // previous positions of the second and the first pointer
    private float prevSecondX, prevSecondY, prevFirstX, prevFirstY;
    private boolean isFirstTouch; //  first touch on event, ignore first angle changes
    private float angle;    //  in degrees

    private int firstPointerIndex;
    private int secondPointerIndex;

    private a_2 listener;

    public interface a_2 {
        boolean a(i detector);
    }

    /**
     * Listener that returns false. The detector ignores the result of a, so the return value has
     * no effect here.
     */
    public static class b implements a_2 {
        @Override
        public boolean a(i detector) {
            return false;
        }
    }

    public i(a_2 listener) {
        this.listener = listener;

        firstPointerIndex = INVALID_POINTER_INDEX;
        secondPointerIndex = INVALID_POINTER_INDEX;
    }

    public float a() {
        return angle;
    }

    public boolean a(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevFirstX = event.getX();
                prevFirstY = event.getY();
                // Maps the id of pointer 0 back to its index, which is 0 in a down event.
                firstPointerIndex = event.findPointerIndex(event.getPointerId(0));
                angle = 0f;
                isFirstTouch = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // These values are not used for an angle: isFirstTouch makes the next move replace
                // them with the tracked pointers' positions first.
                prevSecondX = event.getX();
                prevSecondY = event.getY();
                secondPointerIndex = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                angle = 0f;
                isFirstTouch = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Also skips when secondPointerIndex no longer fits the pointers in this event.
                if (firstPointerIndex == INVALID_POINTER_INDEX || secondPointerIndex == INVALID_POINTER_INDEX
                        || event.getPointerCount() <= secondPointerIndex) {
                    break;
                }

                float firstCurrX = event.getX(firstPointerIndex);
                float firstCurrY = event.getY(firstPointerIndex);

                float secondCurrX = event.getX(secondPointerIndex);
                float secondCurrY = event.getY(secondPointerIndex);

                if (isFirstTouch) {
                    angle = 0f;
                    isFirstTouch = false;
                } else {
                    // angle is the turn since the last move, not a running total. For example,
                    // previous first (0,0) and second (10,0), then current first (0,0) and second
                    // (0,10), gives atan2 angles of 0 and 90 degrees, so angle is 90.
                    angle = calculateAngleBetweenLines(prevSecondX, prevSecondY, prevFirstX, prevFirstY,
                            secondCurrX, secondCurrY, firstCurrX, firstCurrY);
                }

                if (listener != null) {
                    listener.a(this);
                }

                prevSecondX = secondCurrX;
                prevSecondY = secondCurrY;

                prevFirstX = firstCurrX;
                prevFirstY = firstCurrY;

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Any secondary pointer-up clears the second index, so moves are skipped until
                // another pointer goes down.
                secondPointerIndex = INVALID_POINTER_INDEX;
                break;

            case MotionEvent.ACTION_UP:
                firstPointerIndex = INVALID_POINTER_INDEX;
                break;
        }

        return true;
    }

    private float calculateAngleBetweenLines(float fx1, float fy1, float fx2, float fy2,
                                             float sx1, float sy1, float sx2, float sy2) {
        float angle1 = (float) Math.atan2((fy1 - fy2), (fx1 - fx2));
        float angle2 = (float) Math.atan2((sy1 - sy2), (sx1 - sx2));

        return calculateAngleDelta((float) Math.toDegrees(angle1), (float) Math.toDegrees(angle2));
    }

    // Difference secondAngle - firstAngle, normalized to [-180, 180]
    private float calculateAngleDelta(float firstAngle, float secondAngle) {
        // Inputs come from atan2 and lie in [-180, 180], so one 360 step is enough. For example,
        // 170 - (-170) = 340 becomes -20. This also overwrites angle.
        angle = secondAngle % 360f - firstAngle % 360f;

        // A difference of exactly 180 or -180 is kept as is; for example, 90 - (-90) = 180 stays
        // 180.
        if (angle < -180f) {
            angle += 360f;
        } else if (angle > 180f) {
            angle -= 360f;
        }

        return angle;
    }
}
