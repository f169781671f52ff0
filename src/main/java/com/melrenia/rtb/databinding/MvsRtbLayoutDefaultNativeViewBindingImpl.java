/*
 * Binds a native ad layout to a view model that exposes five LiveData strings: title, icon URL,
 * sponsored label, description and main image URL. Setting the model, or a change in any of its
 * LiveData, sets a bit in a shared dirty-flag word and asks for a rebind. executeBindings later
 * takes and clears that word under the object lock, re-reads only the affected values and pushes
 * them to the text and image views. Each LiveData is tracked in its own local field slot, 0 to 4,
 * which is how onFieldChange knows which bit to set.
 */
package com.melrenia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrenia.rtb.BR;
import com.melrenia.rtb.R;

public class MvsRtbLayoutDefaultNativeViewBindingImpl extends MvsRtbLayoutDefaultNativeViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.click_area, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public MvsRtbLayoutDefaultNativeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MvsRtbLayoutDefaultNativeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable local fields, one per LiveData slot handled in
        // onFieldChange; slots 1 to 6 of the bindings array supply the five content views and the
        // click area.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The bound views and the root frame have their tags cleared once they are mapped, and
        // setRootTag then marks the root with this binding.
        this.desc.setTag(null);
        this.icon.setTag(null);
        this.mainPic.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.sponsored.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full bind, because invalidateAll replaces the all-ones initial flag word
        // with 0x40 before any executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 means everything is stale; every read mask in executeBindings includes
                // it, so one pass re-reads all five values.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including 0x40 after invalidateAll, means executeBindings has
            // work left.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // title, 1 icon URL, 2 sponsored, 3 desc, 4 main image URL; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSponsored((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMainImgUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets the title bit 0x1, and returning true signals
        // that a rebind is needed; the four handlers below follow the same rule with bits 0x2,
        // 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSponsored(androidx.lifecycle.MutableLiveData<java.lang.String> VmSponsored, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMainImgUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmMainImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false without touching state.
        if (BR.vm == variableId) {
            setVm((com.melrenia.rtb.ad.NativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melrenia.rtb.ad.NativeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every read mask of executeBindings, so a new view model makes the
            // next pass re-read and re-register all five LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock the setters use, so a change that
        // arrives mid-pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrenia.rtb.ad.NativeViewModel vm = mVm;
        java.lang.String vmIconUrlGet = null;
        int vmIconUrlVisibility = 0;
        java.lang.String vmMainImgUrlGet = null;
        java.lang.String vmSponsoredGet = null;
        java.lang.String vmDescGet = null;
        java.lang.String vmTitleGet = null;

        // 0x7f covers bits 0x1 through 0x40; if none is set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the title bit 0x1 plus the model bit 0x20 and the invalidate bit 0x40; the
            // other blocks use the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                // read vm.title
                androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
                if (vm != null) {
                    vmTitle = vm.getTitle();
                }
                // Ties slot 0 to the current title LiveData so its later changes reach
                // onFieldChange with localFieldId 0; the other blocks do the same for slots 1 to
                // 4.
                updateLiveDataRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGet = vmTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                // read vm.iconUrl
                androidx.lifecycle.LiveData<java.lang.String> vmIconUrl = null;
                if (vm != null) {
                    vmIconUrl = vm.getIconUrl();
                }
                updateLiveDataRegistration(1, vmIconUrl);
                if (vmIconUrl != null) {
                    // read vm.iconUrl.getValue()
                    vmIconUrlGet = vmIconUrl.getValue();
                }
                // A null URL counts as not empty, so an iconUrl of "" gives GONE while null or any
                // non-empty string gives VISIBLE.
                boolean vmIconUrlIsEmpty = false;
                if (vmIconUrlGet != null) {
                    vmIconUrlIsEmpty = vmIconUrlGet.isEmpty();
                }
                if (vmIconUrlIsEmpty) {
                        // Bits 0x100 and 0x80 record which visibility branch was taken, and they
                        // stay in the local copy rather than in mDirtyFlags.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // hide the icon when its url is empty
                vmIconUrlVisibility = vmIconUrlIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                // read vm.sponsored
                androidx.lifecycle.LiveData<java.lang.String> vmSponsored = null;
                if (vm != null) {
                    vmSponsored = vm.getSponsored();
                }
                updateLiveDataRegistration(2, vmSponsored);
                if (vmSponsored != null) {
                    // read vm.sponsored.getValue()
                    vmSponsoredGet = vmSponsored.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                // read vm.desc
                androidx.lifecycle.LiveData<java.lang.String> vmDesc = null;
                if (vm != null) {
                    vmDesc = vm.getDesc();
                }
                updateLiveDataRegistration(3, vmDesc);
                if (vmDesc != null) {
                    // read vm.desc.getValue()
                    vmDescGet = vmDesc.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                // read vm.mainImgUrl
                androidx.lifecycle.LiveData<java.lang.String> vmMainImgUrl = null;
                if (vm != null) {
                    vmMainImgUrl = vm.getMainImgUrl();
                }
                updateLiveDataRegistration(4, vmMainImgUrl);
                if (vmMainImgUrl != null) {
                    // read vm.mainImgUrl.getValue()
                    vmMainImgUrlGet = vmMainImgUrl.getValue();
                }
            }
        }

        // All reads finish before any view is touched, and each view is rewritten only when its
        // own bit, the model bit or the invalidate bit is set; with only 0x8 set, only desc
        // changes.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, vmDescGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Visibility is set before the image call, and the URL is still passed to
            // LayoutUtil.setImgUrl when the icon is hidden.
            this.icon.setVisibility(vmIconUrlVisibility);
            com.melrenia.rtb.util.LayoutUtil.setImgUrl(this.icon, vmIconUrlGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.melrenia.rtb.util.LayoutUtil.setImgUrl(this.mainPic, vmMainImgUrlGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsored, vmSponsoredGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
