/*
 * Shows pick materials as a table with a fixed header row. Position 0 inflates and keeps the
 * header binding. Every later position inflates a detail binding and receives materials[position -
 * 1].
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylavik.k3.wms.binding.PxDetailBinding;
import com.sylavik.k3.wms.binding.PxDetailHeaderBinding;
import com.sylavik.k3.wms.model.PickMaterial;
import com.zalvorix.framework.bind.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PXDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PickMaterial> materials = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new BindViewHolder<>(PxDetailHeaderBinding.inflate(inflater, parent, false));
        }
        return new BindViewHolder<>(PxDetailBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindViewHolder binding = (BindViewHolder) holder;
        if (position > 0) {
            // position 0 is the header row
            ((PxDetailBinding) binding.getBinding()).setMaterial(materials.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the header, so an empty list still shows the header. With three
        // materials, positions 1 to 3 map to indices 0 to 2.
        return materials.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 matches the header branch in onCreateViewHolder. Every other position gets type 1
        // and therefore a PxDetailBinding, which the cast in onBindViewHolder depends on.
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
