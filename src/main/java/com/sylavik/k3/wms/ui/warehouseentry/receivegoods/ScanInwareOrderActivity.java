/*
 * Lets a receiving clerk pick or scan purchase orders that are still waiting to be received,
 * checks that the chosen ones belong to one customer, fetches their details and hands them to the
 * next receiving screen through the AppSession singleton. initView sets the mode from the intent
 * action and wires up the paged list and the scan field; initData loads the first page of
 * unreceived orders, and each load-more fetches a further page of 20. A scanned code is looked up,
 * and the orders it returns are marked chosen in the list. The Next button queries all chosen ids
 * again as one comma-joined string, stores them in ReceiveGoodsState and copies order-level flags
 * onto every item. Then, by mode and the stored containerCreateWay setting, it opens the container
 * scan screen or generates and checks a container before opening the material scan screen.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.model.GenContainerCodeRequest;
import com.sylavik.k3.wms.model.GenContainerCodeResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ChooseInwareOrderAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InwareOrderListRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InwareOrderListResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.WmPoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.util.StringUtils;
import com.sylavik.k3.wms.view.LoadMoreFooterView;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描收货订单
 */
public class ScanInwareOrderActivity extends BaseToolbarActivity {
    /**
     * The views below are filled in by ScanInwareOrderActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.inware_order_num_et)
    NoAutoPopInputMethodEditText inwareOrderNumEt;
    @BindView(R.id.inware_out_id)
    NoAutoPopInputMethodEditText inwareOutId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.cb_print_ware)
    CheckBox cbPrintWare;
    @BindView(R.id.print_install_btn)
    Button printInstallBtn;
    /**
     * Set only in initView. Later steps branch on it: mode 1 always generates a container for
     * printing, and mode 2 gives the submit type "2" and turns the session's print-enabled flag
     * on.
     */
    private int functionType = 0; //0表示常规收货，1表示打印条码收货，2表示退货收货
    /**
     * List handed to the adapter. The first page is appended to it directly before
     * notifyDataSetChanged; later pages go through adapter.addData.
     */
    private List<WmPoDto> poList = new ArrayList<>();
    private ChooseInwareOrderAdapter adapter;
    /**
     * 1-based page number. Load-more increments it before each further request, and page 1 alone
     * shows the progress dialog. It is never reset here.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_in_ware_order_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // 根据action判断当前界面的功能，常规收货还是打印条码收货
        // The menus start it with their action; after a submit or a print it is started again without one.
        String action = getIntent().getAction() != null ? getIntent().getAction() : "";
        // The checks are independent, so an action that matches none of them leaves functionType
        // at its default of 0.
        if (action.endsWith("RF_01_07")) { // 打印收货条码
            functionType = 1;
        }
        if (action.endsWith("RF_01_04")) { // 常规收货
            functionType = 0;
        }
        if (action.endsWith("RF_04_03")) {
            functionType = 2;
        }
        // Mode 1 shows the print checkbox, whose state saveContainerAndNext saves, and hides the
        // install button; the other modes do the reverse.
        if (functionType == 1) {
            printInstallBtn.setVisibility(View.GONE);
            cbPrintWare.setVisibility(View.VISIBLE);
        } else {
            cbPrintWare.setVisibility(View.GONE);
            printInstallBtn.setVisibility(View.VISIBLE);
        }

        adapter = new ChooseInwareOrderAdapter(R.layout.arrive_goods_choose_order_rv_item, poList);
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Works with updateLoadMoreState: a short page ends loading, while a full page lets this
        // fire again for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadPoList();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleItemChoosed(position);
            }
        });
        adapter.disableLoadMoreIfNotFullPage();
        // Runs on the scan's Enter (once, on key up); other keys reach the field. A blank field shows
        // the hint and consumes the Enter. Returning false after the query lets the field still handle it.
        inwareOrderNumEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                if (StringUtils.isBlank(inwareOrderNumEt.getText().toString())) {
                    ToastUtils2.showInfo(getResources().getString(R.string.inware_order_hint));
                    return true;
                }
                queryPoInfo(inwareOrderNumEt.getText().toString());
                return false;
            }
        });
    }

    /**
     * Flips the chosen flag of the tapped row, then reorders the adapter's list in place with
     * chosen rows first, keeping their relative order in each group. Example: rows A, B(chosen),
     * C; tapping C gives B, C, A with choosedNum 2, so it scrolls to position 1. With zero or one
     * row chosen it scrolls to 0.
     */
    private void toggleItemChoosed(int position) {
        List<WmPoDto> data = adapter.getData();
        WmPoDto clickedItem = data.get(position);
        clickedItem.setChoosed(!clickedItem.isChoosed());

        List<WmPoDto> choosed = new ArrayList<>();
        List<WmPoDto> notChoosed = new ArrayList<>();
        int choosedNum = 0;
        for (int index = 0; index < data.size(); index++) {
            WmPoDto item = data.get(index);
            if (item.isChoosed()) {
                choosedNum++;
                choosed.add(item);
            } else {
                notChoosed.add(item);
            }
        }
        // The rows are refilled in place so the adapter sees the new order, and
        // notifyDataSetChanged is needed because every position may have moved.
        data.clear();
        data.addAll(choosed);
        data.addAll(notChoosed);
        adapter.notifyDataSetChanged();
        if (choosedNum > 1) {
            recyclerView.smoothScrollToPosition(choosedNum - 1);
        } else {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadPoList();
    }

    /**
     * Requests page pageIndex of 20 rows through "GetUnReceivePo". A null or empty page shows only
     * the no-data warning and adds nothing.
     */
    private void loadPoList() {
        if (pageIndex == 1) {
            showProgressDialog(R.string.in_progress);
        }
        InwareOrderListRequest request = new InwareOrderListRequest();
        request.setPageIndex(pageIndex);
        request.setPageSize(20);
        BaseRequest<InwareOrderListRequest> baseRequest = new BaseRequest<>("GetUnReceivePo");
        baseRequest.setData(request);
        ServiceHolder.getService().getUnReceivePo(baseRequest).enqueue(new ResultCallback(new ApiCallback<InwareOrderListResponse>() {
            @Override
            protected void onSuccess(InwareOrderListResponse result) {
                dismissProgressDialog();
                List<WmPoDto> list = result.getPageListDto().getData();
                if (list == null || list.isEmpty()) {
                    ToastUtils2.showWarning(R.string.no_data);
                } else {
                    // Page 1 goes straight into poList followed by a full refresh; later pages are
                    // appended through adapter.addData.
                    if (pageIndex == 1) {
                        poList.addAll(list);
                        adapter.notifyDataSetChanged();
                        updateLoadMoreState(list);
                    } else {
                        adapter.addData(list);
                        updateLoadMoreState(list);
                    }
                }
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
            }
        }));
    }

    /**
     * A page shorter than 20 means there are no more pages, and loadMoreEnd stops further
     * requests. A full page calls loadMoreComplete, so 20 rows lead to another request and 7 rows
     * end loading. The 20 here has to match the page size sent in loadPoList.
     */
    private void updateLoadMoreState(List<WmPoDto> newList) {
        int pageSize = 20;
        if (newList.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Sends the scanned code as the poId to "AppRkPutGetPoInfo" and merges the returned orders
     * into the list. On error it refocuses the scan field so the next scan lands there.
     */
    private void queryPoInfo(String scanCode) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<ScanInWareOrderRequest> request = new BaseRequest<>("AppRkPutGetPoInfo");
        final ScanInWareOrderRequest data = new ScanInWareOrderRequest();
        data.setPoId(scanCode);
        request.setData(data);
        ServiceHolder.getService().getPoInfo(request).enqueue(new ResultCallback(
                new ApiCallback<ScanInWareOrderResponse>(this) {
                    @Override
                    protected void onSuccess(ScanInWareOrderResponse result) {
                        dismissProgressDialog();
                        ToastUtils2
                                .showSuccess(getResources().getString(R.string.success));
                        applyPoInfoToList(result);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        inwareOrderNumEt.requestFocus();
                        super.showError(error);
                    }
                }));
    }

    /**
     * For each returned order, an existing row is marked chosen and scrolled to. Otherwise a new
     * chosen row is built from the order's header fields and inserted at position 0, so when
     * several are new the last one ends up on top. Unlike toggleItemChoosed, this does not regroup
     * chosen rows first.
     */
    private void applyPoInfoToList(ScanInWareOrderResponse result) {
        List<PoInfoDto> poInfoDtos = result.getPoInfoDtos();
        for (int index = 0; index < poInfoDtos.size(); index++) {
            PoInfoDto po = poInfoDtos.get(index);
            WmPoDto dto = findPoDto(po.getPoId());
            if (dto != null) {
                // 表明该PO已在列表中
                dto.setChoosed(true);
                int position = indexOfPo(po.getPoId());
                recyclerView.scrollToPosition(position);
                adapter.notifyDataSetChanged();
            } else {
                WmPoDto temp = new WmPoDto();
                temp.setCustId(po.getCustId());
                temp.setCustName(po.getCustName());
                temp.setPoId(po.getPoId());
                temp.setCustOrderId(po.getCustOrderId());
                temp.setOrderId(po.getOrderId());
                temp.setChoosed(true);
                adapter.addData(0, temp);
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Returns the index of the first row whose poId matches. It returns 0 when none matches, the
     * same value as a match at the top.
     */
    private int indexOfPo(String poId) {
        List<WmPoDto> data = adapter.getData();
        int position = 0;
        for (int index = 0; index < data.size(); index++) {
            WmPoDto item = data.get(index);
            if (TextUtils.equals(poId, item.getPoId())) {
                position = index;
                break;
            }
        }
        return position;
    }

    /**
     * Returns the first row whose poId matches, or null. TextUtils.equals treats two null ids as
     * equal.
     */
    private WmPoDto findPoDto(String poId) {
        List<WmPoDto> data = adapter.getData();
        for (int index = 0; index < data.size(); index++) {
            WmPoDto item = data.get(index);
            if (TextUtils.equals(poId, item.getPoId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Clears the scan field when the user returns from a later screen, so the next scan starts
     * empty.
     */
    @Override
    protected void onRestart() {
        inwareOrderNumEt.setText(null);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.bt_next, R.id.print_install_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens ReceiveInstallActivity with functionType 0, whatever this screen's mode is.
            case R.id.print_install_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("functionType",0);
                jumpActivity(mContext,ReceiveInstallActivity.class,bundle);
                break;
            case R.id.bt_next:
                List<WmPoDto> pos = adapter.getData();
                // This only catches a list with no rows at all; the check for chosen rows comes
                // after the ids are collected.
                if (pos.isEmpty()) {
                    ToastUtils2.showWarning(R.string.please_choose);
                    return;
                }
                if (!isSingleCustomer()) {
                    ToastUtils2.showWarning(R.string.inware_order_not_same_custid);
                    return;
                }
                // Collects the ids of chosen rows in list order, skipping duplicates.
                final List<String> poIds = new ArrayList<>();
                for (int index = 0; index < pos.size(); index++) {
                    WmPoDto temp = pos.get(index);
                    if (temp.isChoosed()) {
                        if (!poIds.contains(temp.getPoId())) {
                            poIds.add(temp.getPoId());
                        }
                    }
                }
                if (poIds.isEmpty()) {
                    ToastUtils2.showWarning(R.string.please_choose);
                    return;
                }
                // Joins the ids with commas and no trailing comma, e.g. ["P1","P2","P3"] gives
                // "P1,P2,P3". The same string goes to the server and into ReceiveGoodsState's
                // remark.
                String poIdsStr = "";
                for (int i = 0; i < poIds.size(); i++) {
                    if (i == poIds.size() - 1) {
                        poIdsStr += poIds.get(i);
                    } else {
                        poIdsStr += poIds.get(i) + ",";
                    }
                }
                confirmPoSelection(poIdsStr, poIds);
                break;
            default:
                break;
        }

    }

    /**
     * Gathers the distinct custId values of the chosen rows and passes for zero or one. A null
     * custId counts as a value of its own, since ArrayList.contains accepts null.
     */
    private boolean isSingleCustomer() {
        List<WmPoDto> pos = adapter.getData();
        List<String> custIds = new ArrayList<>();
        for (int index = 0; index < pos.size(); index++) {
            WmPoDto item = pos.get(index);
            if (item.isChoosed()) {
                if (!custIds.contains(item.getCustId())) {
                    custIds.add(item.getCustId());
                }
            }
        }
        return custIds.size() <= 1;
    }

    /**
     * Queries "AppRkPutGetPoInfo" with the comma-joined ids. On success it logs the whole response
     * as JSON, stores the joined string and the id list in ReceiveGoodsState, and continues in
     * handlePoInfoResponse; the progress dialog is dismissed on both paths.
     */
    private void confirmPoSelection(String poIds, final List<String> poIdList) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<ScanInWareOrderRequest> request = new BaseRequest<>("AppRkPutGetPoInfo");
        final ScanInWareOrderRequest data = new ScanInWareOrderRequest();
        data.setPoId(poIds);
        request.setData(data);
        ServiceHolder.getService().getPoInfo(request).enqueue(new ResultCallback(
                new ApiCallback<ScanInWareOrderResponse>(this) {
                    @Override
                    protected void onSuccess(ScanInWareOrderResponse result) {
                        String temp =new Gson().toJson(result);
                        Logger.logLong(temp);
                        dismissProgressDialog();
                        ReceiveGoodsState.getInstance().setRemark(poIds);
                        ReceiveGoodsState.getInstance().setTags(poIdList);
                        //获取链接成功，获取入库信息成功
                        handlePoInfoResponse(result);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    /**
     * Copies each order's header flags (shelf-life, pallet check, second receipt check,
     * keep-batches, type, customer order id) onto every one of its items. The customer is taken
     * from the first order, which isSingleCustomer made shared by all chosen rows. The response
     * must hold at least one order, or get(0) throws.
     */
    private void handlePoInfoResponse(ScanInWareOrderResponse result) {
        List<PoInfoDto> poInfoDto = result.getPoInfoDtos();
        for (int index=0;index<poInfoDto.size();index++){
            PoInfoDto item = poInfoDto.get(index);
            boolean isShelfLifeManager = item.isShelflifeManager();
            List<PoItemDto> poItemDtos = item.getPoItemDtos();
            for (int i=0;i<poItemDtos.size();i++){
                PoItemDto poItem = poItemDtos.get(i);
                poItem.setShelflifeManager(isShelfLifeManager);
                poItem.setPalletCheck(item.getPalletCheck());
                poItem.setSecondRkCheck(item.getSecondRkCheck());
                poItem.setBaCustOrdertypeKeepbatches(item.getBaCustOrdertypeKeepbatches());
                poItem.setTypeId(item.getTypeId());
                poItem.setCustOrderId(item.getCustOrderId());
            }
        }
        result.setCustId(poInfoDto.get(0).getCustId());
        result.setCustName(poInfoDto.get(0).getCustName());
        // Modes 0 and 2 branch on this setting: "1" generates a container code first, anything
        // else goes to ScanContainerActivity to scan one. Mode 1 ignores it and always generates a
        // container.
        String containerCreateWay = SpHelper.getDefault().getString("containerCreateWay");//1为先创建托盘后扫码
        AppSession session = AppSession.getInstance();
        if (functionType != 1) {
            if (TextUtils.equals(containerCreateWay,"1")) {//先创建托盘后扫码
                createContainerAndScan(result);
            }else{//先扫码后创建托盘
                session.setInWareOrder(result);
                session.setSubmitParam(newSubmitParam());
                session.setPrintEnabled(functionType == 2);
                inwareOrderNumEt.requestFocus();
                jumpActivity(mContext, ScanContainerActivity.class);
            }
        }else{
            session.setInWareOrder(result);
            // This branch runs only in mode 1, so the flag is always true here.
            session.setSubmitParam(new SubmitInParamDto(functionType == 1));
            session.setPrintEnabled(false);
            inwareOrderNumEt.requestFocus();
            generateContainerForPrint(result);
        }
    }

    /**
     * The submit parameter of modes 0 and 2. The return receipt (RF_04_03) is a second receipt, type
     * "2": AllotWareActivity then submits without a temporary container and afterwards lists the
     * return orders (the session's print-enabled flag, set in mode 2).
     */
    private SubmitInParamDto newSubmitParam() {
        SubmitInParamDto param = new SubmitInParamDto(false);
        if (functionType == 2) {
            param.setType("2");
        }
        return param;
    }

    /**
     * Reads the single stored User for its house id and asks "AppRkGenContainerCode" for a new
     * container code, which is stored as the session's house id. With autoCreateContainer set, the
     * code is checked and used at once (checkContainerId, then saveContainerAndNext, then
     * ScanMaterielActivity); otherwise the user goes to ScanContainerActivity. A user without a
     * house id gets the no-house message and no request is sent.
     */
    private void createContainerAndScan(final ScanInWareOrderResponse orderResponse) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest data = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> request = new BaseRequest<>("AppRkGenContainerCode");
            request.setData(data);

            ServiceHolder.getService().genContainerCode(request).enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                @Override
                protected void onSuccess(GenContainerCodeResponse result) {
                    //请求成功，获取新生成的托盘条码成功
                    dismissProgressDialog();
                    AppSession session = AppSession.getInstance();
                    boolean autoCreateContainer = SpHelper.getDefault().getBoolean("autoCreateContainer");//true为自动创建托盘
                    if (autoCreateContainer) {
                        session.setInWareOrder(orderResponse);
                        session.setSubmitParam(newSubmitParam());
                        session.setHouseId(result.getContainerId());
                        // The print-enabled flag is not set on this path; saveContainerAndNext
                        // sets it after the check succeeds.
                        checkContainerId(result.getContainerId());
                    } else {
                        session.setInWareOrder(orderResponse);
                        session.setSubmitParam(newSubmitParam());
                        session.setHouseId(result.getContainerId());
                        session.setPrintEnabled(functionType == 2);
                        inwareOrderNumEt.requestFocus();
                        jumpActivity(mContext, ScanContainerActivity.class);
                    }
                }
                @Override
                protected void showError(ApiError error) {
                    super.showError(error);
                    ToastUtils2.showError(error.getMessage());
                    dismissProgressDialog();
                }
            }));
        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }

    /**
     * Mode 1 counterpart of createContainerAndScan: it sends the same request but always checks
     * and uses the generated container straight away, with a submit parameter built for printing.
     */
    private void generateContainerForPrint(final ScanInWareOrderResponse orderResponse) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest data = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> request = new BaseRequest<>("AppRkGenContainerCode");
            request.setData(data);

            ServiceHolder.getService().genContainerCode(request).enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                @Override
                protected void onSuccess(GenContainerCodeResponse result) {
                    //请求成功，获取新生成的托盘条码成功
                    dismissProgressDialog();
                    AppSession session = AppSession.getInstance();
                    session.setInWareOrder(orderResponse);
                    session.setSubmitParam(new SubmitInParamDto(functionType == 1));
                    session.setHouseId(result.getContainerId());
                    checkContainerId(result.getContainerId());
                }

                @Override
                protected void showError(ApiError error) {
                    super.showError(error);
                    ToastUtils2.showError(error.getMessage());
                    dismissProgressDialog();
                }
            }));
        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }

    /**
     * An empty code shows the container hint and sends nothing. Otherwise the container is
     * verified through "AppRkPutCheckContainer", its sort value is stored as the session's order
     * number, and saveContainerAndNext follows. On error the user stays on this screen.
     */
    private void checkContainerId(final String scanCode) {
        if (TextUtils.isEmpty(scanCode)) {
            ToastUtils2.showInfo(R.string.container_id_hint);
            return;
        }
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest data = new ScanContainerRequest();
        data.setContainerId(scanCode);
        BaseRequest<ScanContainerRequest> request = new BaseRequest<>("AppRkPutCheckContainer");
        request.setData(data);
        ServiceHolder.getService().putCheckContainer(request).enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
            @Override
            protected void onSuccess(ScanContainerResponse result) {
                dismissProgressDialog();
                AppSession session = AppSession.getInstance();
                session.setOrderNo(result.getContainerSort());
                saveContainerAndNext(scanCode);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    /**
     * Appends the container to the submit parameter with a 1-based sort index as its area. An
     * empty list gives area "1". A non-empty list gets last area + 1 (last "3" gives "4"), but
     * only when the first container already has container info; otherwise nothing is added. Areas
     * are read with Integer.parseInt, so they must be numeric.
     */
    private void saveContainerAndNext(String scanCode) {
        AppSession session = AppSession.getInstance();
        session.setLastMessage(scanCode);
        List<ContainerDto> containers = session.getSubmitParam().getContainerDtos();
        int size = containers.size();
        if (size == 0) {
            containers.add(new ContainerDto(String.valueOf(size + 1), scanCode));
        } else {
            ContainerDto firstContainer = containers.get(0);
            if (firstContainer.getContainerInfo().size() > 0) {
                ContainerDto last = containers.get(size - 1);
                int sortIndex = Integer.parseInt(last.getArea());
                String newSortIndex = String.valueOf(sortIndex + 1);
                containers.add(new ContainerDto(newSortIndex, scanCode));
            }
        }
        // The checkbox state is saved even in modes where it is hidden.
        SpHelper.getDefault().putBoolean("ifPrintWare", cbPrintWare.isChecked());
        // 记录下货主信息
        session.setScanCode(session.getInWareOrder().getCustId());
        session.setConfirmed(false);
        // Resets the confirmed flag and turns printing on only for mode 2 before opening the
        // material scan screen.
        session.setPrintEnabled(functionType == 2);
        jumpActivity(mContext, ScanMaterielActivity.class);
    }
}
