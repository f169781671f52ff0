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
    ViewDataBinding binding = newBinding(component, view, layoutId);
    String tag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
    if (binding != null && !tag.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
    }
    return binding;
  }

  // One layout, one binding class; the root tag is checked once the class is known.
  private static ViewDataBinding newBinding(DataBindingComponent component, View view, int layoutId) {
    if (!(view.getTag() instanceof String)) {
      return null;
    }
    switch (layoutId) {
      case R.layout.activity_wallpaper_detail: return new app.databinding.WallpaperDetailBinding(component, view);
      case R.layout.layout_wallpaper_detail_bottom: return new app.databinding.WallpaperSetBinding(component, view);
      case R.layout.activity_billing: return new app.databinding.BillingDialogBindingImpl(component, view);
      case R.layout.layout_billing_item: return new app.databinding.WallpaperItemBindingImpl(component, view);
      case R.layout.activity_search: return new app.databinding.SearchBinding(component, view);
      case R.layout.activity_search_result: return new app.databinding.SearchResultBinding(component, view);
      case R.layout.activity_db: return new app.databinding.TitleHeaderBinding(component, view);
      case R.layout.activity_db_list: return new app.databinding.EmptyListBinding(component, view);
      case R.layout.layout_page_header: return new app.databinding.HeaderBindingImpl(component, view);
      case R.layout.layout_list_empty: return new app.databinding.TitleBindingImpl(component, view);
      default: return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
