/*
 * Shows each WmReturnPackageQcQueryDto as two labelled lines: the truck_id label with mailNo, and
 * the inware_order_num label with poIdList.
 */
package com.sylavik.k3.wms.ui.returns.returnreceive.Adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.WmReturnPackageQcQueryDto

class ReturnReceiveOrderAdapter
    (list: List<WmReturnPackageQcQueryDto>?) : BaseQuickAdapter<WmReturnPackageQcQueryDto, BaseViewHolder>(R.layout.return_receive_order_list_item, list) {
    override fun convert(helper: BaseViewHolder, item: WmReturnPackageQcQueryDto) {
        helper.setText(R.id.tv_trans_order, mContext.getString(R.string.truck_id) + ":" + item.mailNo)
        // poIdList is added to the text by string concatenation, so it appears in the form its
        // toString gives.
        helper.setText(R.id.tv_inware_order, mContext.getString(R.string.inware_order_num) + ":" + item.poIdList)
    }
}
