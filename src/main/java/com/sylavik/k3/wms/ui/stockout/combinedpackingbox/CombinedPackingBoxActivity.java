/*
 * Collects an outbound order number and an unpacking quantity from two text fields. When both are
 * filled, it opens UnpackingDetailsActivity with the two values in a Bundle; the layout comes from
 * getLayoutId and the click handler is wired in initView.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 合箱
 */
public class CombinedPackingBoxActivity extends BaseToolbarActivity {
    @BindView(R.id.acpb_order)
    NoAutoPopInputMethodEditText acpbOrder;
    @BindView(R.id.acpb_unpacking_quantity)
    NoAutoPopInputMethodEditText acpbUnpackingQuantity;
    @BindView(R.id.acpb_bt)
    Button acpbBt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combined_packing_box;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        acpbBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so whitespace-only entries count as empty. The order is
                // checked before the quantity, so only the first missing field is reported, and
                // the quantity text is passed on without any numeric check.
                String order = acpbOrder.getText().toString().trim();
                String num = acpbUnpackingQuantity.getText().toString().trim();
                if(TextUtils.isEmpty(order)){
                    ToastUtils2.showWarning("请填写出库单号！");
                    return;
                }
                if(TextUtils.isEmpty(num)){
                    ToastUtils2.showWarning("请填写拆箱数量！");
                    return;
                }
                Bundle bundle = new Bundle();
                // The receiving screen must read these exact keys to get the two values.
                bundle.putString("acpbOrder", order);
                bundle.putString("acpbUnpackingQuantity", num);
                jumpActivity(CombinedPackingBoxActivity.this, UnpackingDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

}
