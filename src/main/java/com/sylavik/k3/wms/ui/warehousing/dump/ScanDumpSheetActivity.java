/*
 * Lists transfer orders page by page, and when one is picked from the list, typed in, or scanned
 * into the number field, fetches its details and opens the next screen. loadDumpSheets fills
 * taskList in pages of 20. onLoadMoreRequested advances pageIndex, a failed later page rolls it
 * back, and onRestart resets it to 1. loadItoInfo stores the fetched details in the DumpSession
 * singleton and in shared preferences. For source customer "JHW" it then opens
 * DumpJHWScanActivity, first through showConfirmDialog when the order status is "2"; for other
 * customers it marks which batch properties each item shows and opens DumpMissionActivity.
 * initData empties the session's SubmitItoOnestep and scanned codes so each visit starts without
 * them.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.CustMaterialDto;
import com.sylavik.k3.wms.model.GetItoInfoRequset;
import com.sylavik.k3.wms.model.GetItoInfoResponse;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.JHWConfirmDumpRequset;
import com.sylavik.k3.wms.model.JHWConfirmDumpResponse;
import com.sylavik.k3.wms.model.LoadDumpSheetRequest;
import com.sylavik.k3.wms.model.LoadDumpSheetResponse;
import com.sylavik.k3.wms.model.SubmitItoOnestep;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehousing.dump.adapter.DumpSheetAdapter;
import com.sylavik.k3.wms.ui.warehousing.dump.store.DumpSession;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.LoadMoreFooterView;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :扫转储单界面
 */
public class ScanDumpSheetActivity extends BaseToolbarActivity implements View.OnKeyListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_dump_num)
    AppCompatEditText etDumpNum;
    @BindView(R.id.tv_dump_out_name)
    TextView tvDumpOutName;
    @BindView(R.id.tv_dump_in_name)
    TextView tvDumpInName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dump_sheet_rb_main)
    RadioButton dumpSheetRbMain;
    @BindView(R.id.dump_sheet_rb_JHW)
    RadioButton dumpSheetRbJHW;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Rows come from taskList, which the adapter receives at construction; onItemClick indexes
     * taskList by row position, so the two must stay in step.
     */
    private DumpSheetAdapter adapter;

    private List<String> taskList = new ArrayList<>();
    /**
     * One-based number of the page last requested. Value 1 marks a first load, which shows a
     * progress dialog and fills taskList directly; later pages go through the list footer.
     */
    private Integer pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_dump_sheet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etDumpNum.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etDumpNum.requestFocus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DumpSheetAdapter(R.layout.item_dump_sheet, taskList);
        recyclerView.setAdapter(adapter);
        // Scrolling to the footer calls onLoadMoreRequested on this activity.
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        // Keeps the footer from asking for another page when the first rows do not fill the
        // screen.
        adapter.disableLoadMoreIfNotFullPage();
        loadDumpSheets();
        // 清除转储会话数据
        DumpSession.getInstance().setSubmitItoOnestep((SubmitItoOnestep) null);
        DumpSession.getInstance().getScannedCodes().clear();
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Uses the same empty check as the Enter key, so an empty field only shows a warning and
        // sends no request.
        String dumpNum = etDumpNum.getText().toString();
        if (TextUtils.isEmpty(dumpNum)) {
            ToastUtils2.showWarning(R.string.dump_num_empty_hint);
            return;
        }
        loadItoInfo(dumpNum);
    }

    /**
     * 加载转储单列表
     */
    private void loadDumpSheets() {
        // Only the first page blocks the screen; later pages show progress in the list footer
        // instead.
        if (pageIndex == 1) {
            showProgressDialog(R.string.in_progress);
        }
        LoadDumpSheetRequest request = new LoadDumpSheetRequest();
        request.setPageIndex(pageIndex);
        // The page size of 20 must match the threshold in updateLoadMoreState, or the end of the
        // list is detected wrongly.
        request.setPageSize(20);
        BaseRequest<LoadDumpSheetRequest> baseRequest = new BaseRequest<>("AppGetInnerTransTaskForApp");
        baseRequest.setData(request);
        ServiceHolder.getService().getInnerTransTasks(baseRequest).enqueue(new ResultCallback(new ApiCallback<LoadDumpSheetResponse>() {
            @Override
            protected void onSuccess(LoadDumpSheetResponse response) {
                dismissProgressDialog();
                dismissProgressDialog();
                List<String> tasklist = response.getTasklist();
                // A null or empty page ends loading without touching the rows, so an empty first
                // page leaves the list blank.
                if (tasklist == null || tasklist.isEmpty()) {
                    adapter.loadMoreEnd();
                    return;
                }
                // The first page is appended to taskList itself and the whole list is redrawn,
                // which relies on onRestart having cleared it. Later pages are appended through
                // adapter.addData.
                if (pageIndex == 1) {
                    taskList.addAll(tasklist);
                    adapter.notifyDataSetChanged();
                    updateLoadMoreState(tasklist);
                } else {
                    adapter.addData(tasklist);
                    updateLoadMoreState(tasklist);
                }
            }

            @Override
            protected void showError(ApiError e) {
                super.showError(e);
                dismissProgressDialog();
                ToastUtils2.showError(e.getMessage());
                // A failed later page rolls pageIndex back so a retry asks for the same page: if
                // page 3 fails, the index returns to 2, and the next load-more raises it to 3
                // again. A failed first page leaves the index at 1 and the list empty.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * 更新列表加载状态
     */
    private void updateLoadMoreState(List<String> list) {
        // A full page of 20 rows means more may exist; 7 rows ends loading. When the total is an
        // exact multiple of 20, one extra request returns an empty page, which is handled at the
        // start of onSuccess.
        if (list.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Shared by the submit button, the Enter key, and list item clicks, each passing an order
     * number.
     */
    private void loadItoInfo(final String dumpNum) {
        showLoadIndicator();
        GetItoInfoRequset request = new GetItoInfoRequset(dumpNum);
        // The checked radio button picks the lookup call: main selects "AppZkItoGetItoInfo", and
        // any other state selects the V2 call.
        BaseRequest<GetItoInfoRequset> baseRequest = new BaseRequest<>(dumpSheetRbMain.isChecked() ?
                "AppZkItoGetItoInfo" :
                "AppZkItoGetItoInfoV2");
        baseRequest.setData(request);
        ServiceHolder.getService().getItoInfo(baseRequest).enqueue(new ResultCallback(new ApiCallback<GetItoInfoResponse>(this) {
            @Override
            protected void onSuccess(final GetItoInfoResponse response) {
                // Session and preferences are written before routing, storing the order number
                // under "DUMP_ITOID" and the source customer id under "SCUSTID", so they are set
                // on every route taken below.
                DumpSession.getInstance().setItoInfo(response);
                tvDumpOutName.setText(response.getsCustName());
                tvDumpInName.setText(response.gettCustName());
                SpHelper.getDefault().putString("SCUSTID", response.getsCustId());
                DumpSession.getInstance().setSourceCode(dumpNum);
                SpHelper.getDefault().putString("DUMP_ITOID", dumpNum);
                // JHW 客户走简化流程，订单状态为 2 时需先确认开始转储
                if (response.getsCustId().equals("JHW") && response.getOrderStatus().equals("2")) {
                    showConfirmDialog(dumpNum, response);
                } else if (response.getsCustId().equals("JHW")) {
                    jumpToJhwScan(dumpNum, response);
                } else {
                    // 根据批属性设置明细的显示项
                    ArrayList<InnertransItem> items = response.getWmInnertransItems();
                    List<CustMaterialDto> propertyDtos = response.getCustMaterialDtos();
                    // Each item is matched to every property list with the same customer id and
                    // material id. A primary "prodate" property turns on the production date, and
                    // a primary "orderid" property turns on the order number. For example, a
                    // matching list with prodate primary and orderid not primary shows only the
                    // date. The flags are only ever set to true here.
                    for (int i = 0; i < items.size(); i++) {
                        InnertransItem item = items.get(i);
                        String productCode1 = item.getMaterialId();
                        String custCode1 = item.getCustId();
                        for (int j = 0; j < propertyDtos.size(); j++) {
                            CustMaterialDto pBatchInfoDto = propertyDtos.get(j);
                            String custCode2 = pBatchInfoDto.getCustId();
                            String productCode2 = pBatchInfoDto.getMaterialId();
                            if (custCode1.equals(custCode2) && productCode1.equals(productCode2)) {
                                List<BaStorageBatchPropertyDetailDto> dtos = pBatchInfoDto.getPropertyDtos();
                                for (int k = 0; k < dtos.size(); k++) {
                                    BaStorageBatchPropertyDetailDto propertyDto = dtos.get(k);
                                    if ("prodate".equals(propertyDto.getProperty()) && propertyDto.getPrimary()) {
                                        // 是否启动生产日期
                                        item.setIfShowProdate(true);
                                    }
                                    if ("orderid".equals(propertyDto.getProperty()) && propertyDto.getPrimary()) {
                                        // 是否启动订单号
                                        item.setIfShowOrderNum(true);
                                    }
                                }
                            }
                        }
                    }
                    // Opens DumpMissionActivity without extras.
                    jumpActivity(mContext, DumpMissionActivity.class);
                }
            }

            @Override
            protected void showError(ApiError e) {
                // Blanks both customer names so an earlier order's names are not left on screen
                // after a failed lookup.
                super.showError(e);
                tvDumpOutName.setText("");
                tvDumpInName.setText("");
            }
        }));
    }

    // 带上出库明细跳转到 JHW 扫描页面
    private void jumpToJhwScan(String dumpNum, GetItoInfoResponse response) {
        // Keeps only items whose ioFlag is "-". If none match, an empty JSON array is passed.
        List<InnertransItem> items = new ArrayList<>();
        for (InnertransItem item : response.getWmInnertransItems()) {
            if (item.getIoFlag().equals("-")) {
                items.add(item);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("itoID", dumpNum);
        // The target screen receives the order number under "itoID" and the kept items as Gson
        // JSON under "list".
        bundle.putString("list", new Gson().toJson(items));
        jumpActivity(mContext, DumpJHWScanActivity.class, bundle);
    }

    // 显示确认对话框
    private void showConfirmDialog(final String itoId, final GetItoInfoResponse itoInfo) {
        // Only a positive button is set, so closing the dialog any other way sends no request and
        // stays on this screen.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("转储单号：" + itoId)
                .setPositiveButton("开始转储", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The JHW scan screen opens only after the start request succeeds. On
                        // error, a toast is shown and nothing else changes.
                        showProgressDialog(R.string.in_progress);
                        JHWConfirmDumpRequset request = new JHWConfirmDumpRequset(itoId);
                        BaseRequest<JHWConfirmDumpRequset> baseRequest = new BaseRequest<>("AppStartOrderWminnertrans");
                        baseRequest.setData(request);
                        ServiceHolder.getService().startOrderWminnertrans(baseRequest).enqueue(new ResultCallback(new ApiCallback<JHWConfirmDumpResponse>() {
                            @Override
                            protected void onSuccess(JHWConfirmDumpResponse response) {
                                dismissProgressDialog();
                                jumpToJhwScan(itoId, itoInfo);
                            }

                            @Override
                            protected void showError(ApiError e) {
                                super.showError(e);
                                dismissProgressDialog();
                                ToastUtils2.showError(e.getMessage());
                            }
                        }));
                        // The dialog closes as soon as the request is queued, without waiting for
                        // the reply.
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter key-down returns false and goes on to the field's default handling. Only key-up
        // starts a lookup and is consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_dump_num:
                    onKeyDownselectAll(etDumpNum);
                    String dumpNum = etDumpNum.getText().toString();
                    if (TextUtils.isEmpty(dumpNum)) {
                        ToastUtils2.showWarning(R.string.dump_num_empty_hint);
                    } else {
                        loadItoInfo(dumpNum);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row text is used directly as the order number.
        loadItoInfo(taskList.get(position));
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is raised before the request, and a failure lowers it again in showError.
        pageIndex++;
        loadDumpSheets();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads from page 1, clearing the rows first so the first page
        // is not appended to stale rows.
        pageIndex = 1;
        taskList.clear();
        adapter.notifyDataSetChanged();
        loadDumpSheets();
    }
}
