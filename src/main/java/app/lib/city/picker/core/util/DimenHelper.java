package app.lib.city.picker.core.util;

import android.content.Context;

/** Dimension conversions of the city picker. */
public final class DimenHelper {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
