/*
 * Binds the policy page: a root LinearLayout with an included page header, a WebView and a loading
 * progress bar. It binds no variables; the only value it sets is the header title, read from the
 * policy string resource on a full invalidate. onFieldChange maps slot 0 to the header, and
 * invalidation and the lifecycle owner are passed on to the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cn.phonor.ctsfjdtbzjx.R;

public final class WebViewPageBinding extends PolicyWebBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 header changed, 0x2 full invalidate.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_page_header"},
            new int[] {1},
            new int[] {R.layout.layout_page_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.padding_status_bar, 2);
    sViewsWithIds.put(R.id.webview, 3);
    sViewsWithIds.put(R.id.loading, 4);
  }

  public WebViewPageBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 root, 1 included header, 2 status bar padding (kept in no field), 3 WebView, 4
    // progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WebViewPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (PageHeaderBinding) bindings[1]
      , (ProgressBar) bindings[4]
      , (WebView) bindings[3]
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
        mDirtyFlags = 0x2L;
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
    return true;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-invalidate bit resets the title, so the constructor's invalidateAll sets it
    // once; a header-only change (0x1) runs just the header's own bindings below.
    if ((dirtyFlags & 0x2L) != 0) {
      this.header.setTitle(getRoot().getResources().getString(R.string.policy));
    }
    executeBindingsOn(header);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner as this binding.
    this.header.setLifecycleOwner(lifecycleOwner);
  }
}
