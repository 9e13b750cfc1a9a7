/*
 * Converts lengths between dp and pixels using the display density of the context's resources.
 */
package com.fennelio.tuneage;

import android.content.Context;
import android.util.TypedValue;

public class LayoutUtil {
    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the density and the cast drops the fraction: 3 dp at
        // density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static float pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Divides by the density itself: 100 px at density 2.0 gives 50.
        return px / density;
    }
}
