/*
 * Shows scanned pallets as rows with container id and quantity that can be swiped away, and blocks
 * removal of pallets already saved. A swipe on a saved pallet opens a modal error dialog instead
 * of running the base swipe handling. Closing that dialog redraws the list so that the swiped row
 * shows again.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm.adapter;

import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ScannedPallents;

import java.util.List;

public class ConfirmedAdapter extends BaseItemDraggableAdapter<ScannedPallents, BaseViewHolder> {

    public  ConfirmedAdapter(int layoutResId, List<ScannedPallents> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScannedPallents scannedPallents) {
        helper.setText(R.id.tv_containerId, scannedPallents.getContainerId())
                .setText(R.id.tv_qty, scannedPallents.getQty());
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // The pallet is read from the data list at the swiped row's layout position, before any
        // base handling runs.
        ScannedPallents pallents = mData.get(viewHolder.getLayoutPosition());
        if (pallents.isSaved()) {
            showDeleteErrorDialog(pallents.getContainerId());
        } else {
            super.onItemSwiped(viewHolder);
        }
    }

    private void showDeleteErrorDialog(String containerId) {
        new MaterialDialog.Builder(mContext).title(R.string.delete_error)
                .content(R.string.confirm_content_tip, containerId).positiveText(R.string.confirm_tip)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The dialog is not cancelable, so this button is the only way to close
                        // it. Rebinding every row redraws the row that the swipe moved off screen.
                        notifyDataSetChanged();
                    }
                }).cancelable(false).build().show();

    }
}
