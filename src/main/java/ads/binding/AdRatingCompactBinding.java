/*
 * Abstract base for AdCompactBindingImpl. It stores the rating bar and the bindable viewModel and
 * reserves two local field ids for the resultData and imageUrl LiveData.
 */
package ads.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.AdsViewModel;

public abstract class AdRatingCompactBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @Bindable
  public AdsViewModel viewModel;

  public AdRatingCompactBinding(Object _bindingComponent, View _root, RatingBar ratingBar) {
    super(_bindingComponent, _root, 2);
    this.ratingBar = ratingBar;
  }
}
