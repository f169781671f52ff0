package com.torvalia.wallpaper.ui.search

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.databinding.RefreshListBinding

import cn.phonor.ctsfjdtbzjx.R

import com.applovin.exoplayer2.a.n0_2
import com.applovin.exoplayer2.a.t_2
import com.torvalia.wallpaper.util.MyGridLayoutManager

import app.events.HomeClickListener
import app.events.NavigationClickListener
import app.events.PaddedActivity

import callbacks.SearchResultCallback

import detail.LoadStateObserver

import loadmore.LoadMoreListener

import refresh.RefreshListener

import search.NoMoreDataAction
import search.SearchSpanSizeLookup
import search.SearchViewModel

class SearchResultActivity : PaddedActivity() {

	lateinit var viewModel: SearchViewModel;
	lateinit var binding: RefreshListBinding;

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
		binding.lifecycleOwner = this;

		viewModel = ViewModelProvider(this).get(SearchViewModel::class.java);
		binding.item = viewModel

		launchSearch()

		binding.coverImage.setOnClickListener(HomeClickListener(this, 3))
		binding.titleText.setOnClickListener(NavigationClickListener(this, 4))

		val layoutManager = MyGridLayoutManager(this, 6)
		layoutManager.spanSizeLookup = SearchSpanSizeLookup(this)
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = viewModel.adapter

		val refreshLayout = binding.refreshLayout
		refreshLayout.u(RefreshListener(this))
		refreshLayout.t(LoadMoreListener(this))
		refreshLayout.u0 = n0_2(6, this, refreshLayout);
		refreshLayout.s(t_2(4, this, refreshLayout));

		val noMoreAction = NoMoreDataAction(refreshLayout)
		viewModel.noMore.observe(this, LoadStateObserver(noMoreAction, 1));
	}

	fun launchSearch() {
		val intent = Intent(this, SearchActivity::class.java)
		intent.putExtra("key_word", viewModel.results.value)
		resultLauncher.launch(intent)
	}

	val resultLauncher = this.registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		SearchResultCallback(this, 5)
	);

}
