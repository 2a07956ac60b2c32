/*
 * Lists waybills with their package counts and reprints a chosen range of labels for one of them.
 * initData fills the list from the GetBillList SOAP call, and the reprint button appends one more
 * entry fetched by the typed bill id. Tapping a row fetches that bill's detail and shows it in a
 * dialog. From there a second dialog asks for the first and last package number, and printBill
 * hands that range to PrintTagFetcher. createDialog builds both dialogs and rebinds the shared
 * dialog view fields each time, so those fields always refer to the newest dialog.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PreprintInfoBean;
import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.sylavik.k3.wms.ui.stockout.weighed.data.BillDetail;
import com.sylavik.k3.wms.util.DeliveryUtils;
import com.sylavik.k3.wms.util.PrintTagFetcher;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.StringUtils;
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReprintActivity extends BaseToolbarActivity {



    private ListView billLv;
    private AlertDialog dialog;
    private Button reprintBtn;
    private Button okBtn;
    private Button waresBtn;
    private Button cungenBtn;
    private Button newTableBtn;
    private Button alertBtn;
    private Button cancelBtn;
    private EditText editStr;
    private LinearLayout infoLayout;
    private BillAdapter adapter;
    /**
     * Rows for BillAdapter. initData and queryOrder only append to it, and a row tap reads it by
     * position.
     */
    private List<PreprintInfoBean> bills=new ArrayList<>();
    /**
     * The last range accepted by the print-count dialog, passed on to printBill.
     */
    private int startPage, endPage;

    private TextView titleTv;
    /**
     * Replaced each time a detail dialog opens.
     */
    private BillDetail currentBill;
    /**
     * True when the launching intent carried a non-blank "key" extra.
     */
    private boolean hasKey;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When printing is not enabled this warns and opens the connection screen; the rest of the
        // setup still runs.
        if (!App.printEnabled) {
            ToastUtils2.showWarning("请先连接打印机！");
            jumpActivity(this, ConnectBluetoothActivity.class);
        }
        initViews();
        reprintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String billId = editStr.getText().toString();
                queryOrder(billId);
            }
        });
        hasKey = !StringUtils.isBlank(getIntent().getStringExtra("key"));
        adapter = new BillAdapter();
        billLv.setAdapter(adapter);
        billLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                loadBillDetail(position);
            }
        });
        // Closes any progress dialog on the UI thread. initData opens its own progress dialog for
        // the list request.
        runOnUiThread(() -> hideProgress());
    }



    private void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        showProgressDialog("正在加载...");
        SoapClient client = new SoapClient();
        // The list request is sent with an empty parameter string.
        client.postData("GetBillList", "", new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // A blank result shows a warning and leaves the list unchanged.
                if (StringUtils.isBlank(result)) {
                    ToastUtils2.showWarning("数据为空！");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // Appends rather than replaces, so rows already added by queryOrder stay.
                    // Malformed JSON is caught below and shown as an error toast.
                    bills.addAll(gson.fromJson(result, new TypeToken<List<PreprintInfoBean>>() {
                    }.getType()));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ToastUtils2.showError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                Toast.makeText(ReprintActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finds only the views of the main layout; the dialog views are found in createDialog.
     */
    private void initViews() {
        billLv = findViewById(R.id.bill_lv);
        reprintBtn = findViewById(R.id.btn_reprint);
        editStr = findViewById(R.id.edit_str);
    }

    private void queryOrder(String billId) {
        showProgressDialog("正在加载...");

        SoapClient client = new SoapClient();
        client.postData("GetOrderBillDetail", billId, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws JSONException {
                dismissProgressDialog();
                Log.i("qwer", "onSuccess: " + result);
                // The JSONObject constructor sits outside the try, so an unparsable result leaves
                // onSuccess through its declared JSONException rather than the toast. A missing or
                // non-integer WaybillID or PackageCount is caught below.
                JSONObject jsonObject = new JSONObject(result);
                try {
                    bills.add(new PreprintInfoBean(jsonObject.getInt("WaybillID"),jsonObject.getInt("PackageCount")));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ToastUtils2.showError(e.getMessage());
                    Logger.error(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtils2.showError(message);
            }
        });
    }

    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper.
     * Message 2 closes the progress dialog, which is how printBill's success callback ends the
     * progress. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    dismissProgressDialog();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    private void loadBillDetail(int position) {
        SoapClient client = new SoapClient();
        // Requests the detail for the tapped row's waybill ID, using the same action that
        // queryOrder calls.
        client.postData("GetOrderBillDetail", bills.get(position).getWaybillID(), new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                Log.i("qwer", "onSuccess: " + result);

                BillDetail billDetail = GsonUtils.fromJson(result, BillDetail.class);

                // A null detail shows a warning instead of the dialog.
                if (billDetail != null) {
                    showBillInfo(billDetail);
                } else {
                    ToastUtils2.showWarning("获取数据失败");
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtils2.showError(message);
            }
        });
    }


    /**
     * Reads bills directly. The click handler indexes bills by position itself, so getItem and
     * getItemId are not needed for selection.
     */
    public class BillAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (bills.size() == 0) {
                return 0;
            }
            return bills.size();
        }


        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored as the view's tag, so findViewById runs
            // only when a row is first inflated.
            if (view == null) {
                view = View.inflate(ReprintActivity.this, R.layout.bill_info_item_name, null);
                holder = new ViewHolder();
                view.setTag(holder);
                holder.label = view.findViewById(R.id.tv_biil);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            PreprintInfoBean billEntity = bills.get(pos);
            // For example, waybill 1001 with 3 packages shows as "1001(件数：3)".
            holder.label.setText(billEntity.getWaybillID() + "(件数：" + billEntity.getPackageCount() + ")");
            return view;
        }

        @Override
        public Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return 0;
        }

        private class ViewHolder {
            TextView label;
        }
    }

    private void showBillInfo(BillDetail billDetail) {
        // Builds a fresh dialog first, because the lines below are added to that dialog's info
        // layout.
        createDialog();
        currentBill = billDetail;
        List<CharSequence> list = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        title.append(billDetail.getBillId());
        title.append("（" + billDetail.getPackageCount() + "件）");
        Log.i("qwer", "showInfo: " + title);
        titleTv.setText(title);

        list.add("产品类型：" + DeliveryUtils.getTransportTypeName(billDetail.getProductType()));
        String controlled = "是否控货：" + String.format("%s", billDetail.isControlled() ? "是" : "否");
        SpannableStringBuilder span = new SpannableStringBuilder(controlled);
        // The prefix "是否控货：" is five characters long, so the span from 5 to 6 colours just the 是
        // or 否 answer red; span2 works the same way on its own five-character prefix.
        span.setSpan(new ForegroundColorSpan(Color.RED), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        list.add(span);
        String nextDayStorage = "次日入仓：" + String.format("%s", billDetail.isNextDayStorage() ? "是" : "否");
        SpannableStringBuilder span2 = new SpannableStringBuilder(nextDayStorage);
        span2.setSpan(new ForegroundColorSpan(Color.RED), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        list.add(span2);
        list.add("付款方式：" + billDetail.getPaymentType());
        // The e-commerce line is added only for bills that are not controlled.
        if (!billDetail.isControlled()) {
            list.add("电商类型：" + billDetail.getEcommerceType());
        }
        list.add("发货人：" + billDetail.getSender());
        list.add("收货人：" + billDetail.getReceiver());
        // Each line becomes a white 18sp TextView in the info layout, in list order.
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(ReprintActivity.this);
            tv.setTextSize(18);
            tv.setPadding(3, 3, 3, 3);
            tv.setText(list.get(i));
            tv.setTextColor(Color.WHITE);
            infoLayout.addView(tv);
        }


        okBtn.setText("打印标签");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses this dialog before the count dialog replaces the shared dialog fields.
                dialog.dismiss();
                showPrintCountDialog(billDetail);
            }
        });

        // Only the OK button stays visible in the detail dialog.
        waresBtn.setVisibility(View.GONE);
        cungenBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        alertBtn.setVisibility(View.GONE);
        newTableBtn.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Builds a new dialog on every call and points all the dialog view fields at it. The four
     * optional buttons start out visible, and each caller hides the ones it does not use.
     */
    private void createDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View dialogView = View.inflate(this, R.layout.billed_info_popuwindow, null);
        titleTv = dialogView.findViewById(R.id.popupw_title);
        infoLayout = dialogView.findViewById(R.id.bill_info_layout);
        okBtn = dialogView.findViewById(R.id.dialog_btn_ok);
        newTableBtn = dialogView.findViewById(R.id.btn_new_table);
        alertBtn = dialogView.findViewById(R.id.dialog_btn_alert);
        cungenBtn = dialogView.findViewById(R.id.btn_cungen);
        cancelBtn = dialogView.findViewById(R.id.dialog_btn_cancel);
        waresBtn = dialogView.findViewById(R.id.btn_wares);

        alertBtn.setVisibility(View.VISIBLE);
        cungenBtn.setVisibility(View.VISIBLE);
        newTableBtn.setVisibility(View.VISIBLE);
        waresBtn.setVisibility(View.VISIBLE);

        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
    }

    @SuppressLint("SetTextI18n")
    private void showPrintCountDialog(final BillDetail billDetail) {
        createDialog();

        View view = View.inflate(this, R.layout.bill_info_printcount_item, null);
        EditText startEt = view.findViewById(R.id.et_start_index);
        EditText endEt = view.findViewById(R.id.et_end_index);
        // The defaults cover the whole bill, from 1 to the package count.
        startEt.setText("1");
        endEt.setText(billDetail.getPackageCount() + "");

        // OK and Cancel stay visible; the four optional buttons are hidden.
        alertBtn.setVisibility(View.GONE);
        cungenBtn.setVisibility(View.GONE);
        newTableBtn.setVisibility(View.GONE);
        waresBtn.setVisibility(View.GONE);

        infoLayout.addView(view);
        okBtn.setText("打印");
        cancelBtn.setText("取消");
        dialog.show();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("qwer", "mSubOrderBillEntity:" + billDetail);

                try {
                    startPage = Integer.parseInt(startEt.getText().toString().trim());
                    endPage = Integer.parseInt(endEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils2.showError("输入错误，请重新输入");
                    return;
                }
                // The checks run in this order. With 5 packages, the range 2–6 fails the first
                // check, 4–2 the second and 0–3 the third, while 2–4 passes on to the printer
                // check.
                if (endPage > billDetail.getPackageCount()) {
                    ToastUtils2.showWarning("结束页不能大于件数");
                    return;
                }
                if (endPage < startPage) {
                    ToastUtils2.showWarning("启始页不能大于结束页");
                    return;
                }
                if (startPage < 1) {
                    ToastUtils2.showWarning("启始页不能小于1");
                    return;
                }
                if (!App.printEnabled) {
                    ToastUtils2.showWarning("请先连接打印机");
                    return;
                }
                dialog.dismiss();
                printBill(billDetail.getBillId(), false, false, startPage, endPage);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows progress while PrintTagFetcher fetches tag data for the page range. Both callbacks end
     * that progress.
     */
    private void printBill(String orderId, boolean isCopy, boolean isSilent, int startPage, int endPage) {
        showProgressDialog("获取打印信息...");
        PrintTagFetcher printer = new PrintTagFetcher(this, new PrintTagFetcher.PrintCallback() {
            @Override
            public void onSuccess(PrintDataServiceGet result) {
                // On success the progress dialog is closed through handler message 2, whereas a
                // failure closes it directly.
                Message msg = Message.obtain();
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        });

        printer.fetchTagInfo(orderId+"", isCopy, isSilent, startPage, endPage);
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still left open by an unfinished request when the activity is
        // destroyed.
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_bill_new;
    }

}
