package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.helper;

import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceiveBatchPropertyAdapter;
import com.zalvorix.framework.listener.OnFailListener;

/**
 * @类描述: 数据提供类
 */
public interface BatchPropertyAdapterProvider extends OnFailListener {
    /**
     * 提供物料批属性类
     */
    MaterialReceiveBatchPropertyAdapter getBatchPropertyAdapter();
}
