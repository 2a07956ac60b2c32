/*
 * Looks up a scanned material id on the server. When the reply carries material info, it stores
 * the whole reply in UploadMaterialCache and then opens UploadMaterialActivity, which reads the
 * reply from there. An Enter release on the scan field starts queryMaterialInfo through onKey.
 * Coming back to this screen empties the field in onRestart, so the next scan starts blank.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.UploadMaterialScanMaterialRequest;
import com.sylavik.k3.wms.model.UploadMaterialScanMaterialResponse;
import com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial.cache.UploadMaterialCache;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

public class ScanMaterialActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.et_scan_material)
    NoAutoPopInputMethodEditText etScanMaterial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_material;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etScanMaterial.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every Enter release is consumed here, whatever the view, so no other handler sees it.
        // Only the scan field starts a query, and when that field is empty an error shows instead.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            switch (v.getId()) {
                case R.id.et_scan_material:
                    if(TextUtils.isEmpty(etScanMaterial.getText().toString())){
                        ToastUtils2.showError(R.string.please_scan);
                        return true;
                    }
                    queryMaterialInfo();
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 查询物料信息
     */
    private void queryMaterialInfo(){
        showProgressDialog(R.string.in_progress);
        UploadMaterialScanMaterialRequest request = new UploadMaterialScanMaterialRequest();
        // The id is read from the field again at send time; onKey does not pass it in.
        request.setMaterialId(etScanMaterial.getText().toString());
        BaseRequest<UploadMaterialScanMaterialRequest> baseRequest = new BaseRequest<>("AppGetMaterialInfoImpl");
        baseRequest.setData(request);
        ServiceHolder.getService().scanUploadMaterial(baseRequest).enqueue(new ResultCallback(new ApiCallback<UploadMaterialScanMaterialResponse>() {
            @Override
            protected void onSuccess(UploadMaterialScanMaterialResponse data) {
                dismissProgressDialog();
                // Without material info the next screen would have nothing to show, so the cache
                // keeps its old reply and no screen opens.
                if(data == null || data.getMaterialInfoDto() == null){
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                UploadMaterialCache.getInstance().setScanResponse(data);
                jumpActivity(mContext,UploadMaterialActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                // The base error handling runs first, and then the error's own message is also
                // toasted.
                super.showError(error);
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
            }
        }));
    }

    @Override
    protected void onRestart() {
        // Cleared before super.onRestart, for example when UploadMaterialActivity finishes after a
        // successful save and this screen shows again.
        etScanMaterial.setText(null);
        super.onRestart();
    }
}
