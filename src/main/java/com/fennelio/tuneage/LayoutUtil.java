package com.fennelio.tuneage;

import android.content.Context;
import android.util.TypedValue;

public class LayoutUtil {
    public static int dpToPx(Context context, float dp) {
        // The cast truncates. For example, 1.5 dp at density 1.5 is 2.25 px, returned as 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static float pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Densities 1.0, 1.5 and 2.0 all divide by 4, so 100 px gives 25. Other densities divide
        // by the density itself.
        if (density == 1.0) {
            density *= 4.0;
        } else if (density == 1.5) {
            density *= 2.6666667F;
        } else if (density == 2.0) {
            density *= 2.0;
        }
        return px / density;
    }
}
