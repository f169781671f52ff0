/*
 * Shows a paged wallpaper grid with pull-to-refresh and load-more, backed by a fragment-scoped
 * PageViewModel. onCreateView inflates the binding and obtains the view model, which onViewCreated
 * then relies on. Only when the arguments hold PAGE_TYPE does it copy the type and tag into the
 * view model, build the six-span grid and start the first load. Refresh and load-more completions
 * go back to the refresh layout through the action classes, and noMore switches load-more on or
 * off. The scroll tracker and the image click both write scrollOffset and loadMoreState.
 */
package wallpaper

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListPageBaseBinding
import ui.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import wallpaper.detail.ForwardingObserver
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.util.MyGridLayoutManager

class WallpaperListFragment : Fragment() {
    lateinit var binding : ListPageBaseBinding

    lateinit var viewModel: PageViewModel
    /**
     * Running sum of vertical scroll deltas added by WallpaperScrollTracker; the image click sets
     * it back to 0.
     */
    var scrollOffset = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListPageBaseBinding.inflate(
            layoutInflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this)[PageViewModel::class.java]
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey("PAGE_TYPE")) {
                val pageType = it.getInt("PAGE_TYPE")
                // Bundle.getInt gives 0 when PAGE_TAG is absent.
                val pageTag = it.getInt("PAGE_TAG")
                viewModel.category = pageType
                viewModel.tagId = pageTag
                val layoutManager = MyGridLayoutManager(requireContext(), 6)
                // The grid has 6 spans; view types 1 and 2 fill a whole row.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        when (viewModel.adapter.getItemViewType(position)) {
                            1, 2 -> {
                                return 6
                            }
                            0 -> {
                                // With listColumnCount 3 the span is 2, giving three items per
                                // row. A listColumnCount of zero throws ArithmeticException.
                                return 6 / MvsApp.listColumnCount
                            }
                        }
                        // Any other view type takes 2 of the 6 spans, a third of the row.
                        return 2
                    }
                }
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.adapter = viewModel.adapter
                // First load, with no gesture to finish, so no completion action is passed.
                viewModel.refresh(null)
            }
        }
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(FinishRefreshAction(binding.refreshLayout)) }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request, so the fetch asks for the next page.
            viewModel.page++
            viewModel.getListWallpaper(false, "", FinishLoadMoreAction(binding.refreshLayout))
        }
        // Each noMore change reaches NoMoreDataAction through ForwardingObserver.
        viewModel.noMore.observe(viewLifecycleOwner, ForwardingObserver(NoMoreDataAction(binding.refreshLayout), 1))
        binding.image.setOnClickListener {
            // Back to the top of the list
            binding.recyclerView.scrollToPosition(0)
            scrollOffset = 0
            viewModel.loadMoreState.value = false
        }
        // The scroll tracker is added only on API 23 and above; below that, only the image click
        // changes scrollOffset and loadMoreState.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.recyclerView.addOnScrollListener(WallpaperScrollTracker(this))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
