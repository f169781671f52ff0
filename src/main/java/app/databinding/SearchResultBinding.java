/*
 * Binding that fills a search result screen from a SearchViewModel. setItem stores the view model
 * and marks it dirty, LiveData changes arrive through onFieldChange, and executeBindings copies
 * the keyword into the title and turns the loading flag into progress-bar visibility. The dirty
 * bits, guarded by this object's lock, are 1 keyword, 2 loading, 4 view model replaced and 8 full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.phonor.ctsfjdtbzjx.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import search.SearchViewModel;

// Binds activity_search_result: the keyword in the title, the progress bar while a page loads.
public final class SearchResultBinding extends RefreshListBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indices cast in the private constructor below; slot 4 is
    // mapped but kept in no field.
    sViewsWithIds.put(R.id.padding_status_bar, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ImageView) bindings[1]
      , (ProgressBar) bindings[3]
      , (RecyclerView) bindings[6]
      , (SmartRefreshLayout) bindings[5]
      , (TextView) bindings[2]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    this.coverImage.setTag(null);
    this.titleText.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed, replacing the initial -1; bit 8 is in both masks of executeBindings,
        // so every view is applied.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    if (variableId != 6) {
        return false;
    }
    setItem((SearchViewModel) variable);
    return true;
  }

  @Override
  public final void setItem(SearchViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slots 0 and 1 are registered, so the shift gives bit 1 for the keyword and bit 2 for
    // loading; for example, a new keyword value sets only bit 1 and reruns just the title.
    if (fieldId != 0 || localFieldId > 1) {
        return false;
    }
    synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchViewModel item = mItem;
    MutableLiveData<String> itemResults = item == null ? null : item.getKeyword();
    MutableLiveData<Boolean> itemLoading = item == null ? null : item.loading;
    // 0xd is 8, 4 and 1: a new view model or a full invalidation also re-registers slot 0 so it
    // observes the new view model's keyword, and a null view model unregisters it and clears the
    // title.
    if ((dirtyFlags & 0xdL) != 0) {
        updateLiveDataRegistration(0, itemResults);
        TextViewBindingAdapter.setText(this.titleText, itemResults == null ? null : itemResults.getValue());
    }
    if ((dirtyFlags & 0xeL) != 0) {
        updateLiveDataRegistration(1, itemLoading);
        // safeUnbox turns a null value into false, so with no view model or no value yet the
        // progress bar is gone.
        boolean loading = ViewDataBinding.safeUnbox(itemLoading == null ? null : itemLoading.getValue());
        this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }
}
