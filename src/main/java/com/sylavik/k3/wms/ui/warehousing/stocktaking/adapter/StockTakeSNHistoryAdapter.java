/*
 * Lists the serial numbers from a stock-taking scan result in a RecyclerView, each with a green
 * scanned or red not-scanned state. Rows reuse the move-box item layout, with its delete icon
 * always hidden.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StockTakeGetScanListResponse;

import java.util.List;

public class StockTakeSNHistoryAdapter extends
    RecyclerView.Adapter<StockTakeSNHistoryAdapter.MyViewHolder> {

  private Context context;
  private List<StockTakeGetScanListResponse.DataBean.SnsBean> snList;

  public static class MyViewHolder extends RecyclerView.ViewHolder {

    private TextView snText;
    private TextView stateText;
    private ImageView deleteButton;

    public MyViewHolder(View v) {
      super(v);
      snText = v.findViewById(R.id.item_move_box_tv);
      stateText = v.findViewById(R.id.item_move_box_state);
      deleteButton = v.findViewById(R.id.item_move_box_delete);
      // The delete icon is hidden here and again on every bind, so this list offers no delete.
      deleteButton.setVisibility(View.GONE);
    }
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
    // params and leaves attaching to the RecyclerView.
    return new MyViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_move_box_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    holder.snText.setText(this.snList.get(position).getSn());
    holder.deleteButton.setVisibility(View.GONE);
    // Only an isScan of 1 counts as scanned; 0 or any other value shows the red state. The colours
    // are opaque ARGB values, 0xff00ff00 for green and 0xffff0000 for red.
    if (this.snList.get(position).getIsScan() == 1) {
      holder.stateText.setText("已扫描");
      holder.stateText.setTextColor(0xff00ff00);
    } else {
      holder.stateText.setText("未扫描");
      holder.stateText.setTextColor(0xffff0000);
    }
  }

  @Override
  public int getItemCount() {
    // A null list yields zero rows instead of an exception.
    return snList == null ? 0 : snList.size();
  }
}
