/*
 * Maps layout resource ids to data-binding classes for eight ad layouts, and maps the other way
 * from tag strings back to layout ids. getDataBinder turns a layout id into a local index from one
 * to eight through layoutIds. It then checks that the root view's tag is that layout's
 * "layout/..._0" string and builds the matching binding class, returning null for layouts it does
 * not know. getLayoutId reverses this through the tag map in InnerLayoutIdLookup, and
 * convertBrIdToString reads names from BrIds. All three tables are filled in static blocks before
 * first use and never change afterwards.
 */
package com.melrenia.ads_library;

import util.MapFiller;
import util.MessageBuilder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.phonor.ctsfjdtbzjx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.binding.AdItemBindingImpl;
import ads.binding.AdHeaderBindingImpl;
import ads.binding.AdRewardBindingImpl;
import ads.binding.AdCardBindingImpl;
import ads.binding.ContainerBindingImpl;
import ads.binding.AdFullBindingImpl;
import ads.binding.AdCompactBindingImpl;
import ads.binding.AdMinimalBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
     * "not a layout of this mapper".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // For example, R.layout.ads_activity_reward maps to 3, and getDataBinder's case 3 then
        // builds AdRewardBindingImpl.
        layoutIds.put(R.layout.ads_activity_instl, 1);
        layoutIds.put(R.layout.ads_activity_open, 2);
        layoutIds.put(R.layout.ads_activity_reward, 3);
        layoutIds.put(R.layout.ads_full_screen_view, 4);
        layoutIds.put(R.layout.ads_layout_banner, 5);
        layoutIds.put(R.layout.ads_part_screen_view_large, 6);
        layoutIds.put(R.layout.ads_part_screen_view_medium, 7);
        layoutIds.put(R.layout.ads_part_screen_view_small, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The only dependency is the base-adapters mapper, so the list is sized for one entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not registered; id 1 gives "vm" and id 0
        // gives "_all".
        return BrIds.brNames.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutResID) {
        // Layouts that are not in layoutIds get 0 here, skip the tag checks and fall through to
        // null.
        int localizedLayoutId = layoutIds.get(layoutResID);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view with no tag cannot be matched to a layout variant, so it fails before
            // the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own "_0" tag; any other tag throws
            // IllegalArgumentException whose message is built from the fixed text and the received
            // tag.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/ads_activity_instl_0".equals(tag)) {
                        return new AdItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_activity_instl is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/ads_activity_open_0".equals(tag)) {
                        return new AdHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_activity_open is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/ads_activity_reward_0".equals(tag)) {
                        return new AdRewardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_activity_reward is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/ads_full_screen_view_0".equals(tag)) {
                        return new AdCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_full_screen_view is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/ads_layout_banner_0".equals(tag)) {
                        return new ContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_layout_banner is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/ads_part_screen_view_large_0".equals(tag)) {
                        return new AdFullBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_part_screen_view_large is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/ads_part_screen_view_medium_0".equals(tag)) {
                        return new AdCompactBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_part_screen_view_medium is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/ads_part_screen_view_small_0".equals(tag)) {
                        return new AdMinimalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.concat("The tag for ads_part_screen_view_small is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutResID) {
        // A null or empty array gives null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutResID);
        // Only the first view's tag is checked, for null; afterwards this overload returns null
        // for every layout, since none of the eight is built from a views array.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns the same 0 as an unknown tag, so callers see 0 as "not found".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names for the binding ids: 0 is "_all" and 1 is "vm".
     */
    public static final class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(2);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "vm");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * The keys are layout tag strings and the values are layout resource ids, eight entries in
         * all.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(8);

        static {
            // Each call passes four layout ids, each paired with its "_0" tag string, to MapFiller
            // along with the map; the two calls cover all eight layouts.
            MapFiller.putEntries(R.layout.ads_activity_instl, layoutTags, "layout/ads_activity_instl_0", R.layout.ads_activity_open,
                    "layout/ads_activity_open_0", R.layout.ads_activity_reward, "layout/ads_activity_reward_0",
                    R.layout.ads_full_screen_view, "layout/ads_full_screen_view_0");
            MapFiller.putEntries(R.layout.ads_layout_banner, layoutTags, "layout/ads_layout_banner_0", R.layout.ads_part_screen_view_large,
                    "layout/ads_part_screen_view_large_0", R.layout.ads_part_screen_view_medium,
                    "layout/ads_part_screen_view_medium_0", R.layout.ads_part_screen_view_small,
                    "layout/ads_part_screen_view_small_0");
        }
    }
}
