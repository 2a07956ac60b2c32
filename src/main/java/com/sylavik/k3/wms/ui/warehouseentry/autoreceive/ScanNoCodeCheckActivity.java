/*
 * Checks the boxes scanned on the previous screen before they are allocated, reading them as JSON
 * from shared preferences under "scanBoxList". initView loads that list and initData then picks
 * one of two flows. For customer "JHW", it counts boxes per contract number and fetches the
 * customer's stocks so that a stock can be picked per contract. For any other customer, or once
 * those picks are saved by the finish button, setupNoCodeCheckViews gathers the partial,
 * unbarcoded lines that must be combined. Checked lines are merged into groups whose quantities
 * sum to a whole number, groups can be undone from a popup, and once nothing is left unmatched the
 * group numbers are written back and the list is saved and handed to DistributionActivity.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.PopupWindowFitDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.ScanCodeJHWStockSelectAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.ScanNoCodeNeedFitAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.NeedFitDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanCodeJHWStockSelectDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielBoxResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 物料箱扫描后的校验
 * 指定客户：选择库存
 * 其他：无条码箱进行拼箱绑定
 */
public class ScanNoCodeCheckActivity extends BaseToolbarActivity {
    //库存选择列表
    @BindView(R.id.JHV_stock_rv)RecyclerView JHVStockRv;
    //按合同号汇总的库存选择项
    List<ScanCodeJHWStockSelectDto> stockSelectList;
    //上个页面传递过来的箱子信息
    List<ScanMaterielBoxResponse> boxInfoList;
    //无条码拼箱箱子信息页面
    @BindView(R.id.scan_chack_scroll)ScrollView scanChackScroll;
    //按合同号筛选需要匹配的箱子
    @BindView(R.id.scan_no_code_check_contractNo)Spinner scanNoCodeCheckContractNo;
    //按 bom + 物料号 筛选需要匹配的箱子
    @BindView(R.id.scan_no_code_check_model_BOM)Spinner scanNoCodeCheckModelBOM;
    //无条码合箱列表
    @BindView(R.id.scan_no_code_rv)RecyclerView scanNoCodeRv;
    //无条码合箱子的匹配结果列表，每组拼箱箱子详情
    List<List<NeedFitDto>> fitGroupList;
    //无条码合箱需要匹配的箱子信息列表
    List<NeedFitDto> unfitList;
    //无条码合箱需要匹配的箱子信息列表adapter
    ScanNoCodeNeedFitAdapter needFitAdapter;
    @BindView(R.id.finish_browse)Button finishBrowse;//查看组合结果
    @BindView(R.id.btn_submit)Button btnSubmit;//提交当前组
    ScanCodeJHWStockSelectAdapter stockSelectAdapter;
    @BindView(R.id.finish_container_btn)Button finishContainerBtn;//完成
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_materiel_no_code_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialog shown here is closed by whichever flow initData takes: directly in the JHW
        // branch, or at the end of setupNoCodeCheckViews.
        showProgressDialog("正在加載...");
        String boxList = SpHelper.getDefault().getString("scanBoxList");
        Gson gson = new Gson();
        // initData and every later step read boxInfoList, so it must be parsed here first; the
        // TypeToken keeps the element type so Gson builds ScanMaterielBoxResponse objects for the
        // list.
        boxInfoList = gson.fromJson(boxList, new TypeToken<List<ScanMaterielBoxResponse>>() {
        }.getType());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the exact customer id "JHW" takes the stock-selection path; any other id goes
        // straight to the combining screen.
        if(AppSession.getInstance().getNoOrderSubmit().getCustId().equals("JHW")){
            stockSelectList = new ArrayList<>();
            // Groups boxes by the contract number of each box's first line, so every box's line
            // list must be non-empty. A box whose contract is already listed only increments that
            // entry's count; otherwise a new entry is appended. Example: boxes with contracts A,
            // B, A give two entries, with A's count incremented once and B's not at all.
            for(ScanMaterielBoxResponse s : boxInfoList){
                boolean isInto = false;
                for(ScanCodeJHWStockSelectDto dto : stockSelectList){
                    if(dto.getContractNo().equals(s.getList().get(0).getContractNo())){
                        dto.setCount(dto.getCount()+1);
                        isInto = true;
                        break;
                    }
                }
                if(!isInto){
                    stockSelectList.add(new ScanCodeJHWStockSelectDto(s.getList().get(0).getContractNo()));
                }
            }
            /**
             * 加载客户库存
             */
            loadCustStock();
            dismissProgressDialog();
        }else{
            setupNoCodeCheckViews();
        }
    }

    /**
     * 指定客户需要选择 库存代码id
     */
    private void loadCustStock() {
        // Asks the server for the current customer's stocks. The adapter is only built on success,
        // so after an error the stock list stays empty and only the message is shown.
        showProgressDialog(R.string.in_progress);
        GetStockRequest getStockRequest = new GetStockRequest();
        getStockRequest.setCustId(AppSession.getInstance().getNoOrderSubmit().getCustId());
        BaseRequest<GetStockRequest> baseRequest = new BaseRequest<>("AppBaGetCustStock");
        baseRequest.setData(getStockRequest);
        ServiceHolder.getService().getCustStock(baseRequest).enqueue(new ResultCallback(new ApiCallback<GetStockResponse>() {
            @Override
            protected void onSuccess(GetStockResponse data) {
                ScanNoCodeCheckActivity.this.dismissProgressDialog();
                // The adapter pairs each contract entry with the returned stock choices; the
                // picked stock id is read back from these same entries when the finish button is
                // pressed.
                stockSelectAdapter = new ScanCodeJHWStockSelectAdapter(ScanNoCodeCheckActivity.this, stockSelectList, data.getEnumDtoList());
                JHVStockRv.setAdapter(stockSelectAdapter);
                JHVStockRv.setLayoutManager(new LinearLayoutManager(ScanNoCodeCheckActivity.this));
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                ScanNoCodeCheckActivity.this.dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    /**
     * 无条码需要 拼箱检验 页面初始化
     */
    private void setupNoCodeCheckViews(){
        // Reached from initData for non-JHW customers, or from the finish button once JHW stock
        // choices are saved; hiding the stock list is what switches the finish button to
        // submitting groups.
        JHVStockRv.setVisibility(View.GONE);//隐藏库存选择
        scanChackScroll.setVisibility(View.VISIBLE);//其他 显示
        finishBrowse.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        List<String> contractList = new ArrayList<>();
        List<String> modelBOMList = new ArrayList<>();
        fitGroupList = new ArrayList<>();
        unfitList = new ArrayList<>();
        // Each candidate line gets an index "i-j", made of the box's position in boxInfoList and
        // the line's position in that box, so submitFitResult can find it again; e.g. the first
        // line of the third box is "2-0".
        for(int i=0;i<boxInfoList.size();i++){
            ScanMaterielBoxResponse response = boxInfoList.get(i);
            List<ScanMaterielBoxResponse.BoxInfoBean> beans = response.getList();
            for(int j=0;j<beans.size();j++){
                ScanMaterielBoxResponse.BoxInfoBean bean = beans.get(j);
                //未满箱且未扫条码
                if(Double.parseDouble(bean.getQty()) < 1 && bean.getSn().equals("") && bean.getCostItem().equals("Y")) {
                    NeedFitDto dto = new NeedFitDto(i+"-"+j, bean.getBom(), bean.getModel(), bean.getContractNo(), bean.getBoxBarCode(), bean.getQty());
                    unfitList.add(dto);
                }
            }
        }
        //没有需要拼装的箱子 直接跳转分配页面
        if(unfitList.size() <= 0){
            SpHelper.getDefault().putString("scanBoxList", new Gson().toJson(boxInfoList));
            jumpActivity(mContext,DistributionActivity.class);
            finish();
        }
        // Builds the two spinner choices as distinct values in first-seen order using linear
        // scans; BOM and model are joined with "+", so BOM "B1" and model "M2" become "B1+M2".
        for (NeedFitDto dto : unfitList){
            boolean isInto = false;
            for(String contractNo : contractList){
                if(contractNo.equals(dto.getContractNo())){
                    isInto = true;
                    break;
                }
            }
            if(!isInto){
                contractList.add(dto.getContractNo());
            }
            String bomModelStr = dto.getBom()+"+"+dto.getModel();
            isInto = false;
            for(String bomModelStrFromList : modelBOMList){
                if(bomModelStrFromList.equals(bomModelStr)){
                    isInto = true;
                    break;
                }
            }
            if(!isInto){
                modelBOMList.add(bomModelStr);
            }
        }

        /**
         * 需要拼箱的箱子 初始化完毕
         */
        //合同
        ArrayAdapter<String> contractNoAdapter=new ArrayAdapter<>(this,R.layout.spinner_view, contractList);
        contractNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scanNoCodeCheckContractNo.setAdapter(contractNoAdapter);
        scanNoCodeCheckContractNo.setSelection(0);
        scanNoCodeCheckContractNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                       long l) {
                needFitAdapter.setContractNo((String)scanNoCodeCheckContractNo.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //bom + 物料号
        ArrayAdapter<String> modelBOMAdapter=new ArrayAdapter<>(this,R.layout.spinner_view, modelBOMList);
        modelBOMAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scanNoCodeCheckModelBOM.setAdapter(modelBOMAdapter);
        scanNoCodeCheckModelBOM.setSelection(0);
        scanNoCodeCheckModelBOM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                       long l) {
                needFitAdapter.setBomModel((String)scanNoCodeCheckModelBOM.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //需要组装箱子列表
        needFitAdapter = new ScanNoCodeNeedFitAdapter(this,unfitList,
                (String)scanNoCodeCheckContractNo.getSelectedItem(),
                (String)scanNoCodeCheckModelBOM.getSelectedItem());
        // The adapter starts with the first contract and the first BOM+model value, and receives
        // later changes from the two spinner listeners above.
        scanNoCodeRv.setAdapter(needFitAdapter);
        scanNoCodeRv.setLayoutManager(new LinearLayoutManager(this));
        dismissProgressDialog();
    }

    /**
     * 无条码 拼装关系
     * @param view
     */
    @OnClick({R.id.btn_submit, R.id.finish_browse, R.id.finish_container_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit://提交当前产品组成箱
                mergeFitGroup();
                break;
            case R.id.finish_browse://弹窗查看
                // The popup is only offered once at least one group exists.
                if(fitGroupList.size() < 1){
                    ToastUtils2.showError("无数据");
                    return;
                }
                showDetailPopup();
                break;
            case R.id.finish_container_btn://完成
                // setupNoCodeCheckViews hides the stock list, so while it is still visible this
                // press ends the stock-selection step; after that, the same button submits the
                // groups.
                if(JHVStockRv.getVisibility() == View.VISIBLE){
                    //点击完成 保存所选库存Id
                    for(ScanCodeJHWStockSelectDto dto : stockSelectList){
                        for(ScanMaterielBoxResponse s : boxInfoList){
                            if(dto.getContractNo().equals(s.getList().get(0).getContractNo())){
                                s.setStockId(dto.getStockId());
                            }
                        }
                    }
                    //进行无条码拼箱配置界面
                    setupNoCodeCheckViews();
                }else{
                    //无条码
                    submitFitResult();
                }
                break;
        }
    }

    /**
     * 无条码拼箱，选中项作为一个箱子组
     */
    private void mergeFitGroup() {
        // Sums the checked lines' quantities exactly with BigDecimal, and accepts the group only
        // when the sum is non-zero and whole. Example: 0.5 + 0.5 = 1.0, whose remainder by one is
        // 0, so it is accepted; 0.5 + 0.3 = 0.8 is rejected. Checking nothing gives zero and is
        // rejected too.
        List<NeedFitDto> resultList = new ArrayList<>();
        List<NeedFitDto> fitList = needFitAdapter.getCheckedItems();
        BigDecimal num = BigDecimal.ZERO;
        for(NeedFitDto dto : fitList){
            num = num.add(new BigDecimal(dto.getQty().trim()));
            resultList.add(dto);
        }

        if(num.signum() == 0 || num.remainder(BigDecimal.ONE).signum() != 0){
            ToastUtils2.showError("组合的物料数量应为整数，组合失败");
        }else{
            // On success the lines move from unfitList into a new group and the checks are
            // cleared; on failure nothing changes.
            fitGroupList.add(resultList);
            unfitList.removeAll(resultList);
            needFitAdapter.clearChecked();
            ToastUtils2.showSuccess("组合完成");
        }

    }

    /**
     *拼箱匹配详情
     */
    private void showDetailPopup(){
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_scan_box_detail,null);
        RecyclerView rv = popupView.findViewById(R.id.popupwindow_scan_box_detail_rv);
        PopupWindowFitDetailAdapter adapter = new PopupWindowFitDetailAdapter(ScanNoCodeCheckActivity.this,fitGroupList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(ScanNoCodeCheckActivity.this));
        final PopupWindow popupWindow = new PopupWindow(ScanNoCodeCheckActivity.this);
        popupWindow.setContentView(popupView);
        //设置宽度
        Display display = this.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        // The popup is the screen width minus 100 pixels, e.g. 980 on a display 1080 pixels wide.
        popupWindow.setWidth(width-100);
        //设置高度自适应
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //设置背后透明系数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener below restores
        // full opacity.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //监听dismiss事件恢复背后透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        adapter.setListener(new PopupWindowFitDetailAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Undoing a group puts its lines back at the end of unfitList and removes the
                // group, then refreshes both lists; the popup closes when the last group is gone.
                unfitList.addAll(fitGroupList.get(position));
                fitGroupList.remove(position);
                adapter.notifyDataSetChanged();
                needFitAdapter.notifyDataSetChanged();
                if(fitGroupList.size() < 1){
                    popupWindow.dismiss();
                }
            }
        });

        //设置显示位置  屏幕中间
        popupWindow.showAtLocation(popupView, Gravity.CENTER,0,0);
    }

    /**
     * 无条码 组合完毕 提交
     */
    private void submitFitResult() {
        // Submission requires every unbarcoded line to be in a group.
        if(unfitList.size() > 0){
            ToastUtils2.showError("请完成无条码检验再进行下一步!!!");
        }else{
            // Writes each line's 1-based group number into its original box line through the "i-j"
            // index, so all lines of the first group get 1, those of the second get 2, and so on.
            for(int i=0;i<fitGroupList.size();i++){
                for(NeedFitDto dto : fitGroupList.get(i)){
                    String[] indexList = dto.getIndex().split("-");
                    boxInfoList.get(Integer.parseInt(indexList[0])).getList().get(Integer.parseInt(indexList[1])).setMsg(i+1);
                }
            }
            // Saves the updated boxes under the same key that initView reads.
            SpHelper.getDefault().putString("scanBoxList", new Gson().toJson(boxInfoList));
            jumpActivity(mContext,DistributionActivity.class);
        }
    }
}
