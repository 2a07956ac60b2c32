/*
 * Data-binding RecyclerView adapter that shows one ChangeContainResponse per row. Each view holder
 * wraps an inflated ItemChangeDetailBinding, and binding hands the row's response object to the
 * layout. The list given to the constructor is kept by reference, and setItems and addItems change
 * it in place.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylavik.k3.wms.binding.ItemChangeDetailBinding;
import com.sylavik.k3.wms.model.ChangeContainResponse;
import com.zalvorix.framework.bind.BindViewHolder;

import java.util.List;

public class ChangeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChangeContainResponse> items;

    public ChangeDetailAdapter(List<ChangeContainResponse> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindViewHolder<>(ItemChangeDetailBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindViewHolder<ItemChangeDetailBinding> binding = (BindViewHolder<ItemChangeDetailBinding>) holder;
        binding.getBinding().setChangeContainResponse(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and then appends, so the given items become the whole content. The single
     * notifyDataSetChanged comes from addItems.
     */
    public void setItems(List<ChangeContainResponse> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<ChangeContainResponse> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
