/*
 * Hosts a three-page pickup screen and turns a scanned or typed waybill number into a lookup whose
 * result goes to the page on show. Numbers arrive three ways: the scan field's Enter, a camera
 * scan returned through onActivityResult, or a hardware scanner broadcast caught by ScanReceiver.
 * Each is stripped of known link prefixes and passed to searchSolicitation. That method posts the
 * server's number on the event bus under a key chosen by the current ViewPager page. On start, a
 * missing login ticket sends the user to login. Otherwise, unless a saved flag says so, station
 * and area data are refreshed and then server time is synced, each step starting only after the
 * previous one succeeds.
 */
package com.sylavik.k3.wms.ui.stockout.collect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pridevik.Logger;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.AreaEntity;
import com.sylavik.k3.wms.model.SolicitationRequest;
import com.sylavik.k3.wms.model.SolicitationResponse;
import com.sylavik.k3.wms.model.StationEntity;
import com.sylavik.k3.wms.ui.LoginActivity;
import com.sylavik.k3.wms.ui.stockout.collect.adapter.MyPagerAdapter;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.CollectAlreadyFragment;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.CollectMaterialsFragment;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.CollectWaitFragment;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanOrderActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.WeighedActivity;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.DeliveryUtils;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.StringUtils;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.eventbus.EventBusHelper;
import com.zalvorix.framework.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Title:领用取件Activity
 */
public class CollectMaterialsActivity extends BaseToolbarActivity
    implements View.OnClickListener {

  /**
   * Non-null only while registered, from onResume until onPause; registerScanReceiver uses it as
   * its guard.
   */
  private BroadcastReceiver scanReceiver;
  private ImageView scanIcon;
  private TabLayout tabLayout;
  private ViewPager viewPager;
  private NoAutoPopInputMethodEditText scanEditText;

  //TabLayout titles
  private static final String[] tabTitles = {"待揽件", "揽件", "已揽件"};
  //fragments
  private final List<Fragment> fragments = new ArrayList<>();
  /**
   * Replaced in setupTabs by a fixed-size list built from tabTitles; its order must match the
   * fragments list, whose indexes 0, 1 and 2 are what searchSolicitation switches on.
   */
  private List<String> titles = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_collect_materials;
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  /**
   * Lets the fragments drive this screen through the event bus: they can switch pages, open the
   * scan-order or weighing screens, or reset the field.
   */
  @Override
  protected void receiveEvent(EventMessage message) {
    super.receiveEvent(message);
    if (message.getKey().equals(UuidKeys.SHOW_COLLECT_PAGE)) {
      viewPager.setCurrentItem(1);
      // When a number comes with the event, it is re-posted as COLLECT_ORDER at once, so the
      // collect page receives it without a server search.
      String uuid = (String) message.getData();
      if (!TextUtils.isEmpty(uuid)) {
        scanEditText.setText(uuid);
        EventBusHelper.post(new UuidKeys(UuidKeys.COLLECT_ORDER, uuid));
      }
    } else if (message.getKey().equals(UuidKeys.OPEN_SCAN_ORDER)) {
      jumpActivity(this, FScanOrderActivity.class);
    } else if (message.getKey().equals(UuidKeys.OPEN_WEIGHED)) {
      jumpActivity(this, WeighedActivity.class);
      // Opening the weighing screen also closes this one.
      goBack();
    } else if (message.getKey().equals(UuidKeys.RESET_SCAN)) {
      viewPager.setCurrentItem(0);
      scanEditText.setText("");

    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Views must be bound before setupTabs runs, because it wires the adapter onto viewPager.
    scanIcon = findViewById(R.id.home_iv_scan);
    scanEditText = findViewById(R.id.et_scan);
    tabLayout = findViewById(R.id.tl_tabs);
    viewPager = findViewById(R.id.vp_content);

    setupTabs();
    scanEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A scanner's Enter comes with this field's action id on its key-down and key-up: only its key-up searches.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH && event == null)
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
          String scanString = scanEditText.getText().toString();
          if (TextUtils.isEmpty(scanString)) {
            ToastUtils2.showWarning("请输入单号");
            // On empty input a warning is shown and false is returned, so the editor action is
            // left unconsumed.
            return false;
          }
          searchSolicitation(scanString);
        }
        // Every other action, including the Enter key-down, is consumed without a search.
        return true;
      }
    });

    scanIcon.setOnClickListener(v -> onScanIconClick(v));


  }

  private void onScanIconClick(View v) {
    // The outcome comes back through onActivityResult, which parses it with IntentIntegrator.
    DeliveryUtils.startScan(CollectMaterialsActivity.this);
  }

  private void setupTabs() {
    fragments.add(new CollectWaitFragment());
    fragments.add(new CollectMaterialsFragment());
    fragments.add(new CollectAlreadyFragment());
    titles = Arrays.asList(tabTitles);
    // The adapter supplies the page titles, so setupWithViewPager builds the visible tabs from
    // them.
    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
    tabLayout.setupWithViewPager(viewPager);
    for (int i = 0; i < titles.size(); i++) {
      tabLayout.newTab().setText(titles.get(i));
    }
    // A limit equal to the page count keeps all three pages retained, so none is destroyed when
    // the user switches tabs.
    viewPager.setOffscreenPageLimit(fragments.size());
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        if (scanEditText != null) {
          // Focus returns to the scan field after every page change, so the next Enter goes to it.
          scanEditText.requestFocus();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    if (TextUtils.isEmpty(App.getUserTicket())) {
      // Clearing the flag forces the station and area refresh to run again after the user logs
      // back in.
      SPUtils.getInstance().put("is_update_station_success", false);
      ToastUtils2.showReplacing("KF登录失效，请重新登录");
      jumpActivity(this, LoginActivity.class);
    } else if (!SPUtils.getInstance().getBoolean("is_update_station_success", false)) {
      // The flag turns true only in syncServerTime, so any failed or abandoned step reruns the
      // whole chain on the next start.
      Logger.debug("更新站点、区域数据=================================");
      //更新站点
      updateStations();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    registerScanReceiver();
  }

  protected void registerScanReceiver() {
    // 只注册一次，避免每次 onResume 重复注册导致重复处理扫码
    if (scanReceiver != null) {
      return;
    }
    // Two broadcast actions are accepted, and each carries the barcode under a different extra,
    // which ScanReceiver reads.
    scanReceiver = new ScanReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.android.server.scannerservice.broadcast");
    intentFilter.addAction("android.intent.ACTION_DECODE_DATA");
    CollectMaterialsActivity.this.registerReceiver(scanReceiver, intentFilter);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (scanReceiver != null) {
      unregisterReceiver(scanReceiver);
      // Nulling the field lets the next onResume register a fresh receiver.
      scanReceiver = null;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Reached only if onPause did not already unregister and clear the receiver.
    if (scanReceiver != null) {
      unregisterReceiver(scanReceiver);
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    IntentResult result = IntentIntegrator
        .parseActivityResult(requestCode, resultCode, data);
    // A null result or null contents means there was no scan or it was cancelled, so nothing
    // happens.
    if (result == null || result.getContents() == null) {
      return;
    }

    String scanResult = result.getContents();
    //截取二维码中的网址前缀
    if (scanResult.contains("http://wx.courier.example/wx/searchcode/")) {
      scanResult = scanResult.replace("http://wx.courier.example/wx/searchcode/", "");
    }

    if (scanResult.contains("http://wx.courier.example/wx/")) {
      scanResult = scanResult.replace("http://wx.courier.example/wx/", "");
    }
    // One fixed code is rejected with an error toast instead of being searched.
    if (StringUtils
        .isAllEqualIgnoreCase("http://weixin.qq.com/r/FENNVVXE7giRrRE29xYG", scanResult)) {
      ToastUtils2.showError("请扫描寄件运单二维码");
      return;
    }
    searchSolicitation(scanResult);
  }

  /**
   * 更新站点
   */
  private void updateStations() {
    // The saved value is written by syncServerTime; the "0" default means it never succeeded, so a
    // fixed starting value is sent instead.
    String lastRefreshTime = SPUtils.getInstance().getString("lastRefreshTime", "0");
    if ("0".equals(lastRefreshTime)) {
      lastRefreshTime = "2015/5/16";
    }
    showProgressDialog("更新站点...");
    SoapClient soapClient = new SoapClient();
    soapClient.postMapData("UpdateStation", lastRefreshTime, new SoapClient.ResponseCallback() {
      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        List<StationEntity> stationEntityList = GsonUtils
            .fromJson(data, GsonUtils.getListType(StationEntity.class));
        // An empty or unparsed list is not a failure and moves straight on to areas; only an
        // insert failure or a request error opens the retry dialog.
        if (stationEntityList != null && stationEntityList.size() > 0) {
          boolean is_success = DaoManager.getInstance().insertStations(stationEntityList);
          if (is_success) {
            ToastUtils2.showReplacing("成功更新了 " + stationEntityList.size() + " 站点");
            //更新地区
            updateAreas();
          } else {
            showUpdateFailDialog(true);
          }
        } else {
          //更新地区
          updateAreas();
        }
      }

      @Override
      public void onError(String error) {
        dismissProgressDialog();
        showUpdateFailDialog(true);
      }
    });
  }

  /**
   * 更新站点/地区失败提示框
   */
  private void showUpdateFailDialog(final boolean is_update_station) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    // The dialog cannot be cancelled, so the user must retry; the flag picks which step reruns,
    // and the chain continues from there on success.
    alertDialog.setCancelable(false);
    alertDialog.setMessage(is_update_station ? "更新站点失败,请点击”确定“重试更新" : "更新地区失败,请点击”确定“重试更新");
    alertDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        if (is_update_station) {
          //更新站点
          updateStations();
        } else {
          //更新地区
          updateAreas();
        }
      }
    });

    alertDialog.show();
  }

  /**
   * 更新地区
   */
  private void updateAreas() {
    // Mirrors updateStations: on success or an empty result it moves on to syncServerTime, and on
    // failure it offers an area retry.
    String lastRefreshTime = SPUtils.getInstance().getString("lastRefreshTime", "0");
    if ("0".equals(lastRefreshTime)) {
      lastRefreshTime = "2015/5/16";
    }
    showProgressDialog("更新地区...");
    SoapClient soapClient = new SoapClient();
    soapClient.postMapData("UpdateArea", lastRefreshTime, new SoapClient.ResponseCallback() {
      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        List<AreaEntity> areaEntityEntityList = GsonUtils
            .fromJson(data, GsonUtils.getListType(AreaEntity.class));
        if (areaEntityEntityList != null && areaEntityEntityList.size() > 0) {
          boolean is_success = DaoManager.getInstance().insertAreas(areaEntityEntityList);
          if (is_success) {
            ToastUtils2.showReplacing("成功更新了 " + areaEntityEntityList.size() + " 地区");
            //同步服务器时间
            syncServerTime();
          } else {
            showUpdateFailDialog(false);
          }
        } else {
          //同步服务器时间
          syncServerTime();
        }
      }

      @Override
      public void onError(String error) {
        dismissProgressDialog();
        showUpdateFailDialog(false);
      }
    });
  }


  /**
   * 从服务器获取时间
   */
  private void syncServerTime() {
    SoapClient soapClient = new SoapClient();
    // No progress dialog is shown and errors are ignored; only a non-empty reply saves the new
    // refresh time and sets the success flag.
    soapClient.postMapData("ServerTime", "123", new SoapClient.ResponseCallback() {
      @Override
      public void onSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
          SPUtils.getInstance().put("lastRefreshTime", data);
          SPUtils.getInstance().put("is_update_station_success", true);
          // Stores the elapsed-realtime reading and the parsed server time in milliseconds as a
          // pair, both in App and in SPUtils.
          App.systemTimeStart = SystemClock.elapsedRealtime();
          SPUtils.getInstance().put("SYSTEM_TIME_START", App.systemTimeStart);
          // The reply must match the pattern yyyy/MM/dd HH:mm:ss to be parsed.
          Date date = TimeUtils.string2Date(data, "yyyy/MM/dd HH:mm:ss");
          assert date != null;
          SPUtils.getInstance().put("SYSTEM_TIME_SERVICE", date.getTime());
          App.setSystemTimeService(date.getTime());
        }
      }

      @Override
      public void onError(String error) {

      }
    });
  }

  /**
   * 检索运单 -- AppSolicitation
   */
  private void searchSolicitation(final String oldNumStr) {
    // The scanned text is sent as the old number; the reply's mail number is preferred, falling
    // back to its old number when the mail number is empty.
    SolicitationRequest solicitationRequest = new SolicitationRequest();
    solicitationRequest.setOld(oldNumStr);

    BaseRequest<SolicitationRequest> baseRequest = new BaseRequest<>("AppSolicitation");
    baseRequest.setData(solicitationRequest);
    ServiceHolder.getService().solicit(baseRequest)
        .enqueue(new ResultCallback(new ApiCallback<SolicitationResponse>() {
          @Override
          protected void onSuccess(SolicitationResponse data) {
            dismissProgressDialog();
            Logger.info(data.toString());
            final String resultOldNumStr = TextUtils
                .isEmpty(data.getMailNO()) ? data.getOld() : data.getMailNO();
            //根据当前页决定发送的事件 0-待揽件 1-揽件 2-已揽件
            final int currentItem = viewPager.getCurrentItem();
            // The page is read when the reply arrives, not when the scan was made. Example: on
            // page 1, a reply with an empty mail number and old number "A1" posts COLLECT_ORDER
            // with "A1".
            switch (currentItem) {
              case 0:
                EventBusHelper.post(new UuidKeys(UuidKeys.WAIT_COLLECT_ORDER, resultOldNumStr));
                break;
              case 1:
                EventBusHelper.post(new UuidKeys(UuidKeys.COLLECT_ORDER, resultOldNumStr));
                break;
              case 2:
                EventBusHelper.post(new UuidKeys(UuidKeys.ALREADY_COLLECT_ORDER, resultOldNumStr));
                break;
              default:
                break;
            }
          }

          @Override
          protected void showError(ApiError error) {
            super.showError(error);
            dismissProgressDialog();
            ToastUtils2.showError(error.getMessage());
          }
        }));
  }

  class ScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // If neither action matches or the extra is missing, the value stays empty or null and the
      // broadcast is ignored.
      String barcodeStr = "";
      if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {
        barcodeStr = intent.getStringExtra("scannerdata");
      }

      if (intent.getAction().equals("android.intent.ACTION_DECODE_DATA")) {
        barcodeStr = intent.getStringExtra("barcode_string");
      }

      if (barcodeStr != null && !TextUtils.isEmpty(barcodeStr)) {

        //截取二维码中的网址前缀
        if (barcodeStr.contains("http://wx.courier.example/wx/searchcode/")) {
          barcodeStr = barcodeStr.replace("http://wx.courier.example/wx/searchcode/", "");
        }
        if (barcodeStr.contains("http://wx.courier.example/wx/")) {
          barcodeStr = barcodeStr.replace("http://wx.courier.example/wx/", "");
        }
        // The pattern removes newline characters that the scanner may append.
        barcodeStr = barcodeStr.replaceAll("\\n", "");

        // Unlike typed input, a broadcast scan fills the field and searches at once, with no Enter
        // needed.
        scanEditText.setText(barcodeStr);
        searchSolicitation(barcodeStr);
      }
    }

  }
}
