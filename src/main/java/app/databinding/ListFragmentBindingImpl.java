/*
 * Binds a CategoryListViewModel to the category list fragment. The progress bar follows isLoading,
 * the image follows isError, and the included empty-list layout is decided by isRefreshing and
 * isEmpty together. Setters and LiveData callbacks only set bits in dirtyFlags under the lock and
 * request a rebind; executeBindings then snapshots and clears those bits and refreshes only the
 * views whose inputs changed. Bits 1, 2, 4 and 8 mark changes in LiveData slots 0 to 3 (isLoading,
 * isError, isRefreshing, isEmpty), bit 16 a new view model and bit 32 a full refresh. The included
 * empty layout is invalidated, refreshed and given the lifecycle owner along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.phonor.ctsfjdtbzjx.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import category.CategoryListViewModel;

public final class ListFragmentBindingImpl extends ListFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout emptyContainer;
    public final EmptyListLayoutBinding emptyLayout;
    /**
     * This initial value is replaced by 32 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        // Eight binding slots: 0 to 3 are tagged views, 4 is the included empty layout, and 5 to 7
        // are views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The empty-list layout is included inside the view at index 1, the FrameLayout kept as
        // emptyContainer.
        includedLayouts.setIncludes(1, new String[]{"layout_list_empty"}, new int[]{4}, new int[]{R.layout.layout_list_empty});
        viewsWithIds = new SparseIntArray();
        // banner maps to index 5 (passed on as container), refresh_layout to 6 and recycler_view
        // to 7.
        viewsWithIds.put(R.id.banner, 5);
        viewsWithIds.put(R.id.refresh_layout, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
    }

    public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (ProgressBar) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[6]);
        this.progress.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.emptyContainer = (FrameLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.emptyLayout = (EmptyListLayoutBinding) bindings[4];
        setContainedBinding(this.emptyLayout);
        this.image.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets all visibilities and the empty-layout
        // text.
        invalidateAll();
    }

    /**
     * Sets bit 16, which matches masks 49, 50 and 60. Slots 0 to 2 are therefore re-pointed at the
     * new model's fields on the next pass, and slot 3 is too when the new model's isRefreshing is
     * true. The empty text (bit 32 only) is not reset.
     */
    @Override
    public final void setViewModel(CategoryListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Mask 49 (bits 1, 16 or 32) drives the progress bar, mask 50 (2, 16 or 32) the image, and
     * mask 60 (4, 8, 16 or 32) the empty layout. Example: an isError change sets only bit 2, so
     * only the image's visibility is recomputed and applied.
     */
    @Override
    public final void executeBindings() {
        int progressVisibility;
        int imageVisibility;
        boolean viewModelCompleteValue;
        long dirtyFlags;
        // Snapshot and clear under the lock; bits set by callbacks during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData data2;
                if (viewModel != null) {
                    data2 = viewModel.isLoading;
                } else {
                    data2 = null;
                }
                updateLiveDataRegistration(0, data2);
                // A null model, LiveData or value reads as false, which hides the progress bar (8
                // is View.GONE).
                boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(data2 != null ? (Boolean) data2.getValue() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (viewModelLoadingValue) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if (viewModelLoadingValue) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                // Placeholder for when the mask is clear; progress.setVisibility below is skipped
                // in that case.
                progressVisibility = 0;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isError;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // isError decides the image: true shows it (0), anything else hides it (8).
                boolean viewModelShowImageValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if ((dirtyFlags & 50) != 0) {
                    if (viewModelShowImageValue) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (viewModelShowImageValue) {
                    imageVisibility = 0;
                } else {
                    imageVisibility = 8;
                }
            } else {
                imageVisibility = 0;
            }
            if ((dirtyFlags & 60) != 0) {
                LiveData data3;
                if (viewModel != null) {
                    data3 = viewModel.isRefreshing;
                } else {
                    data3 = null;
                }
                updateLiveDataRegistration(2, data3);
                // isRefreshing is read whenever any of bits 4, 8, 16 or 32 is set, so an isEmpty
                // change (bit 8) re-reads it as well.
                viewModelCompleteValue = ViewDataBinding.safeUnbox(data3 != null ? (Boolean) data3.getValue() : null);
                if ((dirtyFlags & 60) != 0) {
                    if (viewModelCompleteValue) {
                        // Bit 512 exists only in this local copy, and it is what lets the isEmpty
                        // block below run.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            } else {
                viewModelCompleteValue = false;
            }
        } else {
            progressVisibility = 0;
            imageVisibility = 0;
            viewModelCompleteValue = false;
        }
        // Worked cases: isRefreshing true with isEmpty true gives 0 (shown); isRefreshing true
        // with isEmpty false gives 8; isRefreshing false gives 8 whatever isEmpty holds.
        int noDataVisibility;
        // isEmpty is read and slot 3 re-registered only in a pass where isRefreshing was true;
        // otherwise noDataVisibility keeps 0, which the expression below ignores in favour of 8.
        if ((dirtyFlags & 512) != 0) {
            LiveData data4;
            if (viewModel != null) {
                data4 = viewModel.isEmpty;
            } else {
                data4 = null;
            }
            updateLiveDataRegistration(3, data4);
            boolean noData = ViewDataBinding.safeUnbox(data4 != null ? (Boolean) data4.getValue() : null);
            if ((dirtyFlags & 512) != 0) {
                if (noData) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if (noData) {
                noDataVisibility = 0;
            } else {
                noDataVisibility = 8;
            }
        } else {
            noDataVisibility = 0;
        }
        // the empty layout shows only when loading is complete and there is no data
        int emptyLayoutVisibility = (dirtyFlags & 60) != 0 ? (viewModelCompleteValue ? noDataVisibility : 8) : 0;
        if ((dirtyFlags & 49) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 60) != 0) {
            // The visibility is set on the included layout's root view, not on emptyContainer.
            this.emptyLayout.getRoot().setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 32) != 0) {
            // The empty-list text is a fixed resource, so it is set only on a full refresh (bit
            // 32).
            this.emptyLayout.setText(getRoot().getResources().getString(R.string.empty));
        }
        if ((dirtyFlags & 50) != 0) {
            this.image.setVisibility(imageVisibility);
        }
        // Runs the included layout's pending update after its text and visibility were set above.
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
    }

    /**
     * Returns true if this binding or the included empty layout still has work queued.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 32, which lies in every mask tested in executeBindings, so any narrower pending bits
     * are covered; the included layout is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.emptyLayout.invalidateAll();
        super.requestRebind();
    }

    /**
     * Local id 0 is isLoading, 1 isError, 2 isRefreshing and 3 isEmpty, matching the slots
     * registered in executeBindings; each handler sets the bit for its slot.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusIsLoadingValue((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelDataIsEmptyIsLoadingValue((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelStatusIsCompleteValue((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelDataIsEmptyIsCompleteValue((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStatusIsLoadingValue(MutableLiveData ViewModelStatusIsLoadingValue, int fieldId) {
        // Only field id 0 is treated as a value change; the handler then sets bit 1 so that the
        // next pass recomputes the progress bar.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelDataIsEmptyIsLoadingValue(MutableLiveData ViewModelDataIsEmptyIsLoadingValue, int fieldId) {
        // Bit 2 makes the next pass recompute only the image.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelStatusIsCompleteValue(MutableLiveData ViewModelStatusIsCompleteValue, int fieldId) {
        // Bit 4 makes the next pass re-read isRefreshing and, if it is true, isEmpty, then
        // recompute the empty layout.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelDataIsEmptyIsCompleteValue(MutableLiveData ViewModelDataIsEmptyIsCompleteValue, int fieldId) {
        // Bit 8 also falls in mask 60, so an isEmpty change re-runs the same isRefreshing and
        // isEmpty logic.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * The owner is passed down so that the empty layout observes with the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 6 is accepted; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        setViewModel((CategoryListViewModel) variable);
        return true;
    }
}
