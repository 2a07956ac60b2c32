package com.zalvorix.framework.interfaces;

/**
 * 加载提示所在的界面（Activity/Fragment），ApiCallback 通过它收起加载框、显示错误
 */
public interface LoadingView {
    /**
     * 隐藏加载提示
     */
    void dismissLoadIndicator();

    /**
     * 展示失败信息
     */
    void showErrorMsg(String errorMsg);
}
