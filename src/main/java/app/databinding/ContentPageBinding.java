/*
 * Binds a page whose root LinearLayout holds an included page header and a content FrameLayout,
 * and forwards a title into that header. setTitle stores the string, sets a dirty bit and requests
 * a rebind. executeBindings then takes and clears the bits under the lock, hands the title to the
 * header when needed, and runs the header's pending bindings. onFieldChange maps slot 0 to the
 * header, and invalidation and the lifecycle owner are passed on to the header too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cn.phonor.ctsfjdtbzjx.R;

public final class ContentPageBinding extends TitledContainerBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 header changed, 0x2 title set, 0x4 full invalidate. The value is all ones
   * until the constructor's invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_page_header"},
            new int[] {1},
            new int[] {R.layout.layout_page_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.padding_status_bar, 2);
    sViewsWithIds.put(com.bytedance.R.id.content, 3);
  }

  public ContentPageBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 root LinearLayout, 1 included header, 2 status bar padding view (kept in no field),
    // 3 content frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContentPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (FrameLayout) bindings[3]
      , (PageHeaderBinding) bindings[1]
      );
    // Links the header to this binding, so a rebind the header requests is scheduled through this
    // binding.
    setContainedBinding(this.header);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 5 is the title; any other id is refused with false.
        switch(variableId) {
            case 5: {
                setTitle((String) variable);
                break;
            }
            default: {
                return false;
            }
        }
    return true;
  }

  @Override
  public final void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((PageHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(PageHeaderBinding header, int fieldId) {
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
      // Copy and clear under the lock, so a setTitle made during this pass sets fresh bits and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    // 0x6 means title set or full invalidate. After setTitle the flags are 0x2, and 0x2 & 0x6 is
    // nonzero, so the title is sent; a header-only change (0x1) skips it.
    if ((dirtyFlags & 0x6L) != 0) {
      this.header.setTitle(title);
    }
    executeBindingsOn(header);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
  }
}
