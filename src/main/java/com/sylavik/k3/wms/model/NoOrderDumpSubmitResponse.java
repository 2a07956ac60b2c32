/*
 * Result of submitting a no-order transfer; it holds only the returned document number itoId.
 */
package com.sylavik.k3.wms.model;

public class NoOrderDumpSubmitResponse {
   private String itoId;

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }
}
