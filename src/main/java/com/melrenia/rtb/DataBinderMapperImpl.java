/*
 * Maps layout resource ids and view tags to the binding classes for seven ad layouts, so the data
 * binding runtime can build a binding for an inflated view. A lookup goes from layout id to a
 * local constant in INTERNAL_LAYOUT_ID_LOOKUP and then to a switch case. There the root view's tag
 * must match "layout/<name>_0" before the matching Impl class is built over the view.
 * InnerLayoutIdLookup holds the reverse path from tag to layout id, and InnerBrLookup turns
 * variable ids back into names. All three tables are static and are filled once, when the class
 * loads.
 */
package com.melrenia.rtb;

import util.MessageBuilder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.databinding.MvsRtbBannerNativeBindingImpl;
import com.melrenia.rtb.databinding.MvsRtbBannerViewBindingImpl;
import com.melrenia.rtb.databinding.MvsRtbBaseBannerBindingImpl;
import com.melrenia.rtb.databinding.MvsRtbBaseVideoBindingImpl;
import com.melrenia.rtb.databinding.MvsRtbInstlNativeBindingImpl;
import com.melrenia.rtb.databinding.MvsRtbLayoutDefaultNativeViewBindingImpl;
import com.melrenia.rtb.databinding.MvsRtbRewardVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * relies on that 0 to recognise layouts this mapper does not own.
   */
  private static final int LAYOUT_MVSRTBBANNERNATIVE = 1;

  private static final int LAYOUT_MVSRTBBANNERVIEW = 2;

  private static final int LAYOUT_MVSRTBBASEBANNER = 3;

  private static final int LAYOUT_MVSRTBBASEVIDEO = 4;

  private static final int LAYOUT_MVSRTBINSTLNATIVE = 5;

  private static final int LAYOUT_MVSRTBLAYOUTDEFAULTNATIVEVIEW = 6;

  private static final int LAYOUT_MVSRTBREWARDVIDEO = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Keys are the app's R.layout ids and values are the case labels used by the switch below;
    // R.layout.mvs_rtb_vast_player has no entry, so this mapper builds no binding for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvs_rtb_banner_native, LAYOUT_MVSRTBBANNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvs_rtb_banner_view, LAYOUT_MVSRTBBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvs_rtb_base_banner, LAYOUT_MVSRTBBASEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvs_rtb_base_video, LAYOUT_MVSRTBBASEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvs_rtb_instl_native, LAYOUT_MVSRTBINSTLNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvs_rtb_layout_default_native_view, LAYOUT_MVSRTBLAYOUTDEFAULTNATIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvs_rtb_reward_video, LAYOUT_MVSRTBREWARDVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.mvs_rtb_base_video gives 4 and reaches the base-video case, while a layout
    // id not in the table gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MVSRTBBANNERNATIVE: {
          // Each case demands the exact tag for its own layout, including the _0 suffix; a view
          // tagged for a different layout throws instead of being bound with the wrong class.
          if("layout/mvs_rtb_banner_native_0".equals(tag)) {
            return new MvsRtbBannerNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for mvs_rtb_banner_native is invalid. Received: ", tag));
        }
        case  LAYOUT_MVSRTBBANNERVIEW: {
          if("layout/mvs_rtb_banner_view_0".equals(tag)) {
            return new MvsRtbBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for mvs_rtb_banner_view is invalid. Received: ", tag));
        }
        case  LAYOUT_MVSRTBBASEBANNER: {
          if("layout/mvs_rtb_base_banner_0".equals(tag)) {
            return new MvsRtbBaseBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for mvs_rtb_base_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_MVSRTBBASEVIDEO: {
          if("layout/mvs_rtb_base_video_0".equals(tag)) {
            return new MvsRtbBaseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for mvs_rtb_base_video is invalid. Received: ", tag));
        }
        case  LAYOUT_MVSRTBINSTLNATIVE: {
          if("layout/mvs_rtb_instl_native_0".equals(tag)) {
            return new MvsRtbInstlNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for mvs_rtb_instl_native is invalid. Received: ", tag));
        }
        case  LAYOUT_MVSRTBLAYOUTDEFAULTNATIVEVIEW: {
          if("layout/mvs_rtb_layout_default_native_view_0".equals(tag)) {
            return new MvsRtbLayoutDefaultNativeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for mvs_rtb_layout_default_native_view is invalid. Received: ", tag));
        }
        case  LAYOUT_MVSRTBREWARDVIDEO: {
          if("layout/mvs_rtb_reward_video_0".equals(tag)) {
            return new MvsRtbRewardVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for mvs_rtb_reward_video is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  /**
   * Null or empty arrays give null; for a known layout id, the first view must carry a tag, and
   * the method then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/mvs_rtb_reward_video_0" yields
   * R.layout.mvs_rtb_reward_video, while null or unknown tags yield 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a variable id, or null for any id SparseArray has no entry
   * for; only 0 and 1 are registered in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the library's base-adapters mapper as a dependency, so the runtime consults it alongside
   * this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Its tag strings must stay identical to the literals compared in getDataBinder, so that
   * getLayoutId and getDataBinder agree on each layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/mvs_rtb_banner_native_0", R.layout.mvs_rtb_banner_native);
      sKeys.put("layout/mvs_rtb_banner_view_0", R.layout.mvs_rtb_banner_view);
      sKeys.put("layout/mvs_rtb_base_banner_0", R.layout.mvs_rtb_base_banner);
      sKeys.put("layout/mvs_rtb_base_video_0", R.layout.mvs_rtb_base_video);
      sKeys.put("layout/mvs_rtb_instl_native_0", R.layout.mvs_rtb_instl_native);
      sKeys.put("layout/mvs_rtb_layout_default_native_view_0", R.layout.mvs_rtb_layout_default_native_view);
      sKeys.put("layout/mvs_rtb_reward_video_0", R.layout.mvs_rtb_reward_video);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
