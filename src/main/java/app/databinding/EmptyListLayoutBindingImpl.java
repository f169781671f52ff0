/*
 * Shows one bindable string in a TextView: setText stores it, sets dirty bit 1, notifies property
 * 4 and schedules a rebind. executeBindings then copies the string into the text view when bit 1
 * or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EmptyListLayoutBindingImpl extends EmptyListLayoutBinding {

	public long dirtyFlags;

	public final TextView titleText;

	public EmptyListLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
		super(_bindingComponent, _root);
		// Two slots come from layout tags: 0 is the root LinearLayout and 1 is the text view.
		Object tmp[] = ViewDataBinding.mapBindings(_bindingComponent, _root, 2, (ViewDataBinding.IncludedLayouts) null,
				(SparseIntArray) null);

		LinearLayout layout = (LinearLayout) tmp[0];
		layout.setTag(null);
		dirtyFlags = -1L;

		titleText = (TextView) tmp[1];
		titleText.setTag(null);

		setRootTag(_root);

		invalidateAll();

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object _localFieldObj, int _localFieldInverseBindingEventType) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 4 is accepted; other ids return false.
		if (4 == variableId) {
			setText((String) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setText(String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String text = this.text;
		// 0x3 covers a text change 1 and a full rebind 2, so even a null text is written through
		// on the first pass.
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, text);
		}
	}

}
