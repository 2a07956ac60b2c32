/*
 * Feeds a RecyclerView with pick tasks through a data-binding row layout. Each row gets the task
 * at its position as its task, and the one shared select listener as its handler. The caller's
 * list is kept by reference and refilled in place by replaceData.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylavik.k3.wms.binding.SelectMissionBinding;
import com.sylavik.k3.wms.model.PickTaskDto;
import com.zalvorix.framework.bind.BindViewHolder;
import com.zalvorix.framework.bind.OnBindListener;

import java.util.List;

/**
 * <p>
 * 描述：可选任务列表Adapter
 * </p>
 */
public class SelectMissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PickTaskDto> pickTasks;
    private OnBindListener<PickTaskDto> selectListener;

    public SelectMissionAdapter(List<PickTaskDto> list, OnBindListener<PickTaskDto> selectListener) {
        this.pickTasks = list;
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new BindViewHolder<>(SelectMissionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder above creates every holder as a BindViewHolder
        // around a SelectMissionBinding.
        SelectMissionBinding binding = (SelectMissionBinding) ((BindViewHolder) holder).getBinding();
        // All rows share the same listener instance, so the listener must tell rows apart by the
        // task it receives.
        binding.setTask(pickTasks.get(position));
        binding.setHandler(selectListener);
    }

    @Override
    public int getItemCount() {
        return pickTasks.size();
    }

    public void replaceData(List<PickTaskDto> list) {
        // Clears and refills the list object given to the constructor rather than replacing it, so
        // the caller's reference also sees the new tasks. notifyDataSetChanged then rebinds every
        // visible row.
        pickTasks.clear();
        pickTasks.addAll(list);
        notifyDataSetChanged();
    }
}
