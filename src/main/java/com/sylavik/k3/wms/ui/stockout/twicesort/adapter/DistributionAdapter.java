/*
 * Shows a RecyclerView of one header row followed by one row per PickDistributeDetail, inflating
 * data-binding layouts for each kind of row.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylavik.k3.wms.binding.ItemDistributionBinding;
import com.sylavik.k3.wms.binding.ItemDistributionHeaderBinding;
import com.sylavik.k3.wms.model.PickDistributeDetail;
import com.zalvorix.framework.bind.BindViewHolder;

import java.util.List;

public class DistributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PickDistributeDetail> details;

    public DistributionAdapter(List<PickDistributeDetail> details) {
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // A viewType of 0 comes from getItemViewType for position 0 and means the header.
        if (viewType == 0) {
            return new BindViewHolder<>(ItemDistributionHeaderBinding.inflate(inflater, viewGroup, false));
        } else {
            return new BindViewHolder<>(ItemDistributionBinding.inflate(inflater, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindViewHolder bindViewHolder = (BindViewHolder) holder;
        // The header has nothing bound. Detail rows are offset by one: with 3 details there are 4
        // items, and position 2 shows details.get(1).
        if (position > 0)
            ((ItemDistributionBinding) bindViewHolder.getBinding()).setDetail(details.get(position - 1));
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows the header row.
        return details.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else
            return 1;
    }
}
