/*
 * Declares the binding for the mvs_rtb_banner_view layout, which exposes one FrameLayout,
 * container, and has no bindable variables. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view; both cast the
 * result to this type.
 */
package com.melrenia.rtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;

public abstract class MvsRtbBannerViewBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * There are no variable fields here; the concrete binding class passes the local field count.
   */
  public MvsRtbBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static MvsRtbBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvsRtbBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MvsRtbBannerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mvs_rtb_banner_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the returned root.
   */
  @NonNull
  public static MvsRtbBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvsRtbBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MvsRtbBannerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mvs_rtb_banner_view, null, false, component);
  }

  /**
   * The view's root tag must be "layout/mvs_rtb_banner_view_0", which DataBinderMapperImpl checks
   * before building MvsRtbBannerViewBindingImpl; an untagged view throws.
   */
  public static MvsRtbBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvsRtbBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MvsRtbBannerViewBinding)bind(component, view, R.layout.mvs_rtb_banner_view);
  }
}
