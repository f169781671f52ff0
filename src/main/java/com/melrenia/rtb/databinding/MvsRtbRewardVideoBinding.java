/*
 * Declares the typed binding for the mvs_rtb_reward_video layout, holding the close icon, close
 * area, reward time text and VAST player as final fields set once in the constructor. The static
 * inflate and bind methods are the entry points: the non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with this
 * layout's resource id and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;
import com.melrenia.rtb.vast3.VASTPlayer;

public abstract class MvsRtbRewardVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout closeArea;

  @NonNull
  public final TextView rewardTime;

  @NonNull
  public final VASTPlayer vastPlayer;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks, and the
   * views arrive already resolved from the layout.
   */
  public MvsRtbRewardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout closeArea, TextView rewardTime, VASTPlayer vastPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeArea = closeArea;
    this.rewardTime = rewardTime;
    this.vastPlayer = vastPlayer;
  }

  @NonNull
  public static MvsRtbRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MvsRtbRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MvsRtbRewardVideoBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MvsRtbRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MvsRtbRewardVideoBinding>inflateInternal(inflater, R.layout.mvs_rtb_reward_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MvsRtbRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MvsRtbRewardVideoBinding>inflateInternal(inflater, R.layout.mvs_rtb_reward_video, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MvsRtbRewardVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mvs_rtb_reward_video.
    return (MvsRtbRewardVideoBinding)bind(component, view, R.layout.mvs_rtb_reward_video);
  }
}
