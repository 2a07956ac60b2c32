/*
 * Looks up an outbound container whose code is typed or scanned into a field, shows the place id
 * the server returns, and keeps the whole answer in the shared NoOrderDumpStore for the next
 * screens. Pressing Enter in the field sends the lookup. The Next button checks only that the
 * field is not empty before opening NoOrderDumpActivity. Pressing back looks at the store's item
 * list; if it holds items, the user must confirm before the items and header are cleared and the
 * screen closes.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItemDto;
import com.sylavik.k3.wms.model.NoOrderDumpGetDetailRequest;
import com.sylavik.k3.wms.model.NoOrderDumpGetDetailResponse;
import com.sylavik.k3.wms.model.NoOrderDumpOrderHeader;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

/**
 * 出库点
 */
public class OutWareActivity extends BaseToolbarActivity {

    @BindView(R.id.et_out_container)
    NoAutoPopInputMethodEditText etOutContainer;
    @BindView(R.id.tv_out_ware)
    TextView tvOutWare;
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_ware;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the release of Enter acts here. Key-down events and all other keys return false, so
        // typing keeps working as usual and one press sends a single lookup.
        etOutContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    int id = v.getId();
                    // The listener is attached only to etOutContainer, so this check holds for
                    // every event that reaches it.
                    if (id == R.id.et_out_container) {
                        // An empty field shows an error but still consumes the key, so no request
                        // goes out.
                        if (TextUtils.isEmpty(etOutContainer.getText().toString())) {
                            ToastUtils2.showError(R.string.please_input);
                            return true;
                        }
                        requestContainerInfo();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @OnClick({R.id.bt_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_next) {
            // Leaving with an empty field is blocked, and the user is shown the scan prompt
            // instead.
            if (TextUtils.isEmpty(etOutContainer.getText().toString())) {
                ToastUtils2.showError(R.string.please_scan);
                return;
            }
            jumpActivity(mContext, NoOrderDumpActivity.class);
        }
    }

    /**
     * 按容器编号查询容器信息
     */
    private void requestContainerInfo() {
        // The progress dialog stays up until one of the callbacks below closes it.
        showProgressDialog(R.string.in_progress);
        NoOrderDumpGetDetailRequest data = new NoOrderDumpGetDetailRequest();
        data.setContainerId(etOutContainer.getText().toString());
        // The customer id is read from the shared store, not from this screen.
        data.setCustId(NoOrderDumpStore.getInstance().getCustId());
        data.setMoveType("1");
        // The string names the server operation. The request data travels inside a BaseRequest
        // envelope.
        BaseRequest<NoOrderDumpGetDetailRequest> request = new BaseRequest<>("AppZkTransGetContainerInfo");
        request.setData(data);
        // The call runs asynchronously. The ApiCallback wrapped in ResultCallback receives either
        // the parsed response in onSuccess or an ApiError in showError.
        ServiceHolder.getService().getNoOrderDumpDetail(request)
                .enqueue(new ResultCallback(new ApiCallback<
                        NoOrderDumpGetDetailResponse>() {
                    @Override
                    protected void onSuccess(NoOrderDumpGetDetailResponse response) {
                        dismissProgressDialog();
                        dismissProgressDialog();
                        String placeId = response.getPlaceId();
                        tvOutWare.setText(placeId);
                        // Keeping the whole response lets StockDetailActivity read its storage
                        // list later without a second request. A later successful lookup replaces
                        // it.
                        NoOrderDumpStore.getInstance().setDetailResponse(response);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // The base error handling runs first. After that, this screen closes its
                        // progress dialog and shows the error text as a toast.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // The store is final so that the dialog callback below can use it.
        final NoOrderDumpStore store = NoOrderDumpStore.getInstance();
        List<InnertransItemDto> dtos = store.getItemDtos();
        // With no items held there is nothing to lose, so the screen closes without asking.
        if (dtos == null || dtos.isEmpty()) {
            finish();
            return;
        }
        new MaterialDialog.Builder(mContext)
                .title(R.string.exit_hit)
                .content(R.string.exit_clear_data_prompt)
                .positiveText(R.string.exit)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Clearing both items and header empties the shared state, so the next
                        // pass through these screens does not see the old data.
                        store.setItemDtos((List) null);
                        store.setOrderHeader((NoOrderDumpOrderHeader) null);
                        finish();
                    }
                }).show();
    }
}
