/*
 * Base binding with one bindable text string, whose setter the subclass implements to refresh the
 * bound view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyListLayoutBinding extends ViewDataBinding {

	@Bindable
	public String text;

	public EmptyListLayoutBinding(Object _bindingComponent, View _root) {
		super(_bindingComponent, _root, 0);
	}

	public abstract void setText(String text);
}
