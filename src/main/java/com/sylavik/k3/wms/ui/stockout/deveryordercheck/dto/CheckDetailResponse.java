/*
 * Holds a list of WmReviewItemDto1 entries and returns it sorted by each item's remaining
 * quantity, qty minus checkQty, as computed by remainingQty.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckDetailResponse implements Serializable {

    List<WmReviewItemDto1> wmReviewItemDtos;

    public List<WmReviewItemDto1> getWmReviewItemDtos() {
        if (wmReviewItemDtos == null) {
            return null;
        }
        // Items with the largest remaining (unchecked) quantity come first
        Collections.sort(wmReviewItemDtos, new Comparator<WmReviewItemDto1>() {
            @Override
            public int compare(WmReviewItemDto1 o1, WmReviewItemDto1 o2) {
                try {
                    BigDecimal remaining1 = remainingQty(o1);
                    BigDecimal remaining2 = remainingQty(o2);
                    if (remaining1 == null || remaining2 == null) {
                        // Items without a known remaining quantity go last
                        return remaining1 == null ? (remaining2 == null ? 0 : 1) : -1;
                    }
                    // Example: remaining 7 versus 0 gives 0 minus 7, which is below zero, so the
                    // item with 7 sorts first.
                    return remaining2.subtract(remaining1).compareTo(BigDecimal.ZERO);
                }catch (Exception e){
                    // Any exception counts the pair as equal; Collections.sort is stable, so pairs
                    // that compare equal keep their relative order.
                    return 0;
                }
            }
        });

        // The sort runs on every call and reorders, in place, the very list passed to the setter.
        return wmReviewItemDtos;
    }

    public void setWmReviewItemDtos(List<WmReviewItemDto1> wmReviewItemDtos) {
        this.wmReviewItemDtos = wmReviewItemDtos;
    }

    private static BigDecimal remainingQty(WmReviewItemDto1 item) {
        if (item == null || item.getQty() == null || item.getCheckQty() == null) {
            return null;
        }
        // Negative when checkQty exceeds qty, so such items sort after fully checked ones but
        // before nulls.
        return item.getQty().subtract(item.getCheckQty());
    }
}
