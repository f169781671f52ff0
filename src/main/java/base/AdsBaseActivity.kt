package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the house-ads screens: the place the ad is shown for comes with the intent. */
open class AdsBaseActivity : AppCompatActivity() {

    val screenName: String
        get() = intent.getStringExtra("ad_place_id") ?: ""
}
