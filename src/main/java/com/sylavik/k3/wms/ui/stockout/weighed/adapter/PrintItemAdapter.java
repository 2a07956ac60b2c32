/*
 * Lists print records as rows that show a box barcode and a contract number, each row with a
 * delete icon. A tap on a row passes its position to the listener set through
 * setItemClickListener. A tap on the icon removes that record from the list given to the
 * constructor and redraws the whole list.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PrintResponse;

import java.util.List;

public class PrintItemAdapter extends RecyclerView.Adapter<PrintItemAdapter.ViewHolder>{

    private Context context;

    /**
     * Must be set before any row is tapped, because the row click handler calls it directly.
     */
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private List<PrintResponse> printResponses;

    public PrintItemAdapter(Context context, List<PrintResponse> printResponses) {
        this.context = context;
        // The list is kept by reference, so the deletes made here change the caller's list as
        // well.
        this.printResponses = printResponses;
    }

    @Override
    public int getItemCount() {
        return printResponses.size();
    }

    @Override
    public PrintItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Barcode and contract number share one TextView, split onto two lines by the newline.
        viewHolder.text.setText(printResponses.get(position).getBoxBarCode() + "\n" + printResponses.get(position).getContractNo());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the record from the shared list; notifyDataSetChanged then rebinds every
                // row, so each remaining row gets its new position.
                printResponses.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text;

        private ImageView deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.base_item_tv);
            deleteButton = itemView.findViewById(R.id.base_item_box_delete);
        }

    }
}
