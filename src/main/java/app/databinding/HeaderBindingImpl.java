/*
 * Binds a header with a back button and a title: setTitle stores the string, sets bit 1, notifies
 * property 5 and schedules a rebind. executeBindings writes the title to the text view when bit 1
 * or the full bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.phonor.ctsfjdtbzjx.R;

public final class HeaderBindingImpl extends PageHeaderBinding {

	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;

	public final FrameLayout root;

	public final TextView titleText;

	static {
		sViewsWithIds = new SparseIntArray();
		// R.id.back goes to slot 2, which becomes the superclass's backButton; slot 1 is the
		// tagged title text and slot 0 is the root.
		sViewsWithIds.put(R.id.back, 2);
	}

	public HeaderBindingImpl(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3,
				(ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
	}

	private HeaderBindingImpl(DataBindingComponent _bindingComponent, View _root, Object tmp[]) {
		super(_bindingComponent, _root, (ImageView) tmp[2]);

		this.root = (FrameLayout) tmp[0];
		this.root.setTag(null);

		this.titleText = (TextView) tmp[1];
		this.titleText.setTag(null);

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
			// 2 is the full-rebind bit, and it replaces the all-ones start value.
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
		// Id 5 is the title; any other id returns false.
		if (5 == variableId) {
			setTitle((String) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String title = this.title;
		// 0x3 is a title change 1 or a full rebind 2.
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, title);
		}
	}

}
