/*
 * Base screen for the stored wallpaper lists: a subclass supplies pageType, and onCreate uses it
 * to set the title, the header icon and the type argument of a DbListFragment placed in
 * R.id.content.
 */
package app.wallpaper.list

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.databinding.HeaderBaseBinding
import app.events.ActionClickListener2
import app.events.MenuClickListener
import app.events.PaddedActivity
import cn.phonor.ctsfjdtbzjx.R

abstract class DbListActivity : PaddedActivity() {

    lateinit var binding: HeaderBaseBinding

    val title = MutableLiveData<String>()

    lateinit var fragment: DbListFragment

    // 1: history, 2: favorites
    var listType = 2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_db)

        // listType is overwritten from the subclass before anything reads it, so the default of 2
        // is never used by onCreate.
        listType = pageType

        if(listType == 1) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setOnClickListener(MenuClickListener(this, 4))
            title.value = getString(R.string.history)
        } else {
            title.value = getString(R.string.my_favorite)
        }

        // Passes the current string once; later changes to title do not reach the header.
        binding.setTitle(
            title.value
        )
        binding.headerLayout.backButton.setOnClickListener (
            ActionClickListener2(this, 3)
        )

        val fragment = DbListFragment()
        val bundle = Bundle()
        bundle.putInt(DbListFragment.KEY_DB_TYPE, listType)
        fragment.arguments = bundle
        val tx = supportFragmentManager.beginTransaction()
        tx.replace(
            R.id.content,
            fragment
        )
        tx.commit()
        // The fragment's view model exists only after its view is created, so loadData must not
        // run until then, even though fragment is assigned here.
        this.fragment = fragment


    }

    abstract val pageType: Int

    abstract fun showDeleteAllDialog()

    // The history's delete-all icon
    fun handleClick() {
        showDeleteAllDialog()
    }

    fun loadData() {
        fragment.getViewModel().loadFromDb(null)
    }
}
