/*
 * Shows the collected sub-order bills kept in the local database, and lets the user add a waybill
 * by number and print its labels. Lazy loading calls loadData, which first purges bills made
 * before noon today once noon has passed, then loads the rest into the adapter with the last
 * stored bill first. A waybill number entered through the keyboard search action, the Enter key or
 * the reprint button goes to the "Search" SOAP call, and a found waybill is copied into a new
 * local record before the list is reloaded. Tapping a row opens a detail dialog, then a page-range
 * dialog, and the chosen range is sent to PrintTagFetcher. Both dialogs are built by initDialog,
 * which reassigns the shared dialog and widget fields.
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pridevik.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.sylavik.k3.wms.model.SubOrderBillInfo;
import com.sylavik.k3.wms.model.UserTicketModel;
import com.sylavik.k3.wms.model.WaybillModel;
import com.sylavik.k3.wms.ui.stockout.collect.adapter.CollectAlreadyAdapter;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.DateUtils2;
import com.sylavik.k3.wms.util.DeliveryUtils;
import com.sylavik.k3.wms.util.PrintTagFetcher;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Registered as the search field's key listener in initView, so onKey below handles the hardware
 * Enter key alongside the editor search action.
 */
public class CollectAlreadyFragment extends BaseLazyFragment implements View.OnKeyListener {
    private RecyclerView recyclerView;
    private NoAutoPopInputMethodEditText searchEdit;
    private Button reprintButton;

    private CollectAlreadyAdapter adapter;
    /**
     * Bills last read by loadData, reversed from stored order; a null or empty result is replaced
     * with a new list, so after the first load this is never null, and it is the list handed to
     * the adapter's waybill filter.
     */
    private List<SubOrderBillInfo> subOrderBills;

    /**
     * This field and the widget fields below are reassigned on every initDialog call, so they
     * always point at the most recently built dialog.
     */
    private AlertDialog dialog;
    private TextView titleView;
    private LinearLayout billInfoLayout;
    private Button okButton;
    private Button cancelButton;
    private Button newTableButton;
    private Button waresButton;
    private Button stubButton;
    private Button alertButton;
    /**
     * Set by showBillInfo to the bill whose details are on screen.
     */
    private SubOrderBillInfo selectedBill;
    /**
     * Page range read from the print dialog when OK is pressed; it is used only after checking 1
     * <= startPage <= endPage <= package count.
     */
    private int startPage;
    private int endPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_already;
    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        super.onEventReceived(msg);
        // Another screen posts this key with a waybill id to narrow the list; an empty id is
        // ignored, and so is an event that arrives before initRecyclerView has created the
        // adapter.
        if (msg.getKey().equals(UuidKeys.ALREADY_COLLECT_ORDER)) {
            String billId = (String) msg.getData();
            if (TextUtils.isEmpty(billId)) {
                return;
            }
            if (adapter == null) {
                return;
            }
            adapter.filterByWaybillId(billId,subOrderBills);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 初始化布局控件
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        reprintButton=view.findViewById(R.id.btn_reprint);
        searchEdit=view.findViewById(R.id.edit_str);
        recyclerView=view.findViewById(R.id.recyclerView);

        searchEdit.setOnKeyListener(this);
        // The keyboard's search action trims the text and refuses an empty number with a tip;
        // returning true for every action consumes it, so the editor does no default handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(activity);
                    String waybillId = searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(waybillId)) {
                        ToastUtils2.showReplacing(getString(R.string.collect_already_tip));
                        return true;
                    }
                    search(waybillId);
                }
                return true;
            }
        });
        // The reprint button runs the same trimmed search as the keyboard action; it does not
        // print by itself, printing starts from a row tap.
        reprintButton.setOnClickListener( view1 -> onReprintClick(view1));
        initRecyclerView();
    }

    private void onReprintClick(View view) {
        KeyboardUtils.hideSoftInput(activity);
        String waybillId = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(waybillId)) {
            ToastUtils2.showReplacing(getString(R.string.collect_already_tip));
            return;
        }
        search(waybillId);
    }

    // 初始化Recycler
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // The adapter is created here, which is why onEventReceived checks it for null.
        adapter = new CollectAlreadyAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1,view,position));
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Clicks at a position outside the current data are ignored.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }


        //没有相应的打印机，提请连接有效地打印机。
        if (!App.printEnabled) {
            ToastUtils2.showWarning(R.string.collect_tip_printer);
            startActivityByClass(ConnectBluetoothActivity.class);
            return;
        }

        SubOrderBillInfo subOrderBill = (SubOrderBillInfo) adapter.getItem(position);
        if (subOrderBill != null) {
            showBillInfo(subOrderBill);
        }
    }

    /**
     * 懒加载时加载数据
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    private void loadData() {
        // Purging first means bills removed by the noon rule never reach the adapter.
        clearExpiredBills();
        subOrderBills= DaoManager.getInstance().loadAllSubOrderBills();
        // The DAO's order is reversed so the last stored bill is shown first; a null or empty
        // result becomes a fresh list so setNewData always gets a non-null list.
        if(subOrderBills!=null && subOrderBills.size()>0){
            Collections.reverse(subOrderBills);
        }else {
            subOrderBills=new ArrayList<>();
        }
        adapter.setNewData(subOrderBills);
    }

    // 过了中午12点后，删除今天12点之前生成的订单
    private void clearExpiredBills() {
        // Example: at hour 14, delta is 2, so bills are checked against today 12:00:00; one made
        // at 09:30 today gives a positive diff and is deleted, one made at 13:00 gives a negative
        // diff and stays. At hour 11, delta is -1 and nothing is removed.
        int h = Integer.parseInt(DateUtils2.getCurrentHour());
        int delta = h - 12;

        Calendar calendar =Calendar.getInstance();
        // MILLISECOND is left at the current value, so the cutoff lies somewhere in the first
        // second after 12:00:00.
        calendar.set(Calendar.HOUR_OF_DAY,12);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        long mills=calendar.getTimeInMillis();

        if (delta >= 0) {
            List<SubOrderBillInfo> list=new ArrayList<>();
            try {
                List<SubOrderBillInfo> beanList =  DaoManager.getInstance().loadAllSubOrderBills();
                if (beanList!=null && beanList.size()>0){
                    for (SubOrderBillInfo b:beanList) {
                        long diff;
                        try {
                            // makeBillTime is read as epoch milliseconds held in a string; a null
                            // or non-numeric value throws NumberFormatException and the bill is
                            // skipped, which keeps it.
                            diff=mills-Long.parseLong(b.getMakeBillTime());
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        // A positive diff means the bill was made before the cutoff.
                        if(diff>0){
                            list.add(b);
                        }
                    }
                }
                // Matches are deleted in one batch call, and only when there is at least one.
                if (list.size() > 0) {
                    DaoManager.getInstance().deleteSubOrderBills(list);
                }
                beanList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void search(String waybillId) {
        // Both callbacks hide this indicator before doing anything else.
        showLoading(R.string.in_progress);
        new SoapClient().postMapData("Search", waybillId, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String jsonData) {
                hideLoading();
                // A response that parses to null is reported as an unknown order and nothing is
                // saved.
                WaybillModel waybillModel = GsonUtils.fromJson(
                        jsonData, WaybillModel.class);
                if (waybillModel == null) {
                    ToastUtils2.showWarning(getString(R.string.collect_already_tip_not_order));
                    return;
                }
                // A stored user ticket that can be parsed is required; without it the user is
                // asked to log in and the found waybill is dropped.
                UserTicketModel user = GsonUtils.fromJson(
                        App.getUserTicket(), UserTicketModel.class);
                if (user == null) {
                    ToastUtils2.showReplacing(getString(R.string.collect_already_login_tip));
                    return;
                }
                saveWaybill(waybillModel);
            }

            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils2.showError(error);
            }
        });
    }

    /**
     * Refuses a waybill id already stored, then copies the search result into a new local record;
     * an insert failure is only logged, and loadData runs either way, which also reruns the noon
     * purge.
     */
    private void saveWaybill(WaybillModel waybill) {

        boolean checkOrderExist = DaoManager.getInstance().isSubOrderExist(waybill.getWaybillID());
        if(checkOrderExist){
            ToastUtils2.showWarning("订单号已存在");
            return;
        }

        SubOrderBillInfo info = new SubOrderBillInfo();
        info.setWaybillID(waybill.getWaybillID());
        info.setPackageCount(waybill.getPackageCount());
        info.setProductType(waybill.getProductTypeID());
        info.setPayTypeID(waybill.getPayTypeID());
        info.setIntrustPerson(waybill.getIntrustPerson());
        info.setReceivePerson(waybill.getReceivePerson());
        info.setCalculateWeight(waybill.getCalculateWeight());//计费重量
        // Marks the record as collected with the flag value "1".
        info.setIsCommited("1"); //已收件的订单
        info.setDeliveryStationID(waybill.getDeliveryStationID());
        info.setReceiveAreaID(waybill.getReceiveAreaID());
        info.setElectronicBusinessType(waybill.getElectronicBusinessType());
        info.setIsControlGoods(waybill.isNotification());
        info.setAreaName(waybill.getReceiveMarketName());
        info.setUserGrade(waybill.getClientLevelID());
        info.setStatus(waybill.getStatus());
        // Each phone falls back to the landline when the mobile number is empty, so an empty
        // sender mobile with a landline stores the landline.
        String mobile1 = TextUtils.isEmpty(waybill.getIntrustMobilephone()) ?
                waybill.getIntrustTel() : waybill.getIntrustMobilephone();
        String mobile2 = TextUtils.isEmpty(waybill.getReceiveMobilephone()) ?
                waybill.getReceiveTelephone() : waybill.getReceiveMobilephone();
        info.setIntrustMobilephone(mobile1);
        info.setReceiveMobile(mobile2);
        info.setTotalAmount(waybill.getTotalAmount());
        info.setGoodName(waybill.getGoodName());
        info.setBuildDateTime(waybill.getBuildDateTime());
        info.setSendArea(waybill.getSendArea());
        // A missing weight or volume is stored as "0"; otherwise the value's string form is
        // stored.
        info.setWeight(String.valueOf(waybill.getWeight()==null ? "0" : waybill.getWeight()));
        info.setVolume(String.valueOf(waybill.getVolume()==null ? "0" : waybill.getVolume()));

        if(!DaoManager.getInstance().insertSubOrderBill(info)){
            Logger.info("插入订单失败");
        }

        loadData();
    }

    private void showBillInfo(SubOrderBillInfo billInfo) {
        // A new dialog is built on every call, so rows added to billInfoLayout by an earlier call
        // do not pile up.
        initDialog();
        selectedBill = billInfo;

        //订单数据
        List<Object> infoList = new ArrayList<>();

        /**订单编号*/
        StringBuilder sb= new StringBuilder();
        sb.append(billInfo.getWaybillID());
        // Example: waybill 12345 with 3 packages gives the title "12345（3件）".
        sb.append("（"+billInfo.getPackageCount()+"件）");
        Log.i(TAG, "showInfo: "+sb);
        titleView.setText(sb);
        /**产品类型*/
        infoList.add("产品类型：" + DeliveryUtils.getTransportTypeName(billInfo.getProductType()));
        /**是否控货*/
        String notification = billInfo.getIsControlGoods() ? "是" : "否";
        String control = "是否控货：" + String.format("%s", notification);
        SpannableStringBuilder nBuilder = new SpannableStringBuilder(control);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The label "是否控货：" has five characters, so the span from 5 to 6 colours just the 是/否
        // value red.
        nBuilder.setSpan(span, 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        infoList.add(nBuilder);
        /**次日入仓*/
        String inNextString = billInfo.getIsInNextDay() ? "是" : "否";
        String inNextDay = "次日入仓：" + String.format("%s", inNextString);
        SpannableStringBuilder nextBuilder = new SpannableStringBuilder(inNextDay);
        // The same span object is reused; "次日入仓：" is also five characters, so again only the value
        // turns red.
        nextBuilder.setSpan(span, 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        infoList.add(nextBuilder);
        /**付款方式*/
        infoList.add("付款方式：" + DeliveryUtils.getPaymentName(billInfo.getPayTypeID()));
        /**电商类型*/
        if (!billInfo.getIsControlGoods()) {
            infoList.add("电商类型：" + DeliveryUtils.getSaleChannelName(billInfo.getElectronicBusinessType()));
        }
        /**发货人*/
        infoList.add("发货人：" + billInfo.getIntrustPerson());
        /**收货人*/
        infoList.add("收货人：" + billInfo.getReceivePerson());

        // Every entry is either a String or a SpannableStringBuilder, both CharSequence, so the
        // cast holds; each becomes a white 18sp row.
        for (int i = 0; i < infoList.size(); i++) {
            TextView textView = new TextView(activity);
            textView.setTextSize(18f);
            textView.setPadding(3, 3, 3, 3);
            textView.setText((CharSequence) infoList.get(i));
            textView.setTextColor(Color.WHITE);
            billInfoLayout.addView(textView);
        }

        okButton.setText("打印标签");
        // OK closes this dialog and opens the print dialog, which builds a new one.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                showPrintDialog(billInfo);
            }
        });

        // Hides the other five buttons looked up by initDialog, leaving OK as the only one of them
        // visible here.
        waresButton.setVisibility(View.GONE);
        stubButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        alertButton.setVisibility(View.GONE);
        newTableButton.setVisibility(View.GONE);

        dialog.show();
    }

    /**
     * Inflates a fresh view and reassigns all the shared widget fields and the dialog; four
     * buttons are made visible and callers hide the ones they don't use. The cancel button is not
     * touched, so it keeps the layout's own visibility.
     */
    private void initDialog() {
        AlertDialog.Builder billInfoBuilder = new AlertDialog.Builder(activity,R.style.TransparentDialog);
        View billInfoView = View.inflate(activity, R.layout.billed_info_popuwindow, null);
        titleView = billInfoView.findViewById(R.id.popupw_title);
        billInfoLayout = billInfoView.findViewById(R.id.bill_info_layout);
        okButton = billInfoView.findViewById(R.id.dialog_btn_ok);
        newTableButton = billInfoView.findViewById(R.id.btn_new_table);
        alertButton = billInfoView.findViewById(R.id.dialog_btn_alert);
        stubButton = billInfoView.findViewById(R.id.btn_cungen);
        cancelButton = billInfoView.findViewById(R.id.dialog_btn_cancel);
        waresButton = billInfoView.findViewById(R.id.btn_wares);

        alertButton.setVisibility(View.VISIBLE);
        stubButton.setVisibility(View.VISIBLE);
        newTableButton.setVisibility(View.VISIBLE);
        waresButton.setVisibility(View.VISIBLE);
        billInfoBuilder.setView(billInfoView);
        dialog = billInfoBuilder.create();
    }

    @SuppressLint("SetTextI18n")
    private void showPrintDialog(SubOrderBillInfo billInfo) {
        initDialog();


        View printView = View.inflate(activity, R.layout.bill_info_printcount_item, null);
        final EditText startEdit = printView.findViewById(R.id.et_start_index);
        final EditText endEdit = printView.findViewById(R.id.et_end_index);
        startEdit
                .setText("1");
        endEdit.setText(billInfo.getPackageCount() + "");
        alertButton.setVisibility(View.GONE);
        stubButton.setVisibility(View.GONE);
        newTableButton.setVisibility(View.GONE);
        waresButton.setVisibility(View.GONE);

        billInfoLayout.addView(printView);
        okButton.setText("打印");
        cancelButton.setText("取消");
        dialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "mSubOrderBillEntity:" + String.valueOf(billInfo));
                try {
                    // Empty or non-numeric input shows an error and leaves the dialog open for
                    // another try.
                    startPage = Integer.parseInt(startEdit.getText().toString().trim());
                    endPage = Integer.parseInt(endEdit.getText()
                            .toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils2.showError("输入错误，请重新输入");
                    return;
                }
                // Checks run in this order and each keeps the dialog open: with 5 packages, 2 to 6
                // fails the package limit, 4 to 3 fails the order check, 0 to 3 fails the lower
                // bound, and 2 to 4 passes and prints pages 2 to 4.
                if (endPage > billInfo.getPackageCount()) {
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

                // The printer flag is read again here, as it may have changed since the row was
                // tapped.
                if (!App.printEnabled) {
                    ToastUtils2.showWarning("请先连接打印机");
                    return;
                }

                dialog.dismiss();

                // The inner-bag and control flags are always false from this dialog.
                printBill(billInfo.getWaybillID(), false, false,startPage,endPage);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches tag data for the range through PrintTagFetcher; its callbacks post back with
     * runOnUiThread before touching the loading indicator or toasts, and a failure only hides the
     * indicator.
     */
    private void printBill(int waybillId, boolean isInnerBagPrinted, boolean isControl,int startIndex,int endIndex) {
        showLoading("获取打印信息...");
        PrintTagFetcher fetcher = new PrintTagFetcher(activity, new PrintTagFetcher.PrintCallback() {
            @Override
            public void onSuccess(PrintDataServiceGet printDataServiceGet) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtils2.showReplacing("打印成功！");
                    }
                });
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }
        });
        // The numeric waybill id is turned into a string by concatenation.
        fetcher.fetchTagInfo(""+waybillId, isInnerBagPrinted, isControl,startIndex,endIndex);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter on the search field triggers a search, and this path does not
        // trim the text. An empty field returns true to consume the key; otherwise false lets the
        // event pass on after the search starts.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.edit_str:
                    String waybillId = searchEdit.getText().toString();
                    if (TextUtils.isEmpty(waybillId)) {
                        ToastUtils2.showReplacing(getString(R.string.collect_already_tip));
                        return true;
                    }
                    search(waybillId);
                    break;
            }
        }
        return false;
    }

}
