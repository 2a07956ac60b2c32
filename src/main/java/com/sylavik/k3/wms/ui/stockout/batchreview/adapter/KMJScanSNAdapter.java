/*
 * Lists strings as rows from base_item_layout, each with a delete icon; tapping the icon reports
 * that row's position to OnDeleteListener. The adapter never edits the list itself, so the caller
 * removes the entry from the shared list and then notifies the adapter.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

public class KMJScanSNAdapter extends RecyclerView.Adapter<KMJScanSNAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private ImageView deleteIcon;

        public ViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.base_item_tv);
            deleteIcon = view.findViewById(R.id.base_item_box_delete);
        }
    }

    private Context context;
    /**
     * Held by reference from the constructor, so both the count and each row read this list
     * directly.
     */
    private List<String> items;

    public interface OnDeleteListener {
        void onDelete(int pos);
    }

    public OnDeleteListener listener;

    public void setListener(OnDeleteListener l) {
        this.listener = l;
    }

    public KMJScanSNAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public KMJScanSNAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_layout, parent, false);
        return new KMJScanSNAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KMJScanSNAdapter.ViewHolder holder, final int position) {
        // Each bind replaces the click listener, so a recycled row reports the position of the
        // item it currently shows.
        holder.contentText.setText(items.get(position));
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set before any delete icon is tapped.
                listener.onDelete(position);
            }
        });
    }
}
