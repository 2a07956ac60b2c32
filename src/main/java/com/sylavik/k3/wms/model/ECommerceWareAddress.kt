/*
 * Holds one warehouse address record with its area, delivery station and warehouse type
 * identifiers.
 */
package com.sylavik.k3.wms.model

data class ECommerceWareAddress(
    val AreaID: Int,
    val AreaName: String,
    val ID: Int,
    val StreetAddress: String,
    val WarehouseName: String,
    val WarehouseTypeID: Int,
    val DeliveryStationID:Int,
    val DeliveryStationName:String,
    val MorrowWarehouse:Int
)
