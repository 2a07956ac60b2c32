/*
 * Builds the list of label records for a move from scanned or RFID-read codes. In add mode, each
 * entered code is expanded by a server rule call, checked against the quantity limit and against
 * codes already used, and then matched to the tag records in the MoveSessionData singleton's
 * storage batch. With the delete box checked, an entered code instead removes matching records.
 * scannedTags holds the accepted records and scannedTagValues the raw codes used to reject
 * repeats. The confirm button returns the records as JSON and closes the screen.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WmTagStoreManage;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckScanBatchRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckScanBatchResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse;
import com.sylavik.k3.wms.ui.warehousing.move.adapter.MoveTagAdapter;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveSessionData;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoveScanLabelActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_tag_desc)
    TextView tvTagDesc;
    @BindView(R.id.et_tag_code)
    NoAutoPopInputMethodEditText etTagCode;
    @BindView(R.id.bt_rfid)
    ImageButton btRfid;
    @BindView(R.id.tv_already_dump)
    TextView tvAlreadyDump;
    @BindView(R.id.rlv_scanned)
    RecyclerView rlvScanned;
    @BindView(R.id.cb_delete_label)
    CheckBox cbDeleteLabel;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.dl)
    DrawerLayout dl;

    /**
     * Accepted records, shared with tagAdapter; the adapter is refreshed from this list after
     * every add or removal, and the list is serialized on confirm.
     */
    private List<WmTagStoreManage> scannedTags = new ArrayList<>();
    /**
     * Raw code values already used, checked to reject a repeat scan before any lookup; it can hold
     * values that matched no record, because every value returned for an accepted scan is stored.
     */
    private List<String> scannedTagValues = new ArrayList<>();
    private MoveTagAdapter tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_scan_tag;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only Enter is handled. The key-down event is passed on unconsumed and the work runs on
        // key-up, so one press does not run the action twice.
        etTagCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    if (v.getId() == R.id.et_tag_code) {
                        onKeyDownselectAll(etTagCode);
                        // Blank input is consumed with a prompt, so neither removal nor lookup
                        // runs with an empty code.
                        if (TextUtils.isEmpty(etTagCode.getText().toString())) {
                            ToastUtils2.showError(R.string.please_scan);
                            return true;
                        }
                        // Removal mode works only on local records; add mode starts the server
                        // lookup chain.
                        if (cbDeleteLabel.isChecked()) {
                            removeScannedTag();
                        }
                        else {
                            requestSplitTag();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // All accepted records go back as a JSON string under "tags" with RESULT_OK; an
                // empty list still returns OK.
                bundle.putString("tags", new Gson().toJson(scannedTags));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        initRfidButton();
    }

    private void initRfidButton() {
        btRfid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reader's reply arrives in onActivityResult, which fills the field and starts
                // the same lookup as a typed scan.
                ViewUtilsKt.openReadActivity(MoveScanLabelActivity.this, null);
            }
        });

        MoveSessionData moveSessionData = MoveSessionData.getInstance();
        MaterialDto material = moveSessionData.getMaterial();
        // The button is visible only when the session material has exactly one tag configuration;
        // zero or several configurations hide it.
        btRfid.setVisibility(material.getTagConfigDtos().size() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tagAdapter = new MoveTagAdapter(scannedTags);
        rlvScanned.setAdapter(tagAdapter);
    }

    // 调用接口 AppRkGetTagByRule，拆分条码
    private void requestSplitTag() {
        // Sends AppRkGetTagByRule for the session material and customer, with the field text and
        // scan type "SN"; the reply lists the code values the entered text expands to.
        showProgressDialog(R.string.in_progress);
        MoveSessionData moveSessionData = MoveSessionData.getInstance();

        SplitTagRequest request = new SplitTagRequest();
        request.setMaterialId(moveSessionData.getMaterial().getMaterialId());
        request.setCustId(moveSessionData.getCustId());
        request.setTagValue(etTagCode.getText().toString());
        request.setScanType("SN");

        BaseRequest<SplitTagRequest> baseRequest = new BaseRequest<>("AppRkGetTagByRule");
        baseRequest.setData(request);

        ServiceHolder.getService().getTagByRule(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<SplitTagResponse>() {
                    @Override
                    protected void onSuccess(SplitTagResponse splitTagsResponse) {
                        // The dialog is dismissed in both the success and the error callback, so
                        // it closes however the call ends.
                        dismissProgressDialog();
                        // A null reply, a null list or an empty list all end with a no-data
                        // message and nothing is added.
                        if (splitTagsResponse == null || splitTagsResponse.getTagValues() == null || splitTagsResponse.getTagValues().isEmpty()) {
                            ToastUtils2.showError(R.string.no_data);
                        }
                        else {
                            checkTagStock(splitTagsResponse);
                        }
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        super.showError(apiError);
                        dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                    }
                }));
    }

    /**
     * Second stage of an add: rejects the scan on quota or on any repeated value, then calls
     * GetTagStorageInfo, and on success takes the session records whose codes match the returned
     * values.
     */
    private void checkTagStock(SplitTagResponse splitTagsResponse) {
        if (exceedsQuota(splitTagsResponse)) {
            ToastUtils2.showError(R.string.num_over);
            return;
        }

        ArrayList<String> tagValues = splitTagsResponse.getTagValues();
        // 提示不允许重复扫描
        for (String tagValue : tagValues) {
            if (scannedTagValues.contains(tagValue)) {
                ToastUtils2.showError(getString(R.string.label_already_scaned, tagValue));
                return;
            }
        }

        showProgressDialog(R.string.in_progress);
        MoveSessionData moveSessionData = MoveSessionData.getInstance();
        CheckScanBatchRequest batchRequest = new CheckScanBatchRequest();
        batchRequest.setCustId(moveSessionData.getCustId());
        batchRequest.setMaterialId(moveSessionData.getMaterial().getMaterialId());
        batchRequest.setHouseId(DbDataUtils.getUser().getHouseId());
        batchRequest.setTagCodes(tagValues);
        BaseRequest<CheckScanBatchRequest> request = new BaseRequest<>("GetTagStorageInfo");
        request.setData(batchRequest);
        ServiceHolder.getService().getTagStorageInfo(request).enqueue(new ResultCallback(new ApiCallback<CheckScanBatchResponse>() {
            @Override
            protected void onSuccess(CheckScanBatchResponse checkScanBatchResponse) {
                dismissProgressDialog();
                // Each value is compared with all five code fields of every session record. A
                // record is taken once even if several values hit it, and records already accepted
                // are skipped: values A and B that both match record R add R once.
                WmStorageBatchPropertyDto storageBatchProperty = moveSessionData.getStorageBatchProperty();
                List<WmTagStoreManage> tagStoreManageList = storageBatchProperty.getTagStoreManageList();
                List<WmTagStoreManage> scanResultTags = new ArrayList<>();
                for (String tagValue : tagValues) {
                    for (WmTagStoreManage tag : tagStoreManageList) {
                        String tagCode = tag.getTagCode();
                        String tagCode02 = tag.getTagCode02();
                        String tagCode03 = tag.getTagCode03();
                        String tagCode04 = tag.getTagCode04();
                        String tagCode05 = tag.getTagCode05();
                        if (TextUtils.equals(tagValue, tagCode) || TextUtils.equals(tagValue, tagCode02) || TextUtils.equals(tagValue, tagCode03) || TextUtils.equals(tagValue, tagCode04) || TextUtils.equals(tagValue, tagCode05)) {
                            if (!scanResultTags.contains(tag) && !scannedTags.contains(tag)) {
                                scanResultTags.add(tag);
                            }
                        }
                    }
                }

                // With no new match nothing is stored, not even the values, so the same code can
                // be tried again.
                if (scanResultTags.isEmpty()) {
                    ToastUtils2.showError(R.string.label_not_in_stock);
                }
                else {
                    // Every returned value is stored, including ones that matched no record, so
                    // each counts as a repeat from now on.
                    scannedTagValues.addAll(splitTagsResponse.getTagValues());
                    scannedTags.addAll(scanResultTags);
                    tagAdapter.setNewData(scannedTags);
                    tvAlreadyDump.setText(String.valueOf(scannedTags.size()));
                }
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    // 检查数量超限
    private boolean exceedsQuota(SplitTagResponse splitTagsResponse) {
        ArrayList<String> tagValues = splitTagsResponse.getTagValues();
        MoveSessionData moveSessionData = MoveSessionData.getInstance();
        WmStorageBatchPropertyDto storageBatchProperty = moveSessionData.getStorageBatchProperty();
        MoveItemDto rlItem = null;
        for (MoveWareSubmitRequest item : moveSessionData.getSubmitRequests()) {
            List<MoveItemDto> moveItemDtos = item.getMoveItemDtos();
            if (moveItemDtos != null) {
                for (MoveItemDto rl : moveItemDtos) {
                    // Both ids must be non-null for toString; the loop does not stop at a match,
                    // so the last match wins.
                    if (TextUtils.equals(rl.getStorageId().toString(), storageBatchProperty.getId().toString())) {
                        rlItem = rl;
                    }
                }
            }
        }

        // With no planned row, only the new values and the accepted records are counted.
        if (rlItem == null) {
            return new BigDecimal(tagValues.size() + scannedTags.size()).compareTo(storageBatchProperty.getAqty()) > 0;
        }
        else {
            return new BigDecimal(tagValues.size() + scannedTags.size()).add(rlItem.getQty()).compareTo(storageBatchProperty.getAqty()) > 0;
        }
    }


    /**
     * Removes every accepted record that has any of its five codes equal to the field text and
     * keeps the rest in order; no server call is made.
     */
    private void removeScannedTag() {
        String tagValue = etTagCode.getText().toString();
        List<WmTagStoreManage> scannedTag = new ArrayList<>();
        List<WmTagStoreManage> remainTag = new ArrayList<>();
        for (WmTagStoreManage tag : scannedTags) {
            String tagCode = tag.getTagCode();
            String tagCode02 = tag.getTagCode02();
            String tagCode03 = tag.getTagCode03();
            String tagCode04 = tag.getTagCode04();
            String tagCode05 = tag.getTagCode05();
            if (TextUtils.equals(tagValue, tagCode) || TextUtils.equals(tagValue, tagCode02) || TextUtils.equals(tagValue, tagCode03) || TextUtils.equals(tagValue, tagCode04) || TextUtils.equals(tagValue, tagCode05)) {
                scannedTag.add(tag);
            }
            else {
                remainTag.add(tag);
            }
        }

        // When nothing matches, both lists stay untouched and a not-found message is shown.
        if (scannedTag.isEmpty()) {
            ToastUtils2.showError(R.string.scaned_find_nothing);
        }
        else {
            // The shared list is cleared and refilled in place, because the adapter was built with
            // this same instance.
            scannedTags.clear();
            scannedTags.addAll(remainTag);
            tagAdapter.setNewData(scannedTags);
            tvAlreadyDump.setText(String.valueOf(scannedTags.size()));
            // Drops every code of the removed records, the typed text among them, so they can be
            // scanned again.
            for (WmTagStoreManage tag : scannedTag) {
                scannedTagValues.removeAll(Arrays.asList(tag.getTagCode(), tag.getTagCode02(), tag.getTagCode03(), tag.getTagCode04(), tag.getTagCode05()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with request code 10001 and result code 10002 is handled; any other result
        // is ignored.
        if (requestCode == 10001 && resultCode == 10002) {
            String tagString = data.getStringExtra("tagString");
            // The codes arrive joined by ";" and are rejoined the same way. Because split drops
            // trailing empty parts, "a;b;" becomes "a;b". The string then goes to the same rule
            // call as a typed scan.
            String[] split = tagString.split(";");
            String tagValues = "";
            for (int i = 0; i < split.length; i++) {
                if (i == split.length - 1) {
                    tagValues += split[i];
                }
                else {
                    tagValues += split[i] + ";";
                }
            }
            etTagCode.setText(tagValues);
            requestSplitTag();
        }
    }
}
