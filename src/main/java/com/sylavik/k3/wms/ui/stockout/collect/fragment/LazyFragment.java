/*
 * Base fragment that inflates its layout once and reports visibility changes to subclasses.
 * setUserVisibleHint, onResume and onPause all call dispatchVisibility, which works out whether
 * the page is visible and fires hooks only when that answer changes. Subclasses supply getLayoutId
 * and override the empty hooks they need.
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment：页面真正对用户可见时（ViewPager 选中且已 resume）才回调加载。
 * 布局由 getLayoutId() 给出，只 inflate 一次并交给 initView。
 */
public abstract class LazyFragment extends Fragment {

    /**
     * Both hold the runtime subclass's simple name, not LazyFragment.
     */
    protected final String TAG = getClass().getSimpleName();
    protected final String tag = TAG;

    protected Context context;
    protected FragmentActivity activity;
    protected View rootView;

    /** 当前是否已通知为可见 */
    private boolean visibleNotified;

    protected abstract int getLayoutId();

    protected void initView(View rootView) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's life, so a return to the page reuses it
        // without calling initView again. A view can have only one parent, so it is first detached
        // from the old one.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView(rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility();
    }

    private void dispatchVisibility() {
        // All three conditions must hold: a hint that arrives before the view exists gives false,
        // so nothing fires until onCreateView and onResume have run.
        boolean visible = rootView != null && isResumed() && getUserVisibleHint();
        // Skipping unchanged states stops duplicate callbacks when onResume and setUserVisibleHint
        // both report visible.
        if (visible == visibleNotified) {
            return;
        }
        visibleNotified = visible;
        if (visible) {
            onFragmentVisible();
            onLazyLoad();
        } else {
            onFragmentInvisible();
            onLazyPause();
        }
    }

    /** 页面变为可见 */
    public void onFragmentVisible() {
    }

    /** 页面变为不可见 */
    public void onFragmentInvisible() {
    }

    /** 每次可见时加载数据 */
    public void onLazyLoad() {
    }

    /** 每次不可见时暂停 */
    public void onLazyPause() {
    }
}
