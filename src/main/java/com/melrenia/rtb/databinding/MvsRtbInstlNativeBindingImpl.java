/*
 * Concrete MvsRtbInstlNativeBinding that fills its text and image views from a BaseNativeViewModel
 * whose title, iconUrl, sponsored, desc and mainImgUrl are each a LiveData<String>. setVm stores
 * the model and marks flag 0x20. Each LiveData registered during executeBindings reports its
 * changes through onFieldChange, which marks that field's own flag. executeBindings takes and
 * clears mDirtyFlags, reads only the fields whose masks match, re-registers their observers and
 * then writes the matching views. As a result, one changed LiveData updates just its own view,
 * while a new model refreshes all five.
 */
package com.melrenia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrenia.rtb.BR;
import com.melrenia.rtb.R;
import com.melrenia.rtb.ad.NativeViewModel;
import com.melrenia.rtb.ad.view.base.BaseNativeViewModel;
import com.melrenia.rtb.util.LayoutUtil;

public class MvsRtbInstlNativeBindingImpl extends MvsRtbInstlNativeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.click_area, 6);
        // Only the click area (6) and the close view (7) are found by id; slots 1 to 5 hold the
        // views that have bindings, and the constructor clears their mapping tags.
        sViewsWithIds.put(R.id.close, 7);
    }
    // views
    @NonNull
    private final FrameLayout boundView0;

    public MvsRtbInstlNativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the five bound views at 1 to 5, and the two id-mapped views
        // at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MvsRtbInstlNativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of observed LiveData fields, which matches registration
        // indexes 0 to 4 in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.desc.setTag(null);
        this.icon.setTag(null);
        this.mainPic.setTag(null);
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.sponsored.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the flag tied to no field. Every mask tested in executeBindings contains
                // it, so a full invalidation re-reads and rewrites all five bindings.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false, which tells the caller the
        // variable was not handled.
        if (BR.vm == variableId) {
            setVm((BaseNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BaseNativeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of all five field masks, so setting a new model, or null, makes the
            // next pass read every field afresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateLiveDataRegistration; a true return
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmIconUrl((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmSponsored((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmDesc((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmMainImgUrl((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(MutableLiveData<String> VmTitle, int fieldId) {
        // LiveData observers report BR._all as fieldId, so a change in the title sets flag 0x1 and
        // returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIconUrl(MutableLiveData<String> VmIconUrl, int fieldId) {
        // Flag 0x2 selects the icon's visibility and image update in the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSponsored(MutableLiveData<String> VmSponsored, int fieldId) {
        // Flag 0x4 limits the next pass to reading and setting the sponsored text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDesc(MutableLiveData<String> VmDesc, int fieldId) {
        // Flag 0x8 refreshes only the description text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMainImgUrl(MutableLiveData<String> VmMainImgUrl, int fieldId) {
        // Flag 0x10 reloads only the main picture.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that changes arriving during the pass
        // set fresh bits for a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> vmTitle = null;
        int iconVisibility = 0;
        NativeViewModel vm = mVm;
        String vmMainImgUrlGetValue = null;
        LiveData<String> vmSponsored = null;
        String vmSponsoredGetValue = null;
        String vmDescGetValue = null;
        LiveData<String> vmDesc = null;
        String vmTitleGetValue = null;
        String vmIconUrlGetValue = null;
        LiveData<String> vmMainImgUrl = null;
        LiveData<String> vmIconUrl = null;
        boolean iconUrlEmpty = false;

        // 0x7f covers flags 0 to 6, so the reads run whenever any field, the model or the
        // full-invalidate flag is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only vm.title changed, dirtyFlags is 0x1. Then 0x1 & 0x61 is non-zero,
            // while its AND with 0x62, 0x64, 0x68 and 0x70 is zero, so only the title is read and
            // set.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Runs even when vmTitle is null, which drops the observer on any earlier title
                // LiveData; the LiveData is only observed once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.iconUrl
                    vmIconUrl = vm.getIconUrl();
                }
                updateLiveDataRegistration(1, vmIconUrl);


                if (vmIconUrl != null) {
                    // read vm.iconUrl.getValue()
                    vmIconUrlGetValue = vmIconUrl.getValue();
                }


                // A null URL leaves iconUrlEmpty false, so the icon stays VISIBLE; only an empty
                // string sets it to GONE.
                if (vmIconUrlGetValue != null) {
                    // read vm.iconUrl.getValue().isEmpty()
                    iconUrlEmpty = vmIconUrlGetValue.isEmpty();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(iconUrlEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read vm.iconUrl.getValue().isEmpty() ? View.GONE : View.VISIBLE


                    iconVisibility = ((iconUrlEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.sponsored
                    vmSponsored = vm.getSponsored();
                }
                updateLiveDataRegistration(2, vmSponsored);


                if (vmSponsored != null) {
                    // read vm.sponsored.getValue()
                    vmSponsoredGetValue = vmSponsored.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.desc
                    vmDesc = vm.getDesc();
                }
                updateLiveDataRegistration(3, vmDesc);


                if (vmDesc != null) {
                    // read vm.desc.getValue()
                    vmDescGetValue = vmDesc.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.mainImgUrl
                    vmMainImgUrl = vm.getMainImgUrl();
                }
                updateLiveDataRegistration(4, vmMainImgUrl);


                if (vmMainImgUrl != null) {
                    // read vm.mainImgUrl.getValue()
                    vmMainImgUrlGetValue = vmMainImgUrl.getValue();
                }
            }
        }
        // Views are written after all the reads, each under the same mask as its read, so a view
        // is touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.desc, vmDescGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Visibility is set before the image call, and LayoutUtil.setImgUrl still receives the
            // URL even when the icon is hidden.
            this.icon.setVisibility(iconVisibility);
            LayoutUtil.setImgUrl(this.icon, vmIconUrlGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            LayoutUtil.setImgUrl(this.mainPic, vmMainImgUrlGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.sponsored, vmSponsoredGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.title, vmTitleGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.iconUrl
        flag 2 (0x4L): vm.sponsored
        flag 3 (0x8L): vm.desc
        flag 4 (0x10L): vm.mainImgUrl
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.iconUrl.getValue() is not empty
        flag 8 (0x100L): vm.iconUrl.getValue() is empty
    flag mapping end*/
}
