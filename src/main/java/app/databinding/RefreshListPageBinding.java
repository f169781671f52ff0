/*
 * Binds a paged list's progress bar, image and included empty-state layout to LiveData fields of a
 * PageViewModel. Setters and the four onChangeViewModel handlers only mark bits in mDirtyFlags and
 * request a rebind; executeBindings clears the bits under the lock, re-observes each LiveData it
 * reads, and updates only the matching views. The empty layout's text comes from a string resource
 * and is written only on a full invalidation. The included binding is invalidated, checked, given
 * the lifecycle owner and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapter.BaseWallpaperListViewModel;
import wallpaper.PageViewModel;

import cn.phonor.ctsfjdtbzjx.R;

public final class RefreshListPageBinding extends ListPageBaseBinding {

    /**
     * One include: the root at slot 0 holds layout_list_empty, and that layout's binding is placed
     * in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id: the refresh layout at slot 4 and the recycler view at slot 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_list_empty"},
                new int[]{3}, new int[]{R.layout.layout_list_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public final android.widget.FrameLayout rootLayout;
    public final EmptyListLayoutBinding emptyLayout;

    public RefreshListPageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots. Slots 1 and 2 become the progress and image views, 5 and 4 the recycler and
        // refresh layouts, and 0 the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RefreshListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ProgressBar) bindings[1], (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        );
        this.progress.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (EmptyListLayoutBinding) bindings[3];
        // Links the included binding as a child so its rebinds are scheduled through this binding.
        setContainedBinding(this.emptyLayout);
        this.image.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones flags from the field initializer with the full-refresh bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 loading, 0x2 loadMoreState, 0x4 loadCompleted, 0x8 emptyState, 0x10
            // view model. 0x20 is in every mask and is the only bit that rewrites the empty text.
            mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so executeBindingsOn re-runs all of its bindings next
        // pass.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set; otherwise the result depends on the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The child observes LiveData under the same lifecycle owner.
        emptyLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is taken; it must be a PageViewModel or the cast fails, and other ids
        // return false.
        if (6 == variableId) {
            setViewModel((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in masks 0x31, 0x32 and 0x3c but not in the text check 0x20, so a new view
            // model does not rewrite the empty text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 loading, 1 loadMoreState, 2 loadCompleted, 3
        // emptyState; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelImageVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelLoaded((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelHasData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> object, int fieldId) {
        // fieldId 0 reports a value change; 0x1 feeds the progress mask 0x31.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageVisible(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x2 feeds the image mask 0x32.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoaded(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x4 feeds the empty-layout mask 0x3c.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasData(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x8 also feeds mask 0x3c.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so changes marked during this pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseWallpaperListViewModel viewModel = this.viewModel;
        int progressVisibility;
        int imageVisibility;
        boolean loaded;

        // 0x3f covers every input bit; with none set, the defaults in the else branch apply.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                updateLiveDataRegistration(0, loading);
                // Example: loading true shows the progress bar; false, null or no view model hides
                // it.
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= isLoading ? 0x2000L : 0x1000L;
                }
                progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> imageVisible = null;
                if (viewModel != null) {
                    imageVisible = viewModel.loadMoreState;
                }
                updateLiveDataRegistration(1, imageVisible);
                // Example: loadMoreState true shows the image; false or null hides it.
                boolean showImage = ViewDataBinding.safeUnbox(imageVisible != null ? imageVisible.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= showImage ? 0x80L : 0x40L;
                }
                imageVisibility = showImage ? View.VISIBLE : View.GONE;
            } else {
                imageVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                LiveData<Boolean> loadedData = null;
                if (viewModel != null) {
                    loadedData = viewModel.loadCompleted;
                }
                updateLiveDataRegistration(2, loadedData);
                // Unlike a negated flag, loaded is loadCompleted taken as is, with null counting
                // as false; true sets 0x200, which enables the emptyState read below.
                loaded = ViewDataBinding.safeUnbox(loadedData != null ? loadedData.getValue() : null);
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (loaded) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                loaded = false;
            }
        } else {
            progressVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
            loaded = false;
        }

        // Worked case: loadCompleted true and emptyState true make the empty layout VISIBLE;
        // loadCompleted false hides it whatever emptyState holds.
        int emptyVisibility;
        // emptyState is read and observed only when loadCompleted was true in this pass.
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData<Boolean> hasData = null;
            if (viewModel != null) {
                hasData = viewModel.emptyState;
            }
            updateLiveDataRegistration(3, hasData);
            boolean noData = ViewDataBinding.safeUnbox(hasData != null ? hasData.getValue() : null);
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= noData ? 0x800L : 0x400L;
            }
            emptyVisibility = noData ? View.VISIBLE : View.GONE;
        } else {
            emptyVisibility = View.VISIBLE;
        }
        // the empty view is shown only once loaded and while there is no data
        int emptyLayoutVisibility = (dirtyFlags & 0x3cL) != 0 ? (loaded ? emptyVisibility : View.GONE) : View.VISIBLE;

        // Each view is written only when its own mask matched.
        if ((dirtyFlags & 0x31L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.emptyLayout.getRoot().setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The text comes from the string resource, not from the view model, and is set only on
            // a full invalidation.
            this.emptyLayout.setText(getRoot().getResources().getString(R.string.empty));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.image.setVisibility(imageVisibility);
        }
        // Runs the included binding's pending bindings within this pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
