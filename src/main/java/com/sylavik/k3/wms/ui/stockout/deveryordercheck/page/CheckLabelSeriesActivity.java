/*
 * Runs the screen where an operator checks outbound labels by scanning a start label and an end
 * label, which expand into a numbered series of labels that are checked for duplicates and capped
 * at 1000. The list is uploaded as one batch of tags for the material of the current order check,
 * and `OrderCheckState` supplies and receives the shared session data. When the server rejects
 * labels, their codes are pulled from the error text and block further scans until each one is
 * deleted. Once nothing is left to check, a chain of calls runs in order: the pallet box check, an
 * optional tag pool update, the waybill query, then either an automatic finish or a waybill entry
 * dialog.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WmDoCheckScanTagInParamDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.CheckLabelSeriesAdapter;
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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for Enter on both scan fields, on the waybill field of the dialog, and for swipe
 * callbacks on list items.
 */
public class CheckLabelSeriesActivity extends BaseToolbarActivity implements View.OnKeyListener, OnItemSwipeListener {

    @BindView(R.id.et_label1)
    NoAutoPopInputMethodEditText etLabel1;

    @BindView(R.id.et_label2)
    NoAutoPopInputMethodEditText etLabel2;

    @BindView(R.id.tv_current_scan_count)
    TextView tvCurrentScanCount;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_already_check)
    TextView tvAlreadyCheck;

    @BindView(R.id.tv_should_check)
    TextView tvShouldCheck;

    @BindView(R.id.tv_label_desc)
    TextView tvLabelDesc;

    /**
     * Built once in `initView` around the `scannedLabels` list instance itself, so every change to
     * the list is made in place, followed by a notify call.
     */
    private CheckLabelSeriesAdapter adapter;
    /**
     * Replaced each time `showTransOrderDialog` inflates a new dialog view, and read by
     * `onTransOrderConfirm` for the typed waybill number.
     */
    private EditText transOrderEt;
    /**
     * Package material field of the current waybill dialog, read when its confirm button is
     * clicked.
     */
    private EditText packageMaterialEt;
    /**
     * Last `StartInputBoxMail` response, kept so the waybill dialog can prefill the system mail
     * number and the confirm step can compare against it and its waybill mode.
     */
    private IfNeedTransOrderResponse transOrderResponse;
    /**
     * The only waybill dialog held open, dismissed before a new one is built.
     */
    private AlertDialog transOrderDialog;

    /**
     * Labels expanded from scanned ranges and not yet uploaded, shown in the list and capped at
     * 1000 entries.
     */
    private List<String> scannedLabels = new ArrayList<>();
    /**
     * Codes the server rejected on upload; while it is non-empty, both scan fields refuse new
     * input, and entries leave it only through `confirmDeleteLabel`.
     */
    private List<String> errorLabels = new ArrayList<>();
    /**
     * Tag settings from the session scan response; only the first entry is read, for the
     * description text and for the uniqueness rule.
     */
    private List<TagConfigDto> tagConfigs;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_label_series;
    }

    /**
     * Puts focus on the start field, routes Enter on both fields to `onKey`, and wires a long
     * press on a list row to the delete confirmation.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        etLabel1.requestFocus();
        etLabel1.setOnKeyListener(this);
        etLabel2.setOnKeyListener(this);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });

        adapter = new CheckLabelSeriesAdapter(R.layout.item_tag_scanned, scannedLabels);
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                confirmDeleteLabel(position);
                // Returning false leaves the long press unconsumed after the dialog is opened.
                return false;
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Reads the scan response stored in the session and shows the quantity still to check as
     * sumQty minus sumCheckQty; with sumQty 50 and sumCheckQty 20, it shows 20 checked and 30 to
     * check.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ScanPnResponse scanPnResponse = OrderCheckState.getInstance().getScanPnResponse();
        tagConfigs = scanPnResponse.getScanPnDto().getTagConfigDtos();
        tvLabelDesc.setText(tagConfigs.get(0).getTagDesc());

        BigDecimal already = scanPnResponse.getScanPnDto().getSumCheckQty();
        BigDecimal should = scanPnResponse.getScanPnDto().getSumQty();
        BigDecimal shouldCheck = should.subtract(already);
        tvAlreadyCheck.setText(NumberUtils.formatDecimal(already));
        tvShouldCheck.setText(NumberUtils.formatDecimal(shouldCheck));
        tvCurrentScanCount.setText("0");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check_label, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Asks before removing the label at the given position, and on confirmation drops that code
     * from the session tag list, from `errorLabels` and from the list. The `errorLabels` removal
     * is what unblocks scanning once every rejected label is gone.
     */
    private void confirmDeleteLabel(final int position){
        new android.app.AlertDialog.Builder(this).setTitle(R.string.prompt)
                .setMessage(getString(R.string.delete_label_confirm,scannedLabels.get(position)))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OrderCheckState.getInstance().getScannedTags().remove(scannedLabels.get(position));
                        errorLabels.remove(scannedLabels.get(position));
                        scannedLabels.remove(position);
                        adapter.notifyDataSetChanged();
                        // The count is set from the list size after removal, so it stays in step
                        // with what is shown.
                        tvCurrentScanCount.setText(String.valueOf(scannedLabels.size()));
                        ToastUtils2.showSuccess(R.string.delete_suc);
                    }
                })
                .show();
    }

    /**
     * Acts only on the release of Enter. The start field just moves focus to the end field after
     * its checks, while the end field builds and adds the series; each path returns true so the
     * key is consumed.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_label1:
                    // Refuses a new range once 1000 labels are held; a range that pushes past 1000
                    // is cut later in `handleLabelScan`.
                    if(scannedLabels.size()>=1000){
                        ToastUtils2.showWarning(R.string.check_label_series_prampt5);
                        return true;
                    }
                    if(TextUtils.isEmpty(etLabel1.getText().toString())){
                        ToastUtils2.showWarning(R.string.please_input);
                        return true;
                    }
                    // The start label must end in a digit, since the numeric part for the series
                    // is taken from its trailing digits.
                    if(!isLabel1EndingWithDigit()){
                        ToastUtils2.showError(R.string.check_label_series_prampt);
                        return true;
                    }

                    // Any unresolved rejected label blocks further scanning until it is deleted
                    // from the list.
                    if(!errorLabels.isEmpty()){
                        ToastUtils2.showError(R.string.deal_error_label);
                        return true;
                    }
                    handleLabelScan(1);
                    break;
                case R.id.et_label2:
                    if(scannedLabels.size()>=1000){
                        ToastUtils2.showWarning(R.string.check_label_series_prampt5);
                        return true;
                    }
                    // The end field needs a start label first, so it checks the start field before
                    // its own text.
                    if(TextUtils.isEmpty(etLabel1.getText().toString())){
                        ToastUtils2.showWarning(R.string.check_label_series_prampt2);
                        return true;
                    }
                    if(TextUtils.isEmpty(etLabel2.getText().toString())){
                        ToastUtils2.showWarning(R.string.please_input);
                        return true;
                    }
                    if(!errorLabels.isEmpty()){
                        ToastUtils2.showError(R.string.deal_error_label);
                        return true;
                    }
                    if(!isLabel1EndingWithDigit()){
                        ToastUtils2.showError(R.string.check_label_series_prampt);
                        return true;
                    }
                    handleLabelScan(2);
                    break;
            }
            // Enter from any other view routed here, such as the waybill field of the dialog,
            // matches no case and is consumed without action.
            return true;
        }
        return false;
    }

    private boolean isLabel1EndingWithDigit(){
        String label = etLabel1.getText().toString();
        label = label.substring(label.length()-1,label.length());
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(label);
        return isNum.matches();
    }

    /**
     * Flag 1 means the start label was accepted; any other flag expands the start and end labels
     * into a series and appends it. The two labels must be all digits or share the same non-digit
     * prefix; a mix such as "A10" with "B20" is rejected.
     */
    private void handleLabelScan(int flag) {
        if (flag == 1) {
            ToastUtils2.showSuccess(R.string.success);
            etLabel2.requestFocus();
        } else {
            String label1 = etLabel1.getText().toString();
            String label2 = etLabel2.getText().toString();
            if (TextUtils.isEmpty(label1) || TextUtils.isEmpty(label2)) {
                ToastUtils2.showError(R.string.check_label_series_prampt3);
                return;
            }
            // Each prefix is everything up to the last non-digit, and an all-digit label gives an
            // empty prefix; "AB0012" gives "AB".
            String label1Prefix = extractPrefix(label1);
            String label2Prefix = extractPrefix(label2);

            // 组装
            List<String> labels;
            // Both labels are plain numbers, so the series is built with no prefix.
            if (TextUtils.isEmpty(label1Prefix) && TextUtils.isEmpty(label2Prefix)) {
                // 都是数字
                String prefix = "";
                labels = buildLabelSeries(prefix,label1,label2);
                // A single duplicate rejects the whole range, and nothing from it is added.
                if(!checkUnique(labels)){
                    return;
                }
                scannedLabels.addAll(labels);
                // 如果超过1000张标签截断
                if(scannedLabels.size()>1000){
                    ToastUtils2.showWarning(R.string.check_label_series_prampt5);
                    // The view from `subList` is copied before `clear()`, because clearing the
                    // backing list would invalidate the view. The first 1000 are kept, so the
                    // excess tail of the new range is dropped; with 900 held and a range of 250,
                    // entries 901 to 1000 stay and 150 are dropped.
                    List<String> labels1 = scannedLabels.subList(0,1000);
                    List<String> labels2=new ArrayList<>(labels1);
                    scannedLabels.clear();
                    scannedLabels.addAll(labels2);
                }
                tvCurrentScanCount.setText(String.valueOf(scannedLabels.size()));
                adapter.notifyDataSetChanged();
                // Both fields are cleared and focus goes back to the start field, ready for the
                // next range.
                etLabel1.setText(null);
                etLabel2.setText(null);
                etLabel1.requestFocus();

            } else if (TextUtils.equals(label1Prefix, label2Prefix)) {
                // 前缀相等
                String prefix= label1Prefix;
                // Removes every occurrence of the shared prefix, leaving the numeric tails;
                // "AB0098" and "AB0102" become "0098" and "0102", and the prefix is added back to
                // each built label.
                label1 = label1.replace(label1Prefix,"");
                label2 = label2.replace(label2Prefix,"");
                labels = buildLabelSeries(prefix,label1,label2);

                if(!checkUnique(labels)){
                    return;
                }

                scannedLabels.addAll(labels);
                // 如果超过1000张标签截断
                if(scannedLabels.size()>1000){
                    ToastUtils2.showWarning(R.string.check_label_series_prampt5);
                    List<String> labels1 = scannedLabels.subList(0,1000);
                    List<String> labels2=new ArrayList<>(labels1);
                    scannedLabels.clear();
                    scannedLabels.addAll(labels2);
                }
                tvCurrentScanCount.setText(String.valueOf(scannedLabels.size()));
                adapter.notifyDataSetChanged();
                etLabel1.setText(null);
                etLabel2.setText(null);
                etLabel1.requestFocus();
            } else {
                // The labels carry different prefixes, or only one of them has a prefix, so no
                // series can be built.
                ToastUtils2.showError(R.string.check_label_series_prampt4);
            }
        }
    }

    /**
     * Applies only when the first tag config's property is "SKUUNIQUE" or "UNIQUE"; for any other
     * property, every label passes. It first checks labels already uploaded in this session, then
     * labels still held on this screen, and shows the first duplicate found.
     */
    private boolean checkUnique(List<String> labels){
        List<String> usedLabels = OrderCheckState.getInstance().getScannedTags();
        if (TextUtils.equals(tagConfigs.get(0).getTagProperty(), "SKUUNIQUE") ||
                TextUtils.equals(tagConfigs.get(0).getTagProperty(), "UNIQUE")) {
            for (String label : labels) {
                if (usedLabels.contains(label)) {
                    ToastUtils2.showError(getString(R.string.no_order_dump_success_prompt9, label));
                    return false;
                }
            }
            for (String label : labels) {
                if (scannedLabels.contains(label)) {
                    ToastUtils2.showError(getString(R.string.no_order_dump_success_prompt9, label));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the labels between two numeric parts, which are already stripped of the shared
     * prefix. The prefix is put back on every result. BigDecimal holds digit strings of any length
     * without overflow. At most 1001 labels of a range are built, so the caller still sees a
     * longer range and applies the 1000-label cap with its warning.
     */
    private List<String> buildLabelSeries(String label1Prefix,String label1,String label2){
        List<String> labels=new ArrayList<>();

        // Identical text yields a single label and skips the numeric comparison.
        if(TextUtils.equals(label1,label2)){
            labels.add(label1Prefix+label1);
            return labels;
        }
        // 去掉前导0后比较数值
        String label1Digits = label1.replaceAll("^(0+)", "");
        // A label of only zeros strips to the empty string, so it is reset to "0" to stay a valid
        // number for `BigDecimal`.
        String label2Digits = label2.replaceAll("^(0+)", "");
        if(TextUtils.equals(label1Digits,"")){
            label1Digits="0";
        }
        if(TextUtils.equals(label2Digits,"")){
            label2Digits="0";
        }
        // Numbers that are equal but written differently, such as "007" and "7", add both original
        // strings as two labels, not a range.
        if(TextUtils.equals(label1Digits,label2Digits)){
            labels.add(label1Prefix+label1);
            labels.add(label1Prefix+label2);
            return labels;
        }
        BigDecimal beginTag  =new BigDecimal(label1Digits);
        BigDecimal endTag  = new BigDecimal(label2Digits);

        // A reversed range is swapped so the builder always counts upward; the string of the lower
        // number is passed first, since it decides the zero padding.
        if(beginTag.compareTo(endTag) < 0){
            return buildSeriesRange(label1Prefix, label1, label2, beginTag, endTag);
        }else if(beginTag.compareTo(endTag) > 0){
            return buildSeriesRange(label1Prefix, label2, label1, endTag, beginTag);
        }
        return labels;
    }

    /**
     * Counts from `beginTag` to `endTag` inclusive in steps of one. When the lower label has more
     * than one character and starts with "0", each number is left-padded with zeros to the length
     * of the upper label's string, so "0098" to "0102" gives 0098, 0099, 0100, 0101, 0102.
     * Otherwise numbers are written plainly, so "98" to "102" gives 98 to 102.
     */
    private List<String> buildSeriesRange(String label1Prefix, String label1, String label2, BigDecimal beginTag, BigDecimal endTag) {
        List<String> labels = new ArrayList<>();
        if (label1.length() > 1 && TextUtils.equals(label1.substring(0, 1), "0")) {
            while ((beginTag.compareTo(endTag) < 0 || beginTag.compareTo(endTag) == 0) && labels.size() <= 1000) {

                StringBuilder build = new StringBuilder(beginTag.toString());
                // Pads by comparing piece counts from `split("")`, which count one piece per
                // character, so each number is padded until it has as many characters as `label2`.
                while (build.toString().split("").length < label2.split("").length){
                    build.insert(0,"0");
                }

                labels.add(label1Prefix+build);
                beginTag = beginTag.add(BigDecimal.ONE);
            }
        }else {
            while ((beginTag.compareTo(endTag) < 0 || beginTag.compareTo(endTag) == 0) && labels.size() <= 1000) {
                labels.add(label1Prefix+beginTag);
                beginTag = beginTag.add(BigDecimal.ONE);
            }
        }

        return labels;
    }

    /**
     * 提取标签前缀
     */
    private String extractPrefix(String tag) {
        // Splits the tag into single characters, then walks from the end to find the last
        // non-digit.
        String[] ss = tag.split("");
        //正则表达式 这里表示匹配0-9
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum;
        String prefix = "";
        // split("") gives one piece per character (no leading empty piece), so piece i is char i.
        for (int i = ss.length - 1; i >= 0; i--) {
            isNum = pattern.matcher(ss[i]);
            if (!isNum.matches()) {
                //不是数字直接返回
                prefix = tag.substring(0, i + 1);
                break;
            }
        }
        return prefix;
    }

    /**
     * Refreshes the checked and remaining counts from the session scan response, then refuses to
     * upload more labels than remain. With sumQty 50 and sumCheckQty 20, 30 labels may be sent and
     * 31 are refused.
     */
    private void checkAndSubmit() {
        if (scannedLabels.isEmpty()) {
            ToastUtils2.showError(R.string.check_label_series_prampt6);
            return;
        }
        ScanPnResponse response = OrderCheckState.getInstance().getScanPnResponse();
        BigDecimal already = response.getScanPnDto().getSumCheckQty();
        BigDecimal lackQty = response.getScanPnDto().getSumQty().subtract(already);
        tvAlreadyCheck.setText(NumberUtils.formatDecimal(already));
        tvShouldCheck.setText(NumberUtils.formatDecimal(lackQty));

        if(new BigDecimal(scannedLabels.size()).compareTo(lackQty) > 0){
            ToastUtils2.showError(R.string.check_label_series_prampt7);
            return;
        }

        uploadScannedTags();
    }

    /**
     * Uploads every held label as one request, each tagged with the material id of the first
     * scanned material entry and with the box, pick order, review task and merge tag of the
     * session scan request.
     */
    private void uploadScannedTags() {
        showProgressDialog(getResources().getString(R.string.in_progress),false);
        String materialId = OrderCheckState.getInstance().getScanPnResponse().getScanPnDto().getScanMatInfoDtos().get(0).getMaterial().getMaterialId();
        ScanPnRequest scanPnRequest = OrderCheckState.getInstance().getScanPnRequest();
        WmDoCheckScanTagInParamDto dto = new WmDoCheckScanTagInParamDto();
        dto.setMergetag(scanPnRequest.getMergetag());
        dto.setScanVal(scanPnRequest.getScanVal());
        dto.setBoxId(scanPnRequest.getBoxId());
        dto.setPickOrderId(scanPnRequest.getPickOrderId());
        dto.setReviewTaskId(scanPnRequest.getReviewTaskId());
        List<TagActionDto> tags = new ArrayList<>();
        for (String tagCode : scannedLabels) {
            TagActionDto tagAction = new TagActionDto();
            tagAction.setMaterialId(materialId);
            tagAction.setTagCode(tagCode);
            tags.add(tagAction);
        }
        dto.setTags(tags);
        BaseRequest<WmDoCheckScanTagInParamDto> request = new BaseRequest<>("AppCkWmDoCheckScanTag");
        request.setData(dto);
        ServiceHolder.getService().wmDoCheckScanTag(request)
                .enqueue(new ResultCallback<>(new ApiCallback<ScanPnResponse>() {
                    @Override
                    protected void onSuccess(ScanPnResponse data) {
                        dismissProgressDialog();
                        // The session record must take the labels before `onScanSuccess` runs,
                        // because `resetAfterSubmit` reads `scannedLabels` before clearing it.
                        resetAfterSubmit();
                        onScanSuccess(data);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        // Rejected codes are parsed from the error text and go into `errorLabels`,
                        // which blocks new scans until they are deleted.
                        markErrorLabels(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    /**
     * Extracts the rejected codes from the error text in two formats. The first format is a
     * bracket pair 【 】 holding a JSON string array; for example, 【["A001","A002"]】 yields A001 and
     * A002. Only if nothing is found that way, each {…} segment is taken as one code, so "{A001}"
     * yields A001. Codes are stored only after parsing ends, so a failure part-way stores none and
     * shows a system error instead.
     */
    private void markErrorLabels(String response){
        try {
            Pattern pattern = Pattern.compile("【.+】");
            Matcher buffer = pattern.matcher(response);
            List<String> list = new ArrayList<>();
            // 循环遍历该结果
            while (buffer.find()) {
                String data = buffer.group();
                // The first and last characters are the bracket marks, which are cut away before
                // Gson parses the inner JSON.
                String substring = data.substring(1, data.length() - 1);
                Gson gson = new Gson();
                List<String> list2 = gson.fromJson(substring, new TypeToken<List<String>>(){}.getType());
                list.addAll(list2);
            }

            if(list.isEmpty()){
                // Matches a brace pair holding no closing brace, so each {…} gives one code.
                pattern = Pattern.compile("\\{[^\\}]+\\}");
                buffer = pattern.matcher(response);
                while (buffer.find()) {
                    String match = buffer.group();
                    list.add(match.substring(1,match.length()-1));
                }
                errorLabels.addAll(list);
                highLightErrorRows(list);
            }else {
                errorLabels.addAll(list);
                highLightErrorRows(list);
            }
        } catch (Exception e) {
            ToastUtils2.showError(R.string.sys_error);
        }
    }

    /**
     * Paints each matching row red, and every position holding the code is painted. Only rows that
     * have a bound view holder at that moment are painted; the others return null and are skipped.
     */
    @SuppressLint("ResourceAsColor")
    private void highLightErrorRows(List<String> errorCodes){

        for (String code : errorCodes) {
            for (int i = 0; i < scannedLabels.size(); i++) {
                if(TextUtils.equals(code,scannedLabels.get(i))){
                    RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(this,R.color.red));
                    }
                }
            }
        }
    }

    /**
     * Leaves at once when nothing is held; otherwise asks before leaving, since the held labels
     * are not yet uploaded.
     */
    @Override
    public void onBackPressed() {
        //判断是否有未提交的数据
        if (scannedLabels.isEmpty()) {
            finish();
            return;
        }
        new android.app.AlertDialog.Builder(this).setTitle(getResources().getString(R.string.prompt))
                .setMessage(getResources().getString(R.string.confirm_back_prompt))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * For unique tags, uploaded labels are added to the session list so `checkUnique` rejects them
     * in later ranges; the screen list is then emptied. `errorLabels` is not touched here.
     */
    private void resetAfterSubmit() {
        TagConfigDto tagconfig = tagConfigs.get(0);
        if (TextUtils.equals(tagconfig.getTagProperty(), "UNIQUE") ||
                TextUtils.equals(tagconfig.getTagProperty(), "SKUUNIQUE")) {
            OrderCheckState.getInstance().getScannedTags().addAll(scannedLabels);
        }
        scannedLabels.clear();
        tvCurrentScanCount.setText(String.valueOf(scannedLabels.size()));
        adapter.notifyDataSetChanged();
    }

    private void onScanSuccess(ScanPnResponse response){
        BigDecimal scanQty = response.getScanPnDto().getScanQty();
        // The checked total shown is sumCheckQty plus scanQty from the response; 20 plus 30 shows
        // 50.
        BigDecimal checkQty = response.getScanPnDto().getSumCheckQty().add(scanQty);
        tvAlreadyCheck.setText(NumberUtils.formatDecimal(checkQty));

        // The remaining quantity comes from the first material entry of the response.
        BigDecimal lackQty = response.getScanPnDto().getScanMatInfoDtos().get(0).getLackqty();
        tvShouldCheck.setText(NumberUtils.formatDecimal(lackQty));
        // `compareTo` treats 0 and 0.00 as equal, where `BigDecimal.equals` would not. When
        // nothing remains and the whole order is finished, the pallet check starts; when only this
        // material is done, the screen closes. A non-zero remainder leaves the screen open for
        // more scans.
        if (BigDecimal.ZERO.compareTo(lackQty) == 0) {
            if (response.getScanPnDto().getAllFinished()) {
                //判断装载单元信息
                checkPalletBox();
            } else {
                finish();
                ToastUtils2.showInfo(getResources().getString(R.string.current_materiel_check_finish));
            }
        }
    }

    /**
     * 托盘箱验证
     * AppCkWmDoCheckPalletCheckBox
     */
    private void checkPalletBox() {
        // Sends the box id of the session scan request. On success, a `palletCheck` of "2" asks
        // for confirmation with the server message whatever the result is. A false result with "1"
        // only shows the message and stops. Every other case goes straight on to
        // `handlePalletCheck`.
        showProgressDialog(R.string.in_progress);
        FFullPlateCheckRequest request = new FFullPlateCheckRequest();
        String boxId = OrderCheckState.getInstance().getScanPnRequest().getBoxId();
        request.setBoxId(boxId);
        BaseRequest<FFullPlateCheckRequest> params = new BaseRequest<>("AppCkWmDoCheckPalletCheckBox");
        params.setData(request);
        ServiceHolder.getService().wmDoCheckPalletCheckBox(params)
                .enqueue(new ResultCallback<>(new ApiCallback<FFullPlateCheckResponse>() {
                    @Override
                    protected void onSuccess(FFullPlateCheckResponse data) {
                        dismissProgressDialog();
                        boolean fullResult = data.isResult();
                        String palletCheck = data.getPalletCheck();
                        String msg = data.getErrorMessage();
                        if(fullResult){
                            if (TextUtils.equals(palletCheck, "2")) {
                                android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(mContext);
                                alertBuilder.setTitle(getResources().getString(R.string.prompt))
                                        .setMessage(msg)
                                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            // Cancel does nothing further, so the finish chain
                                            // stops and the operator stays on this screen.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                handlePalletCheck(data);
                                            }
                                        }).create().show();
                            }else {
                                handlePalletCheck(data);
                            }
                        }else {
                            if (TextUtils.equals(palletCheck, "1")) {
                                ToastUtils2.showError(msg);
                            } else if (TextUtils.equals(palletCheck, "2")) {
                                android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(mContext);
                                alertBuilder.setTitle(getResources().getString(R.string.prompt))
                                        .setMessage(msg)
                                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                handlePalletCheck(data);
                                            }
                                        }).create().show();
                            }else {
                                handlePalletCheck(data);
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
     * An update flag of exactly "true" refreshes the tag pool before the waybill query; any other
     * value goes straight to the waybill query.
     */
    private void handlePalletCheck(FFullPlateCheckResponse data){
        String updateTagFlag = data.getUpdateTagFlag();
        //判断是否更新标签
        if (TextUtils.equals(updateTagFlag, "true")) {
            //更新标签池
            updateTagPool();
        } else {
            requestTransOrderInfo();
        }
    }

    /**
     * 更新标签池
     * AppCkWmDoCheckUpdateTagPool
     */
    private void updateTagPool() {
        // Refreshes the tag pool for the review task of the session scan request, then continues
        // to the waybill query only on success; on error the chain stops with a message.
        showProgressDialog(R.string.in_progress);
        FUplateLabelRequest request = new FUplateLabelRequest();
        // The review task id is turned into a string with `String.valueOf` because the request
        // field takes text.
        String checkTaskId = String.valueOf(OrderCheckState.getInstance().getScanPnRequest().getReviewTaskId());
        request.setReviewTaskId(checkTaskId);
        BaseRequest<FUplateLabelRequest> params = new BaseRequest<>("AppCkWmDoCheckUpdateTagPool");
        params.setData(request);
        ServiceHolder.getService().wmDoCheckUpdateTagPool(params)
                .enqueue(new ResultCallback<>(new ApiCallback<FUplateLabelResponse>() {
                    @Override
                    protected void onSuccess(FUplateLabelResponse data) {
                        dismissProgressDialog();

                        requestTransOrderInfo();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /*
     * 查询是否需录入运单号
     */
    private void requestTransOrderInfo() {
        // The session box id is sent, with lastbox set.
        showProgressDialog(R.string.in_progress);
        // `lastbox` is always true in this request.
        IfNeedTransOrderRequest request = new IfNeedTransOrderRequest();
        request.setLastbox(true);
        String boxId = OrderCheckState.getInstance().getBoxId();
        request.setBoxId(boxId);
        BaseRequest<IfNeedTransOrderRequest> params = new BaseRequest<>("StartInputBoxMail");
        params.setData(request);
        ServiceHolder.getService().startInputBoxMail(params)
                .enqueue(new ResultCallback<>(new ApiCallback<IfNeedTransOrderResponse>() {
                    @Override
                    protected void onSuccess(IfNeedTransOrderResponse data) {
                        dismissProgressDialog();
                        Integer result = data.getResult();
                        // A result of 0 stops the chain with the server message, unless `data` is
                        // "2". With a mail number present and waybill mode "03", the number is
                        // used without typing: it goes straight to `autoFinish`, or first through
                        // the package material dialog when `packFlag` is set. Every other case
                        // opens the manual waybill dialog.
                        transOrderResponse = data;
                        //判断是否需要录入运单号
                        if (result == 0 && !TextUtils.equals(data.getData(), "2")) {
                            ToastUtils2.showError(data.getMessage());
                        } else {
                            if (!TextUtils.isEmpty(data.getMailNo()) && TextUtils.equals(data.getWaybillGetWay(), "03")) {
                                //判断是否需要包材
                                if (data.isPackFlag()) {
                                    showPackageMaterialDialog(data, 2);
                                } else {
                                    //运单号 包材号
                                    autoFinish(data.getMailNo(), null);
                                }
                            } else {
                                //弹框录入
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
     * Asks only for the package material when the mail number is already known; the dialog cannot
     * be cancelled by tapping outside. Only `packType` 2 is handled, and it finishes with the
     * system mail number.
     */
    private void showPackageMaterialDialog(IfNeedTransOrderResponse data, final int packType) {

        final View view = getLayoutInflater().inflate(R.layout.package_material_dialog_layout, null);

        EditText etPackageMaterial = view.findViewById(R.id.package_material_et);

        LinearLayout packagemateria = view.findViewById(R.id.ll_package_material);

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this,R.style.AlertDialogStyle)
                .setTitle(getResources().getString(R.string.truck_id_hint))
                .setCancelable(false)
                .setView(view)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();

        alertDialog.show();

        // Setting the listener on the shown button replaces the builder's empty one, so the dialog
        // stays open while `autoFinish` runs; the material text may be empty here.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageMaterial = etPackageMaterial.getText().toString();
                switch (packType) {
                    case 2:
                        autoFinish(data.getMailNo(), packageMaterial);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Completes the order check for the session box, merge tag and review task with the given
     * waybill number and package code, where the package code may be null.
     */
    private void autoFinish(String trafficNum,  String packCode) {
        showProgressDialog(R.string.in_progress);
        AfterAllFinishRequest requestFinish = new AfterAllFinishRequest();
        OrderCheckState orderCheckState = OrderCheckState.getInstance();
        requestFinish.setBoxId(orderCheckState.getBoxId());
        requestFinish.setMergetag(orderCheckState.getMergetag());
        requestFinish.setReviewTaskId(orderCheckState.getReviewTaskId());
        requestFinish.setPackcode(packCode);
        requestFinish.setTrafficNum(trafficNum);
        BaseRequest<AfterAllFinishRequest> params = new BaseRequest<>("AppCkWmDoCheckAutoFinish");
        params.setData(requestFinish);
        ServiceHolder.getService().wmDoCheckAutoFinish(params)
                .enqueue(new ResultCallback<>(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void data) {
                        dismissProgressDialog();
                        // Once the order is finished, the session list of uploaded labels is
                        // emptied before moving to the order scan screen.
                        OrderCheckState.getInstance().getScannedTags().clear();
                        jumpActivity(mContext, FScanOrderActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        // On failure, falls back to manual waybill entry, showing the package
                        // field only when a package code was given; from the path without a
                        // package, `packCode` is null and the field stays hidden.
                        showTransOrderDialog(!TextUtils.isEmpty(packCode));
                        super.showError(error);
                    }
                }));
    }

    /**
     * 录入运单号
     */
    private void showTransOrderDialog(boolean packFlag) {

        // Builds the manual waybill dialog, prefilled with the system mail number from the last
        // waybill query; the package field is shown only when `packFlag` is true.
        final View view = getLayoutInflater().inflate(R.layout.scan_trans_order_dialog_layout, null);
        transOrderEt = view.findViewById(R.id.trans_order_et);
        transOrderEt.setText(transOrderResponse.getMailNo());
        transOrderEt.setOnKeyListener(this);

        packageMaterialEt = view.findViewById(R.id.package_material_et);

        LinearLayout packagemateria = view.findViewById(R.id.ll_package_material);
        packagemateria.setVisibility(packFlag ? View.VISIBLE : View.GONE);

        // Closes a dialog left from an earlier failure, so only one waybill dialog is ever held.
        if (transOrderDialog != null) {
            transOrderDialog.dismiss();
        }
        transOrderDialog = new AlertDialog.Builder(this,R.style.AlertDialogStyle)
                .setTitle(getResources().getString(R.string.truck_id_hint))
                .setCancelable(false)
                .setView(view)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onTransOrderConfirm(transOrderDialog, packageMaterialEt.getText().toString());
                    }
                }).create();

        transOrderDialog.show();

        // The button listener is replaced after show(), so a click keeps the dialog open until
        // its checks have passed.
        transOrderDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packCode = packageMaterialEt.getText().toString();
                // When the package field is shown, it must not be empty.
                if (packFlag && TextUtils.isEmpty(packCode)) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                onTransOrderConfirm(transOrderDialog, packCode);
            }
        });


    }

    /**
     * 录入运单号 确认
     */
    private void onTransOrderConfirm(final AlertDialog transOrderDialog, final String packCode) {
        // An empty waybill number is refused. A number equal to the system one goes straight to
        // validation. A different number depends on the waybill mode: "02" asks whether to submit
        // it anyway, "01" refuses it and clears the field, and any other mode does nothing.
        final String trafficNum = transOrderEt.getText().toString();
        if (TextUtils.isEmpty(trafficNum)) {
            ToastUtils2.showWarning(R.string.truck_id_hint);
            return;
        }
        if (!TextUtils.equals(trafficNum, transOrderResponse.getMailNo())) {
            if (TextUtils.equals(transOrderResponse.getWaybillGetWay(), "02")) {
                //弹框询问
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.prompt))
                        .setMessage(R.string.trans_order_scan_prompt)
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Declining restores the system mail number in the field.
                                transOrderEt.setText(transOrderResponse.getMailNo());
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                verifyAndFinishTransOrder(packCode, transOrderDialog, trafficNum);
                            }
                        })
                        .show();
            }

            // Mode "01" requires the system mail number exactly, so a typed number that differs is
            // cleared.
            if (TextUtils.equals(transOrderResponse.getWaybillGetWay(), "01")) {
                //提示 输入的运单号与系统分配的运单号不一致
                ToastUtils2.showError(R.string.trans_order_scan_error);
                transOrderEt.setText(null);
                return;
            }

        } else {
            verifyAndFinishTransOrder(packCode, transOrderDialog, trafficNum);
        }
    }

    /**
     * Checks the number against the configured pattern before finishing. The dialog is dismissed
     * right after the asynchronous request is sent, and if that request fails, `autoFinish` opens
     * a fresh dialog.
     */
    private void verifyAndFinishTransOrder(String packCode, AlertDialog transOrderDialog
            , String trafficNum) {

        if (!matchesTrafficNumReg(trafficNum)) {
            ToastUtils2.showWarning(R.string.trans_order_prompt2);
            return;
        }

        autoFinish(trafficNum, packCode);

        transOrderDialog.dismiss();
    }

    /**
     * 录入运单号 校验正则表达式
     */
    private boolean matchesTrafficNumReg(String trafficnumber) {

        // The pattern comes from the session merge order confirmation. An empty or null pattern
        // accepts any number; otherwise `matches()` needs the whole string to fit, so a pattern of
        // [0-9]{12} accepts "123456789012" and refuses "12345".
        String regex = OrderCheckState.getInstance().getConfirmMergeOrder().getTrafficnumReg();
        if (TextUtils.isEmpty(regex)) {
            return true;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(trafficnumber);
        return matcher.matches();
    }

    /**
     * Both menu paths clear the session label list and store the current "to check" and "checked"
     * texts as the scan code and tag code, with "0" for an empty text. The check label item then
     * opens `CheckLabelActivity` and closes this screen, and the home item just closes it. True is
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String should = tvShouldCheck.getText().toString();
        String already = tvAlreadyCheck.getText().toString();
        switch (item.getItemId()) {
            case R.id.check_label:
                OrderCheckState.getInstance().getScannedTags().clear();
                //取出数值传入state方便初始化展示
                OrderCheckState.getInstance().setScanCode(TextUtils.isEmpty(should) ? "0" : should);
                OrderCheckState.getInstance().setTagCode(TextUtils.isEmpty(already) ? "0" : already);
                jumpActivity(mContext, CheckLabelActivity.class);
                OrderCheckState.getInstance().getScannedTags().clear();
                finish();
                break;
            // The home case has no break, so it falls through to `default`, which only breaks.
            case android.R.id.home:
                //修改state中的值
                OrderCheckState.getInstance().getScannedTags().clear();
                OrderCheckState.getInstance().setScanCode(TextUtils.isEmpty(should) ? "0" : should);
                OrderCheckState.getInstance().setTagCode(TextUtils.isEmpty(already) ? "0" : already);
                OrderCheckState.getInstance().getScannedTags().clear();
                finish();
            default:
                break;
        }
        return true;
    }

    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    /**
     * A swipe removes the label from `scannedLabels` only; unlike `confirmDeleteLabel`, the count
     * view, `errorLabels` and the session list stay as they are.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
        scannedLabels.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

    }


}
