/*
 * Fills a page header's title: a string set through setTitle is forwarded to the included
 * layout_page_header binding on the next executeBindings. Bits in mDirtyFlags record a header
 * change (0x1), a new title (0x2) and a full invalidation (0x4); only the last two push the title.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the included header
 * binding, which is executed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.phonor.ctsfjdtbzjx.R;

public final class TitleHeaderBinding extends HeaderBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // One include: the header container at slot 1 holds layout_page_header, and that layout's
        // binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_page_header"},
                new int[]{2}, new int[]{R.layout.layout_page_header});
        // Views found by id: padding_status_bar at slot 3, delete_all at 4 and the content view at
        // 5; slot 3 is mapped but not kept in a field here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.padding_status_bar, 3);
        sViewsWithIds.put(R.id.delete_all, 4);
        sViewsWithIds.put(com.bytedance.R.id.content, 5);
    }

    public final android.widget.FrameLayout headerContainer;

    public TitleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (the content FrameLayout), slot 4 (the delete_all ImageView) and slot 2 (the
        // header binding) are handed to the base class.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[5], (android.widget.ImageView) bindings[4]
                , (PageHeaderBinding) bindings[2]
        );
        // headerLayout is set by the base constructor, so it is already available when this links
        // it as a child binding.
        setContainedBinding(this.headerLayout);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.headerContainer = (android.widget.FrameLayout) bindings[1];
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and lies inside the title mask 0x6.
            mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 sets the title; any other id returns false.
        if (5 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // 0x2 lies inside mask 0x6, so the new title is pushed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included header binding itself; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangePageHeader((PageHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePageHeader(PageHeaderBinding object, int fieldId) {
        // fieldId 0 marks 0x1, which makes hasPendingBindings return true but is outside the title
        // mask 0x6.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // The title is pushed only after setTitle or a full invalidation; a null title is passed
        // on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerLayout.setTitle(title);
        }
        // Runs the header binding's own pending bindings in the same pass.
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
