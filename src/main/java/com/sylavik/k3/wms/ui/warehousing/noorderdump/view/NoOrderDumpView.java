/*
 * Declares the callbacks a no-order dump screen implements so other code can drive it: progress
 * dismissal, list refresh, material and batch-property display, load failure, submit and save
 * results, and clearing or resetting input. Failures also arrive through the inherited
 * OnFailListener.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump.view;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.zalvorix.framework.listener.OnFailListener;

public interface NoOrderDumpView extends OnFailListener {

    void dismissProgressDialog();

    void refreshList();

    void showMaterial(MaterialDto materialDto);

    void showBatchProperty(WmStorageBatchPropertyDto wmStorageBatchPropertyDto);

    void onLoadFailed();

    void showBatchPropertyDetail(WmStorageBatchPropertyDto mWmStorageBatchPropertyDto);

    void showSubmitDialog();

    void onSubmitSuccess();

    void onSaveSuccess();

    void clearInput();

    void resetForm();
}
