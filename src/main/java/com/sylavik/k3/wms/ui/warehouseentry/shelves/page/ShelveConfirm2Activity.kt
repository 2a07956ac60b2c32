/*
 * Confirms the shelf place and container for a put-away whose data the session already holds. It
 * prefills both fields from the session's first detail row. When Enter is released in either
 * field, it checks that field with the server, and the place check turns container editing on or
 * off. The confirm button copies both values into every container of the session's submit request
 * and posts it. The reply either ends the put-away, opens container selection, or replaces the
 * session container and returns RESULT_OK to the caller.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.page

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.PutAwayIdShelveActivity
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.CheckPutawayIdOutParam
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesSubmitRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_sj_confirm2.*

class ShelveConfirm2Activity : BaseToolbarActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        //#货位输入框回车后校验货位
        sj_ware_et.setOnKeyListener { v, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        // On Enter release, validateEditText runs the place check with the typed
                        // text, and the listener returns its result unchanged, whereas the
                        // container listener below returns the negation.
                        return@setOnKeyListener validateEditText(this, sj_ware_et, R.string.sj_ware_hint) {
                            checkWare(true, it.toString())
                        }
                    }
                }
                else -> {
                }
            }

            false
        }
        //#容器输入框回车后先判断货位是否为空，再校验容器
        sj_container_et.setOnKeyListener { v, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_UP) {

                        return@setOnKeyListener !validateEditText(this, sj_container_et, R.string.sj_container_hint) {

                            // checkWare sends the place along with the container, so the place
                            // must be filled first; when checkNotEmpty returns true, the place
                            // field is flagged and focused and no request is sent.
                            if(checkNotEmpty(sj_ware_et,R.string.sj_ware_hint)) {
                                sj_ware_et.error=resources.getString(R.string.sj_ware_hint)
                                sj_ware_et.requestFocus()
                            }else{
                                checkWare(false, it.toString())
                            }

                        }
                    }
                }
                else -> {
                }
            }

            false
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sj_confirm2
    }

    override fun initData(savedInstanceState: Bundle?) {
        //#传递上一页面的货位、容器
        val putawayRows = ShelvesSession.getInstance().container.putawayDetailQueryDtos[0]
        sj_ware_et.setText(putawayRows.realPlaceId)

        sj_container_et.setText(putawayRows.realContainerId)
        //#默认获取货位焦点,并开始进行编辑
        sj_ware_et.requestFocus()
        // Selecting the prefilled place lets the next input replace it in one step.
        sj_ware_et.selectAll()
        //#按钮点击事件
        sure_btn.setOnClickListener {
            //#判断货位、容器号是否为空

            if(checkNotEmpty(sj_ware_et,R.string.sj_ware_hint)) {
                sj_ware_et.error=resources.getString(R.string.sj_ware_hint)
                return@setOnClickListener
            }


            // Submission runs only inside the validateEditText block, so the container field is
            // checked after the place field and before any request is built.
            if (validateEditText(this, sj_container_et, R.string.sj_container_hint) {
                    submitPutawayContainer(sj_ware_et.text.toString(), sj_container_et.text.toString())
                }) return@setOnClickListener;

        }
    }

    private fun checkWare(flag: Boolean, changeStr: String) {
        showProgressDialog(R.string.in_progress)
        val request = CheckWareRequest()
        // Example: flag true with "A01" sends type "place" and placeId "A01"; flag false with "C9"
        // sends type "container", the current place text as placeId and containerId "C9".
        request.type = if (flag) "place" else "container"
        if (flag) {
            //#货位变更
            request.placeId = changeStr
        } else {
            //#容器号变更
            //#获取货位值

            request.placeId = sj_ware_et.text.toString()
            request.containerId = changeStr
        }
        //#判断该货位、容器是否可存放
        ApiServiceHolder.getService().checkPlaceContainer(BaseRequest("AppCheckPlaceContainer", request)).enqueue(
            ResultCallback(object : ApiCallback<CheckWareResponse>(this) {
                override fun onSuccess(response: CheckWareResponse?) {
                    dismissProgressDialog()
                    // A null reply only closes the dialog and leaves both fields as they were.
                    if(response!=null){
                        applyContainerState(response.containerManage,response.containerId)
                    }
                }

                override fun showError(error: ApiError) {
                    super.showError(error)
                    dismissProgressDialog()
                    // Only a failed place check returns focus to the place field; after a failed
                    // container check, focus stays where it is.
                    if (flag) {
                        sj_ware_et.requestFocus()
                    }
                }
            })
        )
    }

    private fun applyContainerState(containerManage: Boolean, containerId: String?) {
        try {
            // The server's container id overwrites the field first, even when it is null or empty.
            sj_container_et.setText( containerId)
            if (containerManage) {
                //#是否启用容器管理
                //#获取容器值
                if (TextUtils.isEmpty( containerId)) {
                    // When container management is on and the server returns no container, the
                    // session container's id fills the field instead.
                    var containerId = ShelvesSession.getInstance().container.containerId
                    sj_container_et.setText(containerId)
                }
                //#选中编辑
                selectAllText(sj_container_et)
                sj_container_et.requestFocus()

            } else {
                //#获取按钮焦点
                sure_btn.requestFocus()
            }
            //#设置编辑框是否可编辑
            sj_container_et.isEnabled =containerManage
        } catch (e: Exception) {
            // Any exception while updating the views ends in a generic error toast instead of a
            // crash.
            ToastUtils2.showError(R.string.sys_error)
        }

    }


    private fun submitPutawayContainer(placeId: String, containerId: String) {
        showProgressDialog(R.string.in_progress)
        val session = ShelvesSession.getInstance()
        val submitRequest = session.submitRequest
        // Every container in the shared submit request gets the same place and container, so the
        // session object is changed before the call and stays changed even if the call fails.
        for (container in submitRequest.containerList) {
            container.realContainerId = containerId
            container.realPlaceId = placeId
        }
        val request = BaseRequest<ShelvesSubmitRequest>("AppRkConfirmPutawayByContainer")
        request.data = submitRequest
        ServiceHolder.getService().confirmPutawayByContainer(request)
            .enqueue(ResultCallback(object : ApiCallback<CheckPutawayIdOutParam>() {
                override fun onSuccess(response: CheckPutawayIdOutParam) {
                    dismissProgressDialog()
                    val containerList = response.putawayDetailGroupByContainerIdDtos

                    // A null or empty remaining list means nothing is left to put away for this
                    // id, so the flow goes back to the put-away id screen.
                    if (null == containerList || containerList.isEmpty()) {
                        ToastUtils2.showSuccess(R.string.shelves_finish)
                        jumpActivity(this@ShelveConfirm2Activity, PutAwayIdShelveActivity::class.java)
                        return
                    }
                    var outParam: NoPutawayContainer? = null
                    for (container in containerList) {
                        // Entries are matched against the first submitted container's containerId,
                        // not its realContainerId; if several entries match, the last one wins.
                        if (container.containerId == submitRequest.containerList[0].containerId) {
                            outParam = container
                        }
                    }
                    if (null == outParam) {
                        // Without a match, the non-empty reply is passed on whole with the
                        // put-away id so that another container can be chosen.
                        jumpActivity(this@ShelveConfirm2Activity, ChooseContainerActivity::class.java, Bundle().apply {
                            putString("sjNum", submitRequest.putawayId)
                            putSerializable("CheckPutawayIdOutParam", response)
                        })
                    } else {
                        // A match replaces the session container, so the calling screen finds that
                        // container's remaining details in the session after RESULT_OK.
                        ShelvesSession.getInstance().container = outParam
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun showError(error: ApiError) {
                    // The dialog is closed and the server message is shown before the base error
                    // handling runs.
                    dismissProgressDialog()
                    ToastUtils2.showError(error.message)
                    super.showError(error)
                }
            }))
    }


}
