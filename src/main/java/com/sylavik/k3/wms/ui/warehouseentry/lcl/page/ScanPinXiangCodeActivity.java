/*
 * Runs the first step of a pinxiang entry: the user gives a factory code and a pinxiang code, then
 * moves on to ScanPxMaterielPnActivity carrying a PinXiangSubmitDto. Pressing Enter in the factory
 * field checks the code against the local Factory table and stores the customer id. Pressing Enter
 * in the code field asks the server whether the code exists. If it exists, a dialog lets the user
 * pick add (flage false) or overwrite (flage true); if not, the screen moves on straight away in
 * add mode. Returning to this screen clears the code so the next one can be entered.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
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
import com.sylavik.k3.wms.dbentity.Factory;
import com.sylavik.k3.wms.dbentity.FactoryDao;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.CheckPxCodeRequest;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.CheckPxCodeResponse;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PinXiangSubmitDto;
import com.sylavik.k3.wms.util.DaoManager;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 扫描品项识别码
 */
@Deprecated
public class ScanPinXiangCodeActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.factory_et)
    AppCompatEditText factoryEt;
    @BindView(R.id.factory_name_tv)
    TextView factoryNameTv;
    @BindView(R.id.pinxiang_code_et)
    AppCompatEditText pinxiangCodeEt;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * One dto is used for the whole life of the activity; each jump puts its current state into a
     * new Bundle.
     */
    private PinXiangSubmitDto submitDto;
    /**
     * Matches the key PxDetailActivity reads and writes.
     */
    private String submitDtoKey = "pinXiangSubmitDto";
    /**
     * Set only when Enter is released in the code field; the confirm button requires it to be
     * non-empty.
     */
    private String pinxiangCode;
    /**
     * Non-empty only after a default factory is applied or validateFactory succeeds;
     * validateFactory sets it to null for an unknown code.
     */
    private String factoryCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_pin_xiang_code;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle bundle) {

        submitDto = new PinXiangSubmitDto();

        factoryEt.setOnKeyListener(this);
        pinxiangCodeEt.setOnKeyListener(this);

        // Whatever setDefaultFactory returns is shown at first in place of the name, until the
        // lookup below replaces it.
        factoryCode = setDefaultFactory(factoryEt);
        factoryNameTv.setText(factoryCode);

        if (!TextUtils.isEmpty(factoryCode)) {
            // This path expects the default code to match a local Factory row, and it takes custId
            // from that row.
            Factory factory = DaoManager.getInstance().getDaoSession().getFactoryDao().queryBuilder()
                    .where(FactoryDao.Properties.CustId.eq(factoryEt.getText().toString()))
                    .unique();
            factoryNameTv.setText(factory.getCustName());
            submitDto.setCustId(factory.getCustId());

            pinxiangCodeEt.requestFocus();
        }

    }

    /**
     * Returns true only when the field is non-empty and matches a Factory row by CustId. On
     * success it shows the factory's name, stores the typed code as custId and moves focus to the
     * code field. An empty field shows a hint and a field error; an unknown code clears
     * factoryCode, so the confirm button will then refuse.
     */
    private boolean validateFactory() {

        factoryCode = factoryEt.getText().toString();
        if (TextUtils.isEmpty(factoryCode)) {
            ToastUtils2.showInfo(getResources().getString(R.string.factory_hint));
            factoryEt.setError(getResources().getString(R.string.factory_hint));
            return false;
        }

        Factory factory = DaoManager.getInstance().getDaoSession().getFactoryDao().queryBuilder()
                .where(FactoryDao.Properties.CustId.eq(factoryEt.getText().toString()))
                .unique();
        if (factory != null) {
            factoryNameTv.setText(factory.getCustName());
            submitDto.setCustId(factoryCode);

            pinxiangCodeEt.requestFocus();
        } else {
            factoryCode = null;
            ToastUtils2.showError(getResources().getString(R.string.factory_success_hint));
            return false;
        }

        return true;
    }

    /**
     * Returns true when the add/overwrite dialog is shown and false when it jumps at once; the
     * caller ignores the result.
     */
    private boolean handleCheckResult(CheckPxCodeResponse response) {

        if (response.getExists()) {
            submitDto.setPinxiangCode(pinxiangCode);

            // The dialog does not block, so the method returns while it is still showing. Negative
            // is add and positive is overwrite; each button stores its choice in flage before
            // serializing the dto and jumping.
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(getResources().getString(R.string.choose_add_or_overwrite))
                    .setNegativeButton(getResources().getString(R.string.px_add), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitDto.setFlage(false);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(submitDtoKey, submitDto);
                            jumpActivity(mContext, ScanPxMaterielPnActivity.class, bundle);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.px_overwrite), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitDto.setFlage(true);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(submitDtoKey, submitDto);
                            jumpActivity(mContext, ScanPxMaterielPnActivity.class, bundle);
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;

        } else {

            // A code that does not exist yet is always submitted in add mode.
            submitDto.setPinxiangCode(pinxiangCode);
            submitDto.setFlage(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable(submitDtoKey, submitDto);
            jumpActivity(mContext, ScanPxMaterielPnActivity.class, bundle);

            return false;
        }
    }

    /**
     * 键盘监听事件
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Acting only on the key release of Enter means one press triggers once, not on both down
        // and up. The down event returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

            switch (v.getId()) {
                case R.id.factory_et:
                    validateFactory();
                    break;

                case R.id.pinxiang_code_et:
                    pinxiangCode = pinxiangCodeEt.getText().toString();
                    // An empty code shows a hint and a field error and consumes the key, and no
                    // request is sent.
                    if (TextUtils.isEmpty(pinxiangCode)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.px_code_hint));
                        pinxiangCodeEt.setError(getResources().getString(R.string.px_code_hint));
                        return true;
                    }

                    checkPinxiangCode();
                    break;

                default:
                    break;
            }

            return true;

        }

        return false;
    }

    private void checkPinxiangCode() {
        // The progress dialog is dismissed in both callbacks, so it closes whether the check
        // succeeds or fails.
        showProgressDialog(getResources().getString(R.string.in_progress));
        //创建请求实体对象
        CheckPxCodeRequest checkPxCodeRequest = new CheckPxCodeRequest();
        checkPxCodeRequest.setPinxiangCode(pinxiangCode);

        BaseRequest<CheckPxCodeRequest> request = new BaseRequest<>("AppPnCheckPinxiang");
        request.setData(checkPxCodeRequest);

        // The call is asynchronous; the result arrives later through onSuccess or showError, and
        // only onSuccess moves to the next screen.
        ServiceHolder.getService().checkPinxiangCode(request).enqueue(new ResultCallback(new ApiCallback<CheckPxCodeResponse>() {
            @Override
            protected void onSuccess(CheckPxCodeResponse response) {
                dismissProgressDialog();
                handleCheckResult(response);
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
     * Confirm skips the code check and only needs a non-empty factoryCode and pinxiangCode. flage
     * stays as it was last set, or is false (add) if it was never set.
     */
    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // These checks use the stored fields, not the text fields, so text that was typed
                // but not confirmed with Enter does not count.
                if (TextUtils.isEmpty(factoryCode)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.factory_hint));
                    return;
                }
                if (TextUtils.isEmpty(pinxiangCode)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.px_code_hint));
                    return;
                }
                submitDto.setPinxiangCode(pinxiangCode);
                if (submitDto.getFlage() == null) {
                    submitDto.setFlage(false);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(submitDtoKey, submitDto);
                jumpActivity(mContext, ScanPxMaterielPnActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Clears the code in the field, in the variable and in the dto, so the confirm button
        // refuses until a new code is entered. The factory and flage are kept.
        super.onRestart();
        pinxiangCodeEt.setText("");
        pinxiangCode = "";
        submitDto.setPinxiangCode("");
    }
}
