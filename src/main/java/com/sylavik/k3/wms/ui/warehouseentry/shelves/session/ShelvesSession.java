/*
 * Keeps shelving state for the whole process in one lazily created instance: the current container
 * in both container types, and a submit request. One screen sets a field and a later screen reads
 * it. Nothing here clears the fields, so a value stays until it is overwritten.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.session;

import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesSubmitRequest;

/**
 * 类描述：上架session管理
 *
 */
public class ShelvesSession {

    private ShelvesSession() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and class initialization runs
     * once, so every caller gets the same instance without locking.
     */
    private static class InstanceHolder {
        private static final ShelvesSession instance = new ShelvesSession();
    }

    public static ShelvesSession getInstance() {
        return ShelvesSession.InstanceHolder.instance;
    }

    /**
     * These are plain fields with no volatile or locking, so a write on one thread is not
     * guaranteed to be visible on another.
     */
    private NoPutawayContainer container;// 箱
    private NoPutawayContainer2 container2;// 箱
    private ShelvesSubmitRequest submitRequest;

    public NoPutawayContainer getContainer() {
        return container;
    }

    public void setContainer(NoPutawayContainer container) {
        this.container = container;
    }

    public ShelvesSubmitRequest getSubmitRequest() {
        return submitRequest;
    }

    public void setSubmitRequest(ShelvesSubmitRequest submitRequest) {
        this.submitRequest = submitRequest;
    }

    public NoPutawayContainer2 getContainer2() {
        return container2;
    }

    public void setContainer2(NoPutawayContainer2 container2) {
        this.container2 = container2;
    }
}
