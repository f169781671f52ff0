/*
 * Does the same routing as MainActivityBindingImpl, but for MainVipBinding, with two more ids:
 * R.id.vip_layout at 11 and R.id.get_vip at 12, which push the drawer items up to slots 13 through
 * 20. With no variables or observed fields, binding passes only set and clear one dirty flag.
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

public final class MainActivityVipBindingImpl extends MainVipBinding {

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
		sViewsWithIds.put(R.id.vip_layout, 11);
		sViewsWithIds.put(R.id.get_vip, 12);
		sViewsWithIds.put(R.id.favorite, 13);
		sViewsWithIds.put(R.id.favorites_new, 14);
		sViewsWithIds.put(R.id.history, 15);
		sViewsWithIds.put(R.id.share, 16);
		sViewsWithIds.put(R.id.feedback, 17);
		sViewsWithIds.put(R.id.rating, 18);
		sViewsWithIds.put(R.id.policy, 19);
		sViewsWithIds.put(R.id.version, 20);
	}

	public MainActivityVipBindingImpl(DataBindingComponent _bindingComponent, View _root) {
		// 21 is the root at slot 0 plus twenty mapped ids.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 21,
				(ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
	}

	private MainActivityVipBindingImpl(DataBindingComponent _bindingComponent, View _root, Object tmp[]) {
		// Eighteen views go to MainVipBinding in its parameter order; for example, slot 12,
		// R.id.get_vip, is seventh and slot 11, R.id.vip_layout, is last.
		super(_bindingComponent, _root, (FrameLayout) tmp[4],
				(TextView) tmp[5],
				(DrawerLayout) tmp[0],
				(LinearLayout) tmp[13],
				(TextView) tmp[14],
				(LinearLayout) tmp[17],
				(TextView) tmp[12],
				(LinearLayout) tmp[15],
				(LinearLayout) tmp[19],
				(LinearLayout) tmp[18],
				(ImageView) tmp[6],
				(LinearLayout) tmp[16],
				(ImageView) tmp[2],
				(TabLayout) tmp[7],
				(TextView) tmp[20],
				(ViewPager2) tmp[8],
				(ImageView) tmp[3],
				(LinearLayout) tmp[11]);

		// The navigation view, the slot 1 Toolbar and the sider header stay local and are not
		// stored on the binding.
		NavigationView navigationView = (NavigationView) tmp[9];
		Toolbar toolbar = (Toolbar) tmp[1];
		LinearLayout siderHeader = (LinearLayout) tmp[10];

		DrawerLayout rootLayout = this.drawerLayout;
		// Clears the mapping tag on the root drawer, slot 0.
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
			// 1 is the only dirty bit; it just marks a pass as pending.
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
		// Only clears the flags, since no view here takes a bound value.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

	}
}
