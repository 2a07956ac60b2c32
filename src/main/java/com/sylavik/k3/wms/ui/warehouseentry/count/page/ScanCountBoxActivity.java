/*
 * Second step of the count flow. It takes the task number and order response from its intent, then
 * reads a box number from the scanner's Enter or the sure button. All three are passed on to
 * ScanMaterielActivity. Any toolbar menu item or the back key clears the shared SubmitSession.
 * Coming back to this page after it was stopped empties the box field for the next box.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanCountOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.count.session.SubmitSession;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 盘点扫描箱号页面
 *
 */
public class ScanCountBoxActivity extends BaseToolbarActivity {
    private String taskNum;

    /**
     * boxNumKey is the bundle key under which the box number is sent to ScanMaterielActivity.
     */
    private String boxNum, boxNumKey = "countBoxNum", submitKey = "countSubmit";

    private ScanCountOrderResponse countOrderResponse;

    @BindView(R.id.task_num_tv)
    TextView taskNumTv;

    @BindView(R.id.box_num_et)
    AppCompatEditText boxNumEt;

    @BindView(R.id.sure_btn)
    Button sureBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_count_box;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The extras are read here so that taskNum is set before it is shown below. Without
        // extras, both fields stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskNum = extras.getString("countTaskNum");
            countOrderResponse = (ScanCountOrderResponse)
                    extras.getSerializable("scanCountOrderResponse");
        }

        // Focus goes to the box field so scanned text lands in it.
        boxNumEt.requestFocus();
        taskNumTv.setText(taskNum);

        // Runs submitBoxNum on the scan's Enter (once, on key up) and returns false, so the key
        // still reaches the field.
        boxNumEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    submitBoxNum();
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                submitBoxNum();
                break;
        }
    }

    private void submitBoxNum() {
        String s = boxNumEt.getText().toString();
        // Empty text shows a warning and the page stays. Any non-empty text, spaces included, is
        // accepted as the box number.
        if (TextUtils.isEmpty(s)) {
            ToastUtils2.showWarning(getResources().getString(R.string.qd_input_box_num));
            return;
        }
        boxNum = s;
        // countTaskNum and scanCountOrderResponse are the keys this page reads, so the task data
        // is passed on unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("countTaskNum", taskNum);
        bundle.putSerializable("scanCountOrderResponse", countOrderResponse);
        bundle.putString(boxNumKey, boxNum);
        jumpActivity(mContext, ScanMaterielActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // The session is cleared before leaving, so a new count doesn't start with this count's
        // submit.
        clearSession();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The session is cleared for any menu item, not only home, and then the base class handles
        // the item.
        clearSession();
        return super.onOptionsItemSelected(item);
    }

    public void clearSession() {//清空session
        SubmitSession.getInstance().setSubmit(null);
    }

    @Override
    protected void onRestart() {
        // Runs when the page comes back after being stopped, for example from
        // ScanMaterielActivity. Emptying the field and boxNum readies the page for the next box.
        boxNumEt.setText("");
        boxNum="";
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
