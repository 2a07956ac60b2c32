/*
 * Lets the user choose a box number for the first scanned stock-take record and, when allowed,
 * enter a counted quantity. The record arrives as JSON in the dataBean extra and the choices in
 * the boxList array. The record is sent back as JSON in a RESULT_OK intent. The quantity row is
 * hidden only when type is 1 and the first record's isSurplus is 0. Its visibility drives both the
 * input check and the returned isSurplus flag.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StockTakeScanResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class StockTakeSelectBoxActivity extends BaseToolbarActivity {
    @BindView(R.id.st_select_box_sp)
    Spinner stSelectBoxSp;
    @BindView(R.id.st_select_box_et)
    NoAutoPopInputMethodEditText stSelectBoxEt;
    @BindView(R.id.st_select_box_submit_btn)
    Button stSelectBoxSubmitBtn;
    @BindView(R.id.st_select_et_ll)
    LinearLayout stSelectEtLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_take_select_box;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // A missing type defaults to 2, which keeps the quantity row visible.
        int type = bundle.getInt("type", 2);
        StockTakeScanResponse m = new Gson().fromJson(bundle.getString("dataBean"), StockTakeScanResponse.class);
        List<StockTakeScanResponse.DataBean> dataBeanList = m.getData();
        String[] boxList = bundle.getStringArray("boxList");
        // Spinner entries follow boxList order, so the selected position indexes straight back
        // into the same array when submitting.
        final ArrayAdapter<String> boxAdapter = new ArrayAdapter<>(this, R.layout.spinner_view, boxList);
        boxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stSelectBoxSp.setAdapter(boxAdapter);
        if (type == 1) {
            if (dataBeanList.get(0).getIsSurplus() == 0) {
                stSelectEtLl.setVisibility(View.GONE);
            }
        }
        stSelectBoxSubmitBtn.setOnClickListener(v -> {
            // A visible quantity row must hold non-blank text; a hidden row skips this check and
            // leaves the record's quantity unchanged.
            if (stSelectEtLl.getVisibility() == View.VISIBLE && stSelectBoxEt.getText().toString().trim().equals("")) {
                ToastUtils2.showWarning("盘点数量不可为空");
                return;
            }
            // Only the first record of the response is edited and returned.
            StockTakeScanResponse.DataBean data = dataBeanList.get(0);
            data.setBoxNo(boxList[stSelectBoxSp.getSelectedItemPosition()]);
            if (stSelectEtLl.getVisibility() == View.VISIBLE) {
                // Text that does not parse as a double shows a warning instead.
                try {
                    data.setInventoryNum(Double.parseDouble(stSelectBoxEt.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    ToastUtils2.showWarning("盘点数量格式不正确");
                    return;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("dataBean", new Gson().toJson(data));
            // True exactly when the quantity row was shown and a quantity was parsed into the
            // record.
            intent.putExtra("isSurplus", stSelectEtLl.getVisibility() == View.VISIBLE ? true : false);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * All setup runs in initView, so nothing is done here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
