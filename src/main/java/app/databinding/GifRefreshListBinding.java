/*
 * Binds a refreshable list's progress bar and image visibility to two LiveData flags of a
 * HomeListViewModel; there is no included layout. Setting the view model, or a change in either
 * LiveData, only ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under the lock, re-observes the LiveData it reads, and sets visibility on
 * whichever view's mask matched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapter.BaseWallpaperListViewModel;
import gif.HomeListViewModel;

import cn.phonor.ctsfjdtbzjx.R;

public final class GifRefreshListBinding extends RefreshListBaseBinding {

    /**
     * Views mapped by id and their slots: refresh layout 3, recycler view 4, and test_gif 5, which
     * is mapped but kept in no field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.test_gif, 5);
    }

    public final android.widget.FrameLayout rootLayout;

    public GifRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots and no include table. The private constructor casts slot 0 to the root
        // FrameLayout, 1 and 2 to the progress bar and image, and 4 and 3 to the recycler and
        // refresh layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GifRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ProgressBar) bindings[1], (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above 0x1 (loadMoreState), 0x2 (loading) and 0x4 (view model), and it is in
            // both view masks, 0xd and 0xe.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and its value must be a HomeListViewModel or the cast
        // fails.
        if (6 == variableId) {
            setViewModel((HomeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(HomeListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loadMoreState and slot 1 is loading, matching the slots passed to
        // updateLiveDataRegistration below; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageVisible(MutableLiveData<Boolean> object, int fieldId) {
        // fieldId 0 reports a value change; bit 0x1 feeds the image mask 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x2 feeds the progress mask 0xe.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseWallpaperListViewModel viewModel = this.viewModel;
        // Starts at VISIBLE and becomes GONE only when loading is read and holds false or null.
        int progressVisibility = View.VISIBLE;
        int imageVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> imageVisible = null;
                if (viewModel != null) {
                    imageVisible = viewModel.loadMoreState;
                }
                updateLiveDataRegistration(0, imageVisible);
                // Example: loadMoreState missing or holding null unboxes to false, hiding the
                // image; true shows it.
                boolean showImage = ViewDataBinding.safeUnbox(imageVisible != null ? imageVisible.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    // The bits from 0x10 upward record which branch was taken and are not read
                    // again in this method.
                    dirtyFlags |= showImage ? 0x20L : 0x10L;
                }
                imageVisibility = showImage ? View.VISIBLE : View.GONE;
            } else {
                imageVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                updateLiveDataRegistration(1, loading);
                // Example: loading true leaves the bar VISIBLE; false, null or no view model turns
                // it GONE.
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= isLoading ? 0x80L : 0x40L;
                }
                if (!isLoading) {
                    progressVisibility = View.GONE;
                }
            }
        } else {
            imageVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The bar is written only when mask 0xe matched, so an image-only change leaves it
            // alone.
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
