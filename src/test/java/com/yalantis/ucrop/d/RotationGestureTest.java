/*
 * Drives i with hand-built MotionEvents whose second pointer sits on a circle around the first,
 * and records every value the callback reads through d.a(), so each MOVE can be matched to one
 * expected number.
 */
package com.yalantis.ucrop.d;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RotationGestureTest {

    @Test
    public void angleWrapsPast180Degrees() {
        List<Float> angles = new ArrayList<>();
        i detector = new i(d -> angles.add(d.a()));

        detector.a(event(MotionEvent.ACTION_DOWN));
        // Pointer index 1 is shifted into the action's index bits, so this event adds the second
        // pointer at 170 degrees.
        detector.a(event(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 170));
        // No change from 170 degrees; the test expects this move to report 0.
        detector.a(event(MotionEvent.ACTION_MOVE, 170));
        detector.a(event(MotionEvent.ACTION_MOVE, -170)); // 170 -> 190 degrees: +20, not -340
        detector.a(event(MotionEvent.ACTION_MOVE, 170)); // and back: -20

        // Three values for three moves: the test expects the two down events to report nothing.
        assertEquals(3, angles.size());
        assertEquals(0f, angles.get(0), 0.01f);
        assertEquals(20f, angles.get(1), 0.01f);
        assertEquals(-20f, angles.get(2), 0.01f);
    }

    // pointer 0 at (200, 200); pointer 1, if an angle is given, 100 px from it at that angle
    private static MotionEvent event(int action, float... degrees) {
        // Without an angle only pointer 0 exists; with one, pointer 1 is added and only degrees[0]
        // is used.
        int count = 1 + degrees.length;
        PointerProperties[] properties = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int p = 0; p < count; p++) {
            properties[p] = new PointerProperties();
            properties[p].id = p;
            coords[p] = new PointerCoords();
            coords[p].x = 200;
            coords[p].y = 200;
        }
        if (degrees.length > 0) {
            // At 170 degrees pointer 1 lands near (101.5, 217.4) and at -170 near (101.5, 182.6),
            // so the two positions mirror across the horizontal line through pointer 0.
            coords[1].x += (float) (100 * Math.cos(Math.toRadians(degrees[0])));
            coords[1].y += (float) (100 * Math.sin(Math.toRadians(degrees[0])));
        }
        // All events share down and event time 0, precision 1 and zero meta, button, device, edge,
        // source and flag values, so only the action and the coordinates differ.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
