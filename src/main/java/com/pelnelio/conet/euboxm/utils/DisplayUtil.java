/*
 * Converts dp to pixels using the density read once from a context's display metrics; each
 * getInstance call builds a new converter.
 */
package com.pelnelio.conet.euboxm.utils;

import android.content.Context;

/** dp to pixel conversion for one context's display. */
public class DisplayUtil {
    private final float density;

    private DisplayUtil(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static DisplayUtil getInstance(Context context) {
        return new DisplayUtil(context);
    }

    public int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }
}
