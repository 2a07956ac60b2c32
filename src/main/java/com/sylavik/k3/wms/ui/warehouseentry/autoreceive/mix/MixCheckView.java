/*
 * Lets MixChecker fetch the material property adapter; failure callbacks come from OnFailListener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.mix;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.zalvorix.framework.listener.OnFailListener;

public interface MixCheckView extends OnFailListener {
    MatePropertyAdapter getMatePropertyAdapter();
}
