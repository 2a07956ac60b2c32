/*
 * Drives the login screen: on creation it builds a device serial number and asks a version service
 * whether another build is available, then restores any saved user into the form and asks for
 * phone and storage permissions. Only after those are granted does setUser bind the form and
 * create the presenter. A login click validates three fields and clears order-station preferences.
 * It then hands the form to the presenter and, in parallel, posts a separate SOAP login whose JSON
 * reply becomes the app's user ticket. The presenter answers through login or onFail, and onFail
 * logs in again with the warehouse cleared when the server reports no right to the current
 * warehouse.
 */
package com.sylavik.k3.wms.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.binding.UserFormBinding;
import com.sylavik.k3.wms.callback.LoginView;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.dbentity.UserDao;
import com.sylavik.k3.wms.login.LoginPresenter;
import com.sylavik.k3.wms.model.AppVersionRes;
import com.sylavik.k3.wms.model.UserModel;
import com.sylavik.k3.wms.ui.home.MainActivity;
import com.sylavik.k3.wms.ui.setting.SetServerActivity;
import com.sylavik.k3.wms.util.AppToast;
import com.sylavik.k3.wms.util.CryptoUtils;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.util.DeliveryUtils;
import com.sylavik.k3.wms.util.DeviceUtils2;
import com.sylavik.k3.wms.util.PackageUtils;
import com.sylavik.k3.wms.util.PrefsUtils;
import com.sylavik.k3.wms.util.SimInfoHelper;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.SpHelper;
import com.pgyersdk.update.PgyUpdateManager;
import com.zalvorix.framework.baseui.BaseActivity;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.util.AppManager;
import com.zalvorix.framework.util.StatusBarUtil;
import com.zalvorix.framework.util.ToastUtils2;

import retrofit2.Callback;

import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;
import update.UpdateAppUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：用户登录
 */
@Route(path = "/login/loginActivity")
public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, LoginView {

    /**
     * Created in initView; every later step reads the form's views and checkboxes through this
     * binding.
     */
    private UserFormBinding mBinding;

    private UserModel mUserModel;

    /**
     * Preference key removed from SpHelper before each login attempt, together with
     * NO_ORDER_STATION.
     */
    private String ORDER_STATION = "order_station";

    private String NO_ORDER_STATION = "no_order_station";

    private LoginPresenter mPresenter;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;


    /**
     * Sent as the macAddress parameter of the SOAP login.
     */
    private String MAC_ADDRESS;

    /**
     * Sent as the SN parameter of the SOAP login; after initView it is never empty because of the
     * fallback built there.
     */
    private String serialNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates the layout through data binding, so views are reached as fields of mBinding
        // rather than by lookup.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        //修改状态栏颜色
        StatusBarUtil.setColor(LoginActivity.this, getResources().getColor(R.color.statusbar_color), 0);
        setToolBar(R.id.toolbar);
        MAC_ADDRESS = DeliveryUtils.getMacAddress2(App.getInstance());
        try {
            // The device model picks the source, and only the model matching android_k reads
            // system properties through getSerialNumber. Any exception is swallowed, which leaves
            // serialNumber null so the fallback below applies.
            if (getString(R.string.android_an).equals(Build.MODEL)) {
                // 代码中get硬件序列号
                serialNumber = new com.d.a.a_2().a();
            } else if (getString(R.string.android_k).equals(Build.MODEL)) {
                serialNumber = getSerialNumber();
            } else {
                serialNumber = new com.d.a.a_2().a();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback joins Android ID, model, brand and SDK level; on SDK 28 the string ends
        // with ",SDK:28".
        if (TextUtils.isEmpty(serialNumber)) {
            String android_id = DeviceUtils.getAndroidID();
            serialNumber = "安卓ID:" + android_id +
                    ",型号:" + Build.MODEL +
                    ",品牌:" + Build.BRAND +
                    ",SDK:" + Build.VERSION.SDK_INT;
        }
        // Starts an asynchronous version check each time the activity is created.
        checkAppUpdate();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh model each time; its fields stay empty when no user is stored.
        mUserModel = new UserModel();
        User user = DbDataUtils.getUser();
        if (user != null) {
            mUserModel.setEmployeeCode(user.getEmployeeCode());
            mUserModel.setPassword(user.getPassWord());
            mUserModel.setUserName(user.getUserName());
            mUserModel.setWarehouse(user.getHouseId());
            com.pridevik.Logger.debug("登录信息：" + user.getUserName());
            // Each box shows what was saved: the account box is checked when a user name exists,
            // the password box when a password exists.
            mBinding.selectAllCheckBox.setChecked(!TextUtils.isEmpty(user.getUserName()));
            mBinding.rememberCheckBox.setChecked(!TextUtils.isEmpty(user.getPassWord()));

            // Listeners are attached only after the restored states are set, so restoring does not
            // trigger the coupling in onCheckedChanged. They are attached only when a saved user
            // exists.
            mBinding.selectAllCheckBox.setOnCheckedChangeListener(this);
            mBinding.rememberCheckBox.setOnCheckedChangeListener(this);
        }

        // Binding and presenter are set up only after the permissions are granted, so mPresenter
        // stays null until then.
        LoginPermissions.requestPhoneStatePermission(this);
    }

    /**
     * Called from LoginPermissions once the permissions are held; it adds IMEI and version code to
     * the model, binds the model and this click listener to the form, and creates the presenter.
     */
    void setUser() {
        mUserModel.setIMEI(DeviceUtils2.getImei());
        mUserModel.setAppVersion(PackageUtils.getVersionCode());
        mBinding.setUser(mUserModel);
        mBinding.setClickListener(this);

        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_version:
                checkUpdate();
                break;
            case R.id.iv_logo:
                if ("k3Test".equals("k3Product")) {
                    startActivity(new Intent(LoginActivity.this, SetServerActivity.class));
                }
                break;
            case R.id.bt_login:
                // While the auto-fill box is checked, the button only shows an in-development
                // toast and no login happens.
                if (mBinding.autoFillCheckBox.isChecked()) {
                    ToastUtils2.showSuccess("人脸登录正在开发中.....");
                } else {
                    // The fields are checked in order: account, then password, then employee ID;
                    // only the first empty one gets an error, and the login stops there.
                    if (TextUtils.isEmpty(mBinding.quantityInput.getText())) {
                        mBinding.quantityInput.setError(getString(R.string.user_id_hint));
                    } else if (TextUtils.isEmpty(mBinding.codeInput.getText())) {
                        mBinding.codeInput.setError(getString(R.string.password_hint));
                    } else if (TextUtils.isEmpty(mBinding.nameInput.getText())) {
                        mBinding.nameInput.setError(getString(R.string.employee_id_hint));
                    } else {
                        //清空订单站点
                        clearSharePreferenceData(NO_ORDER_STATION, ORDER_STATION);
                        showProgressDialog(R.string.login_hint);
                        // The remember flags are copied at click time, so the presenter sees the
                        // current checkbox state.
                        mUserModel.setCbRememberAccountIsChecked(mBinding.selectAllCheckBox.isChecked());
                        mUserModel.setCbRememberPasswordIsChecked(mBinding.rememberCheckBox.isChecked());
                        mPresenter.login(mUserModel);
                        com.pridevik.Logger.debug("登录账号: " + mBinding.quantityInput.getText().toString().trim());

                        // The SOAP login runs independently of the presenter login. Its password
                        // argument is the AES-encrypted trimmed account text plus a fixed suffix,
                        // not the typed password.
                        getLoginInfo(mBinding.quantityInput.getText().toString().trim(), CryptoUtils.aesEncrypt(mBinding.quantityInput.getText().toString().trim() + "YOUR_LOGIN_SALT"));
                    }
                }
                break;
        }
    }


    /**
     * KF登录
     */
    private void getLoginInfo(String account, String pass) {
        // On SDK levels above 28 this fixed value is sent as ICCID; otherwise the SIM serial is
        // read.
        String iccid2 = "666";
        if (android.os.Build.VERSION.SDK_INT > 28) {
            iccid2 = "666";
        } else {
            iccid2 = new SimInfoHelper(this).getSimSerial();
        }

        SoapClient client = new SoapClient();
        Map para = new HashMap();
        para.put("userNo", account);
        para.put("password", pass);
        para.put("macAddress", MAC_ADDRESS);
        para.put("SN", serialNumber);
        para.put("ICCID", iccid2);//KF登录添加ICCID
        para.put("DeviceToken", "");
        client.postData("Login", para, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws JSONException {
                com.pridevik.Logger.debug("KF登录成功");
                JSONObject object = new JSONObject(result);

                int userType = object.getInt("UserTypeID");
                PrefsUtils.putInt(App.getInstance(), "CAR_SP_USER_ID", userType);

                int StationID = object.getInt("StationID");
                PrefsUtils.putInt(App.getInstance(), "STATION_ID", StationID);

                // Two fields are added before the whole reply object is stored as the user ticket.
                object.put("Favorite", "");
                object.put("RequestSource", 2);
                App.setUserTicket(object.toString());
                com.pridevik.Logger.debug("KF登录成功: " + App.getUserTicket());
            }

            @Override
            public void onError(String message) {
                AppToast.showShort(message);
            }
        });
    }

    @Override
    public void login(boolean bHouseChanged) {
        dismissProgressDialog();
        if (bHouseChanged) {
            ToastUtils2.showSuccess(R.string.no_access);
        } else {
            com.pridevik.Logger.debug("WMS登录成功");
            ToastUtils2.showSuccess(R.string.login_success);
            jumpActivity(mContext, MainActivity.class);
            finish();
        }
    }

    @Override
    public void onFail(ApiError apiError) {
        com.pridevik.Logger.error("WMS登录失败:" + GsonUtils.toJson(apiError));
        dismissProgressDialog();
        AppToast.showShort(apiError.getMessage());
        //用户无当前库房权限, 默认选中第一个库房
        if ("用户无当前库房权限, 默认选中第一个库房".equals(apiError.getMessage())) {
            mUserModel.setWarehouse("");
            showProgressDialog(R.string.login_hint);
            mUserModel.setCbRememberAccountIsChecked(mBinding.selectAllCheckBox.isChecked());
            mUserModel.setCbRememberPasswordIsChecked(mBinding.rememberCheckBox.isChecked());
            mPresenter.login(mUserModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.cancel();
        }
        mPresenter = null;
    }

    /**
     * 清除SharePreference内需要重置的数据
     *
     * @param strField 需要清除的键
     */
    public void clearSharePreferenceData(String... strField) {
        SpHelper appPrefsHelper = SpHelper.getDefault();
        for (String s : strField) {
            appPrefsHelper.remove(s);
        }
    }

    /**
     * 两秒内连续点击返回键退出应用
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils2.showInfo(R.string.exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            clearUserInfo();
            AppManager.getInstance().exitApp();
            super.onBackPressed();
        }
    }

    /**
     * Only the user row with key 1 is touched. Its password is cleared and the account name is
     * kept, so on the next start initData leaves the password box unchecked.
     */
    private void clearUserInfo() {
        UserDao userDao = DaoManager.getInstance().getSessionLazy().getUserDao();
        User userDB = userDao.load(1L);
        if (userDB != null) {
            userDB.setPassWord(null);
            userDao.update(userDB);
        }
    }

    /**
     * Non-cancelable rationale dialog. Positive re-requests the permissions through the callback;
     * negative goes to showDeniedForPhoneState, which exits the app.
     */
    void showRationaleForPhoneState(final permissions.dispatcher.PermissionRequest callback) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.permission_message2))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sure), (new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.proceed();
                    }
                }))
                .setNegativeButton(getResources().getString(R.string.cancel),(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel();
                    }
                })).show();
    }

    /**
     * Denial without "never ask" also ends the app, so login cannot continue without the
     * permissions.
     */
    void showDeniedForPhoneState() {
        ToastUtils2.showError(getResources().getString(R.string.permission_message1));
        AppManager.getInstance().exitApp();
    }

    void showNeverAskForPhoneState() {
        ToastUtils2.showError(getResources().getString(R.string.permission_message3));
        AppManager.getInstance().exitApp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Manual check from the version label, through the Pgyer update manager, not forced and with
     * retry allowed.
     */
    private void checkUpdate() {
        new PgyUpdateManager.Builder()
                // 是否强制更新
                .setForced(false)
                .setUserCanRetry(true)
                .register();

    }

    private void checkAppUpdate() {
        // The version service's address is a setting (sp_name_setting, as the test server's); it defaults to the given one.
        String url = SPUtils.getInstance("sp_name_setting").getString("update_url", "https://wxapplet.example/lowCode/wmsApp/getAppVersion?env=prod");
        ServiceHolder.getInstance()
                .getAppVersion(url)
                .enqueue(new Callback<AppVersionRes>() {
                    @Override
                    public void onResponse(retrofit2.Call<AppVersionRes> call, retrofit2.Response<AppVersionRes> response) {
                        AppVersionRes result = response.body();
                        // A body whose code is not 200 shows only the numeric code as a toast.
                        if (response.isSuccessful() && result != null) {
                            if (result.getCode() != 200) {
                                AppToast.showShort(String.valueOf(result.getCode()));
                            } else {
                                // Any difference between the version names starts an update,
                                // because the strings are compared for equality, not order.
                                if (!PackageUtils.getVersionName().equals(result.getResult().getVersion())) {
                                    updateAPK(result);
                                }
                            }
                        } else {
                            AppToast.showShort(response.message());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<AppVersionRes> call, Throwable t) {
                        // Network failures are logged under a tag and shown as a toast; no retry
                        // follows.
                        com.pridevik.Logger.tag("更新失败").debug(t.getMessage());
                        AppToast.showShort(t.getMessage());

                    }
                });
    }


    /**
     * 应用更新
     *
     * @param result 版本信息
     */
    private void updateAPK(AppVersionRes result) {
        // 自定义更新UI
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setCancelBtnText("下次再说");
        uiConfig.setUpdateLogoImgRes(R.drawable.ic_update);
        uiConfig.setUpdateBtnBgRes(R.drawable.bg_btn);
        uiConfig.setTitleTextColor(Color.BLACK);
        uiConfig.setTitleTextSize(18f);
        uiConfig.setContentTextColor(Color.parseColor("#880f3962"));
        // 更新配置
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setForce(result.getResult().isUpdate());
        updateConfig.setDebug(false);
        updateConfig.setCheckWifi(false);
        updateConfig.setShowNotification(true);
        updateConfig.setNotifyImgRes(R.drawable.beteng_logo2);
        updateConfig.setShowDownloadingToast(true);
        updateConfig.setApkSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppUtils.getAppName());
        updateConfig.setApkSaveName(AppUtils.getAppName());

        UpdateAppUtils.getInstance()
                .apkUrl(SPUtils.getInstance("sp_name_setting").getString("apk_url", "http://apps.example:82/app/wmstest/k3wms.apk"))
                .updateTitle("发现新版本V" + result.getResult().getVersion())
                .updateContent(result.getResult().getUpdateContent())
                //设置自定义UI
                .updateConfig(updateConfig).uiConfig(uiConfig).setUpdateDownloadListener(new UpdateDownloadListener() {
            // All listener methods are empty; progress is shown only by the library's notification
            // and downloading toast.
            @Override
            public void onDownload(int val) {
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        }).update();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_remember_account:
                if (!isChecked) {
                    mBinding.rememberCheckBox.setChecked(false);
                }
                break;
            case R.id.cb_remember_password:
                if (isChecked) {
                    mBinding.selectAllCheckBox.setChecked(true);
                }
                break;
        }
    }


    /**
     * Reads system properties by reflection, trying four keys in order and then Build.SERIAL. It
     * stops at the first non-empty value and returns null when every source is empty or reflection
     * fails.
     */
    public String getSerialNumber() {
        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(c, "gsm.sn1");

            if ("".equals(value)) {

                value = (String) get.invoke(c, "ril.serialnumber");
            }
            if ("".equals(value)) {
                value = (String) get.invoke(c, "ro.serialno");
            }
            if ("".equals(value)) {

                value = (String) get.invoke(c, "sys.serialnumber");
            }
            if ("".equals(value)) {
                value = Build.SERIAL;
            }
            if (!"".equals(value)) {
                serial = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;

    }
}
