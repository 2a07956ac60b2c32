/*
 * Runs a handheld stock-move screen in three modes chosen by two checkboxes: material scanning by
 * default, pallet scanning, and box moves. In material and pallet modes a source container is
 * loaded first (loadContainer, applyContainer), which creates or reuses one MoveWareSubmitRequest
 * per container text in submitRequests. Scans then queue MoveItemDtos on that request through
 * applyScanMaterial and addMoveItem, or through addPallet and mergePalletItems, each checked
 * against the container's available stock. Goal place and container are confirmed by server checks
 * that set goalPlaceId and goalContainerId, and the sure button re-checks the place and sends all
 * queued requests in one submit. Box mode instead validates a target place and submits each
 * scanned box code at once, while child screens exchange data through the MoveSessionData
 * singleton and return by request code to onActivityResult.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BaPlace;
import com.sylavik.k3.wms.model.BaPlaceResponse;
import com.sylavik.k3.wms.model.GetSourceRequest;
import com.sylavik.k3.wms.model.GetSourceResponse;
import com.sylavik.k3.wms.model.MovePalletItem;
import com.sylavik.k3.wms.model.PalletMaterInfoDto;
import com.sylavik.k3.wms.model.PalletMaterTagList;
import com.sylavik.k3.wms.model.PlaceModel;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.model.ScanPalletPackIdInParamDto;
import com.sylavik.k3.wms.model.ScanPalletPackIdOutParamDto;
import com.sylavik.k3.wms.model.WmTagStoreManage;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.MaterielPnAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.enums.PlaceFrozenStaus;
import com.sylavik.k3.wms.ui.warehousing.move.adapter.MoveBoxAdapter;
import com.sylavik.k3.wms.ui.warehousing.move.adapter.PalletAdapter;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveScanLabelResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest1;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveBoxItem;
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveSessionData;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SelectionListener;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enter presses on the scan fields arrive at onKey, which dispatches on the view id; onFocusChange
 * runs the goal place or container check when one of those two fields loses focus.
 */
public class MoveConfirmActivity extends BaseToolbarActivity
  implements View.OnFocusChangeListener, View.OnKeyListener
{

  /**
   * Box-mode scan input: it takes box or tag codes, or, with spinner position 2, first a material
   * number and then codes.
   */
  @BindView(R.id.test_box_et)
  NoAutoPopInputMethodEditText testBoxEt;
  @BindView(R.id.test_box_recyclerView_box)
  RecyclerView testBoxRecyclerViewBox;
  @BindView(R.id.ll_store)
  LinearLayout llStore;
  /**
   * Holds the material number stored in spinner position 2; whether it is empty decides if the
   * next Enter stores a material number or submits a code.
   */
  @BindView(R.id.move_box_state)
  TextView moveBoxState;
  @BindView(R.id.move_box_delete)
  ImageView moveBoxDelete;
  @BindView(R.id.ll_scan)
  LinearLayout llScan;
  @BindView(R.id.ll_count)
  LinearLayout llCount;
  /**
   * Shows the number of rows in mBoxList.
   */
  @BindView(R.id.etNumber)
  TextView etNumber;
  @BindView(R.id.btn_already_scan_detail)
  Button btnAlreadyScanDetail;
  /**
   * Box-mode target place; loadPlace validates it and submitBoxMove sends its trimmed text as the
   * target position.
   */
  @BindView(R.id.et_place_id)
  NoAutoPopInputMethodEditText etPlaceId;
  @BindView(R.id.ll_box)
  LinearLayout llBox;
  @BindView(R.id.box_rule_tv)
  TextView boxRuleTv;
  @BindView(R.id.iv_order)
  ImageView ivOrder;
  @BindView(R.id.sp_move_box)
  Spinner spMoveBox;
  /**
   * Box move mode checkbox; while it is checked the sure button resets the box flow instead of
   * submitting.
   */
  @BindView(R.id.bn_move)
  CheckBox bnMove;
  @BindView(R.id.ll_bn_move)
  LinearLayout llBnMove;
  /**
   * Pallet move mode checkbox; while it is checked the pallet code input and pallet list replace
   * the material entry views.
   */
  @BindView(R.id.cb_move)
  CheckBox cbMove;
  @BindView(R.id.ll_cb_move)
  LinearLayout llCbMove;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.et_package_code)
  NoAutoPopInputMethodEditText etPackageCode;
  @BindView(R.id.ll_pallet)
  LinearLayout llPallet;
  @BindView(R.id.source_container_et)
  AppCompatEditText sourceContainerEt;
  @BindView(R.id.scan_type_sp)
  Spinner scanTypeSp;
  @BindView(R.id.scan_num_et)
  AppCompatEditText scanNumEt;
  /**
   * Shows the source place id from the container response; scanMaterial sends this text as the
   * place id.
   */
  @BindView(R.id.source_ware_tv)
  TextView sourceWareTv;
  @BindView(R.id.materiel_name_tv)
  TextView materielNameTv;
  @BindView(R.id.tv_out_material_id)
  TextView tvOutMaterialId;
  /**
   * Available quantity of the selected storage row; UpdateIQty parses this text as the upper limit
   * for a manually entered quantity.
   */
  @BindView(R.id.can_use_stock_tv)
  TextView canUseStockTv;
  /**
   * Quantity queued for the current material and storage row; case 1213 reads and rewrites it.
   */
  @BindView(R.id.move_num_tv)
  TextView moveNumTv;
  @BindView(R.id.iv_source_order)
  ImageView ivSourceOrder;
  /**
   * When its text equals R.string.save, submitting is refused until the edit is saved.
   */
  @BindView(R.id.modify_btn)
  Button modifyBtn;
  @BindView(R.id.iv_modify_num)
  ImageView ivModifyNum;
  @BindView(R.id.materiel_pn_ll)
  LinearLayout materielPnLl;
  @BindView(R.id.ll_material)
  LinearLayout llMaterial;
  @BindView(R.id.goal_container_et)
  AppCompatEditText goalContainerEt;
  @BindView(R.id.goal_ware_et)
  AppCompatEditText goalWareEt;
  @BindView(R.id.sure_btn)
  Button sureBtn;
  private MoveBoxAdapter moveBoxAdapter;
  /**
   * Set from the loaded container's place; the sure button refuses to submit while it is empty.
   */
  private String sourcePlaceId = "";
  /**
   * Goal ids are copied from the fields only after a successful server check, so a typed but
   * unchecked value leaves them unchanged.
   */
  private String goalContainerId = "";
  private String goalPlaceId = "";
  private String custId;
  private String custName;
  /**
   * Places holding a scanned material, found when no source container had been entered;
   * ivSourceOrder lists them.
   */
  private GetSourceResponse sourceResponse;
  /**
   * Storage rows of the current source container; it stays null until the first successful load,
   * and the pallet, scan and picker flows refuse to start without it.
   */
  private CheckContainerResponse containerResponse;
  /**
   * Last scanned material response; isStoreTypeB1 reads its first material when case 1203 and
   * UpdateIQty run.
   */
  private ScanMaterielResponse scanResponse;
  private MaterialDto material;
  /**
   * Candidate storage rows of the current material in the source container; addMoveItem uses the
   * first row unless a label names another batch.
   */
  List<WmStorageBatchPropertyDto> storageList;
  private WmStorageBatchPropertyDto selectedStorage;
  /**
   * One request per source container text, each holding its queued move items; submitMove sends
   * the whole list.
   */
  private List<MoveWareSubmitRequest> submitRequests;
  /**
   * 1 when the picker button started the flow, so the chosen row's material is rescanned and that
   * row kept; 2 after a scan, so a picker result is added to the move.
   */
  private int opType;
  /**
   * Box codes scanned in box mode, newest first, each flagged by whether its move succeeded.
   */
  private List<MoveBoxItem> mBoxList;
  private PalletAdapter palletAdapter;
  /**
   * Pallet codes already merged, keyed by themselves, so the same pallet cannot be added twice.
   */
  private Map<String, String> scanPackage;
  private List<String> boxIds;

  /**
   * Sets the same defaults as the field declarations: empty lists and map, and opType 0, which
   * neither opType branch of case 1203 handles.
   */
  public MoveConfirmActivity()
  {
    sourcePlaceId = "";
    goalContainerId = "";
    goalPlaceId = "";
    storageList = new ArrayList();
    submitRequests = new ArrayList();
    opType = 0;
    mBoxList = new ArrayList();
    scanPackage = new HashMap();
    boxIds = new ArrayList();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_move_confirm;
  }

  /**
   * Routes Enter on all seven scan inputs to onKey.
   */
  @Override
  public void initData(Bundle savedInstanceState)
  {
    sourceContainerEt.setOnKeyListener(this);
    scanNumEt.setOnKeyListener(this);
    goalWareEt.setOnKeyListener(this);
    etPackageCode.setOnKeyListener(this);
    goalContainerEt.setOnKeyListener(this);
    etPlaceId.setOnKeyListener(this);
    testBoxEt.setOnKeyListener(this);
    moveNumTv.setInputType(InputType.TYPE_CLASS_NUMBER);
  }

  /**
   * The factory id and name from the launching intent become custId and custName, which are sent
   * with the container, material search, scan, pallet and submit requests.
   */
  @Override
  protected void initView(Bundle savedInstanceState)
  {
    Bundle ex = getIntent().getExtras();
    if (ex != null) {
      custId = ex.getString("factoryId");
      custName = ex.getString("factoryName");
    }

    ivSourceOrder.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        // The list exists only after loadPlacesByMaterial found places for a scanned material.
        if (sourceResponse == null)
        {
          ToastUtils2.showWarning(getResources().getString(R.string.not_found_source_container_list));
          return;
        }
        Bundle bundle = new Bundle();
        List places = sourceResponse.getPlaces();
        String[] arrays = (String[])places.toArray(new String[places.size()]);
        bundle.putStringArray("list", arrays);
        // The chosen container comes back through request code 1253 and is loaded in
        // onActivityResult.
        jumpActivityForResult(mContext, MoveSourceContainerListActivity.class, 1253, bundle);
      }
    });
    ivOrder.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        if (containerResponse == null)
        {
          ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
          return;
        }
        // Clearing the storage selection and setting opType to 1 makes the picker result rescan
        // the chosen row's material while keeping that row as the only candidate.
        storageList.clear();
        selectedStorage = null;
        opType = 1;
        Bundle bundle = new Bundle();
        // The container response is handed over through the MoveSessionData singleton; only the
        // choose type travels in the bundle.
        MoveSessionData.getInstance().setCheckContainerResponse(containerResponse);
        bundle.putString("chooseType", "1");
        jumpActivityForResult(mContext, ChooseMaterielActivity.class, 1203, bundle);
      }
    });

    initListeners();
  }

  private void initListeners()
  {
    // One adapter instance shows the lines of the most recently accepted pallet.
    palletAdapter = new PalletAdapter();
    recyclerView.setAdapter(palletAdapter);

    // Checking one mode unchecks the other inside applyMoveMode, which fires the other listener
    // again with false.
    cbMove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        applyMoveMode(1, isChecked);
      }
    });
    bnMove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        applyMoveMode(2, isChecked);
      }
    });
  }

  /** mode 1: pallet move checkbox, mode 2: box move checkbox. */
  private void applyMoveMode(int mode, boolean isChecked)
  {
    // Pallet mode swaps the material entry views for the pallet list and pallet code input.
    if (mode == 1) {
      ViewUtilsKt.setHidden(recyclerView, !isChecked);
      ViewUtilsKt.setHidden(llPallet, !isChecked);
      ViewUtilsKt.setHidden(llMaterial, isChecked);
      ViewUtilsKt.setHidden(materielPnLl, isChecked);
      if (isChecked) {
        bnMove.setChecked(false);
        sureBtn.setText("确定");
        btnAlreadyScanDetail.setVisibility(View.VISIBLE);
      }
      // The pallet list is emptied on each toggle; items already queued in submitRequests and the
      // codes in scanPackage stay.
      palletAdapter.setNewData(null);
      // Without a loaded source container the cursor goes back to the source container field,
      // since pallet and material scans both need containerResponse.
      if (TextUtils.isEmpty(sourceContainerEt.getText()) || containerResponse == null) {
        sourceContainerEt.requestFocus();
        return;
      }
      if (cbMove.isChecked()) {
        etPackageCode.requestFocus();
        selectAllText(etPackageCode);
      } else {
        scanNumEt.requestFocus();
        selectAllText(scanNumEt);
      }
    } else {
      // Checking box mode resets the screen to the place step, where only llStore of the box views
      // is visible, and rebuilds the spinner and box list.
      ViewUtilsKt.setHidden(llCbMove, isChecked);
      ViewUtilsKt.setHidden(llBnMove, !isChecked);
      if (isChecked) {
        cbMove.setChecked(false);
        etPlaceId.setText("");
        testBoxEt.setText("");
        moveBoxState.setText("");
        etNumber.setText("");
        sureBtn.setText("重置");
        llStore.setVisibility(View.VISIBLE);
        llBox.setVisibility(View.GONE);
        llScan.setVisibility(View.GONE);
        llCount.setVisibility(View.GONE);
        testBoxRecyclerViewBox.setVisibility(View.GONE);
        btnAlreadyScanDetail.setVisibility(View.GONE);
        // Spinner positions 0, 1 and 2 become the opt types BOX, TAG and SCAN in submitBoxMove, so
        // this order must stay in step with that method.
        final List<String> moveTypes = new ArrayList<>();
        moveTypes.add("箱号");
        moveTypes.add("标签");
        moveTypes.add("二维码");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_view, moveTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMoveBox.setAdapter(adapter);
        spMoveBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 2 starts the two-step flow that first asks for a material number; any other
            // position clears a stored material number and hides llScan.
            if (position >= 0 && position < moveTypes.size()) {
              if (position == 2) {
                testBoxEt.setHint(R.string.please_enter_the_material_number);
              } else {
                moveBoxState.setText("");
                llScan.setVisibility(View.GONE);
                testBoxEt.setHint(R.string.rkdsh_please_input);
              }
              testBoxEt.setText("");
            }
          }

          public void onNothingSelected(AdapterView<?> parent) {
          }
        });
        // A fresh list replaces the old one, so boxes scanned before the mode was last left are
        // dropped; the adapter and the delete callback both hold this new instance.
        mBoxList = new ArrayList<>();
        moveBoxAdapter = new MoveBoxAdapter(mBoxList);
        testBoxRecyclerViewBox.setAdapter(moveBoxAdapter);
        testBoxRecyclerViewBox.setLayoutManager(new LinearLayoutManager(this));
        moveBoxAdapter.setCallback(new SelectionListener()
        {
          @Override
          public void onSelected(int position) {
            // Removes the row from mBoxList and refreshes the count; no request is sent for the
            // removed box.
            mBoxList.remove(position);
            moveBoxAdapter.notifyDataSetChanged();
            etNumber.setText("" + mBoxList.size());
          }

          @Override
          public void onSelectedRange(int first, int last) {
          }
        });
      } else {
        // Leaving box mode restores the submit label and the detail button.
        sureBtn.setText("确定");
        btnAlreadyScanDetail.setVisibility(View.VISIBLE);
      }
    }
  }

  @OnClick({R.id.sure_btn, R.id.iv_modify_num, R.id.btn_already_scan_detail, R.id.move_box_delete})
  public void onViewClicked(View view) {
    switch (view.getId())
    {
    case R.id.iv_modify_num:
      // Manual quantity editing needs a scanned material that is not STOREPLACE managed
      // (scanEnabled) and a non-empty scan field.
      if (scanEnabled && !TextUtils.isEmpty(scanNumEt.getText().toString()))
      {
        // Values reach BatchMoveActivity through the singleton: the available stock text travels
        // in the SContainerId slot and the current move quantity, or "0" when blank, in the
        // SPlaceId slot. Case 1213 reads the answer back from TPlaceId and TContainerId.
        MoveSessionData instance = MoveSessionData.getInstance();
        instance.setCustId(custId);
        instance.setMaterial(material);
        instance.setSContainerId(canUseStockTv.getText().toString());
        instance.setSPlaceId(TextUtils.isEmpty(moveNumTv.getText().toString()) ? "0" : moveNumTv.getText().toString());

        jumpActivityForResult(this, BatchMoveActivity.class, 1213);
      } else {
        ToastUtils2.showWarning(R.string.cant_modify_num);
      }
      break;
    case R.id.btn_already_scan_detail:
      if (submitRequests.isEmpty())
      {
        ToastUtils2.showError(R.string.no_data);
        return;
      }
      // Flattens the items of every source container into one list, stamping each item with its
      // request's source container and place before handing both lists to the singleton.
      List moveItems = new ArrayList();
      for (MoveWareSubmitRequest request : submitRequests) {
        List<MoveItemDto> itemDtos = request.getMoveItemDtos();
        if ((itemDtos != null) && (!itemDtos.isEmpty()))
        {
          String sContainerId = request.getsContainerId();
          String sPlaceId = request.getsPlaceId();
          for (MoveItemDto item : itemDtos) {
            item.setSourceContainerId(sContainerId);
            item.setSourcePlaceId(sPlaceId);
          }

          moveItems.addAll(itemDtos);
        }
      }
      // A request exists as soon as its container loads, so submitRequests can be non-empty while
      // holding no items.
      if (moveItems.isEmpty())
      {
        ToastUtils2.showError(R.string.no_data);
        return;
      }
      MoveSessionData.getInstance().setMoveItems(moveItems);
      MoveSessionData.getInstance().setSubmitRequests(submitRequests);
      jumpActivityForResult(this, MoveDetailActivity.class, 1233);
      break;
    // Outside box mode the checks run in order: unsaved quantity edit, then the three text fields,
    // then the ids that only successful server checks set; the first failure stops with its own
    // message.
    case R.id.sure_btn:
      // In box mode this button returns to the place step, clearing the typed place, box input,
      // stored material number and box list while keeping the chosen spinner position.
      if (bnMove.isChecked()) {
        llStore.setVisibility(View.VISIBLE);
        llBox.setVisibility(View.GONE);
        llScan.setVisibility(View.GONE);
        llCount.setVisibility(View.GONE);
        testBoxRecyclerViewBox.setVisibility(View.GONE);
        etPlaceId.setText("");
        testBoxEt.setText("");
        moveBoxState.setText("");
        etNumber.setText("");
        mBoxList.clear();
        if (spMoveBox.getSelectedItemPosition() == 2)
          testBoxEt.setHint(R.string.please_enter_the_material_number);
        else {
          testBoxEt.setHint(R.string.rkdsh_please_input);
        }
        return;
      }if (modifyBtn.getText().toString().equals(getResources().getString(R.string.save)))
      {
        ToastUtils2.showError(getResources().getString(R.string.submit_after_save));
        return;
      }if (TextUtils.isEmpty(sourceContainerEt.getText().toString()))
      {
        ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
        return;
      }if (TextUtils.isEmpty(goalContainerEt.getText().toString()))
      {
        ToastUtils2.showWarning(getResources().getString(R.string.goal_container_hint));
        return;
      }if (TextUtils.isEmpty(goalWareEt.getText().toString()))
      {
        ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_hint));
        return;
      }if (TextUtils.isEmpty(sourcePlaceId))
      {
        ToastUtils2.showWarning(getResources().getString(R.string.source_container_success));
        return;
      }if (TextUtils.isEmpty(goalContainerId))
      {
        ToastUtils2.showWarning(getResources().getString(R.string.goal_container_success));
        return;
      }if (TextUtils.isEmpty(goalPlaceId))
      {
        ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_success));
        return;
      }
      // The goal place is re-checked on the server and, with sure true, submitMove runs only after
      // that check succeeds.
      checkGoalContainer(true, true);
      break;
    case R.id.move_box_delete:
      // Clears the stored material number so the next Enter on testBoxEt stores a new one.
      moveBoxState.setText("");
      llScan.setVisibility(View.GONE);
      testBoxEt.setHint(R.string.please_enter_the_material_number);
      testBoxEt.setText("");
    }
  }

  /**
   * Replaces, rather than adds to, the queued quantity of the move item matching the scanned
   * material and selected storage row. Example: available 50 and IQty 60 give a warning and false;
   * IQty 40 sets the item to 40 and returns true. It also returns false when no item matches, and
   * case 1213 then restores the shown number.
   */
  private boolean UpdateIQty(BigDecimal IQty)
  {
    // Quantities of STOREPLACE-managed materials come from scanned labels, so manual edits are
    // refused.
    if (isStoreTypeB1(scanResponse)) {
      ToastUtils2.showWarning(R.string.need_scan_cant_modify);
      return false;
    }
    String text = canUseStockTv.getText().toString();
    if (TextUtils.isEmpty(text))
    {
      ToastUtils2.showWarning(getResources().getString(R.string.yd_can_use_stock_cant_empty));
      return false;
    }
    BigDecimal num = new BigDecimal(text);
    // Both sides are converted to float before the comparison.
    if (IQty.floatValue() > num.floatValue())
    {
      ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
      return false;
    }

    MoveWareSubmitRequest request = findSourceRequest();
    if (request == null) {
      ToastUtils2.showError(R.string.source_container_hint);
      return false;
    }
    List<MoveItemDto> moveItemDtos = request.getMoveItemDtos();
    if (moveItemDtos.isEmpty())
    {
      ToastUtils2.showWarning(getResources().getString(R.string.pd_please_scan_pn));
      return false;
    }
    // Matching needs both the material id and the storage id; a null storage id on either side
    // counts as the empty string, so two null ids match.
    String materialId = scanResponse.getMaterialDtos().get(0).getMaterialId();
    for (int i = 0; i < moveItemDtos.size(); i++) {
      MoveItemDto item = moveItemDtos.get(i);
      CharSequence sourceStorageId = selectedStorage.getId() == null ? "" : selectedStorage.getId().toString();
      CharSequence itemStorageId = item.getStorageId() == null ? "" : item.getStorageId().toString();

      if ((materialId.equals(item.getMaterialId())) && (TextUtils.equals(sourceStorageId, itemStorageId)))
      {
        item.setQty(IQty);
        return true;
      }
    }
    return false;
  }

  /**
   * Every source request gets the goal container and place from the fields, and the wrapper
   * carries them too; on success the toast shows the returned task id and the activity finishes,
   * dropping all queued state.
   */
  private void submitMove()
  {
    showProgressDialog(getResources().getString(R.string.in_progress));
    MoveWareSubmitRequest1 request = new MoveWareSubmitRequest1();
    request.setCustId(custId);
    request.setCustName(custName);
    for (MoveWareSubmitRequest req : submitRequests)
    {
      req.settContainerId(goalContainerEt.getText().toString());
      req.settPlaceId(goalWareEt.getText().toString());
    }
    request.setMoveDatasList(submitRequests);

    request.settContainerId(goalContainerEt.getText().toString());
    request.settPlaceId(goalWareEt.getText().toString());

    BaseRequest baseRequest = new BaseRequest("AppZkMoveSubmit");
    baseRequest.setData(request);
    ServiceHolder.getService().zkMoveSubmit(baseRequest).enqueue(new ResultCallback(new ApiCallback<MoveWareSubmitResponse>(){
      @Override
      protected void onSuccess(MoveWareSubmitResponse moveSubmitResponse) {
        dismissProgressDialog();
        ToastUtils2.showSuccess(getResources().getString(R.string.submit_success) + moveSubmitResponse.getTaskId());
        finish();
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
  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    String sourceContainerId = sourceContainerEt.getText().toString();
    // Only the release of Enter is handled and consumed; other keys and the key-down pass through
    // by returning false.
    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
      switch (v.getId()) {
      default:
        break;

      case R.id.test_box_et:
        // Spinner position 2 is a two-step flow: with no stored material number the input is
        // stored in moveBoxState, otherwise it is a code submitted with that material. Other
        // positions submit the code without a material.
        if ((bnMove.isChecked()) && (spMoveBox.getSelectedItemPosition() == 2)) {
          // On empty input the prompt depends on the step: material number first, then code.
          if (TextUtils.isEmpty(testBoxEt.getText().toString())) {
            if (TextUtils.isEmpty(moveBoxState.getText().toString()))
              ToastUtils2.showReplacing(R.string.please_enter_the_material_number);
            else {
              ToastUtils2.showReplacing(R.string.please_scan_the_code);
            }
          }
          else if (TextUtils.isEmpty(moveBoxState.getText().toString())) {
            moveBoxState.setText(testBoxEt.getText().toString());
            llScan.setVisibility(View.VISIBLE);
            testBoxEt.setHint(R.string.please_scan_the_code);
            testBoxEt.setText("");
          }
          else {
            submitBoxMove(moveBoxState.getText().toString());
          }

        }
        else
          submitBoxMove(null);
        break;
      case R.id.et_place_id:
        String code = etPlaceId.getText().toString();
        if (TextUtils.isEmpty(code)) {
          ToastUtils2.showWarning(R.string.ware_hint);
          return true;
        }
        // loadPlace moves the screen from the place step to the box step only if the place is
        // found and not frozen.
        loadPlace(code);
        break;
      case R.id.et_package_code:
        onKeyDownselectAll(etPackageCode);
        // Pallet lines merge into the current source container's request, so a loaded container is
        // required first.
        if ((TextUtils.isEmpty(sourceContainerId)) || (containerResponse == null)) {
          sourceContainerEt.requestFocus();
          ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
          return true;
        }
        Editable codeX = etPackageCode.getText();
        if (TextUtils.isEmpty(codeX)) {
          ToastUtils2.showWarning(getResources().getString(R.string.et_package_code_hint));
          return true;
        }
        loadPallet(codeX.toString());
        break;
      case R.id.goal_container_et:
        if (TextUtils.isEmpty(goalContainerEt.getText().toString()))
        {
          ToastUtils2.showWarning(getResources().getString(R.string.goal_container_hint));
          return true;
        }
        // A container-type check: the server's place and container ids overwrite both goal fields.
        checkGoalContainer(false, false);
        break;
      case R.id.goal_ware_et:
        String goalPlaceId = goalWareEt.getText().toString();
        if (TextUtils.isEmpty(goalPlaceId)) {
          ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_hint));
          return true;
        }
        // A goal place of "SHplace" is refused before any request is sent.
        if (TextUtils.equals(goalPlaceId, "SHplace")) {
          ToastUtils2.showError(R.string.move_ware_prompt3);
          return true;
        }
        checkGoalContainer(false, true);
        break;

      case R.id.source_container_et:
        if (TextUtils.isEmpty(sourceContainerId))
        {
          ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
          return true;
        }
        // The empty argument makes loadContainer use the typed source container text.
        loadContainer("");
        break;
      case R.id.scan_num_et:
        onKeyDownselectAll(scanNumEt);
        String pn = scanNumEt.getText().toString();
        if (TextUtils.isEmpty(pn))
        {
          ToastUtils2.showWarning(getResources().getString(R.string.please_scan_materiel));
          return true;
        }if ((TextUtils.isEmpty(sourceContainerId)) && (sourceResponse == null))
        {
          // With no source container typed and no earlier search, the scan is treated as a
          // material search: loadPlacesByMaterial fills in the first place, loads that container
          // and, because no container was loaded before, scans the same code afterwards.
          loadPlacesByMaterial(pn);
          return true;
        }if (containerResponse == null)
        {
          // A container that was typed but never loaded blocks the scan.
          ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
          return true;
        }
        // opType 2 makes a later picker result add the chosen row to the move.
        opType = 2;
        scanMaterial(pn);
        break;
      }

      // Every Enter release reaching the switch is consumed, even for views with no case.
      return true;
    }
    return false;
  }

  /**
   * Looks up the places holding material pn; the first place becomes the source container and is
   * loaded at once, while the full list stays in sourceResponse for ivSourceOrder.
   */
  private void loadPlacesByMaterial(final String pn) {
    GetSourceRequest request = new GetSourceRequest();
    request.setCustId(custId);
    request.setMaterialId(pn);
    BaseRequest baseRequest = new BaseRequest("AppZkPalcesSearchMaterial");
    baseRequest.setData(request);
    showProgressDialog(getResources().getString(R.string.in_progress));
    ServiceHolder.getService().searchPlacesByMaterial(baseRequest).enqueue(new ResultCallback(new ApiCallback<GetSourceResponse>(){
      @Override
      protected void onSuccess(GetSourceResponse sourceSearchMaterResponse) {
        dismissProgressDialog();
        // An empty or missing place list stops here without touching the source field.
        if ((sourceSearchMaterResponse == null) || (sourceSearchMaterResponse.getPlaces() == null) || (sourceSearchMaterResponse.getPlaces().size() < 1))
        {
          ToastUtils2.showError("数据为空，请求异常！");
          return;
        }

        sourceResponse = sourceSearchMaterResponse;
        sourceContainerEt.setText(sourceResponse.getPlaces().get(0));
        loadContainer("");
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
   * Sends one box move per scan. imi is the stored material number in spinner position 2 and null
   * otherwise; it is put on the request only when non-empty.
   */
  private void submitBoxMove(final String imi)
  {
    String boxCode = testBoxEt.getText().toString().trim();
    if (TextUtils.isEmpty(boxCode)) {
      ToastUtils2.showWarning(R.string.rkdsh_please_input);
      return;
    }
    // 0: new box, 1: already submitted, 2: scanned but not yet submitted
    int state = 0;
    // The first row with the same code decides the state. Example: a code whose earlier move
    // failed gives state 2, so it is resent without adding a second row; a code that succeeded
    // gives state 1 and is refused.
    for (MoveBoxItem thisBox : mBoxList) if (boxCode.equals(thisBox.getBoxCode()))
      {
        if (!thisBox.isSuccess()) {
          state = 2;
        }
        else
        {
          state = 1;
        }
        break;
      }		if (state == 1) {
      ToastUtils2.showWarning("该箱号已扫描！");
      return;
    }		if (state == 0) {
      // New codes go to the top of the list and stay flagged unsuccessful until the response
      // arrives.
      mBoxList.add(0, new MoveBoxItem(boxCode, false));
      etNumber.setText(mBoxList.size()+"");
    }

    final List<String> boxIds = new ArrayList();
    boxIds.add(boxCode);
    showProgressDialog(getResources().getString(R.string.in_progress));
    MoveWareSubmitRequest1 request = new MoveWareSubmitRequest1();
    if (!TextUtils.isEmpty(imi)) {
      request.setMaterialId(imi);
    }
    // Customer, box id, target position and opt type are filled only while box mode is checked.
    if (bnMove.isChecked()) {
      request.setCustId(custId);
      request.setBoxIds(boxIds);
      request.setTargetPosition(etPlaceId.getText().toString().trim());
      if (spMoveBox.getSelectedItemPosition() == 0)
        request.setOptType("BOX");
      else if (spMoveBox.getSelectedItemPosition() == 1)
        request.setOptType("TAG");
      else if (spMoveBox.getSelectedItemPosition() == 2) {
        request.setOptType("SCAN");
      }
    }
    BaseRequest baseRequest = new BaseRequest("AppZkMoveV2Submit");
    baseRequest.setData(request);
    // Box and material submits use the same zkMoveSubmit call and differ in the name passed to
    // BaseRequest.
    ServiceHolder.getService().zkMoveSubmit(baseRequest).enqueue(new ResultCallback(new ApiCallback<MoveWareSubmitResponse>(){
      @Override
      protected void onSuccess(MoveWareSubmitResponse moveSubmitResponse) {
        dismissProgressDialog();
        testBoxEt.requestFocus();
        // Every row with this code is marked successful.
        for (MoveBoxItem thisBox : mBoxList)
          if (boxCode.equals(thisBox.getBoxCode()))
          {
            thisBox.setSuccess(true);
          }
        moveBoxAdapter.notifyDataSetChanged();
      }

      // On failure the row stays unsuccessful, so scanning the same code again retries it through
      // state 2.
      @Override
      protected void showError(ApiError error) {
        super.showError(error);
        dismissProgressDialog();
        ToastUtils2.showError(error.getMessage());

        testBoxEt.requestFocus();
        moveBoxAdapter.notifyDataSetChanged();
      }
    }));
  }

  /**
   * Validates the box-mode target place; only a found place that rejectFrozenPlace accepts reveals
   * the box input, count and list.
   */
  private void loadPlace(String code)
  {
    showProgressDialog(R.string.in_progress);
    BaseRequest baseRequest = new BaseRequest("AppBaGetPlace");
    baseRequest.setData(new PlaceModel(code));
    ServiceHolder.getService().getPlace(baseRequest).enqueue(new ResultCallback(new ApiCallback<BaPlaceResponse>(this){
      @Override
      protected void onSuccess(BaPlaceResponse baseResponse) {
        dismissProgressDialog();
        // A missing place keeps the place step and returns focus to etPlaceId.
        if ((baseResponse == null) || (baseResponse.getBaPlace() == null)) {
          etPlaceId.requestFocus();
          ToastUtils2.showError(R.string.no_place);
          return;
        }
        if (rejectFrozenPlace(baseResponse.getBaPlace()))
          return;
        llStore.setVisibility(View.GONE);
        llBox.setVisibility(View.VISIBLE);
        llCount.setVisibility(View.VISIBLE);
        testBoxRecyclerViewBox.setVisibility(View.VISIBLE);
      }

      @Override
      protected void showError(ApiError error) {
        dismissProgressDialog();
        etPlaceId.requestFocus();
        super.showError(error);
      }
    }));
  }

  /**
   * Returns true, after an error toast, when the place's frozen status is unknown to
   * PlaceFrozenStaus or equals UP, IN, INOUT or All; any other known status passes.
   */
  private boolean rejectFrozenPlace(BaPlace baPlace) {
    PlaceFrozenStaus status = PlaceFrozenStaus.getStatus(baPlace.getPlaceFrozen());
    if (status == null) {
      ToastUtils2.showError(R.string.place_error_cant_use);
      return true;
    }if (TextUtils.equals(baPlace.getPlaceFrozen(), PlaceFrozenStaus.UP.getId())) {
      ToastUtils2.showError(PlaceFrozenStaus.UP.getName() + getString(R.string.cant_use));
      return true;
    }if (TextUtils.equals(baPlace.getPlaceFrozen(), PlaceFrozenStaus.IN.getId())) {
      ToastUtils2.showError(PlaceFrozenStaus.IN.getName() + getString(R.string.cant_use));
      return true;
    }if (TextUtils.equals(baPlace.getPlaceFrozen(), PlaceFrozenStaus.INOUT.getId())) {
      ToastUtils2.showError(PlaceFrozenStaus.INOUT.getName() + getString(R.string.cant_use));
      return true;
    }if (TextUtils.equals(baPlace.getPlaceFrozen(), PlaceFrozenStaus.All.getId())) {
      ToastUtils2.showError(PlaceFrozenStaus.All.getName() + getString(R.string.cant_use));
      return true;
    }
    return false;
  }

  /**
   * Fetches the material lines of pallet code; addPallet validates and merges them only after
   * success, so a failed request leaves the queue unchanged.
   */
  private void loadPallet(final String code)
  {
    showProgressDialog(getResources().getString(R.string.in_progress));
    BaseRequest baseRequest = new BaseRequest("AppGetPalletMaterImpl");
    baseRequest.setData(new ScanPalletPackIdInParamDto(custId, code, null, null, 2));
    ServiceHolder.getService().getPalletMaterial(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanPalletPackIdOutParamDto>(this){
      @Override
      protected void onSuccess(final ScanPalletPackIdOutParamDto scanPalletPackIdOutParamDto) {
        dismissProgressDialog();
        addPallet(code, scanPalletPackIdOutParamDto);
      }

      @Override
      protected void showError(ApiError error) {
        super.showError(error);
        dismissProgressDialog();
      }
    }));
  }

  /**
   * Accepts a pallet only when every line can move: its material must be in the source container,
   * and available stock must cover the pallet quantity plus what is already queued. Example:
   * available 100, queued 30 and pallet 80 give 110 > 100, so the whole pallet is refused and
   * nothing is merged.
   */
  private void addPallet(final String code, ScanPalletPackIdOutParamDto dto)
  {
    MoveWareSubmitRequest request = findSourceRequest();
    if (request == null) {
      ToastUtils2.showError(R.string.source_container_hint);
      return;
    }

    // The duplicate check comes before the empty check, and a code is recorded only after
    // validation passes, so a refused pallet can be scanned again.
    if (scanPackage.containsKey(code)) {
      ToastUtils2.showError(getString(R.string.package_scaned));
      return;
    }
    List<PalletMaterInfoDto> palletMaterList = dto.getPalletMaterList();
    final List<MovePalletItem> palletItems = new ArrayList();
    if (palletMaterList.size() == 0) {
      ToastUtils2.showError(R.string.package_empty);
      return;
    }
    for (PalletMaterInfoDto mater : palletMaterList) {
      MovePalletItem palletItem = new MovePalletItem();
      palletItem.setMQty(mater.getQty());
      palletItem.setMaterialId(mater.getMaterialId());
      palletItem.setMaterialName(mater.getMaterialName());
      palletItem.setIQty(BigDecimal.ZERO);
      palletItem.setPalletMaterInfoDto(mater);
      palletItem.setExist(false);
      // When several storage rows share the material, the last one's available quantity is kept.
      List<WmStorageBatchPropertyDto> storageDtos = containerResponse.getStorageDtos();
      for (WmStorageBatchPropertyDto storageDto : storageDtos) {
        if (storageDto.getMaterialId().equals(mater.getMaterialId())) {
          palletItem.setQty(storageDto.getAqty());
          palletItem.setExist(true);
        }
      }
      List<MoveItemDto> itemDtos = request.getMoveItemDtos();
      // IQty takes the quantity of the last queued item of this material, whichever storage row it
      // belongs to.
      for (MoveItemDto itemDto : itemDtos) {
        if (itemDto.getMaterialId().equals(mater.getMaterialId())) {
          palletItem.setIQty(itemDto.getQty());
        }
      }
      palletItems.add(palletItem);
    }
    // Validation covers the whole list before anything is recorded, so a refused pallet changes no
    // state.
    for (MovePalletItem item : palletItems)
    {
      if (!item.getExist()) {
        ToastUtils2.showError(getString(R.string.move_qty_exist_hint, new Object[] { item.getMaterialName() }));
        return;
      }
      if (item.getQty().compareTo(item.getMQty().add(item.getIQty())) < 0) {
        ToastUtils2.showError(getString(R.string.move_qty_over_hint, new Object[] { item.getMaterialName() }));
        return;
      }

    }

    // Only now is the pallet recorded and shown; the adapter then holds just this pallet's lines.
    scanPackage.put(code, code);
    palletAdapter.setNewData(palletItems);

    mergePalletItems(palletItems);
  }

  /**
   * A pallet material with nothing queued yet (IQty zero) gets one new move item on the first
   * matching storage row. A material that is already queued has the pallet quantity added to every queued
   * item of that material. The pallet's tags are attached in both cases.
   */
  private void mergePalletItems(List<MovePalletItem> palletItems) {
    // This is the request addPallet has just found for the same source container text, so it is
    // not null here.
    MoveWareSubmitRequest request = findSourceRequest();

    for (MovePalletItem palletItem : palletItems)
      if (palletItem.getIQty().compareTo(BigDecimal.ZERO) == 0)
      {
        List<WmStorageBatchPropertyDto> storageDtos = containerResponse.getStorageDtos();
        for (WmStorageBatchPropertyDto storageDto : storageDtos)
          if (storageDto.getMaterialId().equals(palletItem.getMaterialId())) {
            MoveItemDto itemDto = createMoveItemFromStorage(palletItem, storageDto);
            addPalletTags(palletItem, itemDto);
            request.getMoveItemDtos().add(itemDto);
            break;
          }
      }
      else {
        List<MoveItemDto> items = request.getMoveItemDtos();
        for (MoveItemDto item : items)
          if (item.getMaterialId().equals(palletItem.getMaterialId()))
          {
            item.setQty(item.getQty().add(palletItem.getMQty()));
            addPalletTags(palletItem, item);
          }
      }
  }

  /**
   * Copies every pallet tag onto the move item, stamped with the item's customer, material and
   * stock ids. Each call appends, so a material merged from two pallets carries both pallets'
   * tags.
   */
  private void addPalletTags(MovePalletItem palletItem, MoveItemDto itemDto)
  {
    List<PalletMaterTagList> tagDtos = palletItem.getPalletMaterInfoDto().getPalletMaterTagList();
    if (!tagDtos.isEmpty())
      for (PalletMaterTagList tagDto : tagDtos) {
        TagDto tag = new TagDto();
        tag.setCustId(itemDto.getCustId());
        tag.setMaterialId(itemDto.getMaterialId());
        tag.setStockId(itemDto.getStockId());
        tag.setTagCode(tagDto.getTagCode());
        tag.setTagCode02(tagDto.getTagCode02());
        tag.setTagCode03(tagDto.getTagCode03());
        tag.setTagCode04(tagDto.getTagCode04());
        tag.setTagCode05(tagDto.getTagCode05());
        itemDto.getTags().add(tag);
      }
  }

  /**
   * Builds a move item for a pallet line from a storage row; its quantity is the pallet quantity
   * and its tag list starts empty for addPalletTags.
   */
  private MoveItemDto createMoveItemFromStorage(MovePalletItem palletItem, WmStorageBatchPropertyDto storageDto)
  {
    MoveItemDto itemDto = new MoveItemDto();
    itemDto.setStorageId(storageDto.getId());
    itemDto.setMaterialId(storageDto.getMaterialId());
    itemDto.setMaterialName(storageDto.getMaterialName());
    itemDto.setStockId(storageDto.getStockId());
    itemDto.setStockName(storageDto.getStockName());
    itemDto.setMaterialQuality(storageDto.getMaterialQuality());
    itemDto.setState(storageDto.getState());
    itemDto.setWmBatchPropertyId(storageDto.getWmBatchPropertyId());
    itemDto.setCustId(storageDto.getCustId());
    itemDto.setCustName(storageDto.getCustName());
    itemDto.setQty(palletItem.getMQty());
    itemDto.setTags(new ArrayList());

    if (storageDto.getWmBatchPropertyId() != null) {
      itemDto.setWmBatchPropertyId(storageDto.getWmBatchPropertyId());
    }
    return itemDto;
  }

  /**
   * True only while a scanned material that is not STOREPLACE managed is shown; scanMaterial and
   * loadContainer clear it, and iv_modify_num requires it.
   */
  private boolean scanEnabled = false;

  /**
   * Resolves a scanned value against the source container and place. Manual quantity editing stays
   * disabled until applyScanMaterial decides the store type.
   */
  private void scanMaterial(String materialCode)
  {
    moveNumTv.setEnabled(false);
    scanEnabled = false;
    showProgressDialog(getResources().getString(R.string.in_progress));
    ScanMaterialRequest request = new ScanMaterialRequest();
    request.setCustId(custId);
    request.setScanValue(materialCode);
    request.setOrderFlag("5");
    request.setContainerId(sourceContainerEt.getText().toString());
    request.setPlaceId(sourceWareTv.getText().toString());
    BaseRequest baseRequest = new BaseRequest("AppScanMaterial");
    baseRequest.setData(request);
    ServiceHolder.getService().appScanMaterial(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanMaterielResponse>(){
      @Override
      protected void onSuccess(ScanMaterielResponse scanMaterielResponse) {
        dismissProgressDialog();
        // An empty result leaves the previous display and queued items unchanged.
        if ((scanMaterielResponse == null) || (scanMaterielResponse.getMaterialDtos() == null) || (scanMaterielResponse.getMaterialDtos().isEmpty()))
        {
          ToastUtils2.showError(getResources().getString(R.string.scan_pn_response_empty));
          return;
        }
        ScanMaterielResponse finalResponse = null;
        final List materList = scanMaterielResponse.getMaterialDtos();
        // Several matches open a picker dialog; the chosen material is wrapped in a new response
        // with a single entry, so later get(0) calls see the chosen one.
        if (materList.size() > 1) {
          LinearLayout linearLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
          ListView rejectListView = linearLayout.findViewById(R.id.materiel_pn_dialog_lv);
          final MaterielPnAdapter mAdapter = new MaterielPnAdapter(MoveConfirmActivity.this, materList);
          rejectListView.setAdapter(mAdapter);
          rejectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              mAdapter.setSelectedPosition(position);
              mAdapter.notifyDataSetInvalidated();
            }
          });
          new android.support.v7.app.AlertDialog.Builder(MoveConfirmActivity.this).setTitle(getResources().getString(R.string.yd_choose_materiel)).setView(linearLayout)
                  .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              // currentPos is whatever position the adapter marked on the last item click.
              int currentPos = mAdapter.getSelectedPosition();
              ScanMaterielResponse sc = new ScanMaterielResponse();
              List list = new ArrayList();
              list.add(materList.get(currentPos));
              sc.setMaterialDtos(list);
              // scanResponse is assigned after applyScanMaterial returns; case 1203 reads it only
              // when a later picker result arrives.
              applyScanMaterial(sc);
              scanResponse = sc;
            }
          })
                  .show();
        }
        else {
          // A single match is used directly.
          finalResponse = scanMaterielResponse;
          scanResponse = finalResponse;
          applyScanMaterial(scanMaterielResponse);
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

  /**
   * Tells whether the first material's tag configs include STOREPLACE store management; such
   * materials are moved by scanning labels in MoveScanLabelActivity rather than by count. An empty
   * tag config list gives false.
   */
  private boolean isStoreTypeB1(ScanMaterielResponse scanResponse) {
    boolean isB1StoreType = false;
    List<MaterialDto> materialDtos = scanResponse.getMaterialDtos();
    List<TagConfigDto> configDtos = materialDtos.get(0).getTagConfigDtos();

    for (TagConfigDto configDto : configDtos) {
      if (TextUtils.equals(configDto.getStoreManage(), "STOREPLACE")) {
        isB1StoreType = true;
        return isB1StoreType;
      }
    }
    return isB1StoreType;
  }

  /**
   * Set while a container request is in flight, so repeated Enter presses do not start a second
   * one; both callbacks clear it.
   */
  private boolean requesting = false;

  /**
   * Loads the storage rows of a source container. A non-empty sourceContainerCode comes from the
   * container list; calls with "" use the typed text.
   */
  private void loadContainer(final String sourceContainerCode) {
    if (requesting) return;
    requesting = true;
    moveNumTv.setEnabled(false);
    scanEnabled = false;
    showProgressDialog(getResources().getString(R.string.in_progress));
    CheckContainerRequest containerRequest = new CheckContainerRequest();
     containerRequest.setContainerId(sourceContainerCode != "" ? sourceContainerCode : sourceContainerEt.getText().toString());
    containerRequest.setCustId(custId);
    containerRequest.setMoveType("1");
    BaseRequest baseRequest = new BaseRequest("AppZkTransGetContainerInfo");
    baseRequest.setData(containerRequest);
    ServiceHolder.getService().zkTransGetContainerInfo(baseRequest).enqueue(new ResultCallback(new ApiCallback<CheckContainerResponse>(){
      @Override
      protected void onSuccess(final CheckContainerResponse checkContainer) {
        dismissProgressDialog();
        requesting = false;
        // A container on place "SHplace" is refused, and containerResponse keeps its earlier
        // value.
        if (TextUtils.equals(checkContainer.getPlaceId(), "SHplace")) {
          ToastUtils2.showError(R.string.move_ware_prompt1);
          return;
        }
        // The chosen code is written into the field before applyContainer, because
        // findSourceRequest matches requests by that text.
        if (!TextUtils.isEmpty(sourceContainerCode)) {
          sourceContainerEt.setText(sourceContainerCode);
        }
        // Only the first container load picks up a code typed earlier: when loadPlacesByMaterial
        // triggered the load, the material code is still in scanNumEt and is scanned right after.
        String pendingPn = containerResponse == null ? scanNumEt.getText().toString() : null;
        applyContainer(checkContainer);
        if (!TextUtils.isEmpty(pendingPn)) {
          opType = 2;
          scanMaterial(pendingPn.trim());
        }
      }

      @Override
      protected void showError(ApiError error) {
        dismissProgressDialog();
        requesting = false;
        ToastUtils2.showError(error.getMessage());
        super.showError(error);
      }
    }));
  }

  /**
   * Reuses the submit request of the same container, or appends a new one for a new container,
   * so findSourceRequest resolves to it. The fields are cleared so
   * quantities shown for the previous container are not reused.
   */
  private void applyContainer(CheckContainerResponse containerResponse) {
    MoveWareSubmitRequest request = findSourceRequest();
    if (request == null) {
      request = new MoveWareSubmitRequest();
      request.setMoveItemDtos(new ArrayList());
      request.setsContainerId(sourceContainerEt.getText().toString());
      submitRequests.add(request);
    }
    String placeId = containerResponse.getPlaceId();
    request.setsPlaceId(placeId);
    this.containerResponse = containerResponse;
    sourceWareTv.setText(placeId);
    // The place id stored here is what the sure button requires before submitting.
    sourcePlaceId = placeId;
    // Focus goes to the input of the active mode, pallet code or material scan.
    if (cbMove.isChecked()) {
      etPackageCode.requestFocus();
      etPackageCode.setText(null);
    } else {
      scanNumEt.requestFocus();
      scanNumEt.setText(null);
    }
    canUseStockTv.setText(null);
    materielNameTv.setText(null);
    tvOutMaterialId.setText(null);
    moveNumTv.setText(null);
  }

  /**
   * Returns the request whose source container id equals the source field text, or null when none
   * does; the last match wins. Within this class requests are added only by applyContainer, one
   * per container text, so a match is normally unique.
   */
  private MoveWareSubmitRequest findSourceRequest() {
    MoveWareSubmitRequest request = null;
    for (MoveWareSubmitRequest item : submitRequests)
      if (TextUtils.equals(item.getsContainerId(), sourceContainerEt.getText().toString())) {
        request = item;
      }
    return request;
  }

  /**
   * Turns a single scanned material into a storage choice. With opType 1 the picker already
   * narrowed storageList to one row, which is kept; otherwise storageList is rebuilt from the
   * container rows of this material. One row goes to label scanning or addMoveItem, several open
   * the picker, none clears the display.
   */
  public void applyScanMaterial(ScanMaterielResponse scanMaterielResponse) {
    if (opType != 1) {
      storageList.clear();
      selectedStorage = null;
    }
    // Only the first material is used; scanMaterial has already reduced multiple matches to one.
    material = scanMaterielResponse.getMaterialDtos().get(0);
    materielNameTv.setText(material.getMaterialName());
    tvOutMaterialId.setText(material.getExtMaterialId());

    // STOREPLACE-managed materials disable manual quantity editing.
    boolean b1StoreType = isStoreTypeB1(scanMaterielResponse);
    moveNumTv.setEnabled(!b1StoreType);
    scanEnabled = (!b1StoreType);

    if (opType != 1) {
      // Relies on containerResponse being loaded; the scan and picker paths leading here require
      // it.
      List storageDtos = containerResponse.getStorageDtos();
      for (int i = 0; i < storageDtos.size(); i++) {
        WmStorageBatchPropertyDto storageDto = (WmStorageBatchPropertyDto)storageDtos.get(i);
        if (TextUtils.equals(material.getMaterialId(), storageDto
                .getMaterialId())) {
          storageList.add(storageDto);
        }
      }
    }
    if (storageList.isEmpty()) {
      ToastUtils2.showError(getResources().getString(R.string.pn_scan_not_in_stock));
      materielNameTv.setText(null);
      tvOutMaterialId.setText(null);
      canUseStockTv.setText(null);
      moveNumTv.setText(null);
      return;
    }
    if (storageList.size() == 1) {
      selectedStorage = storageList.get(0);
      // Label-managed material: the quantity is filled from labels scanned in
      // MoveScanLabelActivity, returning through 1243, while refreshQuantities shows what is
      // already queued for the row.
      if (b1StoreType)
      {
        MoveSessionData instance = MoveSessionData.getInstance();
        instance.setSubmitRequests(submitRequests);
        instance.setCheckContainerResponse(containerResponse);
        instance.setStorageBatchProperty(storageList.get(0));
        instance.setMaterial(material);
        instance.setCustId(custId);
        jumpActivityForResult(mContext, MoveScanLabelActivity.class, 1243);
        refreshQuantities();
      }
      else {
        addMoveItem(material, null);
      }
    }
    // Several rows: the picker chooses one, and opType 2 sends its result through addMoveItem or
    // label scanning in case 1203.
    if (storageList.size() > 1) {
      boxRuleTv.setText(String.valueOf(material.getTransRatio()));

      opType = 2;
      Bundle bundle = new Bundle();
      bundle.putSerializable("chooseMaterielList", (Serializable)storageList);
      bundle.putString("chooseType", "2");
      jumpActivityForResult(mContext, ChooseMaterielActivity.class, 1203, bundle);
    }
  }

  /**
   * Adds one unit of the material's trans ratio to the move item for the selected storage row,
   * creating the item on first scan. Every call re-selects storageList.get(0) as the storage, or
   * for a label the first row of the label's batch.
   * Worked example: trans ratio 10 and available 25 give 10, then 20; the third scan reaches 30,
   * is rolled back to 20 and warns.
   */
  private void addMoveItem(MaterialDto material, MoveScanLabelResponse tag) {
    // A label picks the first storage row whose batch property id equals the label's; without a
    // match the first row stays selected.
    selectedStorage = storageList.get(0);
    if (tag != null) {
      for (WmStorageBatchPropertyDto storageDto : storageList) {
        if (storageDto.getWmBatchPropertyId() != null && storageDto.getWmBatchPropertyId().equals(tag.getWmBatchPropertyId())) {
          selectedStorage = storageDto;
          break;
        }
      }
    }
    MoveWareSubmitRequest request = findSourceRequest();
    if (request == null) {
      ToastUtils2.showError(R.string.source_container_hint);
      return;
    }
    List moveItemDtos = request.getMoveItemDtos();
    MoveItemDto item;
    // An empty list gets a new item of one trans ratio, refused without being added when that
    // exceeds available stock. Example: trans ratio 10 and available 5 give a warning and no item.
    if (moveItemDtos.isEmpty())
    {
      item = createMoveItem(material);
      if (item.getQty().compareTo(selectedStorage.getAqty()) > 0) {
        ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
        return;
      }
      if (tag != null) {
        TagDto tagX = buildTag(item, tag);
        item.getTags().add(tagX);
      }
      moveItemDtos.add(item);
    } else {
      item = null;
      // Items match on material id and storage id, nulls counting as empty strings; the last match
      // wins.
      for (int j = 0; j < moveItemDtos.size(); j++) {
        MoveItemDto thisItemDto = (MoveItemDto)moveItemDtos.get(j);
        CharSequence sourceStorageId = selectedStorage.getId() == null ? "" : selectedStorage.getId().toString();
        CharSequence itemStorageId = thisItemDto.getStorageId() == null ? "" : thisItemDto.getStorageId().toString();

        if ((material.getMaterialId().equals(thisItemDto.getMaterialId())) && (TextUtils.equals(sourceStorageId, itemStorageId))) {
          item = thisItemDto;
        }
      }
      if (item != null) {
        item.setQty(item.getQty().add(material.getTransRatio()));
        // A result of 1 means the new total exceeds the available quantity of the selected row.
        if (item.getQty().compareTo(selectedStorage.getAqty()) == 1) {
          item.setQty(item.getQty().subtract(material.getTransRatio()));
          ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
          return;
        }
        if (tag != null) {
          TagDto tagX = buildTag(item, tag);
          item.getTags().add(tagX);
        }
      } else {
        item = createMoveItem(material);
        if (item.getQty().compareTo(selectedStorage.getAqty()) == 1) {
          ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
          return;
        }

        if (tag != null) {
          TagDto tagX = buildTag(item, tag);
          item.getTags().add(tagX);
        }
        moveItemDtos.add(item);
      }
    }
    // The display follows the item just changed and the selected row's available stock.
    moveNumTv.setText(NumberUtils.formatDecimal(item.getQty()));
    canUseStockTv.setText(NumberUtils.formatDecimal(selectedStorage.getAqty()));
    boxRuleTv.setText(String.valueOf(material.getTransRatio()));
  }

  /**
   * Shows the queued quantity for the current material and selected storage row, or "0" when
   * nothing is queued, without changing any item.
   */
  private void refreshQuantities() {
    materielNameTv.setText(material.getMaterialName());
    tvOutMaterialId.setText(material.getExtMaterialId());
    WmStorageBatchPropertyDto storageBatchPropertyDto = storageList.get(0);
    canUseStockTv.setText(NumberUtils.formatDecimal(selectedStorage.getAqty()));
    MoveWareSubmitRequest request = findSourceRequest();
    if (request == null) {
      ToastUtils2.showError(R.string.source_container_hint);
      return;
    }
    List moveItemDtos = request.getMoveItemDtos();
    if (moveItemDtos.isEmpty())
    {
      moveNumTv.setText("0");
    } else {
      MoveItemDto item = null;
      for (int i = 0; i < moveItemDtos.size(); i++) {
        MoveItemDto itemDto = (MoveItemDto)moveItemDtos.get(i);
        CharSequence sourceStorageId = selectedStorage.getId() == null ? "" : selectedStorage.getId().toString();
        CharSequence itemStorageId = itemDto.getStorageId() == null ? "" : itemDto.getStorageId().toString();

        if ((material.getMaterialId().equals(itemDto.getMaterialId())) && (TextUtils.equals(sourceStorageId, itemStorageId))) {
          item = itemDto;
        }
      }
      if (item != null)
        moveNumTv.setText(NumberUtils.formatDecimal(item.getQty()));
      else {
        moveNumTv.setText("0");
      }
    }
    boxRuleTv.setText(String.valueOf(material.getTransRatio()));
  }

  /**
   * Copies the label's five codes onto a tag for item, turning null or empty codes into empty
   * strings.
   */
  public TagDto buildTag(MoveItemDto item, MoveScanLabelResponse tag)
  {
    TagDto tagX = new TagDto();
    tagX.setCustId(item.getCustId());
    tagX.setMaterialId(item.getMaterialId());
    tagX.setStockId(item.getStockId());
    tagX.setTagCode(TextUtils.isEmpty(tag.getTagCode()) ? "" : tag.getTagCode());
    tagX.setTagCode02(TextUtils.isEmpty(tag.getTagCode02()) ? "" : tag.getTagCode02());
    tagX.setTagCode03(TextUtils.isEmpty(tag.getTagCode03()) ? "" : tag.getTagCode03());
    tagX.setTagCode04(TextUtils.isEmpty(tag.getTagCode04()) ? "" : tag.getTagCode04());
    tagX.setTagCode05(TextUtils.isEmpty(tag.getTagCode05()) ? "" : tag.getTagCode05());
    return tagX;
  }

  /**
   * The new item starts at one trans ratio. When the selected storage row has a batch property,
   * that property is used.
   */
  private MoveItemDto createMoveItem(MaterialDto material) {
    MoveItemDto itemDto = new MoveItemDto();
    itemDto.setStorageId(selectedStorage.getId());
    itemDto.setMaterialId(selectedStorage.getMaterialId());
    itemDto.setMaterialName(selectedStorage.getMaterialName());
    itemDto.setStockId(selectedStorage.getStockId());
    itemDto.setStockName(selectedStorage.getStockName());
    itemDto.setMaterialQuality(selectedStorage.getMaterialQuality());
    itemDto.setState(selectedStorage.getState());
    itemDto.setWmBatchPropertyId(selectedStorage.getWmBatchPropertyId());
    itemDto.setCustId(selectedStorage.getCustId());
    itemDto.setCustName(selectedStorage.getCustName());
    itemDto.setQty(material.getTransRatio());
    itemDto.setTags(new ArrayList());

    WmStorageBatchPropertyDto storageBatchPropertyDto = selectedStorage;
    if (storageBatchPropertyDto.getWmBatchPropertyId() != null) {
      itemDto.setWmBatchPropertyId(storageBatchPropertyDto.getWmBatchPropertyId());
    }
    return itemDto;
  }

  /**
   * Cancelled or failed results are ignored, leaving the current selection as it was.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return; }
    switch (requestCode) {
      case 1243:
        Bundle bundle = data.getExtras();
        assert (bundle != null);

        // Labels scanned in MoveScanLabelActivity arrive as a JSON list of WmTagStoreManage and
        // are copied into MoveScanLabelResponse objects.
        String tagsJson = bundle.getString("tags");
        List list = (List)new Gson().fromJson(tagsJson, new TypeToken<List<WmTagStoreManage>>() {  }.
                getType());

        List<MoveScanLabelResponse> tags = new ArrayList<>();
        assert (list != null);

        for (Object obj : list) {
          WmTagStoreManage tagStoreManage = (WmTagStoreManage)obj;
          MoveScanLabelResponse tag = new MoveScanLabelResponse();
          tag.setTagCode(tagStoreManage.getTagCode());
          tag.setTagCode02(tagStoreManage.getTagCode02());
          tag.setTagCode03(tagStoreManage.getTagCode03());
          tag.setTagCode04(tagStoreManage.getTagCode04());
          tag.setTagCode05(tagStoreManage.getTagCode05());
          tag.setWmBatchPropertyId(tagStoreManage.getWmBatchPropertyId());
          tags.add(tag);
        }

        // For each label, the container rows of this material with the label's batch are appended
        // to storageList so addMoveItem can find that batch, and each label adds one trans ratio.
        // Example: three labels with trans ratio 1 raise the item by 3, unless available stock
        // stops it.
        for (MoveScanLabelResponse tag : tags) {
          List storageDtos = containerResponse.getStorageDtos();
          for (int i = 0; i < storageDtos.size(); i++) {
            WmStorageBatchPropertyDto storageDto = (WmStorageBatchPropertyDto)storageDtos.get(i);
            if ((material.getMaterialId().equals(storageDto.getMaterialId())) && (storageDto.getWmBatchPropertyId() != null) && (storageDto.getWmBatchPropertyId().equals(tag.getWmBatchPropertyId())))
            {
              storageList.add(storageDto);
            }
          }
          addMoveItem(material, tag);
        }
        break;
      case 1213:
        // BatchMoveActivity answers through the singleton: TContainerId holds a number and
        // TPlaceId decides its use. With TPlaceId "0" the number replaces the shown quantity;
        // otherwise it is added. Example: shown 20 and returned 5 give 25, which UpdateIQty writes
        // to the item; if it refuses, the display goes back to 20.
        String toAreaId = MoveSessionData.getInstance().getTPlaceId();
        String moveNum = MoveSessionData.getInstance().getTContainerId();
        String shownMoveNum = moveNumTv.getText().toString();
        if (TextUtils.equals("0", toAreaId))
          moveNumTv.setText(moveNum);
        else {
          String nowMoveNum = moveNumTv.getText().toString();
          BigDecimal decimal = new BigDecimal(nowMoveNum);
          moveNumTv.setText(String.valueOf(decimal.add(new BigDecimal(moveNum))));
        }
        if (!UpdateIQty(new BigDecimal(moveNumTv.getText().toString()))) {
          moveNumTv.setText(shownMoveNum);
        }

        break;
      case 1203:
        // The picker returns one storage row, which becomes the only candidate.
        selectedStorage = ((WmStorageBatchPropertyDto)data.getExtras().getSerializable("chooseMateriel"));
        storageList.clear();
        storageList.add(selectedStorage);
        // From the picker button (opType 1) the row's material is scanned so its details and
        // quantities load.
        if (opType == 1) {
          scanNumEt.setText(storageList.get(0).getMaterialId());
          scanMaterial(selectedStorage.getMaterialId());
        }
        // From a scan with several rows (opType 2) the chosen row is added to the move, or label
        // scanning opens for STOREPLACE material, which returns before the focus moves to the goal
        // container.
        if (opType == 2) {
          canUseStockTv.setText(NumberUtils.formatDecimal(selectedStorage.getAqty()));
          boolean b1Store = isStoreTypeB1(scanResponse);
          if (b1Store)
          {
            MoveSessionData instance = MoveSessionData.getInstance();
            instance.setSubmitRequests(submitRequests);
            instance.setCheckContainerResponse(containerResponse);
            instance.setStorageBatchProperty(storageList.get(0));
            instance.setMaterial(material);
            instance.setCustId(custId);
            jumpActivityForResult(mContext, MoveScanLabelActivity.class, 1243);
            refreshQuantities();
            return;
          }
          else {
            addMoveItem(material, null);
          }
        }
        goalContainerEt.requestFocus();
        break;
      case 1253:
        // The chosen container is loaded only when the source field already holds a value.
        String sourceContainerId = sourceContainerEt.getText().toString();
        if (TextUtils.isEmpty(sourceContainerId)) return;
        loadContainer(data.getStringExtra("sourceContainer"));
    }
  }

  /**
   * Runs the goal checks when a goal field loses focus, with the same empty and "SHplace" refusals
   * as onKey.
   */
  @Override
  public void onFocusChange(View view, boolean focused)
  {
    if (focused) {
      return;
    }
    switch (view.getId()) {
      case R.id.goal_ware_et:
        String goalPlaceId = goalWareEt.getText().toString();
        if (TextUtils.isEmpty(goalPlaceId)) {
          ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_hint));
          return; }
        if (TextUtils.equals(goalPlaceId, "SHplace")) {
          ToastUtils2.showError(R.string.move_ware_prompt3);
          return;
        }
        checkGoalInput(view);
        break;
      case R.id.goal_container_et:
        if (TextUtils.isEmpty(goalContainerEt.getText().toString()))
        {
          ToastUtils2.showWarning(getResources().getString(R.string.goal_container_hint));
          return;
        }
        checkGoalInput(view);
    }
  }

  /**
   * The view decides the check type, place or container, and both field texts are sent. It updates
   * the fields like checkGoalContainer with sure false, but leaves the container field's enabled
   * state alone and does not clear it on error.
   */
  private void checkGoalInput(final View view)
  {
    showProgressDialog(getResources().getString(R.string.in_progress));

    CheckWareRequest request = new CheckWareRequest();
    final int viewId = view.getId();
    if (viewId == R.id.goal_ware_et) {
      request.setType("place");
    }
    if (viewId == R.id.goal_container_et) {
      request.setType("container");
    }
    String placeId = goalWareEt.getText().toString();
    String containerId = goalContainerEt.getText().toString();

    request.setPlaceId(placeId);
    request.setContainerId(containerId);
    BaseRequest baseRequest = new BaseRequest("AppCheckPlaceContainer");
    baseRequest.setData(request);
    ServiceHolder.getService().checkPlaceContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<CheckWareResponse>(){
      @Override
      protected void onSuccess(CheckWareResponse checkGoal) {
        dismissProgressDialog();
        if (checkGoal == null) return;
        if (TextUtils.equals(checkGoal.getPlaceId(), "SHplace")) {
          ToastUtils2.showError(getString(R.string.move_ware_prompt2,new Object[] { goalContainerEt.getText().toString() }));
          return;
        }
        Boolean mng = checkGoal.getContainerManage();
        if (viewId == R.id.goal_container_et)
        {
          // A container check writes the server's ids into both fields, falling back to the last
          // confirmed ids when the server returns null.
          goalWareEt.setText(checkGoal.getPlaceId() == null ? goalPlaceId : checkGoal.getPlaceId());
          goalContainerEt.setText(checkGoal.getContainerId() == null ? goalContainerId : checkGoal.getContainerId());

          goalContainerId = goalContainerEt.getText().toString();
          goalPlaceId = goalWareEt.getText().toString();
        }
        if (viewId == R.id.goal_ware_et)
        {
          // A place check fills the container field: containerManage false mirrors the place id,
          // true takes the server's container id, and null leaves the field alone.
          if (mng != null) {
            if (!mng) {
              goalContainerEt.setText(goalWareEt.getText().toString());
            }
          }if (mng != null) {
            if (mng) {
              goalContainerEt.setText(checkGoal.getContainerId() == null ? goalContainerId : checkGoal.getContainerId());
            }
          }goalContainerEt.requestFocus();

          // The confirmed ids are taken from the fields after they have been rewritten.
          goalContainerId = goalContainerEt.getText().toString();
          goalPlaceId = goalWareEt.getText().toString();
        }
      }

      @Override
      protected void showError(ApiError error)
      {
        dismissProgressDialog();
        ToastUtils2.showError(error.getMessage());
        super.showError(error);
      }
    }));
  }

  /**
   * Server check of the goal place (ware true) or container (ware false) with the same field
   * updates as checkGoalInput; sure true submits the move once the check succeeds. Example: a
   * place check returning containerManage false copies the place id into the container field,
   * disables that field, and sets goalPlaceId and goalContainerId to the same value.
   */
  private void checkGoalContainer(final boolean sure, final boolean ware)
  {
    showProgressDialog(getResources().getString(R.string.in_progress));

    CheckWareRequest request = new CheckWareRequest();
    if (ware) {
      request.setType("place");
    } else {
      request.setType("container");
    }
    String placeId = goalWareEt.getText().toString();
    String containerId = goalContainerEt.getText().toString();

    request.setPlaceId(placeId);
    request.setContainerId(containerId);
    BaseRequest baseRequest = new BaseRequest("AppCheckPlaceContainer");
    baseRequest.setData(request);
    ServiceHolder.getService().checkPlaceContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<CheckWareResponse>(){
      @Override
      protected void onSuccess(CheckWareResponse checkGoal) {
        dismissProgressDialog();
        if (checkGoal == null) return;
        if (TextUtils.equals(checkGoal.getPlaceId(), "SHplace")) {
          ToastUtils2.showError(getString(R.string.move_ware_prompt2,new Object[] { goalContainerEt.getText().toString() }));
          return;
        }
        Boolean mng = checkGoal.getContainerManage();
        if (!ware)
        {
          goalWareEt.setText(checkGoal.getPlaceId() == null ? goalPlaceId : checkGoal.getPlaceId());
          goalContainerEt.setText(checkGoal.getContainerId() == null ? goalContainerId : checkGoal.getContainerId());

          goalContainerId = goalContainerEt.getText().toString();
          goalPlaceId = goalWareEt.getText().toString();
        }
        if (ware)
        {
          if (mng != null) {
            if (!mng) {
              goalContainerEt.setText(goalWareEt.getText().toString());
            }
          }if (mng != null) {
            if (mng) {
              goalContainerEt.setText(checkGoal.getContainerId() == null ? goalContainerId : checkGoal.getContainerId());
            }
          }
          goalContainerEt.requestFocus();

          goalContainerId = goalContainerEt.getText().toString();
          goalPlaceId = goalWareEt.getText().toString();
        }
        // The container field is editable only for container-managed places; a null flag leaves
        // its state as it was.
        if (mng != null) {
          goalContainerEt.setEnabled(mng.booleanValue());
        }
        // The submit runs after the goal ids are confirmed and reads the field texts at this
        // moment.
        if (sure) {
          submitMove();
        }
        // An empty place after the check sends the cursor back to the place field.
        if (TextUtils.isEmpty(goalWareEt.getText().toString()))
          goalWareEt.requestFocus();
      }

      @Override
      protected void showError(ApiError error)
      {
        dismissProgressDialog();
        ToastUtils2.showError(error.getMessage());
        super.showError(error);
        // A failed place check clears the goal container field; the confirmed ids keep their
        // earlier values.
        if (ware)
          goalContainerEt.setText(null);
      }
    }));
  }

  /**
   * Binds the annotated views and click handler to this activity's layout.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
