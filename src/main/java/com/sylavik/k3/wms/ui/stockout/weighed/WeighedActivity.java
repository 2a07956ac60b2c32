/*
 * Lets the user scan order numbers, collects the matching orders in a list, and edits each order's
 * weight, volume, piece count and board count in a popup. Pressing Enter in the scan field calls
 * queryOrder, which merges the server's results into datamaps and refreshes the adapter. Tapping a
 * row opens showDetailPopup for that entry. The popup either submits the four values through
 * submitWeightInfo, or writes them into the entry and passes it as JSON to
 * CollectMaterialsActivity. For one owner id, typing a volume also fills in the weight through
 * recalcVolume. Three quick buttons clear the scan field or switch to the review or collect
 * screens.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WeighedAlterInfoRequest;
import com.sylavik.k3.wms.model.WeighedAlterInfoResponse;
import com.sylavik.k3.wms.model.WeighedQueryRequest;
import com.sylavik.k3.wms.model.WeighedQueryResponse;
import com.sylavik.k3.wms.ui.stockout.collect.CollectMaterialsActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanOrderActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.WeighedAdapter;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.dialog.LoadingDialog;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WeighedActivity extends BaseToolbarActivity {

    @BindView(R.id.weighed_et)
    NoAutoPopInputMethodEditText weighedEt;
    @BindView(R.id.weighedRv)
    RecyclerView weighedRv;
    @BindView(R.id.container_ll)
    LinearLayout container_ll;
    @BindView(R.id.btn_quick_review)
    Button btn_quick_review;
    @BindView(R.id.btn_quick_weighing)
    Button btn_quick_weighing;
    @BindView(R.id.btn_quick_collect)
    Button btn_quick_collect;
    private WeighedAdapter adapter;
    /**
     * Holds every order queried on this screen, newest first after the first query. It is passed
     * to the adapter when the adapter is created, and queryOrder changes it in place before
     * calling notifyDataSetChanged.
     */
    private ArrayList<WeighedQueryResponse.DatamapsBean> datamaps = new ArrayList<>();
    private LoadingDialog loader;

    @Override
    protected void initView(Bundle savedInstanceState) {
        loader = LoadingDialog.with(this).build();
        adapter = new WeighedAdapter(this, datamaps);
        weighedRv.setAdapter(adapter);
        weighedRv.setLayoutManager(new LinearLayoutManager(this));
        // The position indexes datamaps directly, so the popup edits the same entry object that
        // the list shows.
        adapter.setOnItemClickListener(new WeighedAdapter.WeighedItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDetailPopup(datamaps.get(position));
            }
        });
        weighedEt.setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(android.view.View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter acts, so one press queries once. The key-down returns
                // false and goes on to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_UP)) {
                    String orderNumber = weighedEt.getText().toString();
                    // An empty scan shows an error and sends no request, but the event is still
                    // consumed.
                    if (TextUtils.isEmpty(orderNumber)) {
                        ToastUtils2.showError(R.string.please_scan);
                    } else {
                        queryOrder(orderNumber);
                    }
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void initData(Bundle arguments) {
        btn_quick_review.setOnClickListener(v -> {
            jumpToReview(v);
        });
        btn_quick_weighing.setOnClickListener(v -> {
            clearInput(v);
        });
        btn_quick_collect.setOnClickListener(v -> {
            jumpToCollect(v);
        });

    }

    /**
     * Passes an empty itemData to the review screen, then leaves this one through goBack.
     */
    private void jumpToReview(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("itemData", "");
        jumpActivity(this, FScanOrderActivity.class, bundle);
        goBack();
    }

    /**
     * Only the scan text is reset; orders already queried stay in the list.
     */
    private void clearInput(View view) {
        weighedEt.setText("");
        weighedEt.setFocusable(true);
    }

    private void jumpToCollect(View view) {
        // Without the stored is_collect_materials flag, nothing opens and a toast is shown
        // instead.
        if (SpHelper.getDefault().getBoolean("is_collect_materials", false)) {
            Bundle bundle = new Bundle();
            // The collect screen gets the first listed order's doId, which is the newest scan
            // after merging. With an empty list it gets the raw scan text, even if that is empty.
            // This "item" is a plain id, unlike the JSON the popup's skip button sends under the
            // same key.
            if (datamaps != null && datamaps.size() > 0) {
                bundle.putString("item", datamaps.get(0).getDoId());
            } else {
                bundle.putString("item", weighedEt.getText().toString());
            }
            jumpActivity(this, CollectMaterialsActivity.class, bundle);
            goBack();
        } else {
            ToastUtils2.showReplacing(R.string.not_configured_for_solicitation_permission);
        }
    }

    /**
     * 显示订单详情popup
     *
     * @param data DatamapsBean
     */
    private void showDetailPopup(final WeighedQueryResponse.DatamapsBean data) {
        View show = LayoutInflater.from(this).inflate(R.layout.popup_window_weighed_detail, null);
        TextView order = show.findViewById(R.id.popup_weighed_order);
        TextView weight = show.findViewById(R.id.popup_weighed_Weight);
        TextView volume = show.findViewById(R.id.popup_weighed_volume);
        TextView number = show.findViewById(R.id.popup_weighed_number);
        TextView board = show.findViewById(R.id.popup_weighed_board);
        final NoAutoPopInputMethodEditText weightet = show.findViewById(R.id.popup_weighed_Weight_et);
        final NoAutoPopInputMethodEditText volumeet = show.findViewById(R.id.popup_weighed_volume_et);
        final NoAutoPopInputMethodEditText numberet = show.findViewById(R.id.popup_weighed_number_et);
        final NoAutoPopInputMethodEditText boardet = show.findViewById(R.id.popup_weighed_board_et);
        Button popupWeightedSubmit = show.findViewById(R.id.popup_weighedSubmit);
        Button popupWeightedSkip = show.findViewById(R.id.popup_skip);
        order.setText("单号：" + data.getDoId());
        weight.setText("重量：");
        volume.setText("体积：");
        number.setText("件数：");
        board.setText("板数：");
        // The edit fields start from the entry's current values. The labels above are fixed texts
        // set in code.
        weightet.setText(data.getWeight());
        volumeet.setText(data.getVolume());
        numberet.setText(data.getQty());
        boardet.setText(data.getBoardNum());
        // Reset on each opening so recalcVolume starts unblocked even if an earlier popup left the
        // flag set.
        updatingVolume = false;
        // Each change to the volume text may rewrite the weight field; see recalcVolume for which
        // orders this applies to.
        volumeet.setOnTextChangeListener(text -> recalcVolume(data, volumeet, weightet, text));
        final PopupWindow popup = new PopupWindow(this);
        popup.setContentView(show);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        // The window is dimmed to half alpha while the popup is open, and the dismiss listener
        // sets it back to full.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // The content view is used as the anchor to reach the window token; the popup is centred
        // with no offset.
        popup.showAtLocation(show, Gravity.CENTER, 0, 0);
        popupWeightedSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String tips = "";
                    // Each empty field overwrites tips, so only the last failing check is shown.
                    // With both board and weight empty, the weight prompt is the one shown. The
                    // order of checks sets which field is reported first.
                    String boardDate = boardet.getText().toString().trim();
                    if (TextUtils.isEmpty(boardDate)) {
                        tips = "请输入板数";
                    }
                    String numberDate = numberet.getText().toString().trim();
                    if (TextUtils.isEmpty(numberDate)) {
                        tips = "请输入件数";
                    }
                    String volumeDate = volumeet.getText().toString().trim();
                    if (TextUtils.isEmpty(volumeDate)) {
                        tips = "请输入体积(m³)";
                    }
                    String weightDate = weightet.getText().toString().trim();
                    if (TextUtils.isEmpty(weightDate)) {
                        tips = "请输入重量(KG)";
                    }
                    if (!TextUtils.isEmpty(tips)) {
                        ToastUtils2.showError(tips);
                        return;
                    }
                    // Values are stored as the trimmed strings without parsing, and they change
                    // the list entry itself, so the row shows them if the screen stays.
                    data.setWeight(weightDate);
                    data.setVolume(volumeDate);
                    data.setQty(numberDate);
                    data.setBoardNum(boardDate);
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    // The whole entry, with the new values, is sent to the collect screen as JSON
                    // under "item". This screen then finishes.
                    bundle.putString("item", gson.toJson(data));
                    jumpActivity(WeighedActivity.this, CollectMaterialsActivity.class, bundle);
                    popup.dismiss();
                    finish();
                } catch (Exception e) {
                    ToastUtils2.showError(e.getMessage());
                }
            }
        });
        popupWeightedSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String tips = "";
                    // The same checks as the skip button, in the same order, so the same
                    // precedence applies.
                    String boardDate = boardet.getText().toString().trim();
                    if (TextUtils.isEmpty(boardDate)) {
                        tips = "请输入板数";
                    }
                    String numberDate = numberet.getText().toString().trim();
                    if (TextUtils.isEmpty(numberDate)) {
                        tips = "请输入件数";
                    }
                    String volumeDate = volumeet.getText().toString().trim();
                    if (TextUtils.isEmpty(volumeDate)) {
                        tips = "请输入体积(m³)";
                    }
                    String weightDate = weightet.getText().toString().trim();
                    if (TextUtils.isEmpty(weightDate)) {
                        tips = "请输入重量(KG)";
                    }
                    if (!TextUtils.isEmpty(tips)) {
                        ToastUtils2.showError(tips);
                        return;
                    }
                    // A value that is not a number makes parseDouble throw before any request is
                    // sent. The catch below shows the exception message and keeps the popup open.
                    // The entry's stored values are not updated on this path.
                    submitWeightInfo(data.getDoId(), Double.parseDouble(volumeDate), Double.parseDouble(weightDate), Double.parseDouble(numberDate), Double.parseDouble(boardDate));
                    // The popup closes as soon as the request is queued; the result is reported
                    // only by toast.
                    popup.dismiss();
                } catch (Exception e) {
                    ToastUtils2.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Blocks recalcVolume from running again while it is setting the weight text.
     */
    private boolean updatingVolume = false;

    /**
     * Despite its name, this writes the weight field from the volume field's current text and
     * ignores the passed text. It does nothing unless the order's owner id matches.
     */
    private void recalcVolume(WeighedQueryResponse.DatamapsBean data,
                              NoAutoPopInputMethodEditText volumeet,
                              NoAutoPopInputMethodEditText weightet,
                              String text) {
        // 货主为JHW时，重量按体积*200自动换算
        if (!"JHW".equals(data.getCustId())) {
            return;
        }
        // The flag is set before setText and cleared after, so a change event fired during that
        // setText returns without recalculating.
        if (!updatingVolume) {
            updatingVolume = true;
            final DecimalFormat format = new DecimalFormat("#.####");
            try {
                // Weight is volume × 200 with at most four decimals and no trailing zeros: "1.5"
                // gives "300", "0.12345" gives "24.69".
                weightet.setText(format.format(Double.parseDouble(volumeet.getText().toString()) * 200));
            } catch (NumberFormatException e) {
                // Empty or non-numeric volume text, including a partial entry like ".", sets the
                // weight to "0".
                weightet.setText("0");
            }
            updatingVolume = false;
        }
    }

    /**
     * 查询订单
     *
     * @param orderNum 订单号
     */
    private void queryOrder(String orderNum) {
        showProgressDialog(R.string.in_progress);
        WeighedQueryRequest weighedRequest = new WeighedQueryRequest();
        weighedRequest.setOrderId(orderNum);
        BaseRequest<WeighedQueryRequest> request = new BaseRequest<>("AppGetListWeightPage");
        request.setData(weighedRequest);
        ServiceHolder.getService().weighedQuery(request).enqueue(new ResultCallback(new ApiCallback<WeighedQueryResponse>() {
            @Override
            protected void onSuccess(WeighedQueryResponse data) {
                dismissProgressDialog();
                // When the list is empty, every result is added as returned, duplicate doIds
                // included. Otherwise each result whose doId is not already listed is inserted at
                // the front. With [A] listed and [B, C] returned, B is inserted and then C, giving
                // [C, B, A].
                if (datamaps.size()<1) {
                    datamaps.addAll(data.getDatamaps());
                } else {
                    for (WeighedQueryResponse.DatamapsBean bean:data.getDatamaps()  ) {
                        boolean flag=false;
                        for ( WeighedQueryResponse.DatamapsBean datamapsBean:datamaps ) {
                                if (bean.getDoId().equals(datamapsBean.getDoId())){
                                    flag=true;
                                }
                        }
                        if (!flag){
                            datamaps.add(0,bean);
                        }
                    }
                }
                // The adapter is refreshed after every successful query, even when nothing new was
                // added.
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void showError(ApiError apiError) {
                // On failure the list is left unchanged and the error message is shown.
                super.showError(apiError);
                dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    /**
     * 修改货物信息
     *
     * @param doId       doId
     * @param volumeDate 体积
     * @param weightDate 重量
     * @param numberDate 件数
     * @param boardDate  板数
     */
    private void submitWeightInfo(String doId, double volumeDate, double weightDate, double numberDate, double boardDate) {
        showProgressDialog(R.string.in_progress);
        WeighedAlterInfoRequest request = new WeighedAlterInfoRequest();
        // The four values are sent as doubles converted from the popup text; the request carries
        // only the order's doId and these values.
        request.setId(doId);
        request.setVolume(volumeDate);
        request.setWeight(weightDate);
        request.setNum(numberDate);
        request.setBoardNum(boardDate);
        BaseRequest<WeighedAlterInfoRequest> baseRequest = new BaseRequest<>("AppUpWeight");
        baseRequest.setData(request);
        ServiceHolder.getService().weighedAlterInfo(baseRequest).enqueue(new ResultCallback(new ApiCallback<WeighedAlterInfoResponse>() {
            @Override
            protected void onSuccess(WeighedAlterInfoResponse data) {
                dismissProgressDialog();
                // Success only shows a toast; the list entry keeps its old values.
                ToastUtils2.showReplacing(R.string.sub_success);
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields of this activity, using the lookups in
        // WeighedActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weighed;
    }
}
