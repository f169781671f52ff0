/*
 * Concrete binding for the base video layout. The public constructor lets mapBindings fill a
 * three-slot array from the view tree. The private constructor then passes the close view (slot 2)
 * and the VASTPlayer (slot 1) up to the abstract class, keeps the root FrameLayout (slot 0) and
 * marks the binding dirty. There are no variables or observed fields, so executeBindings has
 * nothing to write and only resets the flag.
 */
package com.melrenia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;
import com.melrenia.rtb.vast3.VASTPlayer;

public class MvsRtbBaseVideoBindingImpl extends MvsRtbBaseVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vast_player, 1);
        sViewsWithIds.put(R.id.close, 2);
    }
    // views
    @NonNull
    private final FrameLayout boundView0;

    public MvsRtbBaseVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array: one slot for the root plus one for each of the two ids
        // registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MvsRtbBaseVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (VASTPlayer) bindings[1]
            );
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // This call comes last, so the rebind request sees fully assigned fields and cleared tags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x1, which replaces the all-ones field default.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
