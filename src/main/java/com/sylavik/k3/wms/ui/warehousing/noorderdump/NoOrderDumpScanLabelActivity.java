/*
 * Lets the user collect stock tag records for a no-order dump by scanning or typing codes, then
 * returns them to the calling screen as JSON. Each scan goes to the server to be split into tag
 * values, is checked against a quantity limit and against labels already collected, and is then
 * matched to tag records of the storage row selected in the NoOrderDumpStore singleton. The
 * collected records and their raw labels live in two lists that every add and remove keeps in
 * step. A side drawer edits batch properties through the store's property adapter and may create a
 * batch property id on the server.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItemDto;
import com.sylavik.k3.wms.model.WmTagStoreManage;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckScanBatchRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckScanBatchResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.DumpTagAdapter;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.NoOrderDumpPropertyAdapter;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyResponse;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.util.EnumLoaderKt;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoOrderDumpScanLabelActivity extends BaseToolbarActivity {

    @BindView(R.id.et_tag_code)
    NoAutoPopInputMethodEditText etTagCode;
    @BindView(R.id.cb_delete_label)
    CheckBox cbDeleteLabel;
    @BindView(R.id.tv_already_dump)
    TextView tvAlreadyDump;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.rlv_scanned)
    RecyclerView rlvScanned;
    @BindView(R.id.edit_property_btn)
    Button editPropertyBtn;
    @BindView(R.id.stock_sp)
    Spinner stockSp;
    @BindView(R.id.sp_material_quality)
    Spinner spMaterialQuality;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.tv_property_title)
    TextView tvPropertyTitle;
    @BindView(R.id.rlv_property)
    RecyclerView rlvProperty;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.scan_materiel_dl_ll)
    LinearLayout scanMaterielDlLl;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.tv_tag_desc)
    TextView tvTagDesc;
    @BindView(R.id.bt_rfid)
    ImageButton btRfid;
    /**
     * Created in initData over scannedTags itself, so that list must be changed in place rather
     * than replaced.
     */
    private DumpTagAdapter tagAdapter;
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;

    /**
     * Tag records collected on this screen. Its size is shown in tvAlreadyDump, and it is what
     * sureBtn returns.
     */
    private List<WmTagStoreManage> scannedTags = new ArrayList<>();
    /**
     * Raw labels returned by the split service, used to reject a scan that repeats an earlier
     * label. removeScannedTag drops the five codes of each removed record from it.
     */
    private List<String> scannedTagCodes = new ArrayList<>();

    @Override
    protected void initView(Bundle bundle) {

        etTagCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key-up, so each Enter press runs once. Key-up is consumed,
                // while Enter key-down and all other keys return false and reach the default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (v.getId() == R.id.et_tag_code) {
                        onKeyDownselectAll(etTagCode);
                        if (TextUtils.isEmpty(etTagCode.getText().toString())) {
                            ToastUtils2.showError(R.string.please_scan);
                            return true;
                        }
                        // The check box switches Enter from adding to removing: the same input is
                        // then matched against records already collected instead of being sent to
                        // the server.
                        if (cbDeleteLabel.isChecked()) {
                            removeScannedTag();
                        } else {
                            queryTagByRule();
                        }

                    }
                    return true;
                }
                return false;
            }
        });

        editPropertyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.openDrawer(Gravity.RIGHT);
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole collected list goes back under the key "tags" as a JSON array; an
                // empty list still returns RESULT_OK.
                bundle.putString("tags", new Gson().toJson(scannedTags));
                intent.putExtras(bundle);
                NoOrderDumpScanLabelActivity.this.setResult(RESULT_OK, intent);
                NoOrderDumpScanLabelActivity.this.finish();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoOrderDumpStore store = NoOrderDumpStore.getInstance();
                NoOrderDumpPropertyAdapter propertyAdapter = store.getPropertyAdapter();
                validatePropertiesAndSave(propertyAdapter);
            }
        });

        NoOrderDumpStore store = NoOrderDumpStore.getInstance();
        // Only the stock spinner is scoped by the store's customer id; the quality and state lists
        // are passed null.
        EnumLoaderKt.loadEnumSpinner(this, stockSp, "BaWmsStock", store.getCustId());
        EnumLoaderKt.loadEnumSpinner(this, spMaterialQuality, "materialQuality", null);
        EnumLoaderKt.loadEnumSpinner(this, spState, "material_state", null);

        // setupRfid reads the store's current material, so the store must already hold one when
        // this screen opens.
        setupRfid();
    }

    /**
     * Stops at the first primary property whose default value is empty and names that property in
     * the error. When the presenter enables batch properties, the drawer closes only after the
     * server returns an id; otherwise it closes at once.
     */
    public void validatePropertiesAndSave(NoOrderDumpPropertyAdapter adapter) {
        List<BaStorageBatchPropertyDetailDto> properties = adapter.getData();
        for (BaStorageBatchPropertyDetailDto property : properties) {
            if (property.getPrimary() && TextUtils.isEmpty(property.getDefaultValue())) {
                ToastUtils2.showError(property.getProperty() + mContext.getResources().getString(R.string.input_empty));
                return;
            }
        }
        if (NoOrderDumpStore.getInstance().getPresenter().useBatchProperty()) {
            createBatchProperty();
        } else {
            dl.closeDrawer(Gravity.RIGHT);
        }
    }

    //新增批属性
    public void createBatchProperty() {
        // The same primary-property check as in validatePropertiesAndSave, here with a generic
        // warning. On that path it always passes.
        List<BaStorageBatchPropertyDetailDto> batchPropertyDetailDtos = NoOrderDumpStore.getInstance().getPropertyAdapter().getData();
        for (BaStorageBatchPropertyDetailDto batchPropertyDetailDto : batchPropertyDetailDtos) {
            if (batchPropertyDetailDto.getPrimary() && TextUtils.isEmpty(batchPropertyDetailDto.getDefaultValue())) {
                ToastUtils2.showWarning(R.string.cant_null);
                return;
            }
        }

        CreateBatchPropertyRequest request = new CreateBatchPropertyRequest();
        // Each property's default value is copied by reflection into the request field named by
        // getFieldName. A name with no such field, or a value the field cannot hold, throws; the
        // exception is printed and skipped, so that property is simply left unset in the request.
        for (BaStorageBatchPropertyDetailDto dto : batchPropertyDetailDtos) {
            try {
                Field f = request.getClass().getDeclaredField(dto.getFieldName());
                f.setAccessible(true);
                f.set(request, dto.getDefaultValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        showProgressDialog(R.string.in_progress);

        BaseRequest<CreateBatchPropertyRequest> baseRequest = new BaseRequest<>(
                "AppCreateBatchPropertyId");
        baseRequest.setData(request);

        ServiceHolder.getService().createBatchPropertyId(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<CreateBatchPropertyResponse>() {
                    @Override
                    protected void onSuccess(CreateBatchPropertyResponse response) {
                        dismissProgressDialog();
                        dl.closeDrawer(Gravity.RIGHT);
                        NoOrderDumpStore store = NoOrderDumpStore.getInstance();
                        // The returned id is handed to the activity held by the store through
                        // setBatchPropertyId.
                        store.getActivity().setBatchPropertyId(response.getWmBatchPropertyId());
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On error the progress dialog is hidden and the server's message is
                        // shown, while the drawer stays open.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    private void setupRfid() {
        btRfid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtilsKt.openReadActivity(NoOrderDumpScanLabelActivity.this, null);
            }
        });
        MaterialDto material = NoOrderDumpStore.getInstance().getMaterial();
        // The RFID button shows only when the material has exactly one tag configuration; with
        // none or several it is hidden.
        btRfid.setVisibility(material.getTagConfigDtos().size() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData(Bundle bundle) {
        // The adapter wraps scannedTags itself, and later updates call setNewData with that same
        // list.
        tagAdapter = new DumpTagAdapter(scannedTags);
        rlvScanned.setAdapter(tagAdapter);
        NoOrderDumpStore store = NoOrderDumpStore.getInstance();
        // The property list shows the adapter held by the store, the same instance that saveBtn
        // validates.
        rlvProperty.setAdapter(store.getPropertyAdapter());
    }

    private void queryTagByRule() {
        showProgressDialog(R.string.in_progress);
        NoOrderDumpStore store = NoOrderDumpStore.getInstance();

        SplitTagRequest splitTagRequest = new SplitTagRequest();
        splitTagRequest.setMaterialId(store.getMaterial().getMaterialId());
        splitTagRequest.setCustId(store.getCustId());
        // The raw text is sent unchanged with scan type "SN", and the server returns a list of tag
        // values, so one scan may add several tags.
        splitTagRequest.setTagValue(etTagCode.getText().toString());
        splitTagRequest.setScanType("SN");

        final BaseRequest<SplitTagRequest> baseRequest = new BaseRequest<>("AppRkGetTagByRule");
        baseRequest.setData(splitTagRequest);

        ServiceHolder.getService().getTagByRule(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<SplitTagResponse>() {
                    @Override
                    protected void onSuccess(SplitTagResponse response) {
                        dismissProgressDialog();
                        // A null response, a null list or an empty list all end with a no-data
                        // error, and nothing is collected.
                        if (response == null || response.getTagValues() == null || response.getTagValues().isEmpty()) {
                            ToastUtils2.showError(R.string.no_data);
                        } else {
                            checkAndAddTags(response);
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

    private void checkAndAddTags(final SplitTagResponse splitResponse) {
        // The limit check runs first and counts every returned value, before repeated labels are
        // looked for.
        if (isOverLimit(splitResponse)) {
            ToastUtils2.showError(R.string.num_over);
            return;
        }
        ArrayList<String> responseLabels = splitResponse.getTagValues();

        // A single repeated label rejects the whole scan, with that label named in the error, and
        // nothing from the scan is added.
        for (String label : responseLabels) {
            if (scannedTagCodes.contains(label)) {
                String errorMsg = getString(R.string.label_already_scaned, label);
                ToastUtils2.showError(errorMsg);
                return;
            }
        }

        showProgressDialog(R.string.in_progress);
        final NoOrderDumpStore store = NoOrderDumpStore.getInstance();

        CheckScanBatchRequest checkScanBatchRequest = new CheckScanBatchRequest();
        checkScanBatchRequest.setCustId(store.getCustId());
        checkScanBatchRequest.setMaterialId(store.getMaterial().getMaterialId());
        // The house id comes from the locally stored user.
        String houseId = DbDataUtils.getUser().getHouseId();
        checkScanBatchRequest.setHouseId(houseId);
        checkScanBatchRequest.setTagCodes(responseLabels);

        final BaseRequest<CheckScanBatchRequest> baseRequest = new BaseRequest<>("GetTagStorageInfo");
        baseRequest.setData(checkScanBatchRequest);

        final ArrayList<String> finalResponseLabels = responseLabels;
        ServiceHolder.getService().getTagStorageInfo(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<CheckScanBatchResponse>() {

                    @Override
                    protected void onSuccess(CheckScanBatchResponse response) {
                        dismissProgressDialog();
                        // Matching uses the selected storage row's tag records. A record is kept
                        // when any of its five codes equals a returned label, and the contains
                        // checks keep each record only once and skip records already collected.
                        // Example: if labels A and B both belong to one record, that record is
                        // added once.
                        List<WmTagStoreManage> items = store.getSelectedProperty()
                                .getTagStoreManageList();

                        List<WmTagStoreManage> filteredTags = new ArrayList<>();
                        for (String label : finalResponseLabels) {
                            for (WmTagStoreManage manage : items) {
                                String tagCode = manage.getTagCode();
                                String tagCode02 = manage.getTagCode02();
                                String tagCode03 = manage.getTagCode03();
                                String tagCode04 = manage.getTagCode04();
                                String tagCode05 = manage.getTagCode05();
                                if (TextUtils.equals(label, tagCode)
                                        || TextUtils.equals(label, tagCode02)
                                        || TextUtils.equals(label, tagCode03)
                                        || TextUtils.equals(label, tagCode04)
                                        || TextUtils.equals(label, tagCode05)) {
                                    if (!filteredTags.contains(manage) && !scannedTags.contains(manage)) {
                                        filteredTags.add(manage);
                                    }
                                }
                            }
                        }

                        // When no record matches, the labels are not recorded either, so the same
                        // scan can be tried again.
                        if (filteredTags.isEmpty()) {
                            ToastUtils2.showError(R.string.label_not_in_stock);
                            return;
                        }

                        // Every returned label is recorded, including labels that matched no
                        // record, so rescanning any of them is rejected by the repeated-label
                        // check.
                        List<String> labels = splitResponse.getTagValues();
                        scannedTagCodes.addAll(labels);
                        scannedTags.addAll(filteredTags);
                        tagAdapter.setNewData(scannedTags);
                        tvAlreadyDump.setText(String.valueOf(scannedTags.size()));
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
     * Limit check: tags already submitted for this storage row, tags already collected on this
     * screen, plus the new ones must not exceed aqty. For example, with aqty 10 and 7 submitted,
     * 3 new tags pass (10) and 4 fail (11). With nothing submitted, only the collected and new
     * counts are compared.
     */
    private boolean isOverLimit(SplitTagResponse response) {
        List<String> tagCodes = response.getTagValues();
        NoOrderDumpStore store = NoOrderDumpStore.getInstance();

        WmStorageBatchPropertyDto propertyDto = store.getSelectedProperty();
        List<InnertransItemDto> submitted = store.getItemDtos();

        InnertransItemDto matches = null;
        // The loop does not stop at a match, so if several submitted items share the storage id,
        // the last one's qty is used. The ids are compared as strings.
        for (InnertransItemDto sub : submitted) {
            if (TextUtils.equals(sub.getWmStorageId().toString(), propertyDto.getId().toString())) {
                matches = sub;
            }
        }

        if (matches == null) {
            return new BigDecimal(tagCodes.size() + scannedTags.size()).compareTo(propertyDto.getAqty()) > 0;
        }

        return new BigDecimal(tagCodes.size() + scannedTags.size()).add(matches.getQty()).compareTo(propertyDto.getAqty()) > 0;
    }

    private void removeScannedTag() {
        String input = etTagCode.getText().toString();
        List<WmTagStoreManage> scanedD = new ArrayList<>();
        List<WmTagStoreManage> others = new ArrayList<>();
        // Splits the collected records into those with any code equal to the input and all the
        // rest.
        for (WmTagStoreManage scannedTag : scannedTags) {
            String tagCode = scannedTag.getTagCode();
            String tagCode02 = scannedTag.getTagCode02();
            String tagCode03 = scannedTag.getTagCode03();
            String tagCode04 = scannedTag.getTagCode04();
            String tagCode05 = scannedTag.getTagCode05();
            if (TextUtils.equals(input, tagCode) || TextUtils.equals(input, tagCode02) ||
                    TextUtils.equals(input, tagCode03) || TextUtils.equals(input, tagCode04) ||
                    TextUtils.equals(input, tagCode05)) {
                scanedD.add(scannedTag);
            } else {
                others.add(scannedTag);
            }
        }
        if (scanedD.isEmpty()) {
            ToastUtils2.showError(R.string.scaned_find_nothing);
        } else {
            // The list is rebuilt in place because tagAdapter holds this same instance.
            scannedTags.clear();
            scannedTags.addAll(others);
            tagAdapter.setNewData(scannedTags);
            tvAlreadyDump.setText(String.valueOf(scannedTags.size()));
            // All five codes of each removed record are dropped from scannedTagCodes so they can
            // be scanned again; removeAll removes every occurrence of each code.
            for (WmTagStoreManage tag : scanedD) {
                scannedTagCodes.removeAll(Arrays.asList(tag.getTagCode(), tag.getTagCode02(), tag.getTagCode03(), tag.getTagCode04(), tag.getTagCode05()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this request and result code pair, which carries the read codes in the
        // "tagString" extra.
        if (requestCode == 10001 && resultCode == 10002) {
            String temp = "";
            String tagString = data.getStringExtra("tagString");
            // Splitting and rejoining on ";" drops trailing empty codes, because split discards
            // trailing empty strings: "A;B;;" becomes "A;B", while "A;;B" stays as it is.
            String[] codes = tagString.split(";");
            for (int i = 0; i < codes.length; i++) {
                if (i == codes.length - 1) {
                    temp = temp + codes[i];
                } else {
                    temp = temp + codes[i] + ";";
                }
            }
            etTagCode.setText(temp);
            // Unlike the Enter path, this always queries and never removes, whatever the delete
            // check box shows.
            queryTagByRule();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the fields above.
        return R.layout.activity_no_order_dump_scan_tag;
    }
}
