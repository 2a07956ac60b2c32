/*
 * Shows the task that was checked earlier and fills the room and area spinners from the response
 * in the BackwardsCheckData singleton. Because of this, the singleton must be filled before this
 * screen starts. The confirm button builds a RollbackTaskDetailRequest from the task id and the
 * selected room and area, then passes it as a Serializable to PickingActivity. The detail button
 * passes only the task id text to PickedDetailActivity.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards

import android.os.Bundle
import android.text.TextUtils
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BaArea
import com.sylavik.k3.wms.model.BaRoom
import com.sylavik.k3.wms.model.RollbackTaskDetailRequest
import com.sylavik.k3.wms.ui.warehousing.backwards.cache.BackwardsCheckData
import com.sylavik.k3.wms.view.setSpinnerData
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_sub_were_house.*

class SubWareHouseActivity : BaseToolbarActivity() {

    override fun getLayoutId() = R.layout.activity_sub_were_house

    override fun initView(savedInstanceState: Bundle?) {

        bt_pick_detail.setOnClickListener {
            val bundle = Bundle()
            // The key is named RollbackTaskDetailRequest, but here it carries only the task id
            // string.
            bundle.putString("RollbackTaskDetailRequest", tv_mission_id.text.toString())
            jumpActivity(this, PickedDetailActivity::class.java, bundle)
        }

        bt_sure.setOnClickListener {
            submitTaskDetail()
        }
    }

    //组装任务详情
    private fun submitTaskDetail() {
        // Fields are checked in this order: task id, room, area. The first one that fails shows a
        // toast and returns without opening any screen.
        val rollbackTaskDetailRequest = RollbackTaskDetailRequest()
        //任务ID
        if (TextUtils.isEmpty(tv_mission_id.text)) {
            ToastUtils2.showError(R.string.rollback_id_empty)
            return
        }
        rollbackTaskDetailRequest.taskId = tv_mission_id.text.toString()
        //房id
        try{
            // If no room is selected, selectedItem is null, and the cast throws. The catch then
            // turns this into the room-empty toast.
            rollbackTaskDetailRequest.roomId =
                    (sp_sub_house.selectedItem as BaRoom)
                    .roomId
        }catch (e: Exception){
            ToastUtils2.showError(R.string.ba_room_empty)
            return
        }
        //区id
        try{
            rollbackTaskDetailRequest.areaId =
                    (sp_area.selectedItem as BaArea)
                    .areaId
        }catch (e: Exception){
            ToastUtils2.showError(R.string.ba_area_empty)
            return
        }
        val bundle = Bundle()
        // This is the same key name the detail button uses for a plain string, but here it holds
        // the whole serialized request.
        bundle.putSerializable("RollbackTaskDetailRequest", rollbackTaskDetailRequest)
        jumpActivity(this, PickingActivity::class.java, bundle)
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadCheckBackData()
    }

    companion object

    // A null room or area list gives the same toast as an empty one. In both cases the spinner
    // stays unfilled, so a later submit stops at the matching cast check.
    private fun loadCheckBackData() {
        val checkBackData = BackwardsCheckData.getInstance()
        val response = checkBackData.response

        tv_mission_id.text = response.wmPoRollback.taskId
        factory_name_tv.text = response.wmPoRollback.custName

        response.baRoomList?.apply {
            if (isEmpty()) ToastUtils2.showError(getString(R.string.area_room_empty1))
            else {
                sp_sub_house.setSpinnerData(response.baRoomList)
            }
        } ?: ToastUtils2.showError(getString(R.string.area_room_empty1))

        response.baAreaList?.apply {
            if (isEmpty()) ToastUtils2.showError(getString(R.string.area_room_empty2))
            else {
                sp_area.setSpinnerData(response.baAreaList)
            }
        } ?: ToastUtils2.showError(getString(R.string.area_room_empty2))
    }
}
