/*
 * Lists the houses returned by AppUserGetHouseList, marks the user's current house, and on confirm
 * switches the login house through AppUserSetLoginHouse. selectedPos is shared state:
 * findIndexOfUserHouse sets it when the list arrives, row taps change it, and the confirm button
 * reads it. The isSelect flags on the HouseModel items mirror it, so one row is marked at a time.
 * On success the house is stored locally, MainActivity is opened, and this screen finishes.
 */
package com.sylavik.k3.wms.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.GsonBuilder
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.HouseList
import com.sylavik.k3.wms.model.HouseModel
import com.sylavik.k3.wms.model.SettingHouseRequsest
import com.sylavik.k3.wms.model.SettingHouseResponse
import com.sylavik.k3.wms.ui.home.MainActivity
import com.sylavik.k3.wms.ui.setting.adapter.HouseAdapter
import com.sylavik.k3.wms.util.DbDataUtils
import com.sylavik.k3.wms.util.SpHelper
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_switch_house.*

class SwitchHouseActivity : BaseToolbarActivity() {

    private val houseAdapter = HouseAdapter(null)
    // -1 means no house is chosen, and confirm refuses to continue while it stays -1.
    private var selectedPos = -1
    override fun initData(bundle: Bundle?) {
        loadHouseList()
        recycler_view.adapter = houseAdapter
        // Tapping the row that is already selected does nothing. Otherwise every flagged row is
        // cleared and refreshed on its own, then the tapped row is flagged, so only the changed
        // rows redraw.
        houseAdapter.setOnItemClickListener { adapter, view, position ->
            val houseModel = houseAdapter.data[position]
            if (!houseModel.isSelect) {
                houseAdapter.data.forEachIndexed { index, model ->
                    if (model.isSelect) {
                        model.isSelect = false
                        houseAdapter.notifyItemChanged(index)
                    }
                }
                val selectedHouse = houseAdapter.data[position]
                selectedHouse.isSelect = true
                selectedPos = position
                houseAdapter.notifyItemChanged(position)
            }
        }

        bt_confirm.setOnClickListener {
            if (selectedPos == -1) {
                ToastUtils2.showError(R.string.please_select_house)
                return@setOnClickListener
            }
            val houseModel = houseAdapter.data[selectedPos]
            val houseId = houseModel.houseId
            val user = DbDataUtils.getUser()
            // If the chosen house is the user's current one, a toast is shown and no request is
            // sent.
            if (TextUtils.equals(houseId, user.houseId)) {

                ToastUtils2.showInfo(getString(R.string.now_select_house) + houseAdapter.getItem(selectedPos)?.houseName + ','
                        + getString(R.string.not_need_switch))
                return@setOnClickListener
            }

            switchHouse(houseAdapter.getItem(selectedPos)!!)
        }
    }

    private fun switchHouse(model: HouseModel) {
        showProgressDialog(R.string.in_progress)
        val requsest = SettingHouseRequsest()
        requsest.houseId = model.houseId
        // The token is read from default preferences under User_token, and an empty string is sent
        // when it is absent.
        requsest.token = SpHelper.getDefault().getString("User_token", "")
        ApiServiceHolder.service.switchHouse(BaseRequest("AppUserSetLoginHouse", requsest))
                .enqueue(ResultCallback(object : ApiCallback<SettingHouseResponse>(this) {
                    override fun onSuccess(response: SettingHouseResponse?) {
                        // Order on success: update the house in the database, save the factories
                        // from the response, open MainActivity, save the model as JSON, then
                        // finish this screen.
                        dismissProgressDialog()
                        DbDataUtils.updateHouse(model)
                        ToastUtils2.showSuccess(getString(R.string.switch_house_success) + ":" + response!!.houseName)
                        DbDataUtils.saveFactories(response)
                        jumpActivity(this@SwitchHouseActivity, MainActivity::class.java)
                        persistHouseModel(model)
                        finish()
                    }

                    override fun showError(error: ApiError?) {
                        super.showError(error)

                        // The progress dialog is dismissed only after the base error handling has
                        // run.
                        dismissProgressDialog()
                    }
                }))
    }

    private fun persistHouseModel(model: HouseModel) {
        try {
            val json = GsonBuilder().create().toJson(model)
            SpHelper.getDefault().putString("houseModel", json)
        } catch (e: Exception) {
            // A serialization failure only shows a toast, because the server-side switch and the
            // database update have already happened.
            ToastUtils2.showError(R.string.sys_error)
        }
    }

    private fun loadHouseList() {
        showLoadIndicator()
        ApiServiceHolder.service.houseList(BaseRequest("AppUserGetHouseList", Void()))
                .enqueue(ResultCallback(object : ApiCallback<HouseList>(this) {
                    override fun onSuccess(list: HouseList?) {
                        // A null or empty houseDtos leaves bt_confirm at its layout visibility and
                        // shows the no_house error.
                        if (list?.houseDtos != null && list.houseDtos.size > 0) {
                            bt_confirm.visibility = View.VISIBLE
                            // The lookup runs before setNewData, so the current house's isSelect
                            // flag is already set when the rows bind.
                            val pos = findIndexOfUserHouse(list.houseDtos)
                            houseAdapter.setNewData(list.houseDtos)
                            recycler_view.scrollToPosition(pos)
                        } else {
                            ToastUtils2.showError(R.string.no_house)
                        }

                    }

                    override fun showError(error: ApiError?) {
                        super.showError(error)
                    }
                }));
    }

    // Marks the user's current house as selected and returns its position, or 0 if absent
    private fun findIndexOfUserHouse(list: List<HouseModel>): Int {
        val user = DbDataUtils.getUser()
        val houseId = user.houseId
        list.forEachIndexed { index, houseModel ->
            if (TextUtils.equals(houseId, houseModel.houseId)) {
                selectedPos = index
                houseModel.isSelect = true
                return index
            }
        }
        // When there is no match, selectedPos is left unchanged (it stays -1 on first load) and
        // the list scrolls to the top.
        return 0
    }


    override fun initView(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_switch_house
    }
}
