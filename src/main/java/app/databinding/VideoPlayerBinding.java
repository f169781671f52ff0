/*
 * Abstract binding for a video screen holding a YouTubePlayerView, a thumbnail, a title and a
 * control row, driven by a DefaultAdViewModel set through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.rewardad.DefaultAdViewModel;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @Bindable
  public DefaultAdViewModel mItem;

  public final LinearLayout controls;
  public final YouTubePlayerView playerView;
  public final ImageView thumbnail;
  public final TextView titleText;

  /**
   * Parameter order is thumbnail, controls, title, player, unlike the field order, so subclasses
   * must pass views in that sequence.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root
    , ImageView thumbnail
    , LinearLayout controls
    , TextView titleText
    , YouTubePlayerView playerView
    ) {
    // Reserves two local field slots for the observables a subclass watches.
    super(_bindingComponent, _root, 2);
    this.controls = controls;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  public abstract void setItem(DefaultAdViewModel Item);
}
