/*
 * Looks up each PN entered with Enter, using the selected scan type and the count order's
 * customer. Scan types load asynchronously from an enum list, so lookups are refused until they
 * arrive. When the default scan type matches several materials, a dialog picks one; otherwise the
 * first match goes to addScan. The modify button switches between view and edit for the last
 * touched line's status quantity. The detail screen can return an edited list that replaces the
 * session's lines in place.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.base.Void;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.MaterielPnAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanCountOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanMaterielPnSubmit;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.WmRkCheckResult;
import com.sylavik.k3.wms.ui.warehouseentry.count.session.SubmitSession;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PxScanPnRequest;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PxScanPnResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 清点扫描物料PN页面：每扫一次PN，按所选状态（正常/破损/拒收）给本箱该物料加一个箱规数量；
 * 清点结果存在SubmitSession里，换箱后继续累计，提交时一起上传。
 */
public class ScanMaterielActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.task_num_tv)
    TextView taskNumTv;
    @BindView(R.id.box_num_tv)
    TextView boxNumTv;
    @BindView(R.id.normal_rb)
    RadioButton normalRb;
    @BindView(R.id.damaged_rb)
    RadioButton damagedRb;
    @BindView(R.id.refuse_rb)
    RadioButton refuseRb;
    @BindView(R.id.scan_type_sp)
    Spinner scanTypeSp;
    @BindView(R.id.scan_num_et)
    AppCompatEditText scanNumEt;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.box_rule_tv)
    TextView boxRuleTv;
    @BindView(R.id.sort_num_tv)
    TextView sortNumTv;
    @BindView(R.id.num_et)
    AppCompatEditText numEt;
    @BindView(R.id.modify_btn)
    Button modifyBtn;
    @BindView(R.id.count_detail_btn)
    Button countDetailBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.materiel_pn_ll)
    LinearLayout materielPnLl;
    @BindView(R.id.change_box_btn)
    Button changeBoxBtn;

    /**
     * 与ScanCountBoxActivity、CountDetailActivity传参用的key一致
     */
    private String boxNumKey = "countBoxNum", submitExtraKey = "scanMaterielPnSubmit";
    /**
     * Both come from the launching intent, and boxNum decides which lines addScan updates.
     */
    private String taskNum, boxNum;
    /**
     * Null when the extra is missing, in which case the PN lookup sends no customer id.
     */
    private ScanCountOrderResponse countOrderResponse;
    /**
     * The same object as SubmitSession's submit, so the session's lines change together with the
     * lines changed here.
     */
    private ScanMaterielPnSubmit submit;
    private EnumResponse enumResponse;
    /**
     * The enum type whose names fill the scan type spinner.
     */
    private String enumType = "scan_pn_type1";
    /**
     * 该扫描类型下匹配到多个物料时弹框选择
     */
    private String defaultScanTypeId = "0";
    /**
     * Found by matching the spinner's name against the loaded enums, and empty when no name
     * matches.
     */
    private String selectedScanTypeId;
    /**
     * The line that modify edits. It is null until the first scan, and again after the detail
     * screen returns.
     */
    private WmRkCheckResult currentItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_scan_materiel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // With no extras, taskNum and boxNum stay null, and so do the labels and a newly created
        // submit's checkId.
        if (extras != null) {
            taskNum = extras.getString("countTaskNum");
            countOrderResponse = (ScanCountOrderResponse) extras.getSerializable("scanCountOrderResponse");
            boxNum = extras.getString(boxNumKey);
        }
        taskNumTv.setText(taskNum);
        boxNumTv.setText(boxNum);
        normalRb.setChecked(true);
        // Decimal input is allowed, but the field stays disabled until modify switches to edit.
        numEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        numEt.setEnabled(false);

        // 同一清点单换箱后沿用session里的结果
        submit = SubmitSession.getInstance().getSubmit();
        // A new submit is created only when the session holds none, for example on the first box.
        // Its checkId is this screen's task number.
        if (submit == null) {
            submit = new ScanMaterielPnSubmit();
            submit.setCheckId(taskNum);
            submit.setCheckItemList(new ArrayList<WmRkCheckResult>());
            SubmitSession.getInstance().setSubmit(submit);
        }
        scanNumEt.requestFocus();
        scanNumEt.setOnKeyListener(this);
        // Until the types arrive, onKey refuses lookups.
        loadScanTypes();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Only enum names go into the spinner, and ids are recovered later by name. If two values
     * share a name, the last one wins.
     */
    private void loadScanTypes() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(enumType);
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse response) {
                // Stored even when null, which keeps onKey refusing lookups.
                enumResponse = response;
                List<String> names = new ArrayList<>();
                if (response != null && response.getEnumDtoList() != null) {
                    for (EnumDto enumDto : response.getEnumDtoList()) {
                        names.add(enumDto.getName());
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(ScanMaterielActivity.this, R.layout.spinner_view, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                scanTypeSp.setAdapter(adapter);
                // The preselected type comes from the stored user record loaded with key 1.
                String materIdentityMode = DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getMaterIdentityMode();
                setDefaultMaterielType(scanTypeSp, materIdentityMode);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
            }
        }));
    }

    @OnClick({R.id.modify_btn, R.id.count_detail_btn, R.id.submit_btn, R.id.change_box_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_btn:
                // The button label is the mode: showing motify means view mode, and anything else
                // means an edit waiting to be saved.
                String modifyText = modifyBtn.getText().toString();
                if (modifyText.equals(getResources().getString(R.string.motify))) {
                    // Editing needs a line from a previous scan.
                    if (currentItem == null) {
                        ToastUtils2.showInfo(getResources().getString(R.string.input_pn));
                        break;
                    }
                    modifyBtn.setText(getResources().getString(R.string.save));
                    numEt.setEnabled(true);
                } else {
                    String modifyNum = numEt.getText().toString();
                    if (TextUtils.isEmpty(modifyNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.px_input_num));
                        break;
                    }
                    BigDecimal modifyQty;
                    try {
                        modifyQty = new BigDecimal(modifyNum);
                    } catch (NumberFormatException e) {
                        ToastUtils2.showInfo(getResources().getString(R.string.px_input_num));
                        break;
                    }
                    // The entered number replaces the quantity of whichever status is checked now,
                    // and the total is recomputed. For example, with damaged checked, entering 5
                    // sets tornQty to 5.
                    setStatusQty(currentItem, modifyQty);
                    ToastUtils2.showInfo(getResources().getString(R.string.modify_success));
                    modifyBtn.setText(getResources().getString(R.string.motify));
                    numEt.setEnabled(false);
                }
                break;
            case R.id.count_detail_btn:
                // The detail screen gets the whole submit and answers under request code 0.
                if (submit.getCheckItemList().isEmpty()) {
                    ToastUtils2.showInfo(getResources().getString(R.string.no_data));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(submitExtraKey, submit);
                    jumpActivityForResult(mContext, CountDetailActivity.class, 0, bundle);
                }
                break;
            case R.id.change_box_btn:
                // 回到扫箱号页面，session保留，下一箱继续累计
                finish();
                break;
            case R.id.submit_btn:
                // Submitting is blocked while an edit is unsaved, which is detected by the button
                // showing save.
                if (modifyBtn.getText().toString().equals(getResources().getString(R.string.save))) {
                    ToastUtils2.showError(getResources().getString(R.string.submit_after_save));
                    break;
                }
                // An empty list across all boxes is not sent.
                if (submit.getCheckItemList().isEmpty()) {
                    ToastUtils2.showInfo(getResources().getString(R.string.no_submit_data));
                    break;
                }
                submitCount();
                break;
        }
    }

    /**
     * Sends every line of every box counted so far. The session is cleared and the screen closed
     * only on success, so after an error the lines remain for another try.
     */
    private void submitCount() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<ScanMaterielPnSubmit> baseRequest = new BaseRequest<>("AppRkCheckSubmit");
        baseRequest.setData(submit);
        ServiceHolder.getService().submitScanMaterielPn(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<Void>() {
            @Override
            protected void onSuccess(Void response) {
                dismissProgressDialog();
                ToastUtils2.showInfo(getResources().getString(R.string.submit_success));
                // Clearing the session means the next count order starts from a new submit.
                SubmitSession.getInstance().setSubmit(null);
                finish();
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key up of Enter acts, and every other event is left unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            onKeyDownselectAll(scanNumEt);
            String pnStr = scanNumEt.getText().toString();
            if (TextUtils.isEmpty(pnStr)) {
                ToastUtils2.showInfo(getResources().getString(R.string.input_pn));
                scanNumEt.setError(getResources().getString(R.string.input_pn));
                return true;
            }
            // A lookup needs the scan types loaded and one of them selected.
            if (enumResponse == null || scanTypeSp.getSelectedItem() == null) {
                ToastUtils2.showInfo(getResources().getString(R.string.choose_scan_type));
                return true;
            }
            queryMaterielByPn(pnStr);
            return true;
        }
        return false;
    }

    private void queryMaterielByPn(String pnStr) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        PxScanPnRequest scanPnRequest = new PxScanPnRequest();
        scanPnRequest.setPn(pnStr);
        scanPnRequest.setCustId(countOrderResponse == null ? null : countOrderResponse.getCustId());
        String scanTypeName = (String) scanTypeSp.getSelectedItem();
        // Reset before matching, so an unmatched name sends an empty type rather than the previous
        // one.
        selectedScanTypeId = "";
        for (EnumDto enumDto : enumResponse.getEnumDtoList()) {
            if (scanTypeName.equals(enumDto.getName())) {
                selectedScanTypeId = enumDto.getId();
            }
        }
        scanPnRequest.setScanType(selectedScanTypeId);
        BaseRequest<PxScanPnRequest> baseRequest = new BaseRequest<>("AppPnGetInfo");
        baseRequest.setData(scanPnRequest);
        ServiceHolder.getService().scanPxPn(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<PxScanPnResponse>() {
            @Override
            protected void onSuccess(PxScanPnResponse response) {
                dismissProgressDialog();
                final List<MaterialDto> materialDtos = response == null ? null : response.getMaterialDtos();
                if (materialDtos == null || materialDtos.isEmpty()) {
                    ToastUtils2.showInfo(getResources().getString(R.string.ask_no_data));
                    return;
                }
                // Only the default type "0" offers a choice among several matches. Any other type,
                // or a single match, takes the first material.
                if (defaultScanTypeId.equals(selectedScanTypeId) && materialDtos.size() > 1) {
                    chooseMateriel(materialDtos);
                } else {
                    addScan(materialDtos.get(0));
                }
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
     * Shows the matches in a dialog list. Tapping a row only marks it, and confirm adds the marked
     * material while cancel adds nothing.
     */
    private void chooseMateriel(final List<MaterialDto> materialDtos) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
        ListView listView = linearLayout.findViewById(R.id.materiel_pn_dialog_lv);
        final MaterielPnAdapter adapter = new MaterielPnAdapter(this, materialDtos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // Invalidating the data set makes the list redraw its rows so the new mark shows.
                adapter.notifyDataSetInvalidated();
            }
        });
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.please_choose))
                .setView(linearLayout)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Adds the material at the adapter's selected position.
                addScan(materialDtos.get(adapter.getSelectedPosition()));
            }
        }).show();
    }

    /**
     * 本箱该物料按所选状态加一个箱规数量，没有则新增一行
     */
    private void addScan(MaterialDto materialDto) {
        // Lines are keyed by the current box and the material id. If several lines matched, the
        // loop would keep the last one.
        List<WmRkCheckResult> items = submit.getCheckItemList();
        WmRkCheckResult item = null;
        for (WmRkCheckResult result : items) {
            if (TextUtils.equals(boxNum, result.getBoxId()) && TextUtils.equals(materialDto.getMaterialId(), result.getMaterialId())) {
                item = result;
            }
        }
        if (item == null) {
            item = new WmRkCheckResult();
            item.setBoxId(boxNum);
            item.setMaterialId(materialDto.getMaterialId());
            item.setMaterialName(materialDto.getMaterialName());
            // All four quantities start at zero, so the additions in setStatusQty never meet null.
            item.setCheckQty(BigDecimal.ZERO);
            item.setTornQty(BigDecimal.ZERO);
            item.setRefuseQty(BigDecimal.ZERO);
            item.setSumQty(BigDecimal.ZERO);
            items.add(item);
        }
        // A missing ratio counts as 1. For example, a ratio of 12 with normal checked and checkQty
        // 24 gives checkQty 36, and with torn and refuse at 0, sumQty is 36.
        BigDecimal ratio = materialDto.getTransRatio() == null ? BigDecimal.ONE : materialDto.getTransRatio();
        setStatusQty(item, getStatusQty(item).add(ratio));
        currentItem = item;

        materielNameTv.setText(materialDto.getMaterialName());
        boxRuleTv.setText(NumberUtils.formatDecimal(ratio));
        // The sort number is the line's 1-based position in the whole list, across boxes.
        sortNumTv.setText(String.valueOf(items.indexOf(item) + 1));
        // Shows the running quantity for the checked status, ready for modify.
        numEt.setText(NumberUtils.formatDecimal(getStatusQty(item)));
    }

    private BigDecimal getStatusQty(WmRkCheckResult item) {
        // Damaged is tested first, then refuse, and anything else reads the normal quantity.
        if (damagedRb.isChecked()) {
            return item.getTornQty();
        } else if (refuseRb.isChecked()) {
            return item.getRefuseQty();
        }
        return item.getCheckQty();
    }

    /**
     * 设置所选状态的数量，并重算合计
     */
    private void setStatusQty(WmRkCheckResult item, BigDecimal qty) {
        if (damagedRb.isChecked()) {
            item.setTornQty(qty);
        } else if (refuseRb.isChecked()) {
            item.setRefuseQty(qty);
        } else {
            item.setCheckQty(qty);
        }
        // The total is rebuilt from all three quantities every time, so any single status edit
        // keeps it consistent. For example, check 10, torn 2 and refuse 1 give 13.
        item.setSumQty(item.getCheckQty().add(item.getTornQty()).add(item.getRefuseQty()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer from the detail screen, under request code 0 and with extras, is
        // applied.
        if (resultCode == RESULT_OK && requestCode == 0 && data != null && data.getExtras() != null) {
            ScanMaterielPnSubmit result = (ScanMaterielPnSubmit) data.getExtras().getSerializable(submitExtraKey);
            // The returned lines are copied before the list is cleared, so they survive even if
            // both refer to the same list. The list is then refilled in place, so the session's
            // submit holds the edited lines.
            List<WmRkCheckResult> kept = new ArrayList<>(result.getCheckItemList());
            List<WmRkCheckResult> list = submit.getCheckItemList();
            list.clear();
            list.addAll(kept);
            // The last touched line may no longer be in the list, so it is dropped and its display
            // is cleared; modify then asks for a new scan.
            currentItem = null;
            materielNameTv.setText("");
            boxRuleTv.setText("");
            sortNumTv.setText("");
            numEt.setText("");
        }
    }
}
