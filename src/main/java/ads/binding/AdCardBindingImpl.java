/*
 * Fills an ad card from an AdsViewModel whose image URL, downloading state, result data (icon,
 * name, genre, summary, score) and video URL are each an observed LiveData. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then updates only the views whose mask matches. Each LiveData
 * keeps a fixed registration slot (0 image URL, 1 downloading, 2 result data, 3 video URL) that
 * onFieldChange maps back to its bit. One reused ClickListener forwards clicks from the card,
 * image, thumbnail, button and player to the bound item.
 */
package ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.phonor.ctsfjdtbzjx.R;

import app.binding.AdBindingAdapters;
import com.melrenia.ads_library.model.AdsResultData;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import viewmodel.AdsViewModel;

public final class AdCardBindingImpl extends AdCardBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the ads_view id is mapped, to slot 10, which the private constructor passes up as the
    // base class's root LinearLayout.
    sViewsWithIds.put(R.id.ads_view, 10);
  }
  // views
  public final CardView mboundView1;
  public final ImageView mboundView2;
  public final ImageView thumbnail;
  public final TextView mboundView5;
  public final TextView mboundView6;
  public final TextView mboundView8;
  public final Button mboundView9;
  // variables
  public ClickListener mItemOnClickAndroidViewViewOnClickListener;

  public AdCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an 11-entry array, slots 0 to 10, that the private constructor casts by
    // index, so each slot must hold the view type cast there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private AdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[10]
        , (RatingBar) bindings[7]
        , (YouTubePlayerView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Slots 3, 7 and 10 go to the base class and the rest are kept here; each view's binding tag
    // is cleared once it has been looked up.
    this.mboundView1 = (CardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.thumbnail = (ImageView) bindings[4];
    this.thumbnail.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (Button) bindings[9];
    this.mboundView9.setTag(null);
    this.ratingBar.setTag(null);
    this.videoPlayer.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Starting with the full-rebind bit makes the first executeBindings fill every view, even
    // before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them; 0x20 is in every mask in executeBindings, so
        // the next pass runs every block.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one set by a LiveData change, means executeBindings still has
        // work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 6 is the id of the bound variable
    if (6 == variableId) {
      setItem((AdsViewModel) variable);
    }
    else {
      // Unknown ids return false so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(AdsViewModel Item) {
    // The new item's LiveData are not observed yet; bit 0x10 is in all four LiveData masks, so
    // executeBindings re-registers every slot for the new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Tells observers of this binding that property 6, the item, has changed.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, so
    // these cases must match those calls.
    switch (localFieldId) {
      case 0 :
        return onChangeItemImageUrl((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeItemIsDownloading((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeItemResultData((MutableLiveData<AdsResultData>) object, fieldId);
      case 3 :
        return onChangeItemVideoUrl((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemImageUrl(MutableLiveData<String> ItemImageUrl, int fieldId) {
    // Only fieldId 0, a change to the whole value, sets the image bit 0x1; any other id returns
    // false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemIsDownloading(MutableLiveData<Boolean> ItemIsDownloading,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemResultData(MutableLiveData<AdsResultData> ItemResultData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemVideoUrl(MutableLiveData<String> ItemVideoUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives while views are
    // being set marks a fresh bit and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AdsViewModel item = mItem;
    ClickListener itemOnClickAndroidViewViewOnClickListenerValue = null;
    int itemIsDownloadingBooleanViewVISIBLEViewGONE = 0;
    int itemIsDownloadingGetValueBooleanTrueViewGONEViewVISIBLE = 0;
    String itemResultDataIcon = null;
    String itemResultDataAppName = null;
    String itemResultDataGenre = null;
    String itemResultDataSummary = null;
    float doubleToFloatItemResultDataScore = 0.0f;
    String itemImageUrlGetValue = null;
    String itemVideoUrlGetValue = null;

    // 0x31 covers image URL, item or full rebind. Example: if only imageUrl posts a value, the
    // flags are 0x1, so this block and the matching image load run while the text, visibility and
    // video blocks are skipped.
    if ((dirtyFlags & 0x31L) != 0) {
        LiveData itemImageUrl = null;
        if (item != null) {
            itemImageUrl = item.imageUrl;
        }
        // Registering null when there is no item drops the observer left from a previous item.
        updateLiveDataRegistration(0, itemImageUrl);

        if (itemImageUrl != null) {
            itemImageUrlGetValue = (String) itemImageUrl.getValue();
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        LiveData itemIsDownloading = null;
        if (item != null) {
            itemIsDownloading = item.isDownloading;
        }
        updateLiveDataRegistration(1, itemIsDownloading);

        Boolean itemIsDownloadingGetValue = null;
        if (itemIsDownloading != null) {
            itemIsDownloadingGetValue = (Boolean) itemIsDownloading.getValue();
        }

        // A missing item or a null value unboxes to false, so the card and image are shown and the
        // player is hidden.
        boolean isDownloading = ViewDataBinding.safeUnbox(itemIsDownloadingGetValue);
        if((dirtyFlags & 0x32L) != 0) {
            if(isDownloading) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
        // while downloading the card and image are hidden and the video player is shown
        itemIsDownloadingGetValueBooleanTrueViewGONEViewVISIBLE = isDownloading ? View.GONE : View.VISIBLE;
        itemIsDownloadingBooleanViewVISIBLEViewGONE = isDownloading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x34L) != 0) {
        LiveData itemResultData = null;
        if (item != null) {
            itemResultData = item.resultData;
        }
        updateLiveDataRegistration(2, itemResultData);

        AdsResultData itemResultDataGetValue = null;
        if (itemResultData != null) {
            itemResultDataGetValue = (AdsResultData) itemResultData.getValue();
        }

        Float itemResultDataScore = null;
        if (itemResultDataGetValue != null) {
            itemResultDataSummary = itemResultDataGetValue.getSummary();
            itemResultDataScore = itemResultDataGetValue.getScore();
            itemResultDataAppName = itemResultDataGetValue.getApp_name();
            itemResultDataGenre = itemResultDataGetValue.getGenre();
            itemResultDataIcon = itemResultDataGetValue.getIcon();
        }

        // With no result data the score stays null and unboxes to a 0 rating, while the text
        // fields stay null.
        doubleToFloatItemResultDataScore = ViewDataBinding.safeUnbox(itemResultDataScore);
    }
    // The listener object is created once and kept across items; only its target is swapped. With
    // no item the value passed below stays null, so the views lose their click listener.
    if ((dirtyFlags & 0x30L) != 0 && item != null) {
        if (mItemOnClickAndroidViewViewOnClickListener == null) {
            mItemOnClickAndroidViewViewOnClickListener = new ClickListener();
        }
        itemOnClickAndroidViewViewOnClickListenerValue = mItemOnClickAndroidViewViewOnClickListener;
        itemOnClickAndroidViewViewOnClickListenerValue.value = item;
    }
    if ((dirtyFlags & 0x38L) != 0) {
        LiveData itemVideoUrl = null;
        if (item != null) {
            itemVideoUrl = item.videoUrl;
        }
        updateLiveDataRegistration(3, itemVideoUrl);

        if (itemVideoUrl != null) {
            itemVideoUrlGetValue = (String) itemVideoUrl.getValue();
        }
    }
    // Runs on an item change or a full rebind; all five views share the same listener.
    if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setOnClickListener(itemOnClickAndroidViewViewOnClickListenerValue);
            this.mboundView2.setOnClickListener(itemOnClickAndroidViewViewOnClickListenerValue);
            this.thumbnail.setOnClickListener(itemOnClickAndroidViewViewOnClickListenerValue);
            this.mboundView9.setOnClickListener(itemOnClickAndroidViewViewOnClickListenerValue);
            this.videoPlayer.setOnClickListener(itemOnClickAndroidViewViewOnClickListenerValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView1.setVisibility(itemIsDownloadingGetValueBooleanTrueViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(itemIsDownloadingGetValueBooleanTrueViewGONEViewVISIBLE);
            this.videoPlayer.setVisibility(itemIsDownloadingBooleanViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            AdBindingAdapters.loadImageUrl(this.mboundView2, itemImageUrlGetValue);
    }
    // The thumbnail shows the result data's icon, not the imageUrl used by the second image view.
    if ((dirtyFlags & 0x34L) != 0) {
            AdBindingAdapters.loadImageUrl(this.thumbnail, itemResultDataIcon);
            TextViewBindingAdapter.setText(this.mboundView5, itemResultDataAppName);
            TextViewBindingAdapter.setText(this.mboundView6, itemResultDataGenre);
            TextViewBindingAdapter.setText(this.mboundView8, itemResultDataSummary);
            RatingBarBindingAdapter.setRating(this.ratingBar, doubleToFloatItemResultDataScore);
    }
    if ((dirtyFlags & 0x38L) != 0) {
            AdBindingAdapters.loadVideoUrl(this.videoPlayer, itemVideoUrlGetValue);
    }
  }
  // Forwards clicks to the bound item
  public static final class ClickListener implements View.OnClickListener {
    /**
     * Assigned in executeBindings before the listener is attached to any view, so it is set
     * whenever a click can arrive.
     */
    public AdsViewModel value;
    @Override
    public void onClick(View arg0) {
      value.onClick(arg0);
    }
  }
  /* dirty flags
      0x1: item.imageUrl, 0x2: item.isDownloading, 0x4: item.resultData,
      0x8: item.videoUrl, 0x10: item, 0x20: full rebind,
      0x40-0x200: isDownloading branch markers */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
