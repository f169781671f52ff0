/*
 * Binds a BillingViewModel to the billing dialog. Four included item rows get fixed titles and
 * per-model subtitles, a progress bar follows the model's loading LiveData, and the tips text
 * follows its weekly price LiveData. setItem, the LiveData callbacks and invalidateAll each set a
 * bit in dirtyFlags under the object lock and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views they cover. Bit 1 is the price LiveData, 2 the
 * loading LiveData, 4 a new item and 8 a full refresh; the child rows are refreshed, invalidated
 * and given the lifecycle owner together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import billing.BillingViewModel;

import cn.phonor.ctsfjdtbzjx.R;

public final class BillingDialogBindingImpl extends ActivityBillingBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final HeaderTextBinding featuredItem;
    public final HeaderTextBinding premiumItem;
    public final HeaderTextBinding supportItem;
    public final HeaderTextBinding adsItem;
    public final ProgressBar progress;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 8
     * before any binding runs.
     */
    public long dirtyFlags = -1;

    static {
        // 11 is the total number of binding slots: indexes 0 to 3 are tagged views, 4 to 7 the
        // included rows and 8 to 10 the views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The four includes all sit inside the view at index 1 and fill indexes 4 to 7, in the
        // order the row fields read them.
        includedLayouts.setIncludes(1, new String[]{"layout_billing_item", "layout_billing_item", "layout_billing_item", "layout_billing_item"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.layout_billing_item, R.layout.layout_billing_item, R.layout.layout_billing_item, R.layout.layout_billing_item});
        // Views without binding expressions are located by id: close at 8, buy at 9 and tips at
        // 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close, 8);
        viewsWithIds.put(R.id.buy, 9);
        viewsWithIds.put(R.id.tips, 10);
    }

    public BillingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the 11 views and child
        // bindings at the indexes set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private BillingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives buy from index 9, close from index 8 and tipsText from index 2.
        super(bindingComponent, root, (TextView) bindings[9], (ImageView) bindings[8], (TextView) bindings[2]);
        TextView tips = (TextView) bindings[10];
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.featuredItem = (HeaderTextBinding) bindings[4];
        setContainedBinding(this.featuredItem);
        this.premiumItem = (HeaderTextBinding) bindings[5];
        setContainedBinding(this.premiumItem);
        this.supportItem = (HeaderTextBinding) bindings[6];
        setContainedBinding(this.supportItem);
        this.adsItem = (HeaderTextBinding) bindings[7];
        setContainedBinding(this.adsItem);
        this.progress = (ProgressBar) bindings[3];
        this.progress.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets the titles, subtitles, progress bar
        // and tips text.
        invalidateAll();
    }

    /**
     * Stores the model and sets bit 4. executeBindings reads that bit as a new item: it re-copies
     * the tags and default tab and re-registers both LiveData slots on the new model's fields, but
     * leaves the fixed titles alone.
     */
    @Override
    public final void setItem(BillingViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies listeners of variable id 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The masks combine bits so that each view changes only when one of its inputs did. Example: a
     * loading change alone sets bit 2, so only mask 14 (2, 4 or 8) matches and only the progress
     * bar is touched. setItem sets bit 4, which matches masks 12, 13 and 14 but not 8, so
     * everything except the titles is redone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that bits set by callbacks during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BillingViewModel item = this.item;
        int itemDefaultTab = 0;
        int progressVisibility = 0;
        String itemWeeklyPriceTextValue = null;
        String itemTypeTag3Value = null;
        String itemTypeTag2Value = null;
        String itemTypeTag1Value = null;
        String itemTypeTag4Value = null;
        // 15 covers all four bits; when none is set, the locals keep their defaults.
        if ((dirtyFlags & 15) != 0) {
            // 12 means a new item (4) or a full refresh (8); a null item leaves the tab at 0 and
            // the subtitles null.
            if ((dirtyFlags & 12) != 0) {
                if (item != null) {
                    itemDefaultTab = item.defaultTab;
                }
                if (item != null) {
                    itemTypeTag3Value = item.typeTag3;
                }
                if (item != null) {
                    itemTypeTag2Value = item.typeTag2;
                }
                if (item != null) {
                    itemTypeTag1Value = item.typeTag1;
                }
                if (item != null) {
                    itemTypeTag4Value = item.typeTag4;
                }
            }
            // 13 means the price changed (1), a new item arrived or a full refresh is due.
            if ((dirtyFlags & 13) != 0) {
                LiveData data;
                if (item != null) {
                    data = item.weeklyPriceText;
                } else {
                    data = null;
                }
                // Slot 0 is re-pointed at the current item's price LiveData, so later price
                // changes arrive through onFieldChange with local id 0.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    itemWeeklyPriceTextValue = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData data2;
                if (item != null) {
                    data2 = item.loading;
                } else {
                    data2 = null;
                }
                updateLiveDataRegistration(1, data2);
                // safeUnbox turns a missing item, LiveData or value into false, so the progress
                // bar is hidden unless loading is explicitly true.
                boolean _itemLoadingValue2 = ViewDataBinding.safeUnbox(data2 != null ? (Boolean) data2.getValue() : null);
                if ((dirtyFlags & 14) != 0) {
                    if (_itemLoadingValue2) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (_itemLoadingValue2) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            }
        }
        // Row titles come from string resources and depend on no model, so they are reset only on
        // a full refresh (bit 8).
        if ((dirtyFlags & 8) != 0) {
            this.featuredItem.setTitle(getRoot().getResources().getString(R.string._5d_featured_wallpapers));
            this.premiumItem.setTitle(getRoot().getResources().getString(R.string.unlimited_premium_content));
            this.supportItem.setTitle(getRoot().getResources().getString(R.string.vip_customer_support));
            this.adsItem.setTitle(getRoot().getResources().getString(R.string.remove_ads));
        }
        if ((dirtyFlags & 12) != 0) {
            // Only the featured row shows a badge, taken from the model's default tab; the other
            // three rows are fixed at 0.
            this.featuredItem.setBadgeCount(itemDefaultTab);
            this.featuredItem.setSubtitle(itemTypeTag1Value);
            this.premiumItem.setBadgeCount(0);
            this.premiumItem.setSubtitle(itemTypeTag2Value);
            this.supportItem.setBadgeCount(0);
            this.supportItem.setSubtitle(itemTypeTag3Value);
            this.adsItem.setBadgeCount(0);
            this.adsItem.setSubtitle(itemTypeTag4Value);
        }
        if ((dirtyFlags & 14) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.tipsText, itemWeeklyPriceTextValue);
        }
        // Child rows run their own pending updates after the title, subtitle and badge setters
        // above, within the same pass.
        ViewDataBinding.executeBindingsOn(this.featuredItem);
        ViewDataBinding.executeBindingsOn(this.premiumItem);
        ViewDataBinding.executeBindingsOn(this.supportItem);
        ViewDataBinding.executeBindingsOn(this.adsItem);
    }

    /**
     * Returns true if this binding or any of the four rows still has work queued; the rows are
     * checked after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.featuredItem.hasPendingBindings()) {
            return true;
        }
        if (this.premiumItem.hasPendingBindings()) {
            return true;
        }
        if (this.supportItem.hasPendingBindings()) {
            return true;
        }
        if (this.adsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 8 rather than ORing it: bit 8 already falls inside every mask that executeBindings
     * tests, so any narrower pending bits are covered. Each row is invalidated too, so the whole
     * dialog redraws in one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.featuredItem.invalidateAll();
        this.premiumItem.invalidateAll();
        this.supportItem.invalidateAll();
        this.adsItem.invalidateAll();
        super.requestRebind();
    }

    /**
     * Local id 0 is the price slot and 1 the loading slot; returning true marks the change as
     * affecting this binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemWeeklyPriceText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItemLoading((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemWeeklyPriceText(MutableLiveData ItemWeeklyPriceText, int fieldId) {
        // Only field id 0 counts as a change; any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 limits the next pass to mask 13, which covers only the tips text.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemLoading(MutableLiveData ItemLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 limits the next pass to mask 14, which covers only the progress bar.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * The owner is passed down so that the child rows observe with the same lifecycle as this
     * binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.featuredItem.setLifecycleOwner(lifecycleOwner);
        this.premiumItem.setLifecycleOwner(lifecycleOwner);
        this.supportItem.setLifecycleOwner(lifecycleOwner);
        this.adsItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 6 and returns false for any other id; a value that is not a
     * BillingViewModel fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        setItem((BillingViewModel) variable);
        return true;
    }
}
