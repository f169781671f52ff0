/*
 * Shows a stored wallpaper list in a refreshable grid. onCreateView binds a fragment-scoped
 * DbListViewModel, sets its type from the arguments and its empty tip, and wires its adapter.
 * Pull-to-refresh and every resume reload the list from the database.
 */
package app.wallpaper.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListBaseBinding
import com.scwang.smart.refresh.header.ClassicsHeader
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.util.MyGridLayoutManager

class DbListFragment : Fragment() {

    companion object {
        const val KEY_DB_TYPE = "db_type"
    }

    private lateinit var binding: ListBaseBinding

    private fun getBinding(): ListBaseBinding {
        return binding
    }

    private lateinit var viewModel: DbListViewModel

    fun getViewModel(): DbListViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.activity_db_list, container, false)


        // Needed for the layout's LiveData expressions to update while the fragment is active.
        binding.lifecycleOwner = this



        viewModel = ViewModelProvider(this).get(DbListViewModel::class.java)
        binding.setViewModel(getViewModel())

        // getInt would return 0 for a missing key, so the key is checked first and a missing
        // argument keeps the view model's default of 2.
        val dbType = arguments?.takeIf {
            it.containsKey(KEY_DB_TYPE)
        }?.getInt(KEY_DB_TYPE)

        dbType?.let {
            getViewModel().dbType = it
        }

        // 2: favorites, otherwise history
        if(getViewModel().dbType == 2) {
            getViewModel().emptyTips.value = getString(R.string.favorites_empty_tips)
        } else {
            getViewModel().emptyTips.value = getString(R.string.history_empty_tips)
        }

        binding.recyclerView.layoutManager =
            MyGridLayoutManager(requireContext(), MvsApp.listColumnCount)

        // 设置 Adapter 到 RecyclerView 中
        binding.recyclerView.adapter = getViewModel().adapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setEnableLoadMore(false)
        // The callback ends the header's refresh when loading finishes; load more is disabled, so
        // only refresh triggers loads here.
        binding.refreshLayout.setOnRefreshListener {
            getViewModel().loadFromDb(FinishRefreshAction(binding.refreshLayout))
        }
        return binding.root
    }




    override fun onResume() {
        super.onResume()
        getViewModel().loadFromDb(null)

    }




}
