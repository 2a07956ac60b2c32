/*
 * Collects a collection plan, a factory and a warehouse value, checks that all three are present,
 * and passes them to MaterialCheckScanActivity in a Bundle. Factory choices are loaded from the
 * enum service when data is initialised, filtered by the current user's house id, and fed to an
 * auto-complete dropdown. Only picking an item from that dropdown sets selectedFactory, and any
 * later edit to the factory text clears it, so typed text alone never passes validation. Pressing
 * Enter in any of the three fields, tapping the confirm button or picking from the dropdown all
 * run the same submit check.
 */
package com.sylavik.k3.wms.ui.warehousing.MaterialInventory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class MaterialSelectFactoryActivity extends BaseToolbarActivity implements View.OnKeyListener {


    @BindView(R.id.factory_id_et)
    AutoCompleteTextView factoryIdEt;

    @BindView(R.id.factory_name_tv)
    TextView factoryNameTv;

    @BindView(R.id.warehouse_et)
    NoAutoPopInputMethodEditText warehouseEt;

    @BindView(R.id.collection_plan_et)
    NoAutoPopInputMethodEditText collectionPlanEt;

    @BindView(R.id.warehouse_et_ll)
    LinearLayout warehouseEtLl;

    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Set only by a dropdown pick and cleared by every text change in factoryIdEt; submit treats
     * null as meaning no factory has been chosen.
     */
    private EnumModel selectedFactory;
    /**
     * Holds the raw enum rows from the last successful load, alongside the EnumModel copies that
     * the adapter shows.
     */
    private List<EnumDto> factoryList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_select_factory;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Focus starts on the collection plan field because it is the first field submit checks.
        collectionPlanEt.requestFocus();
        collectionPlanEt.setOnKeyListener(this);
        factoryIdEt.setOnKeyListener(this);
        factoryIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including typing after a pick, drops the chosen factory, so submit
                // accepts only a factory picked from the list since the last edit.
                selectedFactory = null;
            }
        });
        warehouseEt.setOnKeyListener(this);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // Stays visible until the enum call returns; onSuccess and showError both dismiss it.
        showProgressDialog(R.string.in_progress);
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("BaCustByHouse"); //枚举类型
        // The current user's house id is sent as the extra filter value for this enum type.
        enumRequest.setExt(DbDataUtils.getUser().getHouseId());
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse data) {
                dismissProgressDialog();
                factoryList = data.getEnumDtoList();

                // Each row is copied into an EnumModel carrying only its id and name; the
                // ArrayAdapter uses each model's toString for the dropdown text and for filtering.
                List<EnumModel> models = new ArrayList<>();
                for (EnumDto dto : factoryList) {
                    EnumModel model = new EnumModel();
                    model.setId(dto.getId());
                    model.setName(dto.getName());
                    models.add(model);
                }
                ArrayAdapter<EnumModel> adapter = new ArrayAdapter<EnumModel>(MaterialSelectFactoryActivity.this, android.R.layout.simple_dropdown_item_1line, models);
                factoryIdEt.setAdapter(adapter);
                // A pick stores the model, shows its name beside the field and submits at once, so
                // a factory chosen last moves straight on when the other two fields are already
                // filled.
                factoryIdEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Takes the model at the picked position in the dropdown's adapter.
                        EnumModel e = (EnumModel) factoryIdEt.getAdapter().getItem(position);
                        if (e != null) {
                            selectedFactory = e;
                            factoryNameTv.setText(e.getName());
                        }
                        submit();
                    }
                });
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on key release, so one Enter press submits once rather than on both down and
        // up; returning false lets the view still handle the key normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            int id = v.getId();
            switch (id) {
                case R.id.collection_plan_et:
                case R.id.factory_id_et:
                case R.id.warehouse_et:
                    submit();
                    break;
            }

        }
        return false;
    }

    private void submit() {
        // Checks run in screen order and stop at the first empty or missing value, moving focus to
        // that field so the next scan or typing lands there.
        if (collectionPlanEt.getText().toString().trim().equals("")) {
            ToastUtils2.showError("请输入采集计划！");
            collectionPlanEt.requestFocus();
            return;
        }
        if (selectedFactory == null) {
            ToastUtils2.showError(R.string.factory_hint);
            factoryIdEt.requestFocus();
            return;
        }
        if (warehouseEt.getText().toString().trim().equals("")) {
            ToastUtils2.showError(R.string.scan_warehouse);
            warehouseEt.requestFocus();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("factoryId", selectedFactory.getId());
        bundle.putString("factoryName", selectedFactory.getName());
        bundle.putString("collectionPlan", collectionPlanEt.getText().toString().trim());
        // The warehouse field's trimmed text travels under the acquisitionTaskID key, not under a
        // warehouse key.
        bundle.putString("acquisitionTaskID", warehouseEt.getText().toString().trim());
        jumpActivity(this, MaterialCheckScanActivity.class, bundle);
    }
}
