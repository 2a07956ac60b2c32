/*
 * Base Activity that fixes the startup order for its subclasses and gathers shared UI helpers.
 * onCreate locks portrait, registers with AppManager and creates the loading dialog. It then calls
 * initToolbar before setContentView(getLayoutId()), so an override can install a surrounding frame
 * first, and next binds ButterKnife and calls initView. After that it registers with EventBus if
 * asked and finally calls initData; onDestroy undoes the registrations. A scan-result broadcast
 * receiver is registered on demand and dropped in onPause, and both the back key and onBackPressed
 * end in goBack, which finishes the Activity.
 */
package com.zalvorix.framework.baseui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalvorix.framework.interfaces.Retryable;
import com.zalvorix.framework.util.AppManager;
import com.zalvorix.framework.eventbus.EventBusHelper;
import com.zalvorix.framework.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity的基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the simple name of the runtime subclass, not of BaseActivity.
     */
    public final String tag = this.getClass().getSimpleName();

    /**
     * Set to this at the start of onCreate and null before that.
     */
    public Activity mContext;

    protected abstract int getLayoutId();

    /**
     * 初始化布局 后，初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    public void initToolbar() {
    }

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    private com.zalvorix.framework.widget.loading.LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Every subclass is forced to portrait.
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getInstance().addActivity(this);
        progressDialog = new com.zalvorix.framework.widget.loading.LoadingDialog(mContext);
        // Runs before the content view is set; BaseToolbarActivity depends on this to inflate its
        // toolbar frame first.
        initToolbar();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView(savedInstanceState);
        // A sticky EventMessage already posted is delivered during this call, after ButterKnife
        // binds views and after initView.
        if (isRegisterEventBus()) EventBusHelper.register(this);
        initData(savedInstanceState);
    }

    protected void setToolBar(@IdRes int toolbarId) {
        // The id must resolve to a Toolbar in the current layout, because the navigation listener
        // is set on it directly.
        setToolBar((Toolbar) findViewById(toolbarId), true, null);
    }

    protected void setToolBar(@IdRes int toolbarId, boolean up) {
        setToolBar((Toolbar) findViewById(toolbarId), up, null);
    }

    protected void setToolBar(@IdRes int toolbarId, final Retryable reLoadListener) {
        setToolBar((Toolbar) findViewById(toolbarId), true, reLoadListener);
    }

    protected void setToolBar(Toolbar toolbar) {
        setToolBar(toolbar, true, null);
    }

    protected void setToolBar(Toolbar toolbar, final Retryable reLoadListener) {
        setToolBar(toolbar, true, reLoadListener);
    }

    /**
     * 添加Toolbar，可再次封装 ToolBar
     */
    private void setToolBar(Toolbar toolbar, boolean up, final Retryable reLoadListener) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //参数true表示显示，false表示隐藏
            actionBar.setDisplayShowTitleEnabled(false);
            //参数true表示显示返回键，反之，则不显示
            actionBar.setDisplayHomeAsUpEnabled(up);
        }
        // If a Retryable is given, the navigation icon calls retry and the Activity stays open;
        // otherwise the icon finishes it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reLoadListener != null) {
                    reLoadListener.retry();
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * Activity跳转
     */
    public <T> void jumpActivity(Context context, Class<T> cls) {
        // Starts the Activity from the passed context rather than from this Activity.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public <T> void jumpActivity(Context context, Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Activity跳转结果
     */
    public <T> void jumpActivityForResult(Activity activity, Class<T> cls, int requestCode) {
        // The result is delivered to onActivityResult of the Activity passed in, with the given
        // requestCode.
        Intent intent = new Intent(activity, cls);
        activity.startActivityForResult(intent, requestCode);
    }

    public <T> void jumpActivityForResult(Activity activity, Class<T> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        dismissProgressDialog();
        // isRegisterEventBus must return the same value here as in onCreate, so that registration
        // and unregistration pair up.
        if (isRegisterEventBus()) EventBusHelper.unregister(this);
    }

    /**
     * 是否注册 EventBus
     */
    protected boolean isRegisterEventBus() {
        // A subclass overrides this to return true, and then receives events through receiveEvent
        // and receiveStickyEvent.
        return false;
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog(String msg) {
        // If the dialog is already showing, the call returns without changing its message;
        // otherwise it makes the dialog cancelable and sets the message.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) return;
            progressDialog.setCancelable(true);
            progressDialog.setMessage(msg);
        }

    }

    /**
     * 显示进度框
     */
    public void showProgressDialog(String msg, boolean cancelEnable) {
        // Behaves the same as the one-argument version, except that the caller chooses whether the
        // dialog can be cancelled.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) return;
            progressDialog.setCancelable(cancelEnable);
            progressDialog.setMessage(msg);

        }
    }

    /**
     * Resolves the string resource and delegates, so the dialog is made cancelable.
     */
    public void showProgressDialog(@StringRes int strId) {
        showProgressDialog(getString(strId));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 隐藏进度框
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 隐藏输入法键盘
     */
    public void hideSoftInput() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports it is active.
        if (mInputMethodManager.isActive()) {
            // Uses the decor view's window token, so the keyboard hides whichever view in the
            // window has focus.
            mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏输入法键盘
     */
    public void hideSoftInput(boolean execute) {
        if (execute) hideSoftInput();
    }

    /**
     * 有默认厂商才自动设置
     */
    private static final String DEFAULT_FACTORY = "DEFAULT_FACTORY";
    private static final String DEFAULT_FACTORY_NAME = "DEFAULT_FACTORY_NAME";
    /**
     * Opened lazily on the first call to setDefaultFactory, then reused.
     */
    private SharedPreferences spUtils;

    /**
     * Reads the "spUtils" preferences file. If DEFAULT_FACTORY is absent it returns null and
     * leaves the field untouched. Otherwise it fills the field with the stored value, moves the
     * cursor to the end, and returns the stored name, or "" if no name is stored.
     */
    public String setDefaultFactory(EditText edDefault) {
        if (spUtils == null) spUtils = getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        if (!spUtils.contains(DEFAULT_FACTORY)) return null;
        String materialOrg = spUtils.getString(DEFAULT_FACTORY, "");
        edDefault.setText(materialOrg);
        edDefault.setSelection(materialOrg.length());
        return spUtils.getString(DEFAULT_FACTORY_NAME, "");
    }

    /**
     * 点击全选，在进行点击才全选
     */
    public void selectAllText(final EditText... editTexts) {
        // A null array throws; an empty array does nothing.
        if (editTexts == null) throw new NullPointerException("EditText 不要空~");
        if (editTexts.length > 0) for (final EditText editText : editTexts) {
            // Each field gets its own counter, held in a one-element array so the listener can
            // change it. Starting at 2 makes the first click select all, the second place the
            // cursor at the end, the third select all again, and so on.
            final int[] clickCount = {2};
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = editText.getText().toString();
                    if (clickCount[0] % 2 == 0) {
                        editText.setText(text);
                        editText.selectAll();
                        clickCount[0]++;
                    } else {
                        char[] chars = text.toCharArray();
                        editText.setText(text);
                        // The char array length equals the text length, so the cursor lands after
                        // the last character.
                        editText.setSelection(chars.length, chars.length);
                        clickCount[0]++;
                    }
                }
            });
        }
    }

    /**
     * 全选输入框内容
     */
    public void onKeyDownselectAll(EditText editText) {
        // Selects all at once, without the alternating behaviour of selectAllText.
        String text = editText.getText().toString();
        editText.setText(text);
        editText.selectAll();
    }

    /**
     * 物料类型
     */
    public void setDefaultMaterielType(final Spinner spinner, final String materialTypeBuff) {
        // Maps "PN", "materCode" and "materialId" to positions 0, 1 and 2; any other value,
        // including null, leaves the selection unchanged.
        if ("PN".equals(materialTypeBuff)) spinner.setSelection(0);
        if ("materCode".equals(materialTypeBuff)) spinner.setSelection(1);
        if ("materialId".equals(materialTypeBuff)) spinner.setSelection(2);
    }

    /**
     * 注册广播接扫码事件
     */
    public interface OnScanResultListener {
        void onScanResult(String value);
    }

    private OnScanResultListener onReceiverListener;
    private ScanResultReceiver myReceiver;

    public void registerBroadcastReceiver(OnScanResultListener listener) {
        // Drops any earlier receiver first, so at most one scan receiver is registered at a time.
        if (myReceiver != null) unregisterReceiver(myReceiver);
        myReceiver = new ScanResultReceiver();
        IntentFilter filter = new IntentFilter();
        // The same action is checked again in onReceive.
        filter.addAction("android.intent.action.SCANRESULT");
        registerReceiver(myReceiver, filter);
        this.onReceiverListener = listener;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is not re-registered on resume, so a subclass that wants scans after
        // returning to the screen has to call registerBroadcastReceiver again.
        if (myReceiver != null) {
            this.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("qwer", "onReceive: " + new Gson().toJson(intent));
            try {
                String value = "";
                // For any other action, value stays "" and the empty-data toast is shown.
                if (intent.getAction().equals("android.intent.action.SCANRESULT")) {
                    value = intent.getStringExtra("value");
                }
                // A missing or empty "value" extra shows a toast and never reaches the listener.
                if ((value == null) || (value.equals(""))) {
                    Toast.makeText(context, "扫描数据异常！", Toast.LENGTH_SHORT).show();
                    return;
                }
                onReceiverListener.onScanResult(value);
            } catch (Exception e) {
                // Any exception thrown inside this block, including one from the listener, is
                // shown as a toast with its message instead of propagating.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.i("qwer", "onReceive: " + e.getMessage());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击“返回键”时交给 onBackPressed 处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here and routed to onBackPressed; super.onKeyDown is not
            // called for it.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so subclasses change back behaviour by overriding
        // goBack.
        goBack();
    }

    public void goBack() {
        finish();
    }

    /**
     * Delivered on the main thread, and only while isRegisterEventBus returned true at onCreate;
     * null messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }


    //粘性事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(EventMessage eventMessage) {
        // Sticky messages are handed on the main thread to receiveStickyEvent, and null ones are
        // ignored.
        if (eventMessage != null) {
            receiveStickyEvent(eventMessage);
        }
    }

    /**
     * 粘性事件接收
     */
    protected void receiveStickyEvent(EventMessage event) {
    }

    /**
     * 接收事件
     */
    protected void receiveEvent(EventMessage event) {

    }

}
