/*
 * Drives one picking step in a sowing outbound flow: scanning a container number loads its pick
 * task from the server, the screen shows the quantities, and the operator confirms a picked
 * quantity with Enter or the confirm button. Both confirm paths check the number against the
 * task's should-pick quantity and meet in checkPickQty. That method submits directly when the two
 * are equal, or, after a dialog, spreads the smaller amount over the task's pickInfo entries and
 * submits with the shortfall. scanResponse and containerId are the state shared between steps;
 * they are set only by a successful scan, and resetPage clears scanResponse, so every confirm path
 * first checks it. After a successful submit the page opens either the abnormal-record screen or
 * the change-storage-container screen, then resets for the next scan.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.sowing.adapter.PickDistributeAdapter;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzScanPlateRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzScanPlateResponse;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.BzSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeContainerInfoDto;
import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeInfoDto;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.NoScrollListview;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BzActivity extends BaseToolbarActivity implements View.OnKeyListener {
    @BindView(R.id.plate_num_et)
    NoAutoPopInputMethodEditText plateNumEt;
    @BindView(R.id.rest_stock_num_tv)
    TextView restStockNumTv;
    @BindView(R.id.pick_order_num_tv)
    TextView pickOrderNumTv;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.should_pick_num_tv)
    TextView shouldPickNumTv;
    @BindView(R.id.pick_num_et)
    NoAutoPopInputMethodEditText pickNumEt;
    @BindView(R.id.change_container_cb)
    CheckBox changeContainerCb;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.bz_lv)
    NoScrollListview bzLv;
    @BindView(R.id.ready_pick_num_tv)
    TextView readyPickNumTv;
    @BindView(R.id.bz_lv1)
    NoScrollListview bzLv1;
    /**
     * Container number from the last successful scan; it is set in the scan callback rather than
     * read from the field, so a failed scan leaves the previous value in place for submit.
     */
    private String containerId;
    /**
     * plateNumKey and scanResponseKey match the keys BzChangeStorageContainerActivity reads its
     * extras with, so renaming either side breaks the hand-over.
     */
    private String plateNumKey="plateNum";
    private String scanResponseKey="bzScanPlateResponse";
    /**
     * Task returned by the last successful scan; null before any scan and after resetPage, and
     * every confirm path returns early while it is null.
     */
    private BzScanPlateResponse scanResponse;
    /**
     * Both adapters are rebuilt on each scan in fillScanInfo; resetPage calls notifyDataSetChanged
     * on them, so it may only run after a scan has created them.
     */
    private PickDistributeAdapter containerAdapter;
    private PickDistributeAdapter zcqAdapter;
    /**
     * Backing lists for the two adapters; they are cleared and refilled in place, so the adapters
     * built on them always hold these same list objects.
     */
    List<PickDistributeInfoDto> containerInfoList=new ArrayList<>();
    List<PickDistributeInfoDto> zcqInfoList=new ArrayList<>();
    List<PickDistributeContainerInfoDto> abnormalList=new ArrayList<>();
    private String abnormalListKey="abnormalList";
    private String noPickNumKey="noPickNum";
    /**
     * Original qty of each pickInfo entry, in list order, saved by distributePick before it
     * overwrites them, so restorePickQty can put them back if the abnormal submit fails.
     */
    private List<BigDecimal> pickQtyBackup=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both input fields send their keys to onKey, which acts only on Enter.
        plateNumEt.setOnKeyListener(this);
        pickNumEt.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 实现view的回车监听
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacting only to key-up makes each Enter press act once; returning true consumes Enter,
        // while returning false lets other keys reach the field so typing works.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            switch (v.getId()){
                case R.id.plate_num_et:
                    // This local shadows the field; the field is set only after the server accepts
                    // the scan.
                    String containerId = plateNumEt.getText().toString();
                    if (TextUtils.isEmpty(containerId)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.plate_hint));
                        plateNumEt.setError(getResources().getString(R.string.plate_hint));
                        return true;
                    }
                    loadTaskByContainer(containerId);
                    break;
                case R.id.pick_num_et:
                    // Enter in the pick quantity field repeats the confirm button's checks, except
                    // the check for at least one container entry.
                    String containerIdStr = plateNumEt.getText().toString();
                    if (TextUtils.isEmpty(containerIdStr)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.plate_hint));
                        plateNumEt.setError(getResources().getString(R.string.plate_hint));
                        return true;
                    }
                    if(scanResponse==null){
                        ToastUtils2.showInfo(getResources().getString(R.string.plate_right));
                        return true;
                    }
                    String pickNum = pickNumEt.getText().toString();
                    if (TextUtils.isEmpty(pickNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.bz_pick_num_hint));
                        pickNumEt.setError(getResources().getString(R.string.bz_pick_num_hint));
                        return true;
                    }
                    // Text that is not a decimal shows the same hint as an empty field.
                    BigDecimal pickNumer = parsePickNum(pickNum);
                    if (pickNumer == null) {
                        return true;
                    }
                    BigDecimal shouldPickNum = scanResponse.getQty();
                    // compareTo returns 1 when the typed amount exceeds the should-pick amount,
                    // for example 12 against 10, and that is refused; equal or smaller amounts go
                    // on.
                    if(pickNumer.compareTo(shouldPickNum)==1){
                        ToastUtils2.showInfo(getResources().getString(R.string.bz_pick_num_compareto));
                        pickNumEt.setError(getResources().getString(R.string.bz_pick_num_compareto));
                        return true;
                    }
                    checkPickQty(shouldPickNum,pickNumer);
                    break;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     *加载领取容器上的任务
     */
    private void loadTaskByContainer(String containerId) {
        // The progress dialog opened here is dismissed in both callbacks.
        showProgressDialog(getResources().getString(R.string.in_progress));
        BzScanPlateRequest bzScanPlateRequest = new BzScanPlateRequest();
        bzScanPlateRequest.setContainerId(containerId);
        BaseRequest<BzScanPlateRequest> baseRequest = new BaseRequest<>("AppCkPickGetTaskInfoByContainer");
        baseRequest.setData(bzScanPlateRequest);
        ServiceHolder.getService().getTaskInfoByContainer(baseRequest).enqueue(new ResultCallback(
                new ApiCallback<BzScanPlateResponse>() {
                    @Override
                    protected void onSuccess(BzScanPlateResponse bzScanPlateResponse) {
                        dismissProgressDialog();
                        // The callback captures the parameter rather than the field, so the number
                        // that was scanned is the one stored.
                        BzActivity.this.containerId = containerId;
                        scanResponse = bzScanPlateResponse;
                        fillScanInfo(bzScanPlateResponse);
                        BigDecimal lastQty = bzScanPlateResponse.getLastQty();
                        // A zero remaining quantity hides the change-storage-container checkbox;
                        // compareTo treats 0 and 0.00 alike, which equals would not.
                        if(lastQty.compareTo(new BigDecimal(0))==0){
                            changeContainerCb.setVisibility(View.GONE);
                        }else{
                            changeContainerCb.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }
        ));
    }

    /**
     * 填充任务信息
     */
    private void fillScanInfo(BzScanPlateResponse bzScanPlateResponse) {
        // Clearing first keeps entries from a previous scan out of the lists.
        containerInfoList.clear();
        zcqInfoList.clear();
        restStockNumTv.setText(NumberUtils.formatDecimal(bzScanPlateResponse.getLastQty()));
        pickOrderNumTv.setText(bzScanPlateResponse.getPickOrderId());
        materielNameTv.setText(bzScanPlateResponse.getMaterialName());
        shouldPickNumTv.setText(NumberUtils.formatDecimal(bzScanPlateResponse.getQty()));
        // The pick field is prefilled with the full should-pick quantity, so confirming it
        // unchanged takes the equal path in checkPickQty.
        pickNumEt.setText(NumberUtils.formatDecimal(bzScanPlateResponse.getQty()));

        // The already-picked total is the sum of the qty of every zcqInfo entry, for example 1.5
        // and 2 give 3.5; a null or empty list shows 0.
        BigDecimal readyPickNum = new BigDecimal(0);

        List<PickDistributeInfoDto> list = bzScanPlateResponse.getZcqInfo();
        if(list!=null&&list.size()!=0){
            for (int i = 0; i < list.size(); i++) {
                readyPickNum=readyPickNum.add(list.get(i).getQty());
            }
        }
        readyPickNumTv.setText(NumberUtils.formatDecimal(readyPickNum));

        // The container list must be non-null here, since addAll throws on null.
        containerInfoList.addAll(bzScanPlateResponse.getContainerInfo());
        containerAdapter = new PickDistributeAdapter(this, containerInfoList);
        bzLv.setAdapter(containerAdapter);

        if(list!=null){
            zcqInfoList.addAll(list);
        }
        zcqAdapter = new PickDistributeAdapter(this, zcqInfoList);
        bzLv1.setAdapter(zcqAdapter);


    }
    /**
     * 点击确定事件
     */
    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.sure_btn:
                // Focus returns to the plate field first, so the next scan lands there whatever
                // the outcome below.
                plateNumEt.requestFocus();
                if(scanResponse==null){
                    ToastUtils2.showInfo(getResources().getString(R.string.plate_right));
                    return;
                }
                // Only the button path requires the scan to have returned at least one container
                // entry.
                if(containerInfoList.size()==0){
                    ToastUtils2.showInfo(getResources().getString(R.string.bz_pick_num_right));
                    return;
                }
                String pickNum = pickNumEt.getText().toString();
                if (TextUtils.isEmpty(pickNum)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.bz_pick_num_hint));
                    pickNumEt.setError(getResources().getString(R.string.bz_pick_num_hint));
                    return;
                }
                BigDecimal pickNumer = parsePickNum(pickNum);
                if (pickNumer == null) {
                    return;
                }
                BigDecimal shouldPickNum = scanResponse.getQty();
                if(pickNumer.compareTo(scanResponse.getQty())==1){
                    ToastUtils2.showInfo(getResources().getString(R.string.bz_pick_num_compareto));
                    pickNumEt.setError(getResources().getString(R.string.bz_pick_num_compareto));
                    return;
                }
                checkPickQty(shouldPickNum,pickNumer);
                break;
        }
    }

    /**
     * The picked quantity typed in, or null once the hint is shown when the text is not a decimal.
     */
    private BigDecimal parsePickNum(String pickNum) {
        // Text such as a lone dot or two decimal points makes BigDecimal throw
        // NumberFormatException.
        try {
            return new BigDecimal(pickNum);
        } catch (NumberFormatException e) {
            ToastUtils2.showInfo(getResources().getString(R.string.bz_pick_num_hint));
            pickNumEt.setError(getResources().getString(R.string.bz_pick_num_hint));
            return null;
        }
    }

    /**
     * 比较实拣数量和应拣数量的大小，若应拣数量大于实拣数量，弹出提示框。同意后根据实拣数量分配到容器
     */
    private void checkPickQty(BigDecimal shouldPickNum, BigDecimal realPickNum) {
        // Callers already refuse a real quantity above the should-pick quantity, so only equal (0)
        // and smaller (-1) are handled; for 10 should-pick and 7 real, noPickNum is 3.
        int compare = realPickNum.compareTo(shouldPickNum);
        final BigDecimal noPickNum = shouldPickNum.subtract(realPickNum);
        if(compare==0){
            submitPick(false,null);
        }else if(compare==-1){
            // Re-edit only closes the dialog and leaves the task untouched; record-abnormal
            // distributes the real amount and submits it with the shortfall.
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(getResources().getString(R.string.bz_picknum_lessthan_shouldpicknum))
                    .setNegativeButton(getResources().getString(R.string.bz_edit_again), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.bz_record_abnormal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            distributePick(realPickNum,noPickNum);
                        }
                    })
                    .show();
        }
    }

    /**
     * 根据实拣数量，将数量分配到容器中
     */
    private void  distributePick(BigDecimal realPickNum,BigDecimal noPickNum) {
        // Walks pickInfo in list order, giving each entry as much of the remaining real amount as
        // its qty allows and overwriting qty and shouldPickNum in place. For real 5 over entries
        // with qty 3 and 4, the first keeps qty 3 and gets shouldPickNum 3, leaving 2. The second
        // gets shouldPickNum and qty 2, leaving 0, and any later entry gets 0 for both.
        List<PickDistributeContainerInfoDto> pickInfo = scanResponse.getPickInfo();
        BigDecimal  shouldPickNumSum=realPickNum;//将实拣数量赋给计算应拣数变量
        // The backup is rebuilt on each distribution so its indexes line up with pickInfo.
        pickQtyBackup.clear();
        for (int i = 0; i < pickInfo.size(); i++) {
            PickDistributeContainerInfoDto pickDistributeContainerInfoDto = pickInfo.get(i);
            BigDecimal contianerShouldPickNum = pickDistributeContainerInfoDto.getQty();
            pickQtyBackup.add(contianerShouldPickNum);
            // Once the amount is used up, the entry's qty is zeroed; for a non-negative original
            // qty the next test then also sets shouldPickNum to 0.
            if(shouldPickNumSum.compareTo(new BigDecimal(0))==0){
                pickDistributeContainerInfoDto.setQty(new BigDecimal(0));
            }
            //如果剩下的数量等于或小于容器上的数量，则该容器分配剩下的数量，分配后shouldPickNumSum等于0
            if(shouldPickNumSum.compareTo(contianerShouldPickNum)==0||shouldPickNumSum.compareTo(contianerShouldPickNum)==-1){
                pickDistributeContainerInfoDto.setShouldPickNum(shouldPickNumSum);
                pickDistributeContainerInfoDto.setQty(shouldPickNumSum);
                shouldPickNumSum=new BigDecimal(0);
                continue;
            }
            // When the remaining amount is larger than this entry, the entry keeps its full qty
            // and the rest carries to the next entry.
            if(shouldPickNumSum.compareTo(contianerShouldPickNum)==1){
                pickDistributeContainerInfoDto.setShouldPickNum(pickDistributeContainerInfoDto.getQty());
                shouldPickNumSum=shouldPickNumSum.subtract(contianerShouldPickNum);
            }
        }
        // pickInfo now holds the distributed amounts, and it is the list submitPick sends.
        submitPick(true,noPickNum);
    }

    /**
     * 提交实拣
     */
    private void  submitPick(final boolean toAbnormal, final BigDecimal noPickNum) {
        showProgressDialog(getResources().getString(R.string.in_progress));

        // The same list instance is sent and, on failure, restored, so the server receives the
        // values distributePick wrote.
        final List<PickDistributeContainerInfoDto> pickInfo = scanResponse.getPickInfo();

        BzSubmitRequest bzSubmitRequest=new BzSubmitRequest();
        bzSubmitRequest.setContainerId(containerId);
        bzSubmitRequest.setPickInfo(pickInfo);

        BaseRequest<BzSubmitRequest> baseRequest = new BaseRequest<>("AppCkPickSubmitList");
        baseRequest.setData(bzSubmitRequest);
        ServiceHolder.getService().submitPickList(baseRequest).enqueue(new ResultCallback(
                new ApiCallback<com.sylavik.k3.wms.base.Void>() {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void response) {
                        dismissProgressDialog();
                        // On the abnormal path, the container, the task, the abnormal list and the
                        // shortfall as text (for example "3") go to the abnormal-record screen.
                        // The page is then cleared without the success toast or the
                        // change-container step.
                        if(toAbnormal){
                            Bundle bundle = new Bundle();
                            bundle.putString(plateNumKey,containerId);
                            bundle.putSerializable(scanResponseKey,scanResponse);
                            bundle.putSerializable(abnormalListKey, (Serializable) abnormalList);
                            bundle.putString(noPickNumKey,noPickNum+"");
                            jumpActivity(mContext, BzWareAbnormalActivity.class,bundle);
                            resetPage();
                        }else{
                            ToastUtils2.showSuccess(getResources().getString(R.string.submit_success));
                            onPickFinished();
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // Only the abnormal path changed pickInfo, so only it needs its qty values
                        // restored; the task stays loaded for another try.
                        if(toAbnormal){
                            restorePickQty(pickInfo);
                        }
                        ToastUtils2.showError(error.getMessage());
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }
        ));

    }

    /**
     * 一次领取完成
     */
    public void onPickFinished() {
        // The backup is no longer needed once a submit has succeeded. With the checkbox ticked,
        // the change-storage-container screen opens with the container and task; the page is reset
        // either way.
        pickQtyBackup.clear();
        if(changeContainerCb.isChecked()){
            //跳转到换存储容器界面
            Bundle bundle = new Bundle();
            bundle.putString(plateNumKey,containerId);
            bundle.putSerializable(scanResponseKey, scanResponse);
            jumpActivity(mContext, BzChangeStorageContainerActivity.class,bundle);
        }
        resetPage();
    }

    private void restorePickQty(List<PickDistributeContainerInfoDto> pickInfo) {
        // Copies the saved qty values back by index, bounded by both list sizes; shouldPickNum
        // values set during distribution are left as they are.
        for (int i = 0; i < pickQtyBackup.size() && i < pickInfo.size(); i++) {
            pickInfo.get(i).setQty(pickQtyBackup.get(i));
        }
    }

    /**
     * 重置页面
     */
    public void resetPage() {
        // Clears the fields and both lists; containerId is kept, but confirm is refused until the
        // next scan because scanResponse becomes null.
        restStockNumTv.setText(null);
        plateNumEt.setText(null);
        pickOrderNumTv.setText(null);
        materielNameTv.setText(null);
        shouldPickNumTv.setText(null);
        pickNumEt.setText(null);
        scanResponse=null;
        containerInfoList.clear();
        containerAdapter.notifyDataSetChanged();
        zcqInfoList.clear();
        zcqAdapter.notifyDataSetChanged();
        plateNumEt.requestFocus();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes confirm button clicks to onViewClicked through the
        // generated binding.
        ButterKnife.bind(this);
    }
}
