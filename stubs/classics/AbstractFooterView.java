package classics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import constant.SpinnerStyle;
import progress.ProgressDrawable;
import util.DensityUtils;

/**
 * Stand-in for SmartRefreshLayout's ClassicsAbstract, the base of the classic footer (ui/refresh/footer/ClassicsFooter):
 * a row of an icon and a title, whose views, drawables and colours the subclass sets; the members it uses.
 */
public abstract class AbstractFooterView<T extends AbstractFooterView<?>> extends RelativeLayout {
    protected TextView titleView;
    protected ImageView arrowView;
    protected ImageView progressView;
    protected ArrowDrawable arrowDrawable;
    protected ProgressDrawable progressDrawable;
    protected SmartRefreshLayout.RefreshKernelImpl refreshKernel;
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected boolean primaryColorSet;
    protected int backgroundColor;
    protected int finishDuration = 500;

    public AbstractFooterView(Context context) {
        super(context);
        int padding = DensityUtils.dpToPx(20);
        setPadding(0, padding, 0, padding);
    }

    public View getView() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public T setAccentColor(int accentColor) {
        titleView.setTextColor(accentColor);
        if (arrowDrawable != null) arrowDrawable.paint.setColor(accentColor);
        if (progressDrawable != null) progressDrawable.paint.setColor(accentColor);
        return (T) this;
    }

    /** The first colour is the background (unless one was set), the second the accent. */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0 && !primaryColorSet) {
            backgroundColor = colors[0];
            setBackgroundColor(backgroundColor);
        }
        if (colors.length > 1) setAccentColor(colors[1]);
    }

    /** Returns how long the finished state stays shown, in ms. */
    public int onFinish(RefreshLayout layout, boolean success) {
        progressView.setVisibility(GONE);
        return finishDuration;
    }
}
