/*
 * "Mine" page. It shows the logged-in user and wires buttons to switch house, check for updates,
 * open locale settings, the test box, Bluetooth connection, cache clearing and sign-out. The
 * update check calls the version service, compares the server version with the installed version
 * name, and on a mismatch configures and starts UpdateAppUtils. Both the version URL and the APK
 * URL come from the sp_name_setting preferences, with built-in defaults. Sign-out only takes
 * effect after the confirmation dialog's positive button.
 */
package com.sylavik.k3.wms.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.AppVersionRes
import com.sylavik.k3.wms.ui.LoginActivity
import com.sylavik.k3.wms.ui.setting.SwitchHouseActivity
import com.sylavik.k3.wms.ui.setting.adapter.TestBoxActivity
import com.sylavik.k3.wms.util.AppToast
import com.sylavik.k3.wms.util.PackageUtils
import com.sylavik.k3.wms.util.UserUtils
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity
import com.pridevik.Logger
import com.zalvorix.framework.baseui.BaseFragment
import com.zalvorix.framework.util.AppContext
import com.zalvorix.framework.util.CacheCleaner
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.fragment_mine.*
import model.UiConfig
import model.UpdateConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import update.UpdateAppUtils

class MineFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_mine

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both labels are read from the user object returned by UserUtils.getUser().
        tv_user_code.text = UserUtils.getUser().userName
        tv_user_employee_code.text = UserUtils.getUser().employeeCode

        ll_change_house.setOnClickListener { jumpActivity(SwitchHouseActivity::class.java) }

        ll_check_update.setOnClickListener { checkForUpdate() }

        ll_change_language.setOnClickListener { openLocaleSettings() }

        ll_test_box.setOnClickListener { jumpActivity(TestBoxActivity::class.java) }

        ll_connect_bluetooth.setOnClickListener { jumpActivity(ConnectBluetoothActivity::class.java) }

        bt_clear_cache.setOnClickListener { clearCache() }

        bt_sign_out.setOnClickListener { signOut() }

        // This version label is a fixed string, independent of PackageUtils.getVersionName(),
        // which the update check uses.
        tv_version.text = "版本2.6.3"
    }

    private fun clearCache() {
        // Cleans with the application context, not the fragment's activity. The success toast
        // follows without checking any result from clean().
        AppContext.getApplication().applicationContext.let { CacheCleaner(it).clean() }
        ToastUtils2.showSuccess(R.string.clear_cache_success)
    }

    private fun openLocaleSettings() {
        // Opens the system locale settings screen, so the language is changed there rather than
        // inside the app.
        val intent = Intent(Settings.ACTION_LOCALE_SETTINGS)
        startActivity(intent)
    }

    private fun signOut() {
        MaterialDialog.Builder(mActivity)
            .title(R.string.mine_confirm)
            .positiveText(R.string.abs_ok)
            .negativeText(R.string.cancel)
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // Only on confirmation: the is_update_station_success flag is set to false
                    // before login opens. Cancelling changes nothing.
                    SPUtils.getInstance().put("is_update_station_success", false)
                    jumpActivity(LoginActivity::class.java)
                }
            })
            .show()
    }

    /**
     * Fetches the latest version asynchronously. The dialog appears only when that version differs
     * from the installed one.
     */
    private fun checkForUpdate() {
        // The version service's address is a setting (sp_name_setting, as the test server's); it defaults to the given one.
        ServiceHolder.getService().getAppVersion(SPUtils.getInstance("sp_name_setting").getString("update_url", "https://wxapplet.example/lowCode/wmsApp/getAppVersion?env=prod"))
            .enqueue(object : Callback<AppVersionRes> {
                override fun onResponse(call: Call<AppVersionRes>, response: Response<AppVersionRes>) {
                    // A body is required as well as a success status before its code and result
                    // are read.
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // A non-200 code in the body is shown as a bare number and ends the check.
                        if (body.code != 200) {
                            AppToast.showShort(body.code.toString())
                            return
                        }

                        // Any string difference triggers the dialog, not only a newer version. For
                        // example, installed 2.6.3 and server 2.6.2 still prompts. Equal strings
                        // show nothing, not even an "up to date" message.
                        if (PackageUtils.getVersionName() != body.result.version) {
                            showUpdateDialog(body)
                        }
                    } else {
                        // An HTTP error status or an empty body shows the response's status
                        // message.
                        AppToast.showShort(response.message())
                    }
                }

                override fun onFailure(call: Call<AppVersionRes>, t: Throwable) {
                    // Network or conversion failures are logged under the tag 更新失败. The log falls
                    // back to the throwable's string when it has no message.
                    Logger.tag("更新失败").info(t.message ?: t.toString())
                    AppToast.showShort(t.message)
                }
            })
    }

    /**
     * Sets the dialog's look and the download behaviour, then starts the update through
     * UpdateAppUtils with the version from the response.
     */
    private fun showUpdateDialog(appVersionRes: AppVersionRes) {
        val uiConfig = UiConfig().apply {
            setUiType("PLENTIFUL")
            setCancelBtnText("下次再说")
            setUpdateLogoImgRes(R.drawable.ic_update)
            setUpdateBtnBgRes(R.drawable.bg_btn)
            setTitleTextColor(Color.BLACK)
            setTitleTextSize(18f)
            setContentTextColor(Color.parseColor("#880f3962"))
        }

        val updateConfig = UpdateConfig().apply {
            // The update is not forced, so the user can dismiss it with the 下次再说 button.
            setForce(false)
            setDebug(false)
            // No Wi-Fi check is made, so the download runs on any network connection.
            setCheckWifi(false)
            setShowNotification(true)
            setNotifyImgRes(R.drawable.beteng_logo2)
            setShowDownloadingToast(true)
            // The APK is saved in a folder named after the app at the root of external storage,
            // with the app name as its file name.
            setApkSavePath(Environment.getExternalStorageDirectory().absolutePath + "/" + AppUtils.getAppName())
            setApkSaveName(AppUtils.getAppName())
        }

        UpdateAppUtils.getInstance()
            .apkUrl(SPUtils.getInstance("sp_name_setting").getString("apk_url", "http://spb.example:82/app/wmstest/k3App.apk"))
            .updateTitle("发现新版本V" + appVersionRes.result.version)
            .updateContent(appVersionRes.result.updateContent as CharSequence)
            .updateConfig(updateConfig)
            .uiConfig(uiConfig)
            .setUpdateDownloadListener(UpdateListener())
            .update()
    }
}
