/*
 * Abstract binding for the wallpaper detail screen: back and share buttons, the wallpaper image, a
 * progress bar and an included bottom ToggleItemBinding, all driven by a
 * BaseWallpaperDetailViewModel through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import wallpaper.detail.BaseWallpaperDetailViewModel;

public abstract class WallpaperDetailBaseBinding extends ViewDataBinding {
  @Bindable
  public BaseWallpaperDetailViewModel mItem;

  public final ImageView backButton;
  public final ToggleItemBinding bottomInclude;
  public final ProgressBar progressBar;
  public final ImageView shareButton;
  public final ImageView wallpaperView;

  public WallpaperDetailBaseBinding(Object _bindingComponent, View _root
    , ImageView backButton
    , ToggleItemBinding bottomInclude
    , ProgressBar progressBar
    , ImageView shareButton
    , ImageView wallpaperView
    ) {
    // Two local field slots; WallpaperDetailBinding uses 0 for the bottom include and 1 for the
    // view model's loading LiveData.
    super(_bindingComponent, _root, 2);
    this.backButton = backButton;
    this.bottomInclude = bottomInclude;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.wallpaperView = wallpaperView;
  }

  public abstract void setItem(BaseWallpaperDetailViewModel Item);
}
