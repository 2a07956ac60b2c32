/*
 * Holds one material line of a pallet move, with three BigDecimal quantities defaulting to zero
 * and its pallet material details.
 */
package com.sylavik.k3.wms.model

import java.math.BigDecimal

data class MovePalletItem(

    var materialName: String = "",

    var materialId: String = "",

    var qty: BigDecimal = BigDecimal.ZERO,

    var mQty: BigDecimal = BigDecimal.ZERO,

    var iQty: BigDecimal = BigDecimal.ZERO,

    var exist: Boolean = false,

    var palletMaterInfoDto: PalletMaterInfoDto = PalletMaterInfoDto()


)
