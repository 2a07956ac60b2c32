/*
 * A screen for moving a whole pallet (container) from its place to a target place and container.
 * Pressing Enter in the source container field clears the recorded ids and asks the server for the
 * container's place, SKU count and quantity. On success it fills the read-only views, copies the
 * source id into the target container field and moves focus to the target place field. Losing
 * focus on either target field records its text as goalContainerId or goalPlaceId. The confirm
 * button checks the inputs and that a lookup succeeded for the container still typed, then posts
 * an AppZkMoveAllSubmit request. After that, the screen clears itself for the next pallet.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitResponse;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * All four id fields begin empty and are set only by a successful container lookup or by focus
 * changes; resetState returns them to empty.
 */
@Deprecated
public class AllPlateMoveActivity extends BaseToolbarActivity  implements View.OnFocusChangeListener, View.OnKeyListener{

    @BindView(R.id.container_et)
    AppCompatEditText containerEt;
    @BindView(R.id.ware_tv)
    TextView wareTv;
    @BindView(R.id.sku_tv)
    TextView skuTv;
    @BindView(R.id.materiel_num_tv)
    TextView materielNumTv;
    @BindView(R.id.goal_container_et)
    AppCompatEditText goalContainerEt;
    @BindView(R.id.goal_ware_et)
    AppCompatEditText goalWareEt;
    /**
     * Set only after the server has confirmed the container, so onSureClick can tell whether the
     * text now in the field is the one that was looked up.
     */
    private  String sourceContainerId="";
    /*Request*/
    private MoveWareSubmitRequest submitRequest;
    /*Response*/
    private CheckContainerResponse checkResponse;
    List<MoveItemDto> moveItems=new ArrayList<>();
    @BindView(R.id.sure_btn)
    Button sureBtn;

    //来源货位ID
    private  String sourcePlaceId="";
    //目标容器
    private  String goalContainerId="";
    //目标货位
    private  String goalPlaceId="";
    private  String placeLabel="place";
    private  String containerLabel="container";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_plate_move;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created here, before any key or focus event can reach loadContainer or a submit method
        // that writes into it.
        submitRequest=new MoveWareSubmitRequest();
        //加载事件
        containerEt.setOnKeyListener(this);
        // Only focus loss matters on the target fields; it copies their text into goalPlaceId and
        // goalContainerId.
        goalWareEt.setOnFocusChangeListener(this);
        goalContainerEt.setOnFocusChangeListener(this);
    }

    /**
     * Unlike onSureClick, it also requires all four recorded ids and submits through
     * submitPlateMove. That method uses the recorded ids rather than the current field text and
     * finishes the screen on success.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                String containerId =   containerEt.getText().toString();
                if (TextUtils.isEmpty(containerId)) {
                    ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.source_container_hint));
                    containerEt.setError(AllPlateMoveActivity.this.getResources().getString(R.string.source_container_hint));
                    return;
                }

                String goalContainer=   goalContainerEt.getText().toString();
                if (TextUtils.isEmpty(goalContainer)) {
                    ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.goal_container_hint));
                    return;
                }

                String materielName =   goalWareEt.getText().toString();
                if (TextUtils.isEmpty(materielName)) {
                    ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.goal_ware_hint));
                    return;
                }

                // Both source checks show the same message, since source container and source
                // place are set together by one successful lookup.
                if(TextUtils.isEmpty(sourceContainerId)){
                    ToastUtils2.showInfo(getResources().getString(R.string.source_container_success));
                    return;
                }
                if(TextUtils.isEmpty(sourcePlaceId)){
                    ToastUtils2.showInfo(getResources().getString(R.string.source_container_success));
                    return;
                }

                if(TextUtils.isEmpty(goalContainerId)){
                    ToastUtils2.showInfo(getResources().getString(R.string.goal_container_success));
                    return;
                }
                if(TextUtils.isEmpty(goalPlaceId)){
                    ToastUtils2.showInfo(getResources().getString(R.string.goal_ware_success));
                    return;
                }
                submitPlateMove();
                break;
            default:
                break;
        }
    }



    @OnClick( R.id.sure_btn)
    public void onSureClick(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                String containerId =   containerEt.getText().toString();
                if (TextUtils.isEmpty(containerId)) {
                    ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.source_container_hint));
                    containerEt.setError(AllPlateMoveActivity.this.getResources().getString(R.string.source_container_hint));
                    return;
                }

                String targetContainer=   goalContainerEt.getText().toString();
                if (TextUtils.isEmpty(targetContainer)) {
                    ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.goal_container_hint));
                    return;
                }
                String goalWareId =   goalWareEt.getText().toString();
                if (TextUtils.isEmpty(goalWareId)) {
                    ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.goal_ware_hint));
                    return;
                }
                // The typed source must match the id that was looked up. For example, after a
                // successful lookup of "C1", editing the field to "C2" without pressing Enter
                // gives "C2" != "C1", and the move is refused. sourcePlaceId may be null after a
                // failed lookup, which TextUtils.isEmpty also treats as empty.
                if(TextUtils.isEmpty(sourcePlaceId) || !containerId.equals(sourceContainerId)){
                    ToastUtils2.showError(R.string.please_s_container);
                    return;
                }

                submitMove(containerId,targetContainer,goalWareId);
                break;
            default:
                break;
        }
    }

    /**
     * The source place comes from the last lookup, while both target values come from the caller's
     * field text.
     */
    private void submitMove(final String sourcesContainerId,final String targetContainer, String goalWareId)
    {
        showProgressDialog(getResources().getString(R.string.in_progress));

        submitRequest.setsPlaceId(sourcePlaceId);
        submitRequest.setsContainerId(sourcesContainerId);
        submitRequest.settPlaceId(goalWareId);
        submitRequest.settContainerId(targetContainer);
        // The string names the server-side operation this request is sent to.
        BaseRequest<MoveWareSubmitRequest> request = new BaseRequest<>("AppZkMoveAllSubmit");
        request.setData(submitRequest);
        ServiceHolder.getService()
                .moveAllSubmit(request)


                .enqueue(new ResultCallback(new ApiCallback<MoveWareSubmitResponse>() {
                    @Override
                    protected void onSuccess(MoveWareSubmitResponse response) {
                        dismissProgressDialog();


                        ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.submit_success)

                                + response.getTaskId()
                        );

                        // clearInputs sets sourcePlaceId to null, and resetState then sets it and
                        // the other three ids to empty. The screen stays open with focus back on
                        // the source field, ready to scan the next pallet.
                        clearInputs();
                        resetState();
                        containerEt.requestFocus();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        // The message is shown here before the base callback's own error handling
                        // runs.
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }


    /**
     * Sends the ids recorded by the lookup and by focus changes, not the live field text.
     */
    private void submitPlateMove()
    {
        showProgressDialog(getResources().getString(R.string.in_progress));

        submitRequest.setsPlaceId(sourcePlaceId);
        submitRequest.setsContainerId(sourceContainerId);
        submitRequest.settPlaceId(goalPlaceId);
        submitRequest.settContainerId(goalContainerId);
        BaseRequest<MoveWareSubmitRequest> request = new BaseRequest<>("AppZkMoveAllSubmit");
        request.setData(submitRequest);
        ServiceHolder.getService()
                .moveAllSubmit(request)


                .enqueue(new ResultCallback(new ApiCallback<MoveWareSubmitResponse>() {
                    @Override
                    protected void onSuccess(MoveWareSubmitResponse response) {
                        dismissProgressDialog();


                        ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.submit_success)

                                + response.getTaskId()
                        );
                        // Unlike submitMove, success closes the screen instead of resetting it.
                        finish();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the release of Enter, so one key press starts one lookup.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // Ids are cleared before the lookup starts, so a failed or pending lookup can never
            // leave an earlier pallet's ids ready for submission.
            resetState();
            moveItems.clear();
            switch (v.getId()) {
                case R.id.container_et:
                    String containerId =   containerEt.getText().toString();
                    if (TextUtils.isEmpty(containerId)) {
                        ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.source_container_hint));
                        // The event is consumed only when the field is empty; otherwise it returns
                        // false and passes on.
                        return true;
                    }
                    loadContainer(containerId);
                    break;
                }

        }
        return false;
    }




    /**
     * 加载托盘数据
     */
    private void loadContainer(final String containerId) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        CheckContainerRequest request = new CheckContainerRequest();
        request.setContainerId(containerId);
        // The string names the server operation that returns the container's place, SKU count and
        // quantity.
        BaseRequest<CheckContainerRequest> request1 = new BaseRequest<>("AppZkTransGetContainerInfo");
        request1.setData(request);
        ServiceHolder.getService()
              .zkTransGetContainerInfo(request1)
                .enqueue(new ResultCallback(new ApiCallback<CheckContainerResponse>() {
                    @Override
                    protected void onSuccess(CheckContainerResponse response) {
                        dismissProgressDialog();
                        // The target container defaults to the source container, so moving a
                        // pallet to a new place needs only the target place to be entered.
                        goalContainerEt.setText(containerId);

                        goalWareEt.requestFocus();

                        // Recorded only on success, which is what later lets onSureClick accept a
                        // submission.
                        sourceContainerId=containerId;

                        checkResponse=response;
                        String goodsPlace =response.getPlaceId();
                        Integer skuCount=response.getSkuCount();
                        BigDecimal skuQty=response.getQty();

                        sourcePlaceId=goodsPlace;
                        wareTv.setText(goodsPlace);//    获取到货位设置数据
                        skuTv.setText(String.valueOf(skuCount));//   获取物料种类
                        materielNumTv.setText(String.valueOf(skuQty));//物料数量

                        // These pre-fill the shared request, though both submit methods set the
                        // same fields again before sending.
                        submitRequest.setsContainerId(containerId);
                        submitRequest.setsPlaceId(goodsPlace);


                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        // Clears the inputs and the source place, so a container that failed
                        // lookup can't be submitted.
                        clearInputs();
                        super.showError(error);
                    }
                }));
    }

    /**
     * Leaves the source container id and the two target ids to resetState; it clears only the
     * three fields and the source place.
     */
    private void clearInputs() {
        containerEt.setText(null);
        goalContainerEt.setText(null);
        goalWareEt.setText(null);
        sourcePlaceId=null;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on focus loss only. An empty field shows a hint and keeps the id recorded earlier,
        // which is empty after each lookup's reset.
        if (!hasFocus) {
            switch (v.getId()) {

                case R.id.goal_container_et:
                    String goalContainer =   goalContainerEt.getText().toString();
                    if (TextUtils.isEmpty(goalContainer)) {
                        ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.goal_container_hint));
                        return;
                    }
                    goalContainerId=goalContainer;
                    break;
                case R.id.goal_ware_et:

                    String goalWareId =   goalWareEt.getText().toString();
                    if (TextUtils.isEmpty(goalWareId)) {
                        ToastUtils2.showInfo(AllPlateMoveActivity.this.getResources().getString(R.string.goal_ware_hint));
                        return;
                    }
                    goalPlaceId    =   goalWareId;
                    break;

            }
        }
    }

    /**
     * Called before every lookup and after every successful submitMove, so the ids always belong
     * to the current pallet.
     */
    public void resetState()
    {
        sourcePlaceId="";
        sourceContainerId="";
        goalPlaceId="";
        goalContainerId="";
    }
}
