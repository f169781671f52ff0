package constant;

/**
 * Stand-in for SmartRefreshLayout's SpinnerStyle (how a header or footer moves as it is pulled), under the
 * names ui/refresh/footer/ClassicsFooter uses; the index is the srlClassicsSpinnerStyle value.
 */
public final class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle Scale = new SpinnerStyle(1);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(2);
    public static final SpinnerStyle[] VALUES = {Translate, Scale, FixedBehind};

    public final int index;

    private SpinnerStyle(int index) {
        this.index = index;
    }
}
