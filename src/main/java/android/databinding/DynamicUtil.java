/*
 * Reads a color or a drawable resource through a view, picking the call by the platform level the
 * device runs. Newer devices use the Context method, and older ones use the deprecated Resources
 * method, which is why the deprecation warnings are suppressed.
 */
package android.databinding;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

public class DynamicUtil {
    @SuppressWarnings("deprecation")
    public static int getColorFromResource(final android.view.View view, final int resourceId) {
        // Context.getColor exists only from API level M, so any earlier device takes the Resources
        // path below.
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }
    @SuppressWarnings("deprecation")
    public static android.graphics.drawable.Drawable getDrawableFromResource(final android.view.View view, final int resourceId) {
        // The same split for drawables, with LOLLIPOP as the cut-off.
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            return view.getContext().getDrawable(resourceId);
        }
        return view.getResources().getDrawable(resourceId);
    }
}
