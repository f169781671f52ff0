/*
 * Binds a reward-ad layout to a DefaultAdViewModel. The model's currentAd LiveData fills the
 * image, icon, title, description and video, and its hasVideo LiveData switches between the card
 * and the video player. One shared click listener on four views opens the current ad's URL.
 * setItem, invalidateAll and onFieldChange record changes as bits in mDirtyFlags and request a
 * rebind, and executeBindings later consumes those bits and updates only the views whose inputs
 * changed.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.AdBindingAdapters;
import app.rewardad.DefaultAdViewModel;
import app.wallpaper.support.CustomTabLauncher;

import cn.phonor.ctsfjdtbzjx.R;

import com.torvalia.wallpaper.model.DefaultAdItem;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class RewardAdBinding extends VideoPlayerBinding {
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 11 of the mapped-view
     * array; the lower slots come from the views the layout tagged for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public RewardClickListener clickHandler;
    // 1 = currentAd changed, 2 = hasVideo changed, 4 = item changed, 8 = rebind everything
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final CardView cardView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final Button actionButton;

    static {
        sViewsWithIds.put(R.id.ads_view, 8);
        sViewsWithIds.put(R.id.close_area, 9);
        sViewsWithIds.put(R.id.reward_time, 10);
        sViewsWithIds.put(R.id.close, 11);
    }

    public RewardAdBinding(DataBindingComponent bindingcomponent, View view) {
        // Collects 12 views in one pass over the inflated tree; the slot numbers here, in the id
        // table and in the casts of the private constructor must agree.
        this(bindingcomponent, view, ViewDataBinding.mapBindings(bindingcomponent, view, 12, null, sViewsWithIds));
    }

    private RewardAdBinding(DataBindingComponent bindingcomponent, View view, Object[] aobj) {
        super(bindingcomponent, view, (ImageView) aobj[11], (LinearLayout) aobj[9], (TextView) aobj[10],
                (YouTubePlayerView) aobj[3]);
        // Starts with every bit set, but invalidateAll at the end replaces this with the
        // full-rebind bit and requests the first pass.
        mDirtyFlags = -1L;
        mboundView0 = (FrameLayout) aobj[0];
        // Clearing each view's tag removes the marker the layout used for the view lookup.
        mboundView0.setTag(null);
        cardView = (CardView) aobj[1];
        cardView.setTag(null);
        imageView = (ImageView) aobj[2];
        imageView.setTag(null);
        iconView = (ImageView) aobj[4];
        iconView.setTag(null);
        titleView = (TextView) aobj[5];
        titleView.setTag(null);
        descriptionView = (TextView) aobj[6];
        descriptionView.setTag(null);
        actionButton = (Button) aobj[7];
        actionButton.setTag(null);
        playerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stores the model, sets bit 4 under the lock, notifies variable id 6 (the id setVariable
     * accepts) and schedules a pass. Bit 4 is in every mask executeBindings tests, so a new item
     * refreshes all views and re-registers both LiveData observers.
     */
    @Override
    public final void setItem(DefaultAdViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives mid-pass sets fresh bits
     * for another pass instead of being lost. Mask 0xd (currentAd, item, all) drives the content,
     * 0xc (item, all) the listeners, and 0xe (hasVideo, item, all) the visibility. For example, if
     * only hasVideo changed, the flags are 2 and just the visibility is set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String image = null;
        String title = null;
        String description = null;
        String video = null;
        String icon = null;
        LiveData<DefaultAdItem> livedata;
        LiveData<Boolean> hasVideoData;
        DefaultAdItem defaultaditem;
        RewardClickListener clickListener = null;
        int cardVisibility = 0;
        int playerVisibility = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DefaultAdViewModel defaultadviewmodel = mItem;
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                if (defaultadviewmodel != null) {
                    livedata = defaultadviewmodel.currentAd;
                } else {
                    livedata = null;
                }
                // Observes the current currentAd LiveData in slot 0, replacing any earlier
                // registration, so its changes return through onFieldChange with slot 0.
                updateLiveDataRegistration(0, livedata);
                if (livedata != null) {
                    defaultaditem = livedata.getValue();
                } else {
                    defaultaditem = null;
                }
                // With no item or no ad value, all fields stay null and are still passed to the
                // setters below.
                if (defaultaditem != null) {
                    title = defaultaditem.getTitle();
                    description = defaultaditem.getDescription();
                    icon = defaultaditem.getIcon();
                    image = defaultaditem.getImage();
                    video = defaultaditem.getVideo();
                }
            }
            // The listener is created once and reused, with its model swapped on each pass; with
            // no item it becomes null, which removes the click handling from all four views.
            if ((dirtyFlags & 0xcL) != 0L && defaultadviewmodel != null) {
                clickListener = clickHandler;
                if (clickListener == null) {
                    clickListener = new RewardClickListener();
                    clickHandler = clickListener;
                }
                clickListener.viewModel = defaultadviewmodel;
            } else {
                clickListener = null;
            }
            boolean flag;
            if ((dirtyFlags & 0xeL) != 0L) {
                if (defaultadviewmodel != null) {
                    hasVideoData = defaultadviewmodel.hasVideo;
                } else {
                    hasVideoData = null;
                }
                updateLiveDataRegistration(1, hasVideoData);
                // safeUnbox turns a missing value into false, so the card shows (0, VISIBLE) and
                // the player is gone (8, GONE) until hasVideo is true.
                flag = safeUnbox(hasVideoData != null ? hasVideoData.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (flag) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                playerVisibility = flag ? 0 : 8;
                cardVisibility = flag ? 8 : 0;
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            cardView.setOnClickListener(clickListener);
            iconView.setOnClickListener(clickListener);
            actionButton.setOnClickListener(clickListener);
            playerView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            cardView.setVisibility(cardVisibility);
            playerView.setVisibility(playerVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // With no image URL Glide is skipped and the view keeps what it last showed.
            if (image != null) {
                com.bumptech.glide.Glide.with(imageView.getContext()).asDrawable().load(image).centerCrop().into(imageView);
            }
            AdBindingAdapters.loadImageUrl(iconView, icon);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(descriptionView, description);
            AdBindingAdapters.loadVideoUrl(playerView, video);
        }
    }

    /**
     * Any set bit, including one from an unbound LiveData change, counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 is in every mask, so the next pass refreshes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 (currentAd) sets bit 1 and slot 1 (hasVideo) sets bit 2. LiveData changes arrive with
     * field id 0, so other ids or slots return false and schedule no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                MutableLiveData livedata = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }

            case 1:
                MutableLiveData livedata1 = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Returns false for any id but 6 to tell the caller the variable is not part of this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        DefaultAdViewModel defaultadviewmodel;
        if (6 == variableId) {
            defaultadviewmodel = (DefaultAdViewModel) variable;
            setItem(defaultadviewmodel);
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Reads the ad when clicked, not when bound, so a click follows the latest currentAd; with no
     * ad or no URL the click does nothing. Otherwise the URL opens through CustomTabLauncher with
     * the label set_wallpaper_reward.
     */
    public static final class RewardClickListener implements android.view.View.OnClickListener {
        public DefaultAdViewModel viewModel;

        @Override
        public final void onClick(View view) {
            DefaultAdViewModel viewModel = this.viewModel;
            DefaultAdItem value = viewModel.currentAd.getValue();
            if (value != null) {
                String adUrl = value.getAd_url();
                if (adUrl != null) {
                    Context context = view.getContext();
                    CustomTabLauncher.INSTANCE.launchCustomTab(context, adUrl, "set_wallpaper_reward");
                }
            }
        }

        public RewardClickListener() {
        }
    }

}
