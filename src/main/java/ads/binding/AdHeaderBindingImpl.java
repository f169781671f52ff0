/*
 * Binds the header layout by handing its AppOpenViewModel to the included ad card binding, which
 * does all of the view work. setDetail sets bit 0x2 and requests a rebind. executeBindings passes
 * the detail to the card when 0x2 or the full-rebind bit 0x4 is set, then runs the card's own
 * pending bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also reach the card, so parent and child stay in step.
 */
package ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ads2.AppOpenViewModel;

import cn.phonor.ctsfjdtbzjx.R;

public final class AdHeaderBindingImpl extends AdHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;
  static {
    // Layout slot 1 includes ads_full_screen_view, whose binding goes into slot 2 of the mapped
    // array and becomes fullScreenAd.
    sIncludes.setIncludes(1, new String[] {"ads_full_screen_view"}, new int[] {2}, new int[] {R.layout.ads_full_screen_view});
    sViewsWithIds = new SparseIntArray();
    // The close view fills slot 3, which is passed up as content, and the app_name view fills slot
    // 4.
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.app_name, 4);
  }

  // 0x1: fullScreenAd changed, 0x2: detail changed, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public AdHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (AdCardBinding) bindings[2]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[3]
        );
    this.root.setTag(null);
    // Makes the card hand its rebind requests to this binding, so both bind in one pass.
    setContainedBinding(this.fullScreenAd);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The card's flags are reset too, so a full rebind refreshes every card view.
    fullScreenAd.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the card counts as pending here, because it only binds through this
    // binding's pass.
    if (fullScreenAd.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 6 is the id of the bound variable
    if (6 == variableId) {
      setDetail((AppOpenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(AppOpenViewModel Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The card observes LiveData, so it needs the same owner to start and stop its observers.
    fullScreenAd.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFullScreenAd((AdCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFullScreenAd(AdCardBinding FullScreenAd, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppOpenViewModel detail = mDetail;
    if ((dirtyFlags & 0x6L) != 0) {
          // setItem takes an AdsViewModel, so the AppOpenViewModel detail is passed to it as one;
          // a null detail clears the card.
          this.fullScreenAd.setItem(detail);
    }
    // Runs on every pass; bit 0x1 is in no mask here, so a card change only triggers the card's
    // own bindings.
    executeBindingsOn(fullScreenAd);
  }
}
