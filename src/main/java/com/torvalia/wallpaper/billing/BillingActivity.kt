/*
 * Shows the billing screen from a data-bound layout whose item is a BillingViewModel, and wires
 * the close and buy buttons to click listeners. On every pause it records its own class name in
 * the app's private wallpaper_setting preferences.
 */
package com.torvalia.wallpaper.billing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityBillingBinding
import app.events.ActionClickListener
import app.events.SupportClickListener
import billing.BillingViewModel
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp

class BillingActivity : AppCompatActivity() {

    lateinit var viewModel: BillingViewModel
    lateinit var binding: ActivityBillingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing)
        // The view model is scoped to this activity, so it outlives configuration-change
        // recreation.
        viewModel = ViewModelProvider(this).get<BillingViewModel>(BillingViewModel::class.java)

        // With a lifecycle owner set, LiveData bound in the layout updates the views while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.setItem(viewModel)

        binding.closeButton.setOnClickListener(SupportClickListener(this, 1))
        binding.buyButton.setOnClickListener(ActionClickListener(this, 2))
    }

    override fun onPause() {
        super.onPause()
        val sharedPreferences = MvsApp.AppAccessor.getInstance()
            .getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
        // apply() writes in the background, so onPause does not wait on disk.
        sharedPreferences.edit().putString("last_paused_activity_name", BillingActivity::class.java.name).apply()
    }

    companion object {
        const val initialState = 0
    }
}
