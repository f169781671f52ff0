package app.wallpaper.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListBaseBinding
import refresh.RefreshHeader
import cn.phonor.ctsfjdtbzjx.R
import com.applovin.exoplayer2.a.y_2
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.util.MyGridLayoutManager

class WallpaperListFragment : Fragment() {

    companion object {
        const val KEY_DB_TYPE = "db_type"
    }

    private lateinit var binding: ListBaseBinding

    private fun getBinding(): ListBaseBinding {
        return binding
    }

    private lateinit var viewModel: ListStateViewModel

    private fun getViewModel(): ListStateViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.activity_db_list, container, false)


        binding.lifecycleOwner = this



        viewModel = ViewModelProvider(this).get(ListStateViewModel::class.java)
        binding.viewModel = getViewModel()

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
            MyGridLayoutManager(requireContext(), MvsApp.defaultPageType)

        // 设置 Adapter 到 RecyclerView 中
        binding.recyclerView.adapter = getViewModel().adapter

        binding.refreshLayout.u(RefreshHeader(requireContext()))
        binding.refreshLayout.r0 = true
        binding.refreshLayout.E = false
        binding.refreshLayout.u0 = y_2(5, this, binding.refreshLayout)
        return binding.root
    }




    override fun onResume() {
        super.onResume()
        getViewModel().loadFromDb(null)

    }




}
