/*
 * Runs rounds of label checking for one material in an order check: each scanned code is tested
 * for duplicates, remaining count and format, looked up in stock unless its tag config is NOSTORE,
 * and collected into groups shown in a list. The shared OrderCheckState session supplies the order
 * data and keeps codes committed by earlier submits, so they cannot be scanned twice. A submit
 * sends all groups at once. The returned quantities either keep the screen open, close it, or
 * start the box finish chain: pallet check, tag-pool update, waybill and package entry, and a
 * final auto-finish. Server calls are asynchronous and share the activity's fields.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetStoreTagInParamDto;
import com.sylavik.k3.wms.model.GetStoreTagOutParamDto;
import com.sylavik.k3.wms.model.ScannedTagItem;
import com.sylavik.k3.wms.model.WmDoCheckScanTagInParamDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.CheckLabelAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AfterAllFinishRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FFullPlateCheckRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FFullPlateCheckResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FUplateLabelRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FUplateLabelResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.IfNeedTransOrderRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.IfNeedTransOrderResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.session.OrderCheckState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.util.ListJoinKt;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫描标签
 */
public class CheckLabelActivity extends BaseToolbarActivity implements View.OnKeyListener {

    //二维码 条形码 rfid
    @BindView(R.id.rb_barcode)
    RadioButton rbBarcode;
    @BindView(R.id.rb_qrcode)
    RadioButton rbQrCode;
    //整箱/包
    @BindView(R.id.rb_specPackage)
    RadioButton rbSpecPackage;
    //RFID按钮
    @BindView(R.id.bt_rfid)
    ImageButton btRfid;
    //tag1扫描描述
    @BindView(R.id.tv_rk1)
    TextView tvRk1;
    //tag1
    @BindView(R.id.et_label1)
    NoAutoPopInputMethodEditText etLabel1;
    //已扫描
    @BindView(R.id.rlv_scanned)
    RecyclerView rlvScanned;
    //本次已扫描
    @BindView(R.id.tv_this_time_scan)
    TextView tvThisTimeScan;
    //已校验
    @BindView(R.id.already_check_tv)
    TextView alreadyCheckTv;
    //应校验
    @BindView(R.id.should_check_tv)
    TextView shouldCheckTv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.ll_package_type)
    LinearLayout ll_packageType;
    @BindView(R.id.package_type)
    Spinner packageType;

    //已扫描的标签组
    private List<List<ScannedTagItem>> scanGroups = new ArrayList<>();

    //标签配置
    private List<TagConfigDto> tagConfigs;
    //当前的配置索引
    private int tagIndex = 0;

    /**
     * The check session's scan result for the material being checked. Its first ScanMatInfo entry
     * supplies the customer and material ids for every lookup, split, package and submit request,
     * so that list is assumed to be non-empty.
     */
    private ScanPnResponse scanPnResponse;
    /**
     * The request that produced the scan result. Its merge tag, scan value, box id, pick order id
     * and review task id are copied into each submit, and its box id into the pallet-full check.
     */
    private ScanPnRequest scanPnRequest;

    /**
     * Built on the scanGroups list itself, so a change to that list appears only after
     * notifyDataSetChanged. A long click on a row's child view asks to delete that group.
     */
    private CheckLabelAdapter scanAdapter;
    //扫描结果存储
    private List<ScannedTagItem> pendingTags = new ArrayList<>();
    //标签明细Id
    private String batchPropertyId;
    private List<ScannedTagItem> scannedTags = new ArrayList<>();

    /**
     * Batch id from the last successful stock lookup of a UNIQUE or SKUUNIQUE tag whose config is
     * not NOSTORE. Any other successful lookup sets it back to null. This single value is attached
     * to every item of the next submit.
     */
    private String batchCode;

    // 提交前校验信息
    private EditText packageMaterialEdit;
    /**
     * Waybill field of the dialog built by showTransOrderDialog. verifyTransOrder reads it, so
     * that dialog must have been built first.
     */
    private EditText transOrderEdit;
    /**
     * Only one waybill dialog is kept: showTransOrderDialog dismisses the previous one before
     * building a new one.
     */
    private AlertDialog transOrderDialog;
    /**
     * Last answer of queryNeedTransOrder. In verifyTransOrder, its mail number and waybill get-way
     * code decide whether a typed waybill is accepted, confirmed or refused.
     */
    private IfNeedTransOrderResponse transOrderResponse;

    /**
     * Packages of the customer and material, in the same order as the spinner entries, so a
     * spinner position indexes this list directly.
     */
    private List<CustMaterPackageDto> packages = new ArrayList<>();

    // 性能检测
    long checkStartTime = 0;
    /**
     * Set in addScannedTag against checkStartTime from checkAndAddTag, only to log how long a
     * check took. For stock-checked tags the span includes the server round trip.
     */
    long checkEndTime = 0;

    //本次扫描的唯一标签
    private List<String> uniqueTagCodes = new ArrayList<>();
    /**
     * Package used to expand a case scan in addTagGroup. It stays null when the server returns no
     * packages, and then the case option adds the scan unexpanded.
     */
    private CustMaterPackageDto selectedPackage;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the series-check entry that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_check_series,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reads the batch property id and the session data, then shows the already-checked total and
     * what remains. The remainder is total quantity minus checked quantity, e.g. 20 minus 8 shows
     * 12. It then wires the list, the package spinner and the case option. When the session has no
     * tag configs it returns before the RFID button, adapter and packages are set up.
     */
    @Override
    protected void initView(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            batchPropertyId = extras.getString("wmBatchPropertyId");
        }
        etLabel1.requestFocus();
        //展示已校验/待校验
        final OrderCheckState checkSession = OrderCheckState.getInstance();
        scanPnResponse = checkSession.getScanPnResponse();
        scanPnRequest = checkSession.getScanPnRequest();

        tagConfigs = scanPnResponse.getScanPnDto().getTagConfigDtos();
        BigDecimal sumCheckQty = scanPnResponse.getScanPnDto().getSumCheckQty();
        BigDecimal shouldCheck = scanPnResponse.getScanPnDto().getSumQty().subtract(sumCheckQty);

        alreadyCheckTv.setText(NumberUtils.formatDecimal(sumCheckQty));
        shouldCheckTv.setText(NumberUtils.formatDecimal(shouldCheck));
        tvThisTimeScan.setText("0");
        // 仅当配置为1个时展示RFID按钮
        if (tagConfigs == null) {
            return;
        }
        btRfid.setVisibility(tagConfigs.size() == 1 ? View.VISIBLE : View.GONE);

        scanAdapter = new CheckLabelAdapter(R.layout.item_tag_scanned, scanGroups);
        scanAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                // The long-clicked position indexes scanGroups directly. Returning false leaves
                // the long-click unconsumed.
                confirmDeleteTagGroup(position);
                return false;
            }
        });

        // Barcode mode is the default, so Enter checks the typed code locally instead of sending
        // it to be split.
        rbBarcode.setChecked(true);
        rlvScanned.setAdapter(scanAdapter);

        // Packages are requested once here. The package row only becomes visible while the case
        // option is checked.
        loadPackages();
        rbSpecPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    ll_packageType.setVisibility(View.VISIBLE);
                }else{
                    ll_packageType.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the description of the config to scan next and routes the input's keys to onKey. It
     * relies on initView having filled tagConfigs.
     */
    @Override
    public void initData(Bundle bundle) {
        //展示第一个Tag描述
        tvRk1.setText(tagConfigs.get(tagIndex).getTagDesc());
        etLabel1.setOnKeyListener(this);
    }


    /**
     * Fetches package levels for the customer and material of the first material entry and fills
     * the spinner with their names. When entries come back, the first package is selected in both
     * the spinner and selectedPackage, so case scans expand before the user touches the spinner.
     * An empty or missing list leaves the spinner empty and selectedPackage null. A failure only
     * shows the server message.
     */
    private void loadPackages() {
        showProgressDialog(R.string.in_progress);

        PackageLevelRequest packageLevelRequest = new PackageLevelRequest();
        packageLevelRequest.setCustId(scanPnResponse.getScanPnDto().getScanMatInfoDtos().get(0).getCustId());
        packageLevelRequest.setMaterialId(scanPnResponse.getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId());
        BaseRequest<PackageLevelRequest> packageLevelBaseRequest = new BaseRequest<>("GetPackagesByCustMaterialId");
        packageLevelBaseRequest.setData(packageLevelRequest);

        ServiceHolder.getService().getPackagesByCustMaterialId(packageLevelBaseRequest)
                .enqueue(new ResultCallback(new ApiCallback<PackageLevelResponse>() {
                    @Override
                    protected void onSuccess(PackageLevelResponse data) {
                        dismissProgressDialog();
                        if (data.getList() == null || data.getList().size() == 0) {
                           return;
                        } else {
                            packages.addAll(data.getList());

                            List<String> packagesList = new ArrayList<>();
                            for (CustMaterPackageDto custMaterPackageDto : packages) {
                                packagesList.add(custMaterPackageDto.getPackageName());
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, packagesList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            packageType.setAdapter(adapter);
                            packageType.setSelection(0);
                            selectedPackage = packages.get(0);
                            packageType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    selectedPackage = packages.get(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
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
     * Asks before removing one row; the prompt quotes the group's first code. On confirm, each
     * code of the group is removed from uniqueTagCodes so it can be scanned again this round. The
     * group is then dropped and the this-time count shows the new number of groups, e.g. 6 rows
     * becomes 5.
     */
    private void confirmDeleteTagGroup(int index) {
        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.delete_label_confirm)
                .setMessage(getString(R.string.delete_label_confirm, scanGroups.get(index).get(0).getTagCode()))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        for (ScannedTagItem item : scanGroups.get(index)) {
                            uniqueTagCodes.remove(item.getTagCode());
                        }

                        scanGroups.remove(index);
                        scanAdapter.notifyDataSetChanged();
                        tvThisTimeScan.setText(String.valueOf(scanGroups.size()));
                        ToastUtils2.showSuccess(R.string.delete_suc);
                    }
                }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_label1;
    }

    /**
     * Handles Enter on key up, from the label input and from the waybill field of the
     * transport-order dialog. Returning false leaves the event to default handling, except for
     * empty label input, which is consumed after the warning.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.et_label1:
                    final String barCode = etLabel1.getText().toString();
                    if (TextUtils.isEmpty(barCode)) {
                        ToastUtils2.showWarning(R.string.please_scan);
                        return true;
                    }
                    // Barcode and case modes check the typed text as one code. The remaining mode
                    // (QR) first sends it to the server to be split into tag values.
                    if (rbBarcode.isChecked() || rbSpecPackage.isChecked()) {
                        checkAndAddTag(barCode);
                    } else {
                        queryTagByRule(barCode);
                    }

                    // Focus and selection are restored in a posted task, which runs after this key
                    // event has been handled, so the next scan replaces the whole text.
                    etLabel1.postDelayed(()->enableLabelInput(), 10);

                    break;
                case R.id.trans_order_et:
                    // Enter in the waybill field submits the same way as the dialog's button,
                    // using the package code typed so far. Unlike the button, it does not require
                    // that code when the package row is shown.
                    verifyTransOrder(transOrderDialog, packageMaterialEdit.getText().toString());
                    break;
                default:
                    break;
            }
        }
        return false;
    }


    /**
     * Makes the label input focusable again, selects its text and focuses it so the next scan
     * overwrites the old code.
     */
    private void enableLabelInput() {
        etLabel1.setFocusable(true);
        etLabel1.setFocusableInTouchMode(true);
        etLabel1.selectAll();
        etLabel1.requestFocus();
    }

    /**
     * 查询分割结构
     *
     * @param tag 标签
     */
    private void queryTagByRule(final String tag) {
        // Sends the raw scan to be split by the customer's tag rule, with scan type SN. A single
        // returned value goes through checkAndAddTag like a typed barcode. Several go through
        // checkTagList as one batch, e.g. a code holding three serials gives three single-code
        // groups. An empty or missing result shows the split error. The semicolon-joined list
        // handled in onActivityResult also comes through here.
        showProgressDialog(R.string.in_progress);
        final long start = System.currentTimeMillis();
        SplitTagRequest splitTag = new SplitTagRequest();
        splitTag.setMaterialId(scanPnResponse.getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId());
        splitTag.setCustId(scanPnResponse.getScanPnDto().getScanMatInfoDtos().get(0).getCustId());
        splitTag.setTagValue(tag);
        splitTag.setScanType("SN");
        BaseRequest<SplitTagRequest> splitTagRequest = new BaseRequest<>("AppRkGetTagByRule");
        splitTagRequest.setData(splitTag);
        ServiceHolder.getService().getTagByRule(splitTagRequest)
                .enqueue(new ResultCallback(new ApiCallback<SplitTagResponse>() {
                    @Override
                    protected void onSuccess(SplitTagResponse data) {
                        dismissProgressDialog();
                        Log.d("分割标签耗时：", (System.currentTimeMillis() - start) + "毫秒");
                        if (data != null && data.getTagValues() != null && !data.getTagValues().isEmpty()) {
                            if (data.getTagValues().size() == 1) {
                                checkAndAddTag(data.getTagValues().get(0));
                            } else {
                                checkTagList(data.getTagValues());
                            }

                        } else {
                            ToastUtils2.showError(R.string.split_tag_error);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        focusLabelInput();
                    }
                }));
    }

    /**
     * 校验并添加标签
     *
     * @param barCode 标签
     */
    private void checkAndAddTag(String barCode) {

        // Checks one code against the current tag config. It then either records the code directly
        // (NOSTORE) or first asks the server whether it is in stock. Duplicates are refused only
        // for UNIQUE and SKUUNIQUE configs.
        if (isDuplicateTag(barCode)) {
            ToastUtils2.showError(R.string.unique_num_exist);
            focusLabelInput();
            return;
        }

        //校验本次扫描数量
        if (new BigDecimal(scanGroups.size()).add(BigDecimal.ONE).compareTo(new BigDecimal(shouldCheckTv.getText().toString())) > 0) {
            // Reached when one more group would exceed the count still to check. With 4 groups and
            // 5 remaining, 4 + 1 = 5 passes; with 5 groups, 6 > 5 lands here. For multi-config
            // units the test runs on every scan and counts groups, not codes.
            ToastUtils2.showError(R.string.num_over);
            focusLabelInput();
            return;
        }

        // Start of the span that addScannedTag logs.
        checkStartTime = System.currentTimeMillis();
        final TagConfigDto tagConfig = tagConfigs.get(tagIndex);
        final String tagStoreManage = tagConfig.getStoreManage();

        // A missing check mode is stored back into the shared config as an empty string, because a
        // switch on a null String throws. The empty string then falls to the default branch.
        if (tagConfig.getRegexCheck() == null) {
            tagConfig.setRegexCheck("");
        }
        switch (tagConfig.getRegexCheck()) {
            // STRONGCHECK: a code that does not fully match the config's expression is refused
            // with a toast. A config with no expression accepts any code.
            case "STRONGCHECK":
                if (!TextUtils.isEmpty(tagConfig.getRegexExpression())
                        && !Pattern.compile(tagConfig.getRegexExpression()).matcher(barCode).matches()) {
                    ToastUtils2.showError("标签 " + barCode + " 格式不正确，请检查！");
                    etLabel1.selectAll();
                    etLabel1.requestFocus();
                    return;
                }
                if (TextUtils.equals(tagStoreManage, "NOSTORE")) {
                    addScannedTag(barCode);
                } else {
                    queryStoreTag(barCode);
                }
                focusLabelInput();
                break;
            // WEAKCHECK: a mismatching code is allowed after the user confirms the warning dialog.
            // Confirming always goes to the stock lookup, whatever the store-management setting. A
            // matching code follows the NOSTORE rule.
            case "WEAKCHECK":
                if (!TextUtils.isEmpty(tagConfig.getRegexExpression())) {
                    if (!Pattern.compile(tagConfig.getRegexExpression()).matcher(barCode).matches()) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.hint)
                                .content(R.string.label_error_hint)
                                .positiveText(R.string.abs_ok)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction action) {
                                        queryStoreTag(barCode);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction action) {
                                        etLabel1.requestFocus();
                                        etLabel1.selectAll();

                                    }
                                })
                                .build().show();
                    } else {
                        if (TextUtils.equals(tagStoreManage, "NOSTORE")) {
                            addScannedTag(barCode);
                        } else {
                            queryStoreTag(barCode);
                        }

                    }
                } else {
                    if (TextUtils.equals(tagStoreManage, "NOSTORE")) {
                        addScannedTag(barCode);
                    } else {
                        queryStoreTag(barCode);
                    }

                }
                break;
            // No check mode, or an unknown one: the code is taken as it is.
            default:
                if (TextUtils.equals(tagStoreManage, "NOSTORE")) {
                    addScannedTag(barCode);
                } else {
                    queryStoreTag(barCode);
                }

                break;
        }
        // Runs right after the branch, even while a stock lookup or warning dialog is still
        // pending, so the input is selected while the answer is awaited.
        focusLabelInput();
    }

    /**
     * 校验标签-多个标签
     *
     * @param barCodes 标签
     */
    private void checkTagList(List<String> barCodes) {

        // Checks a batch of codes from one split. The count test uses the whole batch: 3 groups
        // plus 4 codes against 6 remaining gives 7 > 6 and refuses all four. Unlike
        // checkAndAddTag, there is no test against the session's codes and no stock lookup here.
        // Codes already listed are dropped one by one in addTagGroup.
        if (new BigDecimal(scanGroups.size()).add(new BigDecimal(barCodes.size())).compareTo(new BigDecimal(shouldCheckTv.getText().toString())) > 0) {
            ToastUtils2.showError(R.string.num_over);
            return;
        }

        final TagConfigDto tagConfig = tagConfigs.get(tagIndex);
        if (tagConfig.getRegexCheck() == null) {
            tagConfig.setRegexCheck("");
        }
        switch (tagConfig.getRegexCheck()) {
            // Every code must match. The first mismatch refuses the whole batch before anything is
            // added.
            case "STRONGCHECK":

                for (String barCode : barCodes) {
                    if (!TextUtils.isEmpty(tagConfig.getRegexExpression())
                            && !Pattern.compile(tagConfig.getRegexExpression()).matcher(barCode).matches()) {
                        ToastUtils2.showError("标签 " + barCode + " 格式不正确，请检查！");
                        etLabel1.selectAll();
                        etLabel1.requestFocus();
                        return;
                    }
                }
                addTagList(barCodes);
                break;
            // Only the first code of the batch is tested. Confirming the warning adds all of them.
            case "WEAKCHECK":
                if (!TextUtils.isEmpty(tagConfig.getRegexExpression())) {
                    if (!Pattern.compile(tagConfig.getRegexExpression()).matcher(barCodes.get(0)).matches()) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.hint)
                                .content(R.string.label_error_hint)
                                .positiveText(R.string.abs_ok)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction action) {
                                        addTagList(barCodes);
                                        dialog.dismiss();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction action) {
                                        etLabel1.requestFocus();
                                        etLabel1.selectAll();
                                        dialog.dismiss();

                                    }
                                })
                                .build().show();
                    } else {
                        addTagList(barCodes);

                    }
                } else {
                    addTagList(barCodes);

                }
                break;
            default:
                addTagList(barCodes);
                break;
        }
    }

    /**
     * 添加标签至列表-多个标签
     *
     * @param barcodes 标签
     */
    private void addTagList(List<String> barcodes) {
        // Adds each code of a split batch as its own one-code group, using the current config's
        // name and description, then refreshes the count and list once. The codes are recorded
        // before grouping. A code that addTagGroup refuses as already listed stops only its own
        // group.
        recordUniqueTags(barcodes);
        for (String barcode : barcodes) {
            TagConfigDto tagConfig = tagConfigs.get(tagIndex);
            ScannedTagItem scannedTag = new ScannedTagItem(tagConfig.getTagName(), tagConfig.getTagDesc(), barcode);

            List<ScannedTagItem> scannedTagItemList = new ArrayList<>();
            scannedTagItemList.add(scannedTag);
            addTagGroup(scannedTagItemList);
        }
        Logger.logLong(String.valueOf(scanGroups.size()));
        tvThisTimeScan.setText(String.valueOf(scanGroups.size()));
        scanAdapter.notifyDataSetChanged();
    }

    /**
     * 是否重复标签
     *
     * @param barCode 标签
     * @return true表示重复
     */
    private boolean isDuplicateTag(String barCode) {
        // Reports a duplicate only for UNIQUE and SKUUNIQUE configs. Such a code is a duplicate if
        // an earlier submit of this check already committed it (the session list) or this round
        // already holds it (uniqueTagCodes). Other configs always get false, which leaves repeated
        // codes to addTagGroup's test against listed groups.
        List<String> successTags = OrderCheckState.getInstance().getScannedTags();
        TagConfigDto tagConfig = tagConfigs.get(tagIndex);
        if (TextUtils.equals(tagConfig.getTagProperty(), "UNIQUE") || TextUtils.equals(tagConfig.getTagProperty(), "SKUUNIQUE"))
            if (successTags.contains(barCode))
                return true;

        if (TextUtils.equals(tagConfig.getTagProperty(), "UNIQUE") || TextUtils.equals(tagConfig.getTagProperty(), "SKUUNIQUE"))
            if (uniqueTagCodes.contains(barCode))
                return true;

        return false;
    }
    /**
     * 保存标签信息
     *
     * @param barCode 标签
     */
    private void addScannedTag(String barCode) {
        // Fills the current config's slot of the unit being scanned. When the pending count equals
        // the number of configs, the unit is complete and becomes a new group. For example, with
        // configs for box, serial and lot, the third scan completes the group. Otherwise tagIndex
        // moves on and the next description is shown. With one config, every scan completes a
        // group.
        recordUniqueTag(barCode);
        TagConfigDto tagConfig = tagConfigs.get(tagIndex);
        ScannedTagItem scannedTag = new ScannedTagItem(tagConfig.getTagName(), tagConfig.getTagDesc(), barCode);
        pendingTags.add(scannedTag);
        checkEndTime = System.currentTimeMillis();
        Log.d("正则校验耗时：", String.valueOf((checkEndTime - checkStartTime)) + "毫秒");

        if (pendingTags.size() == tagConfigs.size()) {
            //标签扫完后，将标签组添加到列表，重置扫描状态
            List<ScannedTagItem> scannedTags = new ArrayList<>();
            scannedTags.addAll(pendingTags);

            addTagGroup(scannedTags);
            tvThisTimeScan.setText(String.valueOf(scanGroups.size()));
            scanAdapter.notifyDataSetChanged();
            pendingTags.clear();

            selectLabelInput();
        } else {
            // tagIndex is only advanced here. resetScanState is the only place it returns to 0.
            tagIndex++;
            tvRk1.setText(tagConfigs.get(tagIndex).getTagDesc());

            selectLabelInput();
        }
    }


    /**
     * Appends one unit to scanGroups, or several for a case scan. In case mode, with a selected
     * package and a single-code unit, the code expands into one group per item of the package's
     * ratio, numbered from 1 with a three-digit suffix. A ratio of 12 on code C gives C_001 to
     * C_009, then C_010 to C_012. From the hundredth item on, the suffix is the plain number, e.g.
     * C_100. A ratio of 1 adds the scan unchanged.
     */
    private void addTagGroup(List<ScannedTagItem> scannedTagItemList) {
        // Duplicate detection compares each code with the codes already in scanGroups, so an exact
        // match rejects the whole group.
        // A rejected group adds nothing, but callers still clear pendingTags and refresh the
        // count.
        List<String> scannedCodes = new ArrayList<>();
        for (List<ScannedTagItem> group : scanGroups) {
            for (ScannedTagItem item : group) {
                scannedCodes.add(item.getTagCode());
            }
        }
        for (ScannedTagItem scannedTagItem : scannedTagItemList) {
            if (scannedCodes.contains(scannedTagItem.getTagCode())) {
                ToastUtils2.showWarning("扫描到重复条码！");
                return;
            }
        }
        if (rbSpecPackage.isChecked() && selectedPackage != null
                && scannedTagItemList.size() == 1) {
            // The ratio is read back from its formatted text with parseInt, so that text must be a
            // whole number or a NumberFormatException ends the call.
            int transRatio = Integer.parseInt(NumberUtils.formatDecimal(selectedPackage.getTransRatio()));
            if (transRatio == 1) {
                scanGroups.add(scannedTagItemList);
                return;
            }
            String originValue = scannedTagItemList.get(0).getTagCode();
            // A case scanned before is found by its first numbered code.
            if (scannedCodes.contains(originValue + "_001")) {
                ToastUtils2.showWarning("扫描到重复条码！");
                return;
            }
            // The count test uses the expanded size: 2 groups plus a ratio of 12 against 10
            // remaining gives 14 > 10, and nothing is added.
            if (new BigDecimal(scanGroups.size() + transRatio).compareTo(new BigDecimal(shouldCheckTv.getText().toString())) > 0) {
                // Nothing was added, so the code may be scanned again.
                uniqueTagCodes.remove(originValue);
                ToastUtils2.showError(R.string.num_over);
                return;
            }
            for (int i = 0; i < transRatio; i++) {
                List<ScannedTagItem> scannedTags = new ArrayList<>();
                for (ScannedTagItem scannedTagItem : scannedTagItemList) {
                    // Each expanded group gets new item objects, so renaming the first code does
                    // not change the other copies.
                    ScannedTagItem scannedTag = new ScannedTagItem(scannedTagItem.getTagName(), scannedTagItem.getTagDesc(), scannedTagItem.getTagCode());
                    scannedTags.add(scannedTag);
                }
                 if(i < 9){
                     scannedTags.get(0).setTagCode(originValue+"_00"+(i+1));
                 }else if(i >= 9 && i < 99){
                     scannedTags.get(0).setTagCode(originValue+"_0"+(i+1));
                 }else{
                     scannedTags.get(0).setTagCode(originValue+"_"+(i+1));
                 }

                scanGroups.add(scannedTags);
            }
        } else {
            scanGroups.add(scannedTagItemList);
        }
    }

    /**
     * 记录已扫描标签
     */
    private void recordUniqueTag(String barCode) {
        // Records a code for this round's duplicate test when the current config is UNIQUE or
        // SKUUNIQUE. It runs before addScannedTag moves tagIndex, so the config the code was
        // scanned for decides.
        if (TextUtils.equals(tagConfigs.get(tagIndex).getTagProperty(), "UNIQUE") || TextUtils.equals(tagConfigs.get(tagIndex).getTagProperty(), "SKUUNIQUE"))
            uniqueTagCodes.add(barCode);
    }

    /**
     * 记录已扫描标签
     */
    private void recordUniqueTags(List<String> barCodes) {
        // Records a split batch only when the current config is UNIQUE. SKUUNIQUE batches are not
        // added to the round's list.
        if ("UNIQUE".equals(tagConfigs.get(tagIndex).getTagProperty()))
            uniqueTagCodes.addAll(barCodes);
    }

    /**
     * 查询标签是否在库里
     *
     * @param barCode 标签
     */
    private void queryStoreTag(final String barCode) {

        // Asks the server whether the code is an in-stock tag of this customer and material. A
        // missing customer id stops before any request. A null answer reports that the tag does
        // not exist and adds nothing. A found tag goes through addScannedTag and may set
        // batchCode. A request error clears the input.
        GetStoreTagInParamDto requestModel = new GetStoreTagInParamDto();
        requestModel.setMaterialId(scanPnResponse.getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId());
        requestModel.setCustId(scanPnResponse.getScanPnDto().getScanMatInfoDtos().get(0).getCustId());
        if (TextUtils.isEmpty(requestModel.getCustId())) {
            ToastUtils2.showError(R.string.getCustIdError);
            return;
        }

        final long start = System.currentTimeMillis();

        showProgressDialog(R.string.in_progress);
        requestModel.setTagCode(barCode);
        BaseRequest<GetStoreTagInParamDto> getStoreTag = new BaseRequest<>("AppGetStoreTag");
        getStoreTag.setData(requestModel);
        ServiceHolder.getService().getStoreTag(getStoreTag)
                .enqueue(new ResultCallback(new ApiCallback<GetStoreTagOutParamDto>() {
                    @Override
                    protected void onSuccess(GetStoreTagOutParamDto data) {
                        Log.d("去服务端校验在库标签耗时：", String.valueOf((System.currentTimeMillis() - start)) + "毫秒");
                        dismissProgressDialog();
                        if (data == null) {
                            ToastUtils2.showError("不存在此标签。");
                            etLabel1.requestFocus();
                        } else {
                            // The config is read before addScannedTag, which may advance
                            // tagIndex, so it belongs to this tag.
                            TagConfigDto tagConfig = tagConfigs.get(tagIndex);
                            addScannedTag(barCode);
                            batchCode = null;
                            if ("SKUUNIQUE".equals(tagConfig.getTagProperty()) || "UNIQUE".equals(tagConfig.getTagProperty())) {
                                if (!"NOSTORE".equals(tagConfig.getStoreManage())) {
                                    batchCode = data.getWmBatchPropertyId();
                                }
                            }
                            focusLabelInput();
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        etLabel1.setText("");
                        etLabel1.requestFocus();
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        focusLabelInput();
                    }
                }));
    }

    /**
     * 提交扫描结果
     */
    private void submitScanResult() {
        // Sends all groups of this round as one check submit. Each group becomes one item carrying
        // the material id, up to five codes by position (tagCode, then tagCode02 to tagCode05;
        // further codes are not sent) and the shared batchCode. Customer order ids come from
        // preferences under CustOrderIdList, or empty if unset.
        showProgressDialog(getResources().getString(R.string.in_progress), false);
        final long start = System.currentTimeMillis();
        String materialId = scanPnResponse.getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId();
        // 构造提交数据
        WmDoCheckScanTagInParamDto wmDoCheckScanTag = new WmDoCheckScanTagInParamDto();
        wmDoCheckScanTag.setMergetag(scanPnRequest.getMergetag());
        wmDoCheckScanTag.setScanVal(scanPnRequest.getScanVal());
        wmDoCheckScanTag.setBoxId(scanPnRequest.getBoxId());
        wmDoCheckScanTag.setPickOrderId(scanPnRequest.getPickOrderId());
        wmDoCheckScanTag.setReviewTaskId(scanPnRequest.getReviewTaskId());
        wmDoCheckScanTag.setWmBatchPropertyId(batchPropertyId);

        List<TagActionDto> tags = new ArrayList<>();

        for (List<ScannedTagItem> scannedTagItemList : scanGroups) {
            TagActionDto tagAction = new TagActionDto();
            tagAction.setMaterialId(materialId);
            for (int i = 0; i < scannedTagItemList.size(); i++) {
                switch (i) {
                    case 0:
                        tagAction.setTagCode(scannedTagItemList.get(i).getTagCode());
                        break;
                    case 1:
                        tagAction.setTagCode02(scannedTagItemList.get(i).getTagCode());
                        break;
                    case 2:
                        tagAction.setTagCode03(scannedTagItemList.get(i).getTagCode());
                        break;
                    case 3:
                        tagAction.setTagCode04(scannedTagItemList.get(i).getTagCode());
                        break;
                    case 4:
                        tagAction.setTagCode05(scannedTagItemList.get(i).getTagCode());
                        break;
                    default:
                        break;
                }
            }
            tagAction.setBatchCode(batchCode);
            tags.add(tagAction);
        }

        wmDoCheckScanTag.setCustOrderId(SpHelper.getDefault().getString("CustOrderIdList", ""));
        wmDoCheckScanTag.setTags(tags);

        BaseRequest<WmDoCheckScanTagInParamDto> base = new BaseRequest<>("AppCkWmDoCheckScanTag");
        base.setData(wmDoCheckScanTag);

        //发送提交结果的请求
        ServiceHolder.getService().wmDoCheckScanTag(base)
                .enqueue(new ResultCallback(new ApiCallback<ScanPnResponse>() {
                    @Override
                    protected void onSuccess(ScanPnResponse data) {
                        dismissProgressDialog();
                        Log.d("提交标签耗时：", String.valueOf((System.currentTimeMillis() - start)) + "毫秒");

                        // Counts are updated first. updateScanSummary may close the screen or
                        // start the finish chain, and the clean-up below still runs on this
                        // screen's state.
                        updateScanSummary(data);
                        ToastUtils2.showSuccess(R.string.success);
                        pendingTags.clear();
                        scanGroups.clear();
                        tvThisTimeScan.setText("0");
                        scanAdapter.notifyDataSetChanged();
                        // This round's unique codes move to the session list, so isDuplicateTag
                        // treats them as committed in later rounds. Clearing uniqueTagCodes starts
                        // the next round empty.
                        OrderCheckState.getInstance().getScannedTags().addAll(uniqueTagCodes);
                        uniqueTagCodes.clear();
                        resetScanState();
                        focusLabelInput();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());

                        // On failure the groups stay listed so the named rows can be found and
                        // deleted. Codes of any half-scanned unit are taken out of the session
                        // list, and the error text is parsed to mark the rows it names.
                        for (ScannedTagItem item : pendingTags) {
                            OrderCheckState.getInstance().getScannedTags().remove(item.getTagCode());
                        }
                        resetScanState();
                        focusLabelInput();
                        showErrorTags(error.getMessage());
                    }
                }));
    }

    /**
     * Extracts the tag codes named in a server error and marks their rows. First it reads text
     * between 【 and 】 as a JSON string array: 【["A1","B2"]】 marks every row that contains A1 or
     * B2. If that yields nothing, each {...} segment is taken as the joined codes of one whole
     * group, so {A1B2} marks the row whose codes are A1 then B2. Any parse failure is shown as a
     * toast, not thrown.
     */
    private void showErrorTags(String message) {
        try {
            // The greedy .+ runs from the first 【 to the last 】 on a line, so several brackets on
            // one line are read as one span.
            String pattern = "【.+】";
            Matcher matcher = Pattern.compile(pattern).matcher(message);
            List<String> tagList = new ArrayList<>();
            while (matcher.find()) {
                String result = matcher.group();
                String listString = result.substring(1, result.length() - 1);
                tagList.addAll(new Gson().fromJson(listString, new TypeToken<List<String>>() {
                }.getType()));
            }
            if (tagList.isEmpty()) {
                String pattern1 = "\\{[^\\}]+\\}";
                Matcher matcher1 = Pattern.compile(pattern1).matcher(message);
                while (matcher1.find()) {
                    String result = matcher1.group();
                    Gson gson = new Gson();//{ABC123}
                    tagList.add(result.substring(1, result.length() - 1));
                    // Called after each segment with the list built so far, so a later call
                    // compares against the concatenation of every segment found up to then.
                    highlightTags(tagList, 1);
                }
            } else {
                highlightTags(tagList, 2);
            }

        } catch (Exception e) {
            ToastUtils2.showError(getString(R.string.reg_prase_error) + e.getMessage());
        }

    }

    /**
     * 标红出错的标签组
     *
     * @param mode 1按整组标签匹配，2按单个标签匹配
     */
    @SuppressLint("ResourceAsColor")
    private void highlightTags(List<String> tagList, int mode) {
        // Paints matching rows red. In mode 1, all names are concatenated and compared with each
        // group's concatenated codes: names A1 and B2 give A1B2, which matches the group [A1, B2].
        try {
            String tagStr = "";
            for (String tag : tagList) {
                tagStr += tag;
            }
            if (mode == 1) {
                for (int i = 0; i < scanGroups.size(); i++) {
                    List<ScannedTagItem> sList = scanGroups.get(i);
                    String stag = "";
                    for (ScannedTagItem tag : sList) {
                        stag += tag.getTagCode();
                    }
                    if (TextUtils.equals(tagStr, stag)) {
                        // The row is found by its adapter position; a row not laid out is skipped.
                        RecyclerView.ViewHolder holder = rlvScanned.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            holder.itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                        }
                    }
                }
            }
            // A row is marked when any single code is one of the listed codes.
            if (mode == 2) {
                for (int i = 0; i < scanGroups.size(); i++) {
                    List<ScannedTagItem> sList = scanGroups.get(i);
                    for (ScannedTagItem tag : sList) {
                        if (tagList.contains(tag.getTagCode())) {
                            RecyclerView.ViewHolder holder = rlvScanned.findViewHolderForAdapterPosition(i);
                            if (holder != null) {
                                holder.itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            ToastUtils2.showError(getString(R.string.reg_prase_error) + e.getMessage());
        }

    }

    /**
     * Selects and focuses the label input so the next scan replaces its text.
     */
    private void selectLabelInput() {
        etLabel1.selectAll();
        etLabel1.requestFocus();
    }

    /**
     * Same steps as selectLabelInput, used after checks and server answers.
     */
    private void focusLabelInput() {
        etLabel1.selectAll();
        etLabel1.requestFocus();
    }

    /**
     * 重置扫描状态
     */
    private void resetScanState() {
        // Drops any half-scanned unit, returns to the first tag config and clears the input. It is
        // called after every submit, successful or not.
        pendingTags.clear();
        tagIndex = 0;
        etLabel1.setText(null);
        tvRk1.setText(tagConfigs.get(tagIndex).getTagDesc());
    }


    /**
     * The confirm button submits the current round. The RFID button opens the read screen through
     * openReadActivity.
     */
    @OnClick({R.id.sure_btn, R.id.bt_rfid})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                submitScanResult();
                break;
            case R.id.bt_rfid:
                ViewUtilsKt.openReadActivity(this, null);
                break;
            default:
                break;
        }
    }

    /**
     * 更新已校验、应校验数量
     */
    private void updateScanSummary(ScanPnResponse data) {
        // Shows the new checked total as the server's checked quantity plus this submit's scan
        // quantity, e.g. 8 plus 4 shows 12. The remaining count is the first material's lack
        // quantity. A lack of zero means the material is done. If the server also reports the
        // whole merge tag finished, the pallet check starts; otherwise the screen closes. A
        // non-zero lack keeps the screen open.
        BigDecimal scanQty = data.getScanPnDto().getScanQty();
        BigDecimal sumCheckQty = data.getScanPnDto().getSumCheckQty();

        alreadyCheckTv.setText(NumberUtils.formatDecimal(sumCheckQty.add(scanQty)));

        BigDecimal lackQty = data.getScanPnDto().getScanMatInfoDtos().get(0).getLackqty();
        shouldCheckTv.setText(NumberUtils.formatDecimal(lackQty));

        // compareTo is used so that scales such as 0 and 0.00 both count as zero.
        boolean isSame = BigDecimal.ZERO.compareTo(lackQty) == 0;
        //该料号配货单数量已校验完毕
        if (isSame) {
            // 判断mergetag是否全部配货
            boolean allFinished = data.getScanPnDto().getAllFinished();
            if (allFinished) {
                //校验整板是否已满
                checkPalletFull();
                return;
            }


            // The committed codes are cleared so none carry over once this material is done.
            OrderCheckState.getInstance().getScannedTags().clear();

            String checkNum = shouldCheckTv.getText().toString();
            checkNum = TextUtils.isEmpty(checkNum) ? "0" : checkNum;
            OrderCheckState.getInstance().setScanCode(checkNum);//待校验数量
            String alreadyCheckNum = alreadyCheckTv.getText().toString();
            alreadyCheckNum = TextUtils.isEmpty(alreadyCheckNum) ? "0" : alreadyCheckNum;
            OrderCheckState.getInstance().setTagCode(alreadyCheckNum);//已校验标签

            // The result is set without an Intent, unlike exitWithResult; the counts are passed
            // through the session instead.
            setResult(RESULT_OK);
            finish();
            ToastUtils2.showInfo(getResources().getString(R.string.current_materiel_check_finish));
        }
    }

    /**
     * 整板是否已满
     */
    private void checkPalletFull() {
        // Asks whether the box is a full pallet. A full pallet under weak control (2) needs the
        // user to confirm the returned message; under any other control it goes straight on. A
        // pallet that is not full is refused under strong control (1) with the message only, needs
        // confirmation under weak control, and otherwise goes on. Cancelling a dialog stops the
        // chain with the screen still open.
        showProgressDialog(R.string.in_progress);
        FFullPlateCheckRequest fullPlateCheckRequest = new FFullPlateCheckRequest();
        fullPlateCheckRequest.setBoxId(scanPnRequest.getBoxId());

        BaseRequest<FFullPlateCheckRequest> baseRequest = new BaseRequest<>("AppCkWmDoCheckPalletCheckBox");
        baseRequest.setData(fullPlateCheckRequest);

        ServiceHolder.getService().wmDoCheckPalletCheckBox(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<FFullPlateCheckResponse>() {
                    @Override
                    protected void onSuccess(FFullPlateCheckResponse data) {
                        dismissProgressDialog();
                        final boolean result = data.isResult(); //是否满托
                        final String palletCheck = data.getPalletCheck(); //1强管控 2弱管控
                        final String errorMessage = data.getErrorMessage(); //提示语

                        if (result) {
                            //满托 && 弱管控
                            if (TextUtils.equals(palletCheck, "2")) {
                                new android.app.AlertDialog.Builder(mContext)
                                        .setTitle(getResources().getString(R.string.prompt))
                                        .setMessage(errorMessage)
                                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        })
                                        .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                onPalletChecked(data);
                                            }
                                        })
                                        .create().show();
                            } else {
                                onPalletChecked(data);
                            }

                        } else {
                            if (TextUtils.equals(palletCheck, "1")) {
                                ToastUtils2.showError(errorMessage);
                            } else if (TextUtils.equals(palletCheck, "2")) {
                                new android.app.AlertDialog.Builder(mContext)
                                        .setTitle(getResources().getString(R.string.prompt))
                                        .setMessage(errorMessage)
                                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        })
                                        .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                onPalletChecked(data);
                                            }
                                        })
                                        .create().show();
                            } else {
                                onPalletChecked(data);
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
     * 满托后的操作
     */
    private void onPalletChecked(FFullPlateCheckResponse data) {
        // Continues the chain. A flag string of exactly true first updates the tag pool; both
        // paths then ask whether a waybill is needed, with type 2.
        if (TextUtils.equals(data.getUpdateTagFlag(), "true")) {
            uploadTagPool();
        } else {
            queryNeedTransOrder(2);
        }
    }

    /**
     * 上传标签
     */
    private void uploadTagPool() {
        // Updates the tag pool for the review task. Only a success moves on to the waybill step;
        // an error stops the chain.
        showProgressDialog(R.string.in_progress);
        FUplateLabelRequest fuplateLabelRequest = new FUplateLabelRequest();
        fuplateLabelRequest.setReviewTaskId(String.valueOf(scanPnRequest.getReviewTaskId()));

        BaseRequest<FUplateLabelRequest> baseRequest = new BaseRequest<>("AppCkWmDoCheckUpdateTagPool");
        baseRequest.setData(fuplateLabelRequest);

        ServiceHolder.getService().wmDoCheckUpdateTagPool(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<FUplateLabelResponse>() {
                    @Override
                    protected void onSuccess(FUplateLabelResponse data) {
                        dismissProgressDialog();
                        queryNeedTransOrder(2);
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
     * 是否需要运单号
     */
    private void queryNeedTransOrder(int type) {
        // Asks whether the box needs a waybill. Types 1, 2 and 4 set the last-box flag true, 3 and
        // 5 set it false, and any other type leaves it unset. Only type 2 leads on to a dialog or
        // the finish call. A result of 0 stops with the server message unless its data is 2. With
        // a mail number and get-way 03, that number is used directly, after asking for a package
        // code if the pack flag is set. Otherwise the waybill dialog is shown.
        showProgressDialog(R.string.in_progress);
        IfNeedTransOrderRequest ifNeedTransOrderRequest = new IfNeedTransOrderRequest();
        switch (type) { // 是否最后一箱
            case 1:
            case 2:
            case 4:
                ifNeedTransOrderRequest.setLastbox(true);
                break;
            case 3:
            case 5:
                ifNeedTransOrderRequest.setLastbox(false);
                break;
            default:
                break;
        }
        // The box id comes from the session, not from scanPnRequest.
        ifNeedTransOrderRequest.setBoxId(OrderCheckState.getInstance().getBoxId());

        BaseRequest<IfNeedTransOrderRequest> baseRequest = new BaseRequest<>("StartInputBoxMail");
        baseRequest.setData(ifNeedTransOrderRequest);

        ServiceHolder.getService().startInputBoxMail(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<IfNeedTransOrderResponse>() {
                    @Override
                    protected void onSuccess(IfNeedTransOrderResponse data) {
                        dismissProgressDialog();
                        final Integer result = data.getResult();
                        transOrderResponse = data;
                        if (result == 0 &&
                                !TextUtils.equals(data.getData(), "2")) {
                            ToastUtils2.showError(data.getMessage());
                            return;

                        }
                        if (type == 2) {
                            if (!TextUtils.isEmpty(data.getMailNo()) && TextUtils.equals(data.getWaybillGetWay(), "03")) {
                                if (data.isPackFlag()) { // 是否录入包材编码
                                    showPackageMaterialDialog(data, type);
                                } else {
                                    finishAfterAll(data.getMailNo(), null);
                                }
                            } else {
                                showTransOrderDialog(data.isPackFlag());
                            }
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
     * 显示包材编码
     */
    private void showPackageMaterialDialog(final IfNeedTransOrderResponse data, final int type) {
        // Asks only for the package code; the waybill is the returned mail number. The positive
        // listener is replaced after show(), so a click calls finishAfterAll and leaves this
        // dialog open, and an empty code is sent as typed. The back key and outside touches do not
        // cancel it; only its cancel button does.
        final View dialogView = getLayoutInflater().inflate(R.layout.package_material_dialog_layout, null);
        final EditText packageMaterialCodeEt = dialogView.findViewById(R.id.package_material_et);
        LinearLayout llPackageMeterial = dialogView.findViewById(R.id.ll_package_material);
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(getResources().getString(R.string.truck_id_hint))
                .setCancelable(false)
                .setView(dialogView)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();

        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 2) {
                    final String packageMaterialCode = packageMaterialCodeEt.getText().toString();
                    finishAfterAll(data.getMailNo(), packageMaterialCode);
                }
            }
        });
    }

    /**
     * 显示运单号
     *
     * @param packFlag 是否录入包材编码
     */
    private void showTransOrderDialog(final boolean packFlag) {
        // Builds the waybill dialog prefilled with the server's mail number. The package-code row
        // is shown only when packFlag is set. The waybill field gets this activity as its key
        // listener, so Enter there is handled in onKey.
        final View dialogView = getLayoutInflater().inflate(R.layout.scan_trans_order_dialog_layout, null);
        transOrderEdit = dialogView.findViewById(R.id.trans_order_et);
        transOrderEdit.setText(transOrderResponse.getMailNo());
        transOrderEdit.setOnKeyListener(this);
        packageMaterialEdit = dialogView.findViewById(R.id.package_material_et);
        LinearLayout llPackageMeterial = dialogView.findViewById(R.id.ll_package_material);
        llPackageMeterial.setVisibility(packFlag ? View.VISIBLE : View.GONE);
        if (transOrderDialog != null)
            transOrderDialog.dismiss();
        transOrderDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(getResources().getString(R.string.truck_id_hint))
                .setCancelable(false)
                .setView(dialogView)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        verifyTransOrder(transOrderDialog, packageMaterialEdit.getText().toString());
                    }
                })
                .create();

        transOrderDialog.show();

        // The button listener is replaced after show(), so a click keeps the dialog open until
        // its checks have passed.
        transOrderDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageMaterialCode = packageMaterialEdit.getText().toString();
                if (packFlag && TextUtils.isEmpty(packageMaterialCode)) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                verifyTransOrder(transOrderDialog, packageMaterialCode);
            }
        });
    }

    /**
     * Validates the typed waybill against the server's mail number. An empty entry is refused and
     * an equal number is submitted at once. For a different number, get-way 02 asks for
     * confirmation, and cancelling restores the mail number. Get-way 01 refuses it and clears the
     * field. Any other get-way does nothing.
     */
    private void verifyTransOrder(final AlertDialog alertDialog, final String packageMaterialCode) {
        final String transOrder = transOrderEdit.getText().toString();
        if (TextUtils.isEmpty(transOrder)) {
            ToastUtils2.showWarning(R.string.truck_id_hint);
            return;
        }
        if (!TextUtils.equals(transOrder, transOrderResponse.getMailNo())) {
            if (TextUtils.equals(transOrderResponse.getWaybillGetWay(), "02")) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.prompt))
                        .setMessage(R.string.trans_order_scan_prompt)
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                transOrderEdit.setText(transOrderResponse.getMailNo());
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                submitTransOrder(packageMaterialCode, alertDialog, transOrder);
                            }
                        })
                        .show();
            }
            if (TextUtils.equals(transOrderResponse.getWaybillGetWay(), "01")) {
                ToastUtils2.showError(R.string.trans_order_scan_error);
                transOrderEdit.setText(null);
                return;
            }
        } else {
            submitTransOrder(packageMaterialCode, alertDialog, transOrder);
        }
    }

    /**
     * 提交运单号
     *
     * @param packageMaterialCode 包材编码
     * @param alertDialog         运单号对话框
     * @param transOrder          运单号
     */
    private void submitTransOrder(String packageMaterialCode, AlertDialog alertDialog, String transOrder) {
        // Only a number that passes checkTrafficNum is sent. The dialog is dismissed as soon as
        // the finish request is sent, and finishAfterAll builds a new one if that request fails.
        if (!checkTrafficNum(transOrder)) {
            ToastUtils2.showWarning(R.string.trans_order_prompt2);
            return;
        }
        finishAfterAll(transOrder, packageMaterialCode);
        alertDialog.dismiss();
    }

    /**
     * Matches the whole number against the merge order's waybill pattern from the session. No
     * pattern means every number is accepted.
     */
    private boolean checkTrafficNum(String trafficNum) {
        String trafficnumReg = OrderCheckState.getInstance().getConfirmMergeOrder().getTrafficnumReg();
        if (TextUtils.isEmpty(trafficnumReg)) return true;
        Pattern pattern = Pattern.compile(trafficnumReg);
        Matcher matcher = pattern.matcher(trafficNum);
        return matcher.matches();
    }

    /**
     * 完成所有
     *
     * @param trafficNum   运单号
     * @param packageCode  包材编码
     */
    private void finishAfterAll(String trafficNum, String packageCode) {
        // Sends the final auto-finish for the box with the waybill and package code, taking box
        // id, merge tag and review task id from the session. Success moves to the order scan
        // screen. Failure reopens the waybill dialog, showing the package row only if a package
        // code was given.
        showProgressDialog(R.string.in_progress);
        AfterAllFinishRequest autoFinishRequest = new AfterAllFinishRequest();
        final OrderCheckState orderCheckState = OrderCheckState.getInstance();
        autoFinishRequest.setBoxId(orderCheckState.getBoxId());
        autoFinishRequest.setMergetag(orderCheckState.getMergetag());
        autoFinishRequest.setReviewTaskId(orderCheckState.getReviewTaskId());
        autoFinishRequest.setPackcode(packageCode);
        autoFinishRequest.setTrafficNum(trafficNum);

        BaseRequest<AfterAllFinishRequest> baseRequest = new BaseRequest<>("AppCkWmDoCheckAutoFinish");
        baseRequest.setData(autoFinishRequest);

        ServiceHolder.getService().wmDoCheckAutoFinish(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void data) {
                        dismissProgressDialog();

                        jumpActivity(mContext, FScanOrderActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        showTransOrderDialog(!TextUtils.isEmpty(packageCode));
                        super.showError(error);
                    }
                }));
    }

    /**
     * 退出前点击返回按钮提示
     */
    @Override
    public void onBackPressed() {
        // Leaves at once when no groups are waiting. Otherwise it asks first, because leaving
        // drops the unsubmitted groups.
        if (scanGroups.isEmpty()) {
            exitWithResult();
        } else {
            new android.app.AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(getResources().getString(R.string.confirm_back_prompt))
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            exitWithResult();
                        }
                    }).show();
        }
    }

    /**
     * Clears the session's committed codes and returns both counts to the caller as strings under
     * shouldCheck and alreadyCheckNum. Each falls back to 0 when its view is empty.
     */
    private void exitWithResult() {
        OrderCheckState.getInstance().getScannedTags().clear();
        Intent in = new Intent();
        Bundle mBundle = new Bundle();
        String checkNum = shouldCheckTv.getText().toString();
        checkNum = TextUtils.isEmpty(checkNum) ? "0" : checkNum;
        mBundle.putString("shouldCheck", checkNum);
        String alreadyCheckNum = alreadyCheckTv.getText().toString();
        alreadyCheckNum = TextUtils.isEmpty(alreadyCheckNum) ? "0" : alreadyCheckNum;
        mBundle.putString("alreadyCheckNum", alreadyCheckNum);

        in.putExtras(mBundle);
        setResult(RESULT_OK, in);

        finish();
    }

    /**
     * Home returns the same result as exitWithResult, but without the unsaved-groups prompt. The
     * series check is offered only with a single tag config and replaces this screen. Every item
     * is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                OrderCheckState.getInstance().getScannedTags().clear();
                Intent in = new Intent();
                Bundle mBundle = new Bundle();
                String checkNum = shouldCheckTv.getText().toString();
                checkNum = TextUtils.isEmpty(checkNum) ? "0" : checkNum;
                mBundle.putString("shouldCheck", checkNum);
                String alreadyCheckNum = alreadyCheckTv.getText().toString();
                alreadyCheckNum = TextUtils.isEmpty(alreadyCheckNum) ? "0" : alreadyCheckNum;
                mBundle.putString("alreadyCheckNum", alreadyCheckNum);
                in.putExtras(mBundle);
                setResult(RESULT_OK, in);
                finish();
                break;
            case R.id.check_series:
                if(tagConfigs.size() == 1){
                    jumpActivity(mContext,CheckLabelSeriesActivity.class);
                    finish();
                }else{
                    ToastUtils2.showError(R.string.check_label_series_prampt8);
                }
                break;
        }
        return true;
    }

    /**
     * Handles a semicolon-separated tag list returned with request code 10001 and result 10002.
     * The whole list is refused if it holds more codes than remain to check. With no committed
     * codes in the session, it is split as it is. Otherwise committed codes are removed first:
     * A;B;C with B committed becomes A;C, and an empty remainder reports that no tag is new. The
     * filtered list is counted again, shown in the input and sent to queryTagByRule.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == 10002) {
            if (data != null) {
                String tagString = data.getStringExtra("tagString");
                String[] tagStringArray = tagString.split(";");
                if (tagStringArray.length > Integer.parseInt(shouldCheckTv.getText().toString())) {
                    ToastUtils2.showError(R.string.rfid_max_check_hint);
                    return;
                }
                if (OrderCheckState.getInstance().getScannedTags().size() == 0) {
                    etLabel1.setText(tagString);
                    queryTagByRule(tagString);
                    return;
                }
                ArrayList<String> checkList = new ArrayList<>();
                for (String s : tagStringArray) {
                    if(!OrderCheckState.getInstance().getScannedTags().contains(s)){
                        checkList.add(s);
                    }
                }
                if (checkList.isEmpty()) {
                    ToastUtils2.showError(getString(R.string.no_new_tag));
                    return;
                }
                if (checkList.size() > Integer.parseInt(shouldCheckTv.getText().toString())) {
                    ToastUtils2.showError(R.string.rfid_max_check_hint);
                    return;
                }

                String newTagString = ListJoinKt.join(checkList, ";");

                etLabel1.setText(newTagString);
                queryTagByRule(newTagString);

            }
        }
    }



}
