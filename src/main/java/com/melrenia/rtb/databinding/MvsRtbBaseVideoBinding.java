/*
 * Abstract binding for the mvs_rtb_base_video layout that holds its close ImageView and VASTPlayer
 * in final fields, assigned in the constructor. The inflate overloads create the layout through
 * inflateInternal, and the bind overloads attach to a view that is already inflated. The forms
 * without a component pass DataBindingUtil's default component on to the deprecated forms, which
 * take the component explicitly.
 */
package com.melrenia.rtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;
import com.melrenia.rtb.vast3.VASTPlayer;

public abstract class MvsRtbBaseVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final VASTPlayer vastPlayer;
    public MvsRtbBaseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView close,
        VASTPlayer vastPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.vastPlayer = vastPlayer;
    }
    @NonNull
    public static MvsRtbBaseVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvsRtbBaseVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MvsRtbBaseVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root
        // only supplies the layout params.
        return (MvsRtbBaseVideoBinding)inflateInternal(inflater, R.layout.mvs_rtb_base_video, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MvsRtbBaseVideoBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return (MvsRtbBaseVideoBinding)inflateInternal(inflater, R.layout.mvs_rtb_base_video, null, false, bindingComponent);
    }
    public static MvsRtbBaseVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MvsRtbBaseVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The mapper's result is cast, so the view must come from mvs_rtb_base_video.
        return (MvsRtbBaseVideoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mvs_rtb_base_video);
    }
}
