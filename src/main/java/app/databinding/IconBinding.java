/*
 * Holds the icon page's root FrameLayout and binds no variables. invalidateAll sets a dirty flag
 * and requests a rebind, hasPendingBindings reports that flag, and executeBindings only clears it.
 * The status bar padding and icon views are located by id but kept in no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import cn.phonor.ctsfjdtbzjx.R;

public final class IconBinding extends BaseFrameBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.padding_status_bar, 1);
    sViewsWithIds.put(com.melrenia.rtb.R.id.icon, 2);
  }
  public long dirtyFlags = -1;
  public final FrameLayout frame;

  public IconBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the root frame, 1 the padding view, 2 the icon view; there are no included
    // layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null,
                                sViewsWithIds));
  }
  private IconBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
    super(bindingComponent, root2);
    this.frame = (FrameLayout) bindings[0];
    // Clears the layout tag that mapBindings read, before setRootTag stores this binding on the
    // root.
    this.frame.setTag(null);

    setRootTag(root2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }

    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
