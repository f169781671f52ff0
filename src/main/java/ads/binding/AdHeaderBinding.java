/*
 * Holds the header layout's root, title text, content container and included ad card binding, plus
 * a bindable AppOpenViewModel slot. The subclass implements setDetail and forwards the detail to
 * the card.
 */
package ads.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ads2.AppOpenViewModel;

/**
 * Base binding for the ad header layout. It holds the view references and the bound
 * AppOpenViewModel.
 */
public abstract class AdHeaderBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final AdCardBinding fullScreenAd;

  public final TextView appName;

  public final LinearLayout content;

  @Bindable
  public AppOpenViewModel mDetail;

  public AdHeaderBinding(Object _bindingComponent, View _root,
      LinearLayout root, AdCardBinding fullScreenAd, TextView appName, LinearLayout content) {
    // One observer slot, used for the included card binding.
    super(_bindingComponent, _root, 1);
    this.root = root;
    this.fullScreenAd = fullScreenAd;
    this.appName = appName;
    this.content = content;
  }

  public abstract void setDetail(AppOpenViewModel detail);
}
