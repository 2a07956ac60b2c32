/*
 * Decides whether two line items share the same batch identity: production date, expiry date,
 * supplier, order, project, batch code and the twenty numbered batch attributes must all match.
 * Each function chains TextUtils.equals calls with &&, so the first differing field ends the check
 * and fields not listed play no part. TextUtils.equals treats two nulls as equal but a null and an
 * empty string as different. So a field that is null on one item and blank on the other makes the
 * items differ. Both functions run the same field list over two different item types.
 */
package com.sylavik.k3.wms.util

import android.text.TextUtils
import com.sylavik.k3.wms.model.NoOrderItem
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem

object SubmitItemComparator {

    /**
     * The comparison is case-sensitive. For example, two items equal everywhere except batch7,
     * with "A" on one and "a" on the other, return false.
     */
    @JvmStatic
    fun isSameSubmitItem(oldSubmitItem: CreatePutAwayItem, newSubmitItem: CreatePutAwayItem): Boolean =
        TextUtils.equals(oldSubmitItem.proDate, newSubmitItem.proDate)
                && TextUtils.equals(oldSubmitItem.expDate, newSubmitItem.expDate)
                && TextUtils.equals(oldSubmitItem.supplierId, newSubmitItem.supplierId)
                && TextUtils.equals(oldSubmitItem.orderId, newSubmitItem.orderId)
                && TextUtils.equals(oldSubmitItem.projectCode, newSubmitItem.projectCode)
                && TextUtils.equals(oldSubmitItem.batchCode, newSubmitItem.batchCode)
                && TextUtils.equals(oldSubmitItem.batch1, newSubmitItem.batch1)
                && TextUtils.equals(oldSubmitItem.batch2, newSubmitItem.batch2)
                && TextUtils.equals(oldSubmitItem.batch3, newSubmitItem.batch3)
                && TextUtils.equals(oldSubmitItem.batch4, newSubmitItem.batch4)
                && TextUtils.equals(oldSubmitItem.batch5, newSubmitItem.batch5)
                && TextUtils.equals(oldSubmitItem.batch6, newSubmitItem.batch6)
                && TextUtils.equals(oldSubmitItem.batch7, newSubmitItem.batch7)
                && TextUtils.equals(oldSubmitItem.batch8, newSubmitItem.batch8)
                && TextUtils.equals(oldSubmitItem.batch9, newSubmitItem.batch9)
                && TextUtils.equals(oldSubmitItem.batch10, newSubmitItem.batch10)
                && TextUtils.equals(oldSubmitItem.batch11, newSubmitItem.batch11)
                && TextUtils.equals(oldSubmitItem.batch12, newSubmitItem.batch12)
                && TextUtils.equals(oldSubmitItem.batch13, newSubmitItem.batch13)
                && TextUtils.equals(oldSubmitItem.batch14, newSubmitItem.batch14)
                && TextUtils.equals(oldSubmitItem.batch15, newSubmitItem.batch15)
                && TextUtils.equals(oldSubmitItem.batch16, newSubmitItem.batch16)
                && TextUtils.equals(oldSubmitItem.batch17, newSubmitItem.batch17)
                && TextUtils.equals(oldSubmitItem.batch18, newSubmitItem.batch18)
                && TextUtils.equals(oldSubmitItem.batch19, newSubmitItem.batch19)
                && TextUtils.equals(oldSubmitItem.batch20, newSubmitItem.batch20)


    /**
     * Runs the same field list as isSameSubmitItem, but on NoOrderItem. A field added to one
     * function does not reach the other, so both lists must be edited together for the two checks
     * to agree.
     */
    @JvmStatic
    fun isSameNoOrderItem(oldSubmitItem: NoOrderItem, newSubmitItem: NoOrderItem): Boolean =
        TextUtils.equals(oldSubmitItem.proDate, newSubmitItem.proDate)
                && TextUtils.equals(oldSubmitItem.expDate, newSubmitItem.expDate)
                && TextUtils.equals(oldSubmitItem.supplierId, newSubmitItem.supplierId)
                && TextUtils.equals(oldSubmitItem.orderId, newSubmitItem.orderId)
                && TextUtils.equals(oldSubmitItem.projectCode, newSubmitItem.projectCode)
                && TextUtils.equals(oldSubmitItem.batchCode, newSubmitItem.batchCode)
                && TextUtils.equals(oldSubmitItem.batch1, newSubmitItem.batch1)
                && TextUtils.equals(oldSubmitItem.batch2, newSubmitItem.batch2)
                && TextUtils.equals(oldSubmitItem.batch3, newSubmitItem.batch3)
                && TextUtils.equals(oldSubmitItem.batch4, newSubmitItem.batch4)
                && TextUtils.equals(oldSubmitItem.batch5, newSubmitItem.batch5)
                && TextUtils.equals(oldSubmitItem.batch6, newSubmitItem.batch6)
                && TextUtils.equals(oldSubmitItem.batch7, newSubmitItem.batch7)
                && TextUtils.equals(oldSubmitItem.batch8, newSubmitItem.batch8)
                && TextUtils.equals(oldSubmitItem.batch9, newSubmitItem.batch9)
                && TextUtils.equals(oldSubmitItem.batch10, newSubmitItem.batch10)
                && TextUtils.equals(oldSubmitItem.batch11, newSubmitItem.batch11)
                && TextUtils.equals(oldSubmitItem.batch12, newSubmitItem.batch12)
                && TextUtils.equals(oldSubmitItem.batch13, newSubmitItem.batch13)
                && TextUtils.equals(oldSubmitItem.batch14, newSubmitItem.batch14)
                && TextUtils.equals(oldSubmitItem.batch15, newSubmitItem.batch15)
                && TextUtils.equals(oldSubmitItem.batch16, newSubmitItem.batch16)
                && TextUtils.equals(oldSubmitItem.batch17, newSubmitItem.batch17)
                && TextUtils.equals(oldSubmitItem.batch18, newSubmitItem.batch18)
                && TextUtils.equals(oldSubmitItem.batch19, newSubmitItem.batch19)
                && TextUtils.equals(oldSubmitItem.batch20, newSubmitItem.batch20)
}
