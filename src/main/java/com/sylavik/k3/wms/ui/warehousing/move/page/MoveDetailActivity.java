/*
 * Shows every move item held in the shared MoveSessionData submit requests as one flat list, and
 * lets the user swipe an item away to delete it. initData gathers the items into moveItems and
 * attaches a swipe-enabled adapter. onItemSwipeStart records which item is being swiped, and
 * onItemSwiped then removes that same item from the session request that holds it. Pressing back
 * returns RESULT_OK to the caller.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.adapter.MoveDetailAdapter;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveSessionData;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class MoveDetailActivity extends BaseToolbarActivity implements OnItemSwipeListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private MoveDetailAdapter adapter;

    /**
     * Flat list shown by the adapter. It holds the same MoveItemDto objects as the session
     * requests but is a separate list, so removing an item from one list does not remove it from
     * the other.
     */
    private List<MoveItemDto> moveItems;

    /**
     * Item captured when a swipe starts; it is null when no swipe is pending and is reset after
     * each completed swipe.
     */
    private MoveItemDto swipedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle bundle) {
        //初始化数据
        moveItems = new ArrayList<>();
        List<MoveWareSubmitRequest> mMwsrList = MoveSessionData.getInstance().getSubmitRequests();
        // Requests whose item list is null or empty add nothing; with no requests the list stays
        // empty and the screen shows no rows.
        for(MoveWareSubmitRequest request:mMwsrList){
            List<MoveItemDto> mList = request.getMoveItemDtos();
            if(mList!=null&&!mList.isEmpty()){
                moveItems.addAll(mList);
            }
        }
        adapter = new MoveDetailAdapter(R.layout.item_move_detail_adapter,moveItems);
        recyclerView.setAdapter(adapter);
        initItemTouchHelper();
    }



    private void initItemTouchHelper() {
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //侧滑
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(this);
    }

    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position) {
        // The item is read by position here, before the adapter removes it, because afterwards the
        // same position would point at the next item or past the end.
        swipedItem = moveItems.get(position);
    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter has already removed the item from moveItems; remove it from its request too.
        if (swipedItem == null) {
            return;
        }
        List<MoveWareSubmitRequest> mMwsrList = MoveSessionData.getInstance().getSubmitRequests();
        // The inner break stops after the first match in a request, which also keeps the removal
        // from disturbing the for-each iteration. The outer loop still checks every request, so a
        // match is removed from each request that holds one.
        for(MoveWareSubmitRequest request:mMwsrList){
            List<MoveItemDto> mList = request.getMoveItemDtos();
            if (mList != null && !mList.isEmpty()) {
                for (MoveItemDto itemDto : mList) {
                    if (itemDto.getPrimaryKey() == swipedItem.getPrimaryKey()) {
                        mList.remove(itemDto);
                        break;
                    }
                }
            }
        }
        swipedItem = null;
        ToastUtils2.showSuccess(R.string.delete_suc);

    }

    @Override
    public void onBackPressed() {
        // Without this the result seen by the caller would be RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
