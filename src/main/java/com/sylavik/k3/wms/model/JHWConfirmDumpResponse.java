package com.sylavik.k3.wms.model;

//集合屋确认任务完成
public class JHWConfirmDumpResponse {
}
