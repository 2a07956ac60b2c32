/*
 * Lets a screen reload its content when it is asked to retry.
 */
package com.zalvorix.framework.interfaces;

/**
 * 重新加载：Toolbar 的返回键设了它时，点击重新加载而不是关闭界面
 */
public interface Retryable {
    void retry();
}
