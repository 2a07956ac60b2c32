/*
 * Base support Fragment that fixes the lifecycle order for subclasses. onAttach keeps the
 * Activity, and onCreate turns on the options menu. onCreateView inflates getLayoutId() without
 * attaching it, binds ButterKnife, creates the loading dialog from the kept Activity, and calls
 * initView. onActivityCreated then runs initData before super, so the views already exist.
 * onDestroy unbinds ButterKnife and then asks the VM for garbage collection and finalization.
 */
package com.zalvorix.framework.baseui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvorix.framework.widget.loading.LoadingDialog;

/**
 * Fragment的基类
 * 1.统一处理相同的逻辑
 *
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public final String tag = this.getClass().getSimpleName();
    /**
     * Set in onAttach(Activity) and null before it, so it is only usable once the fragment is
     * attached.
     */
    public Activity mActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * 初始化布局 后，初始化View
     *
     * @param view 根布局
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    private LoadingDialog progressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置可以在 menu里添加 item
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(BaseFragment.this, rootView);
        // Depends on mActivity having been set in onAttach.
        progressDialog = new LoadingDialog(mActivity);
        initView(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before super.onActivityCreated, but after onCreateView, so the bound views are
        // available to initData.
        initData(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in onCreateView.
        unbinder.unbind();
        System.gc();
        System.runFinalization();
    }

    /**
     * Activity跳转
     */
    public <T> void jumpActivity(Class<T> cls) {
        // Starts the Activity through the attached Activity, so the fragment must be attached.
        Intent intent = new Intent(mActivity, cls);
        mActivity.startActivity(intent);
    }

    public <T> void jumpActivity(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog(String msg) {
        // Must be called after onCreateView, because the dialog is created there; it sets
        // cancelable and the message.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(msg);
    }

    public void showProgressDialog(@StringRes int strId) {
        showProgressDialog(getString(strId));
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * An empty hook that subclasses may override; nothing here calls it.
     */
    public void onLazyLoad() {
        // 可以重写
    }


}
