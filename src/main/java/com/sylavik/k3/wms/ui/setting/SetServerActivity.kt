/*
 * Lets the user pick the server base URL and keeps a history of typed addresses. A typed address
 * is trimmed, checked against urlPattern, put at the front of serverAdapter, and then the
 * adapter's whole list is saved as JSON under server_address_history in the sp_name_setting
 * preferences. loadHistory reads that JSON back at the end of initData. Tapping a history row
 * saves it as base_url_test and exits the app, iv_select deletes a row and saves the list again,
 * and cancel clears base_url_test once the dialog is confirmed.
 */
package com.sylavik.k3.wms.ui.setting

import android.os.Bundle
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.setting.adapter.ServerAdapter
import com.sylavik.k3.wms.util.AppToast
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_set_server.*

class SetServerActivity : BaseToolbarActivity() {

    private val urlPattern = "[a-zA-z]+://[^\\s]*"
    private val serverAdapter = ServerAdapter()
    private var historyList: List<String> = ArrayList()

    override fun initData(bundle: Bundle?) {
        recycler_view.adapter = serverAdapter
        // The bounds check skips stale positions. A chosen address only takes effect after a
        // restart, so the app exits right after saving it.
        serverAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < serverAdapter.data.size) {
                val item = serverAdapter.getItem(position).toString()
                if (TextUtils.isEmpty(item)) {
                    return@setOnItemClickListener
                }
                SPUtils.getInstance("sp_name_setting").put("base_url_test", item)
                AppToast.showLong("请手动关闭APP，重新打开才生效")
                AppUtils.exitApp()
            }
        }

        // Removing a row also saves the shortened adapter list, so the stored history matches what
        // is on screen.
        serverAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position >= 0 && position < serverAdapter.data.size) {
                when (view.id) {
                    R.id.iv_select -> {
                        serverAdapter.removeAt(position)
                        SPUtils.getInstance("sp_name_setting")
                                .put("server_address_history", GsonUtils.toJson(serverAdapter.data))
                    }
                }
            }
        }

        bt_confirm.setOnClickListener {
            val server = et_code.text.toString()
            val text = server.trim()
            if (TextUtils.isEmpty(text)) {
                AppToast.showShort("请输入服务器地址")
                return@setOnClickListener
            }

            // The trimmed text is what gets checked, and only that text is stored.
            if (!RegexUtils.isMatch(urlPattern, text)) {
                AppToast.showShort("请输入正确的服务器地址")
                return@setOnClickListener
            }

            // The newest entry goes to the top. There is no duplicate check, so entering the same
            // address twice stores it twice.
            serverAdapter.addFirst(text)
            SPUtils.getInstance("sp_name_setting")
                    .put("server_address_history", GsonUtils.toJson(serverAdapter.data))
        }

        // Confirming saves an empty base_url_test. Like a new selection, this only takes effect
        // after the app is restarted by hand.
        bt_cancel.setOnClickListener {
            MaterialDialog.Builder(this)
                    .title(R.string.prompt)
                    .content("是否取消设置服务器地址？")
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .onPositive { dialog, which ->
                        SPUtils.getInstance("sp_name_setting")
                                .put("base_url_test", "")
                        AppToast.showLong("请手动关闭APP，重新打开才生效")
                    }
                    .show()
        }

        loadHistory()
    }

    private fun loadHistory() {
        val historyStr = SPUtils.getInstance("sp_name_setting")
                .getString("server_address_history")
        // With no saved history the adapter keeps its empty default data.
        if (TextUtils.isEmpty(historyStr)) {
            return
        }
        try {
            val serverList = GsonUtils.fromJson<List<String>>(historyStr,
                    GsonUtils.getListType(String::class.java))
            // A null or empty parse result falls back to an empty list. Malformed JSON throws, is
            // caught below, and leaves the adapter unchanged.
            historyList = if (serverList == null || serverList.isEmpty())
                ArrayList()
            else
                serverList
            serverAdapter.setNewData(historyList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_server
    }

    override fun initView(bundle: Bundle?) {
    }
}
