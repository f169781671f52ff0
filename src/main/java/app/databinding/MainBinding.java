/*
 * Base for the main screen binding: it exposes sixteen views, among them a drawer layout, tabs and
 * a ViewPager2, as final fields set once from constructor arguments. It has no bindable variable
 * and zero observable fields, so it only gives callers typed access to views found by the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {

	public final FrameLayout frame;

	public final TextView diamondNum;

	public final DrawerLayout drawerLayout;

	public final LinearLayout favoriteLayout;

	public final TextView favoritesNewText;

	public final LinearLayout feedbackLayout;

	public final LinearLayout historyLayout;

	public final LinearLayout policyLayout;

	public final LinearLayout rateLayout;

	public final ImageView searchButton;

	public final LinearLayout shareLayout;

	public final ImageView sidebarButton;

	public final TabLayout tabLayout;

	public final TextView versionText;

	public final ViewPager2 viewPager;

	public final ImageView vipIcon;

	/**
	 * Arguments are stored as given, so the subclass must pass mapped views in exactly this order,
	 * as MainActivityBindingImpl does with frame from slot 4 and drawerLayout from slot 0, the
	 * root.
	 */
	public MainBinding(Object _bindingComponent, View _root, FrameLayout frame, TextView diamondNum,
			DrawerLayout drawerLayout, LinearLayout favoriteLayout, TextView favoritesNewText,
			LinearLayout feedbackLayout, LinearLayout historyLayout, LinearLayout policyLayout,
			LinearLayout rateLayout, ImageView searchButton, LinearLayout shareLayout, ImageView sidebarButton,
			TabLayout tabLayout, TextView versionText, ViewPager2 viewPager, ImageView vipIcon) {
		// Zero local field ids, because nothing here is observed.
		super(_bindingComponent, _root, 0);
		this.frame = frame;
		this.diamondNum = diamondNum;
		this.drawerLayout = drawerLayout;
		this.favoriteLayout = favoriteLayout;
		this.favoritesNewText = favoritesNewText;
		this.feedbackLayout = feedbackLayout;
		this.historyLayout = historyLayout;
		this.policyLayout = policyLayout;
		this.rateLayout = rateLayout;
		this.searchButton = searchButton;
		this.shareLayout = shareLayout;
		this.sidebarButton = sidebarButton;
		this.tabLayout = tabLayout;
		this.versionText = versionText;
		this.viewPager = viewPager;
		this.vipIcon = vipIcon;
	}

}
