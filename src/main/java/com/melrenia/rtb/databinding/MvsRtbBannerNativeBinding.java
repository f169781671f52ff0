/*
 * Declares the binding for the mvs_rtb_banner_native layout. It has public view fields for the
 * ad's click area, close button, texts and images, a bindable view-model slot and static
 * factories. The inflate overloads build that layout through ViewDataBinding, and the bind
 * overloads wrap a view that is already inflated. setVm is left to MvsRtbBannerNativeBindingImpl,
 * which supplies these views from its bindings array.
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

public abstract class MvsRtbBannerNativeBinding extends ViewDataBinding {
  public final LinearLayout clickArea;

  public final ImageView close;

  public final TextView desc;

  public final ImageView icon;

  public final LinearLayout mainContent;

  public final ImageView mainPic;

  public final TextView sponsored;

  public final TextView title;

  /**
   * Written by the subclass's setVm, which also marks the binding dirty; assigning this field
   * directly schedules no rebind.
   */
  @Bindable
  public BaseNativeViewModel mVm;

  public MvsRtbBannerNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickArea, ImageView close, TextView desc, ImageView icon,
      LinearLayout mainContent, ImageView mainPic, TextView sponsored, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.mainContent = mainContent;
    this.mainPic = mainPic;
    this.sponsored = sponsored;
    this.title = title;
  }

  public abstract void setVm(BaseNativeViewModel vm);

  public BaseNativeViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component; the four-argument form inflates
   * R.layout.mvs_rtb_banner_native and casts the result.
   */
  @NonNull
  public static MvsRtbBannerNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvsRtbBannerNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MvsRtbBannerNativeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mvs_rtb_banner_native, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the root view
   * itself.
   */
  @NonNull
  public static MvsRtbBannerNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvsRtbBannerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MvsRtbBannerNativeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mvs_rtb_banner_native, null, false, component);
  }

  /**
   * Resolves through the registered mapper, so the view's root tag must be
   * "layout/mvs_rtb_banner_native_0" or DataBinderMapperImpl throws.
   */
  public static MvsRtbBannerNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvsRtbBannerNativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MvsRtbBannerNativeBinding)bind(component, view, R.layout.mvs_rtb_banner_native);
  }
}
