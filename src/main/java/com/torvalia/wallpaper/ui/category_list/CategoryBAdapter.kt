/*
 * Binds a list of CategoryBData entries into a RecyclerView. onCreateViewHolder inflates
 * item_category_b into a CategoryItemView, whose ImageView and TextView ButterKnife injects, and
 * onBindViewHolder loads the thumbnail through Glide and sets the name text. Each row's click goes
 * to a CategoryItemClickListener built with this adapter and the bound position.
 */
package com.torvalia.wallpaper.ui.category_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cn.phonor.ctsfjdtbzjx.R

import com.bumptech.glide.Glide
import com.torvalia.wallpaper.model.CategoryBData

import categorylist.CategoryItemClickListener

import java.util.ArrayList

class CategoryBAdapter(val items: ArrayList<CategoryBData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CategoryItemView, whatever
        // the viewType.
        holder as CategoryItemView
        val itemData = items[position]
        Glide.with(holder.itemView.getContext())
            .load(itemData.thumbnail)
            .into(holder.img)
        holder.name.setText(itemData.cname)
        holder.itemView.setOnClickListener(
            CategoryItemClickListener(
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params in the XML are resolved against it.
        val convertView = inflater.inflate(R.layout.item_category_b, parent, false)
        return CategoryItemView(convertView)
    }

    class CategoryItemView(convertView: View?) : RecyclerView.ViewHolder(convertView!!) {
        @BindView(R.id.img)
        lateinit var img: ImageView

        @BindView(R.id.cat_name)
        lateinit var name: TextView

        init {
            ButterKnife.bind(this, convertView!!)
        }
    }
}
