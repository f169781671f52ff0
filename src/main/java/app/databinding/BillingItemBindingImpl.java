/*
 * Binds a billing list row from three values held in HeaderTextBinding: badgeCount picks a done or
 * remove status icon, subtitle picks the row icon by a type code, and title sets the text. Each
 * setter sets its own dirty bit (1, 2 or 4), notifies its property id and requests a rebind.
 * invalidateAll uses bit 8 so that every branch of executeBindings runs.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.phonor.ctsfjdtbzjx.R;

public final class BillingItemBindingImpl extends HeaderTextBinding {

	public long dirtyFlags;

	public final ImageView iconView;

	public final TextView titleText;

	public final ImageView statusIcon;

	public BillingItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
		super(_bindingComponent, _root);
		// Four slots come only from layout tags: 0 is the root row, 1 the icon, 2 the title text
		// and 3 the status icon.
		Object tmp[] = ViewDataBinding.mapBindings(_bindingComponent, _root, 4, (ViewDataBinding.IncludedLayouts) null,
				(SparseIntArray) null);

		LinearLayout layout = (LinearLayout) tmp[0];
		layout.setTag(null);
		// Any non-zero value marks work as pending until invalidateAll below sets the full-rebind
		// bit.
		dirtyFlags = -1L;

		iconView = (ImageView) tmp[1];
		iconView.setTag(null);

		titleText = (TextView) tmp[2];
		titleText.setTag(null);

		statusIcon = (ImageView) tmp[3];
		statusIcon.setTag(null);

		setRootTag(_root);

		invalidateAll();

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object _localFieldObj, int _localFieldInverseBindingEventType) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 1, 2 and 3 map to badgeCount, subtitle and title; anything else returns false.
		if (1 == variableId) {
			setBadgeCount((Integer) variable);
		} else if (2 == variableId) {
			setSubtitle((String) variable);
		} else if (3 == variableId) {
			setTitle((String) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setBadgeCount(Integer badgeCount) {
		this.badgeCount = badgeCount;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Integer badgeCount = this.badgeCount;
		String subtitle = this.subtitle;
		String title = this.title;
		String imgType = null;
		boolean doneFlag = false;
		int badgeCountInt1 = 0;
		Drawable badgeCountGetDrawableStatusIc = null;

		// 0x9 is badge 1 or full 8; only then is the status drawable looked up.
		if ((dirtyFlags & 0x9L) != 0) {

			badgeCountInt1 = ViewDataBinding.safeUnbox(badgeCount);

			// safeUnbox turns a null count into 0, so only a count of exactly 1 shows the done
			// icon: 1 gives ic_round_done_24, while 0, 2 or null give ic_round_remove_24.
			doneFlag = (badgeCountInt1) == (1);
			if ((dirtyFlags & 0x9L) != 0) {
				if (doneFlag) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			badgeCountGetDrawableStatusIc = AppCompatResources.getDrawable(this.statusIcon.getContext(),
					doneFlag ? R.drawable.ic_round_done_24 : R.drawable.ic_round_remove_24);
		}

		if ((dirtyFlags & 0xaL) != 0) {

			// 0xa is subtitle 2 or full 8; the subtitle string is used as the icon type code.
			imgType = subtitle;
			{
				// The item type picks the icon; any other type shows the wallpaper icon.
				int res = R.drawable.ic_wallpaper;
				// The switch is on the hash and equals confirms the match. For example,
				// "1".hashCode() is 49 and "4" is 52. "2" and a null type keep the default icon.
				switch (imgType == null ? 0 : imgType.hashCode()) {
				case 49:
						// A different string with the same hash falls to the else branch and gets
						// the wallpaper icon.
						if (imgType.equals("1")) {
							res = R.drawable.ic_5d;
						} else {
							res = R.drawable.ic_wallpaper;
						}
						break;
				case 50:
						if (imgType.equals("2")) {
						} else {
							res = R.drawable.ic_wallpaper;
						}
						break;
				case 51:
						if (imgType.equals("3")) {
							res = R.drawable.ic_vip;
						} else {
							res = R.drawable.ic_wallpaper;
						}
						break;
				case 52:
						if (imgType.equals("4")) {
							res = R.drawable.ic_no_ad;
						} else {
							res = R.drawable.ic_wallpaper;
						}
						break;
				default:
					res = R.drawable.ic_wallpaper;
				}

				this.iconView.setImageResource(res);
			}
		}
		// 0xc is title 4 or full 8.
		if ((dirtyFlags & 0xcL) != 0) {

			TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x9L) != 0) {

			// Uses the drawable looked up under the same 0x9 mask above.
			ImageViewBindingAdapter.setImageDrawable(this.statusIcon, badgeCountGetDrawableStatusIc);
		}
	}

}
