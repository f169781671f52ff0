/*
 * Binds the search screen: a root LinearLayout with a text input, a cancel text view and a result
 * list. No variables are bound, so invalidateAll only sets a dirty flag and requests a rebind,
 * hasPendingBindings reports the flag, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.phonor.ctsfjdtbzjx.R;

public final class SearchBinding extends TextInputBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.padding_status_bar, 1);
    sViewsWithIds.put(R.id.input, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  public SearchBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 root, 1 status bar padding, 2 input, 3 cancel, 4 recycler view. Only input and
    // cancel become fields, through TextInputBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[3]
      , (EditText) bindings[2]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root after its layout tag was cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
