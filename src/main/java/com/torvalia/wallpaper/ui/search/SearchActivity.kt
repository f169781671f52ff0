/*
 * Shows a search text field filled from the "key_word" intent extra, hands the cancel button and
 * the keyboard action to listener objects that receive this activity, and moves focus to the field
 * each time the activity resumes.
 */
package com.torvalia.wallpaper.ui.search

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import app.databinding.TextInputBinding

import cn.phonor.ctsfjdtbzjx.R

import app.events.ActionClickListener2
import app.events.PaddedActivity

import search.SearchEditorActionListener

class SearchActivity : PaddedActivity() {

	lateinit var binding: TextInputBinding;

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		binding.lifecycleOwner = this;

		val key = this.intent.getStringExtra("key_word")
		// A missing extra and an empty one both leave the field blank, so a null never reaches
		// setText.
		if (key.isNullOrEmpty()) {
			binding.input.setText("")
		} else {
			binding.input.setText(key)
		}

		binding.cancel.setOnClickListener(ActionClickListener2(this, 6))

		binding.input.setOnEditorActionListener(SearchEditorActionListener(this))
	}

	override fun onResume() {
		super.onResume()

		// This runs in onResume, not onCreate, so focus is requested again whenever the screen
		// comes back to the foreground.
		binding.input.isFocusable = true;
		binding.input.requestFocus()
	}

}
