/*
 * Declares the reward layout's views (root, included ad card, close button, close area and reward
 * time text) and a bindable RewardAdViewModel slot. A subclass implements setItem and feeds the
 * model to the card.
 */
package ads.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import reward.RewardAdViewModel;

/**
 * Base binding for the reward ad layout. It holds the close controls, the reward time text and the
 * bound RewardAdViewModel.
 */
public abstract class AdRewardBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final AdCardBinding fullScreenAd;

  public final ImageView closeButton;

  public final LinearLayout closeArea;

  public final TextView rewardTime;

  @Bindable
  public RewardAdViewModel mItem;

  public AdRewardBinding(Object _bindingComponent, View _root,
      LinearLayout root, AdCardBinding fullScreenAd, ImageView closeButton,
      LinearLayout closeArea, TextView rewardTime) {
    // One observer slot, for the included card binding.
    super(_bindingComponent, _root, 1);
    this.root = root;
    this.fullScreenAd = fullScreenAd;
    this.closeButton = closeButton;
    this.closeArea = closeArea;
    this.rewardTime = rewardTime;
  }

  public abstract void setItem(RewardAdViewModel item);
}
