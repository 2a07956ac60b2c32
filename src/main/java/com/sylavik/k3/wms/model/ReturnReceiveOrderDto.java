package com.sylavik.k3.wms.model;

/**
 * 退货收货单（分页）：total 为总条数，data 为已质检的退货包裹
 */
public class ReturnReceiveOrderDto extends PageListDto<WmReturnPackageQcQueryDto> {

}
