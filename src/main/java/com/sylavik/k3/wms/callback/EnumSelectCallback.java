/*
 * Reports either the chosen EnumModel or an integer error code.
 */
package com.sylavik.k3.wms.callback;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel;

/**
 * 枚举选择回调
 */
public interface EnumSelectCallback {

    void onSelected(EnumModel enumModel);

    void error(int code);
}
