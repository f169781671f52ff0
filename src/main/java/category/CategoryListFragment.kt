/*
 * Shows a pull-to-refresh category list and puts a native banner ad above it. The list data and
 * adapter come from CategoryListViewModel. onCreateView builds the binding and links it to the
 * ViewModel. onViewCreated then attaches the adapter and the refresh listener, so it relies on
 * both being set first. Each onResume may load a fresh ad into the binding's container. When the
 * ViewModel's coroutine is done, FinishRefreshAction ends the refresh animation on the layout.
 */
package category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ads.InterstitialAdState
import ads.BannerAdManager
import com.torvalia.wallpaper.MvsApp
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.ListFragmentBinding
import com.scwang.smart.refresh.header.ClassicsHeader
import app.wallpaper.support.AdConfigManager

class CategoryListFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    lateinit var viewModel: CategoryListViewModel
    lateinit var binding:ListFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListFragmentBinding.inflate(layoutInflater, container, false)
        viewModel = ViewModelProvider(this)[CategoryListViewModel::class.java]
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        InterstitialAdState.get()
        val now = System.currentTimeMillis()
        val interval = AdConfigManager.instance.remoteConfig.getLong("ad_banner_interval")
        // 上次展示时间按 0 计算，未配置间隔时默认 30 秒
        val showAd = now - 0L > if (interval <= 0) 30000L else interval
        if (showAd) {
            BannerAdManager.getInstance().showNativeAd(requireContext(),
                object : (View?) -> Unit {
                    override fun invoke(adView: View?): Unit {
                        if (adView != null) {
                            // A View can have only one parent, and addView throws if the ad view
                            // is still attached somewhere else.
                            if (adView.parent != null) {
                                ((adView.parent) as ViewGroup).removeAllViews()
                            }
                            val density = MvsApp.mInstance.getResources().getDisplayMetrics().density;
                            // Clearing the container first keeps a single ad in it across repeated
                            // onResume calls.
                            binding.container.removeAllViews()
                            // -1 is MATCH_PARENT width. The height is 52 dp in pixels, e.g.
                            // density 3.0 gives 156.5, and toInt truncates that to 156.
                            binding.container.addView(adView, -1, (52 * density + 0.5f).toInt())
                        }
                    }
                })
        }
    }

    /**
     * Lets the ViewModel end the pull-to-refresh animation through a plain (Boolean) -> Unit,
     * passing its success flag on to finishRefresh.
     */
    class FinishRefreshAction(val mRefreshLayout: SmartRefreshLayout): (Boolean) -> Unit {
        override fun invoke(success: Boolean): Unit {
            mRefreshLayout.finishRefresh(success);
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = viewModel.adapter
        binding.refreshLayout.setOnRefreshListener {
            viewModel.startGetCategory(FinishRefreshAction(binding.refreshLayout))
        }
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // With load-more switched off, pulling down to refresh is the only way to reload the list.
        binding.refreshLayout.setEnableLoadMore(false)
    }
}
