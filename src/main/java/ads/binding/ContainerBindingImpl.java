/*
 * Binds a layout that has no variables and no observed data. It only hands the view with id
 * container, found by id rather than by tag, to the base class. executeBindings has nothing to
 * update and just clears the single dirty bit.
 */
package ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.phonor.ctsfjdtbzjx.R;

public final class ContainerBindingImpl extends ContainerBinding  {

    /**
     * Maps R.id.container to binding index 1, so mapBindings places that view at bindings[1];
     * index 0 is the LinearLayout whose tag is cleared below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    public long mDirtyFlags;

    public ContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((LinearLayout) bindings[1]));
        ((LinearLayout) bindings[0]).setTag(null);

        this.mDirtyFlags = -1;
        setRootTag(root);
        // Sets the one bit and requests a rebind, which only clears it again.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; every id is reported as set and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
