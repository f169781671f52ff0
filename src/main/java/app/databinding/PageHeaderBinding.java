/*
 * Base for a header binding that exposes the back button view and a bindable title, whose setter
 * the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageHeaderBinding extends ViewDataBinding {

	public final ImageView backButton;

	@Bindable
	public String title;

	public PageHeaderBinding(Object _bindingComponent, View _root, ImageView backButton) {
		super(_bindingComponent, _root, 0);
		this.backButton = backButton;
	}

	public abstract void setTitle(String title);
}
