/*
 * Binds pairs of InnertransItem into data-bound rows. Position i shows items[i] as the source and
 * missionItems[i] as the target, and each row gets the same OnBindListener handler. The row count
 * comes from items, so missionItems must hold at least as many entries, or binding throws
 * IndexOutOfBoundsException.
 */
package com.sylavik.k3.wms.ui.warehousing.dump.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylavik.k3.wms.binding.ItemDumpMissionBinding;
import com.sylavik.k3.wms.model.InnertransItem;
import com.zalvorix.framework.bind.BindViewHolder;
import com.zalvorix.framework.bind.OnBindListener;

import java.util.ArrayList;

public class MissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<InnertransItem> missionItems;
    private ArrayList<InnertransItem> items;
    private OnBindListener<InnertransItem> handler;

    public MissionAdapter(ArrayList<InnertransItem> mMissionItems,ArrayList<InnertransItem> mItems, OnBindListener<InnertransItem> handler) {
        this.missionItems = mMissionItems;
        this.items = mItems;
        this.handler = handler;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemDumpMissionBinding itemBinding = ItemDumpMissionBinding.inflate(layoutInflater, parent, false);
        // Wrapping the binding in the holder lets onBindViewHolder get it back without looking up
        // views.
        return new BindViewHolder<ItemDumpMissionBinding>(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BindViewHolder of this binding
        // type.
        ItemDumpMissionBinding itemBinding = ((BindViewHolder<ItemDumpMissionBinding>) holder).getBinding();
        itemBinding.setSourceItem(items.get(position));
        itemBinding.setTargetItem(missionItems.get(position));
        itemBinding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
