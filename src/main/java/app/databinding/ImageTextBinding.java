/*
 * Binds a row whose root LinearLayout contains an image and a text view, with no variables.
 * invalidateAll sets a dirty flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it. The image and text views are located by id but kept in no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import cn.phonor.ctsfjdtbzjx.R;

public final class ImageTextBinding extends BaseFrameBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pic, 1);
    sViewsWithIds.put(R.id.tv, 2);
  }
  public long dirtyFlags = -1;

  public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the root row, 1 the image, 2 the text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null,
                                sViewsWithIds));
  }
  private ImageTextBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
    super(bindingComponent, root2);

    ((LinearLayout) bindings[0]).setTag(null);

    // The root's layout tag was cleared above, so setRootTag can store this binding there.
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
