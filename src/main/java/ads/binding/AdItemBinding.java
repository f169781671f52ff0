/*
 * Holds the item layout's root, close button and included ad card binding with a bindable AdItem
 * slot. The subclass implements setAd and sends the ad to the card.
 */
package ads.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.AdItem;

public abstract class AdItemBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final AdCardBinding fullScreenAd;

  public final ImageView closeButton;

  @Bindable
  public AdItem mAd;

  public AdItemBinding(Object _bindingComponent, View _root,
      LinearLayout root, AdCardBinding fullScreenAd, ImageView closeButton) {
    // One observer slot, for the included card binding.
    super(_bindingComponent, _root, 1);
    this.root = root;
    this.fullScreenAd = fullScreenAd;
    this.closeButton = closeButton;
  }

  public abstract void setAd(AdItem ad);
}
