/*
 * Shows one product's unit size and weight, passed in the Intent by start. As the user edits a
 * quantity, total volume and weight are recomputed as quantity times the unit values, to two
 * decimals. On confirm, the totals and the quantity are posted on the event bus as
 * PRODUCT_TYPE_CONFIRMED, and the screen closes. The activity registers itself on the bus in
 * initView and unregisters in onDestroy, and it receives UuidKeys through an empty onEvent hook.
 */
package com.sylavik.k3.wms.ui.stockout.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ProductNameModel;
import com.sylavik.k3.wms.util.AppToast;
import com.sylavik.k3.wms.util.ClickGuard;
import com.sylavik.k3.wms.util.decimal.DecimalMath;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.eventbus.EventBusHelper;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认物品类型
 */
public class ConfirmProductTypeActivity extends BaseToolbarActivity {
    private TextView titleView;  // 标题 - 物品名称及型号
    private TextView volumeView;     //  体积
    private TextView weightView;     //  重量
    private TextView lengthView;     //  长
    private TextView widthView;      //  宽
    private TextView heightView;     //  高
    private TextView productNameView;//  物品名称 - 型号
    private EditText countEdit;      //  数量输入框
    private TextView volumeSumView;  //  总体积
    private TextView weightSumView;  //  总重量
    private Button confirmButton;    //  确定
    /**
     * If the Intent lacks this model, initData returns before adding any listener, so the confirm
     * button does nothing.
     */
    private ProductNameModel productModel;   //  控件值

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for onEventBusCome to receive events; it is undone in onDestroy.
        EventBusHelper.register(this);

        titleView = findViewById(R.id.item_tv_title);
        volumeView = findViewById(R.id.tv_volume);
        weightView = findViewById(R.id.tv_weight);
        lengthView = findViewById(R.id.tv_length);
        widthView = findViewById(R.id.tv_width);
        heightView = findViewById(R.id.tv_height);
        productNameView = findViewById(R.id.tv_product_name);
        countEdit = findViewById(R.id.et_count);
        volumeSumView = findViewById(R.id.tv_volume_sum);
        weightSumView = findViewById(R.id.tv_weight_sum);
        confirmButton = findViewById(R.id.btn_confirm);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_product_type;

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getIntent() == null) {
            return;
        }

        productModel = getIntent().getParcelableExtra("item_product_name_type");
        if (productModel == null) {
            return;
        }

        // 标题 - 物品名称及型号
        titleView.setText(String.format("%s - %s", productModel.getGoodName(), productModel.getModel()));
        // 体积
        volumeView.setText(String.format("%s m³", productModel.getVolume()));
        // 重量
        weightView.setText(String.format("%s KG", productModel.getWeight()));
        // 长
        lengthView.setText(String.format("%s cm", productModel.getLong()));
        // 宽
        widthView.setText(String.format("%s cm", productModel.getWidth()));
        // 高
        heightView.setText(String.format("%s cm", productModel.getHeight()));
        // 物品名称 - 型号
        productNameView.setText(String.format("%s - %s", productModel.getGoodName(), productModel.getModel()));

        // 赋值订单中的商品数量
        int orderCount = getIntent().getIntExtra("order_count", 0);
        // A positive order count pre-fills the field with the cursor at its end, and the totals
        // are computed at once. Example: a count of 3 and a volume of "0.02" give 0.06.
        if (orderCount > 0) {
            countEdit.setText(String.valueOf(orderCount));
            countEdit.setSelection(countEdit.getText().toString().length());

            BigDecimal volBD = DecimalMath.parseDecimal(countEdit.getText().toString());
            BigDecimal vol = DecimalMath.parseDecimal(productModel.getVolume());

            BigDecimal weigthBD = DecimalMath.parseDecimal(countEdit.getText().toString());
            BigDecimal weight = DecimalMath.parseDecimal(productModel.getWeight());

            BigDecimal sumVol = DecimalMath.multiply(volBD, vol);
            BigDecimal sumWeight = DecimalMath.multiply(weigthBD, weight);

            volumeSumView.setText(DecimalMath.formatPlain(DecimalMath.scale(sumVol, 2)));
            weightSumView.setText(DecimalMath.formatPlain(DecimalMath.scale(sumWeight, 2)));
        } else {
            // With no count, the unit values are shown as the totals, just as they are for an
            // empty field.
            volumeSumView.setText(productModel.getVolume());
            weightSumView.setText(productModel.getWeight());
        }

        //总体积及重量
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is trimmed, and an empty field falls back to the unit values. A
                // non-integer such as "2.5", or a number too large for an int, throws and blanks
                // both totals, as zero does. Blank totals make onConfirmClick refuse.
                String countStr = s.toString().trim();
                if (TextUtils.isEmpty(countStr)) {
                    volumeSumView.setText(productModel.getVolume());
                    weightSumView.setText(productModel.getWeight());
                    return;
                }

                try {
                    int count1 = Integer.parseInt(countStr);
                    if (count1 > 0) {
                        BigDecimal volBD = DecimalMath.parseDecimal(countStr);
                        BigDecimal vol = DecimalMath.parseDecimal(productModel.getVolume());

                        BigDecimal weigthBD = DecimalMath.parseDecimal(countStr);
                        BigDecimal weight = DecimalMath.parseDecimal(productModel.getWeight());

                        BigDecimal sumVol = DecimalMath.multiply(volBD, vol);
                        BigDecimal sumWeight = DecimalMath.multiply(weigthBD, weight);

                        volumeSumView.setText(DecimalMath.formatPlain(DecimalMath.scale(sumVol, 2)));
                        weightSumView.setText(DecimalMath.formatPlain(DecimalMath.scale(sumWeight, 2)));
                    } else {
                        volumeSumView.setText("");
                        weightSumView.setText("");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    volumeSumView.setText("");
                    weightSumView.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //确定
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 确定  返回相关数据
     */
    private void onConfirmClick(View v) {

        // 快速点击
        if (ClickGuard.isRapidClick()) {
            return;
        }

        // 体积
        if (TextUtils.isEmpty(volumeSumView.getText().toString())) {
            AppToast.showShort("无体积数据");
            return;
        }

        //重量
        if (TextUtils.isEmpty(weightSumView.getText().toString())) {
            AppToast.showShort("无重量数据");
            return;
        }

        ProductNameModel productNameModel = new ProductNameModel();
        productNameModel.setVolume(volumeSumView.getText().toString());
        productNameModel.setWeight(weightSumView.getText().toString());
        productNameModel.setID(countEdit.getText().toString().trim());

        EventBusHelper.post(new UuidKeys(UuidKeys.PRODUCT_TYPE_CONFIRMED, productNameModel));

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Events are delivered on the main thread, and null ones are skipped before the onEvent hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(UuidKeys keys) {
        if (keys != null) {
            onEvent(keys);
        }
    }

    protected void onEvent(UuidKeys keys) {

    }

    /**
     * These extra keys must match the ones initData reads.
     */
    public static void start(Context context, ProductNameModel productModel, int count) {
        Intent intent = new Intent(context, ConfirmProductTypeActivity.class);
        intent.putExtra("item_product_name_type", productModel);
        intent.putExtra("order_count", count);
        context.startActivity(intent);
    }
}
