/*
 * Concrete binding for the reward video layout, with no variables or observed fields. Its
 * constructor maps four view ids into slots 1 to 4 of a five-slot array, hands them to the parent
 * binding and takes the root frame from slot 0. Rebinding only sets and clears a single dirty bit,
 * because there are no values to push to the views.
 */
package com.melrenia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.R;

public class MvsRtbRewardVideoBindingImpl extends MvsRtbRewardVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the indexes cast in the private constructor: 1 player, 2 close
    // area, 3 reward time, 4 close icon.
    sViewsWithIds.put(R.id.vast_player, 1);
    sViewsWithIds.put(R.id.close_area, 2);
    sViewsWithIds.put(R.id.reward_time, 3);
    sViewsWithIds.put(R.id.close, 4);
  }

  @NonNull
  private final FrameLayout rootFrame;

  public MvsRtbRewardVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MvsRtbRewardVideoBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.melrenia.rtb.vast3.VASTPlayer) bindings[1]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 marks a pending pass; hasPendingBindings reports it until
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no variables to read, a pass only resets the flags, which leaves hasPendingBindings
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
