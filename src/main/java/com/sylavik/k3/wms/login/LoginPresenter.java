/*
 * Signs a user in and saves what the server returns. The caller passes a UserModel to login, which
 * sends a copy with an AES-encrypted password as an "AppLogin" request. On success it stores the
 * token, rewrites the single saved user row, replaces the saved factories and menus, and then
 * tells the LoginView whether the menu list came back empty. saveUser must run before
 * saveLoginData, because saveLoginData loads user row 1 and fills in the warehouse fields. Errors
 * go to the view's onFail, and cancel stops a login that is still pending.
 */
package com.sylavik.k3.wms.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.pridevik.Logger;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.callback.LoginView;
import com.sylavik.k3.wms.dbentity.Factory;
import com.sylavik.k3.wms.dbentity.FactoryDao;
import com.sylavik.k3.wms.dbentity.Menu;
import com.sylavik.k3.wms.dbentity.MenuDao;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.dbentity.UserDao;
import com.sylavik.k3.wms.model.UserLogin;
import com.sylavik.k3.wms.model.UserModel;
import com.sylavik.k3.wms.util.CryptoUtils;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.model.ApiResponse;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiClient;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter {

    /**
     * Receives the login result or the error; it is set once in the constructor.
     */
    private LoginView view;
    /**
     * Checkbox states copied from the model at each login; saveUser reads them later to decide
     * which credentials to keep.
     */
    private boolean rememberAccount;
    private boolean rememberPassword;
    /**
     * The pending request, kept so that cancel can abort it.
     */
    private Call<ApiResponse<UserLogin>> loginCall;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login(UserModel model) {
        // Clears the collect flag first so that it ends up true only when this login's menu list
        // contains "RF_03_23".
        SpHelper.getDefault().putBoolean("is_collect_materials", false);
        rememberAccount = model.isCbRememberAccountIsChecked();
        rememberPassword = model.isCbRememberPasswordIsChecked();
        String password = model.getPassword();
        //复制一份用于提交，原对象保留未加密的密码
        UserModel userModel = (UserModel) model.clone();
        // Only the copy is encrypted for the wire, so model still holds the plain password that
        // saveUser stores when it is remembered.
        userModel.setPassword(CryptoUtils.aesEncrypt(password));
        BaseRequest<UserModel> request = new BaseRequest<>("AppLogin");
        request.setData(userModel);
        loginCall = ServiceHolder.getService().appLogin(request);
        loginCall.enqueue(new ResultCallback(new ApiCallback<UserLogin>() {
            @Override
            protected void onSuccess(UserLogin data) {
                // The token inside the serialized JSON is replaced with "***" before the JSON is
                // logged.
                String json = GsonUtils.toJson(data);
                if (!TextUtils.isEmpty(data.getToken())) {
                    json = json.replace(data.getToken(), "***");
                }
                Logger.debug((Object) ("登录用户信息：" + json));
                // The token is stored only when it is non-empty, so an empty token leaves the
                // previously saved one in place.
                if (!TextUtils.isEmpty(data.getToken())) {
                    SpHelper.getDefault().putString("User_token", data.getToken());
                    ApiClient.setToken(data.getToken());
                }
                // With no saved user, isSameUser stays false and is treated as a user switch.
                boolean isSameUser = false;
                User user = DbDataUtils.getUser();
                if (user != null) {
                    isSameUser = TextUtils.equals(user.getUserName(), model.getUserName());
                }
                if (!isSameUser) {
                    //切换用户时清空保存的数据
                    SpHelper.getDefault().putString("houseModel", "");
                }
                saveUser(model, isSameUser);
                saveLoginData(data);
                // Passes true only for a non-null, empty menu list; a null list passes false.
                view.login(data.getMenuList() != null && data.getMenuList().size() == 0);
            }

            @Override
            protected void showError(ApiError error) {
                // Runs the base error handling before telling the view.
                super.showError(error);
                view.onFail(error);
            }
        }));

    }

    private void saveUser(UserModel model, boolean isSameUser) {
        UserDao userDao = DaoManager.getInstance().getSessionLazy().getUserDao();
        // Deleting everything first keeps the table at exactly one row, with id 1.
        userDao.deleteAll();
        // This nulls fields on the caller's own model, so a credential that is not remembered is
        // saved as null.
        if (!rememberAccount) {
            model.setUserName(null);
        }
        if (!rememberPassword) {
            model.setPassword(null);
        }
        User user = new User(1L, model.getUserName(), model.getPassword(), model.getEmployeeCode(),
                model.getWarehouse(), null, null, null, isSameUser);
        userDao.insert(user);
    }

    private void saveLoginData(UserLogin userLogin) {
        //保存获取货区的数据
        App.stringCache = userLogin.getAreaList() != null ? userLogin.getAreaList() : new ArrayList<>();

        //保存所属工厂
        List<Factory> factories = userLogin.getCustList();
        FactoryDao factoryDao = DaoManager.getInstance().getSessionLazy().getFactoryDao();
        factoryDao.deleteAll();
        factoryDao.insertInTx(factories);
        // Exactly one factory becomes the default; with 0 or 2 or more, both default keys are
        // removed.
        if (factoryDao.count() == 1) {
            Factory factory = factoryDao.queryBuilder().unique();
            SpHelper.getDefault().putString("DEFAULT_FACTORY", factory.getCustId());
            SpHelper.getDefault().putString("DEFAULT_FACTORY_NAME", factory.getCustName());
        } else {
            SpHelper.getDefault().remove("DEFAULT_FACTORY");
            SpHelper.getDefault().remove("DEFAULT_FACTORY_NAME");
        }

        //保存菜单
        List<String> menuList = userLogin.getMenuList();
        MenuDao menuDao = DaoManager.getInstance().getSessionLazy().getMenuDao();
        menuDao.deleteAll();
        // The null check inside the loop condition makes a null menu list insert nothing.
        for (int i = 0; menuList != null && i < menuList.size(); i++) {
            Logger.debug((Object) ("插入下标：" + i));
            Menu menu = new Menu(menuList.get(i));
            menuDao.insertOrReplace(menu);
            //有集货权限时记录标志
            if (menuList.get(i).equals("RF_03_23")) {
                SpHelper.getDefault().putBoolean("is_collect_materials", true);
            }
        }

        UserDao userDao = DaoManager.getInstance().getSessionLazy().getUserDao();
        // Relies on saveUser having just inserted row 1; without that row, load returns null.
        User user = userDao.load(1L);
        user.setHouseName(userLogin.getHouseName());
        user.setHouseId(userLogin.getHouseId());
        user.setMaterIdentityMode(userLogin.getMaterIdentityMode());
        user.setHouseLevel(userLogin.getHouseLevel());
        userDao.update(user);
    }

    /**
     * Does nothing if login has never been called.
     */
    public void cancel() {
        if (loginCall != null) {
            loginCall.cancel();
        }
    }
}
