/*
 * Abstract binding for the mvs_rtb_layout_default_native_view layout that exposes six child views
 * as final fields and holds a NativeViewModel in the bindable mVm. Instances come from the static
 * inflate or bind factories, which inflate or wrap that layout and cast the mapper's result to
 * this type. The model is then supplied through setVm, which is left abstract for a concrete
 * subclass to implement.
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
import com.melrenia.rtb.ad.NativeViewModel;

public abstract class MvsRtbLayoutDefaultNativeViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clickArea;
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
    public NativeViewModel mVm;
    public MvsRtbLayoutDefaultNativeViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout clickArea, TextView desc, ImageView icon,
        ImageView mainPic, TextView sponsored, TextView title) {
        // _localFieldCount sizes the base class's array of observers for this layout's observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickArea = clickArea;
        this.desc = desc;
        this.icon = icon;
        this.mainPic = mainPic;
        this.sponsored = sponsored;
        this.title = title;
    }
    public abstract void setVm(@Nullable NativeViewModel vm);
    @Nullable
    public NativeViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static MvsRtbLayoutDefaultNativeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in DataBindingUtil's default component, which is null
        // unless the app has installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvsRtbLayoutDefaultNativeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MvsRtbLayoutDefaultNativeViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MvsRtbLayoutDefaultNativeViewBinding)inflateInternal(inflater, R.layout.mvs_rtb_layout_default_native_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MvsRtbLayoutDefaultNativeViewBinding inflate(LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the inflated root is returned unattached and without parent layout
        // params.
        return (MvsRtbLayoutDefaultNativeViewBinding)inflateInternal(inflater, R.layout.mvs_rtb_layout_default_native_view, null, false, bindingComponent);
    }
    public static MvsRtbLayoutDefaultNativeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MvsRtbLayoutDefaultNativeViewBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must have been inflated from mvs_rtb_layout_default_native_view, because the
        // result is cast to this type.
        return (MvsRtbLayoutDefaultNativeViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mvs_rtb_layout_default_native_view);
    }
}
