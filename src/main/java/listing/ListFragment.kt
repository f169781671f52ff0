/*
 * Inflates the home list layout, binds a fragment-scoped HomeListViewModel to it, and wires the
 * grid, the pull-to-refresh layout and the menu button. Pull to refresh calls the view model's
 * refresh. Load more raises its page and then fetches. Both pass a RefreshCallback that ends the
 * layout's animations with the outcome. A first refresh with no callback runs as soon as the view
 * exists.
 */
package listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RefreshListBaseBinding
import app.events.MenuClickListener
import cn.phonor.ctsfjdtbzjx.R
import ui.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.util.MyGridLayoutManager
import gif.HomeListViewModel

/**
 * The home tab: the header tiles (HomeHeaderView) over a paged grid of wallpapers.
 */
class ListFragment : Fragment() {
    lateinit var binding: RefreshListBaseBinding
    lateinit var viewModel: HomeListViewModel

    /**
     * One callback serves both gestures, so it ends both the refresh and the load-more state,
     * whichever gesture started it.
     */
    class RefreshCallback(private val refreshLayout: SmartRefreshLayout) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            refreshLayout.finishRefresh(success)
            refreshLayout.finishLoadMore(success)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_list, container, false)
        // Setting the owner lets LiveData used in the layout's binding expressions update only
        // while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoping to the fragment keeps the same view model, with its adapter and page, across
        // configuration changes.
        viewModel = ViewModelProvider(this)[HomeListViewModel::class.java]
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 6 spans let rows be split into 1, 2, 3 or 6 equal columns.
        val layoutManager = MyGridLayoutManager(requireContext(), 6)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type 0 share a row; with 2 columns each takes 6 / 2 = 3 spans.
                // Every other view type fills the whole row.
                return if (viewModel.adapter.getItemViewType(position) == 0) 6 / MvsApp.listColumnCount else 6
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = viewModel.adapter
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(RefreshCallback(binding.refreshLayout)) }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the fetch is requested; refresh goes through the view
            // model's refresh instead.
            viewModel.page++
            viewModel.getListWallpaper(false, "", RefreshCallback(binding.refreshLayout))
        }
        binding.imageView.setOnClickListener(MenuClickListener(this, 6))
        // No callback is passed because the layout has no animation running yet.
        viewModel.refresh(null)
    }
}
