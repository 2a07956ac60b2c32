/*
 * Lists the containers held in the session's no-order submission, lets the user swipe them away or
 * copy one under a new container id, and sends the whole submission to the server. Blank-id
 * containers are removed from the session list itself before it is handed to the adapter. A copy
 * needs an id the user typed or the server generated. The id is then checked by the server, and
 * only an id reported as existing yields a Gson deep copy appended to the list. Submitting sends
 * the session object unchanged and, on success, moves on to the customer choice screen.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.model.GenContainerCodeRequest;
import com.sylavik.k3.wms.model.GenContainerCodeResponse;
import com.sylavik.k3.wms.model.NoOrderContainerItem;
import com.sylavik.k3.wms.model.NoOrderItem;
import com.sylavik.k3.wms.model.NoOrderResponse;
import com.sylavik.k3.wms.model.NoOrderSubmit;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.AlreadyReceiveAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.StringUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class DetailActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, OnItemSwipeListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initData. The copy flow appends new containers to it.
     */
    private AlreadyReceiveAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_receive_auto;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list comes from the shared session, so the removal below changes the submission that
        // onClick later sends.
        List<NoOrderContainerItem> containerList = AppSession.getInstance().getNoOrderSubmit().getContainerList();
        removeEmptyContainers(containerList);
        adapter = new AlreadyReceiveAdapter(R.layout.item_recevie_goods_detail, containerList);
        // The callback is tied to the adapter so swipes go through it. enableSwipeItem is what
        // turns swiping on, and swiped rows are reported to this activity's swipe methods.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(this);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Walks from the end so that a removal never shifts an index not yet visited. For example, [A,
     * "", B, ""] loses index 3, keeps 2, loses 1, keeps 0, and ends as [A, B]. A forward walk
     * would skip the element after each removal. An empty list does nothing.
     */
    private void removeEmptyContainers(List<NoOrderContainerItem> list) {
        int size = list.size();
        for (int index = size - 1; index >= 0; index--) {
            if (StringUtils.isBlank(list.get(index).getContainerId())) {
                list.remove(index);
            }
        }
    }

    /**
     * An empty container list is refused with a toast and nothing is sent.
     */
    @OnClick(R.id.submit_btn)
    public void onClick() {
        NoOrderSubmit noOrderSubmit = AppSession.getInstance().getNoOrderSubmit();
        if (noOrderSubmit.getContainerList().size() == 0) {
            ToastUtils2.showError(R.string.please_scan_again);
            return;
        }
        submitNoOrder(noOrderSubmit);
    }

    /**
     * The progress dialog is dismissed on both success and error. On success the toast appends the
     * server's received id to the success text.
     */
    private void submitNoOrder(NoOrderSubmit noOrderSubmit) {
        showProgressDialog(R.string.in_progress);
        BaseRequest<NoOrderSubmit> request = new BaseRequest<>("AppWmRkPutForNoOrder");
        request.setData(noOrderSubmit);
        ServiceHolder.getService().putForNoOrder(request).enqueue(new ResultCallback(
                new ApiCallback<NoOrderResponse>(this) {
                    @Override
                    protected void onSuccess(NoOrderResponse noOrderResponse) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getString(R.string.success_tips) + noOrderResponse.getReceivedId());
                        jumpActivity(mContext, ChooseCustActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }
        ));
    }

    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * Only shows a toast. Removing the swiped row is left to the adapter's swipe handling.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        ToastUtils2.showSuccess(R.string.delete_success);
    }

    /**
     * Fills the swiped row's canvas with red while it moves, as a delete cue.
     */
    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
        canvas.drawColor(ContextCompat.getColor(mContext, R.color.red));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position is the row's index in the adapter data, passed on for the item screen to
        // use.
        bundle.putInt("RECEIVE_POS", position);
        jumpActivity(mContext, ItemDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the copy icon acts here.
        if (view.getId() == R.id.iv_copy) {
            final NoOrderContainerItem item = (NoOrderContainerItem) adapter.getData().get(position);
            // A container is refused if any of its materials carries tags. The warning names the
            // first such material.
            for (NoOrderItem itemDetail : item.getList()) {
                List<TagActionDto> tags = itemDetail.getTags();
                if (tags != null && !tags.isEmpty()) {// 需要扫描标签，不能使用此种方式收货
                    ToastUtils2.showWarning(getResources().getString(R.string.materiel) + itemDetail.getMaterialId() +
                            getResources().getString(R.string.need_scan_tags));
                    return;
                }
            }
            showContainerIdDialog(item);
        }
    }

    /**
     * With autoDismiss off, no button closes the dialog by itself. The copy button runs the input
     * callback. Gen-container-id asks the server for an id.
     */
    private void showContainerIdDialog(final NoOrderContainerItem item) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.container_id_hint)
                .input(mContext.getString(R.string.container_id_hint), "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Empty input only shows an error, and the dialog stays open for another
                        // try.
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils2.showError(R.string.request_container_id);
                            return;
                        }
                        // The check is sent first, then the dialog is closed.
                        checkContainerId(item, input.toString());
                        dialog.dismiss();
                    }
                })
                .negativeText(R.string.gen_container_id)
                .positiveText(R.string.copy)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        requestContainerCode(dialog, item);
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Closes the dialog before the request, so the generated id is checked directly rather than
     * confirmed by the user. The house id comes from the user row stored in the local database.
     * Without a house id nothing is sent.
     */
    private void requestContainerCode(final MaterialDialog dialog, final NoOrderContainerItem item) {
        dialog.dismiss();
        showProgressDialog(getResources().getString(R.string.in_progress));
        User unique = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (unique.getHouseId() == null) {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
            return;
        }
        GenContainerCodeRequest request = new GenContainerCodeRequest(unique.getHouseId());
        BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
        baseRequest.setData(request);
        ServiceHolder.getService().genContainerCode(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                    @Override
                    protected void onSuccess(GenContainerCodeResponse response) {
                        dismissProgressDialog();
                        String containerId = response.getContainerId();
                        // Fills the input box with the generated id, then checks it the same way a
                        // typed id is checked.
                        dialog.getInputEditText().setText(containerId);
                        checkContainerId(item, containerId);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * Asks the server whether the container id exists. Only an existing id leads to a copy, while
     * any other reply asks the user to enter the id again. Errors close the progress dialog after
     * the error is shown.
     */
    private void checkContainerId(final NoOrderContainerItem item, final String input) {
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest request = new ScanContainerRequest();
        request.setContainerId(input);
        BaseRequest<ScanContainerRequest> baseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        baseRequest.setData(request);
        ServiceHolder.getService().putCheckContainer(baseRequest)
                .enqueue(new ResultCallback(
                        new ApiCallback<ScanContainerResponse>(this) {
                            @Override
                            protected void onSuccess(ScanContainerResponse response) {
                                dismissProgressDialog();
                                if (!response.getExist()) {
                                    ToastUtils2.showError(R.string.please_re_input);
                                    return;
                                }
                                addCopiedContainer(item, input);
                            }

                            @Override
                            protected void showError(ApiError error) {
                                super.showError(error);
                                dismissProgressDialog();
                            }
                        }
                ));
    }

    /**
     * The Gson round trip builds a new object graph, so the copy shares no nested lists with the
     * source. For example, container C1 with two items becomes C2 with its own two equal items.
     * Only the id then differs.
     */
    private void addCopiedContainer(NoOrderContainerItem item, String containerId) {
        Gson gson = new Gson();
        String json = gson.toJson(item);
        NoOrderContainerItem result = gson.fromJson(json, NoOrderContainerItem.class);
        result.setContainerId(containerId);
        adapter.addData(result);
    }
}
