/*
 * Shows a pallet list handed over by the caller, lets the user delete rows by swiping, and can
 * send the list back. The list and its index arrive as extras. initData connects the adapter to an
 * ItemTouchHelper for swiping, and every swipe sets a changed flag. On back press, that flag
 * decides whether a result holding the list and the index is set before the screen closes.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ScannedPallents;
import com.sylavik.k3.wms.ui.stockout.tooffconfirm.adapter.ConfirmedAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;

public class ConfirmDetailActivity extends BaseToolbarActivity implements OnItemSwipeListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set by any swipe and never reset, so a single deletion is enough for back to return a
     * result.
     */
    private boolean dataChanged = false;
    private ArrayList<ScannedPallents> scannedPallets;
    private ConfirmedAdapter adapter;
    /**
     * Sent back unchanged so the caller can tell which of its entries this list belongs to.
     * Bundle.getInt gives 0 when the extra is missing.
     */
    private int confirmIndex;


    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        scannedPallets = (ArrayList<ScannedPallents>) bundle.getSerializable("ConfirmDetail");
        confirmIndex = bundle.getInt("ConfirmDetailIndex");
        adapter = new ConfirmedAdapter(R.layout.item_confirmed_pallent, scannedPallets);
        //启动侧滑功能
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ready_receive_new;
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
        // Shown once for each swiped row.
        ToastUtils2.showSuccess(R.string.delete_suc);
        dataChanged = true;
    }

    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        // Fills the canvas red while a row is being dragged sideways, marking it for deletion.
        canvas.drawColor(ContextCompat.getColor(mContext, R.color.red));
    }

    @Override
    public void onBackPressed() {
        // If nothing was swiped, no result is set, and the caller gets the default canceled
        // result.
        if (dataChanged) {
            returnResult();
        }
        super.onBackPressed();
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("ConfirmDetail", scannedPallets);
        intent.putExtra("ConfirmDetailIndex", confirmIndex);
        // The caller must check for result code 2. The list goes back under the same key it was
        // received with.
        setResult(2, intent);
    }
}
