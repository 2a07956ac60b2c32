/*
 * Lets the user scan a material, shows how much of it is still to be distributed, and splits an
 * entered quantity across that material's stored detail lines. A scan calls the AppScanMaterial
 * service, and the first returned material is looked up in the local PickDistributeInfo table;
 * materialId keeps the result until the next scan. Submit fills pickedDetails through allocateQty
 * and shows the split in a dialog, and confirming writes it to the local tables. Once no
 * PickDistributeInfo rows remain, the AppCkPickDistributeFinish request is sent for the pick order
 * id stored under PICK_ORDER_ID, and the screen closes on success.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.model.PickDistributeDetail;
import com.sylavik.k3.wms.model.PickDistributeDetailDao;
import com.sylavik.k3.wms.model.PickDistributeInfo;
import com.sylavik.k3.wms.model.PickDistributeInfoDao;
import com.sylavik.k3.wms.model.PickMaterial;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.model.TwicePick;
import com.sylavik.k3.wms.ui.stockout.twicesort.adapter.DistributionAdapter;
import com.sylavik.k3.wms.ui.stockout.twicesort.custcache.CustIdCache;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.ColorViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 待分配物料维护
 */

public class DistributionMaterialActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.et_scan_number)
    AppCompatEditText etScanNumber;
    @BindView(R.id.tv_materiel_name)
    TextView tvMaterielName;
    @BindView(R.id.tv_sum_count)
    TextView tvSumCount;
    @BindView(R.id.tv_cartonsize)
    TextView tvCartonsize;
    @BindView(R.id.tv_num_now)
    TextView tvNumNow;
    @BindView(R.id.bt_submit)
    TextView tvSubmit;

    /**
     * Material id of the last successful lookup. It stays null after a scan that found no local
     * row, which keeps submit from distributing.
     */
    private String materialId;
    /**
     * Detail lines touched by the latest allocation, each with nowQty set to that line's share.
     * distributeQty refills it, and both the dialog and saveDistribution read it.
     */
    private List<PickDistributeDetail> pickedDetails = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_material;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the scan field gets the key listener, so pressing Enter in it starts a scan.
        etScanNumber.setOnKeyListener(this);
    }

    @OnClick({R.id.tv_num_now,R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num_now:
                // The current-quantity text is refused when empty or zero, so the edit dialog
                // opens only after a material has loaded with something left to distribute.
                String numNow = tvNumNow.getText().toString();
                if (TextUtils.isEmpty(numNow) || new BigDecimal(numNow).compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtils2.showInfo(R.string.finish_container_error_hint);
                    return;
                }
                // The argument is the character count of the carton-size text. The dialog uses it
                // as the maximum input length, not as a quantity.
                showChangeQtyDialog(tvCartonsize.length());
                break;
            case R.id.bt_submit:
                // With nothing left to distribute locally, submit sends the finish request instead
                // of allocating.
                if (isPickInfoEmpty()) {
                    submitPicking();
                    return;
                }

                // Both a found material and a shown remaining quantity are needed, because
                // distributeQty queries by materialId and isNowQtyValid parses the carton-size
                // text.
                if (materialId == null || TextUtils.isEmpty(tvCartonsize.getText())) {
                    ToastUtils2.showInfo(R.string.sanner_again);
                    return;
                }

                // On failure isNowQtyValid has already reset the current quantity to the remaining
                // amount, so a second press goes through.
                if (!isNowQtyValid()) {
                    ToastUtils2.showInfo(R.string.chanege_now_hint);
                    return;
                }
                final BigDecimal nowQty = new BigDecimal(tvNumNow.getText().toString());
                // Passing true opens the allocation dialog; nothing is written until the dialog is
                // confirmed.
                distributeQty(nowQty,true);
                break;
        }
    }

    private void submitPicking() {
        showLoadIndicator();
        BaseRequest<TwicePick> request = new BaseRequest<TwicePick>("AppCkPickDistributeFinish");
        // The pick order id comes from shared preferences, and scans read their order id from the
        // same key.
        String pickOrderId = SpHelper.getDefault().getString("PICK_ORDER_ID");
        request.setData(new TwicePick(pickOrderId));
        ServiceHolder.getService()
                .appCkPickDistributeFinish(request)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void aVoid) {
                        ToastUtils2.showSuccess(R.string.twice_pick_success);
                        // The screen closes only after the server accepts the finish request.
                        finish();
                    }
                }));
    }

    private boolean isPickInfoEmpty() {
        // saveDistribution deletes a material's row once it is fully picked, so a count of zero
        // means nothing is left to distribute.
        return DaoManager.getInstance().getSessionLazy().getPickDistributeInfoDao().count() == 0L;
    }

    /**
     * Both texts must parse as numbers. Example: with 6 remaining, an entry of 4 or 6 passes,
     * while 7 is replaced by 6 and rejected.
     */
    private boolean isNowQtyValid() {
        BigDecimal cartonSize = new BigDecimal(tvCartonsize.getText().toString());
        BigDecimal nowQty = new BigDecimal(tvNumNow.getText().toString());

        if (cartonSize.compareTo(nowQty) >= 0) {
            return true;
        } else {
            tvNumNow.setText(tvCartonsize.getText());
            return false;
        }

    }

    private void distributeQty(BigDecimal nowQty, boolean isForShow) {
        pickedDetails.clear();
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        // Drops entities left changed by an allocation whose dialog was closed without saving.
        session.clear();
        // unique() expects at most one row per material, and loadMaterial already confirmed that
        // this material's row exists.
        PickDistributeInfo info = session.getPickDistributeInfoDao().queryBuilder().where(PickDistributeInfoDao.Properties.MaterialId
        .eq(materialId)).unique();

        // allocateQty changes these detail entities in place, so they stay changed in the session
        // until they are saved or cleared.
        List<PickDistributeDetail> distributeDetails = info.getMaterialDetailDtos();
        allocateQty(nowQty, distributeDetails);

        if (isForShow) {
            showDistributionDialog();
        }

    }

    //子容器数量分配算法
    private void allocateQty(BigDecimal nowQty, List<PickDistributeDetail> distributeDetails) {
        // Walks the detail lines in list order and adds each line's unpicked amount to a running
        // sum. Each line is taken whole until the sum reaches nowQty, and the last line gives only
        // the part that fits. Example: unpicked amounts 5, 3, 4 with nowQty 7: the first line
        // takes 5 (sum 5 < 7); the second line sees sum 8, over by 1, so it takes 3 − 1 = 2 and
        // the loop stops.
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < distributeDetails.size(); i++) {
            PickDistributeDetail detail = distributeDetails.get(i);
            // Unpicked amount of this line: its total qty minus what earlier allocations already
            // picked.
            BigDecimal detailQty = detail.getQty().subtract(detail.getPickedQty());
            sum = sum.add(detailQty);
            if (nowQty.compareTo(sum) > 0) { //当前数量,大于分组数量
                detail.setNowQty(detailQty);
                // pickedQty is raised on the entity before the user confirms. The session clear at
                // the start of distributeQty discards this change if the dialog closes without
                // saving.
                detail.setPickedQty(detail.getPickedQty().add(detailQty));
                pickedDetails.add(detail);
            } else if (nowQty.compareTo(sum) == 0) { //当前数据等于分组数量
                detail.setNowQty(detailQty);
                detail.setPickedQty(detail.getPickedQty().add(detailQty));
                pickedDetails.add(detail);
                break;
            } else { //当前数量不足分组数量
                // less is how far the running sum overshoots nowQty, so this line takes its
                // unpicked amount minus that overshoot.
                BigDecimal less = sum.subtract(nowQty);
                detail.setNowQty(detailQty.subtract(less));
                detail.setPickedQty(detail.getPickedQty().add(detailQty.subtract(less)));
                pickedDetails.add(detail);
                break;
            }
        }
    }

    private void showDistributionDialog() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        DistributionAdapter distributionAdapter = new DistributionAdapter(pickedDetails);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.sow).positiveText(R.string.submit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // The inputs are cleared before saving, which is possible because saving
                        // reads only pickedDetails and not the text fields.
                        clearInputs();
                        saveDistribution();
                        etScanNumber.requestFocus();
                        // The button switches to the submit2 label once saving has left no rows.
                        tvSubmit.setText(isPickInfoEmpty() ? R.string.submit2 : R.string.submit);

                        // Saving the last material's distribution sends the finish request at
                        // once, without a second press.
                        if (isPickInfoEmpty()) {
                            submitPicking();
                        } else {
                            ToastUtils2.showSuccess(R.string.continue_scanner);
                        }
                    }
                })
                .adapter(distributionAdapter, linearLayoutManager)
                .build();

        // The divider and layout manager are set on the dialog's list after build and before show.
        RecyclerView recyclerView = dialog.getRecyclerView();
        ColorViewDivider viewDivider = new ColorViewDivider();
        viewDivider.setSize(2);
        viewDivider.setColor(0xffdddddd);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(viewDivider);

        dialog.show();


    }

    private void clearInputs() {
        etScanNumber.setText("");
        tvMaterielName.setText("");
        tvSumCount.setText("");
        tvCartonsize.setText("");
        tvNumNow.setText("");
    }

    /**
     * Writes the confirmed allocation. The material row's pickedQty grows by the sum of the lines'
     * nowQty, or the row is deleted when that total reaches its qty. Example: qty 10 with 4 picked
     * and lines of 2 and 4 gives 10, so the row is deleted; with only 2, pickedQty becomes 6.
     */
    private void saveDistribution() {
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        PickDistributeInfoDao infoDao = session.getPickDistributeInfoDao();
        PickDistributeDetailDao detailDao = session.getPickDistributeDetailDao();

        PickDistributeInfo info = infoDao.queryBuilder().where(PickDistributeInfoDao.Properties.MaterialId
                .eq(pickedDetails.get(0).getMaterialId())).unique();
        BigDecimal nowQty = new BigDecimal(0);
        for (PickDistributeDetail detail : pickedDetails) {
            nowQty = nowQty.add(detail.getNowQty());
        }

        BigDecimal totalPickedQty = info.getPickedQty().add(nowQty);
        if (totalPickedQty.compareTo(info.getQty()) == 0) {
            infoDao.delete(info);
        } else {
            info.setPickedQty(totalPickedQty);
            infoDao.save(info);
        }
        // The detail entities already carry the pickedQty that allocateQty raised, and they are
        // all saved in one transaction.
        detailDao.saveInTx(pickedDetails);

        // Clearing the session makes the next query read rows from the database instead of the
        // cached entities.
        session.clear();

        PickDistributeDetailDao detailDaoAfterClear = session.getPickDistributeDetailDao();
        List<PickDistributeDetail> details = detailDaoAfterClear.queryBuilder().where(PickDistributeDetailDao.Properties.MaterialId
                .eq(pickedDetails.get(0).getMaterialId())).list();
        for (PickDistributeDetail detail : details) {
            // Lines whose pickedQty has reached qty are removed, so later allocations walk only
            // lines that still have something left.
            if (detail.getQty().compareTo(detail.getPickedQty()) == 0) {
                detailDaoAfterClear.delete(detail);
            }

        }

    }

    private void showChangeQtyDialog(int cartonsize) {
        new MaterialDialog.Builder(this)
                .title(R.string.chanege_now_title)
                .content(R.string.chanege_now_hint)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .cancelable(true)
                .inputRange(1, cartonsize)
                .positiveText(R.string.complete)
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        tvNumNow.setText(input);
                    }
                })
                .show();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only when Enter is released, and returns true to consume that event; every other
        // key returns false and passes through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            onKeyDownselectAll(etScanNumber);
            if (TextUtils.isEmpty(etScanNumber.getText())) {
                ToastUtils2.showError(R.string.pn_empty_hint);
                return true;
            }
            scanMaterial();
            return true;
        }

        return false;
    }

    private void scanMaterial() {
        showProgressDialog(R.string.in_progress);
        ScanMaterialRequest request = new ScanMaterialRequest();
        // The scan is limited to the cached customer ids and the single current pick order id.
        request.setCustIdList(CustIdCache.getInstance().getCustIds());
        request.setScanValue(etScanNumber.getText().toString());
        request.setOrderFlag("4");
        List<String> orderIds = new ArrayList<>();
        String orderId = SpHelper.getDefault().getString("PICK_ORDER_ID");
        orderIds.add(orderId);
        request.setOrderIds(orderIds);

        BaseRequest<ScanMaterialRequest> baseRequest = new BaseRequest<ScanMaterialRequest>("AppScanMaterial");
        baseRequest.setData(request);
        ServiceHolder.getService()
                .appScanMaterial(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanMaterielResponse>() {
                    @Override
                    protected void onSuccess(ScanMaterielResponse scanMaterielResponse) {
                        dismissProgressDialog();
                        // A null response, a null list or an empty list each end in the no-data
                        // message, and the material on screen stays unchanged.
                        if (scanMaterielResponse == null || scanMaterielResponse.getMaterialDtos() == null || scanMaterielResponse.getMaterialDtos().isEmpty()) {
                            ToastUtils2.showError(R.string.no_data);
                        } else {
                            List<MaterialDto> materialDtos = scanMaterielResponse.getMaterialDtos();
                            List<PickMaterial> pickMaterials = toPickMaterials(materialDtos);
                            // Selecting the scanned text lets the next scan overwrite it.
                            etScanNumber.selectAll();
                            // Only the first returned material is used.
                            loadMaterial(pickMaterials.get(0));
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
     * Copies the scan result fields into PickMaterial objects, one for each returned material, in
     * the same order.
     */
    private List<PickMaterial> toPickMaterials(List<MaterialDto> materialDtos) {
        List<PickMaterial> pickMaterials = new ArrayList<>();
        for (MaterialDto material : materialDtos) {
            PickMaterial pickMaterial = new PickMaterial();
            pickMaterial.setCustId(material.getCustId());
            pickMaterial.setCustMaterialId(material.getCustMaterialId());
            pickMaterial.setCustName(material.getCustName());
            pickMaterial.setMaterialId(material.getMaterialId());
            pickMaterial.setMaterialName(material.getMaterialName());
            pickMaterial.setPn(material.getPn());
            pickMaterial.setPnflag(material.getPnflag());
            pickMaterial.setPnFlagDesc(material.getPnFlagDesc());
            pickMaterial.setProDate(material.getProDate());
            pickMaterial.setTransRatio(material.getTransRatio());

            pickMaterials.add(pickMaterial);
        }

        return pickMaterials;
    }

    private void loadMaterial(PickMaterial material) {
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        QueryBuilder<PickDistributeInfo> builder = session.getPickDistributeInfoDao().queryBuilder()
                .where(PickDistributeInfoDao.Properties.MaterialId.eq(material.getMaterialId()));
        // When the scanned material has no local row, materialId is cleared so that submit asks
        // for a new scan, while the fields keep their previous text.
        if (builder.count() == 0) {
            ToastUtils2.showInfo(R.string.pick_material_error);
            materialId = null;
            return;
        }

        PickDistributeInfo info = builder.unique();
        showMaterialInfo(info, material.getMaterialName());
        materialId = material.getMaterialId();
    }

    /**
     * Shows the total qty as the sum, and the unpicked remainder as both the limit and the
     * proposed current quantity; for example, qty 10 with 4 picked shows 10, 6 and 6.
     */
    private void showMaterialInfo(PickDistributeInfo info, String materialName) {
        BigDecimal sum = info.getQty();
        BigDecimal now = info.getQty().subtract(info.getPickedQty());

        tvMaterielName.setText(materialName);
        tvSumCount.setText(sum.toString());
        tvCartonsize.setText(now.toString());
        tvNumNow.setText(now.toString());
    }


}
