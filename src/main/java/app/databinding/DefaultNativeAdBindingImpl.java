/*
 * Binds a layout whose six child views are found only by id, with no variables and nothing to
 * observe, so each binding pass just clears the dirty flags. The view ids come from two different
 * R classes, and the constructor hands the mapped views to DefaultNativeAdBinding in that class's
 * parameter order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;

public final class DefaultNativeAdBindingImpl extends DefaultNativeAdBinding {

	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;

	public final FrameLayout root;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.icon, 2);
		sViewsWithIds.put(cn.phonor.ctsfjdtbzjx.R.id.title_text, 3);
		sViewsWithIds.put(R.id.desc, 4);
		sViewsWithIds.put(cn.phonor.ctsfjdtbzjx.R.id.install, 5);
		sViewsWithIds.put(cn.phonor.ctsfjdtbzjx.R.id.main_img, 6);
	}

	public DefaultNativeAdBindingImpl(DataBindingComponent _bindingComponent, View _root) {
		// There are seven slots: the root at 0 plus the six ids mapped to 1 through 6.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7,
				(ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
	}

	private DefaultNativeAdBindingImpl(DataBindingComponent _bindingComponent, View _root, Object tmp[]) {
		// Argument order is the superclass's parameter order, not slot order: desc 4, icon 2,
		// install 5, main_img 6, title 1 and title_text 3.
		super(_bindingComponent, _root, (TextView) tmp[4], (ImageView) tmp[2], (Button) tmp[5], (ImageView) tmp[6],
				(LinearLayout) tmp[1], (TextView) tmp[3]);

		this.root = (FrameLayout) tmp[0];
		this.root.setTag(null);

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
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object _localFieldObj, int _localFieldInverseBindingEventType) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Reports every id as accepted but stores nothing.
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

	}
}
