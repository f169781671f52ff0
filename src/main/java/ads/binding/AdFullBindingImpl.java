/*
 * Binds the full ad layout to an AdsViewModel. Icon, title, genre, summary and rating come from
 * the resultData LiveData and the large image from imageUrl. Clicks on the footer, image, summary
 * and action button go to the view model. Each change source sets its own bit in mDirtyFlags and
 * asks for a rebind. executeBindings consumes the bits and rewrites only the views they cover, so
 * a new image URL never resets the texts.
 */
package ads.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrenia.ads_library.model.AdsResultData;

import app.binding.AdBindingAdapters;
import viewmodel.AdsViewModel;

public final class AdFullBindingImpl extends AdRatingBinding  {

    /**
     * Pending-change bits as in the flag mapping at the end; outside the constructor they are read
     * and written under synchronized (this).
     */
    public long mDirtyFlags;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView genre;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView summary;

    @NonNull
    public final Button action;

    /**
     * Lazily created listener shared by the four clickable views and repointed at the current view
     * model on every pass that has one.
     */
    public AdFullBindingImpl.FullClickListener clickListener;

    public AdFullBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped. Indices 0 to 4 and 6 to 8 are held here, and index 5 is the
        // rating bar kept by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private AdFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RatingBar) bindings[5]));
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);

        this.footer = (LinearLayout) bindings[1];
        this.footer.setTag(null);

        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);

        this.title = (TextView) bindings[3];
        this.title.setTag(null);

        this.genre = (TextView) bindings[4];
        this.genre.setTag(null);

        this.image = (ImageView) bindings[6];
        this.image.setTag(null);

        // Index 7 is the summary and 8 the action button; these casts depend on that order in the
        // mapped array.
        this.summary = (TextView) bindings[7];
        this.summary.setTag(null);

        this.action = (Button) bindings[8];
        this.action.setTag(null);

        this.ratingBar.setTag(null);

        // All bits set, then narrowed by invalidateAll to 0x8, which every mask in executeBindings
        // matches, so the first pass binds all views.
        this.mDirtyFlags = -1;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        // Left null when the view model is null, so that pass removes all four click listeners.
        FullClickListener viewModelOnAdClickAndroidViewViewAdsViewModel = null;

        String viewModelResultLiveDataGetValueGetApp_name = null;

        String viewModelResultLiveDataGetValueGetGenre = null;

        float viewModelResultLiveDataGetValueGetScore = 0;

        String viewModelResultLiveDataGetValueGetIcon = null;

        String viewModelImageLiveData = null;

        String viewModelResultLiveDataGetValueGetSummary = null;

        long dirtyFlags = 0;
        // Take and clear the bits together under the lock; bits set during the pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AdsViewModel viewModel = this.viewModel;

        // 0xf covers all four bits; with no pending bits nothing is read or written.
        if ((dirtyFlags & 0x000000000000000fL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. Example: a resultData change sets 0x1, and 0x1 & 0xd == 1, so
            // the texts and rating are re-read; 0x1 & 0xe == 0 keeps the image untouched.
            if ((dirtyFlags & 0x000000000000000dL) != 0) {
                    // read viewModel.resultData.getValue() != null
                    boolean viewModelResultLiveDataGetValueNotNullViewModelResultLiveData = false;

                        // read viewModel.resultData
                        LiveData<AdsResultData> viewModelResultLiveData = null;
                    // read viewModel.resultData.getValue()
                    AdsResultData viewModelResultLiveDataGetValue = null;
                    // read viewModel.resultData.getValue().getScore()
                    Float viewModelResultLiveDataGetValueGetScore1 = null;

                        if (viewModel != null) {
                            // read viewModel.resultData
                            viewModelResultLiveData = viewModel.resultData;
                        }

                        // Local field id 0 links resultData to case 0 in onFieldChange; passing
                        // null when there is no view model takes the place of the earlier
                        // registration.
                        updateLiveDataRegistration(0, viewModelResultLiveData);

                        if (viewModelResultLiveData != null) {
                            // read viewModel.resultData.getValue()
                            viewModelResultLiveDataGetValue = viewModelResultLiveData.getValue();
                        }


                        // A null result leaves every string, the summary included, null.
                        viewModelResultLiveDataGetValueNotNullViewModelResultLiveData = (viewModelResultLiveDataGetValue) != (null);
                    if (viewModelResultLiveDataGetValueNotNullViewModelResultLiveData) {


                        // read viewModel.resultData.getValue().getApp_name()
                        viewModelResultLiveDataGetValueGetApp_name = viewModelResultLiveDataGetValue.getApp_name();
                        // read viewModel.resultData.getValue().getGenre()
                        viewModelResultLiveDataGetValueGetGenre = viewModelResultLiveDataGetValue.getGenre();
                        // read viewModel.resultData.getValue().getScore()
                        viewModelResultLiveDataGetValueGetScore1 = viewModelResultLiveDataGetValue.getScore();
                        // read viewModel.resultData.getValue().getIcon()
                        viewModelResultLiveDataGetValueGetIcon = viewModelResultLiveDataGetValue.getIcon();
                        // read viewModel.resultData.getValue().getSummary()
                        viewModelResultLiveDataGetValueGetSummary = viewModelResultLiveDataGetValue.getSummary();
                    }


                    // A null score unboxes to 0f, giving a zero rating.
                    viewModelResultLiveDataGetValueGetScore = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultLiveDataGetValueGetScore1);
            }

            // Listener work happens only when the view model itself changed or everything is
            // invalidated (0xc = 0x4 | 0x8).
            if ((dirtyFlags & 0x000000000000000cL) != 0 && viewModel != null) {
                // read viewModel.onAdClick
                if (clickListener == null) {
                    clickListener = new FullClickListener();
                }
                clickListener.value = viewModel;
                viewModelOnAdClickAndroidViewViewAdsViewModel = clickListener;
            }

            if ((dirtyFlags & 0x000000000000000eL) != 0) {

                        // read viewModel.imageUrl
                        LiveData<java.lang.String> viewModelImageLiveData1 = null;
                    // read viewModel.imageUrl.getValue()
                        java.lang.String viewModelImageLiveDataGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageLiveData1 = viewModel.imageUrl;
                        }

                        // Local field id 1 links imageUrl to case 1 in onFieldChange.
                        updateLiveDataRegistration(1, viewModelImageLiveData1);

                        if (viewModelImageLiveData1 != null) {
                            // read viewModel.imageUrl.getValue()
                            viewModelImageLiveDataGetValue = viewModelImageLiveData1.getValue();
                        }


                        viewModelImageLiveData = viewModelImageLiveDataGetValue;
            }
        }
        // Same 0xc mask as the listener block, so these four calls install, or clear, the one
        // shared listener chosen there.
        if ((dirtyFlags & 0x000000000000000cL) != 0) {

            this.footer.setOnClickListener(viewModelOnAdClickAndroidViewViewAdsViewModel);
            this.image.setOnClickListener(viewModelOnAdClickAndroidViewViewAdsViewModel);
            this.summary.setOnClickListener(viewModelOnAdClickAndroidViewViewAdsViewModel);
            this.action.setOnClickListener(viewModelOnAdClickAndroidViewViewAdsViewModel);
        }
        if ((dirtyFlags & 0x000000000000000dL) != 0) {

            AdBindingAdapters.loadIconUrl(this.icon, viewModelResultLiveDataGetValueGetIcon);
            TextViewBindingAdapter.setText(this.title, viewModelResultLiveDataGetValueGetApp_name);
            TextViewBindingAdapter.setText(this.genre, viewModelResultLiveDataGetValueGetGenre);
            // Set from getSummary, or null when there is no result.
            TextViewBindingAdapter.setText(this.summary, viewModelResultLiveDataGetValueGetSummary);
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelResultLiveDataGetValueGetScore);
        }
        if ((dirtyFlags & 0x000000000000000eL) != 0) {

            // Receives null when the view model, imageUrl or its value is null.
            AdBindingAdapters.loadImageUrl(this.image, viewModelImageLiveData);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits with 0x8, which alone selects every branch.
                this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending as long as any bit is set; executeBindings clears them all at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of the view model variable
        if (6 == variableId) {
            // A non-null object of another type throws ClassCastException here, before the bit is
            // set.
            this.viewModel = (AdsViewModel) variable;
            synchronized (this) {
                // 0x4 is in all three masks, so a new view model rebinds texts, image and
                // listeners.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id given to updateLiveDataRegistration; ids other than 0 and 1 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultLiveData((MutableLiveData<AdsResultData>) object, fieldId);
            case 1 :
                return onChangeViewModelImageLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultLiveData(MutableLiveData<AdsResultData> ViewModelResultLiveData, int fieldId) {
        // fieldId 0 sets the resultData bit and returns true so the base class requests a rebind;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageLiveData(MutableLiveData<java.lang.String> ViewModelImageLiveData, int fieldId) {
        // Sets 0x2, which only the 0xe mask contains, so just the large image reloads.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Calls onClick on the view model held in value, passing the clicked view.
     */
    public static final class FullClickListener implements android.view.View.OnClickListener{
        public AdsViewModel value;
        @Override
        public final void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.resultData
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
