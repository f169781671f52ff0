package common;

import cn.phonor.ctsfjdtbzjx.R;

/**
 * Stand-in for SmartRefreshLayout's R.styleable.ClassicsFooter, under the name ui/refresh/footer/ClassicsFooter
 * reads it by: the srl attributes in name order (res/values/refresh.xml).
 */
public final class StyleableIds {
    public static final int[] attrs = R.styleable.ClassicsFooter;
}
