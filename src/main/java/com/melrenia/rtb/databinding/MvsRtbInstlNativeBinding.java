/*
 * Abstract binding for the mvs_rtb_instl_native layout that exposes its seven child views as final
 * fields and holds a bindable BaseNativeViewModel in mVm. Callers get an instance from the static
 * inflate or bind factories and then pass a model to setVm. The concrete subclass stores that
 * model, marks its bindings dirty and schedules a rebind, which fills the text and image views
 * from the model.
 */
package com.melrenia.rtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;
import com.melrenia.rtb.ad.view.base.BaseNativeViewModel;

public abstract class MvsRtbInstlNativeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clickArea;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView mainPic;
    @NonNull
    public final TextView sponsored;
    @NonNull
    public final TextView title;
    @Bindable
    public BaseNativeViewModel mVm;
    public MvsRtbInstlNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clickArea,
        ImageView close,
        TextView desc,
        ImageView icon,
        ImageView mainPic,
        TextView sponsored,
        TextView title) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it sizes
        // the base class's listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickArea = clickArea;
        this.close = close;
        this.desc = desc;
        this.icon = icon;
        this.mainPic = mainPic;
        this.sponsored = sponsored;
        this.title = title;
    }
    public abstract void setVm(@Nullable BaseNativeViewModel vm);
    @Nullable
    public BaseNativeViewModel getVm() {
        // Returns whatever model was last stored, or null before any model has been set.
        return mVm;
    }
    @NonNull
    public static MvsRtbInstlNativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvsRtbInstlNativeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MvsRtbInstlNativeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends up either here or in the two-argument form, and both go
        // through inflateInternal with mvs_rtb_instl_native.
        return (MvsRtbInstlNativeBinding)inflateInternal(inflater, R.layout.mvs_rtb_instl_native, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MvsRtbInstlNativeBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MvsRtbInstlNativeBinding)inflateInternal(inflater, R.layout.mvs_rtb_instl_native, null, false, bindingComponent);
    }
    public static MvsRtbInstlNativeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MvsRtbInstlNativeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view; the result is cast to this type, so the view must come from
        // mvs_rtb_instl_native.
        return (MvsRtbInstlNativeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mvs_rtb_instl_native);
    }
}
