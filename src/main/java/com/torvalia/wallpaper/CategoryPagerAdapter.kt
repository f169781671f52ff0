/*
 * Maps each tab position of a ViewPager2 to a fragment, choosing the fragment type and its
 * arguments from the cid of the category at that position. The list passed in is kept without
 * copying, and its size is the page count.
 */
package com.torvalia.wallpaper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvalia.wallpaper.model.CategoryData
import wallpaper.WallpaperListFragment
import category.CategoryListFragment
import listing.ListFragment

class CategoryPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    tabTitleList: ArrayList<CategoryData>
): FragmentStateAdapter(fm, lifecycle) {
    val categories: List<CategoryData> = tabTitleList

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 skips every cid check below. It gets CategoryListFragment only when usePagerB
        // is set and its cid is "100", and ListFragment otherwise.
        when (position) {
            0 -> {
                return if (MvsApp.AppAccessor.getInstance().usePagerB && categories[position].cid == "100") {
                    CategoryListFragment()
                } else {
                    ListFragment()
                }
            }

            else -> {
                val wallpaperListType: Int
                // At any position but 0, a "104" cid gets the database list fragment instead of
                // WallpaperListFragment.
                if (categories[position].cid == "104") {
                    val fragment = app.wallpaper.list.DbListFragment()
                    fragment.arguments = Bundle().apply {
                        putInt("db_type", 2)
                    }
                    return fragment
                } else {
                    val fragment = WallpaperListFragment()
                    wallpaperListType = if (categories[position].cid == "101") {
                        -1002
                    } else {
                        // Any other cid is parsed as the page type, so "102" gives PAGE_TYPE 102
                        // and a null cid gives 1. A cid that is not a number makes toInt throw
                        // NumberFormatException.
                        categories[position].cid?.toInt() ?: 1
                    }
                    fragment.arguments = Bundle().apply {
                        putInt("PAGE_TYPE", wallpaperListType)
                    }
                    return fragment
                }
            }
        }
    }
}
