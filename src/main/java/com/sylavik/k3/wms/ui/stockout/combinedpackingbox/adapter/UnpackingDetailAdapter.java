/*
 * Lists the split box ids of one order, showing each id and the material total stored in SpHelper
 * under the id plus "num". Row clicks are passed to the listener set by the screen; delete removes
 * the id from the shared list and clears both stored entries for that box.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.combinedpackingbox.UnpackingDetailsActivity;
import com.sylavik.k3.wms.util.SpHelper;

import java.util.List;

public class UnpackingDetailAdapter extends RecyclerView.Adapter<UnpackingDetailAdapter.UnpackingDetailViewHolder> {

    private Context context;
    /**
     * The list passed in by the screen; deleting a box removes the id from this list in place.
     */
    private List<String> boxIds;
    private UnpackingDetailAdapter.OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public UnpackingDetailAdapter(UnpackingDetailsActivity context, List<String> boxIds) {
        this.context = context;
        this.boxIds = boxIds;
    }

    public void setOnItemClickListener(UnpackingDetailAdapter.OnItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public UnpackingDetailAdapter.UnpackingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnpackingDetailAdapter.UnpackingDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unpacking_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final UnpackingDetailAdapter.UnpackingDetailViewHolder holder, final int position) {
        holder.boxView.setText("箱号："+boxIds.get(position));
        // A stored count of -1 is shown as 0; any other value is shown as it was read.
        int num = SpHelper.getDefault().getInt(boxIds.get(position)+"num");
        holder.sumView.setText("物料总数："+(num==-1?0:SpHelper.getDefault().getInt(boxIds.get(position)+"num")));
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the box from the list, then drops its stored scan JSON and its total, so
                // the box is neither shown nor submitted.
                String boxId = boxIds.remove(position);
                notifyDataSetChanged();
                SpHelper.getDefault().remove(boxId);
                SpHelper.getDefault().remove(boxId+"num");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener has to be called before rows are tapped, since the
                // listener is used here without a null check.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return boxIds.size();
    }

    class UnpackingDetailViewHolder extends RecyclerView.ViewHolder{
        private TextView boxView;
        private TextView sumView;
        private TextView deleteView;
        public UnpackingDetailViewHolder(View itemView) {
            super(itemView);
            boxView = itemView.findViewById(R.id.item_unpacking_detail_box);
            sumView = itemView.findViewById(R.id.item_unpacking_detail_sum);
            deleteView = itemView.findViewById(R.id.item_unpacking_detail_box_delete);
        }
    }
}
