/*
 * Feeds product types to an auto-complete dropdown. getView shows each item's toString() in a
 * recycled spinner row, and NameFilter narrows which items are shown. Filtering always reads the
 * full mDatas and swaps its result into mNewDatas, which getCount, getItem and getView all read.
 * So each query rebuilds the visible list from the full source, not from the last result.
 */
package com.sylavik.k3.wms.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ProdudctType

class AutoCompleteAdapter(private val context: Context?,val mDatas: List<ProdudctType>) : BaseAdapter(), Filterable {
    /**
     * Starts as a copy of mDatas so every item shows before any filtering; publishResults later
     * replaces it wholesale.
     */
    var mNewDatas: ArrayList<ProdudctType> = ArrayList(mDatas)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val vi: View
        if (convertView == null) {
            holder = ViewHolder()
            vi = LayoutInflater.from(context).inflate(R.layout.spinner_list_item, parent, false)
            holder.textView = vi.findViewById(R.id.tv_tinted_spinner)
            // The tag keeps the holder, so a recycled convertView skips findViewById.
            vi.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            vi = convertView
        }

        holder.textView!!.text = getItem(position).toString()
        return vi
    }
    class ViewHolder {
        var textView: TextView? = null
    }

    override fun getItem(position: Int): Any {
        return mNewDatas[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return mNewDatas.size
    }

    override fun getFilter(): Filter {
        return NameFilter()
    }

    /**
     * 按商品名称过滤，无匹配时显示全部
     */
    internal inner class NameFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {

            val results = Filter.FilterResults()
            // A null or empty query shows all items.
            if (constraint != null && constraint.isNotEmpty()) {
                val filterPattern = constraint.toString()


                val tempList = ArrayList<ProdudctType>()
                // search product names
                for (produdctType in mDatas) {
                    // This is a case-sensitive substring match: the query "bolt" matches "M6 bolt"
                    // but not "Bolt".
                    if (produdctType.productName.contains(filterPattern)) {
                        tempList.add(produdctType)
                    }
                }

                // With no match it falls back to the full list, not an empty dropdown, so typing
                // "xyz" still shows every product.
                if (tempList.size == 0) {
                    results.values = mDatas
                    results.count = mDatas.size
                } else {
                    results.values = tempList
                    results.count = tempList.size
                }


            } else {
                results.values = mDatas
                results.count = mDatas.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            // Swaps in either the filtered list or the full list from performFiltering.
            mNewDatas = results!!.values as ArrayList<ProdudctType>
            // The count is zero only when mDatas itself is empty, because a non-empty query with
            // no match falls back to the full list.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }

        }

    }
}
