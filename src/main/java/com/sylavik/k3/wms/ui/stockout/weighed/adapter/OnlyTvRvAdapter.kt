/*
 * Shows a list of maps as rows of a single text view, taking each row's text from the map's
 * "devicename" entry. Clicks on a row are passed with that row's position to the ItemClickListener
 * given through setOnItemClickListener. When no listener is set, clicks do nothing.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sylavik.k3.wms.beteng.product.R

class OnlyTvRvAdapter(private val context: Context, private val list: List<Map<String, Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: ItemClickListener?) {
        listener = itemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this adapter's own ViewHolder.
        val viewHolder = holder as ViewHolder
        bindItem(viewHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(group, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The item is inflated without a parent, so the layout_ attributes on the item layout's
        // root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.tv_item, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {//元素的个数
        return list.size
    }

    // 创建ViewHolder

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameView: TextView = itemView.findViewById(R.id.tv_name) as TextView
    }

    fun bindItem(viewHolder: ViewHolder, position: Int) {
        val devicename = viewHolder.nameView
        if (devicename != null) {
            // Each map is expected to hold a String under "devicename".
            devicename.text = list[position]["devicename"] as String
        }

        // The listener gets the position captured at bind time.
        viewHolder.itemView.setOnClickListener { v -> listener?.onItemClick(v, position) }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
