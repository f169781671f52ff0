/*
 * Grid layout manager that turns off predictive item animations. It catches any exception thrown
 * while laying out children and prints its stack trace instead of letting it propagate.
 */
package com.torvalia.wallpaper.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyGridLayoutManager : GridLayoutManager {
	constructor(context: Context, spanCount: Int) : super(context, spanCount) {}
	constructor(context: Context, attrs: AttributeSet,
				defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

	override fun supportsPredictiveItemAnimations(): Boolean {
		return false
	}

	override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
		try {
			super.onLayoutChildren(recycler, state)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
