/*
 * Handles each ViewPager2 page change in MainActivity. It reads the category at the selected
 * position and reports its name to EventTracker and its id and name to Firebase Analytics.
 * Selecting the AI category also stores has_show_ai in preferences and selects the AI tab.
 */
package app.events

import app.wallpaper.support.EventTracker
import android.content.Context
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torvalia.wallpaper.MainActivity
import com.torvalia.wallpaper.MvsApp
import com.google.firebase.analytics.FirebaseAnalytics

class MainPageChangeListener(val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // The pager position is used as an index into activity.categories, so both must list
        // categories in the same order.
        val cid = activity.categories[position].cid
        val cname = activity.categories[position].cname

        EventTracker.reportEvent("c_$cname")
        //切换category
        if (EventTracker.isWithinFirstDay("select"))
            // new_select is sent only while EventTracker says the first day for "select" still
            // applies, whereas select is sent every time. Both use the select_type_{cid}_{cname}
            // format.
            FirebaseAnalytics.getInstance(activity).logEvent("new_select", Bundle().apply {
                    putString(
                        "sel_type_",
                        "select_type_${cid}_$cname"
                    )
                })
        FirebaseAnalytics.getInstance(activity).logEvent("select", Bundle().apply {
            putString(
                "sel_type_",
                "select_type_${cid}_$cname"
            )
        })

        if (cname == "AI") {
                val sharedPreferences = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                sharedPreferences.edit().putBoolean("has_show_ai", true).apply()

                var aiTab:TabLayout.Tab?=null

                    val count = activity.binding.tabLayout.tabCount
                    // Every tab whose text equals AI is selected; the scan continues past the
                    // first match.
                    for (i in 0 until count) {
                        aiTab = activity.binding.tabLayout.getTabAt(i)
                        if(aiTab?.text=="AI" ) {
                            aiTab?.select()
                        }
                    }
        }
    }

}
