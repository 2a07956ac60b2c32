package com.zalvorix.framework.util;

/**
 * 与 ToastUtils2 是同一组提示（showError/showSuccess/...），统一走 ToastUtils2
 */
public class ToastUtils extends ToastUtils2 {
}
