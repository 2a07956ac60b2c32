/*
 * Lists stock-taking scan results with an editable counted-quantity field for each box. Text typed
 * in a row is kept in typedInventoryNum under that row's position. When the text parses as a
 * number, it is also written into that row's DataBean. onBindViewHolder replaces the row's
 * TextWatcher on every bind, so a recycled edit field shows and reports text for the position it
 * now holds.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StockTakeScanResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class StockTakeScanQRAdapter extends RecyclerView.Adapter<StockTakeScanQRAdapter.MyViewHolder>{

    private Context context;
    private List<StockTakeScanResponse.DataBean> dataList;
    /**
     * Raw text per adapter position, including input that does not parse, restored into recycled
     * fields; positions with nothing typed read back as an empty string.
     */
    private SparseArray<String> typedInventoryNum = new SparseArray<>();

    public StockTakeScanQRAdapter(Context context, List<StockTakeScanResponse.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView boxText;
        private NoAutoPopInputMethodEditText inventoryNumEdit;
        /**
         * The watcher currently attached to this row's field, kept so the next bind can detach it.
         */
        private TextWatcher inventoryNumWatcher;

        public MyViewHolder(View v) {
            super(v);
            boxText = v.findViewById(R.id.item_pw_stock_take_scan_qr_box);
            inventoryNumEdit = v.findViewById(R.id.item_pw_stock_take_scan_qr_inventoryNum);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(this.context).inflate( R.layout.item_pw_stock_take_scan_qr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.boxText.setText(this.dataList.get(position).getBoxNo());
        // Detach first: otherwise setText below would fire the previous row's watcher and store
        // this text under that row's position.
        if (holder.inventoryNumWatcher != null) {
            holder.inventoryNumEdit.removeTextChangedListener(holder.inventoryNumWatcher);
        }
        holder.inventoryNumEdit.setText(typedInventoryNum.get(position, ""));
        // The new watcher captures the position of this bind.
        holder.inventoryNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Raw text is saved before parsing, so even invalid input reappears after the row
                // is recycled.
                typedInventoryNum.put(position, s.toString());
                try {
                    // E.g. typing 12.5 sets the quantity to 12.5; an empty or non-numeric field
                    // throws, shows the exception message as an error toast, and leaves the bean's
                    // previous quantity unchanged.
                    dataList.get(position).setInventoryNum(Double.parseDouble(s.toString().trim()));
                } catch (Exception e) {
                    ToastUtils2.showError(e.getMessage());
                }
            }
        };
        holder.inventoryNumEdit.addTextChangedListener(holder.inventoryNumWatcher);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }
}
