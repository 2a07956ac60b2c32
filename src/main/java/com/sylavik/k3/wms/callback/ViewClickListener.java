/*
 * Click callback that passes the clicked view and an arbitrary data object.
 */
package com.sylavik.k3.wms.callback;

import android.view.View;

/**
 * View点击事件监听器
 */
public interface ViewClickListener {
    void onViewClicked(View view,Object data);
}
