/*
 * Fetches drawables and colors through the context's Resources. getDrawable just delegates to
 * getDrawable2, and neither method passes a theme.
 */
package app.data.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceHelper {

	public static Drawable getDrawable(Context context, int resId) {
		return getDrawable2(context, resId);
	}

	public static Drawable getDrawable2(Context context, int resId) {
		return context.getResources().getDrawable(resId);
	}

	public static int getColor2(Context context, int resId) {
		return context.getResources().getColor(resId);
	}

}
