/*
 * Lists groups of fitted boxes in a popup, one row per group, with every box bar code of that
 * group in a single text view. A delete icon on each row reports the row's position to an
 * OnDeleteListener. The adapter does not change fitGroups itself, so the listener's owner must
 * update that list and notify the adapter.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.NeedFitDto;

import java.util.List;

public class PopupWindowFitDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The outer list gives the rows, and each inner list holds the boxes shown together in one
     * row. getItemCount counts only the outer entries.
     */
    private List<List<NeedFitDto>> fitGroups;
    private OnDeleteListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FitDetailHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class FitDetailHolder extends RecyclerView.ViewHolder {
        private TextView detailView;
        private ImageView deleteView;

        public FitDetailHolder(View itemView) {
            super(itemView);
            detailView = itemView.findViewById(R.id.pww_item_detail);
            deleteView = itemView.findViewById(R.id.pww_item_delete);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public PopupWindowFitDetailAdapter(Context context, List<List<NeedFitDto>> fitGroups) {
        this.context = context;
        this.fitGroups = fitGroups;
    }

    public FitDetailHolder createHolder(ViewGroup parent, int viewType) {
        return new FitDetailHolder(LayoutInflater.from(context).inflate(R.layout.popupwindow_no_code_fit_detail_item, parent, false));
    }

    public void bindHolder(FitDetailHolder holder, final int position) {
        List<NeedFitDto> list = fitGroups.get(position);
        // The label is followed by each bar code and a newline. A group with boxes A and B shows
        // the label and A, then B on the next line, then a trailing newline; an empty group shows
        // only the label.
        String text = "箱名：";
        for (NeedFitDto dto : list) {
            text += dto.getBoxBarCode() + "\n";
        }
        holder.detailView.setText(text);
        // The click handler keeps the position captured at bind time and calls the listener given
        // to setListener, so setListener must be called before any tap.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fitGroups.size();
    }
}
