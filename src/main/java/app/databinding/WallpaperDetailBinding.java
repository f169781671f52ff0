/*
 * Binds the wallpaper detail screen: it shows the progress bar while the view model's loading
 * LiveData holds true and hands the same view model to the included bottom bar. setItem stores the
 * model, sets a dirty bit and requests a rebind. executeBindings takes the bits, re-reads loading,
 * re-registers its observer in slot 1, sets the progress bar visibility, passes the model down and
 * runs the bottom bar's pending bindings. onFieldChange maps slot 0 to the bottom bar and slot 1
 * to loading.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import cn.phonor.ctsfjdtbzjx.R;

import wallpaper.detail.BaseWallpaperDetailViewModel;

public final class WallpaperDetailBinding extends WallpaperDetailBaseBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final FrameLayout mboundView0;

  /**
   * Dirty bits: 0x1 bottom bar changed, 0x2 loading value changed, 0x4 item set, 0x8 full
   * invalidate.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_wallpaper_detail_bottom"},
            new int[] {2},
            new int[] {R.layout.layout_wallpaper_detail_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallpaper, 3);
    sViewsWithIds.put(R.id.padding_status_bar, 4);
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.back, 6);
    sViewsWithIds.put(R.id.share, 7);
  }

  public WallpaperDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 root frame, 1 progress bar, 2 bottom include, 3 wallpaper, 4 padding, 5
    // header, 6 back, 7 share. Slots 4 and 5 are kept in no field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WallpaperDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ImageView) bindings[6]
      , (ToggleItemBinding) bindings[2]
      , (ProgressBar) bindings[1]
      , (ImageView) bindings[7]
      , (ImageView) bindings[3]
      );
    // Links the bottom bar to this binding, so a rebind it requests is scheduled through this
    // binding.
    setContainedBinding(this.bottomInclude);
    // The progress bar's visibility is set by executeBindings, so its layout tag is cleared.
    this.progressBar.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    bottomInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (bottomInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 6 is the item; other ids return false.
        switch(variableId) {
            case 6: {
                setItem((BaseWallpaperDetailViewModel) variable);
                break;
            }
            default: {
                return false;
            }
        }
    return true;
  }

  @Override
  public final void setItem(BaseWallpaperDetailViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomInclude((ToggleItemBinding) object, fieldId);
      case 1 :
        return onChangeItemLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomInclude(ToggleItemBinding BottomInclude, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 is the item's loading LiveData; a new value arrives as field id 0 and sets bit 0x2.
   */
  private boolean onChangeItemLoading(MutableLiveData<Boolean> ItemLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxItemLoading = false;
    MutableLiveData<Boolean> itemLoading = null;
    int itemLoadingAndroidViewViewGONEItemLoadingAndroidViewViewVISIBLE = 0;
    Boolean itemLoadingGet = null;
    BaseWallpaperDetailViewModel item = mItem;

    // 0xe means loading changed, item set or full invalidate. Example: setItem on a model whose
    // loading is still null gives 0x4; 0x4 & 0xe is nonzero, safeUnbox turns null into false, and
    // the bar becomes GONE. A later loading value of true gives 0x2 and makes it VISIBLE.
    if ((dirtyFlags & 0xeL) != 0) {

        if (item != null) {
            itemLoading = item.loading;
        }
        // Re-registering on each pass moves the observer to the current item's LiveData, or drops
        // it when item is null; updates arrive only while a lifecycle owner is set.
        updateLiveDataRegistration(1, itemLoading);

        if (itemLoading != null) {
            itemLoadingGet = itemLoading.getValue();
        }

        androidxDatabindingViewDataBindingSafeUnboxItemLoading = ViewDataBinding.safeUnbox(itemLoadingGet);
    if((dirtyFlags & 0xeL) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxItemLoading) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }

        // the progress bar shows only while loading
        itemLoadingAndroidViewViewGONEItemLoadingAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxItemLoading) ? (View.VISIBLE) : (View.GONE));
    }
    // 0xc means item set or full invalidate, so a loading change alone (0x2) leaves the bottom
    // bar's item untouched.
    if ((dirtyFlags & 0xcL) != 0) {
      this.bottomInclude.setItem(item);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.progressBar.setVisibility(itemLoadingAndroidViewViewGONEItemLoadingAndroidViewViewVISIBLE);
    }
    // Runs the bottom bar's pending bindings now, after its item was set.
    executeBindingsOn(bottomInclude);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The bottom bar gets the same owner, so its own LiveData is observed too.
    this.bottomInclude.setLifecycleOwner(lifecycleOwner);
  }
}
