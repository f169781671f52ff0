/*
 * Abstract binding for the mvs_rtb_base_banner layout that holds its close ImageView and WebView
 * in final fields, set once by the constructor. The static inflate overloads create that layout
 * through inflateInternal, and the bind overloads wrap an existing view. Each overload casts its
 * result to this type, and the data binding mapper picks the concrete class from the layout id.
 */
package com.melrenia.rtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;

public abstract class MvsRtbBaseBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final WebView webView;
    public MvsRtbBaseBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView close,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.webView = webView;
    }
    @NonNull
    public static MvsRtbBaseBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app has installed
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvsRtbBaseBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MvsRtbBaseBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MvsRtbBaseBannerBinding)inflateInternal(inflater, R.layout.mvs_rtb_base_banner, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MvsRtbBaseBannerBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // to anything.
        return (MvsRtbBaseBannerBinding)inflateInternal(inflater, R.layout.mvs_rtb_base_banner, null, false, bindingComponent);
    }
    public static MvsRtbBaseBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MvsRtbBaseBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from mvs_rtb_base_banner, so that the mapper can match
        // the layout id and the cast holds.
        return (MvsRtbBaseBannerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mvs_rtb_base_banner);
    }
}
