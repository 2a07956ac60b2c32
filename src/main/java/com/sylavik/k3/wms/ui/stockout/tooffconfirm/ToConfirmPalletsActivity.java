/*
 * Drives pick confirmation for one delivery order. A scanned container id is sent to the server,
 * and the returned storage matches are spread over the order's detail rows as that container's
 * quantity (mqty). confirmContainer then records that quantity per container in each row's
 * confirmedQty map. Rows can be opened in ConfirmDetailActivity to drop containers, a container
 * can be split on the server, and the result is either saved as a draft (AppPickSave) or submitted
 * as match lines (AppPickConfirm), each time after re-fetching the order and merging server-side
 * confirmations. Shared state is detailInfo's row list (also the adapter's data), containerData,
 * the currentContainerId set by the last scan, and a Gson snapshot of the rows taken on entry.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.model.ContainerMaterialInfo;
import com.sylavik.k3.wms.model.DoDetailInfoDto;
import com.sylavik.k3.wms.model.DoMatchDetailDto;
import com.sylavik.k3.wms.model.DoMatchItems;
import com.sylavik.k3.wms.model.DodetailItem;
import com.sylavik.k3.wms.model.GetContainerStorageInParamDto;
import com.sylavik.k3.wms.model.GetContainerStorageOutParamDto;
import com.sylavik.k3.wms.model.GetPickOrderDosInParamDto;
import com.sylavik.k3.wms.model.GetPickOrderDosOutParamDto;
import com.sylavik.k3.wms.model.MatchResultDto;
import com.sylavik.k3.wms.model.PallentsSplitRequest;
import com.sylavik.k3.wms.model.PallentsSplitResponse;
import com.sylavik.k3.wms.model.PickConfirmInParamDto;
import com.sylavik.k3.wms.model.ScannedPallents;
import com.sylavik.k3.wms.model.StorageMatchDto;
import com.sylavik.k3.wms.model.TempPalletsModel;
import com.sylavik.k3.wms.model.WmDoItemDetail;
import com.sylavik.k3.wms.ui.stockout.tooffconfirm.adapter.PallentsAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 下架确认拣货盘托数量界面
 **/
public class ToConfirmPalletsActivity extends BaseToolbarActivity implements View.OnKeyListener,
        MaterialDialog.SingleButtonCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        Comparator {
    /**
     * Scanner input for the container id; an Enter key-up here starts the storage lookup in onKey.
     */
    @BindView(R.id.et_container)
    NoAutoPopInputMethodEditText etContainer;
    /**
     * Part-number field; onKey only checks that it is not empty and starts nothing else.
     */
    @BindView(R.id.et_pn)
    NoAutoPopInputMethodEditText etPn;
    /**
     * Inputs inside the split dialog's custom view. showSplitDialog reassigns them each time it
     * builds a dialog, and that dialog's positive callback and splitPallet read them, so they
     * refer to the most recently built dialog.
     */
    private NoAutoPopInputMethodEditText splitContainerInput;
    private NoAutoPopInputMethodEditText splitQtyInput;
    /**
     * Vertical list of the order's detail rows, filled by the adapter.
     */
    @BindView(R.id.rlv_detail)
    RecyclerView mRecyclerView;
    /**
     * Its data is the same list object as detailInfo.getDetailList() after initData and
     * applyContainerMaterial, so row edits show up after a notify call and adapter positions index
     * that list.
     */
    private PallentsAdapter adapter;
    /**
     * Order being confirmed, taken from the DoDetailInfoDto extra; scanning, merging, saving and
     * submitting all change its rows in place.
     */
    private DoDetailInfoDto detailInfo;
    /**
     * Snapshot of the rows as they arrived, never changed afterwards; findDetailById reads it so
     * onItemClick can tell which containers were already confirmed when the screen opened.
     */
    private List<WmDoItemDetail> detailList;
    /**
     * 当前托盘id
     */
    private String currentContainerId = "";
    /**
     * 托盘id与托盘上的存储信息
     */
    private HashMap<String, ContainerMaterialInfo> containerData;
    /**
     * 托盘内容是否有修改
     */
    private boolean modified;
    /**
     * Pick order id from the intent extras, sent with the refresh, save and confirm requests.
     */
    private String pickOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_pallets;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Focus starts on the container field so the first scan lands there, and Enter events from
        // both inputs are routed to onKey.
        etContainer.requestFocus();
        etContainer.setOnKeyListener(this);
        etPn.setOnKeyListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        detailInfo = (DoDetailInfoDto) bundle.getSerializable("DoDetailInfoDto");
        // The snapshot is taken before any scan can change detailInfo's rows.
        copyDetailList();
        // The adapter shows detailInfo's own list, not the snapshot, so scans change what is
        // displayed.
        adapter = new PallentsAdapter(R.layout.item_confirm_pallent, detailInfo.getDetailList());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Containers already tied to this order come in with it; otherwise an empty map is used so
        // later put, containsKey and keySet calls never meet null.
        HashMap<String, ContainerMaterialInfo> previewContainerData = detailInfo.getContainterData();
        containerData = previewContainerData == null ? new HashMap<>() : previewContainerData;
        pickOrderId = bundle.getString("pickOrderId");
    }

    /**
     * 将货品详细信息深拷贝一份，用于判断托盘数量是否已保存
     */
    private void copyDetailList() {
        // Serialising to JSON and parsing back builds new objects all the way down, so later
        // changes to detailInfo's rows and their confirmedQty maps never reach detailList.
        Gson gson = new Gson();
        String json = gson.toJson(detailInfo);
        DoDetailInfoDto dto = gson.fromJson(json, DoDetailInfoDto.class);
        detailList = dto.getDetailList();
    }

    @Override
    @OnClick({R.id.bt_confirm, R.id.bt_submit})
    public void onClick(View view) {
        // Both buttons re-fetch the pick order first. Confirm only offers to save. Submit first
        // requires at least one positive confirmed quantity, then compares each row's qty with its
        // confirmed total before asking whether to submit.
        switch (view.getId()) {
            case R.id.bt_confirm:
                fetchAndSubmit(false);
                break;
            case R.id.bt_submit:
                if (!hasConfirmedQty(detailInfo.getDetailList())) {
                    ToastUtils2.showError(R.string.hint_check_container);
                    return;
                }
                fetchAndSubmit(true);
                break;
            default:
                break;
        }
    }

    /**
     * 判断完拣数是否满足需求数量
     *
     * @param details
     */
    private void checkOverQty(List<WmDoItemDetail> details) {
        // Stops at the first row whose qty is greater than its mdqty and names that row's
        // material; rows with a null mdqty are skipped. Example: qty 10 with mdqty 8 blocks
        // submission, while mdqty 10 or 12 passes. The submit question appears only if no row
        // blocks.
        for (WmDoItemDetail detail : details) {
            if (detail.getMdqty() != null && detail.getQty().compareTo(detail.getMdqty()) > 0) {
                showCantSubmitDialog(detail.getMaterialName());
                return;
            }
        }
        showSubmitDialog();
    }

    /**
     * 提交确认弹框
     */
    private void showSubmitDialog() {
        // The activity itself handles both buttons: onClick(MaterialDialog, DialogAction)
        // dismisses on no and submits on yes.
        new MaterialDialog.Builder(this)
                .title(R.string.hint_submit)
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .onNegative(this)
                .onPositive(this)
                .show();
    }

    /**
     * 查询拣货单最新的详细信息，对比信息若有更新，则提示保存并提交拣货结果
     *
     * @param pickAndSubmit 查询拣货单详情信息成功后，是否提交拣货结果标识
     */
    private void fetchAndSubmit(final boolean pickAndSubmit) {
        // The latest order state is fetched so confirmations already stored on the server are
        // merged in before saving or submitting. The progress dialog is dismissed in both the
        // success and the error callback.
        GetPickOrderDosInParamDto reqDto = new GetPickOrderDosInParamDto();
        reqDto.setPickOrderId(pickOrderId);
        BaseRequest<GetPickOrderDosInParamDto> requestMessage = new BaseRequest<>("AppGetPickOrderDos");
        requestMessage.setData(reqDto);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService()
                .getPickOrderDos(requestMessage)
                .enqueue(new ResultCallback(new ApiCallback<GetPickOrderDosOutParamDto>(this) {
                    @Override
                    protected void onSuccess(GetPickOrderDosOutParamDto data) {
                        dismissProgressDialog();
                        if (data.getResult()) {
                            // Only the first order in the response is used.
                            DoDetailInfoDto newDetail = data.getDoInfosDto().getDetailList().get(0);
                            // Container info is merged before quantities, so the server's
                            // containers are in containerData, which findStorageId reads during
                            // submit.
                            addContainerData(newDetail.getContainterData());
                            mergeConfirmedQty(newDetail.getDetailList());
                            if (pickAndSubmit) {
                                checkOverQty(detailInfo.getDetailList());
                            } else {
                                showSaveDialog(false);
                            }
                        } else {
                            ToastUtils2.showError(data.getMessage());
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    /**
     * Merges server confirmations into the local rows matched by id. A row with no local entries
     * takes the server map; otherwise only containers missing locally are added, so local values
     * win on shared keys. Example: local {P1:3} and server {P1:5, P2:2} give {P1:3, P2:2}. A null
     * or empty server list, or a local row with no server counterpart, changes nothing.
     */
    private void mergeConfirmedQty(List<WmDoItemDetail> detail) {
        if (detail != null && detail.size() > 0) {
            for (WmDoItemDetail newDetail : detailInfo.getDetailList()) {
                int size = detail.size();
                for (int i = 0; i < size; i++) {
                    WmDoItemDetail doDetail = detail.get(i);
                    if (newDetail.getId().equals(doDetail.getId())) {
                        HashMap<String, BigDecimal> previewConfirmedQty = newDetail.getConfirmedQty();
                        HashMap<String, BigDecimal> afterConfirmedQty = doDetail.getConfirmedQty();
                        if (previewConfirmedQty == null || previewConfirmedQty.size() <= 0) {
                            if (afterConfirmedQty != null && afterConfirmedQty.size() > 0) {
                                // The server's map object itself is adopted, not copied.
                                newDetail.setConfirmedQty(afterConfirmedQty);
                            }
                        } else {
                            if (afterConfirmedQty != null && afterConfirmedQty.size() > 0) {
                                Iterator<Map.Entry<String, BigDecimal>> entries = afterConfirmedQty.entrySet().iterator();
                                while (entries.hasNext()) {
                                    Map.Entry<String, BigDecimal> entry = entries.next();
                                    if (!previewConfirmedQty.containsKey(entry.getKey())) {
                                        previewConfirmedQty.put(entry.getKey(), entry.getValue());
                                    }
                                }
                            }
                        }
                        // Only the first server row with a matching id is merged.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 将查询到的托盘信息合并到已有的托盘数据中
     *
     * @param newTransferData 查询到的托盘信息
     */
    private void addContainerData(HashMap<String, ContainerMaterialInfo> newTransferData) {
        // putAll lets the server's info replace local entries for the same container id; a null or
        // empty map changes nothing.
        if (newTransferData != null && newTransferData.size() > 0) {
            containerData.putAll(newTransferData);
        }
    }

    /**
     * 展示保存数据弹框
     *
     * @param backPress 是否为返回按钮调起的弹框，若是可对当前页面进行返回操作。
     */
    private void showSaveDialog(final boolean backPress) {
        // 判断是否需要保存
        if (containerData.size() == 0) {
            // exitActivity leaves the screen only when back opened this dialog; otherwise the user
            // is told there is nothing to save.
            if (exitActivity(backPress)) {
                return;
            }
            ToastUtils2.showError(R.string.not_need_save);
            return;
        }
        List<WmDoItemDetail> detailList = detailInfo.getDetailList();
        // Counts rows with no confirmed containers. If every row is like that there is nothing to
        // save; an empty row list also takes this branch, because 0 equals 0.
        int count = 0;
        for (WmDoItemDetail detail : detailList) {
            HashMap<String, BigDecimal> confirmedQty = detail.getConfirmedQty();
            if (confirmedQty == null || confirmedQty.size() == 0) {
                count++;
            }
        }
        if (count == detailList.size()) {
            if (exitActivity(backPress)) {
                return;
            }
            ToastUtils2.showError(R.string.not_need_save);
            return;
        }
        // Cancel leaves the screen only when the dialog came from back. Save calls savePick, which
        // moves on only after the request succeeds.
        new MaterialDialog.Builder(this)
                .title(R.string.title_save)
                .content(R.string.save_tips)
                .negativeText(R.string.cancel)
                .positiveText(R.string.save)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (backPress) {
                            // Calling the outer class's super skips this activity's onBackPressed
                            // override, which would reopen this dialog because modified is still
                            // true.
                            ToConfirmPalletsActivity.super.onBackPressed();
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        savePick();
                    }
                })
                .show();
    }

    /**
     * 判断当前页面是否需要退出
     *
     * @param backPress 弹框的调起来源,true => 从返回按钮调起，需要将当前页面退出
     * @return true => 退出当前页面
     */
    private boolean exitActivity(boolean backPress) {
        // Calls the base onBackPressed directly, for the same reason as the cancel button: the
        // override would route straight back to showSaveDialog.
        if (backPress) {
            super.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Callback for the submit question built by showSubmitDialog; yes submits with automatic
     * checking requested.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        switch (which) {
            case NEGATIVE:
                dialog.dismiss();
                break;
            case POSITIVE:
                submitMatchResult(true);
                break;
            default:
                break;

        }
    }

    /**
     * 拼装保存的真实数据
     */
    private void savePick() {
        // Lists every container in containerData, whether loaded with the order, merged from the
        // server or scanned here, even if none of its quantities is still positive.
        Collection<String> containerIdCollection = containerData.keySet();
        ArrayList<String> containerIds = new ArrayList<>(containerIdCollection);
        BaseRequest<TempPalletsModel> requestMessage = new BaseRequest<>("AppPickSave");
        TempPalletsModel saveData = new TempPalletsModel(detailInfo.getDoId(), pickOrderId);
        saveData.setContainterData(containerIds);
        List<WmDoItemDetail> detailList = detailInfo.getDetailList();
        // Before sending, each row's mdqty is recomputed from its map. A row totalling zero has
        // its map set to null; otherwise zero-valued entries, left by confirmContainer or
        // applyScannedResult, are removed. Example: {P1:0, P2:4} becomes {P2:4} with mdqty 4, and
        // {P1:0} becomes null with mdqty 0. These changes are made on detailInfo's rows
        // themselves.
        for (WmDoItemDetail detail : detailList) {
            HashMap<String, BigDecimal> confirmedQty = detail.getConfirmedQty();
            BigDecimal mdqty = confirmedQty == null ? BigDecimal.valueOf(0l) : sumConfirmedQty(confirmedQty);
            detail.setMdqty(mdqty);
            if (detail.getMdqty().compareTo(BigDecimal.ZERO) == 0) {
                detail.setConfirmedQty(null);
            } else {
                Iterator<Map.Entry<String, BigDecimal>> iterator = confirmedQty.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, BigDecimal> entry = iterator.next();
                    if (BigDecimal.ZERO.compareTo(entry.getValue()) == 0) {
                        iterator.remove();
                    }
                }
            }
        }
        saveData.setDetailList(detailList);
        requestMessage.setData(saveData);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService()
                .pickSave(requestMessage)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(R.string.modify_success);
                        // On success the screen moves to ScannerPickOrderActivity; on failure it
                        // stays, and the rows keep the pruned maps.
                        jumpActivity(mContext, ScannerPickOrderActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    /**
     * 判断当前拣货结果，是否存在有效的完拣数量
     *
     * @param detail 当前拣货单下的详情集合
     * @return true => 存在有效完拣数量
     */
    private boolean hasConfirmedQty(List<WmDoItemDetail> detail) {
        // Returns true at the first strictly positive value in any row's map. Null maps are
        // skipped, and maps holding only zeros count as no confirmation.
        BigDecimal zeroValue = BigDecimal.valueOf(0L);
        int size = detail.size();
        for (int i = 0; i < size; i++) {
            WmDoItemDetail item = detail.get(i);
            HashMap<String, BigDecimal> confirmedQty = item.getConfirmedQty();
            if (confirmedQty != null) {
                Set<Map.Entry<String, BigDecimal>> entrySet = confirmedQty.entrySet();
                for (Map.Entry<String, BigDecimal> entry : entrySet) {
                    BigDecimal number = entry.getValue();
                    if (number.compareTo(zeroValue) > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 提交拣货结果
     *
     * @param needAutoCheck 是否需要自动检查完拣结果
     */
    private void submitMatchResult(boolean needAutoCheck) {
        // Builds the match result sent to AppPickConfirm from every row's confirmed map.
        MatchResultDto matchResultDto = new MatchResultDto();
        matchResultDto.setNeedAutoCheck(needAutoCheck);
        List<WmDoItemDetail> detailList = detailInfo.getDetailList();
        List<DoMatchItems> doMatches = new ArrayList<>();
        List<DoMatchDetailDto> itemMatches = new ArrayList<>();
        // The single DoMatchItems for this order gets its itemMatches list before the list is
        // filled; the lines added below reach the DTO through that shared list.
        DoMatchItems doMatchItem = new DoMatchItems();
        doMatchItem.setItemMatches(itemMatches);
        doMatchItem.setDoId(detailInfo.getDoId());
        doMatches.add(doMatchItem);
        // Each positive row-and-container entry becomes one match line with the row id, the
        // quantity and the storage id for that container and row. Zero or negative entries are
        // removed from the row's map in place. Example: row 7 with {P1:5, P2:0} yields one line
        // (7, 5, P1's storage for row 7), and the map becomes {P1:5}. Rows with a null map add
        // nothing.
        for (WmDoItemDetail detail : detailList) {
            Long detailId = detail.getId();
            HashMap<String, BigDecimal> confirmedQty = detail.getConfirmedQty();
            if (confirmedQty == null) {
                continue;
            }
            Set<Map.Entry<String, BigDecimal>> entrySet = confirmedQty.entrySet();
            Iterator<Map.Entry<String, BigDecimal>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BigDecimal> entry = iterator.next();
                String containerId = entry.getKey();
                BigDecimal number = entry.getValue();
                if (number.compareTo(BigDecimal.valueOf(0l)) > 0) {
                    DoMatchDetailDto doMatchDetailDto = new DoMatchDetailDto();
                    doMatchDetailDto.setDoItemDetailId(detailId);
                    doMatchDetailDto.setMatchQty(number);
                    // Null is sent as the storage id when no storage on that container lists this
                    // row.
                    doMatchDetailDto.setStorageId(findStorageId(containerId, detailId.toString()));
                    itemMatches.add(doMatchDetailDto);
                } else {
                    iterator.remove();
                }
            }
        }
        matchResultDto.setDoMatchs(doMatches);
        matchResultDto.setPickOrderId(pickOrderId);
        submitPickConfirm(matchResultDto);
    }

    /**
     * 根据托盘id和详情id查找对应的存储id
     *
     * @param containerId 拣选时使用的托盘id
     * @param detailId    详情的id
     * @return 存储id，未找到时为null
     */
    private Long findStorageId(String containerId, String detailId) {
        // Reads the container's entry in containerData without a null check, so the entry must be
        // present. Returns the id of the first storage match whose detail ids include this row's
        // id, comparing as strings.
        ContainerMaterialInfo materialInfo = containerData.get(containerId);
        List<StorageMatchDto> matchList = materialInfo.getMatchList();
        for (StorageMatchDto match : matchList) {
            List<DodetailItem> doDetailIds = match.getDoDetailIds();
            for (DodetailItem item : doDetailIds) {
                if (item.getItemId().equals(detailId)) {
                    return match.getId();
                }
            }
        }
        return null;
    }

    /**
     * 提交拣货结果
     *
     * @param matchResultDto 拣货结果信息实体
     */
    private void submitPickConfirm(MatchResultDto matchResultDto) {
        // Success moves to ScannerPickOrderActivity. An error only dismisses the progress dialog
        // and leaves the screen as it is, with the zero entries already pruned by
        // submitMatchResult.
        showProgressDialog(R.string.off_in_progress);
        BaseRequest<PickConfirmInParamDto> baseRequest = new BaseRequest<>("AppPickConfirm");
        PickConfirmInParamDto requestData = new PickConfirmInParamDto(matchResultDto);
        baseRequest.setData(requestData);
        ServiceHolder.getService()
                .pickConfirm(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(R.string.sub_success);
                        jumpActivity(mContext, ScannerPickOrderActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    /**
     * 展示完拣数量大于需求量数据提示框
     *
     * @param materialName 当前物料的名字
     */
    private void showCantSubmitDialog(String materialName) {
        // Has only an OK button and no callback, so the user stays on this screen.
        new MaterialDialog.Builder(mContext)
                .content(R.string.cant_sub_hint, materialName)
                .title(R.string.cant_sub)
                .positiveText(R.string.abs_ok)
                .show();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts only on Enter key-up: key-down is passed through with false, and key-up is consumed
        // with true. Only the container field starts a request; the part-number field is just
        // checked for emptiness.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.et_container:
                    if (TextUtils.isEmpty(etContainer.getText())) {
                        ToastUtils2.showError(R.string.container_id_hint);
                    } else {
                        queryContainerStorage(etContainer.getText().toString());
                    }
                    break;
                case R.id.et_pn:
                    if (TextUtils.isEmpty(etPn.getText())) {
                        ToastUtils2.showError(R.string.pn_empty);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 查询托盘上的存储信息
     *
     * @param containerId 托盘id
     */
    private void queryContainerStorage(final String containerId) {
        // The container id is sent together with the order id taken from detailInfo.
        showProgressDialog(R.string.in_progress);
        BaseRequest<GetContainerStorageInParamDto> baseRequest = new BaseRequest<>("AppGetContainerStorage");
        baseRequest.setData(new GetContainerStorageInParamDto(detailInfo.getDoId(), containerId));
        ServiceHolder.getService()
                .getContainerStorage(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetContainerStorageOutParamDto>(this) {
                    @Override
                    protected void onSuccess(GetContainerStorageOutParamDto data) {
                        dismissProgressDialog();
                        // A false result or a network error empties the list so no earlier
                        // container's figures stay on screen. A true result without material info
                        // changes nothing.
                        if (data.getResult()) {
                            ContainerMaterialInfo materialInfo = data.getMaterialInfo();
                            if (materialInfo != null) {
                                applyContainerMaterial(containerId, materialInfo);
                            }
                        } else {
                            clearContainerList();
                            ToastUtils2.showError(data.getMessage());
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        clearContainerList();
                        super.showError(error);
                    }
                }));
    }

    /**
     * Only the adapter's data is replaced. detailInfo's rows and their confirmations stay intact
     * and come back with the next successful scan.
     */
    private void clearContainerList() {
        adapter.setNewData(null);
    }

    /**
     * 将查询到的托盘上的存储信息同步数据到列表信息中
     *
     * @param containerId  扫码枪扫码的托盘id
     * @param materialInfo 托盘上的存储信息
     */
    private void applyContainerMaterial(String containerId, ContainerMaterialInfo materialInfo) {
        // Set before the empty-match check, so even a rejected container makes back ask to save
        // and becomes the container that confirmContainer and splitPallet act on.
        modified = true;
        currentContainerId = containerId;
        List<WmDoItemDetail> doDetails = detailInfo.getDetailList();
        List<StorageMatchDto> storageMatch = materialInfo.getMatchList();
        // A container with no storage matches is rejected before any row is reset.
        if (storageMatch.size() == 0) {
            clearContainerList();
            ToastUtils2.showError(R.string.container_id_right);
            return;
        }
        // Resets every row for this container: mqty and aqty go to zero and mdqty to the sum
        // already confirmed, so a previous scan's quantities do not carry over.
        for (WmDoItemDetail doDetail : doDetails) {
            updateDetailQty(doDetail, BigDecimal.ZERO, BigDecimal.ZERO);
        }
        for (StorageMatchDto storage : storageMatch) {
            List<DodetailItem> doDetailItems = storage.getDoDetailIds();
            int size = doDetailItems.size();
            if (size > 1) {
                // 同一存储对应多条明细
                for (int j = 0; j < doDetailItems.size(); j++) {
                    // When one storage serves several rows, its whole aqty goes to the first
                    // listed row whose mdqty is below its qty, and the storage's aqty is then
                    // zeroed, so later rows get 0. Example: aqty 10 with rows A (mdqty 5, qty 8)
                    // and B (mdqty 0, qty 3) gives A mqty 10 and B mqty 0.
                    WmDoItemDetail targetDetail = findDetailByItemId(doDetailItems.get(j).getItemId(), doDetails);
                    BigDecimal currentConfirmQty = targetDetail.getMdqty();
                    if (currentConfirmQty == null) {
                        currentConfirmQty = BigDecimal.ZERO;
                    }
                    if (currentConfirmQty.compareTo(targetDetail.getQty()) < 0) {
                        BigDecimal number = storage.getAqty();
                        storage.setAqty(BigDecimal.ZERO);
                        updateDetailQty(targetDetail, number, number);
                    } else {
                        // A row already at or above its qty gets mqty 0 and aqty equal to the
                        // storage's remaining quantity. If the row already has an entry for the
                        // storage's container, that confirmed value is restored as mqty and the
                        // storage is used up.
                        BigDecimal number = storage.getAqty();
                        HashMap<String, BigDecimal> confirmedQty = targetDetail.getConfirmedQty();
                        updateDetailQty(targetDetail, BigDecimal.ZERO, number);
                        if (confirmedQty.containsKey(storage.getContainerId())) {
                            updateDetailQty(targetDetail, confirmedQty.get(storage.getContainerId()), number);
                            storage.setAqty(BigDecimal.ZERO);
                        }
                    }
                }
            } else {
                // Every detail is zeroed once before this loop, so each single-detail storage
                // sets only its own detail and keeps the others' quantities.
                WmDoItemDetail targetDetail = findDetailByItemId(doDetailItems.get(0).getItemId(), doDetails);
                // An unknown item id ends the scan here. Rows updated so far keep their values,
                // but the list is not re-sorted, nothing is confirmed and the container is not
                // added to containerData.
                if (targetDetail == null) {
                    ToastUtils2.showError(R.string.not_match_item);
                    return;
                }
                // The storage's full available quantity becomes both mqty and aqty of that row.
                BigDecimal number = storage.getAqty();
                updateDetailQty(targetDetail, number, number);
            }
        }
        // Null quantities are set to zero so the descending mqty sort and the comparisons in
        // confirmContainer never meet null.
        int size = doDetails.size();
        for (int i = 0; i < size; i++) {
            WmDoItemDetail detail = doDetails.get(i);
            if (detail.getAqty() == null) {
                detail.setAqty(BigDecimal.ZERO);
            }
            if (detail.getMqty() == null) {
                detail.setMqty(BigDecimal.ZERO);
            }
            if (detail.getMdqty() == null) {
                detail.setMdqty(BigDecimal.ZERO);
            }
        }
        // Sorting reorders detailInfo's list in place, so adapter positions keep matching the
        // indices that applyScannedResult uses.
        Collections.sort(doDetails, this);
        adapter.setNewData(doDetails);
        confirmContainer();
        // An existing entry, from the order, the server merge or an earlier scan, is kept rather
        // than replaced by this scan's info.
        if (!containerData.containsKey(containerId)) {
            containerData.put(containerId, materialInfo);
        }
    }

    /**
     * 修改完拣数量信息
     *
     * @param targetDetail
     * @param number
     * @param maxQty
     */
    private void updateDetailQty(WmDoItemDetail targetDetail, BigDecimal number, BigDecimal maxQty) {
        // Sets firstEnter, which applyScannedResult clears again. mdqty is recomputed from the
        // confirmed map alone, so number is not counted in it until confirmContainer stores it
        // under the current container. Example: map {P1:4} with number 6 gives mqty 6, mdqty 4,
        // and aqty as passed.
        targetDetail.setFirstEnter(true);
        HashMap<String, BigDecimal> currentConfirmedQty = targetDetail.getConfirmedQty();
        targetDetail.setMqty(number);
        BigDecimal mdqty = currentConfirmedQty == null ? BigDecimal.valueOf(0l) : sumConfirmedQty(currentConfirmedQty);
        targetDetail.setMdqty(mdqty);
        targetDetail.setAqty(maxQty);
    }

    /**
     * 根据拣货单明细主键查找对应的明细
     *
     * @param detailId
     * @param doDetails
     * @return 未找到时为null
     */
    private WmDoItemDetail findDetailByItemId(String detailId, List<WmDoItemDetail> doDetails) {
        // Compares the string form of the row's Long id, because the storage matches supply item
        // ids as strings; returns null when no row has the id.
        int size = doDetails.size();
        for (int i = 0; i < size; i++) {
            WmDoItemDetail tempDetail = doDetails.get(i);
            if (TextUtils.equals(detailId, tempDetail.getId().toString())) {
                return tempDetail;
            }
        }
        return null;
    }

    /**
     * 确认当前托盘的拣货数量并刷新列表
     */
    private void confirmContainer() {
        List<WmDoItemDetail> detailList = detailInfo.getDetailList();
        // First pass: the whole confirmation is refused if a row not yet holding this container is
        // already at or above its qty and this scan gave it a positive mqty. In that case nothing
        // is stored. Example: qty 10 with {P1:10}, then P2 scanned with mqty 3, shows a warning
        // and changes nothing.
        for (WmDoItemDetail detail : detailList) {
            HashMap<String, BigDecimal> confirmedQty = detail.getConfirmedQty();
            if (!hasContainer(currentContainerId, confirmedQty) && detail.getMdqty().compareTo(detail.getQty())>=0 && detail.getMqty().compareTo(BigDecimal.ZERO) > 0) {
                ToastUtils2.showWarning(R.string.match_qty);
                    return;
            }
        }
        // Second pass: stores this container's mqty in every row's map, zero included, replacing
        // any earlier value for the same container, and recomputes mdqty. Example: {P1:6} plus P2
        // with mqty 5 gives {P1:6, P2:5} and mdqty 11.
        for (WmDoItemDetail detail : detailList) {
            HashMap<String, BigDecimal> confirmedQty = detail.getConfirmedQty();
            // hasContainer is always false for a null map, so this only swaps a null map for an
            // empty one that the put below can use.
            if (!hasContainer(currentContainerId, confirmedQty) && confirmedQty == null) {
                detail.setConfirmedQty(new HashMap<>());
            }
            HashMap<String, BigDecimal> totalNumber = detail.getConfirmedQty();
            totalNumber.put(currentContainerId, detail.getMqty());
            // 更新列表总数量
            BigDecimal mdqty = totalNumber == null ? BigDecimal.valueOf(0l) : sumConfirmedQty(totalNumber);
            detail.setMdqty( mdqty );
        }
        adapter.notifyDataSetChanged();
        // Clearing the input readies the field for the next scan.
        etContainer.setText(null);
        ToastUtils2.showSuccess(R.string.confirm_plant_success);
        // After storing, a row that is now above its qty only draws a warning and keeps its
        // quantities; with qty 10 and the mdqty 11 from the example above, cant_add is shown.
        for (WmDoItemDetail detail : detailList) {
            if (detail.getMdqty().compareTo(detail.getQty()) > 0 && detail.getMqty().compareTo(BigDecimal.ZERO)>0) {
                ToastUtils2.showWarning(R.string.cant_add);
                return;
            }
        }
    }
    /**
     * Comparator used by Collections.sort in applyContainerMaterial; the casts limit it to
     * WmDoItemDetail lists.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compareByMqty((WmDoItemDetail) o1, (WmDoItemDetail) o2);
    }

    public int compareByMqty(WmDoItemDetail o1, WmDoItemDetail o2) {
        // The reversed argument order sorts by mqty descending, so rows filled by the current
        // container come first: mqty 7 sorts before 3. Both mqty values must be non-null.
        return o2.getMqty().compareTo( o1.getMqty() );
    }

    /**
     * Adds all values, zero entries included, and a null map yields 0. Example: {P1:3, P2:0, P3:2}
     * gives 5.
     */
    private BigDecimal sumConfirmedQty(HashMap<String, BigDecimal> previewConfirmedQty) {
        BigDecimal currentConfirmQty = BigDecimal.valueOf(0L);
        if (previewConfirmedQty == null) {
            return currentConfirmQty;
        }
        Set<Map.Entry<String, BigDecimal>> entries = previewConfirmedQty.entrySet();
        for (Map.Entry<String, BigDecimal> entry : entries) {
            currentConfirmQty = currentConfirmQty.add(entry.getValue());
        }
        return currentConfirmQty;
    }

    /**
     * 当前托盘是否已经再当前列表中存在
     *
     * @param currentContainerId 当前托盘id
     * @param confirmedQty       从拣货单中映射出来的历史确认的数量
     * @return true => 当前托盘已拣选数量确认过
     */
    private boolean hasContainer(String currentContainerId, HashMap<String, BigDecimal> confirmedQty) {
        // A null map, as on a row never confirmed, reads as not containing the container.
        if (confirmedQty == null) {
            return false;
        }
        return confirmedQty.containsKey(currentContainerId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the per-container breakdown of a row; rows with no confirmed total are refused.
        List dataSource = adapter.getData();
        WmDoItemDetail detail = (WmDoItemDetail) dataSource.get(position);
        // 完拣数量为0的行不可点击
        if (detail.getMdqty() == null || BigDecimal.ZERO.compareTo(detail.getMdqty()) == 0) {
            ToastUtils2.showError(R.string.cant_check_detail);
            return;
        }
        // The row is looked up in the entry snapshot, not in detailInfo, to learn which containers
        // were already confirmed when the screen opened; those containers are flagged saved.
        WmDoItemDetail targetDetail = findDetailById(detail.getId());
        ArrayList<ScannedPallents> pallentsList = new ArrayList<>();
        Set<Map.Entry<String, BigDecimal>> entrySet = detail.getConfirmedQty().entrySet();
        for (Map.Entry<String, BigDecimal> entry : entrySet) {
            // Zero entries, left by containers that gave this row nothing, are not listed.
            if (entry.getValue().compareTo(BigDecimal.ZERO) > 0) {
                String containerId = entry.getKey();
                ScannedPallents pallents = new ScannedPallents(containerId, entry.getValue().toString());
                if (targetDetail.getConfirmedQty() != null && targetDetail.getConfirmedQty().containsKey(containerId)) {
                    pallents.setSaved(true);
                } else {
                    pallents.setSaved(false);
                }
                pallentsList.add(pallents);
            }
        }
        // A row whose map holds no positive value is refused, like a row with a zero total.
        if (pallentsList.size() == 0) {
            ToastUtils2.showError(R.string.cant_check_detail);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ConfirmDetail", pallentsList);
        // The adapter position goes out with the request and comes back in the result, where
        // applyScannedResult uses it as an index into detailInfo's list.
        bundle.putInt("ConfirmDetailIndex", position);
        // Request code 2; onActivityResult reacts to result code 2.
        jumpActivityForResult(mContext, ConfirmDetailActivity.class, 2, bundle);
    }

    /**
     * 根据detail id 在主列表中查询到相对应的信息
     *
     * @param detailId
     * @return
     */
    private WmDoItemDetail findDetailById(Long detailId) {
        int size = detailList.size();
        for (int i = 0; i < size; i++) {
            WmDoItemDetail detail = detailList.get(i);
            if (detail.getId().equals(detailId)) {
                return detail;
            }
        }
        // Unlike findDetailByItemId, a missing id throws NullPointerException carrying the
        // error_match message instead of returning null.
        throw new NullPointerException(getString(R.string.error_match));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 carries a container list; a missing index falls back to 0.
        if (resultCode == 2) {
            ArrayList<ScannedPallents> pallentsList = (ArrayList<ScannedPallents>) data.getSerializableExtra("ConfirmDetail");
            int index = data.getIntExtra("ConfirmDetailIndex", 0);
            applyScannedResult(pallentsList, index);
        }
    }

    /**
     * 同步拣货结果扫码完成后信息到主页面
     *
     * @param pallentsList
     * @param index
     */
    private void applyScannedResult(ArrayList<ScannedPallents> pallentsList, int index) {
        // Keeps only the containers still present in the returned list. Every other entry in the
        // row's map is set to zero, or all of them when the list is empty; the keys stay and mdqty
        // is recomputed. Quantities of kept containers are not read from the list. Example: {P1:4,
        // P2:6} with [P2] returned becomes {P1:0, P2:6} and mdqty 6.
        WmDoItemDetail detail = detailInfo.getDetailList().get(index);
        HashMap<String, BigDecimal> confirmedQty = detail.getConfirmedQty();
        // Clears the firstEnter flag that updateDetailQty sets.
        detail.setFirstEnter(false);
        Set<Map.Entry<String, BigDecimal>> entrySet = confirmedQty.entrySet();
        for (Map.Entry<String, BigDecimal> entry : entrySet) {
            if (pallentsList.size() != 0) {
                boolean isContained = false;
                Iterator<ScannedPallents> iterator = pallentsList.iterator();
                while (iterator.hasNext()) {
                    ScannedPallents currentPallent = iterator.next();
                    String containerId = currentPallent.getContainerId();
                    if (entry.getKey().equals(containerId)) {
                        isContained = true;
                        break;
                    }
                }
                if (!isContained) {
                    entry.setValue(BigDecimal.ZERO);
                }
            } else {
                entry.setValue(BigDecimal.ZERO);
            }
        }
        // 拣货结果扫码完成后，对当前托盘被拣货的数量进行累加
        detail.setConfirmedQty(confirmedQty);
        detail.setMdqty(sumConfirmedQty(confirmedQty));
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List dataSource = adapter.getData();
        // Edit opens the split dialog for the row; the property link fetches the row's batch
        // properties.
        switch (view.getId()) {
            case R.id.bt_edit:
                showSplitDialog(dataSource, position);
                break;
            case R.id.tv_prop:
                // 查询批属性信息
                showBatchProperty((WmDoItemDetail) dataSource.get(position));
                break;

            default:
                break;
        }
    }

    /**
     * 展示批属性信息
     *
     * @param detail
     */
    private void showBatchProperty(WmDoItemDetail detail) {
        showProgressDialog(getResources().getString(R.string.requqest_batch_property));
        // The row's batch property id is turned into a string here, so the row must carry one.
        BatchPropertyInfoInParamDto batchPropertyParams = new BatchPropertyInfoInParamDto(detail.getCustId(), detail.getMaterialId(), detail.getWmBatchPropertyId().toString());
        BaseRequest<BatchPropertyInfoInParamDto> batchPropertyRequset = new BaseRequest<BatchPropertyInfoInParamDto>("AppBatchPropertyInfo");
        batchPropertyRequset.setData(batchPropertyParams);
        ServiceHolder.getService().queryBatchPropertyInfo(batchPropertyRequset)
                .enqueue(new ResultCallback(new ApiCallback<BatchPropertyInfoOutParamDto>(this) {
                    @Override
                    protected void onSuccess(BatchPropertyInfoOutParamDto data) {
                        dismissProgressDialog();
                        // A missing or empty property list shows an info toast instead of opening
                        // ShowBatchPropertyActivity.
                        if (data.getBatchPropertyDtos() == null || data.getBatchPropertyDtos().size() == 0) {
                            ToastUtils2.showInfo(R.string.property_empty);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("batchPropertyInfoOutParamDto", data);
                        jumpActivity(mContext, ShowBatchPropertyActivity.class, bundle);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    /**
     * 展示托盘拆分页面
     *
     * @param currentDetail
     */
    private void showSplitDialog(final List<WmDoItemDetail> currentDetail, final int index) {
        // autoDismiss(false) keeps the dialog open when a check fails; it is dismissed explicitly
        // only after all checks pass.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.confirm_splict)
                .customView(R.layout.dialog_pallets, true)
                .positiveText(R.string.abs_ok)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (TextUtils.isEmpty(splitContainerInput.getText())) {
                            ToastUtils2.showError(R.string.request_container_id);
                            return;
                        }
                        if (TextUtils.isEmpty(splitQtyInput.getText())) {
                            ToastUtils2.showError(R.string.input_hint_num);
                            return;
                        }
                        BigDecimal currentInputQty = new BigDecimal(splitQtyInput.getText()
                                .toString());
                        // The split quantity may not exceed the row's mqty, the amount the current
                        // container gave this row; an equal amount is allowed. Example: mqty 8
                        // accepts 8 and rejects 9.
                        if (currentInputQty.compareTo(currentDetail.get(index).getMqty()) > 0) {
                            ToastUtils2.showError(R.string.confirm_splict_hint);
                            return;
                        }
                        dialog.dismiss();
                        splitPallet(currentInputQty, index, currentDetail);
                    }
                })
                .build();
        // The fields are bound after build and before show, so the positive callback, which reads
        // them when clicked, sees this dialog's views.
        View view = materialDialog.getCustomView();
        splitContainerInput = view.findViewById(R.id.et_split_container_id);
        splitQtyInput = view.findViewById(R.id.et_split_qty);
        materialDialog.show();
    }

    /**
     * 实际拆分托盘
     *
     * @param currentInputQty
     * @param index
     * @param currentDetail
     */
    private void splitPallet(final BigDecimal currentInputQty, int index, List<WmDoItemDetail> currentDetail) {
        // The source is always currentContainerId, the last scanned container, whichever row is
        // being edited.
        final String splitContainerId = splitContainerInput.getText().toString();
        final WmDoItemDetail detail = currentDetail.get(index);
        String itemId = String.valueOf(detail.getId());
        PallentsSplitRequest splitRequest = new PallentsSplitRequest(currentContainerId, splitContainerId, itemId, currentInputQty);
        // The batch property id comes from the first storage match of the source container's entry
        // in containerData.
        ContainerMaterialInfo currentPallet = containerData.get(currentContainerId);
        StorageMatchDto currentMatch = currentPallet.getMatchList().get(0);
        String wmBatchPropertyId = String.valueOf(currentMatch.getWmBatchPropertyId());
        splitRequest.setWmBatchPropertyId(wmBatchPropertyId);
        BaseRequest<PallentsSplitRequest> baseRequest = new BaseRequest<PallentsSplitRequest>("AppZkMoveBySplitContainer");
        baseRequest.setData(splitRequest);
        ServiceHolder.getService().moveBySplitContainer(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<PallentsSplitResponse>(this) {
                    @Override
                    protected void onSuccess(PallentsSplitResponse data) {
                        // On a non-null response the row's entry for the source container is
                        // removed, and the split quantity is recorded under the new container. The
                        // new container is then queried, which makes it current and runs
                        // confirmContainer for it. No progress dialog is shown for this request,
                        // so the error callback only reports.
                        if (data != null) {
                            detail.getConfirmedQty().remove(currentContainerId);
                            detail.getConfirmedQty().put(splitContainerId, currentInputQty);
                            queryContainerStorage(splitContainerId);
                            ToastUtils2.showSuccess(R.string.split_success);
                        } else {
                            ToastUtils2.showError(R.string.split_error);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when no scan happened; otherwise showSaveDialog checks whether there is
        // anything to save and may exit by itself.
        if (!modified) {
            super.onBackPressed();
        } else {
            showSaveDialog(true);
        }
    }
}
