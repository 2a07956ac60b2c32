/*
 * Lists consignors in a RecyclerView, with one text line per ConsignorBean. When a row is tapped,
 * it reports that row's index to a SelectionListener, and the caller looks the item up in the same
 * list it passed in.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ConsignorBean;
import com.sylavik.k3.wms.util.SelectionListener;

import java.util.List;

public class ConsignorAdapter extends RecyclerView.Adapter<ConsignorAdapter.ConsignorViewHolder> {

    private Context context;
    private List<ConsignorBean> items;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private SelectionListener clickListener;

    public void setClickListener(SelectionListener clickListener) {
        this.clickListener = clickListener;
    }

    public ConsignorAdapter(Context context, List<ConsignorBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ConsignorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ConsignorViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ConsignorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_consignor_query, parent, false));
    }

    @Override
    public void onBindViewHolder(ConsignorViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Builds "name(code)-station", so name "A", code "01" and station short name "S" give
     * "A(01)-S". The click handler keeps the position given at this bind, and each rebind installs
     * a fresh handler.
     */
    public void bindItem(ConsignorViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getName() + "(" + items.get(position).getCode() + ")-" + items.get(position).getStationShortName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSelected(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the caller must notify the adapter after changing
        // that list.
        return items.size();
    }

    class ConsignorViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public ConsignorViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.produce_type);
        }
    }
}
