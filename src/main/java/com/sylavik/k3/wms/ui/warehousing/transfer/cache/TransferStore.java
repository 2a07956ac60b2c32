/*
 * Holds one process-wide set of transfer data: an order number, its info response, a pick place,
 * and a source item and a target item. JVM class initialization builds the single instance on the
 * first getInstance call. All fields start null and keep their values until a setter overwrites
 * them, with no locking around reads or writes.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer.cache;

import com.sylavik.k3.wms.model.GetItoInfoResponse;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.PickPlace;

public class TransferStore {
    private String orderNo;
    private GetItoInfoResponse itoInfo;
    private PickPlace pickPlace;
    private InnertransItem fromItem;
    private InnertransItem toItem;

    private TransferStore() {
    }

    /**
     * The nested holder class is loaded only on first access, which delays creating the instance
     * until then.
     */
    private static class InstanceHolder {
        private static final TransferStore instance = new TransferStore();
    }

    public static TransferStore getInstance() {
        return InstanceHolder.instance;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public GetItoInfoResponse getItoInfo() {
        return itoInfo;
    }

    public void setItoInfo(GetItoInfoResponse itoInfo) {
        this.itoInfo = itoInfo;
    }

    public InnertransItem getFromItem() {
        return fromItem;
    }

    public void setFromItem(InnertransItem fromItem) {
        this.fromItem = fromItem;
    }

    public InnertransItem getToItem() {
        return toItem;
    }

    public void setToItem(InnertransItem toItem) {
        this.toItem = toItem;
    }

    public PickPlace getPickPlace() {
        return pickPlace;
    }

    public void setPickPlace(PickPlace pickPlace) {
        this.pickPlace = pickPlace;
    }
}
