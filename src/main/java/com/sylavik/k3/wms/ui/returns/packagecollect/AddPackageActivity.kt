/*
 * Collects mail numbers into a package list and submits the whole list as one package. Each
 * entered number is checked against the shown list, then against the server together with the
 * spinner's carrier, and a passing item is added at the top. Swiping removes items, and a
 * successful submit clears both the input and the list. Both callbacks receive the activity as
 * loading view, listener and owner, and close the progress dialog on success or error.
 */
package com.sylavik.k3.wms.ui.returns.packagecollect

import android.os.Bundle
import android.support.v7.widget.helper.ItemTouchHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.CheckPackageItem
import com.sylavik.k3.wms.model.CreatePackageRequest
import com.sylavik.k3.wms.model.PackageItem
import com.sylavik.k3.wms.ui.returns.packagecollect.adapter.CollectAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.util.UserUtils
import com.sylavik.k3.wms.util.loadEnumSpinner
import com.sylavik.k3.wms.view.isAdapterEmpty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setSwipeCallback
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_add_package.*

class AddPackageActivity : BaseToolbarActivity() {

    // Created lazily with no data; this one instance is bound to the RecyclerView, read for
    // submission and duplicate checks, and filled or cleared by the callbacks.
    private val adapter by lazy {
        CollectAdapter(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //提交按钮
        bt_confirm.setOnClickListener {
            // An empty list stops the click before the confirm dialog is shown.
            if (adapter.isAdapterEmpty()) {
                ToastUtils2.showError(R.string.truck_hint)
                return@setOnClickListener
            }
            showConfirmDialog()
        }
        //输入框
        tv_truck_id.apply {
            // On the enter key the text goes through validateEditText, whose lambda passes it on
            // to checkMailNo.
            setEnterKeyListener(true) { validateEditText(this, R.string.truck_hint) { checkMailNo(it) } }
        }
    }

    private fun showConfirmDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.submit_confirm_tips)
                .positiveText(R.string.abs_ok)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> submitPackage() }
                .show()
    }

    private fun submitPackage() {
        showProgressDialog(R.string.loading)
        // The whole current list goes out in one AppCreatePackage request; the progress dialog
        // opened above is closed by the callback.
        ApiServiceHolder.service
                .submitPackage(BaseRequest("AppCreatePackage", CreatePackageRequest(adapter.data)))
                .enqueue(ResultCallback(CreatePackageCallback(this, this, this)))
    }

    // A nested, not inner, class, so it reaches the activity's views and adapter only through the
    // reference passed in.
    class CreatePackageCallback(private val loadingView: LoadingView, listener: LoadingView?, private val activity: AddPackageActivity) : ApiCallback<Void>(listener) {
        override fun onSuccess(response: Void?) {
            activity.dismissProgressDialog()
            activity.tv_truck_id.apply {
                setText(null)
            }
            // Once the list is cleared, the empty check on the submit button blocks submission
            // until new items are added.
            activity.adapter.setNewData(null)
            ToastUtils2.showSuccess(R.string.create_pack_succ)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        //承运商spinner
        loadEnumSpinner(sp_carrier, "BaCarrier", UserUtils.getUser().houseId)
        //删除列表条目
        ItemTouchHelper(ItemDragAndSwipeCallback(adapter)).attachToRecyclerView(recycler_view)
        // The removal itself comes from the ItemTouchHelper attached above; this callback only
        // shows a toast.
        adapter.setSwipeCallback {
            ToastUtils2.showSuccess(R.string.delete_suc)
        }
        //绑定适配器
        recycler_view.adapter = adapter
    }

    private fun checkMailNo(mailNo: String) {
        // 本地已经存在
        adapter.data.filter { it.mailNo == mailNo }.forEach {
            ToastUtils2.showError(it.mailNo + getString(R.string.packaged))
            return
        }
        sp_carrier.apply {
            selectedItem?.let {
                if (it is EnumDto) {
                    showProgressDialog(R.string.in_progress)
                    // The selected spinner item is handed to the callback, so the result gets the
                    // carrier that was chosen when the check started, even if the spinner changes
                    // before the reply.
                    ApiServiceHolder.service.checkPackTruck(BaseRequest("AppPackageCheckMailNo", CheckPackageItem(it.id, mailNo)))
                            .enqueue(ResultCallback(CheckMailNoCallback(this@AddPackageActivity, this@AddPackageActivity, this@AddPackageActivity, it)))
                } else {
                    ToastUtils2.showError(R.string.no_carrier_data)
                    return
                }
            }
        }

    }

    class CheckMailNoCallback(private val loadingView: LoadingView, listener: LoadingView?, private val activity: AddPackageActivity, private val selectedItem: Any) : ApiCallback<PackageItem>(listener) {
        override fun onSuccess(response: PackageItem?) {
            activity.dismissProgressDialog()
            response!!.apply {
                // Both the carrier name and the id are copied from that captured selection.
                carrierName = (selectedItem as EnumDto).name

                carrierId = (selectedItem as EnumDto).id
                // Index 0 puts the newest item at the top of the list.
                activity.adapter.addData(0, this)
            }
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    override fun getLayoutId() = R.layout.activity_add_package

}
