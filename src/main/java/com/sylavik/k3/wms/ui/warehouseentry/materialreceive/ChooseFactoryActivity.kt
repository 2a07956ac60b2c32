/*
 * Lets the user pick a factory, then starts or resumes a material-receive task and routes to the
 * next screen. Confirming calls checkTask, which stores the response in the ReceiveState singleton
 * and passes it to handleCheckTask. An unfinished task prompts the user to continue or cancel. The
 * saved containerCreateWay setting then decides between generating a container code on the server
 * and opening ScanContainerActivity without one. prepareSubmitParam writes the factory, task id
 * and container into ReceiveState before each jump. clearContainers empties the shared container
 * list on entry and on restart.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.GenContainerCodeRequest
import com.sylavik.k3.wms.model.GenContainerCodeResponse
import com.sylavik.k3.wms.model.MaterialReceiveCancelTaskRequest
import com.sylavik.k3.wms.model.MaterialReceiveCancelTaskResponse
import com.sylavik.k3.wms.model.MaterialReceiveCheckTaskRequest
import com.sylavik.k3.wms.model.MaterialReceiveCheckTaskResponse
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto
import com.sylavik.k3.wms.util.SpHelper
import com.sylavik.k3.wms.util.UserUtils
import com.sylavik.k3.wms.util.setupEnumAutoCompleteByHouse
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

class ChooseFactoryActivity:BaseToolbarActivity() {

    /**
     * Set when the user picks from the auto-complete list and reset to null when the lookup fails.
     * The confirm button will not proceed while it is null, and checkTask and prepareSubmitParam
     * read it.
     */
    private var selectedFactory: EnumModel?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_factory2
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.sure_btn).setOnClickListener {
            if(selectedFactory==null){
                ToastUtils2.showError(R.string.factory_hint)
                return@setOnClickListener
            }
            checkTask()
        }

        findViewById<Button>(R.id.btn_install).setOnClickListener {
            var bundle=Bundle()

            bundle.putInt("functionType",0)

            jumpActivity(mContext,ReceiveInstallActivity::class.java,bundle)

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Emptying the shared containers first keeps containers from an earlier receive run out of
        // this one.
        clearContainers()

        // The first lambda receives the chosen factory and fills the name and id fields. The
        // second receives a string resource id for the failure, where 0 means there is nothing to
        // show, and always clears the selection.
        setupEnumAutoCompleteByHouse(this,findViewById(R.id.factory_id_et),{
            selectedFactory=it
            findViewById<TextView>(R.id.factory_name_tv).text=it.name
            findViewById<AutoCompleteTextView>(R.id.factory_id_et).setText(it.id)
        },{
            if(it!=0)
                ToastUtils2.showError(it)
            selectedFactory=null
        })
    }

    /**
     * Sends AppRkGetReceTask with the selected factory id as custId. The callback closes the
     * progress dialog shown here on both success and error.
     */
    private fun checkTask() {
        showProgressDialog(R.string.in_progress)
        val observable = ApiServiceHolder.service.materialReceiveCheckTask(BaseRequest("AppRkGetReceTask", MaterialReceiveCheckTaskRequest().apply {
            custId = selectedFactory?.id
        }))
        observable.enqueue(ResultCallback(
                object :MaterialReceiveCheckTaskCallback(this,this,this) {
                    override fun onSuccess(result: MaterialReceiveCheckTaskResponse) {
                        // super.onSuccess closes the dialog first. Each item then gets item and
                        // itemId copied into poItem and poItemId, so later screens that read the
                        // po fields see those values.
                        super.onSuccess(result)
                        result.poDetailDto?.taskItemDtos?.forEach {
                            it.poItem=it.item
                            it.poItemId=it.itemId
                        }
                        handleCheckTask(result)
                    }
                }))
    }

    internal fun handleCheckTask( response: MaterialReceiveCheckTaskResponse) {
        // The response is stored in ReceiveState before branching because prepareSubmitParam later
        // reads it from there.
        val instance = ReceiveState.getInstance()
        instance.checkTask=response
        val newFlag = response.newFlag
        // An existing task (newFlag false) that still has items makes the user choose. Cancel
        // deletes the task on the server, and confirm keeps it and continues with newFlag false. A
        // new task, or one without items, continues straight away.
        if (!newFlag && instance.checkTask.poDetailDto!=null && instance.checkTask.poDetailDto.taskItemDtos!=null) {
            val dialog = AlertDialog.Builder(mContext!!)
                    .setTitle(resources.getString(R.string.prompt))
                    .setMessage(R.string.material_receive_prompt)
                    .setNegativeButton(resources.getString(R.string.cancel))
                    { _, _ -> cancelTask(response) }
                    .setPositiveButton(resources.getString(R.string.sure))
                    { _, _ ->
                        if (TextUtils.equals(SpHelper.getDefault().getString("containerCreateWay"),"1")) {
                            generateContainer(response.receTaskId, false)
                        } else {
                            prepareSubmitParam(null ,response.receTaskId)
                            jumpActivity(mContext, ScanContainerActivity::class.java)
                        }
                    }
                    .create()
            dialog.show()
        } else {
            // Same routing as the dialog's confirm button, except that the task's own newFlag is
            // passed on.
            val createWay = SpHelper.getDefault().getString("containerCreateWay")
            ReceiveState.getInstance()
            if (TextUtils.equals(createWay,"1")) {
                generateContainer(response.receTaskId, newFlag)
            } else {
                prepareSubmitParam(null,response.receTaskId)
                jumpActivity(mContext, ScanContainerActivity::class.java)
            }
        }
    }

    /**
     * Requests a new container code for the user's house. If autoCreateContainer is set, the code
     * is registered at once through scanContainer, which opens the receive screen. Otherwise the
     * code is stored as sourceCode and ScanContainerActivity opens.
     */
    internal fun generateContainer(receTaskId: Long, newFlag: Boolean) {
        showProgressDialog(resources.getString(R.string.in_progress))
        val houseId = UserUtils.getUser().houseId

        val request = BaseRequest<GenContainerCodeRequest>("AppRkGenContainerCode")
        request.setData(GenContainerCodeRequest(houseId))
        ServiceHolder.service.genContainerCode(request)
                .enqueue(ResultCallback(object : ApiCallback<GenContainerCodeResponse>(this) {
                    override fun onSuccess(result: GenContainerCodeResponse) {
                        // The dialog is closed before scanContainer, which shows its own.
                        dismissProgressDialog()
                        ReceiveState.getInstance()
                        if (SpHelper.getDefault().getBoolean("autoCreateContainer")) {
                            scanContainer(result.containerId, receTaskId, newFlag)
                        } else {
                            prepareSubmitParam(result.containerId, receTaskId)
                            jumpActivity(mContext, ScanContainerActivity::class.java)
                        }
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        ToastUtils2.showError(error.message)
                        dismissProgressDialog()
                    }
                }))
    }

    /**
     * Registers the container through AppRkPutCheckContainer. An empty id is rejected with a hint,
     * and then no request is sent and no dialog is shown.
     */
    internal fun scanContainer(containerId: String, receTaskId: Long, newFlag: Boolean) {
        if (TextUtils.isEmpty(containerId)){
            ToastUtils2.showInfo(R.string.container_id_hint)
            return
        }
        showProgressDialog(R.string.in_progress)
        val request = ScanContainerRequest()
        request.containerId = containerId
        val baseRequest = BaseRequest<ScanContainerRequest>("AppRkPutCheckContainer")
        baseRequest.setData(request)
        val observable = ServiceHolder.service.putCheckContainer(baseRequest)
        observable.enqueue(ResultCallback(object : ApiCallback<ScanContainerResponse>(this) {
            override fun onSuccess(result: ScanContainerResponse) {
                dismissProgressDialog()
                // The returned containerSort is stored as scanCode, and the container as the last
                // scan that the receive screen shows and fills, before the receive screen opens.
                ReceiveState.getInstance().scanCode=result.containerSort
                ReceiveState.getInstance().lastScan=containerId
                prepareSubmitParam(containerId, receTaskId)
                jumpActivity(mContext, MaterialReceiveActivity::class.java)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                // On error the dialog closes and the user stays on this screen.
                dismissProgressDialog()
            }
        }))
    }

    /**
     * Writes the factory, task id and container id into ReceiveState. With a null containerId it
     * stops there and leaves any earlier submitParam in place. Otherwise it replaces submitParam
     * with a new SubmitInParamDto. Only when containerCreateWay is "1" and autoCreateContainer is
     * set does it also add the container and the task items.
     */
    internal fun prepareSubmitParam(containerId: String? , receTaskId: Long) {
        val instance = ReceiveState.getInstance()
        val response = instance.checkTask
        instance.enumModel=selectedFactory
        instance.setWarehouseCode(selectedFactory?.id)
        instance.orderId=receTaskId
        instance.sourceCode=containerId
        if (containerId == null) {
            return
        }
        val submitParamDto = SubmitInParamDto(false)
        val containerDtos = submitParamDto.containerDtos
        instance.submitParam=submitParamDto
        var length = containerDtos.size
        val createContainer = SpHelper.getDefault().getBoolean("autoCreateContainer")
        if (TextUtils.equals(SpHelper.getDefault().getString("containerCreateWay"),"1") && createContainer) {
            // With an empty list, the container becomes area "1".
            if (length == 0) {
                containerDtos.add(ContainerDto((++length).toString(), containerId))
            } else {
                val containerInfo = containerDtos[0].containerInfo
                // Nothing is appended when the first container has a null or empty item list.
                if (containerInfo != null && containerInfo.size > 0) {
                    // Renumber the existing areas, then append the new container after the last one
                    for ((count, containerDto) in containerDtos.withIndex()) {
                        containerDto.area = (count + 1).toString()
                    }
                    // This turns the size into the last index. Example: two containers are
                    // renumbered "1" and "2", lastArea is 2, and the new container gets area "3".
                    length--
                    val lastArea = Integer.valueOf(containerDtos[length].area)
                    containerDtos.add(ContainerDto((lastArea + 1).toString(), containerId))
                }
            }
            if (response != null && response.poDetailDto != null && response.poDetailDto.taskItemDtos != null) {
                val taskItemDtos = response.poDetailDto.taskItemDtos
                // Each task item is tagged with this container before the items are added to the
                // last container in the list.
                for (taskItemDto in taskItemDtos) {
                    taskItemDto.containerId = containerId
                }
                (containerDtos[containerDtos.size - 1].containerInfo ?: ArrayList()).addAll(taskItemDtos)
            }
        }
    }

    /**
     * Sends AppRkDeleteReceTask for the task the user chose to drop. CancelTaskCallback then
     * closes the dialog and calls onCancelTaskSuccess.
     */
    private fun cancelTask(response: MaterialReceiveCheckTaskResponse) {
        showProgressDialog(R.string.in_progress)
        val request = MaterialReceiveCancelTaskRequest()
        request.receTaskId = response.receTaskId
        val observable = ApiServiceHolder.service.materialReceiveCancelTask(BaseRequest("AppRkDeleteReceTask", request))
        observable.enqueue(ResultCallback(CancelTaskCallback(this,this,this,this)))
    }

    internal fun onCancelTaskSuccess(response: MaterialReceiveCancelTaskResponse) {
        // Clearing the items keeps the dropped task's items out of prepareSubmitParam, which would
        // otherwise attach them to the new container.
        ReceiveState.getInstance().checkTask.poDetailDto.taskItemDtos=null
        if (TextUtils.equals(SpHelper.getDefault().getString("containerCreateWay"),"1")) {
            // Passing newFlag true makes the flow continue as if a new task had been started.
            generateContainer(response.receTaskId, true)
        } else {
            prepareSubmitParam(null,response.receTaskId)
            jumpActivity(mContext, ScanContainerActivity::class.java)
        }
    }

    /**
     * This runs when the user comes back from a later screen, so the next attempt starts without
     * the containers gathered before.
     */
    override fun onRestart() {
        super.onRestart()
        clearContainers()
    }

    /**
     * Only the list contents are cleared; submitParam itself stays in ReceiveState.
     */
    private fun clearContainers() {
        val submitParam = ReceiveState.getInstance().submitParam
        if (submitParam != null && submitParam.containerDtos != null) {
            submitParam.containerDtos.clear()
        }
    }
}
