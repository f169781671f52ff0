/*
 * Maps the main screen's drawer layout to MainBinding with nothing to bind: there are no variables
 * or observed fields, so invalidateAll and executeBindings only set and clear one dirty flag. The
 * constructor's real work is slot routing: eighteen ids plus the root fill nineteen slots, and
 * sixteen of those slots are passed to MainBinding in its parameter order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.phonor.ctsfjdtbzjx.R;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class MainActivityBindingImpl extends MainBinding {

	public long dirtyFlags = -1L;

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.padding_status_bar, 1);
		sViewsWithIds.put(R.id.sidebar_btn, 2);
		sViewsWithIds.put(R.id.vip, 3);
		sViewsWithIds.put(R.id.diamond, 4);
		sViewsWithIds.put(R.id.diamond_num, 5);
		sViewsWithIds.put(R.id.search, 6);
		sViewsWithIds.put(R.id.tab_layout, 7);
		sViewsWithIds.put(R.id.view_pager, 8);
		sViewsWithIds.put(R.id.nav_view_side, 9);
		sViewsWithIds.put(R.id.sider_header, 10);
		sViewsWithIds.put(R.id.favorite, 11);
		sViewsWithIds.put(R.id.favorites_new, 12);
		sViewsWithIds.put(R.id.history, 13);
		sViewsWithIds.put(R.id.share, 14);
		sViewsWithIds.put(R.id.feedback, 15);
		sViewsWithIds.put(R.id.rating, 16);
		sViewsWithIds.put(R.id.policy, 17);
		sViewsWithIds.put(R.id.version, 18);
	}

	public MainActivityBindingImpl(DataBindingComponent _bindingComponent, View _root) {
		// 19 is the root at slot 0 plus the ids mapped to slots 1 through 18.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 19,
				(ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
	}

	private MainActivityBindingImpl(DataBindingComponent _bindingComponent, View _root, Object tmp[]) {
		// Parameter order differs from slot order; for example, frame receives slot 4,
		// R.id.diamond, and vipIcon receives slot 3, R.id.vip.
		super(_bindingComponent, _root, (FrameLayout) tmp[4],
				(TextView) tmp[5],
				(DrawerLayout) tmp[0],
				(LinearLayout) tmp[11],
				(TextView) tmp[12],
				(LinearLayout) tmp[15],
				(LinearLayout) tmp[13],
				(LinearLayout) tmp[17],
				(LinearLayout) tmp[16],
				(ImageView) tmp[6],
				(LinearLayout) tmp[14],
				(ImageView) tmp[2],
				(TabLayout) tmp[7],
				(TextView) tmp[18],
				(ViewPager2) tmp[8],
				(ImageView) tmp[3]);

		// These three views are cast but kept only as locals, so the binding exposes no field for
		// them.
		NavigationView navigationView = (NavigationView) tmp[9];
		// Slot 1 is R.id.padding_status_bar, read here as a Toolbar.
		Toolbar toolbar = (Toolbar) tmp[1];
		LinearLayout siderHeader = (LinearLayout) tmp[10];

		DrawerLayout rootLayout = this.drawerLayout;
		// The root is the drawerLayout field, slot 0, and its binding tag is cleared after
		// mapping.
		rootLayout.setTag(null);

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
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object _localFieldObj, int _localFieldInverseBindingEventType) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts every id without storing anything.
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

	}
}
