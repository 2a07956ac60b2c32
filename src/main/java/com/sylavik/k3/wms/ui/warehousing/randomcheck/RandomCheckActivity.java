/*
 * Runs a random stock check screen. A scanned material code is looked up through AppScanMaterial,
 * then added to or merged into a task item, and given a counted quantity that is checked against
 * storage figures held in RandomCheckSession. Materials whose tag configuration includes
 * STOREPLACE go to RandomCheckScanLabelActivity first, and the tag list it returns sets both the
 * count and the tags. Task items come from the AppSession re-task dto, which submitTask sends.
 * currentItem ties each scan to the count prompts that follow it, so a count entered before any
 * scan changes nothing.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.IoReCreateTaskOutDto;
import com.sylavik.k3.wms.model.IoReTaskCreDto;
import com.sylavik.k3.wms.model.IoTaskCreItem;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.model.StorageResponse;
import com.sylavik.k3.wms.model.StorageResponseMode;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.randomcheck.session.RandomCheckSession;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.IoItemTagDto;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RandomCheckActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.scan_num_et)
    NoAutoPopInputMethodEditText etMaterielId;
    @BindView(R.id.materiel_name_tv)
    TextView tvMaterielName;
    @BindView(R.id.num_et)
    NoAutoPopInputMethodEditText numEt;
    @BindView(R.id.modify_btn)
    Button modifyBtn;
    private String scanType = "scan_pn_type";
    private String placeId;
    private String custId;
    /**
     * Items built by scans are appended here, and the detail and submit buttons both refuse to act
     * while it is empty.
     */
    private List<IoTaskCreItem> taskItems;
    /**
     * The item that the next count prompt or label result writes to; it stays null until a scan
     * has produced an item.
     */
    private IoTaskCreItem currentItem;
    /**
     * Stays null when the session holds no storage rows, and then every count is accepted without
     * a mismatch prompt.
     */
    private ArrayList<StorageResponseMode> storageModes;
    @BindView(R.id.tv_ext_materiel_id)
    TextView tvExtMaterielId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etMaterielId.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle mBundle = getIntent().getExtras();
        // Both extras must be present in the launching intent: placeId keys every new task item
        // and custId is sent with each material lookup.
        placeId = mBundle.getString("palce_id");
        custId = mBundle.getString("cust_id");
        taskItems = AppSession.getInstance().getReTaskCreDto().getList();
        StorageResponse storageResponse = RandomCheckSession.getInstance().getStorageInfo();
        // Only a non-empty storage list is kept, so an empty response counts the same as no
        // storage data.
        if (storageResponse != null && storageResponse.getList() != null && storageResponse.getList().size() > 0) {
            storageModes = storageResponse.getList();
        }

    }

    @OnClick({R.id.submit_btn, R.id.modify_btn, R.id.already_scan_detail_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_btn:
                // The quantity prompt is only offered once the material field holds text.
                if (TextUtils.isEmpty(etMaterielId.getText())) {
                    ToastUtils.showError(R.string.mate_empty);
                } else {
                    showTaskIdDialog();
                }
                break;
            case R.id.already_scan_detail_btn:
                if (taskItems.size() == 0) {
                    ToastUtils.showError(R.string.no_detail_error);
                } else {
                    jumpActivity(mContext, ScanDetailActivity.class);
                }
                break;
            case R.id.submit_btn:
                if (taskItems.size() == 0) {
                    ToastUtils.showError(R.string.cant_submit);
                } else {
                    submitTask();
                }
                break;
        }
    }


    /**
     * Sends the whole AppSession re-task dto as one AppIoReCreateTask request; on success it shows
     * the returned task id and moves on to ScanPlaceActivity.
     */
    private void submitTask() {
        showProgressDialog(R.string.in_progress);
        BaseRequest<IoReTaskCreDto> requestData = new BaseRequest<>("AppIoReCreateTask");
        requestData.setData(AppSession.getInstance().getReTaskCreDto());
        ServiceHolder.getService().appIoReCreateTask(requestData).enqueue(new ResultCallback(new ApiCallback<IoReCreateTaskOutDto>(this) {

            @Override
            protected void onSuccess(IoReCreateTaskOutDto result) {
                dismissProgressDialog();
                ToastUtils.showSuccess(getString(R.string.hint_task_id) + result.getIotaskid());
                jumpActivity(mContext, ScanPlaceActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                super.showError(error);
            }
        }));
    }

    /**
     * Prompts for a count. Empty input is rejected, and a valid number goes through
     * checkCountAgainstStorage before it is stored on currentItem.
     */
    private void showTaskIdDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.task_id)
                .inputType(2)
                .input(getString(R.string.task_hint), "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.showError(R.string.input_hint_num);
                            return;
                        }
                        BigDecimal qty = new BigDecimal(input.toString());
                        // Rejects zero and negative counts: an input of 0 or -1 makes the
                        // comparison 0 or 1, and the prompt ends with an error toast.
                        if (BigDecimal.ZERO.compareTo(qty) >= 0) {
                            ToastUtils.showError(R.string.task_zero_hint);
                            return;
                        }
                        checkCountAgainstStorage(qty);
                    }
                }).show();
    }

    /**
     * Replaces the item's quantity rather than adding to it, so a count entered after a scan
     * overwrites the total that the scan accumulated.
     */
    private void setCount(BigDecimal qty) {
        if (currentItem != null) {
            currentItem.setQty(qty);
            numEt.setText(qty.toString());
        }
    }

    /**
     * Adds aqty and oqty over every storage row whose material id matches the text in the material
     * field. For example, rows of 3+1 and 2+0 give 6. Entering 6 is stored at once, while entering
     * 5 opens the mismatch dialog.
     */
    private void checkCountAgainstStorage(final BigDecimal qty) {
        if (this.storageModes != null) {
            BigDecimal sum = BigDecimal.ZERO;
            for (StorageResponseMode responseMode : this.storageModes) {
                if (TextUtils.equals(responseMode.getMaterialId(), etMaterielId.getText())) {
                    sum = sum.add(responseMode.getAqty()).add(responseMode.getOqty());
                }
            }
            // A zero sum means there is no storage quantity to compare with, so any count is
            // accepted. For example, no matching rows gives 0, and an entry of 7 goes straight to
            // setCount.
            if (sum.compareTo(BigDecimal.ZERO) != 0 && sum.compareTo(qty) != 0) {
                showMismatchDialog(qty);
                return;
            }
            setCount(qty);
        } else {
            setCount(qty);
        }
    }

    /**
     * One button reopens the quantity prompt. The other keeps the mismatching count and leaves the
     * tag list on currentItem unchanged.
     */
    private void showMismatchDialog(final BigDecimal qty) {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("盘点数量与系统数量不一致，是否确定？")
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showTaskIdDialog();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        etMaterielId.requestFocus();
                        setCount(qty);
                    }
                })
                .show();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.scan_num_et:
                    if (TextUtils.isEmpty(etMaterielId.getText())) {
                        ToastUtils.showError("物料不能为空");
                        // Consumes the key when the field is empty, so nothing else reacts to it.
                        return true;
                    }
                    scanMaterial(etMaterielId.getText().toString());
                    break;
            }
        }
        // Returns false after a lookup starts, which leaves the Enter event to other handlers as
        // well.
        return false;
    }

    /**
     * Looks up the scanned value for the current customer and uses only the first material
     * returned; an empty or missing result shows an error toast instead.
     */
    private void scanMaterial(String materielId) {
        showProgressDialog(R.string.in_progress);
        ScanMaterialRequest data = new ScanMaterialRequest();
        data.setScanValue(materielId);
        data.setCustId(custId);
        BaseRequest<ScanMaterialRequest> requestData = new BaseRequest<>("AppScanMaterial");
        requestData.setData(data);
        ServiceHolder.getService().appScanMaterial(requestData).enqueue(new ResultCallback(new ApiCallback<ScanMaterielResponse>(this) {
            @Override
            protected void onSuccess(ScanMaterielResponse result) {
                dismissProgressDialog();
                if (result != null && result.getMaterialDtos() != null && result.getMaterialDtos().size() != 0) {
                    MaterialDto material = result.getMaterialDtos().get(0);
                    List<TagConfigDto> tagConfigs = material.getTagConfigDtos();
                    // A STOREPLACE tag sends the material to label scanning, with its data parked
                    // in RandomCheckSession for that screen. Any other material is added at once
                    // and the count is requested.
                    if (hasStorePlaceTag(tagConfigs)) {
                        RandomCheckSession session = RandomCheckSession.getInstance();
                        session.setTagConfigs(tagConfigs);
                        session.setMaterial(material);
                        session.setOrderNo(custId);
                        // Request code 1 is the one that onActivityResult checks for.
                        jumpActivityForResult(mContext, RandomCheckScanLabelActivity.class, 1);
                    } else {
                        addMaterialItem(result.getMaterialDtos().get(0));
                        showTaskIdDialog();
                    }
                } else {
                    ToastUtils.showError(R.string.no_msg_mate);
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
     * True as soon as any tag config has STOREPLACE as its store management; a null or empty list
     * gives false.
     */
    private boolean hasStorePlaceTag(List<TagConfigDto> tagConfigs) {
        if (tagConfigs == null || tagConfigs.isEmpty()) {
            return false;
        }
        boolean result = false;
        for (TagConfigDto tagConfigDto : tagConfigs) {
            if (TextUtils.equals("STOREPLACE", tagConfigDto.getStoreManage())) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            addScannedItem(RandomCheckSession.getInstance().getMaterial());
            List<IoItemTagDto> ioItemTags = RandomCheckSession.getInstance().getIoItemTags();
            // The count is the number of scanned tags, so 4 returned tags give a quantity of 4.
            // That count then replaces the quantity that addScannedItem set.
            checkCountAgainstStorageWithTags(new BigDecimal(ioItemTags.size()), ioItemTags);
        }
    }

    /**
     * Builds an item from placeId, the session batch number and the material id, with the
     * material's transRatio as its quantity, and merges it into an equal item already in
     * taskItems.
     */
    private void addScannedItem(MaterialDto material) {
        showMaterialInfo(material);
        IoTaskCreItem newItem = new IoTaskCreItem(placeId, RandomCheckSession.getInstance().getBatchNo(), material.getMaterialId());
        newItem.setMaterialName(material.getMaterialName());
        newItem.setExtMaterialId(material.getExtMaterialId());
        newItem.setQty(material.getTransRatio());
        boolean exist = false;
        for (IoTaskCreItem ioTaskCreItem : taskItems) {
            if (newItem.equals(ioTaskCreItem)) {
                exist = true;
                // An equal item grows by transRatio, so an item at 10 with a transRatio of 2
                // becomes 12 and becomes currentItem.
                BigDecimal total = ioTaskCreItem.getQty().add(material.getTransRatio());
                ioTaskCreItem.setQty(total);
                numEt.setText(total.toString());
                currentItem = ioTaskCreItem;
                break;
            }
        }
        if (!exist) {
            taskItems.add(newItem);
            numEt.setText(newItem.getQty().toString());
            currentItem = newItem;
        }
    }

    /**
     * Uses the same storage sum and zero rule as checkCountAgainstStorage, but stores the tag list
     * together with the count.
     */
    private void checkCountAgainstStorageWithTags(final BigDecimal qty, final List<IoItemTagDto> ioItemTags) {
        if (this.storageModes != null) {
            BigDecimal sum = BigDecimal.ZERO;
            for (StorageResponseMode responseMode : this.storageModes) {
                if (TextUtils.equals(responseMode.getMaterialId(), etMaterielId.getText())) {
                    sum = sum.add(responseMode.getAqty()).add(responseMode.getOqty());
                }
            }
            if (sum.compareTo(BigDecimal.ZERO) != 0 && sum.compareTo(qty) != 0) {
                showMismatchDialogWithTags(qty, ioItemTags);
                return;
            }
            setCountAndTags(qty, ioItemTags);
        } else {
            setCountAndTags(qty, ioItemTags);
        }
    }

    /**
     * Accepting stores both the count and the tags. Declining reopens the plain count prompt,
     * whose path through setCount leaves the scanned tags off the item.
     */
    private void showMismatchDialogWithTags(final BigDecimal qty, final List<IoItemTagDto> ioItemTags) {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("盘点数量与系统数量不一致，是否确定？")
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showTaskIdDialog();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        etMaterielId.requestFocus();
                        setCountAndTags(qty, ioItemTags);
                    }
                })
                .show();
    }

    /**
     * Does nothing when no item has been scanned; otherwise it overwrites both the quantity and
     * the tag list of currentItem.
     */
    private void setCountAndTags(BigDecimal qty, List<IoItemTagDto> ioItemTags) {
        if (currentItem != null) {
            currentItem.setQty(qty);
            numEt.setText(qty.toString());
            currentItem.setTagIODtos(ioItemTags);
        }
    }

    /**
     * Same merge as addScannedItem: a matching item grows by transRatio, otherwise a new item
     * starting at transRatio is appended, and in both cases it becomes currentItem.
     */
    private void addMaterialItem(MaterialDto material) {
        showMaterialInfo(material);
        IoTaskCreItem newItem = new IoTaskCreItem(placeId, RandomCheckSession.getInstance().getBatchNo(), material.getMaterialId());
        newItem.setMaterialName(material.getMaterialName());
        newItem.setExtMaterialId(material.getExtMaterialId());
        newItem.setQty(material.getTransRatio());
        boolean exist = false;
        for (IoTaskCreItem ioTaskCreItem : taskItems) {
            if (newItem.equals(ioTaskCreItem)) {
                exist = true;
                BigDecimal total = ioTaskCreItem.getQty().add(material.getTransRatio());
                ioTaskCreItem.setQty(total);
                numEt.setText(total.toString());
                currentItem = ioTaskCreItem;
                break;
            }
        }
        if (!exist) {
            taskItems.add(newItem);
            numEt.setText(newItem.getQty().toString());
            currentItem = newItem;
        }
    }

    /**
     * Shows the name and external id of the material that was last scanned.
     */
    private void showMaterialInfo(MaterialDto material) {
        tvMaterielName.setText(material.getMaterialName());
        tvExtMaterielId.setText(material.getExtMaterialId());
    }

}
