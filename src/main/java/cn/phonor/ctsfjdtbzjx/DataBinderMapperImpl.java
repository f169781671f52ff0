/*
 * Maps the app's layout ids to their generated binding classes for the data-binding runtime.
 * getDataBinder, for a single root view, compares the layout id with each app layout in turn and
 * builds the matching binding with the given component; an unknown id yields null.
 * collectDependencies gives the runtime two library mappers, from the rtb and ads-library modules,
 * so their own layouts get bindings as well. The lookups for several root views, for tags and for
 * BR names answer null or 0.
 */
package cn.phonor.ctsfjdtbzjx;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids are distinct, so at most one branch matches; the order only changes how many
    // comparisons run.
    if (layoutId == R.layout.layout_default_native_ad) return new app.databinding.DefaultNativeAdBindingImpl(component, view);
    if (layoutId == R.layout.activity_main) return new app.databinding.MainActivityBindingImpl(component, view);
    if (layoutId == R.layout.activity_main_b) return new app.databinding.MainActivityVipBindingImpl(component, view);
    if (layoutId == R.layout.activity_wallpaper_category) return new app.databinding.ContentPageBinding(component, view);
    if (layoutId == R.layout.layout_page_header) return new app.databinding.HeaderBindingImpl(component, view);
    if (layoutId == R.layout.layout_list_empty) return new app.databinding.EmptyListLayoutBindingImpl(component, view);
    if (layoutId == R.layout.fragment_wallpaper_list) return new app.databinding.RefreshListPageBinding(component, view);
    if (layoutId == R.layout.fragment_category_list) return new app.databinding.ListFragmentBindingImpl(component, view);
    if (layoutId == R.layout.fragment_home_list) return new app.databinding.GifRefreshListBinding(component, view);
    if (layoutId == R.layout.layout_wallpaper_detail_bottom) return new app.databinding.WallpaperSetBinding(component, view);
    if (layoutId == R.layout.activity_live_wallpaper_detail) return new app.databinding.ActivityLiveWallpaperDetailBindingImpl(component, view);
    if (layoutId == R.layout.default_reward_screen_view) return new app.databinding.RewardAdBinding(component, view);
    if (layoutId == R.layout.activity_wallpaper_detail) return new app.databinding.WallpaperDetailBinding(component, view);
    if (layoutId == R.layout.activity_billing) return new app.databinding.BillingDialogBindingImpl(component, view);
    if (layoutId == R.layout.layout_billing_item) return new app.databinding.BillingItemBindingImpl(component, view);
    if (layoutId == R.layout.activity_search) return new app.databinding.SearchBinding(component, view);
    if (layoutId == R.layout.activity_search_result) return new app.databinding.SearchResultBinding(component, view);
    if (layoutId == R.layout.activity_db) return new app.databinding.TitleHeaderBinding(component, view);
    if (layoutId == R.layout.activity_db_list) return new app.databinding.EmptyListBinding(component, view);
    // Null tells the runtime that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views get no binding from this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means that no layout is known for the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.melrenia.rtb.DataBinderMapperImpl());
    result.add(new com.melrenia.ads_library.DataBinderMapperImpl());
    return result;
  }
}
