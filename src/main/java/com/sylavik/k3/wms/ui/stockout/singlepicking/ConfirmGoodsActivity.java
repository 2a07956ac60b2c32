/*
 * Drives a single-container picking screen. It walks the locally stored pick items one at a time,
 * adds to each item's picked quantity from material label scans, and submits the result to the
 * server. Pick items and a single task record live in greenDAO tables: loadPickData builds a query
 * over the pick item table, getPickItemAt walks it by offset, pickIndex is the shared cursor and
 * currentPickItem is the row on screen. Finishing the last item, or an exception event posted over
 * EventBus, leads to submitPick or submitException. A server reply that carries more items
 * replaces both tables.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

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
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.PickMaterialAdapter;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.EventBusDto;
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeContainerInfoDto;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.adapter.PickContainerAdapter;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.BzInfoRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.BzInfoResponse;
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
import com.zalvorix.framework.widget.NoScrollListview;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The activity listens itself for the Enter key on the scan field, which starts a lookup, and for
 * scan type spinner changes, which update the spinner tag that scanMaterial sends.
 */
public class ConfirmGoodsActivity extends BaseToolbarActivity implements View.OnKeyListener, AdapterView.OnItemSelectedListener {


    @BindView(R.id.sp_scan_type)
    Spinner spScanType;
    @BindView(R.id.et_scan_number)
    AppCompatEditText etScanNumber;
    @BindView(R.id.iv_modify_num)
    ImageView ivModifyNum;
    @BindView(R.id.tv_materiel_name)
    TextView tvMaterielName;
    @BindView(R.id.tv_need_pick_num)
    TextView tvNeedPickNum;
    @BindView(R.id.tv_pick_num)
    TextView tvPickNum;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.convert_num_tv)
    TextView convertNumTv;
    @BindView(R.id.cb_change_contain)
    AppCompatCheckBox cbChangeContain;
    @BindView(R.id.bt_finish_container)
    Button btFinishContainer;
    @BindView(R.id.tv_new_contain)
    TextView tvNewContain;
    @BindView(R.id.tv_last_qty)
    TextView tvLastQty;
    @BindView(R.id.bt_stockout)
    Button btStockout;
    @BindView(R.id.zancun_ll)
    LinearLayout zancunLl;
    @BindView(R.id.zancun_scan_materiel_lv)
    NoScrollListview zancunScanMaterielLv;
    @BindView(R.id.tv_date)
    TextView materialQuality;
    @BindView(R.id.modify_btn)
    Button modifyBtn;

    /**
     * Created once in loadPickData and reused by getPickItemAt with limit and offset, so
     * loadPickData must run before any call to getPickItemAt.
     */
    private QueryBuilder<PickItemDto> pickItemQueryBuilder;
    /**
     * The pick item on screen. Only showPickItem assigns it. The click handlers, applyMaterial and
     * confirmPickNum all read it and write picked quantities back through the DAO.
     */
    private PickItemDto currentPickItem;
    private boolean isChanged = false;
    /**
     * Offset into the whole pick item table, not into the unpicked rows. Callers increment it to
     * move on, and getPickItemAt writes back the offset of the row it actually returns.
     */
    private int pickIndex = 0;
    /**
     * Filled by the loadScanTypes callback. onItemSelected uses it to turn a spinner position into
     * the enum id stored as the tag.
     */
    private List<EnumDto> enumDtoList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册eventbus
        EventBus.getDefault().register(this);
        etScanNumber.setOnKeyListener(this);
        spScanType.setOnItemSelectedListener(this);
        etScanNumber.requestFocus();
        // The user row with key 1 supplies the house level. Only level 1 shows the
        // change-container option, and showContainerInfo may hide it again.
        Integer houseLevel = DaoManager.getInstance().getSessionLazy().getUserDao().load(1L).getHouseLevel();

        if (houseLevel == 1) {
            cbChangeContain.setVisibility(View.VISIBLE);
        } else {
            cbChangeContain.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // loadScanTypes is asynchronous and fills the spinner later. loadPickData reads the local
        // database at once, so the first pick item is shown before the scan types arrive.
        loadScanTypes();
        loadPickData();
        //暂存拣货模式 zancunSingle
        int zancunMode = SpHelper.getDefault().getInt("zancunSingle");
        // The stored zancunSingle mode decides the extra container list. Mode 2 loads and shows
        // it, modes 0 and 1 hide it, and any other value leaves the layout's own visibility.
        switch (zancunMode) {
            case 0:
            case 1:
                zancunLl.setVisibility(View.GONE);
                break;
            case 2:
                loadContainerInfo();
                zancunLl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.bt_stockout, R.id.iv_modify_num, R.id.tv_property, R.id.bt_finish_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_stockout:
                // Passes the current item's id to GoodsExceptionActivity. The outcome (put off or
                // cancelled) comes back as an EXCEPTION_GOODS event handled in onMessageEvent, not
                // as an activity result.
                Bundle bundle = new Bundle();
                bundle.putLong("PICK_ITEM_ID", currentPickItem.getPickitemId());
                jumpActivity(mContext, GoodsExceptionActivity.class, bundle);
                break;
            case R.id.iv_modify_num://修改拣货数量
                // tvPickNum is enabled only after a scan matched the current material in
                // applyMaterial. It is disabled while a scan is in flight or after a mismatch, so
                // editing needs a successful scan plus a non-empty scan field.
                if (!tvPickNum.isEnabled() || TextUtils.isEmpty(etScanNumber.getText().toString())) {
                    ToastUtils2.showError(R.string.cant_modify_num);
                    return;
                }
                // Hands the current item to BatchSinglePickingActivity through the PickTaskState
                // singleton. The batch number slot holds custId, location holds materialId, task
                // number holds the carton count text, and priority holds the picked quantity
                // shown.
                PickTaskState pickTaskState = PickTaskState.getInstance();
                pickTaskState.setBatchNo(currentPickItem.getCustId());
                pickTaskState.setLocation(currentPickItem.getMaterialId());
                pickTaskState.setPickItem(currentPickItem);
                pickTaskState.setTaskNo(convertNumTv.getText().toString());//箱数
                pickTaskState.setPriority(tvPickNum.getText().toString());//现拣数量
                // The result is read back in onActivityResult under the same request code 1213.
                jumpActivityForResult(this, BatchSinglePickingActivity.class, 1213);
                break;
            case R.id.tv_property://查看批属性
                // The batch property lookup needs both the custId and a batch property id, so
                // items lacking either only get a warning.
                if (TextUtils.isEmpty(currentPickItem.getCustId()) || currentPickItem.getSBatchPropertyId() == null) {
                    ToastUtils2.showWarning(R.string.no_batch);
                    return;
                }
                //显示属性字段
                ViewUtilsKt.queryBatchProperty(this, currentPickItem.getCustId(), currentPickItem.getMaterialId(), String.valueOf(currentPickItem.getSBatchPropertyId()));
                break;
            case R.id.bt_finish_container:
                // Finishing is refused while the modify button still reads the save label, so
                // pending edits must be saved first.
                if (modifyBtn.getText().toString().equals(getResources().getString(R.string.save))) {
                    ToastUtils2.showError(getResources().getString(R.string.submit_after_save));
                    return;
                }

                // An empty scan field means the operator confirms the full quantity without
                // scanning. The required quantity is stored as picked, so the shortfall check
                // below passes.
                if (TextUtils.isEmpty(etScanNumber.getText().toString())) {
                    currentPickItem.setPickQty(currentPickItem.getQty());
                    DaoManager.getInstance().getSessionLazy().getPickItemDtoDao().save(currentPickItem);
                }
                // Blocks moving on while the item is short. For example, with a required quantity
                // of 10, a picked 8 shows an error and stays on this item, and a null picked
                // quantity is refused the same way.
                if (currentPickItem.getPickQty() == null || currentPickItem.getPickQty().compareTo(currentPickItem.getQty()) < 0) {
                    ToastUtils2.showError(R.string.pick_less_hint);
                    return;
                }
                // Advances the cursor. getPickItemAt skips rows already fully picked, and when no
                // row is left the whole table is submitted.
                pickIndex++;
                PickItemDto nextPickItem = getPickItemAt(pickIndex);
                if (nextPickItem != null) {
                    ToastUtils2.showSuccess(R.string.other_material_hint);
                    etScanNumber.setText(null);
                    tvPickNum.setText("0");
                    showPickItem(nextPickItem);
                } else  {
                    submitPick();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the quantity editor are ignored.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1213) {
            // Hides the soft keyboard the editor may have left open.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            PickTaskState pickTaskState = PickTaskState.getInstance();
            // The editor leaves the new picked quantity as a string in the status field. It is
            // shown first and then validated, because confirmPickNum saves the number it reads
            // from tvPickNum.
            tvPickNum.setText(pickTaskState.getStatus());
            confirmPickNum(new BigDecimal(pickTaskState.getStatus()));
        }
    }

    /**
     * 确定拣货数量
     *
     * @param pickQty
     */
    public Boolean confirmPickNum(BigDecimal pickQty) {
        // Returns false when no item is current or when pickQty exceeds the required quantity.
        // Otherwise it stores the value from tvPickNum and returns true. For example, with a
        // required 10, 12 shows an error and 10 is saved.
        if (currentPickItem == null) return false;
        if (currentPickItem.getQty().compareTo(pickQty) < 0) {
            ToastUtils2.showError(R.string.pick_bigger2_hint);
            return false;
        }
        if (currentPickItem.getQty().compareTo(pickQty) >= 0) {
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
        // Builds one request from the first stored task row, every stored pick item, the stored
        // task number and the operator id from preferences.
        showProgressDialog(getResources().getString(R.string.in_progress));
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        long userId = SpHelper.getDefault().getLong("OPERATORID");
        GetPickTaskResponse pickTask = session.getGetPickTaskResponseDao().queryBuilder().limit(1).unique();
        List<PickItemDto> pickItems = session.getPickItemDtoDao().loadAll();
        SubmitPickRequset submitPickRequset = new SubmitPickRequset(SpHelper.getDefault().getString("PICK_TASK_NUM"), pickTask.getTaskItem(), pickTask.getTaskplaceId(), pickTask.getSortFlag());
        submitPickRequset.setTaskItemInfo(pickItems);
        submitPickRequset.setOperatorId(userId);
        // The action name passed to BaseRequest selects the server operation.
        BaseRequest<SubmitPickRequset> baseRequest = new BaseRequest("AppCkPickSubmit");
        baseRequest.setData(submitPickRequset);
        ServiceHolder.getService().submitPick(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<GetPickTaskResponse>(this) {
            @Override
            protected void onSuccess(GetPickTaskResponse response) {
                dismissProgressDialog();
                // A reply with no item list means this place is done. The app then opens container
                // change with the finish flag false if the option is checked, or returns to the
                // task list.
                if (response.getTaskItemInfo() == null) {
                    if (cbChangeContain.isChecked()) {
                        jumpChangeContain(pickTask.getContainerId(), false);
                    } else {
                        ToastUtils2.showSuccess(R.string.pick_finish);
                        jumpActivity(mContext, GetPickTaskActivity.class);
                    }
                } else {
                    // Otherwise the reply describes the next place. It is stored first, so the
                    // next screen or a reload of this one reads the new items.
                    saveTaskResponse(pickTask,response);
                    if (cbChangeContain.isChecked()) {
                        jumpChangeContain(pickTask.getContainerId(),true);
                        etScanNumber.requestFocus();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            protected void showError(ApiError error) {
                // The progress dialog is closed before the message toast, so an error never leaves
                // the dialog blocking the screen.
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /**
     * ChangeContainActivity receives the container id and whether the picking at this place has
     * ended.
     */
    private void jumpChangeContain(String containId, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putString("CONTAIN_ID", containId);
        bundle.putBoolean("FINISH", isFinish);
        jumpActivity(mContext, ChangeContainActivity.class, bundle);
    }

    /**
     * Copies the five place fields from the reply onto the stored task object, so fields such as
     * the sort flag are kept. It then rewrites the task table as that single row and replaces all
     * pick items with the reply's items in one transaction.
     */
    private void saveTaskResponse(GetPickTaskResponse dto,GetPickTaskResponse response){
        dto.setTaskplaceId(response.getTaskplaceId());
        dto.setTaskItem(response.getTaskItem());
        dto.setPlaceId(response.getPlaceId());
        dto.setContainerId(response.getContainerId());
        dto.setLastQty(response.getLastQty());
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao getPickTaskResponseDao = session.getGetPickTaskResponseDao();
        getPickTaskResponseDao.deleteAll();
        getPickTaskResponseDao.insert(dto);
        //将拣货回单存至数据库
        PickItemDtoDao pickItemDtoDao = session.getPickItemDtoDao();
        pickItemDtoDao.deleteAll();
        pickItemDtoDao.deleteAll();
        pickItemDtoDao.insertInTx(response.getTaskItemInfo());
    }

    /**
     * Acts only on ACTION_UP of Enter, so one key press sends one lookup even though down and up
     * both report KEYCODE_ENTER.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onKeyDownselectAll(etScanNumber);
                // An empty field shows an error and consumes the key, so no request is sent.
                if (TextUtils.isEmpty(etScanNumber.getText())) {
                    ToastUtils2.showError(R.string.pn_empty_hint);
                    return true;
                }
                scanMaterial();
                return true;
            }
        }
        // Other keys are not consumed and reach the text field as usual.
        return false;
    }

    /**
     * Fetches the "scan_pn_type" enum values that fill the scan type spinner.
     */
    private void loadScanTypes() {
        showLoadIndicator();
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("scan_pn_type");
        BaseRequest<EnumRequest> baseRequest = new BaseRequest("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<>(
                new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        List<EnumDto> enumDtoList = response.getEnumDtoList();
                        ArrayList<String> items = new ArrayList<>();
                        for (EnumDto dto : enumDtoList) {
                            items.add(dto.getName());
                        }
                        // ArrayAdapter renders each EnumDto through its toString, so the spinner
                        // text comes from that method.
                        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<EnumDto>(ConfirmGoodsActivity.this,
                                R.layout.spinner_view, enumDtoList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spScanType.setAdapter(adapter);
                        // The tag is the scan type that scanMaterial sends. It defaults to the
                        // first enum id, then the user's identity mode overrides both selection
                        // and tag, for example "materCode" gives position 1 and tag "1".
                        spScanType.setTag(enumDtoList.get(0).getId());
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
                        // Assigned after the adapter is set, so onItemSelected can map positions
                        // to ids once the selection event arrives.
                        ConfirmGoodsActivity.this.enumDtoList = enumDtoList;
                    }
                }
        ));
    }


    /**
     * 获取该容器拣货计划详情
     */
    private void loadPickData() {
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        // The task row supplies the container header, and the first row at pickIndex 0 that is not
        // already fully picked becomes the current item.
        pickItemQueryBuilder = session.getPickItemDtoDao().queryBuilder();
        //显示容器信息
        this.showContainerInfo(session.getGetPickTaskResponseDao().queryBuilder().unique());
        //显示第一个拣货项
        showPickItem(getPickItemAt(pickIndex));
    }

    /**
     * 展示拣货项
     *
     * @param pickItem
     */
    private void showPickItem(PickItemDto pickItem) {
        // The carton count is whole cartons only: the quantity is cut to a long and divided by the
        // pallet rule. For example, a quantity of 25 with a rule of 10 shows 2.
        currentPickItem = pickItem;
        //展示拣货项信息
        tvMaterielName.setText(pickItem.getMaterialName());
        tvNeedPickNum.setText(NumberUtils.formatDecimal(pickItem.getQty()));
        BigDecimal qty = pickItem.getQty();//sku数
        Long packagerule = pickItem.getPackagerule();//码盘规则
        long cartonCount = qty.longValue() / packagerule;
        convertNumTv.setText(String.valueOf(cartonCount));
        // The quality name goes to the view bound as materialQuality.
        materialQuality.setText(currentPickItem.getSMaterialQualityName());
        // Clears the scan field so the next label starts fresh for this item.
        etScanNumber.setText(null);
    }

    /**
     * 获取第index的拣货项
     * @param index
     * @return
     */
    private PickItemDto getPickItemAt(int index) {
        // Fetches the row at this offset of the unfiltered pick item table, so the index counts
        // every stored row, picked or not. Rows whose picked quantity already equals their required
        // quantity are skipped and pickIndex moves to the row returned; null means the end of the
        // list. A row with no picked quantity yet is returned as is.
        PickItemDto pickItem = pickItemQueryBuilder.limit(1).offset(index).unique();
        // Worked example: row A has a required 5 and picked 5, row B has a required 3 and no
        // picked quantity. Index 0 skips A and returns B, leaving pickIndex at 1.
        while (pickItem != null && pickItem.getPickQty() != null
                && pickItem.getQty().compareTo(pickItem.getPickQty()) == 0) {
            index++;
            pickItem = pickItemQueryBuilder.limit(1).offset(index).unique();
        }
        pickIndex = index;
        return pickItem;
    }


    /**
     * 扫描物料标签，累计拣货数
     */
    private void scanMaterial() {
        // Disabled until the reply is applied, so the quantity cannot be edited against a scan
        // still in flight.
        tvPickNum.setEnabled(false);
        showLoadIndicator();
        ScanMaterielRequest request = new ScanMaterielRequest();
        request.setPn(etScanNumber.getText().toString());
        // Sends the spinner tag set by loadScanTypes or onItemSelected as the scan type.
        request.setScanType((String) spScanType.getTag());
        BaseRequest<ScanMaterielRequest> baseRequest = new BaseRequest("AppMaterialGetInfo");
        baseRequest.setData(request);
        ServiceHolder.getService().getMaterialInfo(baseRequest).enqueue(new ResultCallback<>(
                new ApiCallback<MaterialInfoList>(this) {
                    @Override
                    protected void onSuccess(MaterialInfoList response) {
                        List<PickMaterial> materials = response.getMaterialDtos();
                        // Several materials can match one label, so the operator chooses one in a
                        // dialog. An empty list changes nothing.
                        if (materials.size() > 1) {
                            // Builds a chooser listing every matching material, with the choice
                            // recorded in the adapter.
                            final LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
                            ListView dialogListView = linearLayout.findViewById(R.id.materiel_pn_dialog_lv);
                            PickMaterialAdapter pickMaterialAdapter = new PickMaterialAdapter(ConfirmGoodsActivity.this, materials);
                            dialogListView.setAdapter(pickMaterialAdapter);
                            //item点击
                            dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The adapter keeps the tapped position, and invalidating the
                                    // list redraws the highlighted row.
                                    pickMaterialAdapter.setSelectedPosition(position);
                                    pickMaterialAdapter.notifyDataSetInvalidated();
                                }
                            });
                            AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmGoodsActivity.this,
                                    R.style.DialogTheme).setTitle(getResources().getString(R.string.box_rule)).setView(linearLayout).
                                    setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only the positive button applies a material, using
                                            // the position the adapter recorded, while cancel only
                                            // closes the dialog.
                                            int selectedPosition = pickMaterialAdapter.getSelectedPosition();
                                            applyMaterial(materials.get(selectedPosition));
                                        }
                                    });
                            builder.show();
                        } else if (materials.size() == 1) {
                            //应用
                            applyMaterial(materials.get(0));
                        }
                    }
                }
        ));
    }

    /**
     * 拣货数量累加
     *
     * @param pickMaterial
     */
    private void applyMaterial(PickMaterial pickMaterial) {
        // A scan counts only if its material id equals the current item's. Each label adds its
        // transRatio to the picked quantity, with a null picked quantity counted as zero. For
        // example, required 10, picked 6 and ratio 4 saves 10, while ratio 5 gives 11, shows a
        // notice and saves nothing.
        if (TextUtils.equals(pickMaterial.getMaterialId(), currentPickItem.getMaterialId())) {
            BigDecimal pickQty = (currentPickItem.getPickQty() == null ? BigDecimal.ZERO : currentPickItem.getPickQty()).add(pickMaterial.getTransRatio());
            tvPickNum.setEnabled(true);
            if (currentPickItem.getQty().compareTo(pickQty) < 0) {
                ToastUtils2.showInfo(R.string.pick_num_over);
            } else {
                currentPickItem.setPickQty(pickQty);
                tvPickNum.setText(currentPickItem.getPickQty().toString());
                DaoManager.getInstance().getSessionLazy().getPickItemDtoDao().save(currentPickItem);
            }
        } else {
            // A mismatched label disables quantity editing until a matching scan succeeds.
            tvPickNum.setEnabled(false);
            ToastUtils2.showError(R.string.material_compare);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from calling into an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //取消和搁置的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValue<EventBusDto> messageEvent) {
        // Only EXCEPTION_GOODS events are handled. Their value carries the put-off flag, the
        // affected pick item and the exception type to report.
        if (messageEvent.getKey().equals("EXCEPTION_GOODS")) {
            DaoManager instance = DaoManager.getInstance();
            DaoSession session = instance.getSessionLazy();
            PickItemDtoDao pickItemDtoDao = session.getPickItemDtoDao();
            boolean isPutOff = messageEvent.getValue().isPutOffPick();
            PickItemDto pickItemDto = messageEvent.getValue().getPickItemDto();
            String goodExceptionType = messageEvent.getValue().getGoodExceptionType();
            // Put-off branch: when another item remains, the event's copy of the item is written
            // back over the stored row before the next item is shown.
            if (isPutOff) {
                pickIndex++;
                PickItemDto nextPickItem = getPickItemAt(pickIndex);
                if (nextPickItem != null) {
                    //先将数据存至数据库
                    pickItemDtoDao.delete(pickItemDto);
                    pickItemDtoDao.insert(pickItemDto);
                    etScanNumber.setText(null);
                    tvPickNum.setText("0");
                    showPickItem(getPickItemAt(pickIndex));
                    ToastUtils2.showSuccess(R.string.other_material_hint);
                } else {
                    // Last item reached: a strictly positive picked quantity on any row (compareTo
                    // returning 1) means real picking happened, so it is submitted. If every row
                    // is null or zero, only the exception is reported.
                    List<PickItemDto> list = session.getPickItemDtoDao().loadAll();
                    int anyPicked=0;
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).getPickQty() != null && list.get(i).getPickQty().compareTo(new BigDecimal(0))==1){
                            anyPicked=1;
                        }
                    }
                    if(anyPicked==0){
                        //提交异常
                        submitException(goodExceptionType);
                    }else{
                        //提交拣货
                        submitPick();
                    }

                }
            } else {//被取消
                // Cancelled branch: it moves on the same way, but without writing the event's item
                // back.
                pickIndex++;
                PickItemDto nextPickItem = getPickItemAt(pickIndex);
                if (nextPickItem != null) {
                    ToastUtils2.showSuccess(R.string.other_material_hint);
                    etScanNumber.setText(null);
                    tvPickNum.setText("0");
                    showPickItem(nextPickItem);
                } else {
                    // Same end rule as the put-off branch: any row with a picked quantity above
                    // zero leads to submitPick, and otherwise the exception type is submitted.
                    List<PickItemDto> list = session.getPickItemDtoDao().loadAll();
                    int anyPicked=0;
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).getPickQty() != null && list.get(i).getPickQty().compareTo(new BigDecimal(0))==1){
                            anyPicked=1;
                        }
                    }
                    if( anyPicked!=0){
                        //提交拣货
                        submitPick();
                    }else{
                        //提交异常
                        submitException(goodExceptionType);
                    }

                }
            }
        }
    }

    /**
     * 异常上报
     *
     * @param excepionType
     */
    public void submitException(String excepionType) {
        // Reports the exception for the current place using the stored task number, task row, sort
        // flag and operator id.
        showProgressDialog(getResources().getString(R.string.in_progress));
        long userId = SpHelper.getDefault().getLong("OPERATORID");
        DaoManager instance = DaoManager.getInstance();
        DaoSession session = instance.getSessionLazy();
        GetPickTaskResponse getPickTaskResponse = session.getGetPickTaskResponseDao().queryBuilder().unique();
        String taskNum = SpHelper.getDefault().getString("PICK_TASK_NUM");
        PlaceException placeException = new PlaceException(taskNum, getPickTaskResponse.getTaskItem(), getPickTaskResponse.getTaskplaceId(), getPickTaskResponse.getSortFlag(), excepionType);
        placeException.setOperatorId(userId);
        BaseRequest<PlaceException> baseRequest = new BaseRequest("AppCkPickSetPlaceException");
        baseRequest.setData(placeException);
        ServiceHolder.getService().setPlaceException(baseRequest).enqueue(new ResultCallback<>(
                new ApiCallback<GetPickTaskResponse>(ConfirmGoodsActivity.this) {
                    @Override
                    protected void onSuccess(GetPickTaskResponse response) {
                        dismissProgressDialog();
                        // Unlike submitPick, an empty list is treated like a null one here. A
                        // non-empty list is stored and this screen closes, and otherwise no place
                        // is left and the task list opens.
                        if (response.getTaskItemInfo() != null && response.getTaskItemInfo().size() != 0) {
                            saveResponseLocally(response);
                            ToastUtils2.showSuccess(R.string.submit_success);
                            finish();
                        } else {
                            ToastUtils2.showError(R.string.no_place_hint);
                            jumpActivity(mContext, GetPickTaskActivity.class);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // The base error handling runs before the progress dialog is closed.
                        super.showError(error);
                        dismissProgressDialog();
                    }
                }
        ));
    }

    /**
     * 将拣货回单存至数据库
     *
     * @param response
     */
    private void saveResponseLocally(GetPickTaskResponse response) {
        // Does the same as saveTaskResponse, but reads the stored task row itself instead of
        // receiving it.
        DaoManager instance = DaoManager.getInstance();
        DaoSession session = instance.getSessionLazy();
        GetPickTaskResponse getPickTaskResponse = session.getGetPickTaskResponseDao().queryBuilder().unique();
        getPickTaskResponse.setTaskplaceId(response.getTaskplaceId());
        getPickTaskResponse.setTaskItem(response.getTaskItem());
        getPickTaskResponse.setPlaceId(response.getPlaceId());
        getPickTaskResponse.setContainerId(response.getContainerId());
        getPickTaskResponse.setLastQty(response.getLastQty());
        GetPickTaskResponseDao getPickTaskResponseDao = session.getGetPickTaskResponseDao();
        getPickTaskResponseDao.deleteAll();
        getPickTaskResponseDao.insert(getPickTaskResponse);
        //将拣货回单存至数据库
        PickItemDtoDao pickItemDtoDao = session.getPickItemDtoDao();
        pickItemDtoDao.deleteAll();
        pickItemDtoDao.insertInTx(response.getTaskItemInfo());
    }

    /**
     * 加载拣货容器的信息
     */
    private void loadContainerInfo() {
        // Uses the stored task's taskplace id to fetch the containers shown in the extra list for
        // mode 2.
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponse response = session.getGetPickTaskResponseDao().queryBuilder().unique();
        Long taskplaceId = response.getTaskplaceId();
        BzInfoRequest request = new BzInfoRequest();
        request.setTaskplaceId(taskplaceId);
        BaseRequest<BzInfoRequest> baseRequest = new BaseRequest<>("AppCkPickGetTaskInfoByTaskplaceId");
        baseRequest.setData(request);
        ServiceHolder.getService().getTaskInfoByTaskplaceId(baseRequest).enqueue(new ResultCallback<>(
                new ApiCallback<BzInfoResponse>() {
                    @Override
                    protected void onSuccess(BzInfoResponse response) {
                        List<PickDistributeContainerInfoDto> containerInfo = response.getContainerInfo();
                        PickContainerAdapter pickContainerAdapter = new PickContainerAdapter(ConfirmGoodsActivity.this, containerInfo);
                        zancunScanMaterielLv.setAdapter(pickContainerAdapter);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // A failure shows only an info toast before the base handling, so picking
                        // can go on without the list.
                        ToastUtils2.showInfo(error.getMessage());
                        super.showError(error);
                    }
                }
        ));
    }

    /**
     * 展示容器信息
     */
    private void showContainerInfo(GetPickTaskResponse response) {
        // With house level 1, the change-container option is hidden when the remaining quantity is
        // null or at most 0. For example, 0 hides it and 3 shows it.
        tvNewContain.setText(response.getContainerId());
        tvLastQty.setText(response == null ? "0" : NumberUtils.formatDecimal(response.getLastQty()));
        Integer houseLevel = DaoManager.getInstance().getSessionLazy().getUserDao().load(1L).getHouseLevel();
        if (houseLevel == 1) {
            boolean nothingLeft = response.getLastQty() == null || response.getLastQty().compareTo(new BigDecimal("0")) <= 0;
            cbChangeContain.setVisibility(nothingLeft == true ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Replaces the tag with the selected entry's enum id, which scanMaterial then sends.
        EnumDto enumDto = enumDtoList.get(position);
        String scanTypeId = enumDto.getId();
        spScanType.setTag(scanTypeId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
