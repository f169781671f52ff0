/*
 * Keeps the banner-native views in step with a BaseNativeViewModel by recording changes in a bit
 * mask and refreshing only the affected views. Setting vm marks 0x20, and invalidateAll marks
 * 0x40. A change in one of the model's five LiveData fields (title, iconUrl, sponsored,
 * mainImgUrl, desc) marks one of the bits 0x1 to 0x10 through onFieldChange. executeBindings takes
 * and clears the mask under the lock, re-reads only the dirty LiveData values, re-points their
 * observers and pushes the values into the TextViews and ImageViews. After construction, each
 * change to mDirtyFlags happens inside synchronized(this).
 */
package com.melrenia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.BR;
import com.melrenia.rtb.R;

public class MvsRtbBannerNativeBindingImpl extends MvsRtbBannerNativeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; views that have ids but no bound expression land in the
        // bindings array at slots 6 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_area, 6);
        sViewsWithIds.put(R.id.main_content, 7);
        sViewsWithIds.put(R.id.close, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MvsRtbBannerNativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slot 0 is the FrameLayout root, slots 1 to 5 hold
        // mainPic, icon, title, desc and sponsored, and slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MvsRtbBannerNativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one per LiveData id (0 to 4) handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read from these views; setRootTag then links the root
        // view back to this binding.
        this.desc.setTag(null);
        this.icon.setTag(null);
        this.mainPic.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sponsored.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled even before vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every section mask in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70), so every view is refreshed; it also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (6) is accepted; any other id, such as BR.title (5), returns false and leaves
        // mVm unchanged.
        if (BR.vm == variableId) {
            setVm((com.melrenia.rtb.ad.view.base.BaseNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melrenia.rtb.ad.view.base.BaseNativeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every section mask, so a new model makes all five LiveData fields be
            // re-read and their observers be moved.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of the binding's own vm property, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls: 0 title, 1 iconUrl, 2 sponsored, 3
        // mainImgUrl, 4 desc; other ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSponsored((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMainImgUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, and any other fieldId is ignored; 0x1
        // selects the title section (mask 0x61).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmIconUrl, int fieldId) {
        // Bit 0x2 selects the icon section (mask 0x62).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSponsored(androidx.lifecycle.MutableLiveData<java.lang.String> VmSponsored, int fieldId) {
        // Bit 0x4 selects the sponsored section (mask 0x64).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMainImgUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmMainImgUrl, int fieldId) {
        // Bit 0x8 selects the main picture section (mask 0x68).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmDesc, int fieldId) {
        // Bit 0x10 selects the description section (mask 0x70).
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
        // Snapshot and clear under the lock: a change arriving while views are being updated sets
        // fresh bits for another pass instead of being erased by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        java.lang.String vmIconUrlGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIconUrl = null;
        java.lang.String vmSponsoredGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSponsored = null;
        java.lang.String vmMainImgUrlGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMainImgUrl = null;
        java.lang.String vmDescGet = null;
        boolean vmIconUrlGetEmpty = false;
        int vmIconUrlVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDesc = null;
        com.melrenia.rtb.ad.NativeViewModel vm = mVm;

        // 0x7f covers all seven bits in use, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Title is re-read when its LiveData fired (0x1), vm was replaced (0x20) or everything
            // was invalidated (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Moves the observer for local field 0 onto the current LiveData, or drops it
                    // when vm is null; later values come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.getValue();
                    }
            }
            // The icon section also derives visibility: a null url gives empty=false and VISIBLE,
            // "" gives GONE, and any non-empty url gives VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.iconUrl
                        vmIconUrl = vm.getIconUrl();
                    }
                    updateLiveDataRegistration(1, vmIconUrl);


                    if (vmIconUrl != null) {
                        // read vm.iconUrl.get()
                        vmIconUrlGet = vmIconUrl.getValue();
                    }


                    // read (vm.iconUrl.get()) == empty
                    vmIconUrlGetEmpty = ((vmIconUrlGet) != null ? vmIconUrlGet.isEmpty() : false);
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmIconUrlGetEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (vm.iconUrl.get()) == empty ? VIGONE : VIVISIBLE
                    vmIconUrlVisibility = vmIconUrlGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.sponsored
                        vmSponsored = vm.getSponsored();
                    }
                    updateLiveDataRegistration(2, vmSponsored);


                    if (vmSponsored != null) {
                        // read vm.sponsored.get()
                        vmSponsoredGet = vmSponsored.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.mainImgUrl
                        vmMainImgUrl = vm.getMainImgUrl();
                    }
                    updateLiveDataRegistration(3, vmMainImgUrl);


                    if (vmMainImgUrl != null) {
                        // read vm.mainImgUrl.get()
                        vmMainImgUrlGet = vmMainImgUrl.getValue();
                    }
            }
            // The description section feeds local field 4; with vm null, null is passed on as the
            // text.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.desc
                        vmDesc = vm.getDesc();
                    }
                    updateLiveDataRegistration(4, vmDesc);


                    if (vmDesc != null) {
                        // read vm.desc.get()
                        vmDescGet = vmDesc.getValue();
                    }
            }
        }
        // Apply phase: each view changes only if its section's bits were in the snapshot, using
        // the values read above.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, vmDescGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Visibility is set before the url reaches LayoutUtil.setImgUrl, so an empty url hides
            // the icon.
            this.icon.setVisibility(vmIconUrlVisibility);
            com.melrenia.rtb.util.LayoutUtil.setImgUrl(this.icon, vmIconUrlGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mainPic gets no visibility handling and receives whatever url was read, null
            // included.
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
