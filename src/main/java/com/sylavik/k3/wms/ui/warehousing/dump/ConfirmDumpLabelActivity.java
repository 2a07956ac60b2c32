/*
 * Scans label codes for one inner-transfer item in a dump session, checks them with the server and
 * records the accepted tags against the session's pick place. Up to five label columns are turned
 * on from the item's tag configuration. Pressing Enter in a column sends its text to a split
 * service, and the number of values that come back selects the mode: one value means a single tag,
 * several values mean one row per value across all columns. Single mode keeps one checked code per
 * column in labelCodes, and multi mode fills the rows in tagDtos. Once every configured column is
 * filled, the tags are added to the shared DumpSession, the item quantities are moved and the
 * inputs are reset. The screen returns the needed and dumped-in counts as its result, either when
 * the two match or when the confirm button is pressed.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.GreenTagConfigDto;
import com.sylavik.k3.wms.dbentity.SubmitPickPlace;
import com.sylavik.k3.wms.model.CheckTagItoInParamDto;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.InnertransItemConfigData;
import com.sylavik.k3.wms.model.SubmitItoOnestep;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto;
import com.sylavik.k3.wms.ui.warehousing.dump.store.DumpSession;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfirmDumpLabelActivity extends BaseToolbarActivity implements View.OnKeyListener {
    /**
     * Five fixed input rows, one for each label column from 1 to 5. initView shows a row and sets
     * its caption only when a tag config names that column number.
     */
    @BindView(R.id.et_label1)
    NoAutoPopInputMethodEditText etLabel1;
    @BindView(R.id.et_label2)
    NoAutoPopInputMethodEditText etLabel2;
    @BindView(R.id.et_label3)
    NoAutoPopInputMethodEditText etLabel3;
    @BindView(R.id.et_label4)
    NoAutoPopInputMethodEditText etLabel4;
    @BindView(R.id.et_label5)
    NoAutoPopInputMethodEditText etLabel5;
    @BindView(R.id.tv_rk1)
    TextView tvRk1;
    @BindView(R.id.tv_rk2)
    TextView tvRk2;
    @BindView(R.id.tv_rk3)
    TextView tvRk3;
    @BindView(R.id.tv_rk4)
    TextView tvRk4;
    @BindView(R.id.tv_rk5)
    TextView tvRk5;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.tv_need_dump_num)
    TextView tvNeedDumpNum;
    @BindView(R.id.tv_dump_in_num)
    TextView tvDumpInNum;
    /**
     * Tag configs for the selected item. They drive which columns are shown, the regex checks for
     * each column and the UNIQUE rules. The regex-check value is changed in place from null to "".
     */
    private List<GreenTagConfigDto> tagConfigs;
    /**
     * Single-mode results: column number mapped to the code the server accepted for it. An entry
     * is added only after checkSingleLabel succeeds, and it is removed when that check fails or
     * the operator cancels a weak-check dialog.
     */
    private HashMap<Integer, String> labelCodes = new HashMap<>();
    /**
     * Returned by onKey as its "consumed" flag. It starts false, and this class only ever sets it
     * to true, so after the first reset or validation stop every Enter key-up on a label field is
     * consumed.
     */
    private boolean labelsReady;
    /**
     * Configured column numbers in config order. They are used to decide completeness in single
     * mode and to choose which field gets focus first. A column number that appears in two configs
     * is added twice.
     */
    private List<Integer> columnNums = new ArrayList<>();
    /**
     * Count of configs whose column is 1 to 5. Multi mode compares it with the number of filled
     * codes in the first row to decide whether the scan is complete.
     */
    private int columnCount = 0;
    /**
     * Result of the most recent split call. dispatchScan and the multi-mode fill methods read its
     * value list.
     */
    private SplitTagResponse splitResponse;
    private InnertransItemConfigData itemConfig;
    /**
     * Column of the most recent successful split. isUniqueColumn checks this column, not the one
     * whose code is being stored.
     */
    private int currentColumn;
    /**
     * 0 means idle or just reset, 1 means the last split gave exactly one value, and 2 means it
     * gave zero or several values. resetInput sets it back to 0.
     */
    private int scanMode = 0;
    /**
     * Multi-mode rows. Row i collects value i of each column's split result, so all columns must
     * split into the same number of values.
     */
    ArrayList<TagDto> tagDtos = new ArrayList<>();
    private int pendingCount = 0;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "item" extra is an index into the session's item-config list, so DumpSession must
        // already hold the transfer info before this screen opens.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemConfig = DumpSession.getInstance().getItoInfo().getItoItemConfigDatas().get(extras.getInt("item"));
            tagConfigs = itemConfig != null ? itemConfig.getTagZcDatas() : null;
            // Without tag configs no row is shown by this code and no field gets focus.
            if (tagConfigs == null) {
                return;
            }
            for (GreenTagConfigDto config : tagConfigs) {
                // Column numbers outside 1 to 5 are skipped and do not count toward columnCount.
                switch (config.getColumnNum()) {
                    case 1:
                        ((LinearLayout) tvRk1.getParent()).setVisibility(View.VISIBLE);
                        tvRk1.setText(config.getTagDesc());
                        columnNums.add(1);
                        columnCount++;
                        break;
                    case 2:
                        ((LinearLayout) tvRk2.getParent()).setVisibility(View.VISIBLE);
                        tvRk2.setText(config.getTagDesc());
                        columnNums.add(2);
                        columnCount++;
                        break;
                    case 3:
                        ((LinearLayout) tvRk3.getParent()).setVisibility(View.VISIBLE);
                        tvRk3.setText(config.getTagDesc());
                        columnNums.add(3);
                        columnCount++;
                        break;
                    case 4:
                        ((LinearLayout) tvRk4.getParent()).setVisibility(View.VISIBLE);
                        tvRk4.setText(config.getTagDesc());
                        columnNums.add(4);
                        columnCount++;
                        break;
                    case 5:
                        ((LinearLayout) tvRk5.getParent()).setVisibility(View.VISIBLE);
                        tvRk5.setText(config.getTagDesc());
                        columnNums.add(5);
                        columnCount++;
                        break;
                }
            }
            // Focus goes to the lowest configured column. For example, with configs for columns 3
            // and 5, et_label3 gets focus.
            if (columnNums.contains(1)) {
                etLabel1.requestFocus();
            } else if (columnNums.contains(2)) {
                etLabel2.requestFocus();
            } else if (columnNums.contains(3)) {
                etLabel3.requestFocus();
            } else if (columnNums.contains(4)) {
                etLabel4.requestFocus();
            } else if (columnNums.contains(5)) {
                etLabel5.requestFocus();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dump_scan_label_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DumpSession session = DumpSession.getInstance();
        // Clears both per-screen lists in the session. The scanned-code list holds the UNIQUE
        // codes this screen has stored, so duplicates are only checked within one visit.
        session.getTagActions().clear();
        session.getScannedCodes().clear();
        // One listener handles all five fields, and onKey tells them apart by view id.
        etLabel1.setOnKeyListener(this);
        etLabel2.setOnKeyListener(this);
        etLabel3.setOnKeyListener(this);
        etLabel4.setOnKeyListener(this);
        etLabel5.setOnKeyListener(this);

        InnertransItem pendingItem = session.getInnertransItem();
        // Shows item quantity minus the session's total quantity. For example, a quantity of 10
        // with a total of 4 displays formatDecimal(6).
        tvNeedDumpNum.setText(NumberUtils.formatDecimal(pendingItem.getQty().subtract(session.getTotalQty())));
    }


    /**
     * Called after each accepted code or filled column, and decides whether the current set is
     * complete enough to submit. In single mode, with columns 1 and 3 configured, the first
     * accepted code (1 mapped to "A") leaves column 3 missing, so nothing happens. The second one
     * fills both columns and calls submitSingleTag.
     */
    public void onLabelScanned() {

        if (scanMode == 1) {
            boolean completed = true;
            for (Integer num : columnNums) {
                if (!labelCodes.containsKey(num) || labelCodes.get(num) == null) {
                    completed = false;
                }
            }
            if (completed) {
                ToastUtils2.showSuccess(R.string.lable_add_success);
                submitSingleTag();
                return;
            }

        }
        // Multi-mode completeness is judged on row 0 only, by counting its non-empty codes. For
        // example, with two columns, filling column 1 gives a count of 1, which is not 2, so the
        // method returns. Filling column 2 gives 2, so the rows go to the server check.
        if (scanMode == 2) {
            if (tagDtos != null && tagDtos.get(0) != null) {
                int count = 0;
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode())) {
                    count++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode02())) {
                    count++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode03())) {
                    count++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode04())) {
                    count++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode05())) {
                    count++;
                }
                if (count != columnCount) {
                    return;
                }
            }
            // This is also reached when scanMode is 2 and row 0 is null.
            checkTagsRemote();
        }
    }

    /**
     * Stamps the customer, item, order and item ids onto every collected row and checks them all
     * in one "AppCheckTagIto" request. Only on success are the rows submitted. On error the rows
     * and scanMode stay as they were, so the operator can rescan a column.
     */
    private void checkTagsRemote() {
        CheckTagItoInParamDto checkParmDto = new CheckTagItoInParamDto();
        for (TagDto dto : tagDtos) {
            dto.setCustId(SpHelper.getDefault().getString("SCUSTID"));
            dto.setItem(itemConfig.getItem());
            dto.setOrderId(itemConfig.getItoId());
            dto.setItemId(itemConfig.getItoItemId());
        }
        checkParmDto.setTagDtos(tagDtos);
        BaseRequest<CheckTagItoInParamDto> paramRequest = new BaseRequest<>("AppCheckTagIto");
        paramRequest.setData(checkParmDto);
        showProgressDialog(getResources().getString(R.string.in_progress));
        ServiceHolder.getService().checkTagIto(paramRequest).enqueue(new ResultCallback(new ApiCallback<Object>() {
            @Override
            protected void onSuccess(Object object) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(R.string.lable_add_success);
                submitTagList();
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(getString(R.string.check_error) + error.getMessage());
                super.showError(error);
            }
        }));
    }

    /**
     * Turns the codes in labelCodes into one tag action carrying the session item's order, stock,
     * material, batch, place and container fields. It then adds that action to the pick place and
     * resets the inputs for the next tag.
     */
    private void submitSingleTag() {
        DumpSession session = DumpSession.getInstance();
        MaterialDto materialDto = session.getScanMaterielResponse().getMaterialDtos().get(0);
        SubmitItoOnestep onestep = session.getSubmitItoOnestep();
        InnertransItem item = session.getInnertransItem();
        TagActionDto actionDto = new TagActionDto();
        actionDto.setToItemId(item.getToItemId());
        actionDto.setCustId(SpHelper.getDefault().getString("SCUSTID"));
        actionDto.setOrderId(item.getOrderId());
        actionDto.setItem(item.getItem());
        actionDto.setStockId(item.getStockId());
        actionDto.setMaterialId(item.getMaterialId());
        actionDto.setBatchCode(item.getBatchCode());
        actionDto.setPlaceId(item.getPlaceId());
        actionDto.setContainerId(item.getContainerId());
        // The action is flagged unique if any configured column has the UNIQUE property, not only
        // the column scanned last.
        for (GreenTagConfigDto config : tagConfigs) {
            if ("UNIQUE".equals(config.getTagProperty())) {
                actionDto.setUnique(true);
            }
        }
        // Whether the codes are remembered for the duplicate check depends on the UNIQUE flag of
        // currentColumn. When it is set, every stored column code is added to the session's
        // scanned codes, and dispatchScan compares later input against them.
        boolean column1Unique = isUniqueColumn();
        for (Integer num : labelCodes.keySet()) {
            switch (num) {
                case 1:
                    actionDto.setTagCode(labelCodes.get(num));
                    if (column1Unique) {
                        session.getScannedCodes().add(labelCodes.get(num));
                    }
                    break;
                case 2:
                    actionDto.setTagCode02(labelCodes.get(num));
                    if (column1Unique) {
                        session.getScannedCodes().add(labelCodes.get(num));
                    }
                    break;
                case 3:
                    actionDto.setTagCode03(labelCodes.get(num));
                    if (column1Unique) {
                        session.getScannedCodes().add(labelCodes.get(num));
                    }
                    break;
                case 4:
                    actionDto.setTagCode04(labelCodes.get(num));
                    if (column1Unique) {
                        session.getScannedCodes().add(labelCodes.get(num));
                    }
                    break;
                case 5:
                    actionDto.setTagCode05(labelCodes.get(num));
                    if (column1Unique) {
                        session.getScannedCodes().add(labelCodes.get(num));
                    }
                    break;
            }

        }

        List<TagActionDto> actionDtos = new ArrayList<>();
        actionDtos.add(actionDto);
        addTagsToPickPlace(actionDtos, materialDto);
        ToastUtils2.showSuccess(R.string.label_store);
        resetInput();
    }

    /**
     * Adds the actions to the session's pick place for the current toItemId and moves the
     * quantities. If more than one place matches, the last one wins, because the loop does not
     * break. A new place starts with qty set to the material's transRatio, and an existing place
     * grows by one transRatio per call, whatever the number of tags added.
     */
    private void addTagsToPickPlace(List<TagActionDto> actionDtos, MaterialDto materialDto) {
        DumpSession session = DumpSession.getInstance();
        SubmitItoOnestep onestep = session.getSubmitItoOnestep();
        InnertransItem item = session.getInnertransItem();
        List<SubmitPickPlace> places = onestep.getPickPlaceDtos();
        SubmitPickPlace place = null;
        for (SubmitPickPlace place1 : places) {
            if (place1.getToItemId().equals(item.getToItemId())) {
                place = place1;
            }
        }
        if (place == null) {
            place = new SubmitPickPlace();
            place.setItem(item.getItem());
            place.setQty(materialDto.getTransRatio());
            place.setToItemId(item.getToItemId());
            place.getTags().addAll(actionDtos);
            places.add(place);
        } else {
            place.getTags().addAll(actionDtos);
            place.setQty(place.getQty().add(materialDto.getTransRatio()));
        }
        // The item quantities move by the tags added in this call; the in-number receives the
        // place's cumulative tag count.
        updateItemQty(new BigDecimal(actionDtos.size()));
        updateDumpInNum(new BigDecimal(place.getTags().size()));
    }

    /**
     * Moves the given amount from the session's "-" transfer line to its "+" line for the same
     * toItemId. For example, adding 3 tags changes "-" from 10 to 7 and "+" from 0 to 3. Both
     * lines must exist in the session's item list, because the code dereferences them without a
     * null check.
     */
    private void updateItemQty(BigDecimal decimal) {
        DumpSession session = DumpSession.getInstance();
        InnertransItem item = session.getInnertransItem();

        InnertransItem minusItem = null;
        InnertransItem plusItem = null;
        // If several lines share the flag and toItemId, the last one found is used.
        for (InnertransItem innertransItem : session.getItoInfo().getWmInnertransItems()) {
            if (TextUtils.equals(innertransItem.getIoFlag(), "-") && innertransItem.getToItemId() == item.getToItemId()) {
                minusItem = innertransItem;
            }
            if (TextUtils.equals(innertransItem.getIoFlag(), "+") && innertransItem.getToItemId() == item.getToItemId()) {
                plusItem = innertransItem;
            }
        }
        minusItem.setQty(minusItem.getQty().subtract(decimal));
        plusItem.setQty(plusItem.getQty().add(decimal));
    }

    /**
     * True when a config for currentColumn has the UNIQUE property. It is read both before a
     * single-mode code is checked and when the codes are stored.
     */
    private boolean isUniqueColumn() {
        boolean column1Unique = false;
        for (GreenTagConfigDto config : tagConfigs) {
            if (config.getColumnNum() == currentColumn && "UNIQUE".equals(config.getTagProperty())) {
                column1Unique = true;
            }
        }
        return column1Unique;
    }

    /**
     * Multi-mode submit, reached only after the server accepts every row. It builds one tag action
     * per row, copying all five code slots, including empty ones, and sends them all to the pick
     * place in a single call. The quantities therefore move by the number of rows.
     */
    private void submitTagList() {
        DumpSession session = DumpSession.getInstance();
        MaterialDto materialDto = session.getScanMaterielResponse().getMaterialDtos().get(0);
        SubmitItoOnestep onestep = session.getSubmitItoOnestep();
        InnertransItem item = session.getInnertransItem();
        List<TagActionDto> actionDtos = new ArrayList<>();
        for (TagDto dto : tagDtos) {
            TagActionDto actionDto = new TagActionDto();
            actionDto.setToItemId(item.getToItemId());
            actionDto.setCustId(SpHelper.getDefault().getString("SCUSTID"));
            actionDto.setOrderId(item.getOrderId());
            actionDto.setItem(item.getItem());
            actionDto.setStockId(item.getStockId());
            actionDto.setMaterialId(item.getMaterialId());
            actionDto.setBatchCode(item.getBatchCode());
            actionDto.setPlaceId(item.getPlaceId());
            actionDto.setContainerId(item.getContainerId());
            actionDto.setTagCode(dto.getTagCode());
            actionDto.setTagCode02(dto.getTagCode02());
            actionDto.setTagCode03(dto.getTagCode03());
            actionDto.setTagCode04(dto.getTagCode04());
            actionDto.setTagCode05(dto.getTagCode05());
            actionDtos.add(actionDto);
        }
        addTagsToPickPlace(actionDtos, materialDto);
        ToastUtils2.showSuccess(R.string.label_store);
        resetInput();
    }

    /**
     * Clears every partial scan state, both single and multi, returns to mode 0 and sets
     * labelsReady to true. This makes onKey consume later Enter events.
     */
    private void resetInput() {
        labelCodes.clear();
        labelsReady = true;
        tagDtos.clear();
        scanMode = 0;
        pendingCount = 0;
        etLabel1.setText(null);
        etLabel2.setText(null);
        etLabel3.setText(null);
        etLabel4.setText(null);
        etLabel5.setText(null);
        // Same focus order as in initView, except that et_label5 is the fallback when none of
        // columns 1 to 4 is configured.
        if (columnNums.contains(1)) {
            etLabel1.requestFocus();
        } else if (columnNums.contains(2)) {
            etLabel2.requestFocus();
        } else if (columnNums.contains(3)) {
            etLabel3.requestFocus();
        } else if (columnNums.contains(4)) {
            etLabel4.requestFocus();
        } else {
            etLabel5.requestFocus();
        }
    }

    /**
     * The in-number is the place's total tag count minus the session's total quantity. For
     * example, 10 tags minus 4 shows "4" subtracted from "10", which is "6". The comparison is on
     * the displayed text, so the screen closes on its own only when both strings are identical.
     */
    private void updateDumpInNum(BigDecimal decimal) {
        DumpSession session = DumpSession.getInstance();
        tvDumpInNum.setText(String.valueOf(decimal.subtract(session.getTotalQty())));
        if (TextUtils.equals(tvDumpInNum.getText().toString(), tvNeedDumpNum.getText().toString())) {
            // Returns the same extras as the confirm button: "needNum" and "inNum", with "" when a
            // text is empty.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("needNum", TextUtils.isEmpty(tvNeedDumpNum.getText().toString()) ? "" : tvNeedDumpNum.getText().toString());
            bundle.putString("inNum", TextUtils.isEmpty(tvDumpInNum.getText().toString()) ? "" : tvDumpInNum.getText().toString());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-up triggers a scan. Every other key, and Enter key-down, returns
        // false so the field handles it normally.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        switch (v.getId()) {
            case R.id.et_label1:
                //查询标签切分
                queryTagByRule(1, etLabel1);
                break;
            case R.id.et_label2:
                queryTagByRule(2, etLabel2);
                break;
            case R.id.et_label3:
                queryTagByRule(3, etLabel3);
                break;
            case R.id.et_label4:
                queryTagByRule(4, etLabel4);
                break;
            case R.id.et_label5:
                queryTagByRule(5, etLabel5);
                break;
        }

        // Returned before the split request finishes, so this reflects the state left by earlier
        // scans, not the one just started.
        return labelsReady;
    }

    /**
     * 扫描标签查询标签切分
     */
    private void queryTagByRule(int column, NoAutoPopInputMethodEditText editText) {
        // Sends the raw field text as an "SN" scan, together with the session item's material id
        // and the customer id. The server splits it into one or more tag values, and the column
        // and field are passed on so dispatchScan knows where they belong.
        showProgressDialog(R.string.in_progress);
        SplitTagRequest splitTagRequest = new SplitTagRequest();
        splitTagRequest.setMaterialId(DumpSession.getInstance().getInnertransItem().getMaterialId());
        splitTagRequest.setCustId(SpHelper.getDefault().getString("SCUSTID"));
        splitTagRequest.setScanType("SN");
        splitTagRequest.setTagValue(editText.getText().toString());
        BaseRequest<SplitTagRequest> request = new BaseRequest<>("AppRkGetTagByRule");
        request.setData(splitTagRequest);

        ServiceHolder.getService().getTagByRule(request).enqueue(new ResultCallback(new ApiCallback<SplitTagResponse>() {
            @Override
            protected void onSuccess(SplitTagResponse splitTagResponse) {
                dismissProgressDialog();
                splitResponse = splitTagResponse;
                dispatchScan(column, editText);
            }

            // On failure no split result is stored and scanMode is not changed.
            @Override
            protected void showError(ApiError e) {
                super.showError(e);
                dismissProgressDialog();
                ToastUtils2.showError(e.getMessage());
            }
        }));
    }

    /**
     * Chooses the mode from the number of split values. Exactly one value goes through the
     * single-code check, which is refused first if the raw input is already among the session's
     * unique codes for a UNIQUE column. Zero or several values go to the row-based methods.
     */
    private void dispatchScan(int column, NoAutoPopInputMethodEditText editText) {
        currentColumn = column;
        if (splitResponse.getTagValues().size() == 1) {
            scanMode = 1;
        } else {
            scanMode = 2;
        }
        if (scanMode == 1) {
            if (isUniqueColumn() && DumpSession.getInstance().getScannedCodes().contains(editText.getText().toString())) {
                ToastUtils2.showError(R.string.unique_num_exist);
                return;
            }
            validateLabel(column, editText);
        }
        // Several values fill rows from the split list. Zero values fall through to the raw-input
        // path.
        if (scanMode == 2) {
            if (splitResponse.getTagValues().size() > 1) {
                validateMultiLabels(column, editText);
            } else {
                validateTagsOneByOne(column, editText);
            }
            labelsReady = true;
            return;
        }
    }


    /**
     * Single-mode check for one column. Empty input is refused. Otherwise each config for this
     * column applies its regex mode before the server check. If no config has this column, nothing
     * further happens, and a column listed in two configs is checked once per config.
     */
    private void validateLabel(int column, NoAutoPopInputMethodEditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils2.showError(R.string.input_label_hint);
            labelsReady = true;
            return;
        }
        for (GreenTagConfigDto config : tagConfigs) {
            if (config.getColumnNum() == column) {
                // A switch on a null String throws NullPointerException, so a missing mode is
                // replaced with "" and goes to the default case.
                if (config.getRegexCheck() == null) {
                    config.setRegexCheck("");
                }
                switch (config.getRegexCheck()) {
                    // A strong check needs a full match, because matches() tests the whole text. A
                    // mismatch stops here, selects the text for rescanning and never reaches the
                    // server.
                    case "STRONGCHECK":
                        Pattern pattern = Pattern.compile(config.getRegexExpression());
                        Matcher matcher = pattern.matcher(editText.getText().toString());
                        boolean match = matcher.matches();
                        if (!match) {
                            ToastUtils2.showInfo("标签 " + editText.getText().toString() + " 格式不正确，请检查！");
                            editText.selectAll();
                            editText.requestFocus();
                            labelsReady = true;
                            return;
                        }
                        checkSingleLabel(column, editText);
                        break;
                    // A weak-check mismatch asks the operator. Confirming sends the code to the
                    // server anyway, while cancelling clears this column's stored code.
                    case "WEAKCHECK":
                        Pattern pattern0 = Pattern.compile(config.getRegexExpression());
                        Matcher matcher0 = pattern0.matcher(editText.getText().toString());

                        boolean match0 = matcher0.matches();
                        if (!match0) {
                            ToastUtils2.showInfo("标签 " + editText.getText().toString() + " 格式不正确，仍然添加？");
                            new MaterialDialog.Builder(this)
                                    .title(R.string.hint)
                                    .content(R.string.label_error_hint)
                                    .positiveText(R.string.abs_ok)
                                    .negativeText(R.string.cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            checkSingleLabel(column, editText);
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    editText.requestFocus();
                                    editText.selectAll();
                                    if (labelCodes.containsKey(column)) {
                                        labelCodes.remove(column);
                                    }
                                    labelsReady = true;
                                }
                            }).build().show();

                        } else {
                            checkSingleLabel(column, editText);
                        }
                        break;
                    // Any other mode, including "", goes straight to the server check.
                    default:
                        checkSingleLabel(column, editText);
                        break;
                }
            }
        }
    }

    /**
     * Sends one code to "AppCheckTagIto" as a single row. The row is tied to the item config's
     * ids, the session's pending item and sheet number, and the column number, and the code goes
     * in the slot for that column. Only a server success stores the code in labelCodes and runs
     * the completeness check.
     */
    private void checkSingleLabel(int column, NoAutoPopInputMethodEditText editText) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        final DumpSession session = DumpSession.getInstance();
        List<TagDto> dtos = new ArrayList<>();
        TagDto dto = new TagDto();
        dto.setItem(itemConfig.getItem());
        dto.setOrderId(itemConfig.getItoId());
        dto.setItemId(itemConfig.getItoItemId());
        dto.setRelationItemId(session.getPendingItem().getId());
        dto.setColumnNum(column);
        dto.setContainerId(session.getSheetNo());
        // Columns outside 1 to 5 send the row with no code set.
        switch (column) {
            case 1:
                dto.setTagCode(editText.getText().toString());
                break;
            case 2:
                dto.setTagCode02(editText.getText().toString());
                break;
            case 3:
                dto.setTagCode03(editText.getText().toString());
                break;
            case 4:
                dto.setTagCode04(editText.getText().toString());
                break;
            case 5:
                dto.setTagCode05(editText.getText().toString());
                break;
            default:
                break;
        }
        dtos.add(dto);
        BaseRequest<CheckTagItoInParamDto> request = new BaseRequest<>("AppCheckTagIto");
        CheckTagItoInParamDto dto1 = new CheckTagItoInParamDto();
        dto1.setTagDtos(dtos);
        request.setData(dto1);
        ServiceHolder.getService().checkTagIto(request).enqueue(new ResultCallback(new ApiCallback<Object>() {
            @Override
            protected void onSuccess(Object object) {
                ToastUtils2.showSuccess(getString(R.string.label) + editText.getText().toString() + getString(R.string.check_pass));
                // The code is stored before onLabelScanned runs, because that method reads
                // labelCodes to decide completeness.
                labelCodes.put(column, editText.getText().toString());
                onLabelScanned();
                dismissProgressDialog();
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(getString(R.string.label) + editText.getText().toString() + getString(R.string.check_not_pass) + error.getMessage());
                // A rejected code removes any earlier accepted code for this column, so the column
                // must be rescanned before the set can complete.
                labelCodes.remove(column);
                editText.selectAll();
                editText.requestFocus();
                super.showError(error);
            }
        }));
    }

    /**
     * Multi-mode check for one column whose split returned several values. The first column fixes
     * the row count, and each later column must split into that same count. For example, 3 rows
     * and then a 4-value split is refused. Mode "1" needs every value to match. Any mode other
     * than "1" or "2", including "", fills nothing and does not run the completeness check.
     */
    private void validateMultiLabels(int column, NoAutoPopInputMethodEditText editText) {
        if (tagDtos.size() != 0 && splitResponse.getTagValues().size() != tagDtos.size()) {
            ToastUtils2.showError(R.string.rk_label_num_err);
            labelsReady = true;
            return;
        }
        for (GreenTagConfigDto config : tagConfigs) {
            if (config.getColumnNum() == column) {
                if (config.getRegexCheck() == null) {
                    config.setRegexCheck("");
                }
                switch (config.getRegexCheck()) {
                    case "1":
                        for (String item : splitResponse.getTagValues()) {
                            Pattern pattern = Pattern.compile(config.getRegexExpression());

                            Matcher matcher = pattern.matcher(item);
                            boolean match = matcher.matches();
                            if (!match) {
                                // The message shows the raw scanned text, not the value that
                                // failed.
                                ToastUtils2.showInfo("标签 " + editText.getText().toString() + " 格式不正确，请检查！");
                                editText.selectAll();
                                editText.requestFocus();
                                labelsReady = true;
                                return;
                            }
                        }
                        fillTagCodesFromList(column, editText);
                        break;
                    // "2" asks the operator once when any value fails. Values are filled without a
                    // prompt only when all of them match.
                    case "2":
                        boolean allMatch = true;
                        for (String item : splitResponse.getTagValues()) {
                            Pattern pattern = Pattern.compile(config.getRegexExpression());

                            Matcher matcher = pattern.matcher(item);
                            boolean match = matcher.matches();
                            if (!match) {
                                allMatch = false;
                                ToastUtils2.showInfo("标签 " + editText.getText().toString() + " 格式不正确，仍然添加？");
                                new MaterialDialog.Builder(this)
                                        .title(R.string.hint)
                                        .content(R.string.label_error_hint)
                                        .positiveText(R.string.abs_ok)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                fillTagCodesFromList(column, editText);
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Cancelling clears this column in every row and in
                                        // labelCodes, so the column can be scanned again.
                                        editText.requestFocus();
                                        editText.selectAll();
                                        labelCodes.remove(column);
                                        for (TagDto dto : tagDtos) {
                                            switch (column) {
                                                case 1:
                                                    dto.setTagCode(null);
                                                    break;
                                                case 2:
                                                    dto.setTagCode02(null);
                                                    break;
                                                case 3:
                                                    dto.setTagCode03(null);
                                                    break;
                                                case 4:
                                                    dto.setTagCode04(null);
                                                    break;
                                                case 5:
                                                    dto.setTagCode05(null);
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }
                                }).build().show();
                                // Stops after the first mismatch, so at most one dialog is shown
                                // for each scan.
                                break;
                            }

                        }
                        if (allMatch) {
                            fillTagCodesFromList(column, editText);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes value i of the split into row i's slot for this column, adding empty rows when this
     * is the first column scanned. For example, a 3-value split into an empty list creates 3 rows.
     * It then runs the completeness check on row 0.
     */
    private void fillTagCodesFromList(int column, NoAutoPopInputMethodEditText editText) {
        for (int i = 0; i < splitResponse.getTagValues().size(); i++) {
            if (tagDtos.size() < (i + 1)) {
                tagDtos.add(new TagDto());
            }
            switch (column) {
                case 1:
                    tagDtos.get(i).setTagCode(splitResponse.getTagValues().get(i));
                    break;
                case 2:
                    tagDtos.get(i).setTagCode02(splitResponse.getTagValues().get(i));
                    break;
                case 3:
                    tagDtos.get(i).setTagCode03(splitResponse.getTagValues().get(i));
                    break;
                case 4:
                    tagDtos.get(i).setTagCode04(splitResponse.getTagValues().get(i));
                    break;
                case 5:
                    tagDtos.get(i).setTagCode05(splitResponse.getTagValues().get(i));
                    break;
                default:
                    break;
            }
        }
        onLabelScanned();
    }

    /**
     * Reached when the split returned no values. Any UNIQUE column in the configuration raises an
     * error and stops the scan, because the input is copied into every row.
     */
    private void validateTagsOneByOne(int column, NoAutoPopInputMethodEditText editText) {
        for (GreenTagConfigDto uniqCfg : tagConfigs) {
            if ("UNIQUE".equals(uniqCfg.getTagProperty())) {
                ToastUtils2.showError(R.string.rk_label_err_type2);
                return;
            }
        }
        // With no split values, the raw input is checked against this column's regex mode and, if
        // accepted, copied into every existing row. A mode other than "1" or "2" does nothing.
        for (GreenTagConfigDto config : tagConfigs) {
            if (config.getColumnNum() == column) {
                if (config.getRegexCheck() == null) {
                    config.setRegexCheck("");
                }
                switch (config.getRegexCheck()) {
                    case "1":
                        Pattern pattern = Pattern.compile(config.getRegexExpression());
                        Matcher matcher = pattern.matcher(editText.getText().toString());
                        boolean match = matcher.matches();
                        if (!match) {
                            ToastUtils2.showInfo("标签 " + editText.getText().toString() + " 格式不正确，请检查！");
                            editText.selectAll();
                            editText.requestFocus();
                            return;
                        }

                        // The fill does not call onLabelScanned, so this path never starts a
                        // submit by itself. With no rows yet, nothing is written.
                        fillTagCodesFromInput(column, editText);
                        break;
                    case "2":
                        Pattern pattern0 = Pattern.compile(config.getRegexExpression());

                        Matcher matcher0 = pattern0.matcher(editText.getText().toString());
                        boolean match0 = matcher0.matches();
                        if (!match0) {
                            ToastUtils2.showInfo("标签 " + editText.getText().toString() + " 格式不正确，仍然添加？");
                            new MaterialDialog.Builder(this)
                                    .title(R.string.hint)
                                    .content(R.string.label_error_hint)
                                    .positiveText(R.string.abs_ok)
                                    .negativeText(R.string.cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            fillTagCodesFromInput(column, editText);
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    editText.requestFocus();
                                    editText.selectAll();
                                    labelCodes.remove(column);
                                    for (TagDto dto : tagDtos) {
                                        switch (column) {
                                            case 1:
                                                dto.setTagCode(null);
                                                break;
                                            case 2:
                                                dto.setTagCode02(null);
                                                break;
                                            case 3:
                                                dto.setTagCode03(null);
                                                break;
                                            case 4:
                                                dto.setTagCode04(null);
                                                break;
                                            case 5:
                                                dto.setTagCode05(null);
                                                break;
                                            default:
                                                break;
                                        }

                                    }
                                }
                            }).build().show();
                            // Runs right after the dialog is shown, not after the operator answers
                            // it.
                            editText.requestFocus();
                        } else {
                            fillTagCodesFromInput(column, editText);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Copies the raw field text into this column's slot of every existing row. It adds no rows.
     */
    private void fillTagCodesFromInput(int column, NoAutoPopInputMethodEditText editText) {
        for (TagDto dto : tagDtos) {
            switch (column) {
                case 1:
                    dto.setTagCode(editText.getText().toString());
                    break;
                case 2:
                    dto.setTagCode02(editText.getText().toString());
                    break;
                case 3:
                    dto.setTagCode03(editText.getText().toString());
                    break;
                case 4:
                    dto.setTagCode04(editText.getText().toString());
                    break;
                case 5:
                    dto.setTagCode05(editText.getText().toString());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Closes the screen with whatever counts are displayed, so a partial dump can also be
     * confirmed. Codes scanned but not yet submitted are not saved.
     */
    @OnClick(R.id.sure_btn)
    public void onClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("needNum", TextUtils.isEmpty(tvNeedDumpNum.getText().toString()) ? "" : tvNeedDumpNum.getText().toString());
        bundle.putString("inNum", TextUtils.isEmpty(tvDumpInNum.getText().toString()) ? "" : tvDumpInNum.getText().toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Clears the same two session lists that initData clears, so an abandoned visit leaves no
        // scanned codes or tag actions behind.
        super.onBackPressed();
        DumpSession session = DumpSession.getInstance();
        session.getTagActions().clear();
        session.getScannedCodes().clear();
    }
}
