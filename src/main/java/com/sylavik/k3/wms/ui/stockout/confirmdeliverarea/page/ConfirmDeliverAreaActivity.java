/*
 * Lets the user confirm which deliver area a scanned item goes to during stock-out. On start it
 * enqueues two enum requests without waiting for either: one for scan input types and one for this
 * warehouse's deliver areas. Each reply fills a spinner, and an empty or missing list hides the
 * save button instead. Pressing Enter in the scan field sends the chosen input type and scanned
 * value to the ready service, which shows a recommended area and sets recommendLoaded. Save needs
 * a scan value and that flag, posts the chosen area id, type and value to the confirm service, and
 * on success clears the fields and the flag so the next item starts over.
 */
package com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto.DeliverAreaConfirmRequest;
import com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto.DeliverAreaRequest;
import com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto.DeliverAreaResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 确认发货区
 */
public class ConfirmDeliverAreaActivity extends BaseToolbarActivity implements View.OnKeyListener {

    /**
     * Items are EnumDto; the selected item's id is sent as inputType by both the ready query and
     * the confirm request.
     */
    @BindView(R.id.box_type_sp)
    Spinner boxTypeSp;
    /**
     * Enter released in this field triggers the recommendation query, and its text is the
     * inputValue of both requests.
     */
    @BindView(R.id.scan_num_et)
    AppCompatEditText scanNumEt;
    /**
     * Display only: the confirm request takes the area from deliverAreaSp, not from this text, and
     * a successful save clears it.
     */
    @BindView(R.id.recommend_deliver_area_tv)
    TextView recommendDeliverAreaTv;
    /**
     * The selected EnumDto id must parse as a Long, because submitConfirm sends it as
     * deliverAreaId.
     */
    @BindView(R.id.deliver_area_sp)
    Spinner deliverAreaSp;
    @BindView(R.id.materiel_pn_ll)
    LinearLayout materielPnLl;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Enum type keys sent to AppEnumGetValues; they pick which list the shared enum service
     * returns for each spinner.
     */
    private String inputTypeEnumType = "deliverarea_input_type";
    private String deliverAreaEnumType = "DeliverArea";

    /**
     * Save gate: set true when a ready query succeeds, even if its body is null, and false when it
     * fails or after a successful save.
     */
    private boolean recommendLoaded = false;//推荐发货区是否加载了

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadIndicator();
        // Routes key events from the scan field to onKey, where Enter starts the recommendation
        // query.
        scanNumEt.setOnKeyListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both calls return at once and their lists arrive later, so save can be pressed while a
        // spinner is still empty; submitConfirm catches that case.
        loadBoxTypes();
        loadDeliverAreas();
    }

    /**
     * Fills boxTypeSp from the enum values for inputTypeEnumType. Network errors go to the default
     * ApiCallback handling.
     */
    private void loadBoxTypes() {
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(inputTypeEnumType);

        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);

        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback<>(
                new ApiCallback<EnumResponse>() {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        // A null response, a null list and an empty list are all treated as
                        // failure.
                        if (response != null && response.getEnumDtoList() != null && !response.getEnumDtoList().isEmpty()) {
                            ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(ConfirmDeliverAreaActivity.this,
                                    R.layout.spinner_view, response.getEnumDtoList());
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            boxTypeSp.setAdapter(adapter);
                        } else {
                            // Hiding save stops any confirm, since no input type could be sent.
                            saveBtn.setVisibility(View.GONE);
                            ToastUtils2.showError(R.string.fs_scan_type_error);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                    }
                }));
    }

    private void loadDeliverAreas() {
        //查询该仓库的所有发货区
        EnumRequest request = new EnumRequest();
        // Reads the single user stored in the local database; its house id goes into ext, so the
        // list holds only that warehouse's deliver areas.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        request.setExt(user.getHouseId());
        request.setEnumType(deliverAreaEnumType);
        BaseRequest<EnumRequest> enumRequestBaseRequest = new BaseRequest<>("AppEnumGetValues");
        enumRequestBaseRequest.setData(request);

        ServiceHolder.getService().getEnumValues(enumRequestBaseRequest).enqueue(
                new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        // Same failure rule as for the box types, but shown with the deliver area
                        // error text.
                        if (response == null || response.getEnumDtoList() == null
                                || response.getEnumDtoList().isEmpty()) {
                            saveBtn.setVisibility(View.GONE);
                            ToastUtils2.showError(R.string.deliver_error_hint);
                            return;
                        }
                        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(
                                ConfirmDeliverAreaActivity.this,
                                R.layout.spinner_view, response.getEnumDtoList());
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        deliverAreaSp.setAdapter(adapter);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);

                    }
                }));
    }

    /**
     * Checks run in order: an empty scan value is rejected first, then a value whose
     * recommendation was never loaded.
     */
    @OnClick(R.id.save_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                String scanStr = scanNumEt.getText().toString();

                if (TextUtils.isEmpty(scanStr)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.rkdsh_please_input));
                    return;
                }
                // Catches a value that was typed or scanned without pressing Enter, because only
                // the ready query sets this flag.
                if (!recommendLoaded) {
                    ToastUtils2.showInfo(getResources().getString(R.string.please_scan));
                    return;
                }
                submitConfirm(scanStr);
                break;
        }
    }


    /**
     * Reads each spinner in its own try block, so either failure stops the request before anything
     * is sent and shows its own message. A spinner with no selection yields null, which makes the
     * cast and getId call throw. Example: an area id of "12" becomes 12L, but a non-numeric id
     * makes Long.valueOf throw and shows the deliver area error.
     */
    private void submitConfirm(String scanStr) {
        DeliverAreaConfirmRequest request = new DeliverAreaConfirmRequest();
        //发货区
        try {
            Long deliverAreaId = Long.valueOf(((EnumDto) deliverAreaSp.getSelectedItem()).getId());
            request.setDeliverAreaId(deliverAreaId);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showError(R.string.deliver_error_hint);
            return;
        }

        //扫描类型
        try {
            String type = ((EnumDto) boxTypeSp.getSelectedItem()).getId();
            request.setInputType(type);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showError(R.string.fs_scan_type_error);
            return;
        }

        //扫描框号
        request.setInputValue(scanStr);


        BaseRequest<DeliverAreaConfirmRequest> baseRequest = new BaseRequest<>("AppCkDeliverAreaConfirm");
        baseRequest.setData(request);
        // Both the success and the error callback dismiss this dialog.
        showProgressDialog(getResources().getString(R.string.in_progress));

        ServiceHolder.getService().confirmDeliverArea(baseRequest).enqueue(
                new ResultCallback<>(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void result) {
                        dismissProgressDialog();

                        ToastUtils2.showSuccess(ConfirmDeliverAreaActivity.this.getResources().getString(R.string.save_success));
                        // Resetting the text, the recommendation and the flag makes the next item
                        // go through scan, Enter and save again.
                        scanNumEt.setText("");
                        recommendDeliverAreaTv.setText("");
                        scanNumEt.requestFocus();
                        recommendLoaded = false;
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        // Shows the server's message first, then hands the error to the default
                        // handler.
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Reacts only when Enter is released, so one press sends one query. Other keys and the
        // Enter press-down return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.scan_num_et:
                    String scanStr = scanNumEt.getText().toString();
                    if (TextUtils.isEmpty(scanStr)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.rkdsh_please_input));
                        return true;
                    }
                    queryRecommendDeliverArea(scanStr);

                    break;
            }
            // Consumes the Enter release for any view, even if it is not the scan field.
            return true;
        }
        return false;
    }

    /**
     * Asks the ready service for a recommended area. It needs a selected box type; without one it
     * shows the scan type error and sends nothing.
     */
    private void queryRecommendDeliverArea(String scanStr) {
        DeliverAreaRequest request = new DeliverAreaRequest();

        try {
            String type = ((EnumDto) boxTypeSp.getSelectedItem()).getId();
            request.setInputType(type);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showError(R.string.fs_scan_type_error);
            return;
        }
        request.setInputValue(scanStr);
        BaseRequest<DeliverAreaRequest> baseRequest = new BaseRequest<>("AppCkDeliverAreaReady");
        baseRequest.setData(request);
        showProgressDialog(getResources().getString(R.string.in_progress));

        ServiceHolder.getService().readyDeliverArea(baseRequest).enqueue(
                new ResultCallback<>(new ApiCallback<DeliverAreaResponse>() {
                    @Override
                    protected void onSuccess(DeliverAreaResponse response) {
                        dismissProgressDialog();
                        // Set before the null check, so a reply with no data still allows a save
                        // using the area picked by hand.
                        recommendLoaded = true;

                        if (response == null) {
                            ToastUtils2.showInfo(ConfirmDeliverAreaActivity.this.getResources().getString(R.string.ask_no_data));
                            return;
                        }
                        recommendDeliverAreaTv.setText(response.getDeliverArea());
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        // A failed query blocks saving until a later query for the value succeeds.
                        recommendLoaded = false;
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_deliver_area;
    }

}
