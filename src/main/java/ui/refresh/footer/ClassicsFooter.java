/*
 * Builds a load-more footer from a title text, an arrow image and a progress image, styled by
 * theme attributes of the ClassicsFooter styleable. The constructor inflates the layout and reads
 * sizes, drawables, colours and seven status texts, each text falling back to a string resource.
 * The refresh layout then drives the footer: onStateChanged swaps text, arrow rotation and
 * visibility per state, and onFinish shows the finish or failed text and returns how long to hold
 * it. setNoMoreData switches to the no-more-data text and freezes both of those while the flag
 * stays set.
 */
package ui.refresh.footer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.phonor.ctsfjdtbzjx.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import classics.AbstractFooterView;
import classics.ArrowDrawable;

import progress.ProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import constant.SpinnerStyle;

import util.DensityUtils;

/**
 * 经典上拉加载
 */
@SuppressWarnings("unused")
public final class ClassicsFooter extends AbstractFooterView<ClassicsFooter> implements RefreshFooter {

    /**
     * Status texts, each set once in the constructor from its theme attribute if present,
     * otherwise from the matching srl_footer string.
     */
    public String pullingText;
    public String loadingText;
    public String releaseText;
    public String refreshingText;
    public String finishText;
    public String failedText;
    public String noMoreDataText;

    /**
     * While true, onStateChanged changes nothing and onFinish returns 0 without touching the
     * title.
     */
    public boolean noMoreData = false;

    public ClassicsFooter(Context context) {
        super(context);
        // Inflates into this view itself, so the findViewById calls below find the footer's own
        // children.
        View.inflate(context,R.layout.srl_classics_footer,this);
        titleView = findViewById(R.id.srl_classics_title);
        arrowView = findViewById(R.id.srl_classics_arrow);
        progressView = findViewById(R.id.srl_classics_progress);

        // With a null AttributeSet, values come only from the theme.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.ClassicsFooter);
        // The casts require both images to sit directly in a RelativeLayout in the inflated
        // layout.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Arrow and progress share one right margin, which defaults to 20dp converted to pixels.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight,DensityUtils.dpToPx(20.0F));
        // Each getLayoutDimension falls back to the current layout size, so an unset attribute
        // keeps what the layout file gave.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize,lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize,lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize,lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize,lpProgress.height);
        // srlDrawableSize is read after the arrow and progress sizes, so when it is set it overrides both.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize,lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize,lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize,lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize,lpProgress.height);
        // The default is the value already held by AbstractFooterView, so the theme only overrides
        // it when the attribute is set.
        finishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration,finishDuration);
        // The stored int indexes SpinnerStyle.VALUES; the default is the current style's own
        // index, so an unset attribute maps back to the same style.
        spinnerStyle = SpinnerStyle.VALUES[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle,spinnerStyle.index)];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            Drawable arrowsImg = ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow);
            arrowView.setImageDrawable(arrowsImg);
        } else {
            // A grey ArrowDrawable is created only when neither the theme nor the layout supplied
            // an image.
            if (arrowView.getDrawable() == null) {
                arrowDrawable = new ArrowDrawable();
                arrowDrawable.paint.setColor(0xff666666);
                arrowView.setImageDrawable(arrowDrawable);
            }
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            Drawable progressImg = ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress);
            progressView.setImageDrawable(progressImg);
        } else {
            // Same rule as the arrow: a grey ProgressDrawable is made only when the view has no
            // image yet.
            if (progressView.getDrawable() == null) {
                progressDrawable = new ProgressDrawable();
                progressDrawable.paint.setColor(0xff666666);
                progressView.setImageDrawable(progressDrawable);
            }
        }

        // Pixel units are used because getDimensionPixelSize has already converted the size; the
        // 16dp default only applies if the value cannot be read.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle,DensityUtils.dpToPx(16.0F)));
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            int primaryColor = ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor,Color.TRANSPARENT);
            // Records that a theme primary colour was set, and pushes it to the layout's
            // background at once if a refresh kernel is already attached.
            primaryColorSet = true;
            backgroundColor = primaryColor;
            if (refreshKernel != null) {
                ((SmartRefreshLayout.RefreshKernelImpl) refreshKernel).requestDrawBackgroundFor(this, primaryColor);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor,Color.TRANSPARENT));
        }

        // Each text below prefers the theme attribute and otherwise falls back to its footer
        // string resource.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            pullingText = context.getString(R.string.srl_footer_pulling);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            releaseText = context.getString(R.string.srl_footer_release);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            loadingText = context.getString(R.string.srl_footer_loading);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            finishText = context.getString(R.string.srl_footer_finish);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            failedText = context.getString(R.string.srl_footer_failed);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            noMoreDataText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            noMoreDataText = context.getString(R.string.srl_footer_nothing);
        }

        // Recycled only after the last attribute read; the array must not be used after this.
        ta.recycle();

        // A null interpolator makes the progress view's property animations run linearly.
        progressView.animate().setInterpolator(null);
        // Edit mode previews the loading look: loading text with the arrow hidden. At runtime it
        // shows the pulling text with the progress view hidden.
        titleView.setText(isInEditMode() ? loadingText : pullingText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // Only a real change updates the view, so repeating the same value leaves the title alone;
        // the method always returns true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.arrowView;
            if (noMoreData) {
                titleView.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                titleView.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public final int onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // With no more data the no-more-data text stays, and 0 is returned in place of
        // finishDuration.
        if (!noMoreData) {
            titleView.setText(success ? finishText : failedText);
            return finishDuration;
        }
        return 0;
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View arrowView = this.arrowView;
        // While no more data is flagged, state changes leave title and arrow exactly as they are.
        if (!noMoreData) {
            // states are matched by their position in RefreshState
            switch (newState.ordinal()) {
                // Ordinal 0 makes the arrow visible again, then shares ordinal 2's pulling text
                // and 180-degree rotation. Ordinals not listed leave the footer unchanged.
                case 0:
                    arrowView.setVisibility(VISIBLE);
                    // fall through
                case 2:
                    titleView.setText(pullingText);
                    arrowView.animate().rotation(180);
                    break;
                // Both ordinals hide the arrow and show the loading text.
                case 10:
                case 12:
                    arrowView.setVisibility(GONE);
                    titleView.setText(loadingText);
                    break;
                case 6:
                    titleView.setText(releaseText);
                    // Rotating back to 0 flips the arrow from the 180 degrees set for pulling.
                    arrowView.animate().rotation(0);
                    break;
                case 11:
                    titleView.setText(refreshingText);
                    // The arrow is hidden here as in the loading cases, so only the title changes
                    // look between them.
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Primary colours are only applied in FixedBehind style; other styles keep their own
        // colours.
        if (spinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
