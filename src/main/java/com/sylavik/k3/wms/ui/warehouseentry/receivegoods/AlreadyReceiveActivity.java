/*
 * Lists the containers collected so far for a receiving order and lets the user open one, copy one
 * under a new container number, swipe one away, or submit them all as a put-away. The container
 * list, the order's PO lines and their scan totals all live in the AppSession singleton, and this
 * screen reads and changes them there instead of keeping its own state. Copying runs as a fixed
 * chain: quantity checks in copyContainer, a number dialog, an optional server-generated number, a
 * server existence check, then a Gson deep copy appended to the adapter and a recount of per-line
 * scan totals. Submit renumbers every container's area before it sends.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.AlreadyReceiveAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitOutParamDto;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.StringUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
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
 * 已收货
 */
@Deprecated
public class AlreadyReceiveActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnItemSwipeListener {
    /**
     * Built in initData over the session's container list; addContainerCopy appends new copies
     * through it.
     */
    private AlreadyReceiveAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_receive_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The session's submit parameter must already be set when this screen opens; a null value
        // here throws, unlike the guarded read in hasContainerDtos.
        List<ContainerDto> containerDtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
        // The list is filtered before the adapter is built on it, so adapter positions match
        // positions in the filtered list.
        removeEmptyStorageContainers(containerDtos);
        adapter = new AlreadyReceiveAdapter(R.layout.item_recevie_goods_detail, containerDtos);
        // The swipe callback wired to the adapter, together with enableSwipeItem, lets the user
        // swipe rows; the listener methods below only react to those swipes.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    private void removeEmptyStorageContainers(List<ContainerDto> containerDtos) {
        int count = containerDtos.size();
        // 从后往前删除，避免删除后下标错位
        for (int i = count - 1; i >= 0; i--) {
            // Example: with ids [a, blank, blank], index 2 is removed and then index 1, which
            // leaves [a].
            if (StringUtils.isBlank(containerDtos.get(i).getStorageContainerId())) {
                containerDtos.remove(i);
            }
        }
    }

    /**
     * 提交：先判断当前是否有托盘信息，再调用提交接口
     */
    @OnClick(R.id.submit_btn)
    public void submit() {
        // Stops before any request when there are no containers, so an empty put-away is never
        // sent.
        if (!hasContainerDtos()) {
            ToastUtils2.showError("暂无收货明细，无法提交");
            return;
        }
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<SubmitInParamDto> baseRequest = new BaseRequest<>("AppRkPutSubmit");
        SubmitInParamDto submitInParamDto = AppSession.getInstance().getSubmitParam();
        List<ContainerDto> containerDtos = submitInParamDto.getContainerDtos();
        // Areas are numbered from 1 in list order and written to the container as text and to each
        // of its items as a number. With three containers, the third gets "3" and all of its items
        // get 3. Any area set earlier is overwritten, so the areas are consecutive at submit time.
        for (int i = 0; i < containerDtos.size(); i++) {
            ContainerDto container = containerDtos.get(i);
            container.setArea(String.valueOf(i + 1));
            int areaIndex = i + 1;
            List<CreatePutAwayItem> containerInfo = container.getContainerInfo();
            for (int j = 0; j < containerInfo.size(); j++) {
                containerInfo.get(j).setArea(areaIndex);
            }
        }
        baseRequest.setData(submitInParamDto);
        // On success the progress dialog closes, the returned put-away id is shown and the
        // order-scan screen opens; on failure the server message is shown and the base error
        // handling also runs.
        ServiceHolder.getService().submitPutAway(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<SubmitOutParamDto>() {
                    @Override
                    protected void onSuccess(SubmitOutParamDto data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getResources().getString(R.string.up_shelf_order_num) + data.getPutawayId());
                        jumpActivity(mContext, ScanInwareOrderActivity.class);
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                        super.showError(apiError);
                    }
                }));
    }

    private boolean hasContainerDtos() {
        SubmitInParamDto submitParam = AppSession.getInstance().getSubmitParam();
        if (submitParam == null)
            return false;
        List<ContainerDto> containerDtos = submitParam.getContainerDtos();
        return containerDtos != null && containerDtos.size() != 0;
    }

    /**
     * Swipe start and clearView need no handling on this screen.
     */
    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * Only confirms the swipe; the row itself is handled by the swipe callback attached in
     * initData.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        ToastUtils2.showSuccess("已删除");
    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        // Paints the area behind a row red while the row is being swiped.
        canvas.drawColor(ContextCompat.getColor(mContext, R.color.red));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Passes the tapped row's index, which the detail screen uses to index the session's
        // container list, so the two lists must be in the same order.
        Bundle bundle = new Bundle();
        bundle.putInt("RECEIVE_POS", position);
        jumpActivity(mContext, AlreadyReceiveDetailActivity.class, bundle);
    }

    /**
     * 复制托盘
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the copy icon in a row starts a copy; taps on other child views are ignored.
        if (view.getId() == R.id.iv_copy) {
            List<ContainerDto> data = baseQuickAdapter.getData();
            final ContainerDto containerDto = data.get(position);
            copyContainer(containerDto);
        }
    }

    /**
     * Refuses the copy if it would push either the order total or any single PO line past what is
     * due; otherwise it asks for the new container number.
     */
    private void copyContainer(ContainerDto containerDto) {
        AppSession instance = AppSession.getInstance();

        // Only the first PO info of the current order is checked; both the total limit and the
        // line limits come from it.
        PoInfoDto poInfoDto = instance.getInWareOrder().getPoInfoDtos().get(0);

        SubmitInParamDto submitParam = instance.getSubmitParam();
        List<ContainerDto> containerDtos = submitParam.getContainerDtos();

        // Sums each container's item count. For example, containers of 40 and 40 plus 30 to copy
        // give 110, which exceeds a due quantity of 100, so the copy is refused.
        BigDecimal currentTotalQty = new BigDecimal(0);
        for (ContainerDto dto : containerDtos) {
            currentTotalQty = currentTotalQty.add(dto.getItmeCount());
        }
        BigDecimal newQty = currentTotalQty.add(containerDto.getItmeCount());
        if (poInfoDto.getNeedReceQty().compareTo(newQty) < 0) {
            ToastUtils2.showError("不能复制当前容器，已达最大应收数量");
            return;
        }

        // 判断每个收货明细的扫描数量不超过应收
        Map<Long, BigDecimal> copiedItemQtyMap = toScanQtyMap(containerDto.getContainerInfo());
        Set<Long> keys = copiedItemQtyMap.keySet();
        List<PoItemDto> poItemDtos = poInfoDto.getPoItemDtos();
        // For each PO line in the copied container, the amount already scanned across all
        // containers plus the amount being copied must not exceed that line's due quantity. For
        // example, 30 scanned plus 25 copied is 55, which is over a due of 50, so the copy is
        // refused and that line's material name is shown.
        for (Long temp : keys) {

            for (PoItemDto itemDto : poItemDtos) {
                // Keys are PO item ids taken from the container's items and matched against
                // getItemId of the order lines; a key with no matching line is not checked.
                if (temp.equals(itemDto.getItemId())) {
                    BigDecimal needQty = sumScanQtyByPoItem(temp, containerDtos);
                    needQty = needQty.add(copiedItemQtyMap.get(temp));
                    // 已收货的数量+需要复制的数量比需要收的数量多，不能复制
                    if (needQty.compareTo(itemDto.getNeedQty()) > 0) {
                        ToastUtils2.showError("无法复制，" + itemDto.getMaterialName() + "已达最大数量");
                        return;
                    }
                }
            }
        }

        // Passes the current container count as the position, so the copy's area becomes count +
        // 1, the next number after the existing containers.
        showContainerNumberDialog(containerDto, containerDtos.size());
    }

    // 弹出窗口输入容器号
    private void showContainerNumberDialog(final ContainerDto containerDto, final int position) {
        // autoDismiss is off so the dialog stays open when the generate button fills in a number
        // and when empty input is rejected; it closes only after a non-empty number is accepted
        // and the existence check has started.
        new MaterialDialog.Builder(this)
                .title("请输入容器号")
                .input("请输入容器号", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils2.showError("容器号不能为空");
                            return;
                        }
                        checkContainerExists(containerDto, input.toString(), position);
                        dialog.dismiss();
                    }
                })
                .negativeText("生成容器号")
                .positiveText("复制")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        generateContainerCode(dialog);
                    }
                })
                .autoDismiss(false)
                .show();
    }

    // 生成容器号
    private void generateContainerCode(final MaterialDialog dialog) {
        // Takes the single stored user row as the logged-in user; if that user has no warehouse
        // id, no request is made and an info message is shown.
        showProgressDialog(getResources().getString(R.string.in_progress));
        //获取登录人信息
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest genContainerCodeRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
            baseRequest.setData(genContainerCodeRequest);
            ServiceHolder.getService().genContainerCode(baseRequest)
                    .enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                        @Override
                        protected void onSuccess(GenContainerCodeResponse data) {
                            dismissProgressDialog();
                            String containerId = data.getContainerId();
                            // Writes the generated number into the still-open dialog's input,
                            // where the user confirms it with the copy button.
                            dialog.getInputEditText().setText(containerId);
                        }

                        @Override
                        protected void showError(ApiError apiError) {
                            super.showError(apiError);
                            dismissProgressDialog();
                        }
                    }));
        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo("未获取到库房信息");
        }

    }

    /**
     * The copy is added only when the server reports that the entered container exists; a missing
     * container or a failed request leaves the list unchanged.
     */
    private void checkContainerExists(final ContainerDto containerDto, final String input, final int position) {
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest requestDto = new ScanContainerRequest();
        requestDto.setContainerId(input);
        BaseRequest<ScanContainerRequest> baseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        baseRequest.setData(requestDto);
        ServiceHolder.getService().putCheckContainer(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
                    @Override
                    protected void onSuccess(ScanContainerResponse data) {
                        dismissProgressDialog();
                        if (!data.getExist()) {
                            ToastUtils2.showError("此容器不存在，请重新输入");
                            return;
                        }
                        addContainerCopy(containerDto, input, position);
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        super.showError(apiError);
                        dismissProgressDialog();
                    }
                }));
    }

    private void addContainerCopy(ContainerDto containerDto, String containerNum, int position) {
        Gson gson = new Gson();
        // Round-tripping through JSON gives a deep copy, so changing the copy's area and container
        // ids below does not touch the original container or its items.
        ContainerDto containerCopy = gson.fromJson(gson.toJson(containerDto), ContainerDto.class);
        // position was the container count when the dialog opened, so area is one past the last
        // existing container.
        int area = position + 1;
        containerCopy.setArea(String.valueOf(area));
        containerCopy.setStorageContainerId(containerNum);
        containerCopy.setContainerId(containerNum);

        List<CreatePutAwayItem> containerInfo = containerCopy.getContainerInfo();
        // Each item carries its own area and container ids, and these must match the container's
        // values.
        for (CreatePutAwayItem item : containerInfo) {
            item.setArea(area);
            item.setStorageContainerId(containerNum);
            item.setContainerId(containerNum);
        }

        adapter.addData(containerCopy);

        SubmitInParamDto submitParam = AppSession.getInstance().getSubmitParam();
        List<ContainerDto> containerDtos = submitParam.getContainerDtos();

        // After the add, the per-line scan totals are rebuilt from the session's container list.
        refreshScanQuantities(containerDtos);
    }

    private void refreshScanQuantities(List<ContainerDto> containerDtos) {
        AppSession instance = AppSession.getInstance();
        List<PoItemDto> poItemDtos = instance.getInWareOrder().getPoInfoDtos().get(0).getPoItemDtos();

        Map<Long, BigDecimal> itemScanQtyMap = new HashMap<>();
        for (ContainerDto containerDto : containerDtos) {
            List<CreatePutAwayItem> containerInfo = containerDto.getContainerInfo();
            for (CreatePutAwayItem item : containerInfo) {
                Long itemId = item.getPoItemId();
                if (itemScanQtyMap.containsKey(itemId)) {
                    BigDecimal sum = itemScanQtyMap.get(itemId);
                    itemScanQtyMap.put(itemId, sum.add(item.getScanQty()));
                } else {
                    itemScanQtyMap.put(itemId, item.getScanQty());
                }
            }
        }
        for (PoItemDto itemDto : poItemDtos) {
            Long id = itemDto.getItemId();
            if (itemScanQtyMap.containsKey(id)) {
                itemDto.setScanQty(itemScanQtyMap.get(id));
            }
        }
    }

    /**
     * Total scanned quantity of one PO item across all containers; returns zero when no item
     * matches.
     */
    static BigDecimal sumScanQtyByPoItem(Long poItemId, List<ContainerDto> containerDtos) {
        BigDecimal qty = new BigDecimal(0);
        for (ContainerDto container : containerDtos) {
            List<CreatePutAwayItem> containerInfo = container.getContainerInfo();
            for (CreatePutAwayItem item : containerInfo) {
                if (poItemId.equals(item.getPoItemId())) {
                    qty = qty.add(item.getScanQty());
                }
            }
        }
        return qty;
    }

    /**
     * Groups one container's items by PO item id and adds the quantities of repeated ids; for
     * example, two items for PO item 12 with 3 and 4 give an entry of 12 → 7.
     */
    private Map<Long, BigDecimal> toScanQtyMap(List<CreatePutAwayItem> containerInfo) {
        Map<Long, BigDecimal> map = new HashMap<>();
        for (CreatePutAwayItem item : containerInfo) {
            if (map.containsKey(item.getPoItemId())) {
                BigDecimal temp = map.get(item.getPoItemId());
                map.put(item.getPoItemId(), temp.add(item.getScanQty()));
            } else {
                map.put(item.getPoItemId(), item.getScanQty());
            }
        }
        return map;
    }

}
