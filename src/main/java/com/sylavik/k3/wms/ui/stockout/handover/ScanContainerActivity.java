/*
 * Collects scanned container ids for a stock-out hand-over and sends them to the server together
 * with carrier, plate and remark. With no consignee id in the intent (createMode), it loads an
 * existing hand-over's containers, adds or deletes each scanned or swiped container on the server
 * at once, and saves carrier details through saveHandOver. Otherwise it checks each scan against
 * the consignee, keeps the list locally and creates a new hand-over through createHandOver.
 * containerMap and the adapter's rows hold the same ids, and the map is used for duplicate checks.
 * Save, and Submit outside createMode, load carriers into one shared dialog whose carrier spinner
 * drives plate lookups through plateCache.
 */
package com.sylavik.k3.wms.ui.stockout.handover;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ContainerStatus;
import com.sylavik.k3.wms.model.HandOverContainer;
import com.sylavik.k3.wms.model.HandOverRequest;
import com.sylavik.k3.wms.model.HandOverResponse;
import com.sylavik.k3.wms.model.HandOverSaveModel;
import com.sylavik.k3.wms.ui.stockout.handover.adapter.ContainerAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ScanContainerActivity extends BaseToolbarActivity implements View.OnKeyListener,
        AdapterView.OnItemSelectedListener, MaterialDialog.ListCallback,
        MaterialDialog.SingleButtonCallback, OnItemSwipeListener {

  @BindView(R.id.rlv_hand_over)
  RecyclerView recyclerView;
  @BindView(R.id.et_container_id)
  NoAutoPopInputMethodEditText etContainerId;
  @BindView(R.id.bt_save)
  Button btSave;
  @BindView(R.id.bt_submit)
  Button btSubmit;
  @BindView(R.id.etNumber)
  TextView etNumber;

  private HandOverContainer handOverContainer;
  /**
   * Holds each container id as both key and value, in scan order; it mirrors the adapter rows and
   * is checked before any server call, so a repeated scan only highlights the existing row.
   */
  private LinkedHashMap<String, String> containerMap;
  private ContainerAdapter containerAdapter;
  /**
   * Id of the row being swiped, captured in onItemSwipeStart so that removeSwipedContainer, which
   * takes no position, knows which container to drop.
   */
  private String swipedContainerId;
  private String consigneeId;
  /**
   * True when the intent has no consignee id; then every scan and swipe changes the existing
   * hand-over on the server, and the dialog's OK saves instead of creating.
   */
  private boolean createMode;
  //Hand over Dialog Related attributes
  private MaterialDialog carrierDialog;
  private Spinner carrierSpinner;
  private NoAutoPopInputMethodEditText plateNumEdit;
  private NoAutoPopInputMethodEditText remarkEdit;
  /**
   * Set only by loadHandOverInfo; it prefills plate, remark and carrier the first time the dialog
   * is built.
   */
  private HandOverResponse handOverResponse;
  /**
   * Enum types sent to AppEnumGetValues: carriers are requested with the user's house id as ext,
   * plates with the chosen carrier's id.
   */
  private String carrierEnumType = "BaCarrier";
  private String plateEnumType = "BaVehicle";
  private TextView platesTextView;
  /**
   * Plate lists keyed by carrier id; a hit shows the list without a request, and empty results are
   * never stored, so they are fetched again next time.
   */
  private Map<String, List<EnumDto>> plateCache = new HashMap<String, List<EnumDto>>();
  /**
   * Set once the first plate request has been sent. The result of that first, automatic lookup
   * is cached without showing the plate list.
   */
  private boolean plateLoadRequested;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_hand_over_container;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // The intent must carry extras; the HandOverContainer supplies the hand-over number and
    // service port used in createMode.
    final Bundle bundle = getIntent().getExtras();
    handOverContainer = (HandOverContainer) bundle.getSerializable("HAND_OVER_ID");
    consigneeId = bundle.getString("CONSINGEE_ID");
    // An absent or empty consignee id selects createMode: null and "" both give true.
    createMode = TextUtils.isEmpty(consigneeId);
    containerMap = new LinkedHashMap<>();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    etContainerId.setOnKeyListener(this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    containerAdapter = new ContainerAdapter(R.layout.item_container_rv, null);
    // The touch helper drives swipes on the adapter; only swipe is enabled, and this activity
    // receives the swipe events that remove containers.
    ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(containerAdapter);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
    itemTouchHelper.attachToRecyclerView(recyclerView);
    containerAdapter.enableSwipeItem();
    containerAdapter.setOnItemSwipeListener(this);
    recyclerView.setAdapter(containerAdapter);
    // createMode shows only Save and fills the list from the server; otherwise only Submit is
    // shown and rows come from scans alone.
    if (createMode) {
      loadHandOverInfo();
      btSubmit.setVisibility(View.GONE);
    } else {
      btSave.setVisibility(View.GONE);
    }
  }

  private void loadHandOverInfo() {
    showProgressDialog(R.string.in_progress);
    // Fetches the hand-over by its number sent as text, so number 1024 is sent as "1024".
    BaseRequest<HandOverRequest> request = new BaseRequest<>("AppHandoveGetHandoverInfo");
    HandOverRequest handOverRequest = new HandOverRequest();
    handOverRequest.setHandOverId(String.valueOf(handOverContainer.getHandoverNo()));
    request.setData(handOverRequest);
    ServiceHolder.getService().getHandoverInfo(request)
            .enqueue(new ResultCallback(new ApiCallback<HandOverResponse>(this) {
              @Override
              protected void onSuccess(final HandOverResponse response) {
                dismissProgressDialog();
                List<String> containerlist = response.getContainerlist();
                List<ContainerStatus> containerStatuses = new ArrayList<>();
                // Each returned id goes into the map and becomes one row, so later scans of these
                // ids count as duplicates.
                for (String containerId : containerlist) {
                  containerMap.put(containerId, containerId);
                  containerStatuses.add(new ContainerStatus(containerId));
                }
                // Kept so that the carrier dialog can prefill its fields.
                handOverResponse = response;
                containerAdapter.setNewData(containerStatuses);
                updateContainerCount();
              }

              @Override
              protected void showError(ApiError apiError) {
                dismissProgressDialog();
                super.showError(apiError);
              }
            }));
  }

  /**
   * The shown count is the number of adapter rows, not of map entries.
   */
  private void updateContainerCount() {
    etNumber.setText(String.valueOf(containerAdapter.getData().size()));
  }

  @OnClick(R.id.bt_submit)
  public void submit() {
    // In createMode the hand-over number is passed on to JjActivity under the key "Hnad_over_id";
    // otherwise at least one container must be listed before carriers are loaded.
    if (createMode) {
      Bundle bundle = new Bundle();
      bundle.putLong("Hnad_over_id", handOverContainer.getHandoverNo());
      jumpActivity(mContext, JjActivity.class, bundle);
    } else {
      if (containerAdapter.getData().size() == 0) {
        ToastUtils2.showError(R.string.first_scan_container);
        return;
      }
      loadCarriers();
    }

  }

  /**
   * Runs from the dialog's OK outside createMode, so remarkEdit already exists. It sends every
   * listed row with the consignee id as service port, and on success shows the new hand-over
   * number and opens ScanHandOverIdActivity.
   */
  private void createHandOver(String carrierId, String carNo) {
    List<ContainerStatus> containerStatuses = containerAdapter.getData();
    showProgressDialog(R.string.in_progress);
    BaseRequest<HandOverResponse> request = new BaseRequest<>("AppWmCreateHandover");
    HandOverResponse requestResponse = new HandOverResponse();
    requestResponse.setServiceportId(consigneeId);
    List<String> containerIds = new ArrayList<>();
    // The sent ids come from each row's toString, not from getContainerId.
    for (ContainerStatus status : containerStatuses) {
      containerIds.add(status.toString());
    }
    requestResponse.setContainerlist(containerIds);
    requestResponse.setCarrierId(carrierId);
    requestResponse.setCarNo(carNo);
    requestResponse.setRemark(remarkEdit.getText().toString());
    request.setData(requestResponse);
    ServiceHolder.getService().createHandover(request)
            .enqueue(new ResultCallback(new ApiCallback<HandOverContainer>(this) {
              @Override
              protected void onSuccess(final HandOverContainer response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(getString(R.string.hand_over_id_hint) + response
                        .getHandoverNo());
                jumpActivity(mContext, ScanHandOverIdActivity.class);
              }

              @Override
              protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
              }
            }));
  }

  /**
   * Loads carriers for the house of the stored user with key 1 and opens the dialog only when at
   * least one carrier comes back; a null or empty list shows a toast instead.
   */
  private void loadCarriers() {
    showProgressDialog(getResources().getString(R.string.carrier_data_loading));
    EnumRequest enumData = new EnumRequest();
    enumData.setExt(DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getHouseId());
    enumData.setEnumType(carrierEnumType);
    BaseRequest<EnumRequest> enumRequest = new BaseRequest("AppEnumGetValues");
    enumRequest.setData(enumData);
    ServiceHolder.getService().getEnumValues(enumRequest)
            .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
              @Override
              protected void onSuccess(final EnumResponse response) {
                dismissProgressDialog();
                if (response != null && response.getEnumDtoList() != null
                        && response.getEnumDtoList().size() != 0) {
                  // The ArrayAdapter shows each EnumDto by its toString text, using spinner_view
                  // for the closed spinner and the platform item for the drop-down.
                  ArrayAdapter<EnumDto> carrierAdapter = new ArrayAdapter<EnumDto>(mContext, R.layout
                          .spinner_view, response.getEnumDtoList());
                  carrierAdapter.setDropDownViewResource(android.R.layout
                          .simple_spinner_dropdown_item);
                  showCarrierDialog(carrierAdapter, response.getEnumDtoList());
                } else {
                  ToastUtils2.showError(R.string.no_carrier_data);
                }
              }

              @Override
              protected void showError(ApiError apiError) {
                dismissProgressDialog();
                super.showError(apiError);
              }
            }));
  }

  /**
   * Only the first call builds the dialog, binds its views and prefills them; later calls just
   * show it again and ignore the new adapter and list.
   */
  private void showCarrierDialog(ArrayAdapter<EnumDto> adapter, List<EnumDto> enumDtos) {
    if (carrierDialog == null) {
      // autoDismiss is off so a failed check on OK leaves the dialog open, and cancelable is off
      // so only explicit dismiss calls close it.
      carrierDialog = new MaterialDialog.Builder(mContext).title(R.string.hand_over_msg)
              .customView(R.layout.dialog_hand_over, true).positiveText(R.string.abs_ok).negativeText(R.string.cancel).autoDismiss(false)
              .cancelable(false).onPositive(this).onNegative(this)
              .build();
      carrierSpinner = carrierDialog.getCustomView().findViewById(R.id.carrier_sp);
      carrierSpinner.setOnItemSelectedListener(this);
      plateNumEdit = carrierDialog.getCustomView().findViewById(R.id.plate_num_es);
      remarkEdit = carrierDialog.getCustomView().findViewById(R.id.et_remark);
      platesTextView = carrierDialog.getCustomView().findViewById(R.id.tv_plate);
      // Tapping the plate label reaches onClick(View), which shows or loads plates for the
      // selected carrier.
      platesTextView.setOnClickListener(this);
      // Any carrier selection on the spinner, including its initial one, calls onItemSelected and
      // so loadPlates.
      carrierSpinner.setAdapter(adapter);
      if (handOverResponse != null) {
        if (handOverResponse.getCarNo() != null) {
          plateNumEdit.setText(handOverResponse.getCarNo());
        }
        if (handOverResponse.getRemark() != null) {
          remarkEdit.setText(handOverResponse.getRemark());
        }
        // Preselects the carrier whose id equals the saved one; if none matches, the spinner keeps
        // its default row.
        if (handOverResponse.getCarrierId() != null) {
          for (int i = 0; i < enumDtos.size(); i++) {
            if (enumDtos.get(i).getId().equals(handOverResponse.getCarrierId())) {
              carrierSpinner.setSelection(i);
              break;
            }
          }
        }
      }
    }
    carrierDialog.show();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_plate:
        loadPlates();
        break;
    }
  }

  /**
   * Resolves plates for the spinner's current carrier: a cache hit shows the list at once,
   * otherwise they are requested with the carrier id as ext.
   */
  private void loadPlates() {
    final EnumRequest enumRequest = new EnumRequest();
    enumRequest.setEnumType(plateEnumType);
    EnumDto selectedItem = (EnumDto) carrierSpinner.getSelectedItem();
    if (selectedItem == null) {
      ToastUtils2.showError(R.string.no_carrier);
      return;
    }
    if (plateCache.containsKey(selectedItem.getId())) {
      List<EnumDto> values = plateCache.get(selectedItem.getId());
      showPlateDialog(values);
      return;
    }
    enumRequest.setExt(selectedItem.getId());
    BaseRequest<EnumRequest> enumBaseRequest = new BaseRequest("AppEnumGetValues");
    enumBaseRequest.setData(enumRequest);
    showProgressDialog(getResources().getString(R.string.plate_num_data_loading));
    // Read before the flag is set, so only the very first request stays silent. For example,
    // opening the dialog selects carrier A and A's plates are cached unseen; a later tap on the
    // plate label finds them in the cache and shows them, while choosing carrier B fetches B's
    // plates and shows them.
    final boolean showPlates = plateLoadRequested;
    plateLoadRequested = true;
    ServiceHolder.getService().getEnumValues(enumBaseRequest)
            .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
              @Override
              protected void onSuccess(final EnumResponse response) {
                dismissProgressDialog();
                // An empty list only shows a toast and is not cached.
                if (response.getEnumDtoList().size() == 0) {
                  ToastUtils2.showInfo(R.string.no_carrier_input);
                } else {
                  if (showPlates) {
                    showPlateDialog(response.getEnumDtoList());
                  }
                  // ext holds the carrier id set above, so this is the same key the cache check
                  // uses.
                  plateCache.put(enumRequest.getExt(), response.getEnumDtoList());
                }

              }

              @Override
              protected void showError(ApiError apiError) {
                dismissProgressDialog();
                super.showError(apiError);
              }
            }));
  }

  /**
   * Picking an item calls onSelection, which copies the item's text into the plate field.
   */
  private void showPlateDialog(List<EnumDto> values) {
    new MaterialDialog.Builder(mContext).title(R.string.select_carrier)
            .items(values)
            .itemsCallback(this)
            .show();
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    loadPlates();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * OK requires a carrier name and a plate number, then saves details on the existing hand-over in
   * createMode and otherwise creates a new one; Cancel is the only branch here that dismisses the
   * dialog.
   */
  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    switch (which) {
      case POSITIVE:
        EnumDto carrier = (EnumDto) carrierSpinner.getSelectedItem();
        if (TextUtils.isEmpty(carrier.getName())) {
          ToastUtils2.showInfo(R.string.carrier_choose);
          return;
        } else if (TextUtils.isEmpty(plateNumEdit.getText())) {
          ToastUtils2.showInfo(R.string.plate_num_hint);
          return;
        } else {
          if (createMode) {
            saveHandOver(carrier.getId(), plateNumEdit.getText().toString());
          } else {
            createHandOver(carrier.getId(), plateNumEdit.getText().toString());
          }
        }
        break;
      case NEGATIVE:
        dialog.dismiss();
        break;
    }
  }

  /**
   * Save is shown only in createMode, so its OK path ends in saveHandOver.
   */
  @OnClick(R.id.bt_save)
  public void save() {
    loadCarriers();
  }

  /**
   * Updates the hand-over whose number came with the intent with carrier, plate and remark; on
   * success it closes the dialog and finishes the screen.
   */
  private void saveHandOver(String carrierId, String carrierNo) {
    showProgressDialog(R.string.in_progress);
    BaseRequest<HandOverSaveModel> request = new BaseRequest<>("AppHandoveSaveHandover");
    HandOverSaveModel saveModel = new HandOverSaveModel();
    saveModel.setHandoverNo(handOverContainer.getHandoverNo());
    saveModel.setCarrierId(carrierId);
    saveModel.setCarNo(carrierNo);
    saveModel.setRemark(remarkEdit.getText().toString());
    request.setData(saveModel);
    ServiceHolder.getService().saveHandover(request)
            .enqueue(new ResultCallback(new ApiCallback<HandOverResponse>(this) {
              @Override
              protected void onSuccess(final HandOverResponse response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(response.getMsg());
                carrierDialog.dismiss();
                finish();
              }

              @Override
              protected void showError(ApiError apiError) {
                dismissProgressDialog();
                super.showError(apiError);
              }
            }));
  }

  /**
   * Acts on Enter only at key-up, so one press triggers one lookup; Enter key-down and all other
   * keys return false and pass through.
   */
  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
      switch (v.getId()) {
        case R.id.et_container_id:
          // An empty field shows an error and consumes the key without sending a request.
          if (TextUtils.isEmpty(etContainerId.getText())) {
            ToastUtils2.showError(R.string.request_container_id);
            return true;
          }
          if (createMode) {
            handleContainer(etContainerId.getText().toString(), true);
          } else {
            loadContainer(etContainerId.getText().toString());
          }
          // Cleared before the request finishes so the next id can be entered; the callbacks use
          // their own captured id.
          etContainerId.setText("");
          break;
      }
      return true;
    }
    return false;
  }

  /**
   * Used outside createMode: a repeat only highlights its row, while a new id is checked against
   * the consignee on the server and added to the map and list only on success.
   */
  private void loadContainer(final String containerId) {
    if (containerMap.containsValue(containerId)) {
      highlightContainer(containerId);
      return;
    }
    clearContainerSelection();
    showProgressDialog(R.string.in_progress);
    BaseRequest<HandOverContainer> request = new BaseRequest<>("AppWmChenckConatinerByServiceId");
    // This local hides the field of the same name and serves only as the request body.
    HandOverContainer handOverContainer = new HandOverContainer();
    handOverContainer.setContainerId(containerId);
    handOverContainer.setServiceportId(consigneeId);
    request.setData(handOverContainer);
    ServiceHolder.getService().checkContainerByServiceId(request)
            .enqueue(new ResultCallback(new ApiCallback<HandOverResponse>(this) {
              @Override
              protected void onSuccess(final HandOverResponse response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(response.getMsg());
                containerMap.put(containerId, containerId);
                containerAdapter.addData(new ContainerStatus(containerId));
                updateContainerCount();
              }

              @Override
              protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
              }
            }));
  }

  /**
   * Used in createMode, with add true for scans and false for swipes. Only adds are checked for
   * duplicates, and the server gets ADD or DEL together with the hand-over's number and service
   * port.
   */
  private void handleContainer(final String containerId, final boolean add) {
    if (add && containerMap.containsValue(containerId)) {
      highlightContainer(containerId);
      return;
    }
    clearContainerSelection();
    showProgressDialog(R.string.in_progress);
    BaseRequest<HandOverContainer> request = new BaseRequest<>("AppConatinerHandleByHandover");
    HandOverContainer handOverContainer = new HandOverContainer();
    handOverContainer.setContainerId(containerId);
    handOverContainer.setHandleType(add ? "ADD" : "DEL");
    // this. reaches the intent's hand-over, because the local of the same name is the request
    // body.
    handOverContainer.setServiceportId(this.handOverContainer.getServiceportId());
    handOverContainer.setHandoverNo(this.handOverContainer.getHandoverNo());
    request.setData(handOverContainer);
    ServiceHolder.getService().handleContainerByHandover(request)
            .enqueue(new ResultCallback(new ApiCallback<HandOverResponse>(this) {
              @Override
              protected void onSuccess(final HandOverResponse response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(response.getMsg());
                // A delete only drops the map entry; the row is not removed here.
                if (add) {
                  containerAdapter.addData(new ContainerStatus(containerId));
                  containerMap.put(containerId, containerId);
                } else {
                  containerMap.remove(containerId);
                }
                updateContainerCount();
              }

              @Override
              protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
              }
            }));
  }

  /**
   * Clears every highlight before a new request so that no earlier row stays marked.
   */
  private void clearContainerSelection() {
    for (ContainerStatus status : containerAdapter.getData()) {
      if (status.isStatus()) {
        status.setStatus(false);
      }
    }
    containerAdapter.notifyDataSetChanged();
  }

  /**
   * Marks only the matching row and unmarks the rest, then scrolls to position 0 and redraws all
   * rows.
   */
  private void highlightContainer(final String containerId) {
    List<ContainerStatus> allContainers = containerAdapter.getData();
    for (int i = 0; i < allContainers.size(); i++) {
      final ContainerStatus dataAtPosition = allContainers.get(i);
      if (containerId.equals(dataAtPosition.getContainerId())) {
        dataAtPosition.setStatus(true);
      } else {
        dataAtPosition.setStatus(false);
      }
    }
    recyclerView.scrollToPosition(0);
    containerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
    swipedContainerId = containerAdapter.getData().get(pos).getContainerId();
  }

  @Override
  public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
  }

  @Override
  public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
    removeSwipedContainer();
  }

  /**
   * In createMode this asks the server to delete the container; otherwise only the map entry is
   * removed and the count is refreshed from the adapter rows.
   */
  private void removeSwipedContainer() {
    if (createMode) {
      handleContainer(swipedContainerId, false);
    } else {
      try {
        containerMap.remove(swipedContainerId);
        updateContainerCount();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
    // Fills the area behind a row being swiped with the red color.
    canvas.drawColor(ContextCompat.getColor(mContext, R.color.red));
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position,
                          CharSequence text) {
    // Receives the chosen plate's text from the list opened by showPlateDialog.
    plateNumEdit.setText(text);
  }
}
