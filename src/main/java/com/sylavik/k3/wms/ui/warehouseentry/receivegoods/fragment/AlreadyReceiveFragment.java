/*
 * Shows the containers already filled during goods receipt and lets the operator remove one by
 * swiping or copy one into a new container. The list comes from the session's submit parameters,
 * with entries that have no storage container pruned first. A copy runs as a chain: quantity
 * checks against the first purchase order, a dialog for a container id (typed in or requested from
 * the server), a server check that the id exists, then a deep copy renumbered into the next area.
 * After a swipe or a copy, the per-line scanned totals on that order are recomputed and the
 * optional listener is told.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.AlreadyReceiveDetailActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.AlreadyReceiveAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.StringUtils;
import com.zalvorix.framework.baseui.BaseLoadFragment;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own row-click, child-click and swipe listener; initData registers all three on the
 * adapter.
 */
public class AlreadyReceiveFragment extends BaseLoadFragment
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnItemSwipeListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initData. Its data list is what addContainer appends to and what getLastArea reads
     * when numbering a copy.
     */
    private AlreadyReceiveAdapter adapter;
    /**
     * Optional; while it is null, changes to the totals are simply not reported.
     */
    private OnDataChangedListener listener;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The session list is pruned in place before the adapter gets it, so entries without a
        // storage container never appear as rows.
        List<ContainerDto> containerDtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
        removeEmptyContainers(containerDtos);
        adapter = new AlreadyReceiveAdapter(R.layout.item_recevie_goods_detail, containerDtos);
        // Swiping needs the callback wrapped around the adapter and attached to the RecyclerView,
        // and enableSwipeItem to switch it on.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    private void removeEmptyContainers(List<ContainerDto> containerDtos) {
        //从后往前删除，避免删除后下标越界
        for (int i = containerDtos.size() - 1; i >= 0; i--) {
            // Drops every entry whose storage container id is blank and keeps the others in their
            // order.
            if (StringUtils.isBlank(containerDtos.get(i).getStorageContainerId())) {
                containerDtos.remove(i);
            }
        }
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        ToastUtils2.showSuccess(R.string.delete_suc);
        // Totals are recomputed from the session list rather than from the adapter, and
        // updateScanQty then tells the listener.
        updateScanQty(AppSession.getInstance().getSubmitParam().getContainerDtos());
    }

    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
        // Fills the area behind a row with red while it is being swiped.
        canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.red));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_receive_new;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //单位容器页面的跳转
        Bundle bundle = new Bundle();
        // position is the row index in the adapter's list, and the detail screen receives it under
        // RECEIVE_POS.
        bundle.putInt("RECEIVE_POS", position);
        jumpActivity(AlreadyReceiveDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_copy) {
            List data = adapter.getData();
            List<CreatePutAwayItem> containerInfo = ((ContainerDto) data.get(position)).getContainerInfo();
            for (int i = 0; i < containerInfo.size(); i++) {
                CreatePutAwayItem tmp = containerInfo.get(i);
                List<TagActionDto> tags = tmp.getTags();
                // A copy is refused as soon as any line in the container carries tags. The toast
                // names that line's material.
                if (tags != null && !tags.isEmpty()) {
                    ToastUtils2.showError(getResources().getString(R.string.materiel) + tmp.getMaterialId() + getResources().getString(R.string.need_scan_tags));
                    return;
                }
            }
            copyContainer((ContainerDto) data.get(position));
        }
    }

    private void copyContainer(ContainerDto containerDto) {
        AppSession appSession = AppSession.getInstance();
        PoInfoDto poInfoDto = appSession.getInWareOrder().getPoInfoDtos().get(0);
        List<ContainerDto> containerDtos = appSession.getSubmitParam().getContainerDtos();
        // The total over all containers plus the copy must not exceed the first order's
        // NeedReceQty, and equal is allowed. For example, with need 10 and 6 already held, a copy
        // of 4 passes (10) and a copy of 5 fails (11).
        BigDecimal count = new BigDecimal(0);
        for (ContainerDto dto : containerDtos) {
            count = count.add(dto.getItmeCount());
        }
        //累计的 待提交至容器数量
        count = count.add(containerDto.getItmeCount());
        if (poInfoDto.getNeedReceQty().compareTo(count) < 0) {
            ToastUtils2.showError(R.string.copy_error);
            return;
        }
        //容器中的每一个物品二分类ID对应的总数量
        Map<Long, BigDecimal> currentCopyMap = buildScanQtyMap(containerDto.getContainerInfo());
        Set<Long> currentCopyMapKeySet = currentCopyMap.keySet();
        List<PoItemDto> poItemDtos = poInfoDto.getPoItemDtos();
        // Each line in the copy has its scanned total across all containers, plus the copied
        // amount, checked against that line's NeedQty. For example, need 8 with 5 scanned allows
        // copying 3 but not 4. Ids with no matching order line are not checked.
        for (Long key : currentCopyMapKeySet) {
            for (PoItemDto itemDto : poItemDtos) {
                if (key.equals(itemDto.getItemId())) {
                    BigDecimal sumScanQty = sumScanQty(key, containerDtos);
                    sumScanQty = sumScanQty.add(currentCopyMap.get(key));
                    if (sumScanQty.compareTo(itemDto.getNeedQty()) > 0) {
                        ToastUtils2.showError(getString(R.string.copy_content_tip, itemDto.getMaterialName()));
                        return;
                    }
                }
            }
        }

        // The dialog opens only after every check passes, and the last area is read from the
        // session list at this point.
        showContainerIdDialog(containerDto, getLastArea(containerDtos));
    }

    /**
     * 获取容器列表中最后一个容器的区域号
     */
    private int getLastArea(List<ContainerDto> containerDtos) {
        // Parses the area string of the last container as an int. An empty list or a non-numeric
        // area throws.
        return Integer.valueOf(containerDtos.get(containerDtos.size() - 1).getArea());
    }

    /**
     * autoDismiss(false) keeps the dialog open unless a callback closes it, so an empty entry
     * leaves it up for another try. The positive button submits through InputCallback, and the
     * negative button asks the server for an id.
     */
    private void showContainerIdDialog(final ContainerDto containerDto, final int lastArea) {
        new MaterialDialog.Builder(getActivity())
                .title("\u8bf7\u8f93\u5165\u5bb9\u5668\u53f7")
                .input(getString(R.string.container_id_hint), "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils2.showError(R.string.request_container_id);
                            return;
                        }
                        verifyContainer(containerDto, input.toString(), lastArea);
                        // The dialog closes once the check has started, so after a failed check
                        // the copy has to be started again.
                        dialog.dismiss();
                    }
                })
                .negativeText(R.string.gen_container_id)
                .positiveText(R.string.copy)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        generateContainerId(dialog, containerDto, lastArea);
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Closes the dialog, then requests a new container code for the house of the user stored
     * locally. On success the code is written into the closed dialog's input and verified
     * directly, without going through the typed-input path.
     */
    private void generateContainerId(final MaterialDialog dialog, final ContainerDto containerDto, final int lastArea) {
        dialog.dismiss();
        showProgressDialog(getResources().getString(R.string.in_progress));
        // unique() expects at most one stored user row.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest paramRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> request = new BaseRequest<>("AppRkGenContainerCode");
            request.setData(paramRequest);
            ServiceHolder.getService()
                    .genContainerCode(request)
                    .enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                        @Override
                        protected void onSuccess(GenContainerCodeResponse data) {
                            dismissProgressDialog();
                            String containerId = data.getContainerId();
                            dialog.getInputEditText().setText(containerId);
                            verifyContainer(containerDto, containerId, lastArea);
                        }

                        @Override
                        protected void showError(ApiError error) {
                            super.showError(error);
                            dismissProgressDialog();
                        }
                    }));
        } else {
            // Without a house id no request is sent; the progress dialog is closed and an info
            // toast is shown.
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }

    /**
     * Asks the server whether containerId exists. The copy is added only when it does; otherwise
     * the user is asked to enter the id again. On error, the progress dialog is also closed after
     * the base handling.
     */
    private void verifyContainer(final ContainerDto containerDto, final String containerId, final int lastArea) {
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest paramRequest = new ScanContainerRequest();
        paramRequest.setContainerId(containerId);
        BaseRequest<ScanContainerRequest> request = new BaseRequest<>("AppRkPutCheckContainer");
        request.setData(paramRequest);
        ServiceHolder.getService()
                .putCheckContainer(request)
                .enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
                    @Override
                    protected void onSuccess(ScanContainerResponse data) {
                        dismissProgressDialog();
                        if (!data.getExist()) {
                            ToastUtils2.showError(R.string.please_re_input);
                        } else {
                            addContainer(containerDto, containerId, lastArea);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                    }
                }));
    }

    private void addContainer(ContainerDto containerDto, String containerId, int lastArea) {
        // The JSON round trip gives the copy its own item objects, so renumbering it leaves the
        // source container untouched.
        Gson gson = new Gson();
        //深复制
        ContainerDto newContainer = gson.fromJson(gson.toJson(containerDto), ContainerDto.class);
        // The area comes from the adapter's current last row at the moment of adding and is
        // incremented before use, so the container and every item get the same new number. For
        // example, last area "3" gives "4", and items get area 4.
        int currentAdapterLastArea = getLastArea(adapter.getData());
        newContainer.setArea(String.valueOf(++currentAdapterLastArea));
        newContainer.setStorageContainerId(containerId);
        newContainer.setContainerId(containerId);
        List<CreatePutAwayItem> containerInfo = newContainer.getContainerInfo();
        for (CreatePutAwayItem item : containerInfo) {
            item.setArea(currentAdapterLastArea);
            item.setStorageContainerId(containerId);
            item.setContainerId(containerId);
        }
        adapter.addData(newContainer);
        // Refreshes the order lines' scanned totals from the session so they include the new
        // container.
        updateScanQty(AppSession.getInstance().getSubmitParam().getContainerDtos());
    }

    private void updateScanQty(List<ContainerDto> objects) {
        AppSession appSession = AppSession.getInstance();
        PoInfoDto poInfoDto = appSession.getInWareOrder().getPoInfoDtos().get(0);
        List<PoItemDto> poItemDtos = poInfoDto.getPoItemDtos();

        Map<Long, BigDecimal> alreadyReceiveScanQty = new HashMap<>();

        for (ContainerDto tmpContainerDto : objects) {
            List<CreatePutAwayItem> containerInfo = tmpContainerDto.getContainerInfo();
            for (CreatePutAwayItem item : containerInfo) {
                Long key = item.getPoItemId();
                if (alreadyReceiveScanQty.containsKey(key)) {
                    alreadyReceiveScanQty.put(key, alreadyReceiveScanQty.get(key).add(item.getScanQty()));
                } else {
                    alreadyReceiveScanQty.put(key, item.getScanQty());
                }
            }
        }
        for (PoItemDto wItem : poItemDtos) {
            Long key = wItem.getItemId();
            if (alreadyReceiveScanQty.containsKey(key)) {
                wItem.setScanQty(alreadyReceiveScanQty.get(key));
            } else {
                wItem.setScanQty(BigDecimal.ZERO);
            }
        }
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Returns the total ScanQty for one PoItemId over every line of every container, or zero when
     * nothing matches.
     */
    private BigDecimal sumScanQty(Long id, List<ContainerDto> containerDtos) {
        BigDecimal sum = new BigDecimal(0);
        for (ContainerDto dto : containerDtos) {
            List<CreatePutAwayItem> inContainerItems = dto.getContainerInfo();
            for (CreatePutAwayItem item : inContainerItems) {
                if (id.equals(item.getPoItemId())) {
                    sum = sum.add(item.getScanQty());
                }
            }
        }
        return sum;
    }

    private Map<Long, BigDecimal> buildScanQtyMap(List<CreatePutAwayItem> containerInfo) {
        Map<Long, BigDecimal> scanQufMap = new HashMap<>();
        for (CreatePutAwayItem createPutAwayItem : containerInfo) {
            if (scanQufMap.containsKey(createPutAwayItem.getPoItemId())) {
                BigDecimal bigDecimal = scanQufMap.get(createPutAwayItem.getPoItemId());
                scanQufMap.put(createPutAwayItem.getPoItemId(), bigDecimal.add(createPutAwayItem.getScanQty()));
            } else {
                scanQufMap.put(createPutAwayItem.getPoItemId(), createPutAwayItem.getScanQty());
            }
        }
        return scanQufMap;
    }

    /**
     * Called after every swipe and every completed copy, once the order lines' totals are updated.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
