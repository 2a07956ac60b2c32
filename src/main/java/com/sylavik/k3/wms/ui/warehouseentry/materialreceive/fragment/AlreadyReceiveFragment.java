/*
 * Lists the containers already received for the current order, backed by the container list held
 * in the ReceiveState singleton's submit parameters, and keeps the scan quantities on the order's
 * PO items in step with that list. Swiping a row away, or copying a container, ends in
 * refreshPoItemScanQty, which re-sums quantities per PO item and then tells the optional
 * DataChangeListener. Copying runs as a chain: quantity checks in copyContainer, then a
 * container-number dialog, then an optional server-generated number, then a server existence
 * check, and finally a deep copy appended with the next area number. Tapping a row opens the
 * detail screen for that position.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.fragment;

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
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.AlreadyReceiveDetailActivity;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.AlreadyReceiveAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.util.DaoManager;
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
 * @类描述: 已收货
 */
public class AlreadyReceiveFragment extends BaseLoadFragment implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnItemSwipeListener {
    /**
     * Set by AlreadyReceiveFragment_ViewBinding from R.id.recyclerView; initView and initData both
     * use it, so the binding has to be in place before they run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initData; the swipe, click and copy handlers and the area lookup in
     * addCopiedContainer all need initData to have run first.
     */
    private AlreadyReceiveAdapter adapter;
    @Override
    protected int getLayoutId() { return R.layout.activity_already_receive_new2; }

    @Override
    protected void initView(View savedInstanceState, Bundle bundle) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获得已经收货的container和item的集合
        List<ContainerDto> submitContainerDtos = ReceiveState.getInstance().getSubmitParam().getContainerDtos();
        // The adapter is handed the ReceiveState list itself, with no copy made here, so the rows
        // shown and the totals recomputed from ReceiveState start from the same list.
        adapter = new AlreadyReceiveAdapter(R.layout.item_recevie_goods_detail, submitContainerDtos);
        // Swipe gestures on the recycler view pass through this callback to the adapter;
        // enableSwipeItem turns swiping on, and this fragment receives the swipe events.
        ItemDragAndSwipeCallback itemDrag = new ItemDragAndSwipeCallback(adapter);
        new ItemTouchHelper(itemDrag).attachToRecyclerView(recyclerView);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * 数据改变监听
     */
    public interface DataChangeListener {
        void onDataChanged();
    }

    /**
     * Optional observer, told after every recount of PO item scan quantities; while it is null,
     * recounts still update the PO items but nothing is notified.
     */
    private DataChangeListener listener;

    public void setDataChangeListener(DataChangeListener listener) { this.listener = listener; }

    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    /**
     * Runs once a row has been swiped away; the recount reads the ReceiveState list, which is the
     * list given to the adapter in initData, so PO item totals are recomputed from what remains in
     * it.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
        ToastUtils2.showSuccess(R.string.delete_suc);
        List<ContainerDto> containerDtos = ReceiveState.getInstance().getSubmitParam().getContainerDtos();
        refreshPoItemScanQty(containerDtos);
    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        // Paints the row's canvas red on every move of the swipe.
        canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.red));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row index is passed under the key RECEIVE_POS; it is a position in the
        // adapter's list.
        Bundle bundle = new Bundle();
        bundle.putInt("RECEIVE_POS", position);
        jumpActivity(AlreadyReceiveDetailActivity.class, bundle);
    }

    /*复制容器信息并且重新创建一个副本*/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the copy icon acts here; clicks on any other child view are ignored.
        if (view.getId() == R.id.iv_copy) {
            List<ContainerDto> data = adapter.getData();
            List<CreatePutAwayItem> containerInfo = data.get(position).getContainerInfo();
            // A container can be copied only when none of its items carries tags; the first tagged
            // item found stops the copy and names its material in the error toast.
            for (int j = 0; j < containerInfo.size(); j++) {
                CreatePutAwayItem createPutAwayItem = containerInfo.get(j);
                List<TagActionDto> tags = createPutAwayItem.getTags();
                if (tags != null && !tags.isEmpty()) {
                    ToastUtils2.showError(getResources().getString(R.string.materiel) + createPutAwayItem.getMaterialId() + getResources().getString(R.string.need_scan_tags));
                    return;
                }
            }
            copyContainer(data.get(position));
        }
    }

    // 复制容器
    private void copyContainer(final ContainerDto dto) {
        // Every check below uses only the first PoInfoDto of the scanned order, and it expects the
        // scan order and the submit parameters to be set in ReceiveState already.
        ReceiveState receiveState = ReceiveState.getInstance();
        ScanInWareOrderResponse scanOrder = receiveState.getScanOrder();
        // 入库单
        final PoInfoDto poInfoDto = scanOrder.getPoInfoDtos().get(0);
        //数据源
        List<ContainerDto> containerDtos = receiveState.getSubmitParam().getContainerDtos();
        //计算所有容器里面的物品的数量(用于验证问题)
        BigDecimal containerCount = new BigDecimal(0);
        // Sum of the item counts over every container in the submit list.
        for (ContainerDto containerDto : containerDtos) {
            containerCount = containerCount.add(containerDto.getItmeCount());
        }
        // 总数量
        BigDecimal allCount = containerCount.add(dto.getItmeCount());
        // 整柜数量算出来只要不大于需要收货数量就可以收货
        BigDecimal needReceQty = poInfoDto.getNeedReceQty();
        // Worked example: the order needs 100, the containers hold 80 and the copy holds 30, so
        // allCount is 110, compareTo returns below zero and the copy is blocked; with a copy of
        // 20, allCount equals 100 and the copy goes ahead.
        if (needReceQty.compareTo(allCount) < 0) {
            ToastUtils2.showError(R.string.copy_error);
            return;
        }
        // Quantities the copy would add, keyed by PO item id.
        final Map<Long, BigDecimal> map = groupScanQtyByPoItem(dto.getContainerInfo());
        Set<Long> poItemIds = map.keySet();
        //获得入库单中所有明细(数据源中的需收货明细)
        List<PoItemDto> poItemDtos = poInfoDto.getPoItemDtos();
        // Each PO item touched by the copy must stay within its own need: if 8 are scanned for an
        // item that needs 10 and the copy carries 3, then 11 > 10 and the copy is refused with
        // that material's name. Ids with no matching PoItemDto are not checked.
        for (Long poItemId : poItemIds) {
            for (PoItemDto poItemDto : poItemDtos) {
                // 找到入库单明细里面需要复制的物品ID
                if (poItemId.equals(poItemDto.getItemId())) {
                    // 求这种物品已扫数量
                    BigDecimal sumScanQty = sumScanQtyByPoItem(poItemId, containerDtos);
                    // 已扫+复制的数量相加与需要检查的数量进行验证
                    BigDecimal add = sumScanQty.add(map.get(poItemId));
                    // 如果复制的数量大于需要收货的数量,则提示 只要存在这种情况则不让进行复制
                    if (add.compareTo(poItemDto.getNeedQty()) > 0) {
                        String content = getString(R.string.copy_content_tip, poItemDto.getMaterialName());
                        ToastUtils2.showError(content);
                        return;
                    }
                }
            }
        }
        // Area of the last container in the submit list; it is passed along the dialog and
        // verification chain.
        final int lastArea = getLastArea(containerDtos);
        showContainerInputDialog(dto, lastArea);
    }

    //获得最后一个容器的区域值
    private int getLastArea(List<ContainerDto> containerDtos) {
        // Parses the last container's area as an int; an empty list throws
        // IndexOutOfBoundsException and a non-numeric area throws NumberFormatException, so areas
        // are expected to be decimal strings.
        return Integer.valueOf(containerDtos.get(containerDtos.size() - 1).getArea());
    }

    /**
     * 弹出dialog 输入复制的容器ID
     *
     * @param dto  复制的容器dto
     * @param area 复制的个数大小  复制了就可以++ 让下次的复制大小统一
     */
    private void showContainerInputDialog(final ContainerDto dto, final int area) {
        // The dialog is not cancelable, so the user leaves it only through a button or the input
        // callback; an empty input shows an error instead of starting verification.
        new MaterialDialog.Builder(getActivity())
                .title("请输入容器号")
                .input(getString(R.string.container_id_hint), "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if(TextUtils.isEmpty(input)){
                            ToastUtils2.showError(R.string.request_container_id);
                            return;
                        }
                        // A typed number goes straight to the server check; the dialog is
                        // dismissed at once while the check runs asynchronously.
                        verifyContainerId(dto, input.toString(), area);
                        dialog.dismiss();
                    }
                }).positiveText(R.string.gen_container_id).negativeText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The positive button asks the server for a fresh container number instead
                        // of using the typed input.
                        generateContainerId(dialog, dto, area);
                    }
                }).cancelable(false).show();
    }

    // 生成容器号 并且调用验证容器号是否存在 并且保存
    private void generateContainerId(final MaterialDialog dialog, final ContainerDto dto, final int area) {
        // The dialog is closed before the request is sent, but its input field is still written on
        // success below.
        dialog.dismiss();
        showProgressDialog(getResources().getString(R.string.in_progress));
        // Reads the single locally stored user; its house id is the only input the code request
        // needs.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        // Without a house id no request is sent; the progress dialog opened above is closed and an
        // info toast is shown instead.
        if (null != user.getHouseId()) {
            GenContainerCodeRequest genContainerCodeRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> genContainerCodeRequestBaseRequest = new BaseRequest<GenContainerCodeRequest>("AppRkGenContainerCode");
            genContainerCodeRequestBaseRequest.setData(genContainerCodeRequest);
            ServiceHolder.getService()
                    .genContainerCode(genContainerCodeRequestBaseRequest)
                    .enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(AlreadyReceiveFragment.this) {
                        @Override
                        protected void onSuccess(GenContainerCodeResponse genContainerCodeResponse) {
                            dismissProgressDialog();
                            String containerId = genContainerCodeResponse.getContainerId();
                            // The generated number is shown in the dialog's input and then checked
                            // with the same server call used for typed numbers.
                            dialog.getInputEditText().setText(containerId);
                            verifyContainerId(dto, containerId, area);
                        }

                        @Override
                        protected void showError(ApiError apiError) {
                            super.showError(apiError);
                            dismissProgressDialog();
                        }

                    }));
        }else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }

    //复制的容器号验证  验证成功以后进行保存
    private void verifyContainerId(final ContainerDto dto, final String containerId, final int area) {
        // Each verification shows its own progress dialog, which is closed on both success and
        // error.
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest scanContainerRequest = new ScanContainerRequest();
        scanContainerRequest.setContainerId(containerId);
        BaseRequest<ScanContainerRequest> scanContainerRequestBaseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        scanContainerRequestBaseRequest.setData(scanContainerRequest);
        ServiceHolder.getService()
                .putCheckContainer(scanContainerRequestBaseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(AlreadyReceiveFragment.this) {
                    @Override
                    protected void onSuccess(ScanContainerResponse scanContainerResponse) {
                        dismissProgressDialog();
                        // The copy is added only when the server reports the container as
                        // existing; otherwise the user is asked to enter another number and
                        // nothing is added.
                        if (!scanContainerResponse.getExist()) {
                            ToastUtils2.showError(R.string.please_re_input);
                            return;
                        }

                        addCopiedContainer(dto, containerId, area);
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        super.showError(apiError);
                        dismissProgressDialog();
                    }

                }));
    }

    // 插入新容器并且刷新数据
    private void addCopiedContainer(ContainerDto dto, String containerId, int area) {
        //json 深度复制出新容器的数据 防止影响需要复制的已收货数据集合
        Gson gson = new Gson();
        // Serialising to JSON and reading it back gives an independent ContainerDto whose item
        // list and items are new objects, so setting the area and ids below leaves the source
        // container unchanged.
        String json = gson.toJson(dto);
        //复制出当前新容器的数据
        ContainerDto copiedContainer = gson.fromJson(json, ContainerDto.class);
        //设置新容器的实际区域值
        int testArea = getLastArea(adapter.getData()) + 1;
        copiedContainer.setArea(String.valueOf(testArea));
        //增加一个后台收货的容器ID
        copiedContainer.setStorageContainerId(containerId);
        // Both the container id and the storage container id are set to the verified number, on
        // the container and on each of its items, so none of them keep the source's ids.
        copiedContainer.setContainerId(containerId);
        //更改新容器的所有属性值  跟上面的一样完全覆盖和更新数据源
        for (CreatePutAwayItem containerInfo : copiedContainer.getContainerInfo()) {
            containerInfo.setArea(testArea);
            containerInfo.setStorageContainerId(containerId);
            containerInfo.setContainerId(containerId);
        }
        //添加新数据并且刷新界面
        adapter.addData(copiedContainer);
        refreshPoItemScanQty(ReceiveState.getInstance().getSubmitParam().getContainerDtos());
    }

    //刷新界面数据  按明细汇总所有容器里的收货数量 没有收货的明细设置为0
    private void refreshPoItemScanQty(List<ContainerDto> containerDtos) {
        // Only the first PoInfoDto's items are updated, which matches the single-order checks in
        // copyContainer.
        List<PoItemDto> poItemDtos = ReceiveState.getInstance().getScanOrder().getPoInfoDtos().get(0).getPoItemDtos();
        Map<Long, BigDecimal> scanMap = new HashMap<>();
        // Sums scanQty per poItemId over every item of every container; for example, containers
        // holding A:2 and A:3, B:1 give {A=5, B=1}.
        for (ContainerDto containerDto : containerDtos) {
            List<CreatePutAwayItem> containerInfo = containerDto.getContainerInfo();
            for (CreatePutAwayItem putAwayItem : containerInfo) {
                Long itemId = putAwayItem.getPoItemId();
                if (scanMap.containsKey(itemId)) {
                    scanMap.put(itemId, scanMap.get(itemId).add(putAwayItem.getScanQty()));
                } else {
                    scanMap.put(itemId, putAwayItem.getScanQty());
                }
            }
        }
        // Each PO item is overwritten, not added to: a PO item with no container entry is reset to
        // zero, so totals go down when a container is removed.
        for (PoItemDto dto : poItemDtos) {
            Long itemId = dto.getItemId();
            if (scanMap.containsKey(itemId)) {
                dto.setScanQty(scanMap.get(itemId));
            } else {
                dto.setScanQty(BigDecimal.ZERO);
            }
        }
        notifyAdapterChanged();
    }

    private void notifyAdapterChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    //计算物品数量  比对后续物品数量是否正确
    private BigDecimal sumScanQtyByPoItem(Long poItemId, List<ContainerDto> containerDtos) {
        // Total scanned quantity for one PO item across all the given containers; it is zero when
        // no item matches. For example, A:2 in one container and A:4 in another give 6 for A.
        BigDecimal result = new BigDecimal(0);
        for (ContainerDto containerDto : containerDtos) {
            List<CreatePutAwayItem> containerInfo = containerDto.getContainerInfo();
            for (CreatePutAwayItem createPutAwayItem : containerInfo) {
                if (poItemId.equals(createPutAwayItem.getPoItemId())) {
                    result = result.add(createPutAwayItem.getScanQty());
                }
            }
        }
        return result;
    }

    /**
     * 将集合中的item按照poItem分类
     */
    private Map<Long, BigDecimal> groupScanQtyByPoItem(List<CreatePutAwayItem> items) {
        // Keys are PO item ids; quantities of items that share an id are added together, and the
        // first occurrence stores its scanQty as it is.
        Map<Long, BigDecimal> result = new HashMap<>();
        for (CreatePutAwayItem item : items) {
            if (result.containsKey(item.getPoItemId())) {
                BigDecimal qty = result.get(item.getPoItemId());
                result.put(item.getPoItemId(), qty.add(item.getScanQty()));
            } else {
                result.put(item.getPoItemId(), item.getScanQty());
            }
        }
        return result;
    }
}
