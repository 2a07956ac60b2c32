/*
 * Confirms the put-away of one container: it loads the container from ShelvesSession, shows its
 * total quantity, and prefills the target location and container fields from its first detail.
 * Pressing Enter in the location field sends a "place" check, and Enter in the container field
 * sends a "container" check that also carries the typed location. The result of each check goes
 * through applyContainerState, which decides whether the container field stays editable and where
 * focus goes. The confirm button submits every detail with the entered location and container. The
 * reply then leads to PutAwayIdShelveActivity, to ChooseContainerActivity, or to finishing with
 * the next matching container stored in the session.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.page

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.PutAwayIdShelveActivity
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.CheckPutawayIdOutParam
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayContainerDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesSubmitRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal
import java.util.ArrayList

class ShelveConfirmActivity : BaseToolbarActivity() {

    /**
     * Both fields are set only in initView from the session. containerId mirrors item.containerId
     * and is shown in receive_container_tv, which applyContainerState later reads back as a
     * fallback.
     */
    lateinit var containerId: String
    lateinit var item: NoPutawayContainer

    override fun getLayoutId(): Int {
        return R.layout.activity_sj_confirm
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If reading the session container or its id throws, the screen finishes before any key
        // listener is attached, and item stays uninitialized.
        try {
            item = ShelvesSession.getInstance().container
            containerId = item.containerId
        } catch (e: Exception) {
            finish()
            return
        }

        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).setOnKeyListener(WareKeyListener(this))
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setOnKeyListener(ContainerKeyListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This guards the case where initView called finish. Any access to item would otherwise
        // throw UninitializedPropertyAccessException.
        if (!::item.isInitialized) return
        findViewById<TextView>(R.id.receive_container_tv).text = containerId;

        // BigDecimal keeps fractional quantities exact: details with qty 2 and 3.5 show "5.5".
        var sumNum = BigDecimal.ZERO;
        for (c in item.putawayDetailQueryDtos) {
            sumNum = sumNum.add(c.qty)
        }

        findViewById<TextView>(R.id.sum_num_tv).text = sumNum.toString();

        // Only the first detail prefills the fields, because submitPutaway later applies one
        // location and one container to every detail of this container.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).setText(item.putawayDetailQueryDtos[0].realPlaceId);
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(item.putawayDetailQueryDtos[0].realContainerId)

        findViewById<Button>(R.id.materiel_detail_btn).setOnClickListener {
            // The whole container object is handed to the detail screen as a Serializable extra
            // under "shelves_c_item".
            val bundle = Bundle().apply { putSerializable("shelves_c_item", item) }
            jumpActivity(this, ShelveItemDetailActivity::class.java, bundle)
        }

        // Focusing and selecting the prefilled location lets the next typed or scanned value
        // replace it.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).selectAll()

        findViewById<Button>(R.id.sure_btn).setOnClickListener(SureClickListener(this))
    }

    /**
     * 货位回车事件
     */
    private class WareKeyListener(val activity: ShelveConfirmActivity) : View.OnKeyListener {
        /**
         * Only Enter on key release triggers the check. The key press itself and every other key
         * fall through to return false.
         */
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    return validateEditText(
                            activity,
                            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et),
                            R.string.sj_ware_hint,
                            fun(ware) {
                                // This is a place-only check. The container field is left alone
                                // until the result reaches applyContainerState.
                                activity.requestCheckWare(true, ware)
                            })
                }
            }
            return false
        }
    }

    /**
     * 容器回车事件
     */
    private class ContainerKeyListener(val activity: ShelveConfirmActivity) : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    return !validateEditText(
                            activity,
                            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et),
                            R.string.sj_container_hint,
                            fun(container) {
                                //判断货位，如果为空，则需要录入货位
                                if (activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).checkNotEmpty(R.string.sj_ware_hint)) {
                                    // When the location is empty, no container check is sent; the
                                    // error is shown on the location field and focus goes back
                                    // there.
                                    activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).error = activity.resources.getString(R.string.sj_ware_hint)
                                    activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
                                    return
                                }
                                //否则校验容器
                                activity.requestCheckWare(false, container);
                            })
                }
            }
            return false
        }
    }

    /**
     * 请求库位验证接口
     *
     * @param isPlace true 表示请求库位检查
     *                false 表示请求容器检查，同时传库位id和容器id
     */
    private fun requestCheckWare(isPlace: Boolean, id: String) {
        // CheckWareCallback closes this dialog on both the success path and the error path.
        showProgressDialog(R.string.in_progress)
        val checkWareRequest = CheckWareRequest()
        checkWareRequest.type = if (isPlace) "place" else "container"
        if (isPlace) {
            checkWareRequest.placeId = id
        } else {
            // A container check reads the location as it is typed now, not the value from the last
            // successful place check.
            checkWareRequest.placeId = findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).text.toString()
            checkWareRequest.containerId = id
        }
        // isPlace travels with the callback so that a failure returns focus to the location field
        // only for place checks.
        apiService.checkPlaceContainer(BaseRequest("AppCheckPlaceContainer", checkWareRequest))
                .enqueue(ResultCallback(CheckWareCallback(isPlace)))

    }

    /**
     * 根据校验结果判断是否需要录入容器
     */
    private fun applyContainerState(containerManage: Boolean, contianerId: String?) {
        // The returned id is written first, even when null. Example: with containerManage true and
        // a null id, the field falls back to the received containerId and takes focus. With
        // containerManage false, it keeps the returned value, gets disabled, and focus moves to
        // the confirm button.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(contianerId)

        if (containerManage) {
            if (TextUtils.isEmpty(contianerId)) {
                findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(findViewById<TextView>(R.id.receive_container_tv).text.toString())
            }
            selectAllText(findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et));
            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).requestFocus()
        } else {
            findViewById<Button>(R.id.sure_btn).requestFocus()
        }

        // Enabling or disabling comes last, after focus has already been placed on either the
        // container field or the confirm button.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).isEnabled = containerManage;
    }

    private inner class CheckWareCallback(private val isPlace: Boolean) : ApiCallback<CheckWareResponse>(this@ShelveConfirmActivity) {
        override fun onSuccess(res: CheckWareResponse?) {
            dismissProgressDialog()
            // A null response only dismisses the dialog and leaves the fields unchanged.
            res?.apply {
                applyContainerState(containerManage, containerId)
            }
        }

        override fun showError(e: ApiError) {
            super.showError(e)
            dismissProgressDialog()
            //验证货位失败焦点需要重新聚焦到货位
            if (isPlace) {
                findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
            }
        }
    }

    /**
     * 提交上架
     */
    private fun submitPutaway(realPlaceId: String, realContainerId: String) {
        showProgressDialog(R.string.in_progress)
        val shelvesSubmitRequest = ShelvesSubmitRequest()
        val containerList: MutableList<PutawayContainerDto> = ArrayList()
        for (c in item.putawayDetailQueryDtos) {
            // Each detail becomes one confirmed entry: doConfirm is 1, waitConfirmQty is zero, the
            // original item, qty and ids are kept, and the entered location and container are
            // applied to all.
            var dto: PutawayContainerDto = PutawayContainerDto()
            dto.id = c.id
            dto.doConfirm = 1
            dto.item = c.item
            dto.qty = c.qty
            dto.waitConfirmQty = BigDecimal.ZERO
            dto.putawayId = c.putawayId
            dto.containerId = c.containerId
            dto.placeId = c.placeId
            dto.realPlaceId = realPlaceId
            dto.realContainerId = realContainerId
            containerList.add(dto)
        }
        shelvesSubmitRequest.containerList = containerList
        // The order id sent with the request is taken from the first detail.
        shelvesSubmitRequest.putawayId = item.putawayDetailQueryDtos[0].putawayId

        val request = BaseRequest<ShelvesSubmitRequest>("AppRkConfirmPutawayByContainer")
        request.data = shelvesSubmitRequest

        ServiceHolder.service.confirmPutawayByContainer(request)
                .enqueue(ResultCallback(object : ApiCallback<CheckPutawayIdOutParam>() {
                    override fun onSuccess(res: CheckPutawayIdOutParam) {
                        dismissProgressDialog()
                        val containers = res.putawayDetailGroupByContainerIdDtos
                        // A null or empty remaining list means the order has nothing left to put
                        // away.
                        if (containers == null || containers.isEmpty()) {
                            // 已经没有未上箱的了，回上架单界面
                            ToastUtils2.showSuccess(R.string.shelves_finish)
                            jumpActivity(this@ShelveConfirmActivity, PutAwayIdShelveActivity::class.java)
                        } else {
                            // 还有未上架的箱子，找到与刚提交容器号相同的箱子
                            var targetItem: NoPutawayContainer? = null
                            res.putawayDetailGroupByContainerIdDtos.forEach {
                                // The match uses the first detail's original containerId, not the
                                // entered realContainerId. If several entries match, the last one
                                // is kept.
                                if (it.containerId == shelvesSubmitRequest.containerList[0].containerId) {
                                    targetItem = it
                                }
                            }

                            // With no match the user picks another container of the order's
                            // remaining ones (the extras ChooseContainerActivity reads). With a
                            // match it becomes the singleton's current container and this screen
                            // finishes with RESULT_OK.
                            if (targetItem == null) {
                                jumpActivity(this@ShelveConfirmActivity, ChooseContainerActivity::class.java, Bundle().apply {
                                    putString("sjNum", shelvesSubmitRequest.putawayId)
                                    putSerializable("CheckPutawayIdOutParam", res)
                                })
                            } else {
                                ShelvesSession.getInstance().container = targetItem!!
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }

                    override fun showError(e: ApiError) {
                        dismissProgressDialog()
                        // The message is toasted here before the base error handling runs.
                        ToastUtils2.showError(e.message);
                        super.showError(e)
                    }
                }))
    }

    /**
     * 点击确定上架
     */
    private class SureClickListener(val activity: ShelveConfirmActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            //验证货位是否为空
            if (activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).checkNotEmpty(R.string.sj_ware_hint)) {
                activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).error = activity.resources.getString(R.string.sj_ware_hint)
                return
            }

            //验证容器是否为空
            validateEditText(
                    activity,
                    activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et),
                    R.string.sj_container_hint,
                    {
                        // Both fields are read as text at click time. The container field's text
                        // is submitted even when applyContainerState has disabled it, so the value
                        // written by the last check is what gets sent.
                        activity.submitPutaway(activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).text.toString(), activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).text.toString())
                    })

        }
    }

}
