/*
 * Collects stock-take tag labels one field at a time and turns each completed set into a
 * scanned-tag row. The tag configurations from StockTakeSession fix the order of the fields, and
 * currentTagIndex walks through them. Each scanned code is checked by the server against the
 * current field's column number. A returned message makes the user confirm before the code is
 * kept. Accepted codes go into tagCode…tagCode05 by column number, and after the last field they
 * become one IoItemTagDto row. The confirm button hands the rows to the session and returns
 * RESULT_OK.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.session.StockTakeSession;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakeScanedTagAdapter;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.IoItemTagDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeCheckTagRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeCheckTagResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeNeedScanTagRequest;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

//标签扫描
public class StockTakeScanLabelActivity extends BaseToolbarActivity {

    @BindView(R.id.et_tag_code)
    NoAutoPopInputMethodEditText etTagCode;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.tv_tag_desc)
    TextView tvTagDesc;
    @BindView(R.id.tv_already_receive)
    TextView tvAlreadyReceive;
    @BindView(R.id.rlv_scanned)
    RecyclerView rlvScanned;

    /**
     * Read from the session in initData; the order of this list is the order in which fields are
     * prompted and scanned.
     */
    private List<TagConfigDto> tagConfigs;// 标签配置列表
    private List<IoItemTagDto> scannedTags; // 已扫描标签
    private StockTakeScanedTagAdapter scannedTagAdapter;
    /**
     * Holds accepted codes of UNIQUE and SKUUNIQUE fields across all rows; the Enter handler
     * rejects any code already here before asking the server.
     */
    private List<String> scannedCodes;
    private List<String> pendingCodes;
    /**
     * Set in requestTagCheck and read again in acceptTagCode after the server reply or the user's
     * confirmation.
     */
    private String checkedTagCode; // 已校验的标签代码
    private int currentTagIndex; // 当前配置索引
    /**
     * These five slots hold the accepted codes by column number 1 to 5, not by field order. They
     * stay null for columns no configuration uses and are cleared after each completed row.
     */
    private String tagCode;// 标签代码
    private String tagCode02;// 标签代码2
    private String tagCode03;// 标签代码3
    private String tagCode04;// 标签代码4
    private String tagCode05;// 标签代码5

    /**
     * Starts at the first configuration with empty lists; tagConfigs stays unset until initData
     * runs.
     */
    public StockTakeScanLabelActivity() {
        currentTagIndex = 0;
        scannedTags = new ArrayList<>();
        scannedCodes = new ArrayList<>();
        pendingCodes = new ArrayList<>();
    }

    @Override
    @OnClick(R.id.sure_btn)
    public void onClick(View v) {
        if (v.getId() == R.id.sure_btn) {
            // At least one completed row is required. A row that is only partly scanned is never
            // added to scannedTags, so it is dropped on confirm.
            if (scannedTags.isEmpty()) {
                ToastUtils2.showWarning(R.string.please_scan);
                return;
            }
            StockTakeSession.getInstance().setIoItemTags(scannedTags);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_take_scan_label;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the key-up of Enter starts a check. Empty input or a repeated unique code is
        // rejected, and the event is consumed. Every other key, and the Enter that starts the
        // check, returns false.
        etTagCode.setOnKeyListener((v, keyCode, event) -> {
            //修改回车键功能
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction()==KeyEvent.ACTION_UP){
                    String strExt = etTagCode.getText().toString();
                    if (TextUtils.isEmpty(strExt)) {
                        ToastUtils2.showError(R.string.please_scan);
                        return true;
                    }
                    // Only codes of UNIQUE or SKUUNIQUE fields are recorded in scannedCodes, so
                    // codes of other fields may be scanned again.
                    if (scannedCodes.contains(strExt)) {
                        ToastUtils2.showError(R.string.stock_take_scan_label_prompt);
                        return true;
                    }
                    requestTagCheck();
                }

            }
            return false;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before refreshTagDesc, which indexes this list.
        tagConfigs = StockTakeSession.getInstance().getTagConfigs();
        refreshTagDesc();
        scannedTagAdapter = new StockTakeScanedTagAdapter(scannedTags);
        rlvScanned.setAdapter(scannedTagAdapter);
    }

    // 更新标签描述
    private void refreshTagDesc() {
        // Shows the description of the field the next scan fills.
        TagConfigDto tagConfig = tagConfigs.get(currentTagIndex);
        tvTagDesc.setText(tagConfig.getTagDesc());
    }

    /**
     * Builds the check request from the session's customer and material IDs and the current
     * field's column number. The progress dialog is dismissed in both the success and the error
     * callback.
     */
    private void requestTagCheck() {
        try {
            showProgressDialog(R.string.in_progress);
            StockTakeCheckTagRequest m = new StockTakeCheckTagRequest();
            StockTakeNeedScanTagRequest scanTagRequest = StockTakeSession.getInstance().getScanTagRequest();
            m.setCustId(scanTagRequest.getCustId());
            m.setMaterialId(scanTagRequest.getMaterialId());
            m.setColumnNum(tagConfigs.get(currentTagIndex).getColumnNum());
            // acceptTagCode stores this checked value, so text changed while the check or dialog
            // is open is not what gets stored.
            checkedTagCode = etTagCode.getText().toString();
            m.setTagCode(checkedTagCode);

            BaseRequest<StockTakeCheckTagRequest> baseRequest = new BaseRequest<>("AppCheckTagIO");
            baseRequest.setData(m);
            ServiceHolder.getService().checkTagIO(baseRequest).enqueue(new ResultCallback(new ApiCallback<StockTakeCheckTagResponse>() {
                @Override
                protected void onSuccess(StockTakeCheckTagResponse result) {
                    dismissProgressDialog();
                    handleCheckResult(result);
                }

                @Override
                protected void showError(ApiError error) {
                    super.showError(error);
                    dismissProgressDialog();
                    ToastUtils2.showError(error.getMessage());
                }
            }));
        } catch (Exception e) {
            ToastUtils2.showError(R.string.sys_error);
        }
    }

    /**
     * A non-empty server message needs confirmation. Cancel drops the code without advancing, and
     * Submit accepts it. An empty message accepts at once.
     */
    private void handleCheckResult(StockTakeCheckTagResponse response) {
        if (!(TextUtils.isEmpty(response.getMessage()))) {
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.prompt)).setMessage(response.getMessage())
                    .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }).setPositiveButton(getResources().getString(R.string.submit), (dialog, which) -> {
                dialog.dismiss();
                acceptTagCode();
            }).show();
        } else {
            acceptTagCode();
        }
    }

    // 标签编码通过
    private void acceptTagCode() {
        // Stores the checked code in the slot for the current field's column, then advances or
        // completes the row. For example, with configurations at columns 1, 3 and 2, the first
        // code goes to tagCode and the index becomes 1. The second goes to tagCode03, and the
        // third to tagCode02. Then index 2 plus 1 equals the size 3, so the row is added.
        try {
            TagConfigDto tag = tagConfigs.get(currentTagIndex);
            String tagProperty = tag.getTagProperty();
            if (TextUtils.equals(tagProperty, "UNIQUE")
                    || TextUtils.equals(tagProperty, "SKUUNIQUE")) {
                scannedCodes.add(checkedTagCode);
            }

            Integer columnNum = tag.getColumnNum();
            // A column number outside 1 to 5 stores the code nowhere, but the index still
            // advances.
            if (columnNum == 1) {
                tagCode = checkedTagCode;
            }
            if (columnNum == 2) {
                tagCode02 = checkedTagCode;
            }
            if (columnNum == 3) {
                tagCode03 = checkedTagCode;
            }
            if (columnNum == 4) {
                tagCode04 = checkedTagCode;
            }
            if (columnNum == 5) {
                tagCode05 = checkedTagCode;
            }

            // Cleared whether the row is finished or not, so the field is empty for the next scan.
            etTagCode.setText("");
            // 是否已经是最后一个标签
            if (currentTagIndex + 1 == tagConfigs.size()) {
                addScannedTag();
            } else {
                currentTagIndex++;
                refreshTagDesc();
            }

        } catch (Exception e) {
            ToastUtils2.showError(R.string.sys_error);
        }
    }

    // 增加已扫描标签
    private void addScannedTag() {
        try {
            // Copies all five slots as they are, so columns no configuration uses stay null in the
            // row.
            IoItemTagDto scannedTag = new IoItemTagDto();
            scannedTag.setTagCode(tagCode);
            scannedTag.setTagCode02(tagCode02);
            scannedTag.setTagCode03(tagCode03);
            scannedTag.setTagCode04(tagCode04);
            scannedTag.setTagCode05(tagCode05);

            // Gives each configured column's description to the matching description slot, so the
            // row can label its codes.
            for (int i = 0; i < tagConfigs.size(); i++) {
                TagConfigDto tag = tagConfigs.get(i);
                Integer columnNum = tag.getColumnNum();
                if (columnNum == 1) {
                    scannedTag.setTagCodeDesc(tag.getTagDesc());
                }
                if (columnNum == 2) {
                    scannedTag.setTagCode02Desc(tag.getTagDesc());
                }
                if (columnNum == 3) {
                    scannedTag.setTagCode03Desc(tag.getTagDesc());
                }
                if (columnNum == 4) {
                    scannedTag.setTagCode04Desc(tag.getTagDesc());
                }
                if (columnNum == 5) {
                    scannedTag.setTagCode05Desc(tag.getTagDesc());
                }
            }
            scannedTags.add(scannedTag);
            // The displayed count is the number of completed rows, not the number of individual
            // codes.
            tvAlreadyReceive.setText(String.valueOf(scannedTags.size()));
            scannedTagAdapter.notifyDataSetChanged();
            clearTagFields();
        } catch (Exception e) {
            ToastUtils2.showError(R.string.sys_error);
        }
    }

    /**
     * Resets for the next row back to the first field; scannedCodes is kept, so uniqueness holds
     * across rows.
     */
    private void clearTagFields() {
        tagCode = null;
        tagCode02 = null;
        tagCode03 = null;
        tagCode04 = null;
        tagCode05 = null;
        currentTagIndex = 0;
        refreshTagDesc();
    }
}
