/*
 * Looks up the delivery orders of a pick order, searching either by pick order id or by delivery
 * order id, and then opens the next screen. Input comes from two text fields, through either the
 * confirm button or the Enter key. Both paths end in one AppGetPickOrderDos server call, and its
 * success handler branches on how the search was made. A DO id search, or a pick order with
 * exactly one DO, opens pallet confirmation for the first detail. A pick order with several DOs
 * opens the DO chooser instead.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.DoDetailInfoDto;
import com.sylavik.k3.wms.model.DoSelectDto;
import com.sylavik.k3.wms.model.GetPickOrderDosInParamDto;
import com.sylavik.k3.wms.model.GetPickOrderDosOutParamDto;
import com.sylavik.k3.wms.model.PageListDto;
import com.sylavik.k3.wms.model.PickOrderDoInfosDto;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ScannerPickOrderActivity extends BaseToolbarActivity implements View.OnKeyListener  {

    @BindView(R.id.et_pick_id)
    NoAutoPopInputMethodEditText etPickId;

    @BindView(R.id.et_pick_out)
    NoAutoPopInputMethodEditText etPickOut;

    @Override
    public void initData(Bundle savedInstanceState) {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both fields share this activity as their key listener, so pressing Enter in either one
        // starts that field's lookup.
        etPickId.setOnKeyListener(this);
        etPickOut.setOnKeyListener(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner_pick_order;
    }

    @OnClick(R.id.bt_confirm)
    public void onClick() {
        // Only one of the two inputs may be filled in
        if (!TextUtils.isEmpty(etPickId.getText()) && !TextUtils.isEmpty(etPickOut.getText())){
            ToastUtils2.showError(R.string.pick_error_hint);
            return;
        }
        // If both fields are empty, the click does nothing. The pick order id field is checked
        // first.
        if (!TextUtils.isEmpty(etPickId.getText())){
            queryByPickOrderId(etPickId.getText().toString());
        }else if (!TextUtils.isEmpty(etPickOut.getText())){
            queryByDoId(etPickOut.getText().toString());
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter on key-up is handled here. Key-down and all other keys return false, so the
        // field processes them as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_pick_id:
                    if (TextUtils.isEmpty(etPickId.getText())) {
                        ToastUtils2.showError(R.string.pick_num_not_null);
                        return true;
                    }
                    queryByPickOrderId(etPickId.getText().toString());
                    // The field is cleared after its text has been read, ready for the next entry.
                    // The confirm button path leaves both fields untouched.
                    etPickId.setText(null);
                    break;
                case R.id.et_pick_out:
                    if (TextUtils.isEmpty(etPickOut.getText())) {
                        ToastUtils2.showError(R.string.out_ware_order_num_empty);
                        return true;
                    }
                    queryByDoId(etPickOut.getText().toString());
                    etPickOut.setText(null);
                    break;
                default:
                    break;
            }
            // Consumes the Enter key-up even for views other than the two fields.
            return true;
        }
        return false;
    }

    private void queryByDoId(String doId){
        GetPickOrderDosInParamDto dto = new GetPickOrderDosInParamDto();
        dto.setDoId(doId);
        fetchPickOrderDos(dto, false);
    }

    private void queryByPickOrderId(String pickOrderId){
        GetPickOrderDosInParamDto dto = new GetPickOrderDosInParamDto();
        dto.setPickOrderId(pickOrderId);
        fetchPickOrderDos(dto, true);
    }
    /**
     * searchByPickOrder picks the success branch. It is true for pick order searches, which may
     * return several DOs. It is false for a DO search, which goes straight to confirmation.
     */
    private void fetchPickOrderDos(GetPickOrderDosInParamDto dto, final boolean searchByPickOrder) {
        BaseRequest<GetPickOrderDosInParamDto> request = new BaseRequest<>("AppGetPickOrderDos");
        request.setData(dto);
        // The dialog is dismissed in both onSuccess and showError, so any reply that reaches
        // either one closes it.
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService()
                .getPickOrderDos(request)
                .enqueue(new ResultCallback(new ApiCallback<GetPickOrderDosOutParamDto>(this) {
                    @Override
                    protected void onSuccess(GetPickOrderDosOutParamDto outParamDto) {
                        ScannerPickOrderActivity.this.dismissProgressDialog();
                        // A false result shows the server's message. A true result with no DO info
                        // is treated as having no detail.
                        if (outParamDto.getResult()){
                            PickOrderDoInfosDto infosDto = outParamDto.getDoInfosDto();
                            if (infosDto == null) {
                                ToastUtils2.showError(R.string.error_no_detail);
                                return;
                            }
                            if (searchByPickOrder) {
                                handlePickOrderInfos(infosDto);
                            } else {
                                jumpToConfirm(infosDto);
                            }
                        }else {
                            ToastUtils2.showError(outParamDto.getMessage());
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        ScannerPickOrderActivity.this.dismissProgressDialog();
                        // Closes the dialog first, then lets the base callback report the error.
                        super.showError(error);
                    }
                }));
    }


    private void jumpToConfirm(PickOrderDoInfosDto dto) {
        // Only the first detail is passed on, and any further entries are ignored. A null or empty
        // list shows the no-detail error.
        ArrayList<DoDetailInfoDto> doList = dto.getDetailList();
        if (doList != null && doList.size() > 0) {
            DoDetailInfoDto item = doList.get(0);
            Bundle buddle = new Bundle();
            buddle.putSerializable("DoDetailInfoDto", item);
            buddle.putString("pickOrderId", dto.getPickOrderId());
            jumpActivity(mContext, ToConfirmPalletsActivity.class, buddle);
        } else {
            ToastUtils2.showError(R.string.error_no_detail);
        }

    }

    private void handlePickOrderInfos(PickOrderDoInfosDto dto) {
        PageListDto<DoSelectDto> selectList = dto.getDoList();
        // The branch depends on the reported total, not on the size of the data list. For example,
        // a null page or a total of 0 shows the error. A total of 1 opens confirmation with the
        // first detail. A total of 3 opens the chooser with the page's rows.
        if (selectList == null || selectList.getTotal() <= 0) {
            ToastUtils2.showError(R.string.error_no_detail);
        } else {
            if (selectList.getTotal() == 1) {
                jumpToConfirm(dto);
            } else {
                jumpToChoseDoId(dto.getDoList().getData(), dto.getDetailList());
            }
        }
    }

    private void jumpToChoseDoId(List<DoSelectDto> doListIds, ArrayList<DoDetailInfoDto> doDetailList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DoDetailInfoDtoArray", doDetailList);
        // The cast needs the page data to be an actual ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putSerializable("DoSelectDto", (ArrayList<DoSelectDto>) doListIds);
        jumpActivity(mContext, ChoseDoIdActivity.class, bundle);
    }
}
