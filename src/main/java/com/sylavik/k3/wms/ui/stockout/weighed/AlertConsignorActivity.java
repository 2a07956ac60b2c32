/*
 * Searches consignors by name or code through a SOAP call and returns the tapped one to the
 * caller. The sure button starts searchConsignors, whose callback parses the JSON reply into
 * ConsignorBean objects, appends them to consignors (the list ConsignorAdapter was built on) and
 * refreshes the adapter. Selecting a row sets the result and finishes the activity.
 * dispatchTouchEvent hides the soft keyboard when a press lands outside the focused EditText.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ConsignorBean;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.ConsignorAdapter;
import com.sylavik.k3.wms.util.SelectionListener;
import com.sylavik.k3.wms.util.SoapClient;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class AlertConsignorActivity extends BaseToolbarActivity{
    private EditText consignorEdit;
    private Button sureButton;
    /**
     * Shared with consignorAdapter; filled only by the search callback and indexed by the
     * positions the adapter reports on selection.
     */
    private List<ConsignorBean> consignors;

    private RecyclerView consignorRecycler;
    private ConsignorAdapter consignorAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_consignor;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 防止锁屏

        consignorEdit = findViewById(R.id.consignor_edit);
        sureButton = findViewById(R.id.consignor_sure);
        consignorRecycler = findViewById(R.id.consignorRv);
        consignors = new ArrayList<>();
        consignorAdapter = new ConsignorAdapter(this,consignors);
        consignorRecycler.setAdapter(consignorAdapter);
        consignorRecycler.setLayoutManager(new LinearLayoutManager(this));

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consignors.clear();
                // The keyword is trimmed, so leading and trailing spaces are not sent to the
                // service.
                searchConsignors(consignorEdit.getText().toString().trim());

            }
        });

        consignorAdapter.setClickListener(new SelectionListener() {
            @Override
            public void onSelected(int position) {
                // position indexes consignors, the same list the adapter shows; the result carries
                // the name as consignor and the code as consignorCode under RESULT_OK.
                consignorEdit.setText(consignors.get(position).getName());
                // The name is read back from the edit box after it is set, so it arrives
                // trimmed.
                setResult(RESULT_OK,new Intent().putExtra("consignor",consignorEdit.getText().toString().trim())
                .putExtra("consignorCode",consignors.get(position).getCode()));
                finish();
            }

            @Override
            public void onSelectedRange(int first, int last) {

            }
        });
    }

    private void searchConsignors(String keyWords) {
        // Clearing and refreshing at once removes old results from view while the request runs.
        consignors.clear();
        consignorAdapter.notifyDataSetChanged();
        SoapClient soapClient = new SoapClient();
        // The keywords are sent as the argument of GetCustomerListByNameOrCode; results arrive
        // only through the callback.
        soapClient.postData("GetCustomerListByNameOrCode", keyWords, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // The reply is read as a JSON array through a TypeToken, because a generic List
                // type cannot be given to Gson as a plain class.
                List<ConsignorBean> list = new Gson().fromJson(data,
                        new TypeToken<List<ConsignorBean>>(){}.getType());
                consignors.addAll(list);
                consignorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                // On error the list stays empty, since it was cleared before the request.
                ToastUtils2.showError("搜索失败");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and after the keyboard check it still goes through
        // super.dispatchTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                if (isTouchOutsideEditText(v, ev)) {

                    // The keyboard is hidden using the window token of the focused view.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        //输入法消失的时候清空输入框焦点
                        v.clearFocus();

                    }

                }
                return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and then to onTouchEvent, the same steps
        // Activity.dispatchTouchEvent takes for them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    // 判断按下点是否在输入框区域外
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A null focus or a focused view that is not an EditText counts as inside, so the keyboard
        // is left alone.
        if (v != null && (v instanceof EditText)) {
            // Compares the box's window position with the event's x and y; with left 10 and width
            // 100, right is 110, and a press at x 110 counts as outside because the bounds are
            // strict.
            int[] leftTop = {
                    0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            //判断获得焦点是否区域包含按下的焦点范围
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
