/*
 * Declares the Retrofit client for the warehouse server that the handheld app talks to, covering
 * login, receiving, putaway, picking, review, handover, loading, stocktaking and weighing. Every
 * operation except getAppVersion is an HTTP POST to the same relative path, with a BaseRequest
 * body and an ApiResponse result, so the URL never tells one operation from another. A Retrofit
 * instance builds the implementation. Each method only returns a Call; nothing is sent until the
 * caller runs execute or enqueue on it. A Call runs once, so a retry needs clone.
 */
package com.sylavik.k3.wms.api;

import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.base.Void;
import com.sylavik.k3.wms.model.AllotWareRequest3;
import com.sylavik.k3.wms.model.AppAssignCarrierRequest;
import com.sylavik.k3.wms.model.AppAssignCarrierResponse;
import com.sylavik.k3.wms.model.AppVersionRes;
import com.sylavik.k3.wms.model.BaPlaceResponse;
import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailRequest;
import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailResponse;
import com.sylavik.k3.wms.model.BatchCheckNoStoreLabelRequest;
import com.sylavik.k3.wms.model.BatchCheckNoStoreLabelResponse;
import com.sylavik.k3.wms.model.BatchCheckScanOrderRequest;
import com.sylavik.k3.wms.model.BatchCheckScanOrderResponse;
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.model.BatchReviewConfirmFinishRequest;
import com.sylavik.k3.wms.model.BatchReviewConfirmFinishResponse;
import com.sylavik.k3.wms.model.BatchReviewInfo2;
import com.sylavik.k3.wms.model.BatchReviewRecallOrderRequest;
import com.sylavik.k3.wms.model.BatchReviewRecallOrderResponse;
import com.sylavik.k3.wms.model.BatchReviewRequest;
import com.sylavik.k3.wms.model.BatchReviewRequest2;
import com.sylavik.k3.wms.model.BatchReviewScanLabelRequest;
import com.sylavik.k3.wms.model.BatchReviewScanLabelResponse;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelRequest;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelResponse;
import com.sylavik.k3.wms.model.ChangeContain;
import com.sylavik.k3.wms.model.ChangeContainerInfo;
import com.sylavik.k3.wms.model.CheckBackWardsRequest;
import com.sylavik.k3.wms.model.CheckBackWardsResponse;
import com.sylavik.k3.wms.model.CheckContainerMix;
import com.sylavik.k3.wms.model.CheckMergePlaceResponse;
import com.sylavik.k3.wms.model.CheckPackageItem;
import com.sylavik.k3.wms.model.CheckQtMailRequest;
import com.sylavik.k3.wms.model.CheckQtPnRequest;
import com.sylavik.k3.wms.model.CheckQtPnResponse;
import com.sylavik.k3.wms.model.CheckTagItoInParamDto;
import com.sylavik.k3.wms.model.CombinedPackingBoxScanRequest;
import com.sylavik.k3.wms.model.CombinedPackingBoxScanResponse;
import com.sylavik.k3.wms.model.CombinedPackingBoxSubmitRequest;
import com.sylavik.k3.wms.model.CombinedPackingBoxSubmitResponse;
import com.sylavik.k3.wms.model.ConfirmPutawayRequest;
import com.sylavik.k3.wms.model.ConfirmbackTaskItem;
import com.sylavik.k3.wms.model.ContainerShelvesScanContainerRequest;
import com.sylavik.k3.wms.model.ContainerShelvesScanContainerResponse;
import com.sylavik.k3.wms.model.CreateContainerRequest;
import com.sylavik.k3.wms.model.CreatePackageRequest;
import com.sylavik.k3.wms.model.DeleteShelveResponse;
import com.sylavik.k3.wms.model.DeleteShelveTaskRequest;
import com.sylavik.k3.wms.model.GenContainerCodeRequest;
import com.sylavik.k3.wms.model.GenContainerCodeResponse;
import com.sylavik.k3.wms.model.GetContainerStorageInParamDto;
import com.sylavik.k3.wms.model.GetContainerStorageOutParamDto;
import com.sylavik.k3.wms.model.GetCountOrderRequest;
import com.sylavik.k3.wms.model.GetCountOrderResponse;
import com.sylavik.k3.wms.model.GetItoInfoRequset;
import com.sylavik.k3.wms.model.GetItoInfoResponse;
import com.sylavik.k3.wms.model.GetItoOrderTypeInParamDto;
import com.sylavik.k3.wms.model.GetItoOrderTypeOutParamDto;
import com.sylavik.k3.wms.model.GetPickOrderDosInParamDto;
import com.sylavik.k3.wms.model.GetPickOrderDosOutParamDto;
import com.sylavik.k3.wms.model.GetPickTaskRequset;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.GetSourceRequest;
import com.sylavik.k3.wms.model.GetSourceResponse;
import com.sylavik.k3.wms.model.GetStoreTagInParamDto;
import com.sylavik.k3.wms.model.GetStoreTagOutParamDto;
import com.sylavik.k3.wms.model.GetWareStoreRequest;
import com.sylavik.k3.wms.model.GetWareStoreResponse;
import com.sylavik.k3.wms.model.HandOverContainer;
import com.sylavik.k3.wms.model.HandOverDetail;
import com.sylavik.k3.wms.model.HandOverNotConfirm;
import com.sylavik.k3.wms.model.HandOverPageRequest;
import com.sylavik.k3.wms.model.HandOverRequest;
import com.sylavik.k3.wms.model.HandOverResponse;
import com.sylavik.k3.wms.model.HandOverSaveModel;
import com.sylavik.k3.wms.model.HandOverSaveOrConfirm;
import com.sylavik.k3.wms.model.HouseList;
import com.sylavik.k3.wms.model.IfNeedSavePnRequest;
import com.sylavik.k3.wms.model.IfNeedSavePnResponse;
import com.sylavik.k3.wms.model.IoReCreateTaskOutDto;
import com.sylavik.k3.wms.model.IoReTaskCreDto;
import com.sylavik.k3.wms.model.JHWConfirmDumpRequset;
import com.sylavik.k3.wms.model.JHWConfirmDumpResponse;
import com.sylavik.k3.wms.model.JHWDumpScanRequset;
import com.sylavik.k3.wms.model.JHWDumpScanResponse;
import com.sylavik.k3.wms.model.JHWDumpSubmitRequset;
import com.sylavik.k3.wms.model.JHWDumpSubmitResponse;
import com.sylavik.k3.wms.model.JjScanRequest;
import com.sylavik.k3.wms.model.JjScanResponse;
import com.sylavik.k3.wms.model.JjSubmitRequest;
import com.sylavik.k3.wms.model.JjSubmitResponse;
import com.sylavik.k3.wms.model.KMJGetMaterialInfoRequest;
import com.sylavik.k3.wms.model.KMJGetMaterialInfoResponse;
import com.sylavik.k3.wms.model.KMJScanRequest;
import com.sylavik.k3.wms.model.KMJScanResponse;
import com.sylavik.k3.wms.model.KMJScanSubmitRequest;
import com.sylavik.k3.wms.model.KMJScanSubmitResponse;
import com.sylavik.k3.wms.model.LoadDumpSheetRequest;
import com.sylavik.k3.wms.model.LoadDumpSheetResponse;
import com.sylavik.k3.wms.model.MaterialCheckScanSubmitRequest;
import com.sylavik.k3.wms.model.MaterialCheckScanSubmitResponse;
import com.sylavik.k3.wms.model.MaterialException;
import com.sylavik.k3.wms.model.MaterialInfoList;
import com.sylavik.k3.wms.model.MaterialQueryRequest;
import com.sylavik.k3.wms.model.MaterialQueryResponse;
import com.sylavik.k3.wms.model.MaterialReceiveCancelTaskRequest;
import com.sylavik.k3.wms.model.MaterialReceiveCancelTaskResponse;
import com.sylavik.k3.wms.model.MaterialReceiveCheckTaskRequest;
import com.sylavik.k3.wms.model.MaterialReceiveCheckTaskResponse;
import com.sylavik.k3.wms.model.MaterialReceiveScanFinishRequest;
import com.sylavik.k3.wms.model.MaterialReceiveScanFinishResponse;
import com.sylavik.k3.wms.model.MaterialReceiveScanRequest;
import com.sylavik.k3.wms.model.MaterialReceiveScanResponse;
import com.sylavik.k3.wms.model.MoveSubmit;
import com.sylavik.k3.wms.model.NoOrderDumpGetDetailRequest;
import com.sylavik.k3.wms.model.NoOrderDumpGetDetailResponse;
import com.sylavik.k3.wms.model.NoOrderDumpSubmitRequest;
import com.sylavik.k3.wms.model.NoOrderDumpSubmitResponse;
import com.sylavik.k3.wms.model.NoOrderResponse;
import com.sylavik.k3.wms.model.NoOrderSubmit;
import com.sylavik.k3.wms.model.NoOrderSubmitJHW;
import com.sylavik.k3.wms.model.OneKeyPickFinishRequest;
import com.sylavik.k3.wms.model.OneKeyPickFinishResponse;
import com.sylavik.k3.wms.model.PackageItem;
import com.sylavik.k3.wms.model.PackageMatchingList;
import com.sylavik.k3.wms.model.PallentsSplitRequest;
import com.sylavik.k3.wms.model.PallentsSplitResponse;
import com.sylavik.k3.wms.model.PhysicalDeliveryDetailRequest;
import com.sylavik.k3.wms.model.PhysicalDeliveryDetailResponse;
import com.sylavik.k3.wms.model.PhysicalDeliveryRequest;
import com.sylavik.k3.wms.model.PhysicalDeliveryResponse;
import com.sylavik.k3.wms.model.PhysicalDeliveryScanRequest;
import com.sylavik.k3.wms.model.PhysicalDeliveryScanResponse;
import com.sylavik.k3.wms.model.PhysicalDeliverySubmitRequest;
import com.sylavik.k3.wms.model.PhysicalDeliverySubmitResponse;
import com.sylavik.k3.wms.model.PickAllotMaterialFinishSubmitRequest;
import com.sylavik.k3.wms.model.PickAllotQueryNextTaskRequest;
import com.sylavik.k3.wms.model.PickAllotScanLabelRequest;
import com.sylavik.k3.wms.model.PickAllotTransOrderRequest;
import com.sylavik.k3.wms.model.PickAllotTransOrderResponse;
import com.sylavik.k3.wms.model.PickConfirmInParamDto;
import com.sylavik.k3.wms.model.PickTaskList;
import com.sylavik.k3.wms.model.PickTaskListRequst;
import com.sylavik.k3.wms.model.PlaceException;
import com.sylavik.k3.wms.model.PlaceMergeRequest;
import com.sylavik.k3.wms.model.PlaceMergeResponse;
import com.sylavik.k3.wms.model.PlaceModel;
import com.sylavik.k3.wms.model.PlaceStorageDetailRequset;
import com.sylavik.k3.wms.model.PlaceStorageRequset;
import com.sylavik.k3.wms.model.PlaceStorageResponse;
import com.sylavik.k3.wms.model.PoByMailNoResponse;
import com.sylavik.k3.wms.model.PrintRequest;
import com.sylavik.k3.wms.model.PrintResponse;
import com.sylavik.k3.wms.model.QueryLabelRequest;
import com.sylavik.k3.wms.model.QueryLabelResponse;
import com.sylavik.k3.wms.model.QueryStockByLabelRequest;
import com.sylavik.k3.wms.model.QueryStockByLabelResponse;
import com.sylavik.k3.wms.model.RFIDScanTagCheckRequest;
import com.sylavik.k3.wms.model.RFIDScanTagCheckResponse;
import com.sylavik.k3.wms.model.ReturnReceiveOrderRequest;
import com.sylavik.k3.wms.model.ReturnReceiveOrderResponse;
import com.sylavik.k3.wms.model.RollBackList;
import com.sylavik.k3.wms.model.RollbackTaskDetailRequest;
import com.sylavik.k3.wms.model.RollbackTaskDetailResponse;
import com.sylavik.k3.wms.model.SaveMaterialInfoInParamDto;
import com.sylavik.k3.wms.model.SavePnRequst;
import com.sylavik.k3.wms.model.SavePnResponse;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.model.ScanPalletPackIdInParamDto;
import com.sylavik.k3.wms.model.ScanPalletPackIdOutParamDto;
import com.sylavik.k3.wms.model.SettingHouseRequsest;
import com.sylavik.k3.wms.model.SettingHouseResponse;
import com.sylavik.k3.wms.model.SolicitationRequest;
import com.sylavik.k3.wms.model.SolicitationResponse;
import com.sylavik.k3.wms.model.StockTakeScanRequest;
import com.sylavik.k3.wms.model.StockTakeScanResponse;
import com.sylavik.k3.wms.model.StockTakeSurplusRequest;
import com.sylavik.k3.wms.model.StockTakeSurplusResponse;
import com.sylavik.k3.wms.model.StockTakingNumRequest;
import com.sylavik.k3.wms.model.StockTakingNumResponse;
import com.sylavik.k3.wms.model.StorageRequest;
import com.sylavik.k3.wms.model.StorageResponse;
import com.sylavik.k3.wms.model.SubmitItoOnestep;
import com.sylavik.k3.wms.model.SubmitPickRequset;
import com.sylavik.k3.wms.model.TempPalletsModel;
import com.sylavik.k3.wms.model.TrafficNumResponse;
import com.sylavik.k3.wms.model.TruckingNumberModel;
import com.sylavik.k3.wms.model.TwicePick;
import com.sylavik.k3.wms.model.TwicePickResponse;
import com.sylavik.k3.wms.model.UnpackingDetailRequest;
import com.sylavik.k3.wms.model.UnpackingDetailResponse;
import com.sylavik.k3.wms.model.UploadMaterialScanMaterialRequest;
import com.sylavik.k3.wms.model.UploadMaterialScanMaterialResponse;
import com.sylavik.k3.wms.model.UploadMaterialSubmitRequest;
import com.sylavik.k3.wms.model.UploadMaterialSubmitResponse;
import com.sylavik.k3.wms.model.UserLogin;
import com.sylavik.k3.wms.model.UserModel;
import com.sylavik.k3.wms.model.WeighedAlterInfoRequest;
import com.sylavik.k3.wms.model.WeighedAlterInfoResponse;
import com.sylavik.k3.wms.model.WeighedBatchGetPageDataRequest;
import com.sylavik.k3.wms.model.WeighedBatchGetPageDataResponse;
import com.sylavik.k3.wms.model.WeighedGetOrderDataRequest;
import com.sylavik.k3.wms.model.WeighedGetOrderDataResponse;
import com.sylavik.k3.wms.model.WeighedGetPickOrderDataRequest;
import com.sylavik.k3.wms.model.WeighedGetPickOrderDataResponse;
import com.sylavik.k3.wms.model.WeighedQueryRequest;
import com.sylavik.k3.wms.model.WeighedQueryResponse;
import com.sylavik.k3.wms.model.WeighedSingleGetPageDataRequest;
import com.sylavik.k3.wms.model.WeighedSingleGetPageDataResponse;
import com.sylavik.k3.wms.model.WeighedSubmitRequest;
import com.sylavik.k3.wms.model.WeighedSubmitResponse;
import com.sylavik.k3.wms.model.WmDoCheckScanTagInParamDto;
import com.sylavik.k3.wms.model.WmReturnPackage;
import com.sylavik.k3.wms.model.WmSfInistorageInParamDto;
import com.sylavik.k3.wms.model.WmSfInistorageOutParamDto;
import com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto.DeliverAreaConfirmRequest;
import com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto.DeliverAreaRequest;
import com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto.DeliverAreaResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AfterAllFinishRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AskMergeOrderDataRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AskMergeOrderDataResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AskPrintDataRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AskPrintDataResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckContainerCheckScanRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckContainerCheckScanResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckForceSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanMaterielBoxSNRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanMaterielBoxSNResponce;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanPackageCodeRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanPackageCodeResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ClickChangeBoxRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ConfirmMergeOrderRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ConfirmMergeOrderResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CreateBoxIdRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CreateBoxIdResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FFullPlateCheckRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FFullPlateCheckResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FUplateLabelRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FUplateLabelResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FinishTaskInParamDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.FinishTaskOutParamDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.IfNeedTransOrderRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.IfNeedTransOrderResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.MotifyNumRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.MotifyNumResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.PackedDetailRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.PackedDetailResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ReCheckRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanBoxNumRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnResponse;
import com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto.JGetPickTaskNumRequest;
import com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto.JGetPickTaskNumResponse;
import com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto.PickSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto.PickTaskNumRequest;
import com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto.PickTaskNumResponse;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumRequest;
import com.sylavik.k3.wms.ui.stockout.singlepicking.dto.GetPickTaskNumResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzChangeContainerSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzChangeContainerSubmitResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzCheckContainerRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzCheckContainerResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzContainerInfoRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzContainerInfoResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzScanPlateRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzScanPlateResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzSubmitAbnormalRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.BzInfoRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.BzInfoResponse;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanPickNumRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanPickNumResponse;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanTaskRowRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanTaskRowResponse;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ZanCunSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ZanCunSubmitResponse;
import com.sylavik.k3.wms.ui.stockout.twicesort.dto.TwiceSortRequest;
import com.sylavik.k3.wms.ui.stockout.twicesort.dto.TwiceSortResponse;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.AddInWareOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.AddInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodFactoryRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodFactoryResponse;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodRegisterRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodRegisterResponse;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanCountOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanCountOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanMaterielPnSubmit;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.CheckPxCodeRequest;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.CheckPxCodeResponse;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PinXiangSubmitDto;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PxScanPnRequest;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PxScanPnResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.AskRoadwayRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.AskRoadwayResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.CheckPlateRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.CheckPlateResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.LTKOrderSubmitRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.LTKOrderSubmitResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.OrderCheckPnRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.OrderCheckPnResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AllotWareRequest2;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AllotWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ChangeInventoryDetailsRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ChangeInventoryDetailsResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckQIHUProDateRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckQIHUProDateResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckScanBatchRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckScanBatchResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckTagRKInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumList;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.FullPlateCheckRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.FullPlateCheckResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InventoryTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InventoryTagResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InwareOrderListRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.InwareOrderListResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ReceiveCheckContainerMixRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ReceiveCheckContainerMixResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ReceiveScanPackageCodeRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ReceiveScanPackageCodeResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.RkBatchTagCheckRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.RkBatchTagCheckResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielBoxRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielBoxResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.CheckPutawayIdOutParam;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.GetShelveRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.GetShelveResponse;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ScanSjContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ScanSjNumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesCheckTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesCheckTagResponse;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesFillTagRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesFillTagResponse;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesSubmitRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.SjConfirmResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveScanLabelRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveScanLabelResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest1;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumNewBaseResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerPTaskRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdCodeMsgResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdFinishRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanMaterialRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanMaterialResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanPnRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanPnResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeCheckTagRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeCheckTagResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeModifyStateRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeModifyStateResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeNeedScanTagRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeNeedScanTagResponse;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveInContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveInContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveOutContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.CheckMoveOutContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.TphkSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto.TphkSubmitResponse;
import com.zalvorix.framework.model.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Several methods have the same request and response types and differ only in name, such as
 * moveSubmit and zkMoveSubmit, or doCheckScanTag and wmDoCheckScanTag. Retrofit builds the same
 * POST to WMS_APP for each, so whatever sets them apart must be in the body the caller puts
 * together. Void here is the project's own com.sylavik.k3.wms.base.Void, which hides
 * java.lang.Void in this file. houseList sends a BaseRequest of that type, and many calls answer
 * with it when no payload comes back. The methods marked Deprecated still build working calls.
 */
public interface WarehouseApi {

    String WMS_APP = "app";

    /**
     * 获取上架架位
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetShelveResponse>> getSjTask(@Body BaseRequest<GetShelveRequest> request);

    /**
     * 扫描散件上架的容器码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<NoPutawayContainer2>> scanSjContainer(@Body BaseRequest<ScanSjContainerRequest> request);

    /**
     * 散件上架提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SjConfirmResponse>> confirmPutaway(@Body BaseRequest<ConfirmPutawayRequest> request);

    /**
     * 校验托盘
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPlateResponse>> checkPlate(@Body BaseRequest<CheckPlateRequest> request);

    /**
     * 校验pn
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<OrderCheckPnResponse>> checkOrderPn(@Body BaseRequest<OrderCheckPnRequest> request);

    /**
     * 分配巷道
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<AskRoadwayResponse>> askRoadway(@Body BaseRequest<AskRoadwayRequest> request);

    /**
     * LTK提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<LTKOrderSubmitResponse>> submitLtkOrder(@Body BaseRequest<LTKOrderSubmitRequest> request);

    /**
     * 获取任务数量
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickTaskNumResponse>> queryPickTasks(@Body BaseRequest<GetPickTaskNumRequest> request);

    /**
     * 校验容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckContainerResponse>> getContainerInfo(@Body BaseRequest<CheckContainerRequest> request);

    /**
     * 移位提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MoveWareSubmitResponse>> moveAllSubmit(@Body BaseRequest<MoveWareSubmitRequest> request);

    /**
     * 移位提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MoveWareSubmitResponse>> moveSubmit(@Body BaseRequest<MoveWareSubmitRequest1> request);

    /**
     * 复核扫描标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanPnResponse>> doCheckScanTag(@Body BaseRequest<WmDoCheckScanTagInParamDto> request);

    /**
     * 获取库存标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetStoreTagOutParamDto>> getStoreTag(@Body BaseRequest<GetStoreTagInParamDto> request);

    /**
     * 配送校验标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Object>> checkTagIto(@Body BaseRequest<CheckTagItoInParamDto> request);

    /**
     * 盘点检测容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPdNumResponse>> checkIoTaskId(@Body BaseRequest<CheckPdNumRequest> request);

    /**
     * 盘点检测容器-新接口
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPdNumNewBaseResponse>> checkPdNumNew(@Body BaseRequest<CheckPdNumRequest> request);

    /**
     * 盘点扫描型号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PdScanPnResponse>> getPnInfo(@Body BaseRequest<PdScanPnRequest> request);

    /**
     * 盘点扫描物料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PdScanMaterialResponse>> scanPdMaterial(@Body BaseRequest<PdScanMaterialRequest> request);

    /**
     * 查询人工盘点任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ContainerTaskResponse>> getContainerTask(@Body BaseRequest<ContainerTaskRequest> request);

    /**
     * 获取容器的盘点批次
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PdCodeMsgResponse>> getContainerPdCode(@Body BaseRequest<ContainerPTaskRequest> request);

    /**
     * 盘点提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPdNumResponse>> pdSubmit(@Body BaseRequest<PdSubmitRequest> request);

    /**
     * 一键完成盘点任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PdCodeMsgResponse>> finishPd(@Body BaseRequest<PdFinishRequest> request);

    /**
     * 获取库存信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetStockResponse>> stockTakingGetStock(@Body BaseRequest<GetStockRequest> request);

    /**
     * 创建属性
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CreateBatchPropertyResponse>> createBatchProperty(@Body BaseRequest<CreateBatchPropertyRequest> request);

    /**
     * 校验移入容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckMoveInContainerResponse>> checkMoveInContainer(@Body BaseRequest<CheckMoveInContainerRequest> request);

    /**
     * 校验移出容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckMoveOutContainerResponse>> checkMoveOutContainer(@Body BaseRequest<CheckMoveOutContainerRequest> request);

    /**
     * 用户登录
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<UserLogin>> appLogin(@Body BaseRequest<UserModel> request);

    /**
     * 获取版本号
     */
    @GET
    Call<AppVersionRes> getAppVersion(@Url String url);

    /**
     * 扫描拣货号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanPickNumResponse>> scanPickNum(@Body BaseRequest<ScanPickNumRequest> request);

    /**
     * 扫描排号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanTaskRowResponse>> scanTaskRow(@Body BaseRequest<ScanTaskRowRequest> request);

    /**
     * 获取拨补详情
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BzInfoResponse>> getTaskInfoByTaskplaceId(@Body BaseRequest<BzInfoRequest> request);

    /**
     * 拣货暂存提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ZanCunSubmitResponse>> pickSubmit(@Body BaseRequest<ZanCunSubmitRequest> request);

    /**
     * 拨补扫描托盘
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BzScanPlateResponse>> getTaskInfoByContainer(@Body BaseRequest<BzScanPlateRequest> request);

    /**
     * 拨补提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> submitPickList(@Body BaseRequest<BzSubmitRequest> request);

    /**
     * 拨补异常提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> setMaterialListException(@Body BaseRequest<BzSubmitAbnormalRequest> request);

    /**
     * 换箱获取箱信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BzContainerInfoResponse>> getBzContainerInfo(@Body BaseRequest<BzContainerInfoRequest> request);

    /**
     * 换箱校验箱号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BzCheckContainerResponse>> checkBzContainer(@Body BaseRequest<BzCheckContainerRequest> request);

    /**
     * 提交换箱
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BzChangeContainerSubmitResponse>> submitBzChangeContainer(@Body BaseRequest<BzChangeContainerSubmitRequest> request);

    /**
     * 库位异常后获取拣货任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickTaskResponse>> setPlaceException(@Body BaseRequest<PlaceException> request);

    /**
     * 获取下个拣货任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickTaskResponse>> getPickTaskInfo(@Body BaseRequest<GetPickTaskRequset> request);

    /**
     * 缺料异常提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> setMaterialException(@Body BaseRequest<MaterialException> request);

    /**
     * 拣货提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickTaskResponse>> submitPick(@Body BaseRequest<SubmitPickRequset> request);

    /**
     * pda扫描物料获取物料信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MaterialInfoList>> getMaterialInfo(@Body BaseRequest<ScanMaterielRequest> request);

    /**
     * 获取拣货任务列表
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PickTaskList>> getPickTaskList(@Body BaseRequest<PickTaskListRequst> request);

    /**
     * 获取二次分拣信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<TwicePickResponse>> getPickDistributeInfo(@Body BaseRequest<TwicePick> request);

    /**
     * 确认二次分拣
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> appCkPickDistributeFinish(@Body BaseRequest<TwicePick> request);

    /**
     * 换容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ChangeContainerInfo>> getTransContainerInfo(@Body BaseRequest<ChangeContain> request);

    /**
     * 移库提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PickTaskListRequst>> submitMove(@Body BaseRequest<MoveSubmit> request);

    /**
     * 发货区确认获取发货区
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<DeliverAreaResponse>> readyDeliverArea(@Body BaseRequest<DeliverAreaRequest> request);

    /**
     * 发货区确认提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> confirmDeliverArea(@Body BaseRequest<DeliverAreaConfirmRequest> request);


    /**
     * 创建容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanContainerResponse>> addContainer(@Body BaseRequest<CreateContainerRequest> request);

    /**
     * 二次分拣
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<TwiceSortResponse>> queryPickDistribute(@Body BaseRequest<TwiceSortRequest> request);

    /**
     * 合并单获取拣货数量
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<JGetPickTaskNumResponse>> getJPickTaskNum(@Body BaseRequest<JGetPickTaskNumRequest> request);

    /**
     * 复核扫预留id或容器获取信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchReviewInfo2>> getPickOrderInfo(@Body BaseRequest<BatchReviewRequest> request);

    /**
     * 托盘回库提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<TphkSubmitResponse>> tphkSubmit(@Body BaseRequest<TphkSubmitRequest> request);

    /**
     * 装车获取配送信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetItoInfoResponse>> getItoInfo(@Body BaseRequest<GetItoInfoRequset> request);

    /**
     * 装车获取装车清单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<LoadDumpSheetResponse>> getInnerTransTasks(@Body BaseRequest<LoadDumpSheetRequest> request);

    /**
     * 装车一键完成
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> submitItoOnestep(@Body BaseRequest<SubmitItoOnestep> request);

    /**
     * 批量装车确认
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<JHWConfirmDumpResponse>> startOrderWminnertrans(@Body BaseRequest<JHWConfirmDumpRequset> request);

    /**
     * 扫描装车标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<JHWDumpScanResponse>> scanOrderShopInfo(@Body BaseRequest<JHWDumpScanRequset> request);

    /**
     * 批量装车提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<JHWDumpSubmitResponse>> submitOrderWminnertrans(@Body BaseRequest<JHWDumpSubmitRequset> request);

    /**
     * 获取下一个拣货任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickTaskResponse>> getPickContainerInfo(@Body BaseRequest<GetPickTaskRequset> request);

    /**
     * 询问ltk合单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<AskMergeOrderDataResponse>> queryMergetags(@Body BaseRequest<AskMergeOrderDataRequest> request);

    /**
     * 确认LTK合单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ConfirmMergeOrderResponse>> confirmDoCheck(@Body BaseRequest<ConfirmMergeOrderRequest> request);

    /**
     * 扫描包装箱
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> boxScanCheck(@Body BaseRequest<ScanBoxNumRequest> request);

    /**
     * 校验pn
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanPnResponse>> scanPn(@Body BaseRequest<ScanPnRequest> request);

    /**
     * 校验扫描明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckDetailResponse>> checkQueryDetail(@Body BaseRequest<CheckDetailRequest> request);

    /**
     * 复核装箱明细列表
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PackedDetailResponse>> boxQueryDetail(@Body BaseRequest<PackedDetailRequest> request);

    /**
     * 校验完毕强制提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> forceSubmitCheck(@Body BaseRequest<CheckForceSubmitRequest> request);

    /**
     * 完成任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<FinishTaskOutParamDto>> finishTask(@Body BaseRequest<FinishTaskInParamDto> request);

    /**
     * 修改数量
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MotifyNumResponse>> modifyNum(@Body BaseRequest<MotifyNumRequest> request);

    /**
     * 点击换箱
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> clickChangeBox(@Body BaseRequest<ClickChangeBoxRequest> request);

    /**
     * 复核提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> reCheck(@Body BaseRequest<ReCheckRequest> request);

    /**
     * 结束出库复核
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> doCheckAutoFinish(@Body BaseRequest<AfterAllFinishRequest> request);


    /**
     * ltk询问是否需要传单据
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<IfNeedTransOrderResponse>> startInputBoxMail(@Body BaseRequest<IfNeedTransOrderRequest> request);

    /**
     * 询问打印数据
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<AskPrintDataResponse>> getAskPrintData(@Body BaseRequest<AskPrintDataRequest> request);

    /**
     * 合单拣货获取任务数
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PickTaskNumResponse>> getPickTaskNumByRequest(@Body BaseRequest<PickTaskNumRequest> request);

    /**
     * 提交合单拣货
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> submitPickOrder(@Body BaseRequest<PickSubmitRequest> request);

    /**
     * 交接扫描交接单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<JjScanResponse>> scanJj(@Body BaseRequest<JjScanRequest> request);

    /**
     * 交接提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<JjSubmitResponse>> submitJj(@Body BaseRequest<JjSubmitRequest> request);

    /**
     * 获取仓库列表
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<HouseList>> houseList(@Body BaseRequest<Void> request);

    /**
     * 无单提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<NoOrderResponse>> putForNoOrderV2(@Body BaseRequest<NoOrderSubmitJHW> request);

    /**
     * 类型识别查询
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetWareStoreResponse>> getWareStore(@Body BaseRequest<GetWareStoreRequest> request);

    /**
     * 合并托盘提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PlaceMergeResponse>> placeMerge(@Body BaseRequest<PlaceMergeRequest> request);

    /**
     * 合并托盘校验
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckMergePlaceResponse>> placeMergeCheck(@Body BaseRequest<PlaceModel> request);

    /**
     * 移位扫托盘标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MoveScanLabelResponse>> checkTagMove(@Body BaseRequest<MoveScanLabelRequest> request);

    /**
     * 校验托盘id
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckBackWardsResponse>> checkBackWards(@Body BaseRequest<CheckBackWardsRequest> request);

    /**
     * 获取退货任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<RollBackList>> rollBackList(@Body BaseRequest<HandOverPageRequest> request);

    /**
     * 获取退货任务明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<RollbackTaskDetailResponse>> AppZkGetRollbackTaskDetail(@Body BaseRequest<RollbackTaskDetailRequest> request);

    /**
     * 确认退货
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> AppZkConfirmCurrentPoRollbackTaskItem(@Body BaseRequest<ConfirmbackTaskItem> request);

    /**
     * 回库确认
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> rollBackSubmit(@Body BaseRequest<CheckBackWardsRequest> request);



    /**
     * 校验单号，获取信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PackageItem>> checkPackTruck(@Body BaseRequest<CheckPackageItem> request);

    /**
     * 创建包装
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> submitPackage(@Body BaseRequest<CreatePackageRequest> request);

    /**
     * 获取包装内容
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PackageItem>> checkQtMailId(@Body BaseRequest<CheckQtMailRequest> request);

    /**
     * 校验pn
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckQtPnResponse>> checkQtPn(@Body BaseRequest<CheckQtPnRequest> request);

    /**
     * 回库获取箱信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PackageMatchingList>> getPackageMatching(@Body BaseRequest<WmReturnPackage> request);

    /**
     * 确认回库
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> confirmQtPn(@Body BaseRequest<CheckQtPnResponse> request);

    /**
     * 获取运单号相应的订单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PoByMailNoResponse>> getPoByMailNo(@Body BaseRequest<CheckQtMailRequest> request);

    /**
     * 保存型号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> saveMaterialInfo(@Body BaseRequest<SaveMaterialInfoInParamDto> request);

    /**
     * 获取是否需要保存pn码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<IfNeedSavePnResponse>> ifNeedSavePn(@Body BaseRequest<IfNeedSavePnRequest> request);

    /**
     * 保存pn码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SavePnResponse>> apppnsubmitpopn(@Body BaseRequest<SavePnRequst> request);


    /**
     * 扫描物料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanMaterielResponse>> scanMaterial(@Body BaseRequest<ScanMaterialRequest> request);

    /**
     * 扫描物料箱码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanMaterielBoxResponse>> scanMaterielBox(@Body BaseRequest<ScanMaterielBoxRequest> request);

    /**
     * 获取清点订单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetCountOrderResponse>> getHouseCheckIds(@Body BaseRequest<GetCountOrderRequest> request);

    /**
     * 获取入库订单列表
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<InwareOrderListResponse>> getUnReceivePo(@Body BaseRequest<InwareOrderListRequest> request);

    /**
     * 商品盘点获取商品列表
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StockTakingNumResponse>> getStockTakingTasks(@Body BaseRequest<StockTakingNumRequest> request);

    /**
     * 上架理货绑定容器码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ShelvesFillTagResponse>> putawayFillTag(@Body BaseRequest<ShelvesFillTagRequest> request);

    /**
     * 批量复核提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> confirmBatchReview(@Body BaseRequest<BatchReviewRequest2> request);

    /**
     * 点击任务获取任务明细(新)
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickOrderDosOutParamDto>> getPickOrderDos(@Body BaseRequest<GetPickOrderDosInParamDto> request);

    /**
     * 根据容器号校验信息，返回上架的托盘号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetContainerStorageOutParamDto>> getContainerStorage(@Body BaseRequest<GetContainerStorageInParamDto> request);
    /**
     * 一键出库（提交）
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> pickConfirm(@Body BaseRequest<PickConfirmInParamDto> request);

    /**
     * 一键集货提交
     */
     @POST(value = WMS_APP)
     Call<ApiResponse<Void>> pickSave(@Body BaseRequest<TempPalletsModel> request);

    /**
     * 拆分托盘
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PallentsSplitResponse>> moveBySplitContainer(@Body BaseRequest<PallentsSplitRequest> request);

    /**
     * 生成容器码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GenContainerCodeResponse>> genContainerCode(@Body BaseRequest<GenContainerCodeRequest> request);

    /**
     * 入库暂存
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WmSfInistorageOutParamDto>> submitInistorage(@Body BaseRequest<WmSfInistorageInParamDto> request);

    /**
     * 入库获取属性
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchPropertyInfoOutParamDto>> getBatchPropertyInfo(@Body BaseRequest<BatchPropertyInfoInParamDto> request);

    /**
     * 入库校验标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<com.zalvorix.framework.model.ApiResponse>> checkTag(@Body BaseRequest<CheckTagRKInParamDto> request);


    /**
     * 库区类型
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BaPlaceResponse>> getPlace(@Body BaseRequest<PlaceModel> request);

    /**
     * iot查询物料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StorageResponse>> getHouseStockMater(@Body BaseRequest<StorageRequest> request);


    /**
     * iot反查库位
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PlaceStorageResponse>> getPlaceStorage(@Body BaseRequest<PlaceStorageRequset> request);

    /**
     * iot反查库位物料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StorageResponse>> getPlaceStorageDetail(@Body BaseRequest<PlaceStorageDetailRequset> request);

    /**
     * iot创建任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<IoReCreateTaskOutDto>> appIoReCreateTask(@Body BaseRequest<IoReTaskCreDto> request);

    /**
     * 交接页面标签待提交
     */
    @POST(value = WMS_APP)
    @Deprecated
    Call<ApiResponse<HandOverResponse>> getNotConfirmHandOverList(@Body BaseRequest<HandOverRequest> request);

    /**
     * 交接页面标签未交接
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<HandOverNotConfirm>> handOverList(@Body BaseRequest<HandOverPageRequest> request);

    /**
     * 交接页面扫描标签提交
     */
    @POST(value = WMS_APP)
    @Deprecated
    Call<ApiResponse<HandOverResponse>> getHandoverInfo(@Body BaseRequest<HandOverRequest> request);

    /**
     * 交接页面标签详情
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<HandOverDetail>> handOverDetail(@Body BaseRequest<HandOverRequest> request);

    /**
     * 交接页面扫描容器号提交
     */
    @POST(value = WMS_APP)
    @Deprecated
    Call<ApiResponse<HandOverResponse>> checkContainerByServiceId(@Body BaseRequest<HandOverContainer> request);

    /**
     * 交接页面保存交接
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<HandOverSaveOrConfirm>> handOverSaveOrConfirm(@Body BaseRequest<HandOverDetail> request);

    /**
     * 交接页面保存交接or点击建议查询
     */
    @POST(value = WMS_APP)
    @Deprecated
    Call<ApiResponse<HandOverContainer>> createHandover(@Body BaseRequest<HandOverResponse> request);

    /**
     * 交接页面选型号交接
     */
    @POST(value = WMS_APP)
    @Deprecated
    Call<ApiResponse<HandOverResponse>> saveHandover(@Body BaseRequest<HandOverSaveModel> request);


    /**
     * 交接页面输运单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<TrafficNumResponse>> scanTruckIngNumber(@Body BaseRequest<TruckingNumberModel> request);

    /**
     * 交接页面输运单提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<HandOverResponse>> handleContainerByHandover(@Body BaseRequest<HandOverContainer> request);

    /**
     * 无单出库
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<NoOrderResponse>> putForNoOrder(@Body BaseRequest<NoOrderSubmit> request);

    /**
     * 获取带有订单号的托盘
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetSourceResponse>> searchPlacesByMaterial(@Body BaseRequest<GetSourceRequest> request);

    /**
     * 无单出库选择仓库
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SettingHouseResponse>> switchHouse(@Body BaseRequest<SettingHouseRequsest> request);

    /**
     * 上传物料扫描物料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<UploadMaterialScanMaterialResponse>> scanUploadMaterial(@Body BaseRequest<UploadMaterialScanMaterialRequest> request);

    /**
     * 上传物料提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<UploadMaterialSubmitResponse>> updateMaterialInfo(@Body BaseRequest<UploadMaterialSubmitRequest> request);

    /**
     * 扫描订单号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchCheckScanOrderResponse>> batchReviewScanOrder(@Body BaseRequest<BatchCheckScanOrderRequest> request);

    /**
     * 获取复核明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchCheckGetOrderDetailResponse>> getMergetagInfo(@Body BaseRequest<BatchCheckGetOrderDetailRequest> request);

    /**
     * 扫描标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchReviewScanLabelResponse>> batchReviewScanTag(@Body BaseRequest<BatchReviewScanLabelRequest> request);

    /**
     * 复核完成
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchReviewConfirmFinishResponse>> batchReviewConfirmFinish(@Body BaseRequest<BatchReviewConfirmFinishRequest> request);

    /**
     * 完成或监视
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchReviewWatchLabelResponse>> batchReviewGetTagRecord(@Body BaseRequest<BatchReviewWatchLabelRequest> request);

    /**
     * 扫描容器号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchCheckNoStoreLabelResponse>> checkBatchReviewTagRegex(@Body BaseRequest<BatchCheckNoStoreLabelRequest> request);

    /**
     * 扫描AK条
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<KMJScanResponse>> kmjScanOrder(@Body BaseRequest<KMJScanRequest> request);

    /**
     * 获取AK条信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<KMJGetMaterialInfoResponse>> kmjGetMaterialInfo(@Body BaseRequest<KMJGetMaterialInfoRequest> request);

    /**
     * AK条扫描提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<KMJScanSubmitResponse>> kmjScanSubmit(@Body BaseRequest<KMJScanSubmitRequest> request);

    /**
     * 上架理货扫描容器号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ContainerShelvesScanContainerResponse>> containerShelvesScanContainer(@Body BaseRequest<ContainerShelvesScanContainerRequest> request);

    /**
     * 释放接货订单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ReturnReceiveOrderResponse>> returnReceiveOrder(@Body BaseRequest<ReturnReceiveOrderRequest> request);

    /**
     * 受控容器扫描容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckContainerCheckScanResponse>> checkContainerScan(@Body BaseRequest<CheckContainerCheckScanRequest> request);

    /**
     * 二维码或者条码校验
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SecondRkCheckResponse>> secondRkCheck(@Body BaseRequest<TagDto> request);

    /**
     * 校验二维码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SecondRkCheckQRCodeResponse>> secondRkQRCodeCheck(@Body BaseRequest<SecondRkCheckQRCodeRequest> request);

    /**
     * 满托校验
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<FullPlateCheckResponse>> checkFullPlate(@Body BaseRequest<FullPlateCheckRequest> request);

    /**
     * 校验生产日期
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckQIHUProDateResponse>> checkProDate(@Body BaseRequest<CheckQIHUProDateRequest> request);

    /**
     * 满托校验
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<FFullPlateCheckResponse>> doCheckPalletCheckBox(@Body BaseRequest<FFullPlateCheckRequest> request);

    /**
     * 上传托盘标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<FUplateLabelResponse>> doCheckUpdateTagPool(@Body BaseRequest<FUplateLabelRequest> request);


    /**
     * 扫告知卡获取明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<NoOrderDumpGetDetailResponse>> getNoOrderDumpDetail(@Body BaseRequest<NoOrderDumpGetDetailRequest> request);

    /**
     * 告知卡提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<NoOrderDumpSubmitResponse>> noOrderDump(@Body BaseRequest<NoOrderDumpSubmitRequest> request);

    /**
     * 获取配送类型
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetItoOrderTypeOutParamDto>> getItoOrderType(@Body BaseRequest<GetItoOrderTypeInParamDto> request);

    /**
     * 校验领料任务号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MaterialReceiveCheckTaskResponse>> materialReceiveCheckTask(@Body BaseRequest<MaterialReceiveCheckTaskRequest> request);

    /**
     * 扫描条码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MaterialReceiveScanResponse>> scanMaterialReceive(@Body BaseRequest<MaterialReceiveScanRequest> request);

    /**
     * 上架理货扫描条码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ShelvesCheckTagResponse>> putawayCheckTag(@Body BaseRequest<ShelvesCheckTagRequest> request);

    /**
     * 上架理货提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPutawayIdOutParam>> confirmPutawayByContainer(@Body BaseRequest<ShelvesSubmitRequest> request);

    /**
     * 扫描出库位
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StockTakeNeedScanTagResponse>> stockTakeNeedScanTag(@Body BaseRequest<StockTakeNeedScanTagRequest> request);

    /**
     * 扫描条码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StockTakeCheckTagResponse>> checkTagIO(@Body BaseRequest<StockTakeCheckTagRequest> request);

    /**
     * 配拉订单号查询
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PickAllotTransOrderResponse>> queryPickAllot(@Body BaseRequest<PickAllotTransOrderRequest> request);

    /**
     * 配拉扫描托盘或占位码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> checkPickTag(@Body BaseRequest<PickAllotScanLabelRequest> request);

    /**
     * 修改盘点状态
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StockTakeModifyStateResponse>> stockTakeModifyState(@Body BaseRequest<StockTakeModifyStateRequest> request);

    /**
     * 盘点扫描采集条码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StockTakeScanResponse>> scanStockTake(@Body BaseRequest<StockTakeScanRequest> request);

    /**
     * 盘点提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<StockTakeSurplusResponse>> submitStockTakeSurplus(@Body BaseRequest<StockTakeSurplusRequest> request);

    /**
     * 收货校验容器是否允许混放
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ReceiveCheckContainerMixResponse>> checkReceiveContainerMix(@Body BaseRequest<ReceiveCheckContainerMixRequest> request);

    /**
     * 配拉单完成按钮
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> submitPickByMaterial(@Body BaseRequest<PickAllotMaterialFinishSubmitRequest> request);

    /**
     * 获取下一个配拉任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickTaskResponse>> getPickNextTaskItem(@Body BaseRequest<PickAllotQueryNextTaskRequest> request);

    /**
     * 生成箱码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CreateBoxIdResponse>> generateBoxId(@Body BaseRequest<CreateBoxIdRequest> request);


    /**
     * 删除上架任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<DeleteShelveResponse>> deleteShelveTask(@Body BaseRequest<DeleteShelveTaskRequest> request);

    /**
     * 拆分标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SplitTagResponse>> splitTag(@Body BaseRequest<SplitTagRequest> request);


    /**
     * 标签查询库存明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<QueryStockByLabelResponse>> queryStockByLabel(@Body BaseRequest<QueryStockByLabelRequest> request);

    /**
     * 查询标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<QueryLabelResponse>> queryStockLabels(@Body BaseRequest<QueryLabelRequest> request);

    /**
     * 现场称重获取单子
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WeighedSingleGetPageDataResponse>> getWeighedBoxList(@Body BaseRequest<WeighedSingleGetPageDataRequest> request);

    /**
     * 现场称重获取订单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WeighedGetOrderDataResponse>> getWeighedBoxInfo(@Body BaseRequest<WeighedGetOrderDataRequest> request);

    /**
     * 现场称重批量获取单子
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WeighedBatchGetPageDataResponse>> getWeighedPickOrderList(@Body BaseRequest<WeighedBatchGetPageDataRequest> request);

    /**
     * 现场获取出库单称重
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WeighedGetPickOrderDataResponse>> getWeighedPickOrderInfo(@Body BaseRequest<WeighedGetPickOrderDataRequest> request);

    /**
     * 现场提交称重
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WeighedSubmitResponse>> weighedSubmit(@Body BaseRequest<WeighedSubmitRequest> request);

    /**
     * 复核扫描包装码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckScanPackageCodeResponse>> checkScanPackageCode(@Body BaseRequest<CheckScanPackageCodeRequest> request);

    /**
     * 复核扫描料盒条码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckScanMaterielBoxSNResponce>> checkScanMaterielBoxSn(@Body BaseRequest<CheckScanMaterielBoxSNRequest> request);

    /**
     * 收货扫描包装条码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ReceiveScanPackageCodeResponse>> scanReceivePackageCode(@Body BaseRequest<ReceiveScanPackageCodeRequest> request);

    /**
     * 扫描绑定托盘
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanPalletPackIdOutParamDto>> getPalletMater(@Body BaseRequest<ScanPalletPackIdInParamDto> request);

    /**
     * 到货登记 - 获取工厂
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ArriveGoodFactoryResponse>> arriveGoodFactory(@Body BaseRequest<ArriveGoodFactoryRequest> request);

    /**
     * 物料领取 - 完成领料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MaterialReceiveScanFinishResponse>> addReceTaskItem(@Body BaseRequest<MaterialReceiveScanFinishRequest> request);

    /**
     * 物料领取 - 作废单据
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MaterialReceiveCancelTaskResponse>> materialReceiveCancelTask(@Body BaseRequest<MaterialReceiveCancelTaskRequest> request);

    /**
     * 物料查询
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MaterialQueryResponse>> getMaterialByPn(@Body BaseRequest<MaterialQueryRequest> request);

    /**
     * 一键完成拣货
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<OneKeyPickFinishResponse>> completePick(@Body BaseRequest<OneKeyPickFinishRequest> request);

    /**
     * RFID-扫描标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<RFIDScanTagCheckResponse>> checkRfidScanTag(@Body BaseRequest<RFIDScanTagCheckRequest> request);

    /**
     * 提交复核召回
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchReviewRecallOrderResponse>> batchReviewExceptionConf(@Body BaseRequest<BatchReviewRecallOrderRequest> request);

    /**
     * 接货标签校验
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<RkBatchTagCheckResponse>> checkRkBatchTag(@Body BaseRequest<RkBatchTagCheckRequest> request);

    /**
     * 实物交货任务列表
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PhysicalDeliveryResponse>> queryOutboundOrders(@Body BaseRequest<PhysicalDeliveryRequest> request);

    /**
     * 实物交货指定承运商
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<AppAssignCarrierResponse>> assignCarrier(@Body BaseRequest<AppAssignCarrierRequest> request);

    /**
     * 实物交货扫描单号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PhysicalDeliveryScanResponse>> scanPhysicalDelivery(@Body BaseRequest<PhysicalDeliveryScanRequest> request);

    /**
     * 实物交货获取明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PhysicalDeliveryDetailResponse>> getPhysicalDeliveryDetail(@Body BaseRequest<PhysicalDeliveryDetailRequest> request);

    /**
     * 实物交货提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PhysicalDeliverySubmitResponse>> submitPhysicalDelivery(@Body BaseRequest<PhysicalDeliverySubmitRequest> request);

    /**
     * 打印
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PrintResponse>> print(@Body BaseRequest<PrintRequest> request);

    /**
     * 称重查询
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WeighedQueryResponse>> weighedQuery(@Body BaseRequest<WeighedQueryRequest> request);

    /**
     * 修改称重信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<WeighedAlterInfoResponse>> weighedAlterInfo(@Body BaseRequest<WeighedAlterInfoRequest> request);

    /**
     * 抽检提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MaterialCheckScanSubmitResponse>> submitMaterialCheckScan(@Body BaseRequest<MaterialCheckScanSubmitRequest> request);

    /**
     * 抽检批次号校验
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckScanBatchResponse>> getTagStorageInfo(@Body BaseRequest<CheckScanBatchRequest> request);

    /**
     * 获取拆托扫描的明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<UnpackingDetailResponse>> getUnpackingDetail(@Body BaseRequest<UnpackingDetailRequest> request);

    /**
     * 合装复核扫描条码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CombinedPackingBoxScanResponse>> scanCombinedPackingBox(@Body BaseRequest<CombinedPackingBoxScanRequest> request);

    /**
     * 合装复核完成
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CombinedPackingBoxSubmitResponse>> submitCombinedPackingBox(@Body BaseRequest<CombinedPackingBoxSubmitRequest> request);

    /**
     * 征求原厂包装
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SolicitationResponse>> solicit(@Body BaseRequest<SolicitationRequest> request);

    /**
     * 到货登记 - 新增入库单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<AddInWareOrderResponse>> queryInWareOrder(@Body BaseRequest<AddInWareOrderRequest> request);

    /**
     * 到货登记 - 注册到货登记
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ArriveGoodRegisterResponse>> submitArriveGoodRegister(@Body BaseRequest<ArriveGoodRegisterRequest> request);

    /**
     * 收货 - 扫描入库单
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanInWareOrderResponse>> getPoInfo(@Body BaseRequest<ScanInWareOrderRequest> request);

    /**
     * 收货 - 扫描容器码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanContainerResponse>> scanContainer(@Body BaseRequest<ScanContainerRequest> request);

    /**
     * 收货 - 扫描物料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanMaterielResponse>> scanMaterielReceive(@Body BaseRequest<ScanMaterielRequest> request);

    /**
     * 获取枚举
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<EnumResponse>> getEnumValues(@Body BaseRequest<EnumRequest> request);

    /**
     * 获取枚举列表
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<EnumList>> enumData(@Body BaseRequest<EnumRequest> request);

    /**
     * 配拉入库过账
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<AllotWareResponse>> assignPlace(@Body BaseRequest<AllotWareRequest2> request);

    /**
     * 配拉入库过账
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<AllotWareResponse>> allotWareV3(@Body BaseRequest<AllotWareRequest3> request);


    /**
     * 校验容器是否允许混放
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> checkContainerMix(@Body BaseRequest<CheckContainerMix> request);

    /**
     * 根据pn 或者型号查询包装
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PackageLevelResponse>> getPackageLevel(@Body BaseRequest<PackageLevelRequest> request);

    /**
     * 库存调整
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ChangeInventoryDetailsResponse>> changeInventoryDetails(@Body BaseRequest<ChangeInventoryDetailsRequest> request);

    /**
     * 校验出入库标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<InventoryTagResponse>> inventoryTag(@Body BaseRequest<InventoryTagRequest> request);

    /**
     * 收货提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SubmitOutParamDto>> submitPutAway(@Body BaseRequest<SubmitInParamDto> request);

    /**
     * 检查物料是否有库存
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckWareResponse>> checkWare(@Body BaseRequest<CheckWareRequest> request);

    /**
     * 咨询接口
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ConsultWareResponse>> consultWare(@Body BaseRequest<ConsultWareRequest> request);

    /**
     * 扫描订单号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanCountOrderResponse>> getCheckOrder(@Body BaseRequest<ScanCountOrderRequest> request);

    /**
     * 扫描PN提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> submitScanMaterielPn(@Body BaseRequest<ScanMaterielPnSubmit> request);

    /**
     * 拼箱校验箱码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPxCodeResponse>> checkPinxiangCode(@Body BaseRequest<CheckPxCodeRequest> request);

    /**
     * 拼箱扫描pn码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PxScanPnResponse>> scanPxPn(@Body BaseRequest<PxScanPnRequest> request);

    /**
     * 拼箱提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Object>> submitPinxiang(@Body BaseRequest<PinXiangSubmitDto> request);

    /**
     * 上架理货扫描托盘号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPutawayIdOutParam>> scanSjNum(@Body BaseRequest<ScanSjNumRequest> request);

    /**
     * 检查物料是否有库存
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckWareResponse>> checkPlaceContainer(@Body BaseRequest<CheckWareRequest> request);

    /**
     * 根据pn 或者型号查询包装
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PackageLevelResponse>> getPackagesByCustMaterialId(@Body BaseRequest<PackageLevelRequest> request);

    /**
     * 拆分标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<SplitTagResponse>> getTagByRule(@Body BaseRequest<SplitTagRequest> request);

    /**
     * 收货 - 扫描容器码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanContainerResponse>> putCheckContainer(@Body BaseRequest<ScanContainerRequest> request);

    /**
     * 创建属性
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CreateBatchPropertyResponse>> createBatchPropertyId(@Body BaseRequest<CreateBatchPropertyRequest> request);

    /**
     * 扫描物料
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanMaterielResponse>> appScanMaterial(@Body BaseRequest<ScanMaterialRequest> request);

    /**
     * 回库确认
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> AppZkFinishPoRollbackTask(@Body BaseRequest<CheckBackWardsRequest> request);

    /**
     * 盘点扫描型号
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<PdScanPnResponse>> pdScanPn(@Body BaseRequest<PdScanPnRequest> request);

    /**
     * 查询人工盘点任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ContainerTaskResponse>> getZkIoContainerInfo(@Body BaseRequest<ContainerTaskRequest> request);

    /**
     * 盘点提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckPdNumResponse>> submitZkIo(@Body BaseRequest<PdSubmitRequest> request);

    /**
     * 入库获取属性
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchPropertyInfoOutParamDto>> queryBatchPropertyInfo(@Body BaseRequest<BatchPropertyInfoInParamDto> request);

    /**
     * 移位提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<MoveWareSubmitResponse>> zkMoveSubmit(@Body BaseRequest<MoveWareSubmitRequest1> request);

    /**
     * 校验容器
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<CheckContainerResponse>> zkTransGetContainerInfo(@Body BaseRequest<CheckContainerRequest> request);

    /**
     * 扫描绑定托盘
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanPalletPackIdOutParamDto>> getPalletMaterial(@Body BaseRequest<ScanPalletPackIdInParamDto> request);

    /**
     * 库区类型
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BaPlaceResponse>> getPlaceContainer(@Body BaseRequest<PlaceModel> request);

    /**
     * 装车一键完成
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> submitItoOnestepForced(@Body BaseRequest<SubmitItoOnestep> request);

    /**
     * 获取下个拣货任务
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetPickTaskResponse>> pickCheckGetContainerInfo(@Body BaseRequest<GetPickTaskRequset> request);

    /**
     * 批量复核提交
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> confirmBatchCheck(@Body BaseRequest<BatchReviewRequest2> request);

    /**
     * 获取复核明细
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchCheckGetOrderDetailResponse>> batchReviewGetMergetagInfo(@Body BaseRequest<BatchCheckGetOrderDetailRequest> request);

    /**
     * 复核扫预留id或容器获取信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<BatchReviewInfo2>> batchCheckGetPickOrderInfo(@Body BaseRequest<BatchReviewRequest> request);

    /**
     * 复核扫描标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<ScanPnResponse>> wmDoCheckScanTag(@Body BaseRequest<WmDoCheckScanTagInParamDto> request);

    /**
     * 满托校验
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<FFullPlateCheckResponse>> wmDoCheckPalletCheckBox(@Body BaseRequest<FFullPlateCheckRequest> request);

    /**
     * 上传托盘标签
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<FUplateLabelResponse>> wmDoCheckUpdateTagPool(@Body BaseRequest<FUplateLabelRequest> request);

    /**
     * 结束出库复核
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<Void>> wmDoCheckAutoFinish(@Body BaseRequest<AfterAllFinishRequest> request);

    /**
     * 获取库存信息
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<GetStockResponse>> getCustStock(@Body BaseRequest<GetStockRequest> request);

    /**
     * 扫描散件上架的容器码
     */
    @POST(value = WMS_APP)
    Call<ApiResponse<NoPutawayContainer2>> getContainerByNoOrder(@Body BaseRequest<ScanSjContainerRequest> request);
}
