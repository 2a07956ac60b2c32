/*
 * Declares one no-argument, no-result refresh callback that implementers supply.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener;

public interface Refreshable {

    void refresh();

}
