/*
 * Defines what the put-away builder needs from its screen: the material property adapter, plus the
 * failure callback inherited from OnFailListener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.putaway;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.zalvorix.framework.listener.OnFailListener;

public interface PutAwayView extends OnFailListener {
    MatePropertyAdapter getPropertyAdapter();
}
