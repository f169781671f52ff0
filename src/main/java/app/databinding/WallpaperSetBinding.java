/*
 * Binds the bottom bar of the wallpaper detail screen: the icon is selected while the view model's
 * isFavorite LiveData holds true. setItem stores the model and requests a rebind. executeBindings
 * reads isFavorite, re-registers its observer in local field 0 and sets the icon's selected state.
 * A change in isFavorite comes back through onFieldChange and triggers the same path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.phonor.ctsfjdtbzjx.R;

import wallpaper.detail.BaseWallpaperDetailViewModel;

public final class WallpaperSetBinding extends ToggleItemBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 isFavorite changed, 0x2 item set, 0x4 full invalidate.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.set_wallpaper, 2);
    sViewsWithIds.put(R.id.padding_nav_bar, 3);
  }

  public WallpaperSetBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 root LinearLayout, 1 icon, 2 set-wallpaper text used as the label, 3
    // navigation bar padding (kept in no field).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private WallpaperSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    // The icon's selected state is set by executeBindings, so its layout tag is cleared.
    this.icon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemHasWallpaper((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * A new isFavorite value arrives as field id 0 and sets bit 0x1, so the next pass re-reads it.
   */
  private boolean onChangeItemHasWallpaper(MutableLiveData<Boolean> ItemHasWallpaper, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    boolean androidxDatabindingViewDataBindingSafeUnboxItemHasWallpaper = false;
    MutableLiveData<Boolean> itemHasWallpaper = null;
    BaseWallpaperDetailViewModel item = mItem;
    Boolean itemHasWallpaperGet = null;

    // 0x7 covers every bit, so any change re-reads the value. Example: setItem with a model whose
    // isFavorite holds true gives 0x2, the value unboxes to true and the icon is selected; a null
    // model or a null value unboxes to false.
    if ((dirtyFlags & 0x7L) != 0) {

        if (item != null) {
            itemHasWallpaper = item.isFavorite;
        }
        // Moves the observer to the current item's LiveData on each pass, or drops it when the
        // item is null.
        updateLiveDataRegistration(0, itemHasWallpaper);

        if (itemHasWallpaper != null) {
            itemHasWallpaperGet = itemHasWallpaper.getValue();
        }

        androidxDatabindingViewDataBindingSafeUnboxItemHasWallpaper = ViewDataBinding.safeUnbox(itemHasWallpaperGet);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            this.icon.setSelected(androidxDatabindingViewDataBindingSafeUnboxItemHasWallpaper);
    }
  }
}
