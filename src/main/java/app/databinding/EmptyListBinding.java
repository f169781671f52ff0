/*
 * Binds a list screen's progress bar, image and included empty-state layout to LiveData fields of
 * a DbListViewModel. setViewModel, invalidateAll and the five onChangeViewModel handlers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, re-registers observers on each LiveData it reads, and updates only the
 * views whose mask matches. The included empty layout is a child binding, so invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.phonor.ctsfjdtbzjx.R;

import app.wallpaper.list.DbListViewModel;

public final class EmptyListBinding extends ListBaseBinding {

    /**
     * Declares one include: the view at slot 1 holds layout_list_empty, and that layout's binding
     * goes into slot 4 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each with its slot in the array: the refresh
     * layout at 5 and the recycler view at 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_list_empty"},
                new int[]{4}, new int[]{R.layout.layout_list_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public final android.widget.FrameLayout rootLayout;
    public final EmptyListLayoutBinding emptyLayout;

    public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array from the two tables above;
        // the private constructor then casts each slot to a fixed view type, so the slot numbers
        // here and in the static tables must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 6 and 5 become the base class's progressBar, imageView, recyclerView and
        // refreshLayout.
        super(bindingComponent, root, (android.widget.ProgressBar) bindings[2], (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        );
        // Clears the tag that mapBindings used to find this view.
        this.progressBar.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.emptyLayout = (EmptyListLayoutBinding) bindings[4];
        // Makes this binding the parent of the included one, so the child's rebinds are scheduled
        // through this binding.
        setContainedBinding(this.emptyLayout);
        this.imageView.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The field initializer has set every dirty bit just before this body runs; invalidateAll
        // replaces that with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 loading, 0x2 emptyTips, 0x4 flag, 0x8 empty, 0x10 noData, 0x20 view
            // model. 0x40 sits above all of these and is in every view mask, so a full
            // invalidation refreshes every view.
            mDirtyFlags = 0x40L;
        }
        // The child is invalidated as well, so its bindings are re-run when executeBindingsOn runs
        // it at the end of the next pass.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is due; otherwise the answer rests on the included
            // binding.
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
        // Passing the owner on lets the child's LiveData observers follow the same lifecycle.
        emptyLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one taken. Any other id returns false so the caller knows it
        // was not applied; a value of the wrong type fails the cast.
        if (6 == variableId) {
            setViewModel((DbListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DbListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every view mask, so a new view model, or null, makes the next pass reread
            // all its LiveData and move every observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration: 0
        // loading, 1 emptyTips, 2 flag, 3 empty, 4 noData. An unknown slot returns false, which
        // asks for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEmptyText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelImageVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelLoaded((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelHasData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> object, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; 0x1 feeds the progress bar
        // mask 0x61.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyText(MutableLiveData<String> object, int fieldId) {
        // Bit 0x2 feeds the text mask 0x62.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageVisible(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x4 feeds the image mask 0x64.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoaded(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x8 feeds the empty-layout mask 0x78.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasData(MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x10 also feeds mask 0x78, so a noData change re-runs the empty-layout logic.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change marked while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DbListViewModel viewModel = this.viewModel;
        int progressVisibility;
        String emptyText;
        int imageVisibility;
        boolean loaded;

        // 0x7f covers the five field bits, the view-model bit and the full-refresh bit; with none
        // set, the defaults in the else branch are used.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                // Re-registering slot 0 on each pass moves the observer to the current view
                // model's LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(0, loading);
                // A null LiveData or a null value unboxes to false, giving GONE; true gives
                // VISIBLE.
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    // The bits from 0x80 upward record which branch was taken; of these, only
                    // 0x400 is read again later in this method.
                    dirtyFlags |= isLoading ? 0x4000L : 0x2000L;
                }
                progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> emptyTextData = null;
                if (viewModel != null) {
                    emptyTextData = viewModel.emptyTips;
                }
                updateLiveDataRegistration(1, emptyTextData);
                if (emptyTextData != null) {
                    // With a null LiveData, emptyText stays null and null is what the child
                    // receives when mask 0x62 matches.
                    emptyText = emptyTextData.getValue();
                } else {
                    emptyText = null;
                }
            } else {
                emptyText = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> imageVisible = null;
                if (viewModel != null) {
                    imageVisible = viewModel.flag;
                }
                updateLiveDataRegistration(2, imageVisible);
                // Example: flag holding true shows the image; false, a null value or no view model
                // hides it.
                boolean showImage = ViewDataBinding.safeUnbox(imageVisible != null ? imageVisible.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= showImage ? 0x100L : 0x80L;
                }
                imageVisibility = showImage ? View.VISIBLE : View.GONE;
            } else {
                imageVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x78L) != 0) {
                LiveData<Boolean> loadedData = null;
                if (viewModel != null) {
                    loadedData = viewModel.empty;
                }
                updateLiveDataRegistration(3, loadedData);
                // loaded is the inverse of viewModel.empty. Example: empty holding null unboxes to
                // false, so loaded is true and bit 0x400 is set, which enables the noData read
                // below.
                loaded = !ViewDataBinding.safeUnbox(loadedData != null ? loadedData.getValue() : null);
                if ((dirtyFlags & 0x78L) != 0) {
                    if (loaded) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                loaded = false;
            }
        } else {
            progressVisibility = View.VISIBLE;
            emptyText = null;
            loaded = false;
            imageVisibility = View.VISIBLE;
        }

        // Worked case: empty false and noData true give loaded true and emptyVisibility VISIBLE,
        // so the empty layout shows; empty true gives loaded false, and the layout is GONE
        // whatever noData holds.
        int emptyVisibility;
        // noData is read and observed only when loaded was true in this pass; otherwise
        // emptyVisibility stays at its default.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Boolean> hasData = null;
            if (viewModel != null) {
                hasData = viewModel.noData;
            }
            updateLiveDataRegistration(4, hasData);
            boolean noData = ViewDataBinding.safeUnbox(hasData != null ? hasData.getValue() : null);
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= noData ? 0x1000L : 0x800L;
            }
            emptyVisibility = noData ? View.VISIBLE : View.GONE;
        } else {
            emptyVisibility = View.VISIBLE;
        }
        // the empty view is shown only once loaded and while there is no data
        int emptyLayoutVisibility = (dirtyFlags & 0x78L) != 0 ? (loaded ? emptyVisibility : View.GONE) : View.VISIBLE;

        if ((dirtyFlags & 0x61L) != 0) {
            // Each view is written only when its mask matched, so unrelated changes leave it
            // untouched.
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Visibility goes on the included layout's root view, since emptyLayout is a binding,
            // not a view.
            this.emptyLayout.getRoot().setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.emptyLayout.setText(emptyText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
        // Runs the included binding's own pending bindings as part of this pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
