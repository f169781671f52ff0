/*
 * Declares the typed views of the default native ad layout; the generated subclass pulls each view
 * from its mapped view array and passes it to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The house native ad (layout_default_native_ad): image, icon, title, description, action and close.
 */
public abstract class DefaultNativeAdBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final Button actionButton;
    public final ImageView mainImage;
    /**
     * The close control is a LinearLayout; the Impl fills it from the view mapped at index 1.
     */
    public final LinearLayout closeButton;
    public final TextView titleText;

    protected DefaultNativeAdBinding(Object bindingComponent, View root, TextView descriptionText, ImageView iconImage,
            Button actionButton, ImageView mainImage, LinearLayout closeButton, TextView titleText) {
        // Zero observable local fields, so there is no LiveData or observable to watch.
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.mainImage = mainImage;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }
}
