/*
 * Abstract binding for the billing layout: it holds the bindable view model and the buy, close and
 * tips views that a subclass passes in, and leaves setItem to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import billing.BillingViewModel;

public abstract class ActivityBillingBinding extends ViewDataBinding {

    @Bindable
    public BillingViewModel item;
    public final TextView buyButton;
    public final ImageView closeButton;
    public final TextView tipsText;

    public ActivityBillingBinding(Object _bindingComponent, View _root, TextView buyButton, ImageView closeButton, TextView tipsText) {
        // 2 is the number of observed LiveData slots, matching local field ids 0 and 1 in
        // BillingDialogBindingImpl.
        super(_bindingComponent, _root, 2);
        this.buyButton = buyButton;
        this.closeButton = closeButton;
        this.tipsText = tipsText;
    }

    public abstract void setItem(BillingViewModel item);
}
