/*
 * Abstract binding for an icon and label row driven by a wallpaper detail view model; subclasses
 * implement setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import wallpaper.detail.BaseWallpaperDetailViewModel;

public abstract class ToggleItemBinding extends ViewDataBinding {
  @Bindable
  public BaseWallpaperDetailViewModel mItem;

  public final ImageView icon;
  public final TextView label;

  public ToggleItemBinding(Object _bindingComponent, View _root
    , ImageView icon
    , TextView label
    ) {
    // One local field slot, which WallpaperSetBinding uses for the view model's isFavorite
    // LiveData.
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setItem(BaseWallpaperDetailViewModel Item);
}
