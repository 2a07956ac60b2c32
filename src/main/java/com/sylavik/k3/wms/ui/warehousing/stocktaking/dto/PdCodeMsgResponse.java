package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

/**
 * 盘点返回码与消息
 */
public class PdCodeMsgResponse implements Serializable {
}
