/*
 * Binds the detail layout to a BaseWallpaperDetailViewModel: setters and LiveData callbacks only
 * set dirty bits and request a rebind, and executeBindings later reads the bits once under the
 * lock and updates the views. The view model goes into the included bottom layout, and its loading
 * LiveData decides whether the actions row is shown. Invalidation, pending-work checks and the
 * lifecycle owner are forwarded to the included child binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import cn.phonor.ctsfjdtbzjx.R;

import wallpaper.detail.BaseWallpaperDetailViewModel;

/**
 * Dirty bits are 1 for the bottom layout, 2 for loading, 4 for the view model and 8 for a
 * full rebind.
 */
public final class ActivityLiveWallpaperDetailBindingImpl extends ActivityLiveWallpaperDetailBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Starts as all ones so the binding counts as pending even before the constructor's
	 * invalidateAll replaces it with 8.
	 */
	public long dirtyFlags = -1L;

	public final FrameLayout root;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		// Slot 2 of the seven mapped slots is filled by the included bottom layout's binding
		// rather than by a plain view.
		sIncludes.setIncludes(0, new String[] { "layout_wallpaper_detail_bottom" },
				new int[] { 2 }, new int[] { R.layout.layout_wallpaper_detail_bottom });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_preview, 3);
		sViewsWithIds.put(R.id.padding_status_bar, 4);
		sViewsWithIds.put(R.id.back, 5);
		sViewsWithIds.put(R.id.reset_wallpaper, 6);
	}

	public ActivityLiveWallpaperDetailBindingImpl(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
	}

	private ActivityLiveWallpaperDetailBindingImpl(DataBindingComponent _bindingComponent, View _root, Object tmp[]) {
		// Slots follow sViewsWithIds and the layout tags: 5 is R.id.back, 2 is the include, 3 is
		// R.id.layout_preview, 1 is the actions row and 6 is R.id.reset_wallpaper.
		super(_bindingComponent, _root, (ImageView) tmp[5], (ToggleItemBinding) tmp[2], (FrameLayout) tmp[3],
				(LinearLayout) tmp[1], (ImageView) tmp[6]);

		LinearLayout pad2 = (LinearLayout) tmp[4];
		ToggleItemBinding pad0 = this.bottomLayout;
		this.setContainedBinding(pad0);

		this.actionsLayout.setTag(null);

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
		if (bottomLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8;
		}
		bottomLayout.invalidateAll();

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object _localFieldObj, int _localFieldInverseBindingEventType) {
		switch (_localFieldId) {
		case 0:
		{
			return onChangeBottomLayout((ToggleItemBinding) _localFieldObj, _localFieldInverseBindingEventType);
		}
		case 1:
		{
			return onChangeViewModelLoading((MutableLiveData<Boolean>) _localFieldObj, _localFieldInverseBindingEventType);
		}
		}
		return false;
	}

	/**
	 * Only a whole-object change, reported as field id 0, sets bit 1 and returns true so the base
	 * class schedules a rebind; any other field id is ignored.
	 */
	private boolean onChangeBottomLayout(ToggleItemBinding BottomLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Field id 1 is the view model's loading LiveData.
				dirtyFlags |= 0x2;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		bottomLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 6 is the view model; any other id returns false so the caller knows the variable was
		// not taken.
		if (6 == variableId) {
			setViewModel((BaseWallpaperDetailViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setViewModel(BaseWallpaperDetailViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x4;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
			// the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		BaseWallpaperDetailViewModel viewModel = this.viewModel;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
		int actionsLayoutVISIBLEGONE = 0;
		java.lang.Boolean viewModelLoadingGetValue = null;
		boolean viewModelLoadingGetValue2 = false;

		// 0xe is loading 2, view model 4 and full 8. A new view model must re-read
		// loading.
		if ((dirtyFlags & 0xeL) != 0) {

			viewModelLoading = viewModel != null ? viewModel.loading : null;
			// Moves the observer to the current model's loading LiveData under local id 1; a null
			// model or a null LiveData leaves nothing observed.
			updateLiveDataRegistration(1, viewModelLoading);
			viewModelLoadingGetValue = viewModelLoading != null ? viewModelLoading.getValue() : null;
			// safeUnbox turns null into false, so a missing model, a missing LiveData or a null
			// value all count as not loading.
			viewModelLoadingGetValue2 = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModelLoadingGetValue2) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			// For example, loading true gives VISIBLE, while false or null gives GONE.
			actionsLayoutVISIBLEGONE = viewModelLoadingGetValue2 ? android.view.View.VISIBLE : android.view.View.GONE;
		}
		// 0xc is view model 4 or full 8; a loading change alone does not push the model into the
		// bottom layout again.
		if ((dirtyFlags & 0xcL) != 0) {

			this.bottomLayout.setItem(viewModel);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			this.actionsLayout.setVisibility(actionsLayoutVISIBLEGONE);
		}
		// Runs the include's own pending bindings after this parent's, on every pass.
		ViewDataBinding.executeBindingsOn(bottomLayout);
	}
}
