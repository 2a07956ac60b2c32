/*
 * Lets the user choose a pick order for second sorting, then loads that order's lines into local
 * storage before opening DistributionMaterialActivity. On start and on every return to the screen,
 * queryPickList fetches all pick orders; pressing Enter in the order field queries only the typed
 * id. Results pass through showPickList into pickDtos, which the list adapter shares, and a row
 * tap sets position. Submit, or a lone result, calls loadPickDetail, which refreshes the customer
 * id cache, replaces the local order and detail tables through saveDistributeInfo, stores the
 * order id and opens the next screen.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.model.PickDistributeDetail;
import com.sylavik.k3.wms.model.PickDistributeDetailDao;
import com.sylavik.k3.wms.model.PickDistributeInfo;
import com.sylavik.k3.wms.model.PickDistributeInfoDao;
import com.sylavik.k3.wms.model.TwicePick;
import com.sylavik.k3.wms.model.TwicePickResponse;
import com.sylavik.k3.wms.ui.stockout.twicesort.adapter.PickListAdapter;
import com.sylavik.k3.wms.ui.stockout.twicesort.custcache.CustIdCache;
import com.sylavik.k3.wms.ui.stockout.twicesort.dto.QueryPickDistributeDto;
import com.sylavik.k3.wms.ui.stockout.twicesort.dto.TwiceSortRequest;
import com.sylavik.k3.wms.ui.stockout.twicesort.dto.TwiceSortResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

public class ScanPickListActivity extends BaseToolbarActivity implements View.OnKeyListener {
    @BindView(R.id.et_pick_mission_num)
    AppCompatEditText etPickMissionNum;
    @BindView(R.id.twice_sort_lv)
    NoScrollListview twiceSortLv;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Index of the selected row in pickDtos. It is reset to 0 on every reload, so Submit uses the
     * first row until the user taps another.
     */
    private int position;
    /**
     * This is the same list instance handed to PickListAdapter, so it is only cleared and
     * refilled, never reassigned; a new list would leave the adapter showing the old rows.
     */
    private List<QueryPickDistributeDto> pickDtos = new ArrayList<>();
    /**
     * Created on the first non-empty result and null until then, which is why the no-data branch
     * checks it before notifying.
     */
    private PickListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_picklist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        selectAllText(etPickMissionNum);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoadIndicator();
        etPickMissionNum.setOnKeyListener(this);
        queryPickList(true);
    }

    /**
     * When isScanRequest is true the request carries no order id, so the server returns the full
     * list; when false, it filters by the text in the field.
     */
    public void queryPickList(boolean isScanRequest) {

        TwiceSortRequest twiceSortRequest = new TwiceSortRequest();

        if (!isScanRequest)
            twiceSortRequest.setPickOrderId(etPickMissionNum.getText().toString()); //拣货控制单据号

        BaseRequest<TwiceSortRequest> request = new BaseRequest<>("AppCkPickDistributeQuery");
        request.setData(twiceSortRequest);
        ServiceHolder.getService().queryPickDistribute(request).enqueue(new ResultCallback(new ApiCallback<TwiceSortResponse>(this) {
            @Override
            protected void onSuccess(TwiceSortResponse data) {
                // A null response and a null or empty list all take the no-data branch below.
                List<QueryPickDistributeDto> pickDistributeDtoS = data == null ? null : data.getQueryPickDistributeDtos();
                if (data == null || pickDistributeDtoS == null || pickDistributeDtoS.size() == 0) {
                    ToastUtils2.showWarning(getResources().getString(R.string.ask_no_data));
                    // The list is cleared so orders from an earlier query can't be submitted after
                    // a search that found nothing.
                    pickDtos.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else if (pickDistributeDtoS.size() == 1 && (!isScanRequest || pickDtos.isEmpty())) {
                    // With exactly one match, or one order on the first load, its details load at
                    // once, without waiting for a tap and submit. The full reload on return only
                    // shows it, so the user can stay on the list.
                    String pickOrderId = pickDistributeDtoS.get(0).getPickOrderId();
                    showPickList(pickDistributeDtoS);
                    loadPickDetail(pickOrderId);
                } else {
                    showPickList(pickDistributeDtoS);
                }
            }

            @Override
            protected void showError(ApiError error) {
                // The message is shown as a toast, then the callback's default error handling
                // still runs.
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));

    }

    /**
     * Copies the rows into the shared pickDtos instead of keeping dtos, and moves the selection
     * back to the first row. The item click listener is attached only once, when the adapter is
     * first created.
     */
    public void showPickList(List<QueryPickDistributeDto> dtos) {
        pickDtos.clear();
        pickDtos.addAll(dtos);
        position = 0;
        if (adapter == null) {
            adapter = new PickListAdapter(this, pickDtos);
            twiceSortLv.setAdapter(adapter);
            twiceSortLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Qualified with the class name because the parameter of the same name hides
                    // the field.
                    ScanPickListActivity.this.position = position;
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();

                }
            });
        } else {
            // A reused adapter is reset to row 0 so its highlight matches position.
            adapter.setSelectedPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_submit) {
            // Without this guard, get(position) would throw on an empty list when the last query
            // found nothing.
            if (pickDtos == null || pickDtos.isEmpty()) {
                ToastUtils2.showWarning(getResources().getString(R.string.no_data));
                return;
            }
            QueryPickDistributeDto selectDto = pickDtos.get(position);
            String pickOrderId = selectDto.getPickOrderId();
            loadPickDetail(pickOrderId);
        }

    }

    /**
     * Asks the server for the lines of one pick order. The customer ids in the reply replace the
     * cache even when there are no lines. Only a non-empty result is saved locally and leads to
     * DistributionMaterialActivity.
     */
    public void loadPickDetail(final String pickOrderId) {
        showLoadIndicator();
        BaseRequest<TwicePick> baseRequest = new BaseRequest<>("AppCkPickDistributeGetInfo");
        TwicePick pick = new TwicePick(pickOrderId);
        baseRequest.setData(pick);
        ServiceHolder.getService().getPickDistributeInfo(baseRequest).enqueue(new ResultCallback(new ApiCallback<TwicePickResponse>(this) {
            @Override
            protected void onSuccess(TwicePickResponse data) {
                ArrayList<PickDistributeInfo> pickDistributeInfos = data.getPickDistributeInfoDtos();
                CustIdCache.getInstance().setCustIds(data.getCustIds());
                if (pickDistributeInfos != null && pickDistributeInfos.size() > 0) {
                    //保存订单信息,明细信息
                    saveDistributeInfo(pickDistributeInfos);
                    // The id is stored after the local save and before the jump, so both are in
                    // place when the next screen starts.
                    SpHelper.getDefault().putString("PICK_ORDER_ID", pickOrderId);
                    jumpActivity(mContext, DistributionMaterialActivity.class);
                } else {
                    //没有分拣物料
                    ToastUtils2.showWarning(R.string.no_mission);
                }
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                ToastUtils2.showError(error.getMessage());
            }
        }));

    }

    /**
     * 保存分拣物料
     */
    private void saveDistributeInfo(ArrayList<PickDistributeInfo> pickDistributionInfos) {

        // Both tables are emptied first, so they hold only the lines of the order just loaded. The
        // orders go in as one batch, then each order's detail list is inserted in its own
        // transaction.
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
        PickDistributeInfoDao pickDistributeInfoDao = daoSession.getPickDistributeInfoDao();
        PickDistributeDetailDao pickDistributeDetailDao = daoSession.getPickDistributeDetailDao();

        pickDistributeInfoDao.deleteAll();//local cache
        pickDistributeDetailDao.deleteAll();

        pickDistributeInfoDao.insertInTx(pickDistributionInfos);
        for (PickDistributeInfo info : pickDistributionInfos) {
            List<PickDistributeDetail> detail = info.getMaterialDetailDtos();
            pickDistributeDetailDao.insertInTx(detail);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key-up of Enter acts, so one press sends one query. Both branches return true
        // to consume the event, while other keys return false and reach the field as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // An empty field shows an error and sends no query.
            if (TextUtils.isEmpty(etPickMissionNum.getText())) {
                ToastUtils2.showError(R.string.pick_num_not_null);
                return true;
            }
            queryPickList(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onRestart() {
        // Clears the typed id and reloads the full list each time the user comes back to this
        // screen, for example from DistributionMaterialActivity.
        etPickMissionNum.setText("");
        queryPickList(true);
        super.onRestart();
    }
}
