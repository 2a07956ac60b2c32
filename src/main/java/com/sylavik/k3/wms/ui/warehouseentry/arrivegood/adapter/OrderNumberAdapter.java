/*
 * Backs a ListView of order-number strings: getView shows a 1-based sequence number and the string
 * at each position, and a tap on a row's delete icon reports that position to the registered
 * OnDeleteListener. The adapter keeps the caller's list reference rather than a copy, so the owner
 * changes that list and then calls notifyDataSetChanged.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.base.SelectableAdapter;
import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

public class OrderNumberAdapter extends SelectableAdapter {
    private Context context;
    private List<String> orderNumbers;
    private OnDeleteListener deleteListener;

    private LayoutInflater inflater;

    public OrderNumberAdapter(Context context, List<String> orderNumbers) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.orderNumbers = orderNumbers;
    }

    @Override
    public int getCount() {
        return orderNumbers.size();
    }

    @Override
    public Object getItem(int position) {
        return orderNumbers.get(position);
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Implemented by the owning screen, which removes the reported index from the shared list.
     */
    public interface OnDeleteListener {
        void onItemDelete(int position);
    }

    /**
     * The position doubles as the id, so ids shift down by one for every row after a deleted one.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        ViewHolder viewHolder;
        // A new row inflates the layout once and caches its three child views in a ViewHolder kept
        // as the view's tag; a recycled row reads that holder back instead of repeating
        // findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.add_inware_order_lv_item, null);
            viewHolder.sortNumberView = view.findViewById(R.id.sort_number_tv);
            viewHolder.orderNumberView = view.findViewById(R.id.order_number_tv);
            viewHolder.deleteView = view.findViewById(R.id.delete_iv);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Set on every bind so a recycled row deletes its current position
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.onItemDelete(position);
            }
        });

        // Display numbers are 1-based: position 0 shows "1" and position 2 shows "3", so after a
        // delete the remaining rows renumber on the next bind.
        viewHolder.sortNumberView.setText(String.valueOf(position + 1));
        viewHolder.orderNumberView.setText(orderNumbers.get(position));

        return view;
    }

    public class ViewHolder {
        private TextView sortNumberView;
        private TextView orderNumberView;
        private ImageView deleteView;
    }
}
