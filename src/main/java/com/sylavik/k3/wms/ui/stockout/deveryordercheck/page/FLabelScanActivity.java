/*
 * Runs the label-scanning step of checking a delivery: each scan is split by AppRkGetTagByRule,
 * validated per column, collected, then submitted to AppCkWmDoCheckScanTag. One split value puts
 * the cycle in single-group mode, where values are accepted locally (NOSTORE) or looked up via
 * AppGetStoreTag into tagCodesByColumn. Several values put it in multi-group mode, where the i-th
 * value of every column lands in row i of tagDtos. When all shown columns are filled,
 * checkScanComplete submits, refreshes counters and the list, and resets the cycle. A zero lack
 * quantity returns to the caller, or runs pallet check, optional tag-pool update, waybill check
 * and auto finish in that order, using ids and unique tags kept in the OrderCheckState singleton.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.util.ListJoinKt;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发货复核标签扫描页面
 */
public class FLabelScanActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.dl)
    DrawerLayout dl;
    /**
     * Clicking this returns the current counters to the caller through onClick, the same result
     * the back key and the home button produce.
     */
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Each tvRkN/etLabelN pair serves tag column N: initView shows its parent LinearLayout and
     * sets the label text only when a TagConfigDto carries that columnNum, and Enter in etLabelN
     * sends the typed text to requestSplitTag with column N.
     */
    @BindView(R.id.tv_rk1)
    TextView tvRk1;
    @BindView(R.id.et_label1)
    NoAutoPopInputMethodEditText etLabel1;

    @BindView(R.id.tv_rk2)
    TextView tvRk2;
    @BindView(R.id.et_label2)
    NoAutoPopInputMethodEditText etLabel2;

    @BindView(R.id.tv_rk3)
    TextView tvRk3;
    @BindView(R.id.et_label3)
    NoAutoPopInputMethodEditText etLabel3;

    @BindView(R.id.tv_rk4)
    TextView tvRk4;
    @BindView(R.id.et_label4)
    NoAutoPopInputMethodEditText etLabel4;

    @BindView(R.id.tv_rk5)
    TextView tvRk5;
    @BindView(R.id.et_label5)
    NoAutoPopInputMethodEditText etLabel5;

    /**
     * Made visible by initView only when exactly one tag config exists; clicking it opens the RFID
     * read screen, whose tags come back through onActivityResult.
     */
    @BindView(R.id.bt_rfid)
    ImageButton btRfid;
    /**
     * Shows the checked quantity; updateCheckQuantities rewrites it after each accepted
     * submission, and its text is returned to the caller as "alreadyCheckNum".
     */
    @BindView(R.id.already_check_tv)
    TextView alreadyCheckTv;
    /**
     * Shows the quantity still to check; onActivityResult parses this text with Integer.parseInt
     * to cap how many RFID tags one read may submit, and it is returned to the caller as
     * "shouldCheck".
     */
    @BindView(R.id.should_check_tv)
    TextView shouldCheckTv;

    /**
     * Displays scannedGroups through labelAdapter; one row per inner list.
     */
    @BindView(R.id.rlv_scanned)
    RecyclerView rlvScanned;

    /**
     * Created by showTransOrderDialog; verifyTransOrder reads the waybill number from it and the
     * package-material code from packageMaterialEditText, so both stay null until that dialog has
     * been shown once.
     */
    private EditText transOrderEditText;
    private EditText packageMaterialEditText;
    /**
     * Kept so a new waybill dialog can dismiss the previous one and so Enter in the waybill field
     * can hand this dialog to verifyTransOrder.
     */
    private AlertDialog transOrderDialog;

    /**
     * Response of the last checkNeedTransOrder call; verifyTransOrder compares the typed waybill
     * number with its mail number and branches on its waybill way, and showTransOrderDialog
     * prefills from it.
     */
    private IfNeedTransOrderResponse transOrderResponse;
    /**
     * Both come from the launching Intent; scanRequest supplies the order and box ids for
     * submission, and the first ScanMatInfoDto of scanResponse supplies material and customer for
     * every service request.
     */
    private ScanPnRequest scanRequest;
    private ScanPnResponse scanResponse;
    /**
     * One entry per configured column; null means initView shows no inputs and builds no adapter.
     */
    private List<TagConfigDto> tagConfigs;
    /**
     * Multi-group mode only: column number to the full list of split values, used by
     * addScannedItemGroups to build the displayed rows.
     */
    private HashMap<Integer, List<String>> tagValuesByColumn = new HashMap<>();
    /**
     * Single-group mode: column number to the accepted value. checkScanComplete treats a column as
     * filled when it has a non-null entry, and a store lookup may fill several columns at once
     * from its response.
     */
    private HashMap<Integer, String> tagCodesByColumn = new HashMap<>();
    /**
     * Visible column numbers in tagConfigs order; focusNextInput and focusCurrentLabel take focus
     * order and the first column from it, so it must hold at least one entry once scanning starts.
     */
    private List<Integer> columnNums = new ArrayList<>();
    /**
     * Multi-group rows: index i holds the i-th split value of every column. Its size, once
     * non-zero, is the value count every later column of the same cycle must match.
     */
    ArrayList<TagDto> tagDtos = new ArrayList<>();
    /**
     * Batch property id taken from a store lookup; sent as the batch code of the single-group
     * submission and cleared by resetCheckState.
     */
    private String batchPropertyId;
    private CheckLabelAdapter labelAdapter;

    /**
     * Set from the value count of each split response; validateTagValues forces it to 1 when no
     * configured column is UNIQUE, and resetCheckState puts it back to 0.
     */
    private int tagMode = 0;  //标签组数，1为一组，2为多组，0为没状态
    /**
     * Computed once per cycle by validateTagValues while it is 0, and reset to 0 by
     * resetCheckState.
     */
    private int uniqueState = 0;  //是否全为唯一码,为1表示全为唯一码，3表示有一个是非唯一码，0为没状态,2表示全为非唯一码
    /**
     * Filled once in initView; acceptNoStoreTag and queryStoreTag reject a value equal to the
     * current value of a different unique column.
     */
    private List<Integer> uniqueColumns = new ArrayList<>();   //存储为唯一码的字段
    /**
     * Timing pair used only for the duration logs; several methods overwrite startTime, so each
     * log measures from the most recent assignment.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Returned by onKey so that, after a duplicate unique tag, the Enter event is reported as
     * consumed; it holds the outcome of the most recent validateTagValues, which runs after a
     * network response.
     */
    private boolean uniqueConflict = false;
    /**
     * True at the start of each cycle; the display builders append new row groups when it is true
     * and merge into the last group otherwise, and the submit success path sets it back to true.
     */
    private boolean firstScan = true;

    /**
     * The same list object is handed to labelAdapter, so adding to it and calling
     * notifyDataSetChanged is how the scanned list refreshes.
     */
    private List<List<ScannedTagItem>> scannedGroups = new ArrayList<>();   //用于列表中显示单次扫描的标签

    /**
     * Number of visible inputs; multi-group completeness compares the filled tag codes of the
     * first row with this count.
     */
    private int columnCount = 0; //输入框个数


    @Override
    @SuppressLint("UseSparseArrays")
    protected void initView(Bundle savedInstanceState) {


        // Column 1 gets focus before the extras are read, even if its row stays hidden later.
        etLabel1.requestFocus();
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen keeps all inputs hidden and labelAdapter stays null.
        if (bundle == null) {
            return;
        }
        scanResponse = (ScanPnResponse) bundle.getSerializable("ScanPnResponse");
        scanRequest = (ScanPnRequest) bundle.getSerializable("ScanPnRequest");
        // Both the counters and the column setup depend on scanResponse, which must be present in
        // the extras once the bundle exists.
        tagConfigs = scanResponse.getScanPnDto().getTagConfigDtos() != null ?
                scanResponse.getScanPnDto().getTagConfigDtos() : null;

        BigDecimal alreadyCheck = scanResponse.getScanPnDto().getSumCheckQty(); //已校验数量
        BigDecimal sumQty = scanResponse.getScanPnDto().getSumQty(); //总数量
        // Remaining quantity, for example sumQty 10 with 4 already checked shows 6 still to check.
        BigDecimal shouldCheck = sumQty.subtract(alreadyCheck); //应校验数量
        String alreadyCheckNum = NumberUtils.formatDecimal(alreadyCheck);
        alreadyCheckTv.setText(alreadyCheckNum);
        String shouldCheckNum = NumberUtils.formatDecimal(shouldCheck);
        shouldCheckTv.setText(shouldCheckNum);

        // The counters are shown even when no tag columns are configured; only the column setup
        // and the adapter are skipped.
        if (tagConfigs == null) {
            return;
        }
        //为1则点亮扫码图标
        if (tagConfigs.size() == 1) {
            btRfid.setVisibility(View.VISIBLE);
        } else {
            btRfid.setVisibility(View.GONE);
        }

        // Each config shows the input row for its column, records its column number in order and
        // counts it; a column number outside 1 to 5 matches no case, so that config gets no input
        // and is not counted.
        for (TagConfigDto dto : tagConfigs) {
            //找到哪几列是唯一码
            if ("UNIQUE".equals(dto.getTagProperty())) {
                uniqueColumns.add(dto.getColumnNum());
            }
            switch (dto.getColumnNum()) {
                case 1:
                    ((LinearLayout) tvRk1.getParent()).setVisibility(View.VISIBLE);
                    tvRk1.setText(dto.getTagDesc());
                    columnNums.add(1);
                    columnCount++;
                    break;
                case 2:
                    ((LinearLayout) tvRk2.getParent()).setVisibility(View.VISIBLE);
                    tvRk2.setText(dto.getTagDesc());
                    columnNums.add(2);
                    columnCount++;
                    break;
                case 3:
                    ((LinearLayout) tvRk3.getParent()).setVisibility(View.VISIBLE);
                    tvRk3.setText(dto.getTagDesc());
                    columnNums.add(3);
                    columnCount++;
                    break;
                case 4:
                    ((LinearLayout) tvRk4.getParent()).setVisibility(View.VISIBLE);
                    tvRk4.setText(dto.getTagDesc());
                    columnNums.add(4);
                    columnCount++;
                    break;
                case 5:
                    ((LinearLayout) tvRk5.getParent()).setVisibility(View.VISIBLE);
                    tvRk5.setText(dto.getTagDesc());
                    columnNums.add(5);
                    columnCount++;
                    break;
            }
        }

        // The adapter is built on scannedGroups itself, so later changes to that list appear after
        // notifyDataSetChanged.
        labelAdapter = new CheckLabelAdapter(R.layout.item_tag_scanned, scannedGroups);

        rlvScanned.setAdapter(labelAdapter);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // All five inputs share this activity's onKey; the waybill field is attached later in
        // showTransOrderDialog.
        etLabel1.setOnKeyListener(this);
        etLabel2.setOnKeyListener(this);
        etLabel3.setOnKeyListener(this);
        etLabel4.setOnKeyListener(this);
        etLabel5.setOnKeyListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_scan_label_layout;
    }

    @Override
    @OnClick({R.id.sure_btn, R.id.dl, R.id.bt_rfid})
    public void onClick(View v) {
        // The sure button clears the shared unique-tag list and returns both counters with
        // RESULT_OK; the RFID button only launches the read screen and its result is handled in
        // onActivityResult.
        switch (v.getId()) {
            case R.id.sure_btn:

                // Clearing the shared list drops the duplicate history, so the next screen starts
                // without any remembered unique tags.
                OrderCheckState.getInstance().getScannedTags().clear();
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                String num = shouldCheckTv.getText().toString();
                // Empty counter text is sent as "0" so the caller always receives a number string.
                bundle.putString("shouldCheck", TextUtils.isEmpty(num) ? "0" : num);
                String alreadyCheck = alreadyCheckTv.getText().toString();
                bundle.putString("alreadyCheckNum", TextUtils.isEmpty(alreadyCheck) ? "0" : alreadyCheck);
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            case R.id.bt_rfid:

                //启动rfid扫描功能

                ViewUtilsKt.openReadActivity(this, null);

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Same result as the sure button: shared unique tags cleared and both counters returned
        // with RESULT_OK before the activity closes.
        OrderCheckState.getInstance().getScannedTags().clear();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        String num = shouldCheckTv.getText().toString();
        bundle.putString("shouldCheck", TextUtils.isEmpty(num) ? "0" : num);
        String alreadyCheck = alreadyCheckTv.getText().toString();
        bundle.putString("alreadyCheckNum", TextUtils.isEmpty(alreadyCheck) ? "0" : alreadyCheck);
        data.putExtras(bundle);
        setResult(Activity.RESULT_OK, data);
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the series entry handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_check_series, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home behaves like the sure button; the series entry opens CheckLabelSeriesActivity and
        // closes this screen only when exactly one column is configured, otherwise it shows an
        // error.
        switch (item.getItemId()) {
            case android.R.id.home:

                OrderCheckState.getInstance().getScannedTags().clear();
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                String num = shouldCheckTv.getText().toString();
                bundle.putString("shouldCheck", TextUtils.isEmpty(num) ? "0" : num);
                String alreadyCheck = alreadyCheckTv.getText().toString();
                bundle.putString("alreadyCheckNum", TextUtils.isEmpty(alreadyCheck) ? "0" : alreadyCheck);
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;

            case R.id.check_series:
                //打开标签系列化页面

                if (tagConfigs.size() == 1) {
                    jumpActivity(mContext, CheckLabelSeriesActivity.class);
                    finish();
                } else {
                    ToastUtils2.showError(R.string.check_label_series_prampt8);
                }

                break;
        }
        // Returning true marks every menu item as handled here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 10001 and result code 10002 are read; the extra
        // "tagString" holds every tag of the read joined by ";".
        if (requestCode == 10001 && resultCode == 10002) {
            if (data != null) {
                String tagString = data.getStringExtra("tagString");

                //rfid本次读的所有标签，并不是标签中的一个字段
                String[] scanTags = tagString.split(";");

                //       如果读取的信息个数大于等待复核的个数：
                if (scanTags.length > Integer.parseInt(shouldCheckTv.getText().toString())) {
                    ToastUtils2.showError(R.string.rfid_max_check_hint);
                    return;
                }

                // With no unique tags recorded yet the whole read goes to column 1 as one string,
                // and the split service returns its parts.
                if (OrderCheckState.getInstance().getScannedTags().size() == 0) {   //如果还没有已扫描的标签
                    etLabel1.setText(tagString);
                    requestSplitTag(tagString, 1, etLabel1);
                } else {
                    // Tags already recorded in OrderCheckState are dropped; example: recorded [A],
                    // read "A;B" submits only "B".
                    ArrayList<String> neweTagContainer = new ArrayList<>();
                    for (String tag : scanTags) {
                        if (!OrderCheckState.getInstance().getScannedTags().contains(tag)) {
                            neweTagContainer.add(tag);
                        }
                    }
                    if (neweTagContainer.isEmpty()) {
                        ToastUtils2.showError(getString(R.string.no_new_tag));
                    } else if (neweTagContainer.size() > Integer.parseInt(shouldCheckTv.getText().toString())) {
//       如果读取的信息个数大于等待复核的个数：

                        ToastUtils2.showError(R.string.rfid_max_check_hint);
                    } else {
                        // The remaining new tags are rejoined with ";" so the split service
                        // receives the same format as a raw read.
                        String newTagString = ListJoinKt.join(neweTagContainer, ";");
                        etLabel1.setText(newTagString);
                        requestSplitTag(newTagString, 1, etLabel1);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter triggers work; every other key event returns false so the text
        // field handles it normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String inputTagValue;
            switch (v.getId()) {
                case R.id.et_label1:
                    inputTagValue = etLabel1.getText().toString();
                    if (TextUtils.isEmpty(inputTagValue)) {
                        ToastUtils2.showWarning(R.string.please_scan);
                        return true;
                    }
                    // Column 1 only starts the split; completeness is checked when the value is
                    // stored.
                    requestSplitTag(inputTagValue, 1, etLabel1);
                    break;
                case R.id.et_label2:
                    inputTagValue = etLabel2.getText().toString();
                    if (TextUtils.isEmpty(inputTagValue)) {
                        ToastUtils2.showWarning(R.string.please_scan);
                        return true;
                    }
                    requestSplitTag(inputTagValue, 2, etLabel2);
                    // requestSplitTag returns before its response arrives, so this check sees
                    // tagDtos as they stand before the new value; storeTagValues checks again
                    // after the value is stored.
                    if (tagMode == 2) {
                        checkScanComplete();
                    }
                    break;
                case R.id.et_label3:

                    inputTagValue = etLabel3.getText().toString();
                    if (TextUtils.isEmpty(inputTagValue)) {
                        ToastUtils2.showWarning(R.string.please_scan);
                        return true;
                    }
                    requestSplitTag(inputTagValue, 3, etLabel3);

                    if (tagMode == 2) {
                        checkScanComplete();
                    }
                    break;
                case R.id.et_label4:
                    inputTagValue = etLabel4.getText().toString();
                    if (TextUtils.isEmpty(inputTagValue)) {
                        ToastUtils2.showWarning(R.string.please_scan);
                        return true;
                    }
                    requestSplitTag(inputTagValue, 4, etLabel4);

                    if (tagMode == 2) {
                        checkScanComplete();
                    }
                    break;
                case R.id.et_label5:

                    inputTagValue = etLabel5.getText().toString();
                    if (TextUtils.isEmpty(inputTagValue)) {
                        ToastUtils2.showWarning(R.string.please_scan);
                        return true;
                    }
                    requestSplitTag(inputTagValue, 5, etLabel5);

                    if (tagMode == 2) {
                        checkScanComplete();
                    }
                    break;
                // Enter in the waybill field runs the same verification as the dialog's button,
                // with the package-material text as typed.
                case R.id.trans_order_et:
                    //监听单号回车事件
                    verifyTransOrder(transOrderDialog, packageMaterialEditText.getText().toString());
                    break;
            }

            // True consumes the Enter event; it reflects the last finished validateTagValues, not
            // the request just started.
            return uniqueConflict;
        } else {
            return false;
        }
    }

    //扫码完成之后唯一可能出现的事件就是提交扫描标签并请求完成校验接口
    //只要有一列没有提交就不发送接口

    public void checkScanComplete() {
        // Single-group mode is complete when every column in columnNums has a non-null value in
        // tagCodesByColumn; example: columns [1,3] with only {1:"A"} waits, {1:"A",3:"B"} submits
        // with mode 1.
        if (tagMode == 1) {
            //记录已经输入了标签的位个数，如果列数和次数相等，则发送请求
            boolean complete = true;
            for (Integer i : columnNums) {
                if (!tagCodesByColumn.containsKey(i) || tagCodesByColumn.get(i) == null) {
                    complete = false;
                }
            }
            if (complete) {
                submitScannedTags(1);
            }
        }

        // Multi-group mode counts the non-empty tag codes of the first row and submits only when
        // that count equals columnCount; example: 3 columns with row 0 holding two codes returns
        // without submitting.
        if (tagMode == 2) {
            // No rows yet means no column of this cycle has been stored, so nothing is submitted.
            if (tagDtos != null && tagDtos.isEmpty()) {
                return;
            }
            // A null first row skips the count and submits directly.
            if (tagDtos != null && tagDtos.get(0) != null) {
                int filledCount = 0;
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode())) {
                    filledCount++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode02())) {
                    filledCount++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode03())) {
                    filledCount++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode04())) {
                    filledCount++;
                }
                if (!TextUtils.isEmpty(tagDtos.get(0).getTagCode05())) {
                    filledCount++;
                }
                if (filledCount != columnCount) {
                    return;
                }
            }
            submitScannedTags(2);
        }
    }

    //分割标签接口
    private void requestSplitTag(final String tagValue, final int columnNum, final NoAutoPopInputMethodEditText editText) {
        // Sends the raw value with the material and customer of the first ScanMatInfoDto and scan
        // type "SN" to AppRkGetTagByRule; success passes the split values to handleSplitResponse,
        // failure only shows the message and leaves the input text as it is.
        showProgressDialog(R.string.in_progress);

        startTime = System.currentTimeMillis();
        SplitTagRequest dto = new SplitTagRequest();
        dto.setMaterialId(scanResponse.getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId());
        dto.setCustId(scanResponse.getScanPnDto().getScanMatInfoDtos().get(0).getCustId());
        dto.setTagValue(tagValue);
        dto.setScanType("SN");
        BaseRequest<SplitTagRequest> request = new BaseRequest<>("AppRkGetTagByRule");
        request.setData(dto);
        ServiceHolder.getService().getTagByRule(request)
                .enqueue(new ResultCallback(new ApiCallback<SplitTagResponse>() {
                    @Override
                    protected void onSuccess(SplitTagResponse splitTagResponse) {
                        dismissProgressDialog();
                        endTime = System.currentTimeMillis();
                        Log.d("分割标签耗时：", String.valueOf(endTime - startTime) + "毫秒");
                        // The column and input travel with the callback so the response is applied
                        // to the field that was scanned, even if focus has moved since.
                        handleSplitResponse(splitTagResponse, columnNum, editText);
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
     * Rejects a null or empty split result; otherwise one value sets single-group mode and more
     * than one sets multi-group mode, for example three returned values give mode 2, before
     * validation starts.
     */
    private void handleSplitResponse(SplitTagResponse splitTagResponse, int columnNum, NoAutoPopInputMethodEditText editText) {
        if (splitTagResponse == null || splitTagResponse.getTagValues() == null || splitTagResponse.getTagValues().isEmpty()) {
            ToastUtils2.showError(R.string.split_tag_error);
            return;
        }
        ArrayList<String> tagValues = splitTagResponse.getTagValues();
        if (tagValues.size() == 1) {
            tagMode = 1;
        } else {
            tagMode = 2;
        }
        validateTagValues(columnNum, editText, tagValues);
    }

    /**
     * First rejects a duplicate unique tag, then classifies the columns once per cycle, then sends
     * single-group values to checkStoreTagValues or validates and stores multi-group values column
     * by column.
     */
    private void validateTagValues(final int columnNum, final NoAutoPopInputMethodEditText editText, final ArrayList<String> tagValues) {
        startTime = System.currentTimeMillis();

        // The batch id is set only by queryStoreTag and cleared with the per-cycle state.

        //如果包含唯一码属性的标签，则先判断是否重复
        List<String> labels = OrderCheckState.getInstance().getScannedTags();
        // The duplicate test uses only the first split value and the shared list in
        // OrderCheckState, which spans all cycles of this screen until it is cleared on leaving.
        for (TagConfigDto dto : tagConfigs) {
            //如果输入的是唯一标签，要判断是否已经被扫描过了
            if (dto.getColumnNum() == columnNum && "UNIQUE".equals(dto.getTagProperty())) {
                if (labels.contains(tagValues.get(0))) {
                    ToastUtils2.showError(R.string.unique_num_exist);
                    editText.requestFocus();
                    // Marks the conflict so onKey consumes the Enter, and returns before any state
                    // of this cycle changes.
                    uniqueConflict = true;
                    return;
                }
            }
        }
        // Any successful pass clears the conflict left by an earlier duplicate.
        uniqueConflict = false;

        //初次进入，判断状态
        if (uniqueState == 0) {
            // Counts UNIQUE configs: all unique gives 1, none gives 2, a mix gives 3; example: 3
            // configs with 1 unique gives 3. With none unique the cycle is forced into
            // single-group mode, so only the first split value of a multi-value split is used.
            int uniqueNum = 0;
            for (TagConfigDto dto : tagConfigs) {
                if ("UNIQUE".equals(dto.getTagProperty())) {
                    uniqueNum++;
                }
            }

            if (uniqueNum == tagConfigs.size()) {
                uniqueState = 1;
            } else if (uniqueNum == 0) {
                uniqueState = 2;
                tagMode = 1;
            } else {
                uniqueState = 3;
            }

        }

        //如果是一组标签，请求校验
        if (tagMode == 1) {
            // Single-group values go through the regex and store checks of checkStoreTagValues,
            // which uses only the first value.
            checkStoreTagValues(columnNum, editText, tagValues);
        }

//如果是多组标签
        if (tagMode == 2) {
            //            如果计算出的值的数量和标签个数不一致，则不能保存
            if (tagDtos.size() != 0 && tagValues.size() != tagDtos.size()) {
                // Example: tagDtos already holds 3 rows from column 1 and column 2 splits into 2
                // values, so nothing of column 2 is stored; the first multi-group column of a
                // cycle sets the row count.
                ToastUtils2.showError(R.string.rk_label_num_err);
                return;
            }
            for (TagConfigDto dto : tagConfigs) {
                if (dto.getColumnNum() == columnNum) {
                    // A null regexCheck is turned into "" because a switch on a null String throws
                    // a NullPointerException.
                    if (dto.getRegexCheck() == null) {
                        dto.setRegexCheck("");
                    }
                    switch (dto.getRegexCheck()) {
                        case "STRONGCHECK":

                            // Every value must match the whole expression; the first mismatch
                            // aborts the column with nothing stored and selects the input for a
                            // rescan.
                            for (String tagValue : tagValues) {
                                if (!TextUtils.isEmpty(dto.getRegexExpression())) {
                                    Pattern inPattern = Pattern.compile(dto.getRegexExpression());
                                    Matcher matcher = inPattern.matcher(tagValue);
                                    if (!matcher.matches()) {
                                        ToastUtils2.showError("标签 " + tagValue + " 格式不正确，请检查！");
                                        editText.selectAll();
                                        editText.requestFocus();
                                        return;
                                    }
                                }
                            }
                            // Reached only when every value matched or no expression is
                            // configured.
                            storeTagValues(columnNum, tagValues);
                            break;
                        case "WEAKCHECK":
                            boolean allMatched = true;
                            for (String tagValue : tagValues) {
                                if (!TextUtils.isEmpty(dto.getRegexExpression())) {
                                    Pattern inPattern = Pattern.compile(dto.getRegexExpression());
                                    Matcher matcher = inPattern.matcher(tagValue);
                                    // Each mismatching value opens its own dialog, and the loop
                                    // goes on. storeTagValues runs once after the loop, and only
                                    // when every value matched.
                                    if (!matcher.matches()) {
                                        allMatched = false;

                                        // Confirming stores all values of the column, mismatched
                                        // ones included; cancelling removes the column from
                                        // tagCodesByColumn and nulls this column's field in every
                                        // existing row.
                                        new MaterialDialog.Builder(this)
                                                .title(R.string.hint)
                                                .content(R.string.label_error_hint)
                                                .positiveText(R.string.abs_ok)
                                                .negativeText(R.string.cancel)
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        storeTagValues(columnNum, tagValues);
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        editText.requestFocus();
                                                        editText.selectAll();
                                                        tagCodesByColumn.remove(columnNum);
                                                        for (TagDto dto : tagDtos) {
                                                            switch (columnNum) {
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
                                                            }
                                                        }

                                                    }
                                                })
                                                .build()
                                                .show();
                                        editText.requestFocus();
                                        continue;
                                    }
                                }
                            }
                            if (allMatched) {
                                storeTagValues(columnNum, tagValues);
                            }
                            break;
                        // Any other regexCheck value, including the empty one, stores the values
                        // without a format check.
                        default:
                            storeTagValues(columnNum, tagValues);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Single-group handling of the first split value for the scanned column's config: format check
     * per regexCheck, then NOSTORE columns are accepted locally by acceptNoStoreTag and all others
     * are looked up remotely by queryStoreTag.
     */
    private void checkStoreTagValues(final int columnNum, final NoAutoPopInputMethodEditText editText, final ArrayList<String> tagValues) {
        for (TagConfigDto dto : tagConfigs) {
            if (dto.getColumnNum() == columnNum) {
                // Captured as final because the weak-check dialog callback reads it later.
                final String storeManage = dto.getStoreManage();// "NOSTORE":非在库标签
                if (dto.getRegexCheck() == null) {
                    dto.setRegexCheck("");
                }
                switch (dto.getRegexCheck()) {
                    case "STRONGCHECK":
                        // Strong check with an empty expression accepts any value.
                        if (!TextUtils.isEmpty(dto.getRegexExpression())) {
                            Pattern inPattern = Pattern.compile(dto.getRegexExpression());
                            Matcher matcher = inPattern.matcher(tagValues.get(0));
                            if (!matcher.matches()) {
                                ToastUtils2.showError("标签 " + tagValues.get(0) + " 格式不正确，请检查！");
                                editText.selectAll();
                                editText.requestFocus();
                                return;
                            }
                        }

                        // Reached only after a match or when no expression is configured.
                        if (TextUtils.equals(storeManage, "NOSTORE")) {

                            acceptNoStoreTag(tagValues.get(0), columnNum, editText);
                        } else {
                            queryStoreTag(tagValues.get(0), columnNum, editText);

                            // Logged right after the lookup is queued, so this duration covers the
                            // local checks, not the request.
                            endTime = System.currentTimeMillis();
                            Log.d("在库标签校验耗时：", String.valueOf(endTime - startTime) + "毫秒");
                        }

                        break;
                    case "WEAKCHECK":
                        // Weak check asks the user on a mismatch instead of rejecting; without an
                        // expression it goes straight to the accept or lookup step.
                        if (!TextUtils.isEmpty(dto.getRegexExpression())) {
                            Pattern inPattern = Pattern.compile(dto.getRegexExpression());
                            Matcher matcher = inPattern.matcher(tagValues.get(0));
                            if (!matcher.matches()) {
                                new MaterialDialog.Builder(this)
                                        .title(R.string.hint)
                                        .content(R.string.label_error_hint)
                                        .positiveText(R.string.abs_ok)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // Confirming goes to the store lookup, or accepts
                                                // the tag locally for a NOSTORE column.
                                                if (TextUtils.equals(storeManage, "NOSTORE")) {
                                                    acceptNoStoreTag(tagValues.get(0), columnNum, editText);
                                                } else {
                                                    queryStoreTag(tagValues.get(0), columnNum, editText);
                                                }
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                editText.requestFocus();
                                                editText.selectAll();
                                                // Cancelling leaves the column empty, so
                                                // checkScanComplete cannot submit until it is
                                                // scanned again.
                                                tagCodesByColumn.remove(columnNum);
                                            }
                                        })
                                        .build()
                                        .show();
                                // Focus goes back to the scanned input while the dialog waits for
                                // a choice.
                                editText.requestFocus();
                            } else {
                                if (TextUtils.equals(storeManage, "NOSTORE")) {
                                    acceptNoStoreTag(tagValues.get(0), columnNum, editText);
                                } else {
                                    queryStoreTag(tagValues.get(0), columnNum, editText);
                                }
                            }
                        } else {
                            if (TextUtils.equals(storeManage, "NOSTORE")) {
                                acceptNoStoreTag(tagValues.get(0), columnNum, editText);
                            } else {
                                queryStoreTag(tagValues.get(0), columnNum, editText);
                            }
                        }
                        break;
                    default:
                        if (TextUtils.equals(storeManage, "NOSTORE")) {
                            acceptNoStoreTag(tagValues.get(0), columnNum, editText);
                        } else {
                            queryStoreTag(tagValues.get(0), columnNum, editText);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Accepts a NOSTORE value without a lookup: rejects it if it equals the current value of
     * another unique column (example: unique column 1 holds "X" and "X" is entered in column 2, so
     * column 2 is cleared), otherwise stores it, moves focus, checks completeness and records it
     * in OrderCheckState when this column is UNIQUE.
     */
    private void acceptNoStoreTag(String tagValue, int columnNum, NoAutoPopInputMethodEditText editText) {
        // 不能输入一样的唯一码
        for (Integer unique : uniqueColumns) {
            if (tagCodesByColumn.containsKey(unique) && tagCodesByColumn.get(unique) != null) {

                // The same value may replace this column's own earlier value; only other unique
                // columns are compared.
                if (unique != columnNum && tagValue.equals(tagCodesByColumn.get(unique))) {
                    ToastUtils2.showError("不能与唯一码" + tagCodesByColumn.get(unique) + "相同");
                    editText.setText("");
                    editText.requestFocus();
                    dismissProgressDialog();
                    return;
                }
            }
        }

        // Storing before checkScanComplete is required because completeness is read from this map.
        tagCodesByColumn.put(columnNum, tagValue);
        focusNextInput(columnNum);
        dismissProgressDialog();

        endTime = System.currentTimeMillis();
        Log.d("不在库标签校验耗时：", String.valueOf(endTime - startTime) + "毫秒");

        //每更新一次标签，就判断一下是否可以请求接口
        checkScanComplete();

        // The tag is recorded as used after the submission has been queued; the submit error path
        // removes the last entry of this shared list again.
        for (TagConfigDto dto : tagConfigs) {
            if (dto.getColumnNum() == columnNum && "UNIQUE".equals(dto.getTagProperty())) {
                OrderCheckState.getInstance().getScannedTags().add(tagValue);
            }
        }

    }

    /**
     * Grows tagDtos to the value count and writes the i-th value into row i's field for this
     * column; example: column 1 [A,B] into empty rows gives two rows with tagCode A and B, and
     * column 2 [C,D] then fills tagCode02. A column outside 1 to 5 adds rows without setting any
     * field.
     */
    private void storeTagValues(int columnNum, ArrayList<String> tagValues) {
        for (int i = 0; i < tagValues.size(); i++) {
            if (tagDtos.size() < i + 1) {
                tagDtos.add(new TagDto());
            }
            switch (columnNum) {
                case 1:
                    tagDtos.get(i).setTagCode(tagValues.get(i));
                    break;
                case 2:
                    tagDtos.get(i).setTagCode02(tagValues.get(i));
                    break;
                case 3:
                    tagDtos.get(i).setTagCode03(tagValues.get(i));
                    break;
                case 4:
                    tagDtos.get(i).setTagCode04(tagValues.get(i));
                    break;
                case 5:
                    tagDtos.get(i).setTagCode05(tagValues.get(i));
                    break;
            }
        }

        focusNextInput(columnNum);
        // Kept for the display, which is built from this map after submission.
        tagValuesByColumn.put(columnNum, tagValues);
        // Each stored column retries submission, so the last column filled triggers it.
        checkScanComplete();
    }

    //查询接口
    private void queryStoreTag(final String tagValue, final int columnNum, final NoAutoPopInputMethodEditText editText) {
        // Looks up the value with AppGetStoreTag; the customer id of the first ScanMatInfoDto must
        // be non-empty or the request is not sent.
        showProgressDialog(R.string.in_progress);
        GetStoreTagInParamDto dto = new GetStoreTagInParamDto();
        dto.setMaterialId(scanResponse.getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId());
        dto.setCustId(scanResponse.getScanPnDto().getScanMatInfoDtos().get(0).getCustId());
        if (TextUtils.isEmpty(dto.getCustId())) {
            ToastUtils2.showError(R.string.getCustIdError);
            dismissProgressDialog();
            return;
        }
        startTime = System.currentTimeMillis();
        dto.setTagCode(tagValue);
        BaseRequest<GetStoreTagInParamDto> request = new BaseRequest<>("AppGetStoreTag");
        request.setData(dto);
        ServiceHolder.getService().getStoreTag(request)
                .enqueue(new ResultCallback(new ApiCallback<GetStoreTagOutParamDto>() {
                    @Override
                    protected void onSuccess(final GetStoreTagOutParamDto getStoreTagOutParamDto) {
                        endTime = System.currentTimeMillis();
                        Log.d("在库标签请求接口耗时：", String.valueOf(endTime - startTime) + "毫秒");

                        startTime = System.currentTimeMillis();
                        // A null response means the tag is not in stock; the input keeps its text
                        // and focus for a rescan.
                        if (getStoreTagOutParamDto == null) {
                            ToastUtils2.showError("不存在此标签。");
                            editText.requestFocus();
                            dismissProgressDialog();
                            return;
                        }
                        // 不能输入一样的唯一码
                        for (Integer unique : uniqueColumns) {
                            if (tagCodesByColumn.containsKey(unique) && tagCodesByColumn.get(unique) != null) {
                                if (unique != columnNum && tagValue.equals(tagCodesByColumn.get(unique))) {
                                    ToastUtils2.showError("不能与唯一码" + tagCodesByColumn.get(unique) + "相同");
                                    editText.setText("");
                                    editText.requestFocus();
                                    dismissProgressDialog();
                                    return;
                                }
                            }
                        }
                        GetStoreTagOutParamDto dto = getStoreTagOutParamDto;
                        if (dto == null) {
                            tagCodesByColumn.put(columnNum, tagValue);
                        } else {
                            // In single-group mode every non-empty code of the response is written
                            // into its column and shown in that input, so one lookup can fill
                            // several columns; the scanned column itself is stored through the
                            // response's code for that column.
                            if (tagMode == 1) {
                                if (!TextUtils.isEmpty(dto.getTagCode())) {
                                    tagCodesByColumn.put(1, dto.getTagCode());
                                    if (etLabel1.getVisibility() == View.VISIBLE) {
                                        etLabel1.setText(dto.getTagCode());
                                    }

                                }
                                if (!TextUtils.isEmpty(dto.getTagCode02())) {
                                    tagCodesByColumn.put(2, dto.getTagCode02());
                                    if (etLabel2.getVisibility() == View.VISIBLE) {
                                        etLabel2.setText(dto.getTagCode02());
                                    }
                                }
                                if (!TextUtils.isEmpty(dto.getTagCode03())) {
                                    tagCodesByColumn.put(3, dto.getTagCode03());
                                    if (etLabel3.getVisibility() == View.VISIBLE) {
                                        etLabel3.setText(dto.getTagCode03());
                                    }
                                }
                                if (!TextUtils.isEmpty(dto.getTagCode04())) {
                                    tagCodesByColumn.put(4, dto.getTagCode04());
                                    if (etLabel4.getVisibility() == View.VISIBLE) {
                                        etLabel4.setText(dto.getTagCode04());
                                    }
                                }
                                if (!TextUtils.isEmpty(dto.getTagCode05())) {
                                    tagCodesByColumn.put(5, dto.getTagCode05());
                                    if (etLabel5.getVisibility() == View.VISIBLE) {
                                        etLabel5.setText(dto.getTagCode05());
                                    }
                                }
                            }
                        }
                        // Focus moves on even when the response filled the following columns too.
                        focusNextInput(columnNum);
                        dismissProgressDialog();

                        for (TagConfigDto dto1:tagConfigs) {
                            // Only in-store SKUUNIQUE or UNIQUE columns supply the batch id. It
                            // is cleared with the per-cycle state, so a cycle without such a column
                            // submits a null batch code.
                            if (dto1.getColumnNum() == columnNum && ("SKUUNIQUE".equals(dto1.getTagProperty()) || "UNIQUE".equals(dto1.getTagProperty())) && !"NOSTORE".equals(dto1.getStoreManage())) {
                                batchPropertyId = getStoreTagOutParamDto.getWmBatchPropertyId();
                            }
                        }

                        //每更新一次标签，就判断一下是否可以请求接口
                        checkScanComplete();

                        // Only values of UNIQUE columns enter the shared duplicate list.
                        for (TagConfigDto dto1 : tagConfigs) {
                            if (dto1.getColumnNum() == columnNum && "UNIQUE".equals(dto1.getTagProperty())) {
                                OrderCheckState.getInstance().getScannedTags().add(tagValue);
                            }

                        }

                    }

                    @Override
                    protected void showError(ApiError error) {
                        // A failed lookup clears the input so the next scan starts empty.
                        editText.setText("");
                        editText.requestFocus();
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));

    }

    /**
     * Finds the scanned column's position in columnNums and focuses the next visible input,
     * wrapping from the last to the first; example: columns [1,3,4], after 3 focus goes to 4,
     * after 4 back to 1.
     */
    private void focusNextInput(int columnNum) {
        //判断是否是所列中的最后一列
        int index = 0;
        // A column not present leaves index at 0, so focus goes to the second entry, or to the
        // first when only one column exists.
        for (int i = 0; i < columnNums.size(); i++) {
            if (columnNum == columnNums.get(i)) {
                index = i;
            }
        }
        //如果是最后一列,下一个焦点回到第一列
        if (index >= columnNums.size() - 1) {

            switch (columnNums.get(0)) {
                case 1:
                    etLabel1.requestFocus();
                    break;
                case 2:
                    etLabel2.requestFocus();
                    break;
                case 3:
                    etLabel3.requestFocus();
                    break;
                case 4:
                    etLabel4.requestFocus();
                    break;
                case 5:
                    etLabel5.requestFocus();
                    break;
            }
        } else {
            //如果不是最后一列，下一个焦点就是下一列
            switch (columnNums.get(index + 1)) {
                case 1:
                    etLabel1.requestFocus();
                    break;
                case 2:
                    etLabel2.requestFocus();
                    break;
                case 3:
                    etLabel3.requestFocus();
                    break;
                case 4:
                    etLabel4.requestFocus();
                    break;
                case 5:
                    etLabel5.requestFocus();
                    break;
            }

        }
    }

    /**
     * 组装界面显示的内容(只限于1组标签)
     */
    private void addScannedItems() {
        // Builds the displayed row of a single-group submission from tagCodesByColumn, labelled
        // with each column's config name and description; it must run before resetCheckState
        // clears that map.
        if (firstScan) {
            //只刷新当前次扫描的标签但是是所有标签
            List<ScannedTagItem> scannedTagItems = new ArrayList<>();
            // Entries come in HashMap iteration order, which sets the order of items within the
            // row.
            Set set = tagCodesByColumn.entrySet();
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>) it.next();
                Integer columnNum = entry.getKey();
                for (TagConfigDto dto : tagConfigs) {
                    if (dto.getColumnNum().intValue() == columnNum.intValue()) {
                        ScannedTagItem item = new ScannedTagItem(dto.getTagName(), dto.getTagDesc(), entry.getValue());
                        scannedTagItems.add(item);
                    }
                }
            }
            // A new row group is appended, so every submission adds one row.
            scannedGroups.add(scannedTagItems);
            firstScan = false;
            labelAdapter.notifyDataSetChanged();


        } else {
            // Merging matches items by tag description: an existing item gets the new code, and a
            // description not yet present is appended.
            List<ScannedTagItem> scannedTagItems = scannedGroups.get(scannedGroups.size() - 1);
            Set set = tagCodesByColumn.entrySet();
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>) it.next();
                Integer columnNum = entry.getKey();
                for (TagConfigDto dto : tagConfigs) {

                    if (dto.getColumnNum().intValue() == columnNum.intValue()) {

                        ScannedTagItem item = new ScannedTagItem(dto.getTagName(), dto.getTagDesc(), entry.getValue());

                        boolean exist = false;

                        for (ScannedTagItem existedItem : scannedTagItems) {
                            if (TextUtils.equals(existedItem.getTagDesc(), item.getTagDesc())) {
                                existedItem.setTagCode(item.getTagCode());
                                exist = true;
                            }
                        }

                        if (!exist) {
                            scannedTagItems.add(item);
                        }

                    }
                }
            }
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 组装显示的内容(多组标签)
     */
    private void addScannedItemGroups() {
        // Builds the displayed rows of a multi-group submission from tagValuesByColumn; like
        // addScannedItems it must run before resetCheckState clears its source map.
        if (firstScan) {

            // New rows start after the existing ones, so earlier submissions stay on screen.
            int base = scannedGroups.size();
            Set set = tagValuesByColumn.entrySet();
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                Map.Entry<Integer, List<String>> entry = (Map.Entry<Integer, List<String>>) it.next();
                Integer columnNum = entry.getKey();
                for (TagConfigDto dto : tagConfigs) {
                    if (dto.getColumnNum().intValue() == columnNum.intValue()) {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            // The i-th value of every column goes into the i-th new group. Example:
                            // 2 columns with 3 values each give 3 rows.
                            ScannedTagItem item = new ScannedTagItem(dto.getTagName(), dto.getTagDesc(), entry.getValue().get(i));
                            // The first column of a group creates the row; later columns add to
                            // the same row.
                            if (scannedGroups.size() < base + i + 1) {
                                scannedGroups.add(new ArrayList<ScannedTagItem>());
                            }
                            scannedGroups.get(base + i).add(item);
                        }
                    }
                }
            }

            firstScan = false;
            labelAdapter.notifyDataSetChanged();

        } else {
            // Merging into the last row matches by description, so when a column has several
            // values each overwrites the same item and only the last value of each column remains.
            List<ScannedTagItem> scannedTagItems = scannedGroups.get(scannedGroups.size() - 1);

            Set set = tagValuesByColumn.entrySet();
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                Map.Entry<Integer, List<String>> entry = (Map.Entry<Integer, List<String>>) it.next();
                Integer columnNum = entry.getKey();
                for (TagConfigDto dto : tagConfigs) {
                    if (dto.getColumnNum().intValue() == columnNum.intValue()) {
                        for (String tagValue : entry.getValue()) {
                            ScannedTagItem item = new ScannedTagItem(dto.getTagName(), dto.getTagDesc(), tagValue);
                            boolean exist = false;
                            for (ScannedTagItem existedItem : scannedTagItems) {
                                if (TextUtils.equals(existedItem.getTagDesc(), item.getTagDesc())) {
                                    existedItem.setTagCode(item.getTagCode());
                                    exist = true;
                                }
                            }
                            if (!exist) {
                                scannedTagItems.add(item);
                            }
                        }
                    }

                }
            }

            labelAdapter.notifyDataSetChanged();
        }


    }


    //提交扫描标签
    private void submitScannedTags(int mode) {

        // Builds one submission from the order, box, pick and review ids of scanRequest: mode 1
        // sends a single TagActionDto from tagCodesByColumn with the batch code, mode 2 sends one
        // TagActionDto per tagDtos row without a batch code.
        showProgressDialog(getResources().getString(R.string.in_progress));

        // Every submitted tag carries the material of the first ScanMatInfoDto.
        String materialId = scanResponse.getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId();

        WmDoCheckScanTagInParamDto requestParam = new WmDoCheckScanTagInParamDto();
        requestParam.setMergetag(scanRequest.getMergetag());
        requestParam.setScanVal(scanRequest.getScanVal());
        requestParam.setBoxId(scanRequest.getBoxId());
        requestParam.setPickOrderId(scanRequest.getPickOrderId());
        requestParam.setReviewTaskId(scanRequest.getReviewTaskId());

        List<TagActionDto> tags = new ArrayList<>();
//        如果是一组标签
        if (mode == 1) {
            TagActionDto dto = new TagActionDto();
            dto.setMaterialId(materialId);
            // Keys outside 1 to 5 are not sent.
            for (Integer key : tagCodesByColumn.keySet()) {
                switch (key) {
                    case 1:
                        dto.setTagCode(tagCodesByColumn.get(key));
                        break;
                    case 2:
                        dto.setTagCode02(tagCodesByColumn.get(key));
                        break;
                    case 3:
                        dto.setTagCode03(tagCodesByColumn.get(key));
                        break;
                    case 4:
                        dto.setTagCode04(tagCodesByColumn.get(key));
                        break;
                    case 5:
                        dto.setTagCode05(tagCodesByColumn.get(key));
                        break;
                }
            }
            dto.setBatchCode(batchPropertyId);
        tags.add(dto);
        requestParam.setTags(tags);
        }
//        如果是多组标签
        if (mode == 2) {

            List<TagActionDto> tags2 = new ArrayList<>();

            // Rows are sent in the order the split service returned the values.
            for (TagDto tagDto : tagDtos) {
                TagActionDto dto = new TagActionDto();
                dto.setMaterialId(materialId);
                dto.setTagCode(tagDto.getTagCode());
                dto.setTagCode02(tagDto.getTagCode02());
                dto.setTagCode03(tagDto.getTagCode03());
                dto.setTagCode04(tagDto.getTagCode04());
                dto.setTagCode05(tagDto.getTagCode05());
                tags2.add(dto);
            }
            requestParam.setTags(tags2);
        }

        BaseRequest<WmDoCheckScanTagInParamDto> request = new BaseRequest<>("AppCkWmDoCheckScanTag");
        request.setData(requestParam);
        ServiceHolder.getService().wmDoCheckScanTag(request)
                .enqueue(new ResultCallback(new ApiCallback<ScanPnResponse>() {
                    @Override
                    protected void onSuccess(ScanPnResponse response) {
                        dismissProgressDialog();
                        // The counters are updated first; a zero lack quantity may close this
                        // screen or start the pallet check, while the display update and reset
                        // below still run.
                        updateCheckQuantities(response);

                        // tagMode still holds this cycle's mode here because resetCheckState runs
                        // afterwards.
                        if (tagMode == 1) {
                            addScannedItems();
                        }
                        if (tagMode == 2) {
                            addScannedItemGroups();
                        }
                        //在扫描之后清除数据
                        resetCheckState();
                        firstScan = true;
                        focusCurrentLabel();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());

                        // On failure the most recently recorded unique tag is removed so it can be
                        // scanned again; the cycle's values are kept, so the same columns can be
                        // resubmitted.
                        List<String> tags = OrderCheckState.getInstance().getScannedTags();
                        if (!tags.isEmpty()) {
                            tags.remove(tags.size() - 1);
                        }

                        focusCurrentLabel();

                        super.showError(error);
                    }
                }));
    }

    private void focusCurrentLabel() {
        // Focuses the first configured column and hands that input to onKeyDownselectAll;
        // columnNums must not be empty here.
        switch (columnNums.get(0)) {
            case 1:
                etLabel1.requestFocus();
                onKeyDownselectAll(etLabel1);
                break;
            case 2:
                etLabel2.requestFocus();
                onKeyDownselectAll(etLabel2);
                break;
            case 3:
                etLabel3.requestFocus();
                onKeyDownselectAll(etLabel3);
                break;
            case 4:
                etLabel4.requestFocus();
                onKeyDownselectAll(etLabel4);
                break;
            case 5:
                etLabel5.requestFocus();
                onKeyDownselectAll(etLabel5);
                break;
        }
    }

    /**
     * 刷新界面数据
     */
    private void updateCheckQuantities(ScanPnResponse response) {
        //扫描数量
        final BigDecimal scanQty = response.getScanPnDto().getScanQty();
        //校验数量
        final BigDecimal sumCheckQty = response.getScanPnDto().getSumCheckQty();
        //已校验数量
        alreadyCheckTv.setText(NumberUtils.formatDecimal(sumCheckQty.add(scanQty)));
        //待校验数量
        BigDecimal lackqty = response.getScanPnDto().getScanMatInfoDtos().get(0).getLackqty();
        // The response's scan quantity plus its checked quantity is shown as checked, for example
        // 4 + 1 shows 5, and the lack quantity of the first ScanMatInfoDto is shown as still to
        // check.
        shouldCheckTv.setText(NumberUtils.formatDecimal(lackqty));

        // Only a lack of exactly zero ends this material: when the whole order is finished the
        // pallet check starts, otherwise the shared unique tags are cleared and the counters go
        // back to the caller.
        if (BigDecimal.ZERO.compareTo(lackqty) == 0) {

            boolean allFinished = response.getScanPnDto().getAllFinished();
            if (allFinished) {
                finishFullPlateCheck();
            } else {
                OrderCheckState.getInstance().getScannedTags().clear();

                Intent data = new Intent();
                Bundle bundle = new Bundle();
                String num = shouldCheckTv.getText().toString();
                bundle.putString("shouldCheck", TextUtils.isEmpty(num) ? "0" : num);
                String alreadyCheck = alreadyCheckTv.getText().toString();
                bundle.putString("alreadyCheckNum", TextUtils.isEmpty(alreadyCheck) ? "0" : alreadyCheck);
                data.putExtras(bundle);

                setResult(Activity.RESULT_OK, data);
                finish();
                // The message is shown after finish(), so it appears while the previous screen
                // returns.
                ToastUtils2.showInfo(getResources().getString(R.string.current_materiel_check_finish));

            }

        }
    }

    //满板复核接口
    private void finishFullPlateCheck() {
        // Asks AppCkWmDoCheckPalletCheckBox about the box of scanRequest. With result false,
        // palletCheck "1" only shows the message; palletCheck "2" asks for confirmation whatever
        // the result; any other case goes straight on to handlePlateCheck.
        showProgressDialog(R.string.in_progress);
        FFullPlateCheckRequest requestParam = new FFullPlateCheckRequest();
        requestParam.setBoxId(scanRequest.getBoxId());

        BaseRequest<FFullPlateCheckRequest> request = new BaseRequest<>("AppCkWmDoCheckPalletCheckBox");
        request.setData(requestParam);
        ServiceHolder.getService().wmDoCheckPalletCheckBox(request)
                .enqueue(new ResultCallback(new ApiCallback<FFullPlateCheckResponse>() {
                    @Override
                    protected void onSuccess(final FFullPlateCheckResponse fFullPlateCheckResponse) {
                        dismissProgressDialog();
                        boolean result = fFullPlateCheckResponse.isResult();
                        final String palletCheck = fFullPlateCheckResponse.getPalletCheck();
                        final String errorMessage = fFullPlateCheckResponse.getErrorMessage();

                        // Example: result true with palletCheck "1" takes the else branch and
                        // proceeds without a dialog.
                        if (!result) {
                            if (TextUtils.equals(palletCheck, "1")) {
                                //返回错误信息
                                ToastUtils2.showError(errorMessage);

                            } else if (TextUtils.equals(palletCheck, "2")) {
                                //弹框确认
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
                                                handlePlateCheck(fFullPlateCheckResponse);
                                            }
                                        })
                                        .create()
                                        .show();
                            } else {
                                // A false result whose palletCheck is neither "1" nor "2" still
                                // continues the closing flow.
                                handlePlateCheck(fFullPlateCheckResponse);
                            }
                        } else {
                            if (TextUtils.equals(palletCheck, "2")) {
                                //弹框确认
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
                                                handlePlateCheck(fFullPlateCheckResponse);
                                            }
                                        })
                                        .create()
                                        .show();
                            } else {
                                handlePlateCheck(fFullPlateCheckResponse);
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

    private void handlePlateCheck(FFullPlateCheckResponse fFullPlateCheckResponse) {
        //是否更新标签池
        boolean updateTagFlag = TextUtils.equals(fFullPlateCheckResponse.getUpdateTagFlag(), "true");
        if (updateTagFlag) {
            // Either path ends in checkNeedTransOrder(2); the tag-pool update runs first when
            // requested.
            updatePlateTagPool();
        } else {
            checkNeedTransOrder(2);
        }
    }

    private void updatePlateTagPool() {
        // Sends the review task id of scanRequest as a string to AppCkWmDoCheckUpdateTagPool; only
        // success continues the closing flow, a failure stops it with a message.
        showProgressDialog(R.string.in_progress);
        FUplateLabelRequest requestParam = new FUplateLabelRequest();
        requestParam.setReviewTaskId(String.valueOf(scanRequest.getReviewTaskId()));

        BaseRequest<FUplateLabelRequest> request = new BaseRequest<>("AppCkWmDoCheckUpdateTagPool");
        request.setData(requestParam);

        ServiceHolder.getService().wmDoCheckUpdateTagPool(request)
                .enqueue(new ResultCallback(new ApiCallback<FUplateLabelResponse>() {
                    @Override
                    protected void onSuccess(FUplateLabelResponse response) {
                        dismissProgressDialog();
                        checkNeedTransOrder(2);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    //    投框时检查
//    自动关闭复核任务之前，需请求后台判断是否需要绑定运单号
    private void checkNeedTransOrder(final int type) {
        // Asks StartInputBoxMail whether the box needs a waybill. Types 1, 2 and 4 send lastbox
        // true, 3 and 5 send false, and any other value leaves it unset.
        showProgressDialog(R.string.in_progress);
        IfNeedTransOrderRequest requestParam = new IfNeedTransOrderRequest();
        switch (type) {
            case 1:
                requestParam.setLastbox(true);
                break;
            case 2:
                requestParam.setLastbox(true);
                break;
            case 3:
                requestParam.setLastbox(false);
                break;
            case 4:
                requestParam.setLastbox(true);
                break;
            case 5:
                requestParam.setLastbox(false);
                break;
        }
        // The box id comes from the shared state.
        requestParam.setBoxId(OrderCheckState.getInstance().getBoxId());
        BaseRequest<IfNeedTransOrderRequest> request = new BaseRequest<>("StartInputBoxMail");
        request.setData(requestParam);
        ServiceHolder.getService().startInputBoxMail(request)
                .enqueue(new ResultCallback(new ApiCallback<IfNeedTransOrderResponse>() {
                    @Override
                    protected void onSuccess(IfNeedTransOrderResponse response) {
                        dismissProgressDialog();

                        // The result must be non-null here: comparing the Integer with 0 unboxes
                        // it.
                        Integer result = response.getResult();

                        // Stored before the checks below so the waybill dialog and
                        // verifyTransOrder read this response.
                        transOrderResponse = response;

                        // A zero result stops the flow with the message, unless data equals "2".
                        if (result == 0 && !TextUtils.equals(response.getData(), "2")) {
                            ToastUtils2.showError(response.getMessage());
                            return;
                        }

                        // Only type 2 continues: with a mail number and waybill way "03" the flow
                        // closes with that number, asking for a package code first when packFlag
                        // is set; otherwise the waybill dialog opens.
                        if (type == 2) {
                            if (!TextUtils.isEmpty(response.getMailNo()) && TextUtils.equals(response.getWaybillGetWay(), "03")) {

//                                                                              是否需要绑定器材单号
                                if (response.isPackFlag()) {
                                    showPackageMaterialDialog(response, type);
                                } else {
//                                    直接自动关单
                                    autoFinishCheck(response.getMailNo(), null);
                                }

                            } else {
                                showTransOrderDialog(response.isPackFlag());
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

    //    显示输入包材绑定框
    private void showPackageMaterialDialog(final IfNeedTransOrderResponse response, final int type) {
        // Shows a non-cancelable dialog for the package-material code; OK sends the response's
        // mail number and the typed code to autoFinishCheck, and Cancel dismisses it.
        View view = getLayoutInflater().inflate(R.layout.package_material_dialog_layout, null);
        final EditText packageMaterialEt = view.findViewById(R.id.package_material_et);
        final LinearLayout packageMaterialLl = view.findViewById(R.id.ll_package_material);

        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(getResources().getString(R.string.truck_id_hint))
                .setCancelable(false)
                .setView(view)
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

        // show() has to come first: getButton returns null until the dialog has been created.
        dialog.show();

        // Replacing the button's listener keeps the dialog open on click; the code may be empty
        // when sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 2) {
                    // 点击时读取已输入的包材
                    autoFinishCheck(response.getMailNo(), packageMaterialEt.getText().toString());
                }
            }
        });

    }

    //    展示输入运单号框
    private void showTransOrderDialog(boolean packFlag) {

        // Builds the waybill dialog prefilled with the expected mail number; this activity listens
        // for Enter in the field, and the package-code row is shown only when packFlag is set.
        View layout = getLayoutInflater().inflate(R.layout.scan_trans_order_dialog_layout, null);
        transOrderEditText = layout.findViewById(R.id.trans_order_et);
        transOrderEditText.setText(transOrderResponse.getMailNo());
        transOrderEditText.setOnKeyListener(this);
        packageMaterialEditText = layout.findViewById(R.id.package_material_et);
        final LinearLayout packageMaterialLl = layout.findViewById(R.id.ll_package_material);
        packageMaterialLl.setVisibility(packFlag ? View.VISIBLE : View.GONE);

        // Replacing the fields above would leave an older dialog pointing at stale views, so it is
        // dismissed first.
        if (transOrderDialog != null) {
            transOrderDialog.dismiss();
        }

        transOrderDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(getResources().getString(R.string.truck_id_hint))
                .setCancelable(false)
                .setView(layout)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        verifyTransOrder(transOrderDialog, packageMaterialEditText.getText().toString());

                    }
                })
                .create();

        transOrderDialog.show();

        // The button listener is replaced after show(), so a click keeps the dialog open until
        // its checks have passed.
        transOrderDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packCode = packageMaterialEditText.getText().toString();
                // With packFlag set, an empty package code blocks the button path.
                if (packFlag && TextUtils.isEmpty(packCode)) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                verifyTransOrder(transOrderDialog, packCode);
            }
        });

    }

    // 包材与运单绑定的验证
    private void verifyTransOrder(final AlertDialog dialog, final String packCode) {
        // An empty number is refused; the expected mail number submits directly; any other number
        // asks for confirmation under waybill way "02" and is rejected and cleared under "01".
        final String inputNo = transOrderEditText.getText().toString();
        if (TextUtils.isEmpty(inputNo)) {
            ToastUtils2.showWarning(R.string.truck_id_hint);
            return;
        }
        //            匹配，直接关单
        if (TextUtils.equals(inputNo, transOrderResponse.getMailNo())) {
            submitTransOrder(packCode, dialog, inputNo);
        } else {
            //提示，是否继续
            if (TextUtils.equals(transOrderResponse.getWaybillGetWay(), "02")) {

                new android.app.AlertDialog.Builder(FLabelScanActivity.this)
                        .setTitle(getResources().getString(R.string.prompt))
                        .setMessage(R.string.trans_order_scan_prompt)
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                // Cancelling restores the expected mail number in the field.
                                transOrderEditText.setText(transOrderResponse.getMailNo());
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                submitTransOrder(packCode, dialog, inputNo);
                            }
                        })
                        .show();

            } else if (TextUtils.equals(transOrderResponse.getWaybillGetWay(), "01")) {
                ToastUtils2.showError(R.string.trans_order_scan_error);
                transOrderEditText.setText(null);
            }
        }
    }

    private void submitTransOrder(String packCode, AlertDialog dialog, String inputNo) {

//                            判断新运单号是否符合规则
        if (!isTrafficNumValid(inputNo)) {
            ToastUtils2.showWarning(R.string.trans_order_prompt2);
            return;
        }

        autoFinishCheck(inputNo, packCode);
        // The dialog is dismissed once the request is queued; if it fails, autoFinishCheck reopens
        // a new waybill dialog.
        dialog.dismiss();
    }

    //运单号合规判断
    private boolean isTrafficNumValid(String inputNo) {
        // The pattern comes from the confirmed merge order in OrderCheckState; an empty pattern
        // accepts any number.
        String trafficnumReg = OrderCheckState.getInstance().getConfirmMergeOrder().getTrafficnumReg();
        if (TextUtils.isEmpty(trafficnumReg)) {
            return true;
        }

        Pattern pattern = Pattern.compile(trafficnumReg);
        Matcher matcher = pattern.matcher(inputNo);

        // matches() needs the whole number to fit; for a pattern "\d{12}" the input "1234" fails.
        return matcher.matches();
    }

    //投框方法
    private void autoFinishCheck(String trafficNo, final String packCode) {
        // Sends box, merge tag and review task from OrderCheckState with the package code and
        // waybill number to AppCkWmDoCheckAutoFinish; success opens FScanOrderActivity, failure
        // shows the message and reopens the waybill dialog.
        showProgressDialog(R.string.in_progress);

//               最后一步校验要取到之前输入的运单号，请求接口关闭复核任务
        AfterAllFinishRequest requestParam = new AfterAllFinishRequest();

        OrderCheckState state = OrderCheckState.getInstance();
        requestParam.setBoxId(state.getBoxId());
        requestParam.setMergetag(state.getMergetag());
        requestParam.setReviewTaskId(state.getReviewTaskId());
        requestParam.setPackcode(packCode);
        requestParam.setTrafficNum(trafficNo);

        BaseRequest<AfterAllFinishRequest> request = new BaseRequest<>("AppCkWmDoCheckAutoFinish");
        request.setData(requestParam);
        ServiceHolder.getService().wmDoCheckAutoFinish(request)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void aVoid) {

                        dismissProgressDialog();

                        // This screen is not finished here; the order scan screen is started on
                        // top of it.
                        jumpActivity(mContext, FScanOrderActivity.class);

                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        // transOrderResponse is set by now because every caller is reached through
                        // checkNeedTransOrder; the package row reappears when a package code was
                        // given.
                        showTransOrderDialog(!TextUtils.isEmpty(packCode));
                        super.showError(error);
                    }
                }));

    }

    //清空状态
    private void resetCheckState() {
        // Clears only per-cycle data; uniqueColumns, columnNums, the displayed rows and the shared
        // unique-tag list survive, so duplicates stay blocked in later cycles.
        tagCodesByColumn.clear();
        tagValuesByColumn.clear();
        tagDtos.clear();
        batchPropertyId = null;
        tagMode = 0;
        uniqueState = 0;
        etLabel1.setText(null);
        etLabel2.setText(null);
        etLabel3.setText(null);
        etLabel4.setText(null);
        etLabel5.setText(null);

        // Focus goes to the lowest-numbered configured column, for example columns [3,5] focus
        // etLabel3.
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

}
