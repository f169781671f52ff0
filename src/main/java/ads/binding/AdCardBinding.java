/*
 * Declares the views and the bindable view-model slot for the ad card layout. A concrete subclass
 * implements setItem and the logic that fills these views.
 */
package ads.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import viewmodel.AdsViewModel;

public abstract class AdCardBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final RatingBar ratingBar;

  public final YouTubePlayerView videoPlayer;

  @Bindable
  public AdsViewModel mItem;

  public AdCardBinding(Object _bindingComponent, View _root,
      LinearLayout root, RatingBar ratingBar, YouTubePlayerView videoPlayer) {
    // The 4 reserves one observer slot for each LiveData the card watches: image URL, downloading
    // state, result data and video URL.
    super(_bindingComponent, _root, 4);
    this.root = root;
    this.ratingBar = ratingBar;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setItem(AdsViewModel item);
}
