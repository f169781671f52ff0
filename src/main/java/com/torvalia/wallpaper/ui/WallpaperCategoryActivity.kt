/*
 * Shows one wallpaper list screen. It reads a category, tag and title from the launching intent,
 * sets the title on the data-bound header and wires the back button. It then places a
 * WallpaperListFragment, configured with that category and tag, into the content container. When
 * the app is not using pager B, the intent's title is replaced by one derived from the category.
 */
package com.torvalia.wallpaper.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp
import app.databinding.TitledContainerBinding
import app.events.HomeClickListener
import app.events.PaddedActivity
import wallpaper.WallpaperListFragment

class WallpaperCategoryActivity : PaddedActivity() {
    companion object {
        const val NO_TAG = 0
    }

    /**
     * This is assigned in onCreate, so reading it before then throws.
     */
    lateinit var binding: TitledContainerBinding

    private var category = 1
    private var tag = 1
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper_category)

        binding.lifecycleOwner = this

        // A missing category or tag defaults to 1, and a missing name falls back to the generic
        // wallpapers string.
        category = intent.getIntExtra("list_category", 1)
        tag = intent.getIntExtra("list_tag", 1)
        title = intent.getStringExtra("list_name") ?: getString(R.string.wallpapers)


        // In this mode the category alone picks the title, for example 10 gives the _5d string and
        // an unlisted category such as 7 gives the generic wallpapers string.
        if (!MvsApp.AppAccessor.getInstance().usePagerB) {
            title = when (category) {
                10 -> {
                    getString(R.string._5d)
                }
                11 -> {
                    getString(R.string.loops)
                }
                4 -> {
                    getString(R.string.featured)
                }
                -1001 -> {
                    getString(R.string.featured_wallpapers)
                }
                -1002 -> {
                    getString(R.string.most_popular_wallpapers)
                }
                1 -> {
                    getString(R.string._4d)
                }
                else -> {
                    getString(R.string.wallpapers)
                }
            }
        }

        binding.setTitle(title)


        binding.header.backButton.setOnClickListener(HomeClickListener(this, 1))
        addMainFragment()
    }

    private fun addMainFragment() {
        val f = WallpaperListFragment()
        val b = Bundle()
        // The category and tag reach the fragment only through these two argument keys.
        b.putInt("PAGE_TYPE", category)
        b.putInt("PAGE_TAG", tag)
        f.arguments = b

        val transaction = supportFragmentManager.beginTransaction()
        // Using replace means that when onCreate runs again after the activity is recreated, a
        // fresh fragment takes the place of any restored one.
        transaction.replace(com.bytedance.R.id.content, f)
        transaction.commit()
    }

}
