/*
 * Lets the user pick a stock location for each row of contract numbers and counts, using spinners
 * filled from one shared list of stock options. A choice is written into the row's dto as its
 * stock id and is also remembered per dto. When a row is rebound after scrolling, its spinner
 * shows the same choice again. The dto list is the caller's own list, so the list's owner reads
 * the chosen stock ids from it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanCodeJHWStockSelectDto;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ScanCodeJHWStockSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ScanCodeJHWStockSelectDto> selectDtos;
    private List<EnumDto> stockEnums;
    /**
     * Keyed by object identity rather than equals, so two rows with equal dtos still keep separate
     * choices. A row gets an entry only after its spinner has reported a selection.
     */
    private final Map<ScanCodeJHWStockSelectDto, EnumDto> chosenStocks = new IdentityHashMap<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StockSelectHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class StockSelectHolder extends RecyclerView.ViewHolder {
        private TextView contractNoView;
        private TextView countView;
        private Spinner stockSpinner;

        public StockSelectHolder(View itemView) {
            super(itemView);
            contractNoView = itemView.findViewById(R.id.scan_code_jhw_stock_select_item_contractNo);
            countView = itemView.findViewById(R.id.scan_code_jhw_stock_select_item_count);
            stockSpinner = itemView.findViewById(R.id.scan_code_jhw_stock_select_item_stockLocation);
        }
    }

    public ScanCodeJHWStockSelectAdapter(Context context, List<ScanCodeJHWStockSelectDto> selectDtos, List<EnumDto> stockEnums) {
        this.context = context;
        this.selectDtos = selectDtos;
        this.stockEnums = stockEnums;
    }

    public StockSelectHolder createHolder(ViewGroup parent, int viewType) {
        return new StockSelectHolder(LayoutInflater.from(context).inflate(R.layout.scan_code_jhw_stock_select_item, parent, false));
    }

    public void bindHolder(final StockSelectHolder holder, final int position) {
        ScanCodeJHWStockSelectDto dto = selectDtos.get(position);
        holder.contractNoView.setText(dto.getContractNo());
        holder.countView.setText(dto.getCount() + "");
        // A new ArrayAdapter over the shared stockEnums list is built on every bind. Setting it
        // makes the spinner select its first entry and fire onItemSelected, so the row's previously
        // chosen stock, if any, is selected again before that happens.
        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(context, R.layout.spinner_view, stockEnums);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.stockSpinner.setAdapter(adapter);
        // getPosition looks for the remembered option in the shared list. With no entry the map
        // yields null, getPosition returns -1 and the spinner keeps its first option. Passing
        // false to setSelection jumps to the option without animation.
        int chosenPosition = adapter.getPosition(chosenStocks.get(dto));
        if (chosenPosition >= 0) {
            holder.stockSpinner.setSelection(chosenPosition, false);
        }
        holder.stockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // The chosen option is read with getSelectedItem, and the row is found by the
                // position captured at bind time. The callback's position1 indexes the spinner
                // options, not the rows.
                EnumDto dto = (EnumDto) holder.stockSpinner.getSelectedItem();
                // The stockId in the dto is what the list's owner reads, and the map entry is what
                // a rebind restores, so both are updated together. The toast then shows the chosen
                // id.
                selectDtos.get(position).setStockId(dto.getId());
                chosenStocks.put(selectDtos.get(position), dto);
                Toast.makeText(context, dto.getId(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return selectDtos.size();
    }
}
