/*
 * Lets the user scan a container and a place, checks each scan with the server's
 * AppCheckPlaceContainer call, and on submit sends the items held in NoOrderDumpStore as an
 * AppZkNoOrderIto request. Enter in either field and the submit button all go through
 * checkPlaceContainer, and only the submit path goes on to submitNoOrderDump once the check
 * succeeds. The canSubmit flag is shared by the button and the callbacks. It is cleared when a
 * submit check starts and set again when a check or submit fails. Before sending, every child of
 * the stored items gets the scanned container and place ids, and the header and items travel as
 * JSON strings.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItemDto;
import com.sylavik.k3.wms.model.NoOrderDumpOrderHeader;
import com.sylavik.k3.wms.model.NoOrderDumpSubmitRequest;
import com.sylavik.k3.wms.model.NoOrderDumpSubmitResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class DumpInWareActivity extends BaseToolbarActivity {

   @BindView(R.id.et_in_container)
   NoAutoPopInputMethodEditText etInContainer;
   @BindView(R.id.et_in_place)
   NoAutoPopInputMethodEditText etInPlace;
   @BindView(R.id.bt_submit)
   Button btSubmit;

   /**
    * Blocks a second submit while one is running; only the button reads it, so scans in the fields
    * are never blocked.
    */
   private boolean canSubmit = true;

   @Override
   protected void initView(Bundle savedInstanceState) {
      etInContainer.setOnKeyListener(new View.OnKeyListener() {
         @Override
         public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the release of Enter, so one scan starts one check. Returning true
            // after the empty-field toast consumes the key; every other path returns false and
            // lets the key pass on.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
               if (v.getId() == R.id.et_in_container) {
                  if (TextUtils.isEmpty(etInContainer.getText().toString())) {
                     ToastUtils2.showError(R.string.scan_container);
                     return true;
                  } else {
                     checkPlaceContainer(true, false);
                  }
               }
            }
            return false;
         }
      });


      etInPlace.setOnKeyListener(new View.OnKeyListener() {
         @Override
         public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
               if (v.getId() == R.id.et_in_place) {
                  if (TextUtils.isEmpty(etInPlace.getText().toString())) {
                     ToastUtils2.showError(R.string.scan_place);
                     return true;
                  } else {
                     checkPlaceContainer(false, false);
                  }
               }
            }
            return false;
         }
      });


      // Both fields must be filled before the check that leads to submission. A press while
      // canSubmit is false does nothing and shows no toast.
      btSubmit.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (TextUtils.isEmpty(etInContainer.getText().toString())) {
               ToastUtils2.showError(R.string.scan_container);
            } else if (TextUtils.isEmpty(etInPlace.getText().toString())) {
               ToastUtils2.showError(R.string.scan_place);
            } else if (canSubmit) {
               checkPlaceContainer(true, true);
            }
         }
      });

   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_dump_in_ware_ware;
   }

   @Override
   public void initData(Bundle savedInstanceState) {

   }

   // Validates the scanned container or place on the server; submits afterwards when requested.
   private void checkPlaceContainer(boolean isContainer, boolean isSubmit) {
      if (isSubmit) {
         // Cleared before the request, so repeated presses during the check are ignored; the null,
         // "SHplace" and error branches below set it back to true.
         canSubmit = false;
      }
      showProgressDialog(getResources().getString(R.string.in_progress));
      CheckWareRequest checkWareRequest = new CheckWareRequest();
      // The type tells the server which scan to validate, yet both current field values are always
      // sent.
      checkWareRequest.setType(isContainer ? "container": "place");
      checkWareRequest.setContainerId(etInContainer.getText().toString());
      checkWareRequest.setPlaceId(etInPlace.getText().toString());
      BaseRequest<CheckWareRequest> baseRequest = new BaseRequest<>("AppCheckPlaceContainer");
      baseRequest.setData(checkWareRequest);
      ServiceHolder.getService().checkPlaceContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<CheckWareResponse>() {

         @Override
         protected void onSuccess(CheckWareResponse data) {
            dismissProgressDialog();
            // A null payload ends the flow silently and reopens submit.
            if (data == null) {
               canSubmit = true;
               return;
            }
            // A returned place id equal to the literal "SHplace" stops the flow with a prompt that
            // names the scanned container.
            if (TextUtils.equals(data.getPlaceId(), "SHplace")) {
               ToastUtils2.showError(getString(R.string.move_ware_prompt2, etInContainer.getText().toString()));
               canSubmit = true;
               return;
            }
            // Server values replace the typed text only when non-empty, so a later submit sends
            // the ids the server returned.
            if (!TextUtils.isEmpty(data.getContainerId())) {
               etInContainer.setText(data.getContainerId());
            }
            if (!TextUtils.isEmpty(data.getPlaceId())) {
               etInPlace.setText(data.getPlaceId());
            }
            // Places without container management use the place id as container id
            if (!isContainer && data.getContainerManage() != null && !data.getContainerManage()) {
               // A null containerManage counts as managed and leaves the container field
               // unchanged.
               etInContainer.setText(etInPlace.getText().toString());
            }
            // Submission starts only from inside the check callback, so it reads the field values
            // already updated above.
            if (isSubmit) {
               submitNoOrderDump();
            }

         }

         @Override
         protected void showError(ApiError error) {
            dismissProgressDialog();
            canSubmit = true;
            ToastUtils2.showError(error.getMessage());
            // The local cleanup runs before the base error handling.
            super.showError(error);
         }

      }));
   }

   private void submitNoOrderDump() {
      String placeId = etInPlace.getText().toString();
      String containerId = etInContainer.getText().toString();
      // These checks return before the progress dialog is shown.
      if (TextUtils.isEmpty(placeId)) {
         ToastUtils2.showError(R.string.scan_place);
         return;
      }
      if (TextUtils.isEmpty(containerId)) {
         ToastUtils2.showError(R.string.scan_container);
         return;
      }

      showProgressDialog(R.string.in_progress);
      // fillItemLocations writes both ids into every child first. The loop below then writes the
      // first child of each item again, which needs each item to have at least one child, or
      // get(0) throws.
      fillItemLocations();
      NoOrderDumpStore store = NoOrderDumpStore.getInstance();
      NoOrderDumpOrderHeader orderHeader = store.getOrderHeader();
      List<InnertransItemDto> itemDtos = store.getItemDtos();

      for (InnertransItemDto item : itemDtos) {
         InnertransItemDto childDto = item.getChildren().get(0);
         childDto.setContainerId(etInContainer.getText().toString());
         childDto.setPlaceId(placeId);
      }

      Gson gson = new Gson();
      // Header and items are serialized separately with Gson and placed as strings inside the
      // request.
      String order = gson.toJson(orderHeader);
      String items = gson.toJson(itemDtos);
      NoOrderDumpSubmitRequest noOrderDumpSubmitRequest = new NoOrderDumpSubmitRequest();
      noOrderDumpSubmitRequest.setOrder(order);
      noOrderDumpSubmitRequest.setItems(items);
      BaseRequest<NoOrderDumpSubmitRequest> baseRequest = new BaseRequest<>("AppZkNoOrderIto");
      baseRequest.setData(noOrderDumpSubmitRequest);
      ServiceHolder.getService().noOrderDump(baseRequest).enqueue(new ResultCallback(new ApiCallback<NoOrderDumpSubmitResponse>() {

         @Override
         protected void onSuccess(NoOrderDumpSubmitResponse data) {
            dismissProgressDialog();
            // The toast shows the ito id returned by the server, then the app moves to
            // BasicInfoActivity.
            ToastUtils2.showSuccess(getString(R.string.no_order_dump_success_prompt, data.getItoId()));
            jumpActivity(mContext, BasicInfoActivity.class);
         }

         @Override
         protected void showError(ApiError error) {
            super.showError(error);
            // Reopens submit so the user can retry after a failed send.
            canSubmit = true;
            dismissProgressDialog();
            ToastUtils2.showError(error.getMessage());

         }
      }));
   }

   /**
    * Copies the current container and place text into every child of every item the store returns,
    * so the serialized items carry the scanned location.
    */
   private void fillItemLocations() {
      List<InnertransItemDto> resultList = NoOrderDumpStore.getInstance().getItemDtos();
      for (InnertransItemDto item : resultList) {
         for (InnertransItemDto child : item.getChildren()) {
            child.setContainerId(etInContainer.getText().toString());
            child.setPlaceId(etInPlace.getText().toString());
         }
      }
   }
}
