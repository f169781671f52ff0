/*
 * Shows a grid of wallpaper search results backed by SearchViewModel: its adapter feeds the
 * RecyclerView, and its keyword and page values drive each request. On creation it opens
 * SearchActivity right away with the current keyword through resultLauncher, and
 * SearchResultCallback receives the result. Pull-to-refresh resets the page to 1 and reloads,
 * while load-more advances the page. Each request gets an action that ends the matching
 * refresh-layout animation, and the view model's noMore LiveData is forwarded to NoMoreDataAction.
 */
package com.torvalia.wallpaper.ui.search

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.databinding.RefreshListBinding

import cn.phonor.ctsfjdtbzjx.R

import com.torvalia.wallpaper.util.MyGridLayoutManager

import app.events.HomeClickListener
import app.events.NavigationClickListener
import app.events.PaddedActivity

import callbacks.SearchResultCallback

import ui.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import search.FinishRefreshAction
import search.FinishLoadMoreAction
import search.NoMoreDataAction
import search.SearchSpanSizeLookup
import search.SearchViewModel

import wallpaper.detail.ForwardingObserver

class SearchResultActivity : PaddedActivity() {

	lateinit var viewModel: SearchViewModel;
	lateinit var binding: RefreshListBinding;

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
		binding.lifecycleOwner = this;

		viewModel = ViewModelProvider(this).get(SearchViewModel::class.java);
		binding.setItem(viewModel)

		// resultLauncher is a property initializer, so it is registered when the activity is
		// constructed, before onCreate runs. That is why it can already be launched here.
		launchSearch()

		binding.coverImage.setOnClickListener(HomeClickListener(this, 3))
		binding.titleText.setOnClickListener(NavigationClickListener(this, 4))

		// The grid has six spans per row, and SearchSpanSizeLookup decides how many of them each
		// item takes.
		val layoutManager = MyGridLayoutManager(this, 6)
		layoutManager.spanSizeLookup = SearchSpanSizeLookup(this)
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = viewModel.adapter

		val refreshLayout = binding.refreshLayout
		refreshLayout.setRefreshHeader(ClassicsHeader(this))
		refreshLayout.setRefreshFooter(ClassicsFooter(this))
		refreshLayout.setOnRefreshListener {
			viewModel.page = 1
			// On refresh, a null keyword is sent as an empty string.
			viewModel.getListWallpaper(true, viewModel.keyword.value ?: "", FinishRefreshAction(refreshLayout))
		}
		refreshLayout.setOnLoadMoreListener {
			// Load-more does nothing while the keyword is null, so the page counter only advances
			// when there is a query to page through.
			viewModel.keyword.value?.let { keyword ->
				viewModel.page++
				viewModel.getListWallpaper(true, keyword, FinishLoadMoreAction(refreshLayout))
			}
		}

		val noMoreAction = NoMoreDataAction(refreshLayout)
		viewModel.noMore.observe(this, ForwardingObserver(noMoreAction, 1));
	}

	fun launchSearch() {
		val intent = Intent(this, SearchActivity::class.java)
		intent.putExtra("key_word", viewModel.keyword.value)
		resultLauncher.launch(intent)
	}

	companion object {
		const val initialValue = 0
	}

	val resultLauncher = this.registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		SearchResultCallback(this, 5)
	);

}
