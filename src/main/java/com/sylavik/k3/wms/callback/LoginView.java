/*
 * Login result callback that also receives failures through OnFailListener.
 */
package com.sylavik.k3.wms.callback;

import com.zalvorix.framework.listener.OnFailListener;

public interface LoginView extends OnFailListener {

    void login(boolean proceed);
}
