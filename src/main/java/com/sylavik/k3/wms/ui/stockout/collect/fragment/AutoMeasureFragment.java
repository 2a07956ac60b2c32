/*
 * Measures goods with a Bluetooth ruler and returns their total volume to the calling activity.
 * initData builds the ScaleManager and the device list. While the fragment is visible, refreshTask
 * polls the chosen device every 200 ms, shows its readings and adds an editable goods row for each
 * new non-zero volume reading. MeasureCheckTask fills the device list two seconds after a scan
 * starts. Commit sums volume × count over all rows and finishes the activity with result code 302,
 * carrying the total under "parcelable_volume_code".
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevik.Logger;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.OnlyTvRvAdapter;
import com.sylavik.k3.wms.util.AppToast;
import com.sylavik.k3.wms.zksdk.ScaleDevice;
import com.sylavik.k3.wms.zksdk.ScaleManager;
import com.sylavik.k3.wms.zksdk.ScanCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AutoMeasureFragment extends LazyFragment {
    private LinearLayout goodsInfoLayout;
    private Button commitButton;
    private RecyclerView deviceRecycler;
    private Button refreshButton;

    /**
     * Rows for deviceAdapter, each a map with "devicename" and "value" keys. They are cleared and
     * refilled in place, then the adapter is notified.
     */
    private ArrayList<Map<String, Object>> deviceItems = new ArrayList<>();
    private ArrayList<Map<String, Object>> deviceItemsCache = new ArrayList<>();
    private OnlyTvRvAdapter deviceAdapter;

    private ScaleManager bluetoothRuler;
    private TextView selectedText;
    private TextView lengthText;
    private TextView widthText;
    private TextView heightText;
    private TextView volumeText;

    private Handler handler = new Handler();
    /**
     * The device whose readings are shown. It is set by a list tap, or automatically when exactly
     * one device is found. onScanResult replaces it with the newer object carrying the same
     * address.
     */
    private ScaleDevice selectedDevice;
    /**
     * The reading last turned into a goods row, compared with ScaleDevice.equals so the same
     * reading is not added twice.
     */
    private ScaleDevice lastMeasured;

    /**
     * 计时任务
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        @SuppressLint("DefaultLocale")
        public void run() {
            // Reposts itself first, so polling continues even when this run returns early. It
            // stops only when onFragmentInvisible or onDestroy removes it.
            handler.postDelayed(this, 200);

            // Readings are shown only for a selected device whose deviceType is 2. Otherwise this
            // tick does nothing.
            if (null == selectedDevice || selectedDevice.deviceType != 2) {
                return;
            }

            selectedText.setText(String.format("%.1fcm", selectedDevice.realCm));

            lengthText.setText(String.format("长: %.1fcm", selectedDevice.longCm));
            widthText.setText(String.format("宽: %.1fcm", selectedDevice.wideCm));
            heightText.setText(String.format("高: %.1fcm", selectedDevice.highCm));
            volumeText.setText(String.format("体积: %.3fm³", selectedDevice.volumeM3));
            Logger.tag("AutoMeasureFragment").debug(selectedDevice.toString());
            // A row is added only for a non-zero volume that differs from lastMeasured by equals.
            // Without this check, a reading polled every 200 ms would add a row on every tick.
            if (selectedDevice.volumeM3 != 0) {
                if (!selectedDevice.equals(lastMeasured)) {
                    addGoodsInfoRow(selectedDevice);
                    lastMeasured = selectedDevice;
                }
            }
        }
    };

    private class MeasureCheckTask implements Runnable {
        @Override
        public void run() {
            // bluetoothRuler is created in initData, and before that this check shows a toast and
            // stops.
            if (bluetoothRuler == null) {
                AppToast.showShort("当前设备可能不支持使用蓝牙尺！");
                return;
            }
            // Publishes the devices found in the scan window, stops scanning and re-enables
            // refresh. The posted runnable then auto-selects the device when exactly one was
            // found, and restarts scanning for it.
            updateDeviceList(bluetoothRuler.getDevices());
            bluetoothRuler.setScanning(false);
            refreshButton.setEnabled(true);
            handler.post(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    if (bluetoothRuler.getDevices().size() == 1) {
                        //只匹配上了一个设备,开始使用默认测量第一个设备
                        selectedDevice = bluetoothRuler.getDevices().get(0);
                        bluetoothRuler.setScanning(true);
                        selectedText.setText("已选择" + selectedDevice.deviceName);
                    }
                }
            });
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View rootView) {
        goodsInfoLayout = rootView.findViewById(R.id.goods_info_lv);
        commitButton = rootView.findViewById(R.id.btn_goods_info_commit);
        deviceRecycler = rootView.findViewById(R.id.recycle_view);
        refreshButton = rootView.findViewById(R.id.btn_refresh);

        selectedText = rootView.findViewById(R.id.tv_1);
        lengthText = rootView.findViewById(R.id.tv_2);
        widthText = rootView.findViewById(R.id.tv_3);
        heightText = rootView.findViewById(R.id.tv_4);
        volumeText = rootView.findViewById(R.id.tv_5);

        // Location permission is requested when the view is built, and the helper receives the
        // results through onRequestPermissionsResult below.
        LocationPermissionHelper.requestLocationPermission(this);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bluetoothRuler == null) {
                    AppToast.showShort("当前设备可能不支持使用蓝牙尺！");
                    return;
                }
                //刷新检查任务
                handler.postDelayed(new MeasureCheckTask(), 2000);
                //开启扫描
                bluetoothRuler.setScanning(true);

                // Stays disabled until MeasureCheckTask re-enables it, so only one check is queued
                // per scan.
                refreshButton.setEnabled(false);
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows there is nothing to submit, and the activity stays open.
                if (goodsInfoLayout.getChildCount() == 0) {
                    return;
                }
                double totalVolume = 0;
                for (int i = 0; i < goodsInfoLayout.getChildCount(); i++) {
                    View childView = goodsInfoLayout.getChildAt(i);
                    // Each row is a LinearLayout whose first child is read as the volume field and
                    // second as the count field.
                    LinearLayout layout = (LinearLayout) childView;
                    EditText volumeText = (EditText) layout.getChildAt(0);
                    EditText countText = (EditText) layout.getChildAt(1);
                    double volume = 0;
                    int count = 0;
                    try {
                        volume = Double.parseDouble(volumeText.getText().toString());
                        count = Integer.parseInt(countText.getText().toString());
                    } catch (Exception e) {
                        AppToast.showShort("请检查是否漏填");
                        return;
                    }
                    // For example, rows (0.125, 2) and (0.3, 1) give a total of 0.55.
                    totalVolume += volume * count;
                }
                // Formats with at least one integer digit and two decimals, e.g. 0.55 gives
                // "0.55".
                String volumeCode = new DecimalFormat("######0.00").format(totalVolume);
                Intent intent = new Intent();
                intent.putExtra("parcelable_volume_code", volumeCode);
                getActivity().setResult(302, intent);
                getActivity().finish();
            }
        });
    }

    public void initData() {
        initBluetooth();
    }

    /**
     * Positive button continues the request through callback.proceed(); negative cancels through
     * callback.cancel().
     */
    public void requestLocationPermission(final permissions.dispatcher.PermissionRequest callback) {
        new AlertDialog.Builder(context)
                .setMessage("ACCESS_FINE_LOCATION，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.cancel();
            }
        }).show();
    }

    public void onPermissionDenied() {
        AppToast.showShort("已拒绝一个或以上权限, 蓝牙卷尺信息将获取不到！");
    }

    public void onPermissionNeverAsk() {
        AppToast.showShort("已拒绝一个或以上权限，并不再询问");
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_measure;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Below API 18, where Bluetooth LE support begins, no check or polling is started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return;
        if (handler == null || refreshTask == null) return;
        // Every time the fragment becomes visible, a device-list check is queued two seconds ahead
        // and polling starts at once.
        handler.postDelayed(new MeasureCheckTask(), 2000);
        handler.post(refreshTask);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (handler != null && refreshTask != null) {
            // Only the polling is removed, so a MeasureCheckTask that is already queued still
            // runs.
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && refreshTask != null) {
            // Removes every pending runnable on the handler, queued MeasureCheckTasks included,
            // before scanning is stopped.
            handler.removeCallbacksAndMessages(null);
        }
        if (bluetoothRuler != null) {
            bluetoothRuler.setScanning(false);
        }
    }

    /**
     * Rebuilds the rows from scanned devices, with scaleKg stored as text under "value". Null or
     * empty input empties the list. The item click maps a tapped position back through
     * getDevices() by the same index.
     */
    private void updateDeviceList(ArrayList<ScaleDevice> deviceList) {
        if (deviceList == null || deviceList.isEmpty()) {
            deviceItems.clear();
        } else {
            deviceItems.clear();
            for (int i = 0, len = deviceList.size(); i < len; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("devicename", deviceList.get(i).deviceName);
                map.put("value", String.valueOf(deviceList.get(i).scaleKg));
                deviceItems.add(map);
            }
        }
        deviceAdapter.notifyDataSetChanged();
        deviceItemsCache.clear();
        deviceItemsCache.addAll(deviceItems);
    }

    @SuppressLint("SetTextI18n")
    private void initBluetooth() {
        deviceAdapter = new OnlyTvRvAdapter(context, deviceItems);
        deviceRecycler.setAdapter(deviceAdapter);
        deviceRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        deviceAdapter.setOnItemClickListener(new OnlyTvRvAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedDevice = bluetoothRuler.getDevices().get(position);
                bluetoothRuler.setScanning(true);
                selectedText.setText("已选择" + selectedDevice.deviceName);
            }
        });
        // The callback only refreshes selectedDevice: the scanned device with the same address
        // replaces it, so refreshTask reads its latest values.
        bluetoothRuler = new ScaleManager(context, new ScanCallback() {
            @Override
            public void onScanResult(ArrayList<ScaleDevice> deviceList) {
                // Until a device is chosen, or if its address is null, scan results are ignored.
                if (selectedDevice == null) return;
                if (selectedDevice.deviceAddress == null) return;
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).deviceAddress.equals(selectedDevice.deviceAddress)) {
                        selectedDevice = deviceList.get(i);
                    }
                }
            }
        });
        // Old devices and rows are cleared before the first scan starts.
        bluetoothRuler.clearDevices();
        deviceItems.clear();
        bluetoothRuler.setScanning(true);
    }

    private void addGoodsInfoRow(ScaleDevice scaleDevice) {
        // Adds a row whose volume is prefilled from the reading and whose count is left for the
        // user to enter.
        final LinearLayout childView = (LinearLayout) View.inflate(context, R.layout.item_auto_goods_info, null);
        ImageView delView = childView.findViewById(R.id.image_add_reduce);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row whose button was tapped.
                goodsInfoLayout.removeView(childView);
            }
        });
        EditText volumeText = childView.findViewById(R.id.et_volume);
        volumeText.setText(String.valueOf(scaleDevice.volumeM3));
        goodsInfoLayout.addView(childView);
    }
}
