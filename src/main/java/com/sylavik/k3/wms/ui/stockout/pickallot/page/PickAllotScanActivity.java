/*
 * Runs a pick-allocation scan screen that works through the order lines of the task held in
 * PickAllotStore, one line (pickItem, chosen by pickIndex) at a time. The operator scans a
 * material code. If the material has a unique-tag rule, the operator must also scan a label, which
 * the server validates. Each accepted scan adds one to the line's picked quantity and fills the
 * first unfilled allocation row in the grid. When the picked quantity equals the required
 * quantity, a confirmation submits the line. The shortage button reports an exception instead, and
 * the whole-pick button submits the full quantity without scanning. After a submit or an exception
 * report, the screen either moves pickIndex to the next line or, when every stored line has
 * allPickType "0" or "1", requests the next task item and closes; initData relies on pickItem
 * already having been set by initView.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.MaterialException;
import com.sylavik.k3.wms.model.PickAllotDto;
import com.sylavik.k3.wms.model.PickAllotMaterialFinishSubmitRequest;
import com.sylavik.k3.wms.model.PickAllotQueryNextTaskRequest;
import com.sylavik.k3.wms.model.PickAllotScanLabelRequest;
import com.sylavik.k3.wms.model.PickItemDto;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.ui.stockout.pickallot.data.PickAllotStore;
import com.sylavik.k3.wms.ui.stockout.pickallot.adapter.BatchAdapter;
import com.sylavik.k3.wms.ui.stockout.pickallot.adapter.GridNumAdapter;
import com.sylavik.k3.wms.ui.stockout.pickallot.adapter.PickAllotMaterielAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 拣配出库 ——扫描页面
 *
 */
public class PickAllotScanActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;    //  物料名称
    @BindView(R.id.tv_material_id)
    TextView tvMaterialId;      //  物料号
    @BindView(R.id.tv_out_material_id)
    TextView tvOutMaterialId;   //  外部物料号
    @BindView(R.id.tv_should_pick_num)
    TextView tvShouldPickNum;   //  应拣数
    @BindView(R.id.tv_already_pick_num)
    TextView tvAlreadyPickNum;  //  已拣数
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;        //  已拣数详情
    @BindView(R.id.rv_batch)
    RecyclerView rvBatch;       //  批次属性数据
    @BindView(R.id.et_scan_material)
    NoAutoPopInputMethodEditText etScanMaterial;//  物料扫描框
    @BindView(R.id.et_scan_label)
    NoAutoPopInputMethodEditText etScanLabel;   //  标签扫描框
    @BindView(R.id.ll_scan_label)
    LinearLayout llScanLabel;                                   //标签扫描框容器
    @BindView(R.id.btn_stockout)
    Button btnStockout;                                         //拣配缺料
    @BindView(R.id.btn_all_pick)
    Button btnAllPick;                                          //整件拣配

    /**
     * Position of pickItem inside the stored task's taskItemInfo list; starts at 0 and is only
     * changed by advanceToNextItem, which increments it before reading the list.
     */
    private int pickIndex = 0;                                  //拣配的订单行索引
    private GridNumAdapter gridNumAdapter;                      //已拣数网格
    /**
     * Backs gridNumAdapter; it is cleared and refilled from pickItem.getPickAllotDtos() whenever
     * the current line changes, so the grid never shows rows of two lines at once.
     */
    private List<PickAllotDto> allotDtos = new ArrayList<>();     //已拣数网格数据
    private BatchAdapter batchAdapter;                          //批次属性适配器
    /**
     * Backs batchAdapter; refilled from the current line's batch property maps, and left empty
     * when the line has none.
     */
    private List<Map<String, String>> batchDetails = new ArrayList<>();//批次属性数据
    /**
     * The line being picked; recordPick, submitAllPick and afterExceptionReported change its
     * pickQty and allPickType in place, and submitPickFinish sends this object to the server.
     */
    private PickItemDto pickItem;                               //当前拣配的订单行数据

    /**
     * Reused as a one-element list so the finish request carries only the current line.
     */
    private List<PickItemDto> pickItemList = new ArrayList<>();   //正在拣配的任务单里的拣配数据
    /**
     * Set only when a matched material needs a label scan; checkLabelTag and its success path read
     * it, and the label box stays hidden until a material has been matched.
     */
    private MaterialDto scannedMaterial;      //记录当前扫描的物料数据
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_allot_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // The task was stored by an earlier screen; this screen reads its lines and tracks scanned
        // labels through the same singleton.
        PickAllotStore store = PickAllotStore.getInstance();
        List<PickItemDto> pickItemDtoList = store.getSavedTask().getTaskItemInfo();
        // Clearing here makes the duplicate-label check in onKey apply only to labels accepted
        // since this screen opened.
        store.getPickedItems().clear(); //进入界面时清空已拣配的标签

        // pickIndex is still 0 here, so the first line of the stored task is shown; initData then
        // resets its counters.
        pickItem = pickItemDtoList.get(pickIndex);
        showPickItem();

        etScanMaterial.setOnKeyListener(this);
        etScanLabel.setOnKeyListener(this);

        // The label box is shown later only after a scanned material turns out to have a
        // unique-tag rule.
        llScanLabel.setVisibility(View.GONE);// 第一次扫描物料，隐藏标签扫描框
    }

    /**
     * 显示需要拣配的物料数据
     */
    private void showPickItem() {
        // Builds each label by prefixing the string resource to the line's value; the picked count
        // is reset to the text "0" regardless of pickQty, and both initData and advanceToNextItem
        // zero pickQty around the same call.
        tvMaterialName.setText(getString(R.string.materiel_name)+"  "+pickItem.getMaterialName());
        tvMaterialId.setText(getString(R.string.materiel_id)+"  "+pickItem.getMaterialId());
        tvOutMaterialId.setText(getString(R.string.materiel_name_ext)+"  "+pickItem.getExtMaterialId());
        tvShouldPickNum.setText(NumberUtils.formatDecimal(pickItem.getQty()));
        tvAlreadyPickNum.setText("0");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //  已拣数网格
        gridNumAdapter = new GridNumAdapter(allotDtos);
        // Vertical scrolling is disabled on this list itself, and setNestedScrollingEnabled(false)
        // below keeps it out of nested scrolling as well.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this){@Override
        public boolean canScrollVertically() {
            return false;
        }
        };
        rvGrid.setLayoutManager(gridLayoutManager);
        rvGrid.setNestedScrollingEnabled(false);
        rvGrid.setAdapter(gridNumAdapter);

        // Counters on the line and its allocation rows are zeroed, so chooseAllotDto starts
        // filling from the first row even if these objects held values from an earlier visit.
        pickItem.setPickQty(BigDecimal.ZERO);//初始化拣配数
        List<PickAllotDto> allotDtoList = pickItem.getPickAllotDtos();
        for (int i = 0; i < allotDtoList.size(); i++) {
            PickAllotDto allotDto = allotDtoList.get(i);
            allotDto.setAlreadyQty(BigDecimal.ZERO);
            allotDto.setChoosed(false);
        }
        allotDtos.addAll(allotDtoList);
        gridNumAdapter.notifyDataSetChanged();

        // 批次属性数据
        batchAdapter = new BatchAdapter(batchDetails);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBatch.setLayoutManager(linearLayoutManager);
        rvBatch.setNestedScrollingEnabled(false);
        rvBatch.setAdapter(batchAdapter);

        // A null list hides the batch panel; an empty but non-null list shows the panel with no
        // rows.
        List<Map<String, String>> mapList = pickItem.getBatchPropertyDetails();
        if (mapList == null) {
            rvBatch.setVisibility(View.GONE);
        } else {
            rvBatch.setVisibility(View.VISIBLE);
            batchDetails.addAll(mapList);
            batchAdapter.notifyDataSetChanged();
        }
        etScanMaterial.requestFocus();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-up of Enter is handled, so one scan produces one request even though the
        // key-down also reaches this listener; that event returns true, while every other key
        // event returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {

            switch (view.getId()) {
                case R.id.et_scan_material:// 扫描物料序列号或者其他
                    // Empty input only shows a warning and sends nothing.
                    String materialCode = etScanMaterial.getText().toString();
                    if (TextUtils.isEmpty(materialCode)) {
                        ToastUtils2.showWarning(R.string.please_input);
                        break;
                    }
                    scanMaterial();

                    break;
                case R.id.et_scan_label:// 扫描标签
                    String labelStr = etScanLabel.getText().toString();
                    if (TextUtils.isEmpty(labelStr)) {
                        ToastUtils2.showWarning(R.string.please_scan_label);
                        break;
                    }
                    // Labels enter this set only after the server accepts them in checkLabelTag,
                    // so a label accepted once on this screen is rejected here before any request
                    // is made.
                    if (PickAllotStore.getInstance().getPickedItems().contains(labelStr)) {
                        ToastUtils2.showWarning(R.string.pick_allot_prompt3);
                        break;
                    }// 第一次进入已拣集合肯定为空，如果不为空则说明已拣配过，有重复
                    checkLabelTag();

                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 扫描物料
     */
    private void scanMaterial() {
        // Sends the scanned text with the current line's customer and the task number; the
        // response decides whether the scan counts at once or needs a label.
        showLoadIndicator();
        ScanMaterialRequest scanMaterialRequest = new ScanMaterialRequest();
        scanMaterialRequest.setCustId(pickItem.getCustId());
        scanMaterialRequest.setScanValue(etScanMaterial.getText().toString());
        scanMaterialRequest.setOrderFlag("3");  //3为拣配扫描物料
        PickAllotStore store = PickAllotStore.getInstance();
        List<String> ordertypeList = new ArrayList<>();
        // The task number is sent as a one-element list of order ids.
        ordertypeList.add(store.getPickTaskNum());
        scanMaterialRequest.setOrderIds(ordertypeList);  //任务单号
        BaseRequest<ScanMaterialRequest> baseRequest = new BaseRequest<>("AppScanMaterial");
        baseRequest.setData(scanMaterialRequest);
        ServiceHolder.getService().appScanMaterial(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanMaterielResponse>(this) {
                    @Override
                    protected void onSuccess(ScanMaterielResponse scanMaterielResponse) {
                        // The reply is handled by how many materials match: more than one opens a
                        // chooser, exactly one is checked directly, and none shows a not-in-stock
                        // error.
                        List<MaterialDto> materials=scanMaterielResponse.getMaterialDtos();
                        if (materials.size() > 1) {
                            LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
                            ListView listView = linearLayout.findViewById(R.id.materiel_pn_dialog_lv);
                            // The adapter holds the chosen row; a tap stores the position and
                            // redraws the list so the choice is visible.
                            final PickAllotMaterielAdapter pickAllotMaterielAdapter = new PickAllotMaterielAdapter(PickAllotScanActivity.this, materials);
                            listView.setAdapter(pickAllotMaterielAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view ,int position, long id) {
                                    pickAllotMaterielAdapter.setSelectedPosition(position);
                                    pickAllotMaterielAdapter.notifyDataSetInvalidated();
                                }
                            });
                            // As in the other dialogs of this class, the confirm label sits on the
                            // negative button and the cancel label on the positive one.
                            new android.support.v7.app.AlertDialog.Builder(PickAllotScanActivity.this, R.style.DialogTheme)
                                    .setTitle(getResources().getString(R.string.please_choose))
                                    .setView(linearLayout)
                                    .setNegativeButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 获取当前选中的物料序列号
                                            int selectedPosition = pickAllotMaterielAdapter.getSelectedPosition();
                                            // The material at the adapter's selected position is
                                            // the one checked against the current line.
                                            MaterialDto materialDto = materials.get(selectedPosition);
                                            String pnMaterialId = materialDto.getMaterialId();
                                            // Only a material whose id equals the current line's
                                            // material id is accepted; any other id shows a
                                            // compare error and nothing is counted.
                                            if (TextUtils.equals(pnMaterialId, pickItem.getMaterialId())) {
                                                // Without a unique-tag rule the scan counts as one
                                                // unit right away; with one, the material is kept
                                                // and focus moves to the label box, so counting
                                                // waits for checkLabelTag.
                                                if (!hasUniqueTag(materialDto)) {// 物料序列号不唯一，则去掉标签扫描
                                                    recordPick(materialDto);
                                                    llScanLabel.setVisibility(View.GONE);
                                                } else {// 物料序列号唯一
                                                    llScanLabel.setVisibility(View.VISIBLE);
                                                    scannedMaterial = materialDto;
                                                    etScanLabel.requestFocus();
                                                }
                                            } else {
                                                ToastUtils2.showError(R.string.material_compare);
                                                return;
                                            }
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else if (materials.size() == 1) {
                            // Applies the same id check and unique-tag branching as the chooser's
                            // confirm button, without a dialog.
                            MaterialDto materialDto = materials.get(0);
                            String pnMaterialId = materialDto.getMaterialId();
                            if (TextUtils.equals(pnMaterialId, pickItem.getMaterialId())) {
                                if (!hasUniqueTag(materialDto)) {// 物料序列号不唯一，则去掉标签扫描
                                    recordPick(materialDto);
                                    llScanLabel.setVisibility(View.GONE);
                                } else {// 物料序列号唯一
                                    llScanLabel.setVisibility(View.VISIBLE);
                                    etScanLabel.requestFocus();
                                    scannedMaterial = materialDto;
                                }
                            } else {
                                ToastUtils2.showError(R.string.material_compare);
                            }
                        } else {
                            ToastUtils2.showError(R.string.pn_scan_not_in_stock);
                        }
                    }
                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
        }));
    }

    /**
     * 判断物料序列号是否唯一
     *
     * @param materialDto 物料数据
     * @return  true:唯一 false:不唯一
     */
    private boolean hasUniqueTag(MaterialDto materialDto) {
        // Returns true at the first tag config that is "SKUUNIQUE" under "STOREPLACE" or "STORE"
        // management, or "UNIQUE" under any management; an empty config list gives false. For
        // example, "SKUUNIQUE" paired with any other management value does not match, and the loop
        // moves on.
        for (TagConfigDto tagConfigDto : materialDto.getTagConfigDtos()) {
            if ((TextUtils.equals(tagConfigDto.getStoreManage(), "STOREPLACE") || TextUtils.equals(tagConfigDto.getStoreManage(), "STORE")) && TextUtils.equals(tagConfigDto.getTagProperty(), "SKUUNIQUE")) {
                return true;
            } else if (TextUtils.equals(tagConfigDto.getTagProperty(), "UNIQUE")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拣配扫描标签校验
     */
    private void checkLabelTag() {
        // Asks the server to check the scanned label against the stored container and place, the
        // matched material, and the current line's customer, batch property and material quality.
        showProgressDialog(R.string.in_progress);
        PickAllotScanLabelRequest pickAllotScanLabelRequest = new PickAllotScanLabelRequest();
        PickAllotStore store = PickAllotStore.getInstance();
        pickAllotScanLabelRequest.setContainerId(store.getContainerId());
        pickAllotScanLabelRequest.setPlaceId(store.getPlaceId());
        pickAllotScanLabelRequest.setCustId(pickItem.getCustId());
        pickAllotScanLabelRequest.setMaterialId(scannedMaterial.getMaterialId());
        pickAllotScanLabelRequest.setsBatchPropertyId(pickItem.getsBatchPropertyId());
        pickAllotScanLabelRequest.setsMaterialQuality(pickItem.getsMaterialQuality());
        pickAllotScanLabelRequest.setTagCode(etScanLabel.getText().toString());
        BaseRequest<PickAllotScanLabelRequest> baseRequest = new BaseRequest<>("AppCkPickCheckTag");
        baseRequest.setData(pickAllotScanLabelRequest);
        ServiceHolder.getService().checkPickTag(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void aVoid) {
                        dismissProgressDialog();
                        // On success the label joins the duplicate set and one unit is counted;
                        // the label text is read again when the reply arrives, not taken from the
                        // value that was sent.
                        store.getPickedItems().add(etScanLabel.getText().toString());
                        recordPick(scannedMaterial);
                    }
                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /**
     * 记录拣配数量
     *
     * @param materialDto 扫描的物料/标签数据
     */
    private void recordPick(MaterialDto materialDto) {
        // The material id is checked again here, so a mismatched material never changes the count.
        if (!TextUtils.equals(materialDto.getMaterialId(), pickItem.getMaterialId())) {
            ToastUtils2.showError(R.string.material_compare);
            return;
        }
        // Example with qty 3: pickQty 1 gives plusOne 2, and 3 > 2 stores 2 with no prompt;
        // pickQty 2 gives plusOne 3, which is equal, so it stores 3, marks the line "0" and
        // prompts; at pickQty 3, plusOne 4 exceeds qty, so pickQty stays 3 and the prompt shows
        // again.
        BigDecimal plusOne = pickItem.getPickQty().add(BigDecimal.ONE);
        if (pickItem.getQty().compareTo(plusOne) > 0) {// 应拣数量大于拣配数+1 说明未拣配满
            pickItem.setPickQty(plusOne);
        } else if (pickItem.getQty().compareTo(plusOne) == 0) {// 应拣数量等于拣配数+1 说明已经满足
            pickItem.setPickQty(plusOne);
            pickItem.setAllPickType("0");
            // promptFinishPick opens its dialog only when pickQty equals qty, which holds in both
            // branches that call it here.
            promptFinishPick();
        } else {// 已经超拣
            pickItem.setAllPickType("0");
            promptFinishPick();
        }

        tvAlreadyPickNum.setText(pickItem.getPickQty().toString());// 记录已拣数量
        // The grid is advanced even in the over-pick branch, where the line's count did not
        // change.
        chooseAllotDto(materialDto);// 将单个详情项标记
    }

    /**
     * 将单个拣配明细标记
     *
     * @param pickItemDto 扫描的物料数据
     */
    private void chooseAllotDto(MaterialDto pickItemDto) {
        // Walks the rows in order and adds the material's transRatio to the first row whose qty
        // still exceeds alreadyQty, marking it chosen and stopping there; each full row passed on
        // the way is unmarked. Example: rows with qty 2 and 3 and transRatio 1 — scans one and two
        // fill row 0, and the third scan unmarks row 0 and puts 1 on row 1. The row count grows by
        // transRatio while pickQty grows by one.
        List<PickAllotDto> pickAllotDtoList = pickItem.getPickAllotDtos();
        for (int i = 0; i < pickAllotDtoList.size(); i++) {
            PickAllotDto allotDto = pickAllotDtoList.get(i);
            // A null alreadyQty is set to zero first so the compareTo below can run.
            if (allotDto.getAlreadyQty() == null || TextUtils.isEmpty(allotDto.getAlreadyQty().toString())) {
                allotDto.setAlreadyQty(BigDecimal.ZERO);
            }
            if (allotDto.getQty().compareTo(allotDto.getAlreadyQty()) > 0) {
                BigDecimal pickAllotDtoAlreadyQty = allotDto.getAlreadyQty();
                allotDto.setAlreadyQty(pickAllotDtoAlreadyQty.add(pickItemDto.getTransRatio()));
                allotDto.setChoosed(true);
                // Scrolls the grid to the row that just received the quantity.
                rvGrid.smoothScrollToPosition(i);
                break;
            } else {
                allotDto.setChoosed(false);
            }
        }

        gridNumAdapter.notifyDataSetChanged();
    }

    /**
     * 完成拣配提示窗口
     */
    private void promptFinishPick() {
        // Asks for confirmation only on an exact match of required and picked quantity; confirming
        // submits the line, and cancelling leaves the line open for more scans.
        if (pickItem.getQty().compareTo(pickItem.getPickQty()) == 0) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.pick_allot_prompt1)
                    .setNegativeButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitPickFinish();
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 完成拣配
     */
    private void submitPickFinish() {
        showProgressDialog(R.string.in_progress);
        PickAllotMaterialFinishSubmitRequest request = new PickAllotMaterialFinishSubmitRequest();
        // Submits only the current line, together with the task number, task item and task place
        // taken from the stored task.
        request.setNeedDoCheck(false);
        PickAllotStore store = PickAllotStore.getInstance();
        request.setTaskId(store.getPickTaskNum());
        GetPickTaskResponse response = store.getSavedTask();
        request.setTaskItem(response.getTaskItem());
        pickItemList.clear();
        pickItemList.add(pickItem);
        request.setTaskItemInfo(pickItemList);
        request.setTaskplaceId(response.getTaskplaceId());
        BaseRequest<PickAllotMaterialFinishSubmitRequest> baseRequest = new BaseRequest<>("AppCkPickSubmitByMaterial");
        baseRequest.setData(request);
        ServiceHolder.getService().submitPickByMaterial(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void aVoid) {
                        dismissProgressDialog();
                        // Runs only after the server accepts; on error the operator stays on the
                        // same line with its counts unchanged.
                        proceedAfterSubmit();// 拣配完成之后的操作
                    }
                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    /**
     * 拣配完成之后的操作
     */
    private void proceedAfterSubmit() {
        // When every stored line is done, the next task item is requested; otherwise the next line
        // of this task is loaded.
        if (isAllItemsPicked()) {
            queryNextTask();
            return;
        }
        advanceToNextItem();
    }

    @Override
    @OnClick({R.id.btn_stockout, R.id.btn_all_pick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_stockout:
                // Exception types are fetched first, and the shortage dialog opens only after they
                // arrive.
                loadExceptionTypes();// 拣配缺料
                break;
            case R.id.btn_all_pick:
                showAllPickDialog();// 整件拣配
                break;
        }
    }

    /**
     * 获取拣配异常信息
     *
     */
    private void loadExceptionTypes() {
        showProgressDialog(R.string.in_progress);
        EnumRequest request = new EnumRequest();
        // Requests the enum values of type "pick_exception_type" to fill the shortage dialog's
        // choices.
        request.setEnumType("pick_exception_type");
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);
        ServiceHolder.getService().getEnumValues(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>() {
                    @Override
                    protected void onSuccess(EnumResponse enumResponse) {
                        dismissProgressDialog();
                        showExceptionDialog(enumResponse);
                    }
                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /**
     * 显示拣配异常信息
     *
     * @param enumResponse
     *            异常信息
     */
    private void showExceptionDialog(EnumResponse enumResponse) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.stock_out_dialog_view, null);
        final Spinner spinner = linearLayout.findViewById(R.id.sp_stock_out);
        // 构建一个下拉列表选项的数组适配器
        List<EnumDto> enumDtos = enumResponse.getEnumDtoList();
        // ArrayAdapter shows each EnumDto by its toString(); the id of the selected entry is what
        // gets reported.
        ArrayAdapter sArrayAdapter = new ArrayAdapter<>(PickAllotScanActivity.this, R.layout.spinner_view, enumDtos);
        sArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(sArrayAdapter);

        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.please_choose)
                .setView(linearLayout)
                .setNegativeButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an empty list there is no selection, so confirming just closes the
                        // dialog without reporting.
                        if (spinner.getSelectedItem() != null) {
                            EnumDto enumDto = (EnumDto) spinner.getSelectedItem();
                            String exceptionType = enumDto.getId();
                            reportException(exceptionType);
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * 拣配缺料信息上传
     *
     */
    private void reportException(String exceptionType) {
        showProgressDialog(R.string.in_progress);
        // The task id here comes from SpHelper's "PICK_TASK_NUM" value, while the other requests
        // use store.getPickTaskNum().
        String taskId = SpHelper.getDefault().getString("PICK_TASK_NUM");
        MaterialException materialException = new MaterialException(taskId, pickItem.getPickitemId(), exceptionType);
        // The shortfall is required minus picked; for example qty 5 with 2 picked reports 3
        // unpicked.
        materialException.setNoPickQty(pickItem.getQty().subtract(pickItem.getPickQty()));
        BaseRequest<MaterialException> exceptionRequest = new BaseRequest<>("AppCkPickSetMaterialException");
        exceptionRequest.setData(materialException);
        ServiceHolder.getService().setMaterialException(exceptionRequest)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void aVoid) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(R.string.Material_exception_success);
                        afterExceptionReported();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /**
     * 拣配缺料之后的操作
     */
    private void afterExceptionReported() {
        // Marks the line done as a shortage ("1") with pickQty equal to qty, without sending a
        // finish request; the next step is chosen the same way as in proceedAfterSubmit.
        pickItem.setPickQty(pickItem.getQty());
        pickItem.setAllPickType("1");
        if (isAllItemsPicked()) {
            queryNextTask();
        } else {
            advanceToNextItem();
        }

    }

    /**
     * 整件拣配提示
     */
    private void showAllPickDialog() {
        new android.app.AlertDialog.Builder(PickAllotScanActivity.this)
                .setTitle(R.string.prompt)
                .setMessage(getString(R.string.pick_allot_prompt, pickItem.getQty()))
                .setNegativeButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAllPick();
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 提交整件拣配
     */
    private void submitAllPick() {
        // The full quantity and "0" are set before submitting, so scans already counted on this
        // line no longer affect the result.
        pickItem.setPickQty(pickItem.getQty());
        pickItem.setAllPickType("0");
        submitPickFinish();
    }

    /**
     * 判断任务单里的所有订单行是否都已拣配或缺料
     */
    private boolean isAllItemsPicked() {
        // Returns true only if every stored line's allPickType is "0" (picked) or "1" (shortage),
        // stopping at the first line that is neither; an empty list gives true.
        boolean isAllPicked = true;
        PickAllotStore pickAllotStore = PickAllotStore.getInstance();
        List<PickItemDto> pickItemListNew = pickAllotStore.getSavedTask().getTaskItemInfo();
        for (int i = 0; i < pickItemListNew.size(); i++) {
            String pickAllotTask = pickItemListNew.get(i).getAllPickType();
            if (TextUtils.equals(pickAllotTask, "0") || TextUtils.equals(pickAllotTask, "1")) {
                isAllPicked = true;
            } else {
                isAllPicked = false;
                break;
            }
        }
        return isAllPicked;
    }

    /**
     * 获取下一个订单
     */
    private void advanceToNextItem() {
        PickAllotStore pickAllotStore = PickAllotStore.getInstance();
        List<PickItemDto> pickItemListNew = pickAllotStore.getSavedTask().getTaskItemInfo();
        // Moves to the next position in the stored list and gives that line the same reset as
        // initData: zero picked quantity and zeroed, unmarked allocation rows.
        pickIndex++;
        pickItem = pickItemListNew.get(pickIndex);
        pickItem.setPickQty(BigDecimal.ZERO);//初始化拣配数
        for (PickAllotDto allotDto : pickItem.getPickAllotDtos()) {
            allotDto.setAlreadyQty(BigDecimal.ZERO);
            allotDto.setChoosed(false);
        }

        allotDtos.clear();
        allotDtos.addAll(pickItem.getPickAllotDtos());
        gridNumAdapter.notifyDataSetChanged();

        // Called after the reset, so the labels show the new line's material and required
        // quantity.
        showPickItem();

        batchDetails.clear();
        List<Map<String, String>> mapList = pickItem.getBatchPropertyDetails();
        if (mapList == null) {
            rvBatch.setVisibility(View.GONE);
        } else {
            rvBatch.setVisibility(View.VISIBLE);
            batchDetails.addAll(mapList);
            batchAdapter.notifyDataSetChanged();
        }

        // Scan boxes are cleared and the label box is hidden, so the new line starts with a
        // material scan.
        etScanMaterial.requestFocus();
        etScanMaterial.setText(null);
        etScanLabel.setText(null);
        llScanLabel.setVisibility(View.GONE);
    }

    /**
     * 查询下一条任务
     */
    private void queryNextTask() {
        showProgressDialog(R.string.in_progress);
        PickAllotQueryNextTaskRequest request = new PickAllotQueryNextTaskRequest();
        // Sends the operator id from SpHelper with the current task and its stored task item and
        // place, asking the server for the next task item.
        request.setNeedDoCheck(false);
        request.setNeedPickAllot(true);
        request.setOperatorId(SpHelper.getDefault().getLong("OPERATORID"));
        PickAllotStore store = PickAllotStore.getInstance();
        request.setTaskId(store.getPickTaskNum());
        GetPickTaskResponse response = store.getSavedTask();
        request.setTaskItem(response.getTaskItem());
        request.setTaskplaceId(response.getTaskplaceId());
        BaseRequest<PickAllotQueryNextTaskRequest> baseRequest = new BaseRequest<>("AppCkPickGetNextTaskItem");
        baseRequest.setData(request);
        ServiceHolder.getService().getPickNextTaskItem(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>() {
                    @Override
                    protected void onSuccess(GetPickTaskResponse getPickTaskResponse) {
                        dismissProgressDialog();
                        // A null item list means the task has no more lines: the response is
                        // stored, the task screen is opened, and this one closes.
                        if (getPickTaskResponse.getTaskItemInfo() == null) {// nextTask返回为空，说明已经全部拣配了
                            ToastUtils2.showSuccess(R.string.pick_finish);
                            PickAllotStore.getInstance().setSavedTask(getPickTaskResponse);
                            jumpActivity(mContext, PickAllotTaskActivity.class);
                            finish();
                        }else {
                            // Otherwise the new task's data replaces the store's saved task,
                            // current task, customer ids, place and container, and RESULT_OK tells
                            // the calling screen to continue with it.
                            PickAllotStore store = PickAllotStore.getInstance();
                            store.setSavedTask(getPickTaskResponse);
                            store.setCustIds(getPickTaskResponse.getCustIds());
                            store.setCurrentTask(getPickTaskResponse);
                            store.setPlaceId(getPickTaskResponse.getPlaceId());
                            store.setContainerId(getPickTaskResponse.getContainerId());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the screen closes only when the operator confirms;
        // cancelling keeps the current line and its counts.
        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.pick_allot_prompt4)
                .setNegativeButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PickAllotScanActivity.this.finish();
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
