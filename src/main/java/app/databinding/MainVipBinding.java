/*
 * Binding for a main screen that has everything in MainBinding plus two side-menu views; the
 * constructor passes the shared views up and keeps getVip and vipLayout in its own final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The main screen of pager B: the views of MainBinding and the VIP entry of the side menu
 * (vip_layout with its get_vip text).
 */
public abstract class MainVipBinding extends MainBinding {

	public final TextView getVip;

	public final LinearLayout vipLayout;

	public MainVipBinding(Object _bindingComponent, View _root, FrameLayout frame, TextView diamondNum,
			DrawerLayout drawerLayout, LinearLayout favoriteLayout, TextView favoritesNewText,
			LinearLayout feedbackLayout, TextView getVip, LinearLayout historyLayout, LinearLayout policyLayout,
			LinearLayout rateLayout, ImageView searchButton, LinearLayout shareLayout, ImageView sidebarButton,
			TabLayout tabLayout, TextView versionText, ViewPager2 viewPager, ImageView vipIcon,
			LinearLayout vipLayout) {
		// The super call repeats this constructor's arguments in order, minus getVip and
		// vipLayout, so both parameter lists must keep the same sequence for the shared views.
		super(_bindingComponent, _root, frame, diamondNum, drawerLayout, favoriteLayout, favoritesNewText,
				feedbackLayout, historyLayout, policyLayout, rateLayout, searchButton, shareLayout, sidebarButton,
				tabLayout, versionText, viewPager, vipIcon);
		this.getVip = getVip;
		this.vipLayout = vipLayout;
	}
}
