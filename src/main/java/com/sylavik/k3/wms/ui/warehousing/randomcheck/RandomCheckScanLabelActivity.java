/*
 * Guides the user through scanning one label code per configured tag column for the session's
 * material, with the server checking each code before it is recorded. The ordered column configs
 * come from RandomCheckSession, currentIndex points at the column being scanned, and the tagCode
 * through tagCode05 fields hold the codes of the set in progress. Enter in the entry field calls
 * submitTagCheck, whose reply goes through handleCheckResult to recordTagCode. After the last
 * column, saveScannedTag turns the five codes into an IoItemTagDto, adds it to the shown list, and
 * resetTagState starts the next set at the first column. The confirm button stores the collected
 * list in the session and finishes with RESULT_OK.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.randomcheck.session.RandomCheckSession;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakeScanedTagAdapter;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.IoItemTagDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeCheckTagRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeCheckTagResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class RandomCheckScanLabelActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;
    @BindView(R.id.tv_material_id)
    TextView tvMaterialId;
    @BindView(R.id.tv_tag_desc)
    TextView tvTagDesc;
    @BindView(R.id.et_tag_code)
    NoAutoPopInputMethodEditText etTagCode;
    @BindView(R.id.tv_already_receive)
    TextView tvAlreadyReceive;
    @BindView(R.id.rlv_scanned)
    RecyclerView rlvScanned;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Index into tagConfigs of the column waiting for a scan; it runs from 0 to tagConfigs.size()
     * - 1 and goes back to 0 after each complete set.
     */
    private int currentIndex = 0;
    /**
     * Set in initData from the session; showCurrentTagDesc reads from it by index, so an empty
     * list throws there.
     */
    private List<TagConfigDto> tagConfigs;
    private StockTakeScanedTagAdapter scanedAdapter;

    /**
     * One IoItemTagDto per completed label set. The adapter shares this list, so it is changed in
     * place and then notifyDataSetChanged is called, rather than the list being replaced.
     */
    private List<IoItemTagDto> scannedTags = new ArrayList<>();
    /**
     * Holds the accepted codes of UNIQUE and SKUUNIQUE columns only, and the Enter handler rejects
     * any code already here; codes of other columns are never added, so they may repeat.
     */
    private List<String> scannedCodes = new ArrayList<>();
    private List<String> codeLog = new ArrayList<>();


    /**
     * Codes for columns 1 to 5 of the set being scanned; recordTagCode fills them by each config's
     * column number and resetTagState sets them back to null.
     */
    private String tagCode;
    private String tagCode02;
    private String tagCode03;
    private String tagCode04;
    private String tagCode05;
    /**
     * Taken from the entry field when the request is built, so the code recorded after the reply
     * is the one that was sent, even if the field has changed since.
     */
    private String checkedTagCode; // 已校验的标签代码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_check_scan_label;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        RandomCheckSession session = RandomCheckSession.getInstance();
        //基础信息
        tvMaterialName.setText(session.getMaterial().getMaterialName());
        tvMaterialId.setText(session.getMaterial().getMaterialId());

        // Only the key-up of Enter acts. Empty input or a repeated unique code is consumed with an
        // error toast, and any other code starts the server check. Returning false lets every
        // other key reach the field as usual.
        etTagCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String tagCode = etTagCode.getText().toString();
                    if (TextUtils.isEmpty(tagCode)) {
                        ToastUtils2.showError(R.string.please_scan);
                        return true;
                    }
                    if (scannedCodes.contains(tagCode)) {
                        ToastUtils2.showError(R.string.stock_take_scan_label_prompt);
                        return true;
                    }
                    submitTagCheck();
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The configs must be loaded before showCurrentTagDesc, which indexes them at
        // currentIndex.
        tagConfigs = RandomCheckSession.getInstance().getTagConfigs();
        showCurrentTagDesc();
        scanedAdapter = new StockTakeScanedTagAdapter(scannedTags);
        rlvScanned.setAdapter(scanedAdapter);
    }

    /**
     * Shows the description of the column at currentIndex so the user knows which label to scan
     * next.
     */
    private void showCurrentTagDesc() {
        TagConfigDto tagConfigDto = tagConfigs.get(currentIndex);
        tvTagDesc.setText(tagConfigDto.getTagDesc());
    }

    /**
     * 校验标签
     */
    private void submitTagCheck() {
        // The catch covers only failures while building and enqueueing the request; after that,
        // the callback dismisses the progress dialog on success or on error.
        try {
            showProgressDialog(R.string.in_progress);

            StockTakeCheckTagRequest dto = new StockTakeCheckTagRequest();
            MaterialDto material = RandomCheckSession.getInstance().getMaterial();
            dto.setCustId(RandomCheckSession.getInstance().getOrderNo());
            dto.setMaterialId(material.getMaterialId());
            // The column number tells the server which of the current config's columns the code is
            // meant for.
            dto.setColumnNum(tagConfigs.get(currentIndex).getColumnNum());
            checkedTagCode = etTagCode.getText().toString();
            dto.setTagCode(checkedTagCode);

            BaseRequest<StockTakeCheckTagRequest> baseRequest = new BaseRequest<>("AppCheckTagIO");
            baseRequest.setData(dto);

            ServiceHolder.getService().checkTagIO(baseRequest).enqueue(new ResultCallback(new ApiCallback<StockTakeCheckTagResponse>() {
                @Override
                protected void onSuccess(StockTakeCheckTagResponse stockTakeCheckTagResponse) {
                    dismissProgressDialog();
                    handleCheckResult(stockTakeCheckTagResponse);
                }

                @Override
                protected void showError(ApiError error) {
                    super.showError(error);
                    dismissProgressDialog();
                    ToastUtils2.showError(error.getMessage());
                }
            }));
        } catch (Exception ex) {
            ToastUtils2.showError(R.string.sys_error);
        }

    }


    /**
     * A non-empty server message opens a dialog. Submit records the code anyway. Cancel drops it
     * and leaves currentIndex unchanged, so the same column is scanned again. With no message, the
     * code is recorded at once.
     */
    private void handleCheckResult(StockTakeCheckTagResponse response) {
        //如果有提示信息则弹出
        if (!TextUtils.isEmpty(response.getMessage())) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(response.getMessage())
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getResources().getString(R.string.submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    recordTagCode();
                }
            }).show();
        } else {
            recordTagCode();
        }
    }


    /**
     * Stores checkedTagCode in the field for the current config's column number, clears the entry
     * field, then either moves on or saves the set. For example, with three configs, indexes 0 and
     * 1 advance to the next column, and at index 2 the test 2 + 1 == 3 is true, so saveScannedTag
     * runs.
     */
    private void recordTagCode() {

        try {
            TagConfigDto tagConfigDto = tagConfigs.get(currentIndex);
            String tagProperty = tagConfigDto.getTagProperty();
            // Only these two properties go into the duplicate list checked by the Enter handler.
            if (TextUtils.equals(tagProperty, "UNIQUE")
                    || TextUtils.equals(tagProperty, "SKUUNIQUE")) {
                scannedCodes.add(checkedTagCode);
            }

            // A column number outside 1 to 5 stores nothing, but the index still advances below.
            Integer columnNum = tagConfigDto.getColumnNum();
            if (columnNum == 1) {
                this.tagCode = checkedTagCode;
            }

            if (columnNum == 2) {
                this.tagCode02 = checkedTagCode;
            }

            if (columnNum == 3) {
                this.tagCode03 = checkedTagCode;
            }

            if (columnNum == 4) {
                this.tagCode04 = checkedTagCode;
            }

            if (columnNum == 5) {
                this.tagCode05 = checkedTagCode;
            }

            etTagCode.setText("");
            if (currentIndex + 1 == tagConfigs.size()) {
                saveScannedTag();
            } else {
                currentIndex++;
                showCurrentTagDesc();
            }

        } catch (Exception ex) {
            ToastUtils2.showError(R.string.sys_error);
        }

    }

    /**
     * Copies the five code fields into one record and, for each config, sets the description on
     * the setter matching its column number; code and description stay null for columns no config
     * names.
     */
    private void saveScannedTag() {
        try {
            IoItemTagDto ioItemTagDto = new IoItemTagDto();
            ioItemTagDto.setTagCode(this.tagCode);
            ioItemTagDto.setTagCode02(this.tagCode02);
            ioItemTagDto.setTagCode03(this.tagCode03);
            ioItemTagDto.setTagCode04(this.tagCode04);
            ioItemTagDto.setTagCode05(this.tagCode05);

            for (int i = 0; i < tagConfigs.size(); i++) {
                TagConfigDto tagConfigDto = tagConfigs.get(i);
                Integer columnNum = tagConfigDto.getColumnNum();
                if (columnNum == 1) {
                    ioItemTagDto.setTagCodeDesc(tagConfigDto.getTagDesc());
                }

                if (columnNum == 2) {
                    ioItemTagDto.setTagCode02Desc(tagConfigDto.getTagDesc());
                }

                if (columnNum == 3) {
                    ioItemTagDto.setTagCode03Desc(tagConfigDto.getTagDesc());
                }

                if (columnNum == 4) {
                    ioItemTagDto.setTagCode04Desc(tagConfigDto.getTagDesc());
                }

                if (columnNum == 5) {
                    ioItemTagDto.setTagCode05Desc(tagConfigDto.getTagDesc());
                }

            }

            scannedTags.add(ioItemTagDto);

            // The counter shows how many complete sets have been scanned so far.
            tvAlreadyReceive.setText(String.valueOf(scannedTags.size()));
            scanedAdapter.notifyDataSetChanged();
            //重置标签状态，重新获取下一个手动标签
            resetTagState();
        } catch (Exception ex) {
            ToastUtils2.showError(R.string.sys_error);
        }
    }


    //重置标签状态，重新获取下一个手动标签
    private void resetTagState() {
        //当前列的标签
        this.tagCode = null;
        this.tagCode02 = null;
        this.tagCode03 = null;
        this.tagCode04 = null;
        this.tagCode05 = null;
        // Going back to index 0 before showing the description makes the next set start at the
        // first column. scannedCodes is not cleared, so unique codes stay blocked across sets.
        currentIndex = 0;
        showCurrentTagDesc();
    }

    /**
     * Refuses to finish while nothing has been scanned; otherwise it hands the list to the session
     * and returns RESULT_OK to the caller.
     */
    @OnClick(R.id.sure_btn)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sure_btn) {
            if (scannedTags.isEmpty()) {
                ToastUtils2.showWarning(R.string.please_scan);
                return;
            }
            RandomCheckSession.getInstance().setIoItemTags(scannedTags);
            setResult(RESULT_OK);
            finish();
        }
    }
}
