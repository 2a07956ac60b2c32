/*
 * RecyclerView adapter that shows each PnDto of a given list as a data-bound row titled PN1, PN2
 * and so on. It reports a tap on a row's delete icon to a listener, by position. The list is held
 * by reference, so the owner changes it directly and then notifies the adapter.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylavik.k3.wms.binding.UploadMaterialPnItemBinding;
import com.sylavik.k3.wms.model.PnDto;
import com.zalvorix.framework.bind.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UploadMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PnDto> items;
    private OnItemDeleteListener onItemDeleteListener;
    private List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    public UploadMaterialAdapter(List<PnDto> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UploadMaterialPnItemBinding binding = UploadMaterialPnItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BindViewHolder viewHolder = new BindViewHolder(binding);
        // Each created holder is collected here and removed again when its view detaches from the
        // window.
        holders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Row views are never recycled, so each bound row keeps its own view and inputs.
        holder.setIsRecyclable(false);
        UploadMaterialPnItemBinding binding = (UploadMaterialPnItemBinding) ((BindViewHolder) holder).getBinding();
        // Titles are one-based, so position 0 shows PN1.
        binding.barcodeTitle.setText("PN" + (position+1));
        binding.setPn(this.items.get(position));
        binding.subIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured at bind time. It stays current only because the
                // owner calls notifyDataSetChanged after each change, which rebinds every row.
                onItemDeleteListener.onItemDelete(position);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holders.remove(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must be set before any delete tap, because the click handler calls the listener without a
     * check.
     */
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }
}
