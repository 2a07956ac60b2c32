/*
 * Lets an operator enter a pick quantity for one task row, spreads it over the container list
 * fetched from the server, and submits the resulting pick items. initView reads the task, plate
 * and two scan responses from the intent extras, sums the row's item quantities as the upper
 * bound, and requests container info by task-place id. Pressing Enter in the quantity field
 * allocates into pickedContainers, and the submit button then requires the field to still hold the
 * allocated text. A full quantity submits and may open the container-change screen; a smaller one
 * asks first, then submits and opens the abnormal screen with the shortfall.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzScanPlateResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeContainerInfoDto;
import com.sylavik.k3.wms.ui.stockout.sowing.page.BzChangeStorageContainerActivity;
import com.sylavik.k3.wms.ui.stockout.sowing.page.BzWareAbnormalActivity;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.adapter.PickContainerAdapter;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.BzInfoRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.BzInfoResponse;
import com.sylavik.k3.wms.model.PickItemDto;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanPickNumResponse;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanTaskRowResponse;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ZanCunSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ZanCunSubmitResponse;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.NoScrollListview;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * description :暂存区扫物料绑定暂存区播种动作
 */
@Deprecated
public class ZanCunScanMaterielActivity extends BaseToolbarActivity implements View.OnKeyListener {

    /**
     * Bound views are package-private so ZanCunScanMaterielActivity_ViewBinding can assign them;
     * they are null again after unbind.
     */
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.should_pick_num_tv)
    TextView shouldPickNumTv;
    @BindView(R.id.pick_num_et)
    AppCompatEditText pickNumEt;
    @BindView(R.id.zancun_scan_materiel_lv)
    NoScrollListview zancunScanMaterielLv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.change_container_cb)
    CheckBox changeContainerCb;
    @BindView(R.id.plate_tv)
    TextView plateTv;
    @BindView(R.id.surplus_num_tv)
    TextView surplusNumTv;
    /**
     * Shown in plateTv and passed on under plateNumKey to both follow-up screens.
     */
    private String plateNum;
    /**
     * Sum of qty over the row's task items, and the largest quantity onKey accepts; onViewClicked
     * recomputes it from the same list.
     */
    private BigDecimal totalShouldPickNum;
    /**
     * Stays null until the container-info request succeeds; onKey refuses to allocate while it or
     * its container list is null.
     */
    private BzInfoResponse bzInfoResponse;
    /**
     * Keys for reading the launching intent's extras; they must match the keys the caller wrote.
     */
    private String pickTaskNumKey = "pickTaskNum";
    private String scanPickNumKey = "scanPickNumResponse";
    private String scanTaskRowKey = "scanTaskRowResponse";
    private String taskRowKey = "taskRow";
    private String taskId;
    private ScanPickNumResponse scanPickNumResponse;
    private ScanTaskRowResponse scanTaskRowResponse;
    /**
     * Kept as text and parsed with new Integer in submitPickItems, which throws
     * NumberFormatException if it is null or not an integer.
     */
    private String taskItem;
    /**
     * Result of the latest allocation: cleared and refilled on each Enter, checked for emptiness
     * before submit, and turned into the submitted pick items.
     */
    List<PickDistributeContainerInfoDto> pickedContainers = new ArrayList<>();
    /**
     * The container list from the latest allocation, including entries it did not pick; the
     * abnormal screen receives it.
     */
    List<PickDistributeContainerInfoDto> containerList = new ArrayList<>();
    /**
     * Exact text that produced pickedContainers; submit is allowed only while the field still
     * equals it.
     */
    private String allocatedPickNum;
    /**
     * Keys for the bundles handed to the follow-up screens; plateNumKey is used for both reading
     * and writing.
     */
    private String abnormalListKey = "abnormalList";
    private String noPickNumKey = "noPickNum";
    private String plateNumKey = "plateNum";
    private String bzScanPlateKey = "bzScanPlateResponse";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zan_cun_scan_materiel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Callers must supply these extras, because the lines below use scanTaskRowResponse, its
        // first item and scanPickNumResponse directly.
        if (bundle != null) {
            taskId = bundle.getString(pickTaskNumKey);
            plateNum = bundle.getString(plateNumKey);
            scanPickNumResponse = (ScanPickNumResponse) bundle.getSerializable(scanPickNumKey);
            scanTaskRowResponse = (ScanTaskRowResponse) bundle.getSerializable(scanTaskRowKey);
            taskItem = bundle.getString(taskRowKey);
        }

        BigDecimal lastQty = scanTaskRowResponse.getLastQty();
        // compareTo ignores scale, so a lastQty of 0.00 also hides the box, which
        // equals(BigDecimal.ZERO) would not do.
        if (lastQty.compareTo(new BigDecimal(0)) == 0) {
            changeContainerCb.setVisibility(View.GONE);
        } else {
            changeContainerCb.setVisibility(View.VISIBLE);
        }
        pickNumEt.setOnKeyListener(this);
        plateTv.setText(plateNum);
        // A null remaining quantity shows as empty text.
        surplusNumTv.setText(scanTaskRowResponse.getLastQty() == null ? "" : scanTaskRowResponse.getLastQty() + "");
        List<PickItemDto> list = scanTaskRowResponse.getTaskItemInfo();
        // The material name comes from the first item only, which assumes every item in the row is
        // the same material.
        String materielName = list.get(0).getMaterialName();
        materielNameTv.setText(materielName == null ? "" : materielName);
        // Example: item quantities 3 and 2.5 give 5.5, which is displayed and is the most onKey
        // will allocate.
        totalShouldPickNum = new BigDecimal(0);
        for (int i = 0; i < list.size(); i++) {
            PickItemDto dto = list.get(i);
            totalShouldPickNum = totalShouldPickNum.add(dto.getQty());
        }
        shouldPickNumTv.setText(totalShouldPickNum + "");
        BzInfoRequest request = new BzInfoRequest();
        request.setTaskplaceId(scanPickNumResponse.getTaskplaceId());
        // The container info arrives later through the callback; until onSuccess stores it,
        // pressing Enter only shows the no-info message.
        BaseRequest<BzInfoRequest> baseRequest = new BaseRequest<>("AppCkPickGetTaskInfoByTaskplaceId");
        baseRequest.setData(request);
        ServiceHolder.getService().getTaskInfoByTaskplaceId(baseRequest).enqueue(new ResultCallback(new ApiCallback<BzInfoResponse>() {
            @Override
            protected void onSuccess(BzInfoResponse result) {
                bzInfoResponse = result;
                // Only warns; an empty list still reaches onKey and yields no picked containers,
                // so submit is then refused.
                checkContainerInfo(result);
            }

            @Override
            protected void showError(ApiError error) {
                // The message is shown first, then the base class handles the error as well.
                ToastUtils2.showInfo(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /**
     * 验证播种容器信息
     */
    public void checkContainerInfo(BzInfoResponse bzInfoResponse) {
        // Covers a null response, a null list and an empty list with the same message, but blocks
        // nothing.
        if (bzInfoResponse == null || bzInfoResponse.getContainerInfo() == null || bzInfoResponse.getContainerInfo().size() == 0) {
            ToastUtils2.showInfo(getResources().getString(R.string.zc_no_materiel_bz_info));
        }
    }

    /**
     * Turns each picked container into a PickItemDto with its pickitem id and allocated amount as
     * pickQty, then submits them with the task identifiers.
     */
    private void submitPickItems() {
        List<PickItemDto> pickItemList = new ArrayList<>();
        for (int i = 0; i < pickedContainers.size(); i++) {
            PickDistributeContainerInfoDto dto = pickedContainers.get(i);
            PickItemDto pickItemDto = new PickItemDto();
            pickItemDto.setPickitemId(dto.getPickitemId());
            pickItemDto.setPickQty(dto.getShouldPickNum());
            pickItemList.add(pickItemDto);
        }
        ZanCunSubmitRequest request = new ZanCunSubmitRequest();
        request.setTaskId(taskId);
        // Throws NumberFormatException before any request is sent if taskItem is not an integer
        // string.
        request.setTaskItem(new Integer(taskItem));
        request.setOperatorId(scanPickNumResponse.getOperatorId());
        request.setTaskplaceId(scanPickNumResponse.getTaskplaceId());
        request.setTaskItemInfo(pickItemList);
        BaseRequest<ZanCunSubmitRequest> baseRequest = new BaseRequest<>("AppCkPickSubmit");
        baseRequest.setData(request);
        ServiceHolder.getService().pickSubmit(baseRequest).enqueue(new ResultCallback(new ApiCallback<ZanCunSubmitResponse>() {
            @Override
            protected void onSuccess(ZanCunSubmitResponse result) {
                ToastUtils2.showInfo(getResources().getString(R.string.submit_success));
                // On success the operator goes back to the pick-number screen.
                jumpActivity(mContext, ZanCunScanPickNumActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-up is handled. Returning false on a validation failure lets the key
        // event continue to other handlers, while true consumes it.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.pick_num_et:
                    String pickNum = pickNumEt.getText().toString();
                    if (TextUtils.isEmpty(pickNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pick_num_hint));
                        pickNumEt.setError(getResources().getString(R.string.pick_num_hint));
                        return false;
                    }
                    BigDecimal shouldPickNum;
                    try {
                        // Text such as "1..2" fails here, whereas "1e2" parses as 100.
                        shouldPickNum = new BigDecimal(pickNum);
                    } catch (NumberFormatException e) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pick_num_hint));
                        return false;
                    }
                    // Example: with a total of 5.5, entering 6 is rejected and 5.5 passes. Zero or
                    // negative input passes this check but allocates nothing, because the loop
                    // only picks while the quantity is above zero.
                    if (totalShouldPickNum.compareTo(shouldPickNum) == -1) {
                        ToastUtils2.showInfo(getResources().getString(R.string.zc_pick_num_comapreto));
                        return false;
                    }
                    if (bzInfoResponse == null || bzInfoResponse.getContainerInfo() == null) {
                        ToastUtils2.showInfo(getResources().getString(R.string.zc_no_materiel_bz_info));
                        // Unlike the checks above, this one consumes the key event.
                        return true;
                    }
                    // Only the list is copied; the DTOs are the same objects held by
                    // bzInfoResponse, so setShouldPickNum changes them there too.
                    List<PickDistributeContainerInfoDto> infoDtoList = new ArrayList<>();
                    infoDtoList.addAll(bzInfoResponse.getContainerInfo());
                    // Cleared first so that a second Enter replaces the earlier allocation instead
                    // of adding to it.
                    pickedContainers.clear();
                    // Greedy fill in list order. Example: containers of 3, 4 and 5 with 5 entered:
                    // the first is taken whole (3, leaving 2), the second gets 2, and the loop
                    // stops with the third untouched.
                    for (int i = 0; i < infoDtoList.size(); i++) {
                        PickDistributeContainerInfoDto dto = infoDtoList.get(i);
                        BigDecimal containerQty = dto.getQty();
                        if (shouldPickNum.compareTo(new BigDecimal(0)) == 1) {
                            // The quantity is smaller than this container, so the container takes
                            // the whole remainder and nothing is left.
                            if (shouldPickNum.compareTo(containerQty) == -1) {
                                dto.setShouldPickNum(shouldPickNum);
                                shouldPickNum = new BigDecimal(0);
                                pickedContainers.add(dto);
                                dto.setQty(containerQty.subtract(shouldPickNum));
                            } else if (shouldPickNum.compareTo(containerQty) == 1 || shouldPickNum.compareTo(containerQty) == 0) {
                                dto.setShouldPickNum(dto.getQty());
                                shouldPickNum = shouldPickNum.subtract(containerQty);
                                pickedContainers.add(dto);
                            }
                        }
                        // If the containers together hold less than the entered amount, the loop
                        // ends with a remainder that no container receives.
                        if (shouldPickNum.compareTo(new BigDecimal(0)) == 0) {
                            break;
                        }
                    }
                    this.containerList = infoDtoList;
                    // Stores the raw text, not the number, for the string comparison in
                    // onViewClicked.
                    allocatedPickNum = pickNum;
                    // A new adapter is set each time so the list shows only the current
                    // allocation.
                    PickContainerAdapter adapter = new PickContainerAdapter(this, pickedContainers);
                    zancunScanMaterielLv.setAdapter(adapter);
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // Submit needs an allocation made with Enter first.
                if (pickedContainers.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.zc_no_prompt));
                    return;
                }
                List<PickItemDto> list = scanTaskRowResponse.getTaskItemInfo();
                totalShouldPickNum = new BigDecimal(0);
                for (int i = 0; i < list.size(); i++) {
                    PickItemDto dto = list.get(i);
                    totalShouldPickNum = totalShouldPickNum.add(dto.getQty());
                }
                String pickNum = pickNumEt.getText().toString();
                if (TextUtils.isEmpty(pickNum)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.pick_num_hint));
                    return;
                }
                // Example: allocating "5" and then changing the field to "5.0" blocks submit even
                // though the values are equal. The operator has to press Enter again.
                if (!pickNum.equals(allocatedPickNum)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.zc_no_prompt));
                    return;
                }
                // Cannot throw here, because this text equals allocatedPickNum, which already
                // parsed in onKey.
                final BigDecimal shouldplanNum = new BigDecimal(pickNum);
                // Shortfall handed to the abnormal screen: a total of 5.5 with 4 entered gives
                // 1.5.
                final BigDecimal specialNum = totalShouldPickNum.subtract(shouldplanNum);
                List<PickDistributeContainerInfoDto> containerInfo = bzInfoResponse.getContainerInfo();
                // Wraps the full container list so that both follow-up screens receive it in the
                // type they read.
                final BzScanPlateResponse scanPlate = new BzScanPlateResponse();
                scanPlate.setPickInfo(containerInfo);
                //判断完结
                if (shouldplanNum.compareTo(totalShouldPickNum) == 0) {
                    // submitPickItems returns without waiting on its callback, so the screens
                    // opened below start before the submit result is known.
                    submitPickItems();
                    if (changeContainerCb.isChecked()) {
                        Bundle bundle = new Bundle();
                        bundle.putString(plateNumKey, plateNum);
                        bundle.putSerializable(bzScanPlateKey, scanPlate);
                        jumpActivity(mContext, BzChangeStorageContainerActivity.class, bundle);
                    }
                    onSubmitFinished();
                }
                // A greater quantity needs no branch, because onKey only records text that does
                // not exceed the total.
                if (shouldplanNum.compareTo(totalShouldPickNum) == -1) {
                    new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.prompt))
                            .setMessage(getResources().getString(R.string.bz_picknum_lessthan_shouldpicknum))
                            .setNegativeButton(getResources().getString(R.string.bz_edit_again), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Re-edit submits nothing and keeps the current allocation.
                                    dialogInterface.dismiss();
                                }
                            })
                            .setPositiveButton(getResources().getString(R.string.bz_record_abnormal), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Record-abnormal submits the partial quantity, then opens the
                                    // abnormal screen with the plate, the containers and the
                                    // shortfall.
                                    submitPickItems();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(plateNumKey, plateNum);
                                    bundle.putSerializable(bzScanPlateKey, scanPlate);
                                    // The cast holds because containerList is only ever assigned
                                    // ArrayList instances.
                                    bundle.putSerializable(abnormalListKey, (Serializable) containerList);
                                    bundle.putString(noPickNumKey, specialNum + "");
                                    jumpActivity(mContext, BzWareAbnormalActivity.class, bundle);
                                    onSubmitFinished();
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * Runs after each submit path has started its request and navigation; the body is empty here.
     */
    public void onSubmitFinished() {

    }
}
