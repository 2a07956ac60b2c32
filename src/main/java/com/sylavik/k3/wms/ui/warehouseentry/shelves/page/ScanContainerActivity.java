/*
 * Screen that puts scanned containers or boxes away to the place whose id arrives in the launching
 * intent. A spinner sets selectedMode to 0 for container numbers or 1 for box numbers. Enter on
 * the input field either looks a container up on the server, storing it in containerIds and
 * containerDetails, or adds the box number to boxIds locally. Containers can be swiped out of
 * their list, and the count label follows the list of the current mode. The confirm button sends
 * the matching list in one putaway request and closes the screen when the server accepts it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.page;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ConfirmPutawayRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ContainerBoxAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ContainerIdRvAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ScanSjContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.SjConfirmResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanContainerActivity extends BaseToolbarActivity implements View.OnKeyListener, OnItemSwipeListener {
    @BindView(R.id.et_container_id)
    NoAutoPopInputMethodEditText etContainerId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Built over containerIds itself, so adding to that list and calling notifyDataSetChanged is
     * how new rows appear.
     */
    private ContainerIdRvAdapter containerAdapter;
    /**
     * Container numbers in scan order, added only after the server lookup succeeds; it is also the
     * adapter's data list, so swipes act on this same list.
     */
    private List<String> containerIds = new ArrayList<>();

    /**
     * 已经扫描的容器信息
     */
    private Map<String, NoPutawayContainer2> containerDetails = new HashMap<>();

    @BindView(R.id.etNumber)
    TextView etNumber;
    /**
     * Read from the intent extra "placeId" and sent as realPlaceId or positionNumber; it stays
     * null when the screen starts without extras.
     */
    private String placeId;
    @BindView(R.id.sp_contaioner_scan_box_SN)
    Spinner spContaionerScanBoxSN;
    /**
     * Index of the spinner entry: 0 for container numbers, 1 for box numbers; it decides which
     * list onKey fills and confirmPutaway sends.
     */
    private int selectedMode = 0;
    @BindView(R.id.contaioner_num)
    TextView contaionerNum;
    @BindView(R.id.recyclerView_box)
    RecyclerView recyclerViewBox;
    private ContainerBoxAdapter boxAdapter;
    /**
     * Box numbers entered in box mode, kept unique by addScannedBox and sent only at confirmation.
     */
    private List<String> boxIds;

    {
        boxIds = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_container_scan;
    }
    @Override
    protected void initView(Bundle bundle) {
        etContainerId.setOnKeyListener(this);
        etContainerId.requestFocus();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        containerAdapter = new ContainerIdRvAdapter(R.layout.container_rv_item, containerIds);
        recyclerView.setAdapter(containerAdapter);

        // Swipe handling is attached to the container list only; the box list has no touch helper.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(containerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        containerAdapter.enableSwipeItem();
        containerAdapter.setOnItemSwipeListener(this);
        boxAdapter = new ContainerBoxAdapter(boxIds);
        recyclerViewBox.setAdapter(boxAdapter);
        recyclerViewBox.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        list.add("容器号");
        list.add("箱号");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_view, list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spContaionerScanBoxSN.setAdapter(spinnerAdapter);
        // 选择监听
        spContaionerScanBoxSN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores selecting the mode already active, including the spinner's first
                // callback for index 0, so the layout's initial views are left as they are.
                if (selectedMode == i) {
                    return;
                }
                if (i == 0) {
                    etContainerId.setHint(getString(R.string.container_id_hint));
                    contaionerNum.setText(getString(R.string.scan_qty_num));
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewBox.setVisibility(View.GONE);
                } else {
                    etContainerId.setHint(getString(R.string.qd_input_box_num));
                    contaionerNum.setText(getString(R.string.scan_qty_box_num));
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewBox.setVisibility(View.VISIBLE);
                }
                // Switching modes keeps both lists but blanks the count, so it shows nothing until
                // the next scan or swipe.
                selectedMode = i;
                etNumber.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    @Override
    public void initData(Bundle bundle) {
        Bundle bundleExtra = getIntent().getExtras();
        if (null != bundleExtra) {
            // Absent extras leave placeId null.
            placeId = bundleExtra.getString("placeId");
        }
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // Only the list of the current mode is checked; e.g. boxes scanned while in
                // container mode with no containers still give the empty-data warning.
                if (selectedMode == 0 && containerIds.isEmpty()) {
                    ToastUtils2.showWarning(R.string.data_is_empty);
                    return;
                }
                if (selectedMode == 1 && boxIds.size() <= 0) {
                    ToastUtils2.showWarning(R.string.data_is_empty);
                    return;
                }
                confirmPutaway();
                break;
        }
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Reacts only to the key-up of Enter, so one press is handled once and not on both down
        // and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (view.getId() == R.id.et_container_id) {
                if (selectedMode == 0) {
                    String containerId = etContainerId.getText().toString();
                    if (TextUtils.isEmpty(containerId)) {
                        ToastUtils2.showWarning(R.string.scan_container1);
                        return true;
                    }
                    // Rejects a number already listed; e.g. scanning C1 twice warns on the second
                    // scan and sends no request.
                    if (!containerIds.isEmpty()) {
                        for (String id : containerIds) {
                            if (TextUtils.equals(id, containerId)) {
                                ToastUtils2.showWarning(R.string.container_a_scan);
                                return true;
                            }
                        }
                    }
                    loadContainer(containerId);
                } else if (selectedMode == 1) {
                    addScannedBox();
                }
            }
        }
        // Returns false after a scan is handled so the event still reaches the field; the true
        // returns above consume it after a warning.
        return false;
    }

    /**
     * 添加扫描的箱号，已存在则不重复添加，并更新数量
     */
    private void addScannedBox() {
        // Uses the same input field as container mode; an empty field only warns.
        String containerId = etContainerId.getText().toString();
        if (TextUtils.isEmpty(containerId)) {
            ToastUtils2.showWarning(R.string.qd_input_box_num);
            return;
        }
        boolean isExited = false;
        for (String id :
                boxIds) {
            if (containerId.equals(id)) {
                isExited = true;
                break;
            }
        }
        // A repeated number is not added again, but the list and count are still refreshed; e.g.
        // scanning B1, B2, B1 leaves two entries and shows 2.
        if (isExited == false) {
            boxIds.add(containerId);
        }
        boxAdapter.notifyDataSetChanged();
        etNumber.setText("" + boxIds.size());
        // Refocuses the field and calls selectAllText on it after 500 ms, posted on a Handler of
        // the current thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etContainerId.requestFocus();
                selectAllText(etContainerId);
            }
        }, 500);
    }

    /**
     * Asks the server for the container under the action AppRkPutGetContainerByNoorder; local
     * state changes only when the reply succeeds.
     */
    public void loadContainer(final String containerId) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        ScanSjContainerRequest request = new ScanSjContainerRequest();
        request.setContainerId(containerId);
        BaseRequest<ScanSjContainerRequest> baseRequest = new BaseRequest<ScanSjContainerRequest>("AppRkPutGetContainerByNoorder");
        baseRequest.setData(request);
        ServiceHolder.getService().getContainerByNoOrder(baseRequest).enqueue(new ResultCallback(new ApiCallback<NoPutawayContainer2>() {
            @Override
            protected void onSuccess(NoPutawayContainer2 data) {
                etContainerId.requestFocus();
                selectAllText(etContainerId);
                dismissProgressDialog();
                containerIds.add(containerId);
                containerAdapter.notifyDataSetChanged();
                // Stored under the same key just added to containerIds, which is what lets
                // confirmPutaway find details for every listed id.
                containerDetails.put(containerId, data);
                ToastUtils2.showSuccess(R.string.can_use);
                // The count shown is the number of containers in the list.
                updateCount(containerIds.size());
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                etContainerId.requestFocus();
                ToastUtils2.showError(error.getMessage());
            }
        }));
    }

    /**
     * Writes the count as plain digits into the label shared by both modes.
     */
    private void updateCount(int count) {
        etNumber.setText(String.valueOf(count));
    }

    /**
     * Builds one request under the action AppRkConfirmPutawayByContainer holding either the
     * container list or the box list, chosen by selectedMode.
     */
    public void confirmPutaway() {
        showProgressDialog(R.string.in_progress);
        ConfirmPutawayRequest request = new ConfirmPutawayRequest();
        if (selectedMode == 0) {
            List<PutawayContainerDto> list = new ArrayList<>();
            // Each container becomes one DTO with the scanned id as both containerId and
            // realContainerId; placeId and putawayId come from the lookup reply, realPlaceId from
            // this screen. E.g. C1 looked up with place P9 and confirmed here with place P2 is
            // sent as placeId P9, realPlaceId P2.
            for (String id : containerIds) {
                NoPutawayContainer2 container = containerDetails.get(id);
                PutawayContainerDto item = new PutawayContainerDto();
                item.setContainerId(id);
                item.setRealContainerId(id);
                item.setPlaceId(container.getPlaceId());
                item.setRealPlaceId(placeId);
                item.setPutawayId(container.getPutawayId());
                list.add(item);
            }
            request.setContainerList(list);
        } else if (selectedMode == 1) {
            // Box mode sends the raw box numbers with this screen's place as positionNumber, since
            // no per-box details were looked up.
            request.setBoxIds(boxIds);
            request.setPositionNumber(placeId);
        }
        BaseRequest<ConfirmPutawayRequest> baseRequest = new BaseRequest<ConfirmPutawayRequest>("AppRkConfirmPutawayByContainer");
        baseRequest.setData(request);
        ServiceHolder.getService().confirmPutaway(baseRequest).enqueue(new ResultCallback(new ApiCallback<SjConfirmResponse>(this) {
            @Override
            protected void onSuccess(SjConfirmResponse data) {
                ToastUtils2.showSuccess(R.string.success);
                dismissProgressDialog();
                // The screen closes only on success; on error it stays open with both lists
                // intact, so confirmation can be retried.
                finish();
            }

            @Override
            protected void showError(ApiError error) {
                Toast.makeText(ScanContainerActivity.this, "12321", Toast.LENGTH_SHORT).show();
                ToastUtils2.showError(error.getMessage());
                dismissProgressDialog();
                super.showError(error);
            }


        }));
    }

    /**
     * Any entry left in containerDetails for a swiped container is not sent, because
     * confirmPutaway walks containerIds only.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Shows a toast and redraws the count from the remaining containers.
        ToastUtils2.showSuccess(R.string.delete_suc);
        updateCount(containerIds.size());
    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
        // Paints the row background red while it moves and refreshes the count from the adapter's
        // data, which is the containerIds list.
        canvas.drawColor(ContextCompat.getColor(mContext, R.color.red));
        updateCount(containerAdapter.getData().size());
    }

    /**
     * Required by OnItemSwipeListener; nothing has to happen when a swipe starts or a row view is
     * reset.
     */
    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int i) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
