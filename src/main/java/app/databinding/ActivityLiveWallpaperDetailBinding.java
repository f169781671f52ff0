/*
 * Base for a detail-screen binding: it keeps final references to five views handed in by the
 * subclass, one of them an included ToggleItemBinding, plus a bindable
 * BaseWallpaperDetailViewModel. The subclass fills the view slots from the mapped layout and
 * implements setViewModel to schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import wallpaper.detail.BaseWallpaperDetailViewModel;

public abstract class ActivityLiveWallpaperDetailBinding extends ViewDataBinding {

	public final ImageView previewImage;

	public final ToggleItemBinding bottomLayout;

	public final FrameLayout frame;

	public final LinearLayout actionsLayout;

	public final ImageView resetImage;

	@Bindable
	public BaseWallpaperDetailViewModel viewModel;

	public ActivityLiveWallpaperDetailBinding(Object _bindingComponent, View _root, ImageView previewImage,
			ToggleItemBinding bottomLayout, FrameLayout frame, LinearLayout actionsLayout,
			ImageView resetImage) {
		// The 2 is the number of observable local field ids; the subclass's onFieldChange uses 0
		// for the included bottom layout and 1 for loading.
		super(_bindingComponent, _root, 2);
		this.previewImage = previewImage;
		this.bottomLayout = bottomLayout;
		this.frame = frame;
		this.actionsLayout = actionsLayout;
		this.resetImage = resetImage;
	}

	/**
	 * Implementations must store the model and request a rebind; the shown subclass also sets a
	 * dirty bit so that executeBindings pushes the model into the bottom layout.
	 */
	public abstract void setViewModel(BaseWallpaperDetailViewModel viewModel);
}
