package util;

import android.content.res.Resources;

/** Stand-in for SmartRefreshLayout's SmartUtil.dp2px, under the name ui/refresh/footer/ClassicsFooter uses. */
public final class DensityUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
