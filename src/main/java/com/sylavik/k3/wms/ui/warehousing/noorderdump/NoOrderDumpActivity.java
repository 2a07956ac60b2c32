/*
 * Builds, without an order, a list of transfer rows for one material at a time: the user scans or
 * picks a material, the presenter loads it, and each storage row chosen gets a parent row flagged
 * '-' holding one child row flagged '+'. Materials without tag configs are counted through the
 * quantity field, while tagged materials go to a label-scan screen whose result is merged in
 * onActivityResult. The rows, presenter, adapter and selections are passed between screens through
 * the NoOrderDumpStore singleton, so the rows are written there before each jump. Batch attributes
 * edited in the drawer are copied onto rows and request objects by reflection on their field
 * names.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItemDto;
import com.sylavik.k3.wms.model.NoOrderDumpOrderHeader;
import com.sylavik.k3.wms.model.TagCodeDto;
import com.sylavik.k3.wms.model.WmTagStoreManage;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.NoOrderDumpPropertyAdapter;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.view.NoOrderDumpView;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.presenter.NoOrderDumpPresenter;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyResponse;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.util.EnumLoaderKt;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for NoOrderDumpPresenter; after a material is loaded, presenter callbacks such
 * as showMaterial, onLoadFailed and resetForm drive the rest of the flow.
 */
public class NoOrderDumpActivity extends BaseToolbarActivity
    implements DrawerLayout.DrawerListener, View.OnKeyListener, NoOrderDumpView {

  @BindView(R.id.rlv_property)
  RecyclerView rlvProperty;
  @BindView(R.id.no_order_dump_dl_ll)
  LinearLayout noOrderDumpDlLl;
  @BindView(R.id.dl)
  DrawerLayout dl;
  @BindView(R.id.et_out_dump_material)
  NoAutoPopInputMethodEditText etOutDumpMaterial;
  @BindView(R.id.iv_order)
  ImageView ivOrder;
  @BindView(R.id.tv_out_dump_material_name)
  TextView tvOutDumpMaterialName;
  @BindView(R.id.btn_modify_property)
  Button btnModifyProperty;
  @BindView(R.id.tv_in_dump_material)
  TextView tvInDumpMaterial;
  @BindView(R.id.tv_in_dump_material_name)
  TextView tvInDumpMaterialName;
  @BindView(R.id.et_dump_num)
  NoAutoPopInputMethodEditText etDumpNum;
  @BindView(R.id.modify_btn)
  Button modifyBtn;
  @BindView(R.id.btn_dump_detail)
  Button btnDumpDetail;
  @BindView(R.id.btn_continue_out_dump)
  Button btnContinueOutDump;
  @BindView(R.id.btn_confirm_in_dump)
  Button btnConfirmInDump;
  @BindView(R.id.sp_material_quality)
  Spinner spMaterialQuality;
  @BindView(R.id.stock_sp)
  Spinner spStock;
  @BindView(R.id.sp_state)
  Spinner spState;
  @BindView(R.id.save_btn)
  Button saveBtn;
  @BindView(R.id.tv_property_name)
  TextView tvPropertyName;
  @BindView(R.id.tv_property_title)
  TextView tvPropertyTitle;
  /**
   * Id returned by the batch-property create call; it stays null until onSubmitSuccess succeeds or
   * setBatchPropertyId is called, and fillItem copies it only when the presenter reports batch
   * properties in use.
   */
  private Long batchPropertyId = null;
  private NoOrderDumpPresenter presenter;
  /**
   * Parent rows; a row matches the selected storage property when getWmStorageId and the property
   * id are equal as strings. initData takes the store's list itself when present, so edits here
   * are seen through the store.
   */
  private List<InnertransItemDto> dumpItems;
  /**
   * Holds the batch property details shown in the drawer; fillItem and onSubmitSuccess read its
   * items back.
   */
  private NoOrderDumpPropertyAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_no_order_dump;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    etOutDumpMaterial.setOnKeyListener(this);
    ivOrder.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Request 1 returns a material code and a position into the store's storage list,
            // handled in onActivityResult.
            jumpActivityForResult(mContext, StockDetailActivity.class, 1);
          }
        });
    saveBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The presenter is given the adapter so it can read the edited property values.
            presenter.saveProperties(adapter);
          }
        });
    modifyBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Both checks come before updateQty, which needs a non-empty number and at least one
            // row.
            if (TextUtils.isEmpty(etDumpNum.getText().toString())) {
              ToastUtils2.showToast(R.string.please_input);
              return;
            }
            if (dumpItems.isEmpty()) {
              ToastUtils2.showToast(R.string.cant_modify_num);
              return;
            }
            updateQty();
          }
        });
    btnDumpDetail.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (dumpItems.isEmpty()) {
              ToastUtils2.showToast(R.string.no_dump_detail);
              return;
            }
            // The detail screen reads the rows from the singleton, so they are stored before the
            // jump.
            NoOrderDumpStore store = NoOrderDumpStore.getInstance();
            store.setItemDtos(dumpItems);
            jumpActivity(mContext, DumpDetailActivity.class);
          }
        });
    btnModifyProperty.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dl.openDrawer(Gravity.RIGHT);
          }
        });
    btnContinueOutDump.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Saving the rows before finish lets initData restore them when this screen is opened
            // again.
            NoOrderDumpStore store = NoOrderDumpStore.getInstance();
            store.setItemDtos(dumpItems);
            finish();
          }
        });
    btnConfirmInDump.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (dumpItems.isEmpty()) {
              ToastUtils2.showToast(R.string.please_scan);
              return;
            }
            NoOrderDumpStore store = NoOrderDumpStore.getInstance();

            NoOrderDumpOrderHeader orderHeader = new NoOrderDumpOrderHeader();
            // Header fields come from values saved in the store; the text fields with no source
            // are set to empty strings.
            orderHeader.setdCustId(store.getOwnerCode());
            orderHeader.setsCustId(store.getCustId());
            orderHeader.setOrdertypeId(store.getWarehouseCode());
            orderHeader.setReason(store.getOrderNo());
            orderHeader.setCustOrderId("");
            orderHeader.setExt("");
            orderHeader.setItoId("");
            orderHeader.setHouseId(DbDataUtils.getUser().getHouseId());
            orderHeader.setRemark("");
            store.setOrderHeader(orderHeader);

            // For each parent, transQty is qty times transRatio, for example qty 3 and ratio 12
            // give 36; tags, qty and transQty are then copied onto the first child, which
            // createItem supplies.
            for (InnertransItemDto dto : dumpItems) {
              dto.setTransQty(dto.getQty().multiply(dto.getTransRatio()));
              List<InnertransItemDto> children = dto.getChildren();
              children.get(0).setTags(dto.getTags());
              children.get(0).setQty(dto.getQty());
              children.get(0).setTransQty(dto.getTransQty());
              // The child's own batch property id is kept when set; the parent's id is only a
              // fallback.
              if (children.get(0).getBatchPropertyId() == null) {
                children.get(0).setBatchPropertyId(dto.getBatchPropertyId());
              }
            }
            store.setItemDtos(dumpItems);

            jumpActivity(mContext, DumpInWareActivity.class);
          }
        });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayout.VERTICAL);
    rlvProperty.setLayoutManager(layoutManager);
    dl.addDrawerListener(this);
    // Starts empty; showMaterial fills it with the loaded material's property list.
    adapter = new NoOrderDumpPropertyAdapter(null);
    rlvProperty.setAdapter(adapter);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    NoOrderDumpStore store = NoOrderDumpStore.getInstance();
    if (store.getItemDtos() != null) {
      dumpItems = store.getItemDtos();
    } else {
      dumpItems = new ArrayList<>();
    }
    presenter = new NoOrderDumpPresenter(this, mContext);

    String custId = store.getCustId();
    // Spinner items are EnumDto objects, which fillItem casts from getSelectedItem; only the stock
    // list is given the customer id.
    EnumLoaderKt.loadEnumSpinner(this, spStock, "BaWmsStock", custId);
    EnumLoaderKt.loadEnumSpinner(this, spMaterialQuality, "materialQuality", null);
    EnumLoaderKt.loadEnumSpinner(this, spState, "material_state", null);
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {}

  @Override
  public void onDrawerOpened(View drawerView) {}

  @Override
  public void onDrawerClosed(View drawerView) {}

  @Override
  public void onDrawerStateChanged(int newState) {}

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the key-up of Enter is handled, so one press runs the lookup once; every Enter key-up
    // is consumed and other keys pass through.
    if (KeyEvent.KEYCODE_ENTER == keyCode && (event.getAction() == KeyEvent.ACTION_UP)) {
      int id = v.getId();
      switch (id) {
        case R.id.et_out_dump_material:
          onKeyDownselectAll(etOutDumpMaterial);
          String materialCode = etOutDumpMaterial.getText().toString();
          if (TextUtils.isEmpty(materialCode)) {
            ToastUtils2.showToast(R.string.please_input);
            return true;
          }
          // Clearing the selection first means a typed code is loaded without the storage row
          // picked earlier through request 1.
          presenter.setSelectedProperty(null);
          presenter.loadMaterial(materialCode);
          break;
      }
      return true;
    }
    return false;
  }

  /**
   * Replaces the qty of the parent row for the selected storage property with the typed value,
   * refusing it when no row matches or it exceeds the property's available qty; with aqty 10,
   * input 12 is rejected and 8 is stored. The field's text must parse as a BigDecimal.
   */
  private void updateQty() {
    WmStorageBatchPropertyDto currentProperty = presenter.getSelectedProperty();
    String inputQty = etDumpNum.getText().toString();
    BigDecimal qty = new BigDecimal(inputQty);

    InnertransItemDto theRow = null;
    loop:
    for (InnertransItemDto item : dumpItems) {
      // The labeled break stops at the first match.
      if (TextUtils.equals(currentProperty.getId().toString(), item.getWmStorageId().toString())) {
        theRow = item;
        break loop;
      }
    }
    if (theRow == null) {
      ToastUtils2.showToast(R.string.cant_modify_num);
      return;
    }

    if (qty.compareTo(currentProperty.getAqty()) > 0) {
      ToastUtils2.showToast(R.string.num_over);
      return;
    }

    theRow.setQty(qty);
    ToastUtils2.showToast(R.string.success);
  }

  @Override
  public void showBatchProperty(WmStorageBatchPropertyDto selected) {
    // The same material name is shown on both sides; the in-side code is the selected property's
    // material id.
    tvOutDumpMaterialName.setText(selected.getMaterialName());
    tvInDumpMaterial.setText(selected.getMaterialId());
    tvInDumpMaterialName.setText(selected.getMaterialName());
  }

  @Override
  public void showBatchPropertyDetail(WmStorageBatchPropertyDto dto) {
    // Selects the spinner positions whose ids match the property's stock, state and quality.
    // Positions come from the shared ReceiveGoodsState lists, so they line up only when the
    // spinners hold those lists in the same order; with repeated ids the last match wins, and any
    // exception ends in a sys_error toast.
    if (dto == null) return;
    try {
      String stockId = dto.getStockId();
      String state = dto.getState();
      String materialQuality = dto.getMaterialQuality();
      ReceiveGoodsState instance = ReceiveGoodsState.getInstance();
      List<EnumDto> enums1 = instance.getEnumsOne();
      for (int i = 0; i < enums1.size(); i++) {
        EnumDto dto1 = enums1.get(i);
        if (TextUtils.equals(dto1.getId(), stockId)) {
          spStock.setSelection(i);
        }
      }
      // State is matched against the third list and quality against the second.
      List<EnumDto> enums2 = instance.getEnumsThree();
      for (int i = 0; i < enums2.size(); i++) {
        EnumDto dto1 = enums2.get(i);
        if (TextUtils.equals(dto1.getId(), state)) {
          spState.setSelection(i);
        }
      }
      List<EnumDto> enums3 = instance.getEnumsTwo();
      for (int i = 0; i < enums3.size(); i++) {
        EnumDto dto1 = enums3.get(i);
        if (TextUtils.equals(dto1.getId(), materialQuality)) {
          spMaterialQuality.setSelection(i);
        }
      }
    } catch (Exception e) {
      ToastUtils2.showToast(R.string.sys_error);
    }
  }

  @Override
  public void showMaterial(MaterialDto material) {
    List<BaStorageBatchPropertyDetailDto> propertyDtos = material.getPropertyDtos();
    adapter.setNewData(propertyDtos);
  }

  public void setBatchPropertyId(Long batchPropertyId) {
    this.batchPropertyId = batchPropertyId;
  }

  @Override
  public void onSubmitSuccess() {
    // Checks that every primary property has a value, copies each property value into the
    // CreateBatchPropertyRequest field of the same name, and sends the request; on success the new
    // id is stored and onLoadFailed runs to close the drawer and add or update the row.
    List<BaStorageBatchPropertyDetailDto> data = adapter.getData();
    for (BaStorageBatchPropertyDetailDto dto : data) {
      if (dto.getPrimary()) {
        if (TextUtils.isEmpty(dto.getDefaultValue())) {
          ToastUtils2.showToast(R.string.cant_null);
          return;
        }
      }
    }
    CreateBatchPropertyRequest request = new CreateBatchPropertyRequest();
    for (BaStorageBatchPropertyDetailDto dto : data) {
      try {
        // Properties whose field name does not exist on the request are printed and skipped, so
        // the others are still sent.
        Field filed = request.getClass().getDeclaredField(dto.getFieldName());
        filed.setAccessible(true);
        filed.set(request, dto.getDefaultValue());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    showProgressDialog(R.string.in_progress);

    BaseRequest<CreateBatchPropertyRequest> baseRequest =
        new BaseRequest<>("AppCreateBatchPropertyId");
    baseRequest.setData(request);
    ServiceHolder.getService()
        .createBatchPropertyId(baseRequest)
        .enqueue(
            new ResultCallback(
                new ApiCallback<CreateBatchPropertyResponse>() {
                  @Override
                  protected void onSuccess(CreateBatchPropertyResponse data) {
                    dismissProgressDialog();
                    // Must be set before onLoadFailed, because fillItem reads it there.
                    batchPropertyId = data.getWmBatchPropertyId();
                    onLoadFailed();
                  }

                  @Override
                  protected void showError(ApiError error) {
                    super.showError(error);
                    dismissProgressDialog();
                    ToastUtils2.showToast(error.getMessage());
                  }
                }));
  }

  @Override
  public void onLoadFailed() {
    // Closes the drawer and branches on the material's tag configs: with none, the quantity field
    // is enabled and the first child of the matching parent is refilled, or a new parent with one
    // child is added; with any, resetForm opens the label-scan screen instead.
    dl.closeDrawer(Gravity.RIGHT);
    MaterialDto materialDto = presenter.getCurrentMaterial();
    List<TagConfigDto> tagConfigs = materialDto.getTagConfigDtos();
    boolean needInputQty = tagConfigs == null || (tagConfigs != null && tagConfigs.isEmpty());
    setInputEnabled(needInputQty);

    if (tagConfigs == null || tagConfigs.isEmpty()) {
      WmStorageBatchPropertyDto property = presenter.getSelectedProperty();
      InnertransItemDto theRow = null;
      for (InnertransItemDto item : dumpItems) {
        // With several matching parents the last one with children wins; parents without children
        // are passed over, which leads to a new parent being added.
        if (TextUtils.equals(item.getWmStorageId().toString(), property.getId().toString())) {
          List<InnertransItemDto> children = item.getChildren();
          if (children == null || (children != null && children.isEmpty())) {
          } else {
            theRow = children.get(0);
          }
        }
      }
      if (theRow != null) {
        // The existing child is refilled in place, so the parent's qty stays as it was.
        theRow = fillItem(theRow);
      } else {
        theRow = fillItem(null);
        InnertransItemDto item = createItem(theRow, null);
        dumpItems.add(item);
      }
      refreshDumpNum();
    } else {
      resetForm();
    }
  }

  @Override
  public void clearInput() {
    // Adds one transRatio to the qty of each parent matching the selected storage property. The
    // check sums qty plus transRatio per matching row, e.g. qty 5 and ratio 2 give 7 against aqty
    // 6, so num_over is shown, yet the add still happens afterwards.
    WmStorageBatchPropertyDto currentStorageProperty = presenter.getSelectedProperty();
    MaterialDto currentMaterial = presenter.getCurrentMaterial();
    BigDecimal currentItemQty = currentStorageProperty.getAqty();

    BigDecimal total = BigDecimal.ZERO;
    for (InnertransItemDto dto : dumpItems) {
      if (TextUtils.equals(
          dto.getWmStorageId().toString(), currentStorageProperty.getId().toString())) {
        total = total.add(dto.getQty()).add(currentMaterial.getTransRatio());
      }
    }
    if (currentItemQty.compareTo(total) < 0) {
      ToastUtils2.showToast(R.string.num_over);
    }

    for (InnertransItemDto dto : dumpItems) {
      if (TextUtils.equals(dto.getWmStorageId().toString(), currentStorageProperty.getId().toString())) {
        BigDecimal oldQty = dto.getQty();
        BigDecimal newQty = oldQty.add(currentMaterial.getTransRatio());
        dto.setQty(newQty);
      }
    }
    refreshDumpNum();
  }

  /**
   * Fills a child row, new when null, from the drawer's properties by reflection, then from the
   * selected storage property, current material and three spinners; the spinners must hold EnumDto
   * items with a selection.
   */
  public InnertransItemDto fillItem(InnertransItemDto theRow) {
    WmStorageBatchPropertyDto selectedProperty = presenter.getSelectedProperty();
    MaterialDto selectedMaterial = presenter.getCurrentMaterial();

    if (theRow == null) {
      theRow = new InnertransItemDto();
    }

    List<BaStorageBatchPropertyDetailDto> data = adapter.getData();
    for (BaStorageBatchPropertyDetailDto d : data) {
      try {
        Field declaredField = theRow.getClass().getDeclaredField(d.getFieldName());
        declaredField.setAccessible(true);
        declaredField.set(theRow, d.getDefaultValue());
      } catch (NoSuchFieldException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }
    // Rows get the id from the create call only in batch-property mode; otherwise any id set by
    // reflection above is cleared.
    if (presenter.useBatchProperty()) {
      theRow.setBatchPropertyId(batchPropertyId);
    } else {
      theRow.setBatchPropertyId(null);
    }

    theRow.setWmStorageId(selectedProperty.getId());
    theRow.setIoFlag("+");
    theRow.setMaterialId(selectedMaterial.getMaterialId());
    theRow.setMaterialName(selectedMaterial.getMaterialName());
    theRow.setExtMaterialId(selectedMaterial.getExtMaterialId());
    theRow.setMaterialQuality(((EnumDto)spMaterialQuality.getSelectedItem()).getId());
    theRow.setPlaceId(selectedProperty.getPlaceId());
    theRow.setState(((EnumDto)spState.getSelectedItem()).getId());
    theRow.setStockId(((EnumDto)spStock.getSelectedItem()).getId());
    theRow.setStockName(((EnumDto)spStock.getSelectedItem()).getName());
    theRow.setTransRatio(selectedMaterial.getTransRatio());

    return theRow;
  }

  @Override
  public void refreshList() {
    // Request 3 returns through onActivityResult, which reads the chosen property from the store.
    jumpActivityForResult(mContext, DumpChooseStockActivity.class, 3);
  }

  @Override
  public void onSaveSuccess() {
    // Reopens the drawer once the presenter has saved the properties.
    dl.openDrawer(Gravity.RIGHT);
  }

  public void setInputEnabled(boolean enabled) {
    etDumpNum.setEnabled(enabled);
    modifyBtn.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  @Override
  public void resetForm() {
    WmStorageBatchPropertyDto currentProperty = presenter.getSelectedProperty();
    MaterialDto currentMaterial = presenter.getCurrentMaterial();
    NoOrderDumpStore store = NoOrderDumpStore.getInstance();
    store.setSelectedProperty(currentProperty);
    store.setMaterial(currentMaterial);
    store.setItemDtos(dumpItems);
    store.setPropertyAdapter(adapter);
    store.setPresenter(presenter);
    store.setActivity(this);
    jumpActivityForResult(mContext, NoOrderDumpScanLabelActivity.class, 2);
  }

  /**
   * Builds a parent row flagged '-' from the selected storage property, with theRow as its single
   * child. Qty is one transRatio when tags is null, else the tag count: ratio 12 without tags
   * gives 12, three tags give 3. The index is the list size plus one, so the first row gets 1.
   */
  public InnertransItemDto createItem(InnertransItemDto theRow, List<TagCodeDto> tags) {
    WmStorageBatchPropertyDto currentStorageProperty = presenter.getSelectedProperty();
    MaterialDto currentMaterial = presenter.getCurrentMaterial();
    InnertransItemDto newDto = new InnertransItemDto();
    newDto.setWmStorageId(currentStorageProperty.getId());
    List<InnertransItemDto> relatedItems = new ArrayList<>();
    relatedItems.add(theRow);
    newDto.setChildren(relatedItems);
    newDto.setContainerId(
        currentStorageProperty
            .getContainerId());
    newDto.setExtMaterialId(currentMaterial.getExtMaterialId());
    newDto.setIndex(dumpItems.size() + 1);
    newDto.setIoFlag("-");
    newDto.setMaterialId(currentMaterial.getMaterialId());
    newDto.setMaterialName(currentMaterial.getMaterialName());
    newDto.setMaterialQuality(
        currentStorageProperty.getMaterialQuality());
    newDto.setBatchPropertyId(currentStorageProperty.getWmBatchPropertyId());
    newDto.setPlaceId(currentStorageProperty.getPlaceId());
    if (tags == null) {
      newDto.setQty(currentMaterial.getTransRatio());
    } else {
      newDto.setQty(new BigDecimal(tags.size()));
    }
    newDto.setState(currentStorageProperty.getState());
    newDto.setStockId(currentStorageProperty.getStockId());
    newDto.setStockName(currentStorageProperty.getStockName());
    newDto.setTags(tags);
    newDto.setTransRatio(currentMaterial.getTransRatio());
    newDto.setWmStorageId(currentStorageProperty.getId());
    return newDto;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than OK, including cancel, leaves the rows unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    Gson gson = new Gson();
    NoOrderDumpStore store = NoOrderDumpStore.getInstance();
    switch (requestCode) {
      case 1:
        {
          String materialCode = data.getStringExtra("materialId");
          // Position defaults to 0, the first storage row of the store's detail response.
          int index = data.getIntExtra("position", 0);

          List<WmStorageBatchPropertyDto> storageDtos =
              store.getDetailResponse().getStorageDtos();
          WmStorageBatchPropertyDto selected = storageDtos.get(index);
          presenter.setSelectedProperty(selected);

          etOutDumpMaterial.setText(materialCode);
          presenter.loadMaterial(materialCode);
          break;
        }
      case 2:
        {
          Bundle extras = data.getExtras();
          String tags = extras.getString("tags");
          List<WmTagStoreManage> list =
              gson.fromJson(tags, new TypeToken<List<WmTagStoreManage>>() {}.getType());
          // Each scanned label becomes a TagCodeDto carrying its five tag code fields.
          List<TagCodeDto> tagCodeDtoList = new ArrayList<>();
          for (WmTagStoreManage manage : list) {
            TagCodeDto dto = new TagCodeDto();
            dto.setTagCode(manage.getTagCode());
            dto.setTagCode02(manage.getTagCode02());
            dto.setTagCode03(manage.getTagCode03());
            dto.setTagCode04(manage.getTagCode04());
            dto.setTagCode05(manage.getTagCode05());
            tagCodeDtoList.add(dto);
          }
          WmStorageBatchPropertyDto currentStorageProperty = presenter.getSelectedProperty();

          InnertransItemDto theRow = null;
          // There is no break, so the last matching parent is used.
          for (InnertransItemDto item : dumpItems) {
            if (TextUtils.equals(
                item.getWmStorageId().toString(), currentStorageProperty.getId().toString())) {
              theRow = item;
            }
          }
          if (theRow == null) {
            theRow = fillItem(null);
            InnertransItemDto item = createItem(theRow, tagCodeDtoList);
            dumpItems.add(item);
          } else {
            // An existing parent grows by the number of new tags, e.g. qty 4 plus 3 tags gives 7,
            // and the first child's qty is kept equal.
            List<TagCodeDto> dtoTags = theRow.getTags();
            dtoTags.addAll(tagCodeDtoList);
            theRow.setQty(theRow.getQty().add(new BigDecimal(tagCodeDtoList.size())));
            theRow.getChildren().get(0).setQty(theRow.getQty());
          }

          refreshDumpNum();
          break;
        }
      case 3:
        {
          // The chosen storage row is read from the store, where the choose-stock screen leaves
          // it.
          WmStorageBatchPropertyDto selectedProperty = store.getCurrentProperty();
          MaterialDto currentMaterial = presenter.getCurrentMaterial();
          presenter.onStockChosen(selectedProperty, currentMaterial);
          break;
        }
    }
  }

  /**
   * Writes the qty of the parent matching the selected storage property into the quantity field;
   * with no match the field keeps its text, and with several the last one wins.
   */
  private void refreshDumpNum() {
    WmStorageBatchPropertyDto currentStorageProperty = presenter.getSelectedProperty();
    InnertransItemDto theRow = null;
    for (InnertransItemDto item : dumpItems) {
      if (TextUtils.equals(
          currentStorageProperty.getId().toString(), item.getWmStorageId().toString())) {
        theRow = item;
        etDumpNum.setText(String.valueOf(theRow.getQty()));
      }
    }
  }

  @Override
  public void onFail(ApiError apiError) {
    dismissProgressDialog();
    ToastUtils2.showToast(apiError.getMessage());
  }

  @Override
  public void showSubmitDialog() {
    showProgressDialog(R.string.in_progress);
  }
}
