/*
 * Response of a pallet pack scan: the list of material entries found on that pallet.
 */
package com.sylavik.k3.wms.model

data class ScanPalletPackIdOutParamDto(
        val palletMaterList: List<PalletMaterInfoDto>
)
