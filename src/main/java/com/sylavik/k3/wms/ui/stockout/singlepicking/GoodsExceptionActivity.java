/*
 * Records an exception for one picked item. initView loads the item from the local database by the
 * id passed in the intent, and initData fills the item's name and quantity and fetches the
 * exception types for the spinner. The spinner's tag holds the id of the chosen type. On submit,
 * the entered not-picked quantity is sent together with the task number, the item id and that
 * type. On success an EXCEPTION_GOODS event is posted on EventBus and the screen closes.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.base.KeyValue;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.MaterialException;
import com.sylavik.k3.wms.model.PickItemDto;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.EventBusDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品异常
 */
public class GoodsExceptionActivity extends BaseToolbarActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.tv_materiel_name)
    TextView tvMaterielName;
    @BindView(R.id.tv_pick_num)
    TextView tvPickNum;
    @BindView(R.id.et_not_pick_num)
    AppCompatEditText etNotPickNum;
    @BindView(R.id.sp_exception)
    Spinner spException;

    /**
     * Same list object given to the spinner adapter, so a spinner position indexes it directly;
     * null until the enum call succeeds.
     */
    private List<EnumDto> exceptionTypes;
    /**
     * Read from SpHelper under PICK_TASK_NUM in initData; this screen does not write it.
     */
    private String pickTaskNum;
    private PickItemDto pickItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_exception;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spException.setOnItemSelectedListener(this);
        Intent intent = getIntent();
        // The default of 0 stands for an absent extra; the activity then finishes and pickItem
        // stays null.
        long id = intent.getLongExtra("PICK_ITEM_ID", 0);
        if (id == 0) {
            finish();
        } else {
            pickItem = DaoManager.getInstance().getSessionLazy().getPickItemDtoDao().load(id);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Covers the path where initView called finish because no id was passed.
        if (pickItem == null) {
            return;
        }
        loadExceptionTypes();

        pickTaskNum = SpHelper.getDefault().getString("PICK_TASK_NUM");
        tvMaterielName.setText(pickItem.getMaterialName());
        tvPickNum.setText(pickItem.getQty().toString());
    }

    private void loadExceptionTypes() {
        showLoadIndicator();
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("pick_exception_type");
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);

        ServiceHolder.getService().getEnumValues(request)
                .enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        List<EnumDto> enumDtoList = response.getEnumDtoList();
                        final List<String> enumNames = new ArrayList<>();
                        for (EnumDto dto : enumDtoList) {
                            enumNames.add(dto.getName());
                        }
                        // ArrayAdapter renders each EnumDto through its toString result.
                        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(GoodsExceptionActivity.this, R.layout.spinner_view, enumDtoList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spException.setAdapter(adapter);
                        // Seeds the tag with the first type's id, so a submit made without
                        // touching the spinner still sends a type; with an empty list the tag
                        // keeps its previous value.
                        if (!enumDtoList.isEmpty()) {
                            spException.setTag(enumDtoList.get(0).getId());
                        }
                        exceptionTypes = enumDtoList;
                    }
                }));

    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etNotPickNum.getText())) {
            ToastUtils2.showError(R.string.not_pick_null);
            return;
        }

        // Parsed as BigDecimal: "2.5" gives 2.5, while "abc" throws NumberFormatException and
        // shows the same error as empty input.
        final BigDecimal noPickQty;
        try {
            noPickQty = new BigDecimal(etNotPickNum.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils2.showError(R.string.not_pick_null);
            return;
        }

        showLoadIndicator();
        // The tag holds the id of the selected type, which onItemSelected keeps in step with the
        // spinner.
        final String exceptionType = (String) spException.getTag();
        final MaterialException materialException = new MaterialException(pickTaskNum, pickItem.getPickitemId(), exceptionType);
        materialException.setNoPickQty(noPickQty);

        BaseRequest<MaterialException> request = new BaseRequest<>("AppCkPickSetMaterialException");
        request.setData(materialException);
        ServiceHolder.getService().setMaterialException(request)
                .enqueue(new ResultCallback<>(new ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void response) {
                        //完成该货异执行的操作，成功提示
                        ToastUtils2.showSuccess(R.string.Material_exception_success);
                        EventBusDto dto = new EventBusDto();
                        // The type id "1" marks the item as put off; the event carries that flag
                        // together with the item and the type.
                        dto.setPutOffPick(exceptionType.equals("1"));
                        dto.setPickItemDto(pickItem);
                        dto.setGoodExceptionType(exceptionType);
                        // Listeners pick the event up by the key EXCEPTION_GOODS. finish runs only
                        // on success, so after an error the user stays on the form.
                        EventBus.getDefault().post(new KeyValue<>("EXCEPTION_GOODS", dto));
                        finish();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //保持当前下拉框选择的类型设置到实际的传值类型
        String type = exceptionTypes.get(position).getId();
        // position is valid for exceptionTypes because that is the list behind the adapter.
        spException.setTag(type);
    }

    /**
     * Leaves the tag at the last selected id.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
