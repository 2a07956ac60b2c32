/*
 * Drives the confirm step of mixed picking: it shows the stored pick items one at a time and
 * counts scanned goods against each item's required quantity. The items live in a local greenDAO
 * table, and pickIndex is the row offset of the item on screen. A scan asks the server for
 * material info, and a matching material adds its transRatio to the item's pick quantity, which is
 * saved at once. Finishing a box moves the offset forward, and when no item is left all items are
 * submitted. A server reply either ends the task or replaces the stored task row and items with
 * the next place. Shortage reports come back from GoodsExceptionActivity over EventBus and follow
 * the same advance-or-submit path.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.base.KeyValue;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.GetPickTaskResponseDao;
import com.sylavik.k3.wms.model.MaterialInfoList;
import com.sylavik.k3.wms.model.PickItemDto;
import com.sylavik.k3.wms.model.PickItemDtoDao;
import com.sylavik.k3.wms.model.PickMaterial;
import com.sylavik.k3.wms.model.PlaceException;
import com.sylavik.k3.wms.model.SubmitPickRequset;
import com.sylavik.k3.wms.ui.stockout.mixpicking.state.MixPickSession;
import com.sylavik.k3.wms.ui.stockout.singlepicking.BatchSinglePickingActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.ChangeContainActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.GetPickTaskActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.GoodsExceptionActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState;
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.PickMaterialAdapter;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.EventBusDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielRequest;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class MixConfirmGoodsActivity extends BaseToolbarActivity implements View.OnKeyListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.convert_num_tv)
    TextView convertNumTv;
    @BindView(R.id.tv_new_contain)
    TextView tvNewContain;
    @BindView(R.id.tv_last_qty)
    TextView tvLastQty;
    @BindView(R.id.cb_change_contain)
    AppCompatCheckBox cbChangeContain;
    @BindView(R.id.bt_finish_container)
    Button btFinishContainer;
    @BindView(R.id.tv_materiel_name)
    TextView tvMaterielName;
    @BindView(R.id.tv_need_pick_num)
    TextView tvNeedPickNum;
    @BindView(R.id.tv_pick_num)
    TextView tvPickNum;
    @BindView(R.id.iv_modify_num)
    ImageView ivModifyNum;
    @BindView(R.id.sp_scan_type)
    Spinner spScanType;
    @BindView(R.id.et_scan_number)
    AppCompatEditText etScanNumber;
    @BindView(R.id.bt_stockout)
    Button btStockout;
    @BindView(R.id.modify_btn)
    Button modifyBtn;
    @BindView(R.id.tv_date)
    TextView materialQuality;
    @BindView(R.id.tv_property)
    TextView tvProperty;

    /**
     * Scan-type values from the last enum response; onItemSelected indexes this list by spinner
     * position, so it has to be set before any selection callback reads it.
     */
    private List<EnumDto> enumDtos;

    /**
     * Built once in initData over the whole pick item table and reused by queryPickItem, which
     * changes only its limit and offset.
     */
    private QueryBuilder<PickItemDto> pickItemQuery;
    /**
     * Item shown on screen; scan, save, shortage and batch-property actions all read or write this
     * object before saving it back.
     */
    private PickItemDto currentPickItem;
    private boolean hasPendingChange = false;

    /**
     * Row offset into the pick item table; each finished or reported box adds one, and nothing
     * here resets it.
     */
    private int pickIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_confirm_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        etScanNumber.setOnKeyListener(this);
        spScanType.setOnItemSelectedListener(this);
        etScanNumber.requestFocus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadScanTypes();
        pickItemQuery = DaoManager.getInstance().getSessionLazy().getPickItemDtoDao().queryBuilder();
        loadPickData();
    }

    /**
     * Visibility changes only for users whose house level is 1: a lastQty of 0 or null hides the
     * change-container box, and 3 shows it. For other levels the box keeps its layout visibility.
     */
    private void showTaskHeader(GetPickTaskResponse pickTaskResponse) {
        tvNewContain.setText(pickTaskResponse.getContainerId());
        tvLastQty.setText(pickTaskResponse != null ? NumberUtils.formatDecimal(pickTaskResponse.getLastQty()) : "0");
        if (DaoManager.getInstance().getSessionLazy().getUserDao().load(1L).getHouseLevel() == 1)
            cbChangeContain.setVisibility(pickTaskResponse.getLastQty() == null || pickTaskResponse.getLastQty().compareTo(new BigDecimal("0")) <= 0 ? View.GONE : View.VISIBLE);
    }

    private void loadPickData() {
        // The header comes from the in-memory MixPickSession, while the items come from the
        // database through the shared query.
        GetPickTaskResponse pickTaskResponse = MixPickSession.getInstance().getPickTaskResponse();
        showTaskHeader(pickTaskResponse);

        PickItemDto taskItem = queryPickItem(pickIndex);
        showPickItem(taskItem);
    }

    /**
     * The scan field is cleared so the next scan starts empty for this item; the picked-count view
     * is not reset here, so callers set it to 0 before switching items.
     */
    private void showPickItem(PickItemDto pickItemDto) {
        currentPickItem = pickItemDto;
        tvMaterielName.setText(pickItemDto.getMaterialName());
        tvNeedPickNum.setText(NumberUtils.formatDecimal(pickItemDto.getQty()));

        //自动计算件数
        BigDecimal taskNum = pickItemDto.getQty();
        Long packageRule = pickItemDto.getPackagerule();
        // The box count is whole boxes only: longValue drops the fraction and the long division
        // drops the rest, so qty 25 with a package rule of 10 shows 2.
        long taskNumLong = taskNum.longValue() / packageRule;
        convertNumTv.setText(String.valueOf(taskNumLong));

        materialQuality.setText(pickItemDto.getSMaterialQualityName());
        etScanNumber.setText(null);

    }

    /**
     * Gives null both past the end of the table and when the item at that offset already has
     * pickQty equal to qty. Callers treat null as the point to submit or report the place, so a
     * fully picked item at that offset ends the walk.
     */
    private PickItemDto queryPickItem(int index) {
        PickItemDto pickItemDto = pickItemQuery.limit(1).offset(index).unique();
        if (pickItemDto == null || pickItemDto.getPickQty() == null)
            return pickItemDto;
        return pickItemDto.getQty().compareTo(pickItemDto.getPickQty()) == 0 ? null : pickItemDto;
    }


    /**
     * Fills the scan-type spinner from the server, then picks the entry that matches the user's
     * stored identity mode.
     */
    private void loadScanTypes() {
        showLoadIndicator();
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("scan_pn_type");
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse enumResponse) {
                        List<EnumDto> enumDtoList = enumResponse.getEnumDtoList();
                        ArrayList<String> list = new ArrayList<>();
                        for (EnumDto dto : enumDtoList) {
                            list.add(dto.getName());
                        }
                        ArrayAdapter<EnumDto> arrayAdapter = new ArrayAdapter<>(MixConfirmGoodsActivity.this, R.layout.spinner_view, enumDtoList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spScanType.setAdapter(arrayAdapter);
                        // The spinner tag is what scanMaterial sends as the scan type. It starts
                        // as the first enum id, and a known identity mode below replaces it with
                        // "0", "1" or "2" to match the position selected.
                        spScanType.setTag(enumDtoList.get(0).getId());
                        //获取本地物料识别方式
                        String materIdentityMode = DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getMaterIdentityMode();
                        if ("PN".equals(materIdentityMode)) {
                            spScanType.setSelection(0);
                            spScanType.setTag("0");
                        }
                        if ("materCode".equals(materIdentityMode)) {
                            spScanType.setSelection(1);
                            spScanType.setTag("1");
                        }
                        if ("materialId".equals(materIdentityMode)) {
                            spScanType.setSelection(2);
                            spScanType.setTag("2");
                        }
                        enumDtos = enumDtoList;
                    }
                }));
    }

    /**
     * One handler for the four clickable views; each case reads currentPickItem, so an item must
     * be on screen first.
     */
    @OnClick({R.id.bt_finish_container, R.id.bt_stockout, R.id.iv_modify_num, R.id.tv_property})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_finish_container://箱内完成
                // While the modify button reads as the save text, an edit is still open and
                // finishing the box is refused until it is saved.
                if (modifyBtn.getText().toString().equals(getResources().getString(R.string.save))) {
                    ToastUtils2.showError(getResources().getString(R.string.submit_after_save));
                    return;
                }
                // An empty scan field counts as picking the full quantity: with qty 10 the item is
                // saved with pickQty 10 and passes the check below.
                if (TextUtils.isEmpty(etScanNumber.getText().toString())) {
                    currentPickItem.setPickQty(currentPickItem.getQty());
                    DaoManager.getInstance().getSessionLazy().getPickItemDtoDao().save(currentPickItem);
                }
                if (currentPickItem.getPickQty().compareTo(currentPickItem.getQty()) < 0) {
                    ToastUtils2.showWarning(R.string.pick_less_hint);
                    return;
                }
                // The offset moves forward only after the current item is complete, so a short box
                // keeps the same item on screen.
                pickIndex++;

                PickItemDto taskItem = queryPickItem(pickIndex);
                if (taskItem != null) {
                    ToastUtils2.showSuccess(R.string.other_material_hint);
                    etScanNumber.setText(null);
                    tvPickNum.setText("0");
                    showPickItem(taskItem);
                } else {
                    submitPick();
                }

                break;
            case R.id.bt_stockout://箱内缺货
                // The exception screen gets only the item id and answers later through the
                // EXCEPTION_GOODS event handled in onMessageEvent.
                Bundle bundle = new Bundle();
                bundle.putLong("PICK_ITEM_ID", currentPickItem.getPickitemId());
                jumpActivity(mContext, GoodsExceptionActivity.class, bundle);
                break;
            case R.id.iv_modify_num:
                // Editing is allowed only after a matching scan has enabled the picked count (see
                // applyMaterial) and while the scan field still holds text.
                if (!tvPickNum.isEnabled() || TextUtils.isEmpty(etScanNumber.getText().toString())) {
                    ToastUtils2.showWarning(R.string.cant_modify_num);
                } else {
                    // The shared PickTaskState setters carry values to BatchSinglePickingActivity
                    // under their own names: batchNo gets custId, location gets materialId, taskNo
                    // gets the box count text and priority gets the picked count text.
                    PickTaskState pickTaskState = PickTaskState.getInstance();
                    pickTaskState.setBatchNo(currentPickItem.getCustId());
                    pickTaskState.setLocation(currentPickItem.getMaterialId());
                    pickTaskState.setPickItem(currentPickItem);
                    pickTaskState.setTaskNo(convertNumTv.getText().toString());
                    pickTaskState.setPriority(tvPickNum.getText().toString());
                    jumpActivityForResult(this, BatchSinglePickingActivity.class, REQUEST_CODE);
                }

                break;
            case  R.id.tv_property://批次属性信息
                // Batch properties need both a custId and a batch property id; without either,
                // only a toast is shown.
                if (TextUtils.isEmpty(currentPickItem.getCustId()) || currentPickItem.getSBatchPropertyId() == null) {
                    ToastUtils2.showToast(R.string.no_batch);
                    return;
                }
                ViewUtilsKt.queryBatchProperty(this, currentPickItem.getCustId(), currentPickItem.getMaterialId(), String.valueOf(currentPickItem.getSBatchPropertyId()));
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the count and the stored item as they were.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQUEST_CODE) {
            //开启软键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard back for the scan field after returning from the edit
            // screen.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            PickTaskState pickTaskState = PickTaskState.getInstance();
            tvPickNum.setText(pickTaskState.getStatus());
            // The edited count comes back in PickTaskState's status as text; Integer.parseInt
            // throws NumberFormatException on anything that is not a whole number.
            savePickNum(Integer.parseInt(pickTaskState.getStatus()));
        }
    }


    /**
     * Links the launch from the modify icon to its result branch in onActivityResult.
     */
    private static final int REQUEST_CODE = 1213;


    /**
     * Checks an edited count against the required quantity before storing it. With qty 10, a count
     * of 12 gives a warning and false; a count of 8 is written as pickQty and saved, giving true.
     * The stored value is parsed from tvPickNum, which onActivityResult sets to the same count
     * just before the call.
     */
    public Boolean savePickNum(int status) {
        PickItemDto pickItem = currentPickItem;
        if (pickItem == null)
            return false;
        if (pickItem.getQty().compareTo(new BigDecimal(status)) < 0) {
            ToastUtils2.showWarning(R.string.pick_bigger2_hint);
            return false;
        }

        if (currentPickItem.getQty().compareTo(new BigDecimal(status)) >= 0) {
            currentPickItem.setPickQty(new BigDecimal(tvPickNum.getText().toString()));
            DaoManager.getInstance().getSessionLazy().getPickItemDtoDao().save(currentPickItem);
            return true;
        }
        return false;
    }

    /**
     * 提交拣货
     */
    private void submitPick() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
        long operatorId = SpHelper.getDefault().getLong("OPERATORID");
        // Sends the first stored task row together with every stored pick item, not just the ones
        // on screen. Task number and operator id come from shared preferences.
        GetPickTaskResponse pickTaskResponse = daoSession.getGetPickTaskResponseDao().queryBuilder().limit(1).unique();
        List<PickItemDto> pickItemDtos = daoSession.getPickItemDtoDao().loadAll();
        String taskNo = SpHelper.getDefault().getString("PICK_TASK_NUM");
        SubmitPickRequset submitReq = new SubmitPickRequset(taskNo, pickTaskResponse.getTaskItem(), pickTaskResponse.getTaskplaceId(), pickTaskResponse.getSortFlag());
        submitReq.setTaskItemInfo(pickItemDtos);
        submitReq.setOperatorId(operatorId);

        BaseRequest<SubmitPickRequset> baseRequest = new BaseRequest<>("AppCkPickSubmit");
        baseRequest.setData(submitReq);
        ServiceHolder.getService().submitPick(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
                    @Override
                    protected void onSuccess(GetPickTaskResponse response) {
                        dismissProgressDialog();
                        // A reply with no item list means the task is done; otherwise it holds the
                        // next place to pick.
                        if (response.getTaskItemInfo() == null) {
                            //拣货完成
                            if (cbChangeContain.isChecked()) {
                                //需要换容器
                                jumpChangeContain(pickTaskResponse.getContainerId(), false);
                            } else {
                                ToastUtils2.showSuccess(R.string.pick_finish);
                                jumpActivity(mContext, GetPickTaskActivity.class);
                            }
                        } else {
                            // The next place is written to the database before leaving. Without a
                            // container change this screen closes, and the screen it returns to
                            // reads the new rows.
                            saveTaskResponse(pickTaskResponse, response);
                            if (cbChangeContain.isChecked()) {
                                //需要换容器
                                jumpChangeContain(pickTaskResponse.getContainerId(), true);
                                etScanNumber.requestFocus();
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    protected void showError(ApiError err) {
                        dismissProgressDialog();
                        ToastUtils2.showError(err.getMessage());
                        super.showError(err);
                    }
                }));
    }

    /**
     * The FINISH extra carries hasNext: false when the task is done and true when another place
     * follows.
     */
    private void jumpChangeContain(String containerId, boolean hasNext) {
        Bundle bundle = new Bundle();
        bundle.putString("CONTAIN_ID", containerId);
        bundle.putBoolean("FINISH", hasNext);
        jumpActivity(mContext, ChangeContainActivity.class, bundle);
    }

    /**
     * Copies the five place fields from the reply onto the stored task object, keeping its other
     * fields such as sortFlag. It then rewrites the table so it holds exactly that one row, which
     * the unique() calls elsewhere expect.
     */
    private void saveTaskResponse(GetPickTaskResponse pickTaskResponse, GetPickTaskResponse from) {
        pickTaskResponse.setTaskplaceId(from.getTaskplaceId());
        pickTaskResponse.setTaskItem(from.getTaskItem());
        pickTaskResponse.setPlaceId(from.getPlaceId());
        pickTaskResponse.setContainerId(from.getContainerId());
        pickTaskResponse.setLastQty(from.getLastQty());
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao getPickTaskResponseDao = daoSession.getGetPickTaskResponseDao();
        getPickTaskResponseDao.deleteAll();
        getPickTaskResponseDao.insert(pickTaskResponse);

        PickItemDtoDao pickItemDtoDao = daoSession.getPickItemDtoDao();
        pickItemDtoDao.deleteAll();
        pickItemDtoDao.deleteAll();
        // The reply's item list becomes the whole pick item table in one transaction, so the
        // shared query and pickIndex now walk the new place.
        pickItemDtoDao.insertInTx(from.getTaskItemInfo());
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Both key down and key up arrive for Enter; acting only on ACTION_UP runs one lookup per
        // scan. Returning true keeps the Enter out of the text field.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            onKeyDownselectAll(etScanNumber);
            if (TextUtils.isEmpty(etScanNumber.getText())) {
                ToastUtils2.showError(R.string.pn_empty_hint);
            } else {
                scanMaterial();
            }
            return true;
        }
        return false;
    }


    private void scanMaterial() {
        // The picked count stays locked until a scanned material matches the item in
        // applyMaterial.
        tvPickNum.setEnabled(false);
        showLoadIndicator();

        ScanMaterielRequest request = new ScanMaterielRequest();
        request.setPn(etScanNumber.getText().toString());
        request.setScanType((String) spScanType.getTag());
        BaseRequest<ScanMaterielRequest> baseRequest = new BaseRequest<>("AppMaterialGetInfo");
        baseRequest.setData(request);
        ServiceHolder.getService().getMaterialInfo(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<MaterialInfoList>(this) {
                    @Override
                    protected void onSuccess(MaterialInfoList scanMaterialResponse) {
                        List<PickMaterial> pickMaterialDtos = scanMaterialResponse.getMaterialDtos();
                        // Several matches let the operator pick one in a dialog, one match is
                        // applied straight away, and an empty list changes nothing.
                        if (pickMaterialDtos.size() > 1) {
                            LinearLayout dialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
                            ListView listView = dialogView.findViewById(R.id.materiel_pn_dialog_lv);
                            PickMaterialAdapter pickMaterialAdapter = new PickMaterialAdapter(MixConfirmGoodsActivity.this, pickMaterialDtos);
                            listView.setAdapter(pickMaterialAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    pickMaterialAdapter.setSelectedPosition(position);
                                    pickMaterialAdapter.notifyDataSetInvalidated();
                                }
                            });
                            new AlertDialog.Builder(MixConfirmGoodsActivity.this, R.style.DialogTheme)
                                    .setTitle(getResources().getString(R.string.box_rule))
                                    .setView(dialogView)
                                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Confirm applies whatever position the adapter
                                            // reports as selected; tapping a row only moves that
                                            // selection.
                                            int position = pickMaterialAdapter.getSelectedPosition();
                                            applyMaterial(pickMaterialDtos.get(position));
                                        }
                                    })
                                    .show();

                        } else if (pickMaterialDtos.size() == 1) {
                            applyMaterial(pickMaterialDtos.get(0));
                        }
                    }
                }));
    }

    private void applyMaterial(PickMaterial pickMaterialDto) {
        // A different material is refused and relocks the picked count, so editing stays off until
        // a correct scan.
        if (TextUtils.equals(pickMaterialDto.getMaterialId(), currentPickItem.getMaterialId())) {
            // Each scan adds the material's transRatio to the running count. For example, 6
            // already picked plus a ratio of 6 gives 12, which is refused below when qty is 10.
            // A null current pick quantity counts as zero.
            BigDecimal pickQty = (currentPickItem.getPickQty() == null ? BigDecimal.ZERO : currentPickItem.getPickQty()).add(pickMaterialDto.getTransRatio());
            tvPickNum.setEnabled(true);
            if (currentPickItem.getQty().compareTo(pickQty) < 0) {
                ToastUtils2.showInfo(R.string.pick_num_over);
            } else {
                currentPickItem.setPickQty(pickQty);
                tvPickNum.setText(currentPickItem.getPickQty().toString());
                DaoManager.getInstance().getSessionLazy().getPickItemDtoDao().save(currentPickItem);
            }
        } else {

            tvPickNum.setEnabled(false);
            ToastUtils2.showError(R.string.material_compare);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the spinner tag in step with the user's choice, so later scans send the chosen
        // type id.
        String scanTypeId = enumDtos.get(position).getId();
        spScanType.setTag(scanTypeId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValue<EventBusDto> eventBusDto) {
        // Only EXCEPTION_GOODS events from the shortage screen are handled; the event carries the
        // reported item, the exception type and a put-off flag.
        if (eventBusDto.getKey().equals("EXCEPTION_GOODS")) {
            DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
            PickItemDtoDao pickItemDtoDao = daoSession.getPickItemDtoDao();
            EventBusDto dto = eventBusDto.getValue();
            boolean putOffFlag = dto.isPutOffPick();
            PickItemDto pickItem = dto.getPickItemDto();
            String exceptionType = dto.getGoodExceptionType();
            // Both branches move to the next item. When none is left, they submit if anything was
            // picked and report the place otherwise. The put-off branch also deletes and
            // re-inserts the reported item before showing the next one.
            if (putOffFlag) {
                pickIndex++;
                PickItemDto pickItemDto = queryPickItem(pickIndex);
                if (pickItemDto != null) {
                    pickItemDtoDao.delete(pickItem);
                    pickItemDtoDao.insert(pickItem);
                    etScanNumber.setText(null);
                    tvPickNum.setText("0");
                    // queryPickItem is called again here rather than reusing the result above;
                    // both use the same offset.
                    showPickItem(queryPickItem(pickIndex));
                    ToastUtils2.showSuccess(R.string.other_material_hint);

                } else {
                    boolean result = false;
                    List<PickItemDto> pickItemDtos = daoSession.getPickItemDtoDao().loadAll();
                    for (int m = 0; m < pickItemDtos.size(); m++) {
                        // BigDecimal.compareTo returns only -1, 0 or 1, so == 1 means a pick
                        // quantity above zero. A null pick quantity counts as nothing picked.
                        // If nothing at all was picked, the whole place is reported
                        // as an exception instead of submitted.
                        if (pickItemDtos.get(m).getPickQty() != null && pickItemDtos.get(m).getPickQty().compareTo(new BigDecimal(0)) == 1) {
                            result = true;
                        }
                    }
                    if (!result) {
                        setPlaceException(exceptionType);
                        return;
                    }
                    submitPick();
                }
            } else {
                // Without put-off, the reported item stays where it is and the screen moves on.
                pickIndex++;
                PickItemDto pickItemDto = queryPickItem(pickIndex);
                if (pickItemDto != null) {
                    ToastUtils2.showSuccess(R.string.other_material_hint);
                    etScanNumber.setText(null);
                    tvPickNum.setText("0");
                    showPickItem(queryPickItem(pickIndex));
                } else {
                    boolean result = false;
                    List<PickItemDto> pickItemDtos = daoSession.getPickItemDtoDao().loadAll();
                    for (int m = 0; m < pickItemDtos.size(); m++) {
                        // Same test as above: at least one item with a pick quantity above zero
                        // means the place can be submitted.
                        if (pickItemDtos.get(m).getPickQty() != null && pickItemDtos.get(m).getPickQty().compareTo(new BigDecimal(0)) == 1) {
                            result = true;
                        }
                    }
                    if (!result) {
                        setPlaceException(exceptionType);
                        return;
                    }
                    submitPick();

                }
            }
        }

    }

    /**
     * 该箱未拣货，整箱异常
     */
    public void setPlaceException(String exceptionType) {
        // Reports the whole place as an exception for the stored task row. unique() expects that
        // row to be the only one, which the save methods keep true.
        showProgressDialog(getResources().getString(R.string.in_progress));
        long operatorId = SpHelper.getDefault().getLong("OPERATORID");
        GetPickTaskResponse pickTaskResponse = DaoManager.getInstance().getSessionLazy().getGetPickTaskResponseDao().queryBuilder().unique();
        String taskNo = SpHelper.getDefault().getString("PICK_TASK_NUM");
        PlaceException placeException = new PlaceException(taskNo, pickTaskResponse.getTaskItem(), pickTaskResponse.getTaskplaceId(), pickTaskResponse.getSortFlag(), exceptionType);
        placeException.setOperatorId(operatorId);
        BaseRequest<PlaceException> placeExceptionBaseRequest = new BaseRequest<>("AppCkPickSetPlaceException");
        placeExceptionBaseRequest.setData(placeException);
        ServiceHolder.getService().setPlaceException(placeExceptionBaseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
                    @Override
                    protected void onSuccess(GetPickTaskResponse pickTaskResponse) {
                        dismissProgressDialog();
                        // A null or empty item list means there is no further place, so the screen
                        // goes back to getting a new task. Otherwise the next place is stored and
                        // this screen closes.
                        if (pickTaskResponse.getTaskItemInfo() == null || pickTaskResponse.getTaskItemInfo().size() == 0) {
                            ToastUtils2.showError(R.string.no_place_hint);
                            jumpActivity(mContext, GetPickTaskActivity.class);
                        } else {
                            saveTaskResponseLocal(pickTaskResponse);
                            ToastUtils2.showSuccess(R.string.submit_success);
                            finish();

                        }
                    }

                    @Override
                    protected void showError(ApiError err) {
                        super.showError(err);
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * Does the same update as saveTaskResponse but loads the stored task row itself before copying
     * the five place fields onto it.
     */
    private void saveTaskResponseLocal(GetPickTaskResponse pickTaskResponse) {
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponse response = daoSession.getGetPickTaskResponseDao().queryBuilder().unique();
        response.setTaskplaceId(pickTaskResponse.getTaskplaceId());
        response.setTaskItem(pickTaskResponse.getTaskItem());
        response.setPlaceId(pickTaskResponse.getPlaceId());
        response.setContainerId(pickTaskResponse.getContainerId());
        response.setLastQty(pickTaskResponse.getLastQty());
        GetPickTaskResponseDao getPickTaskResponseDao = daoSession.getGetPickTaskResponseDao();
        getPickTaskResponseDao.deleteAll();
        getPickTaskResponseDao.insert(response);

        PickItemDtoDao pickItemDtoDao = daoSession.getPickItemDtoDao();
        pickItemDtoDao.deleteAll();
        // The returned items replace the whole table, so the next screen walks the new place from
        // its first row.
        pickItemDtoDao.insertInTx(pickTaskResponse.getTaskItemInfo());
    }
}
