/*
 * Lets the user tick orders from an AddInWareOrderResponse passed in the intent, then returns the
 * choice through the shared OrderIdCache. initData reads the response and binds its wmPos list.
 * Each tap flips isChoosed on that entry and redraws the row. The confirm button rewrites the
 * cache with every ticked poId and finishes with RESULT_OK. The result intent carries no data, so
 * the caller must read OrderIdCache.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.cache.OrderIdCache
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.adapter.ChooseOrderAdapter
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.AddInWareOrderResponse
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_arrive_goods_choose_order.*

class ArriveGoodsChooseOrderActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {

    private var chooseOrderAdapter: ChooseOrderAdapter? = null
    // The caller must put a serializable AddInWareOrderResponse under this key, because initData
    // reads it with !!.
    private val extraKey = "addInWareOrderResponse"
    private var response: AddInWareOrderResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_choose_order.layoutManager = linearLayoutManager

        btn_sure.setOnClickListener {
            val orderIdCache = OrderIdCache.getInstance()
            val orderIds = orderIdCache.orderIds
            // The cache is cleared first, so earlier picks are replaced rather than merged; if
            // nothing is ticked, it ends up empty.
            orderIds.clear()
            for (wmPoDto in response!!.wmPos) {
                if (wmPoDto.isChoosed) {
                    orderIds += wmPoDto.poId
                }
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        response = intent.extras!!.getSerializable(extraKey) as AddInWareOrderResponse
        val list = response!!.wmPos
        chooseOrderAdapter = ChooseOrderAdapter(R.layout.arrive_goods_choose_order_rv_item, list)
        rv_choose_order.adapter = chooseOrderAdapter
        chooseOrderAdapter!!.onItemClickListener = this

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_arrive_goods_choose_order
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The adapter was built on this same wmPos list, so position indexes the shown row and the
        // toggle changes the object the adapter draws.
        val wmPoDto = response!!.wmPos[position]
        wmPoDto.isChoosed = !wmPoDto.isChoosed
        adapter!!.notifyItemChanged(position)
    }
}
