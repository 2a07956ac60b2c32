/*
 * Runs a scan screen that builds a list of pinxiang items and submits it. A PinXiangSubmitDto
 * arrives through intent extras, and its item list is replaced by this activity's own
 * pinxiangItems list, so every later change is seen through submitDto as well. Scan types are
 * loaded from the server into the spinner. Each Enter in the PN field queries the server, may ask
 * the user to choose a match and a production date, and then adds a line or raises an existing
 * line's quantity by the material's trans ratio. The user can then edit a quantity, open the
 * detail screen, or submit the whole DTO.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.MaterielPnAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PinXiangSubmitDto;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PinxiangItem;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PxScanPnRequest;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.dto.PxScanPnResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.spinner.DatePickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class ScanPxMaterielPnActivity extends BaseToolbarActivity implements View.OnKeyListener{

    /**
     * The bound view fields below are filled by the ViewBinding constructor and set back to null
     * by its unbind.
     */
    @BindView(R.id.scan_type_sp)
    Spinner scanTypeSp;
    @BindView(R.id.scan_num_et)
    AppCompatEditText scanNumEt;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.box_rule_tv)
    TextView boxRuleTv;
    @BindView(R.id.product_date_tv)
    TextView productDateTv;
    @BindView(R.id.product_date_ll)
    LinearLayout productDateLl;
    @BindView(R.id.num_et)
    AppCompatEditText numEt;
    @BindView(R.id.modify_btn)
    Button modifyBtn;
    @BindView(R.id.materiel_pn_ll)
    LinearLayout materielPnLl;
    @BindView(R.id.count_detail_btn)
    Button countDetailBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Serializable DTO read from the intent and sent as-is by submitPinxiang; its item list is the
     * same instance as pinxiangItems.
     */
    private PinXiangSubmitDto submitDto;
    /**
     * One key is used for three things: the incoming extra, the bundle sent to PxDetailActivity,
     * and the result read back in onActivityResult.
     */
    private String submitDtoExtraKey = "pinXiangSubmitDto";
    /**
     * Accumulated scan lines, each holding a material id, name, quantity and optional production
     * date.
     */
    private List<PinxiangItem> pinxiangItems =new ArrayList<>();
    /**
     * Kept so that queryMaterielByPn can map the spinner's selected name back to an enum id; it
     * stays null if loading fails.
     */
    private EnumResponse enumResponse;
    private String enumType="scan_pn_type1";
    /**
     * Reset on every query; it stays "" when no enum name matches the spinner selection.
     */
    private String selectedScanTypeId;
    private PxScanPnResponse scanResponse;
    /**
     * Scan-type id for which several matches open the choice dialog instead of using the first
     * match.
     */
    private String defaultScanTypeId="0";

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadIndicator();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
         submitDto= (PinXiangSubmitDto) bundle.getSerializable(submitDtoExtraKey);        }
        // Attaching the activity's list means lines added in handleScanResponse show up in
        // submitDto.getPinxiangItems() without any copying.
        submitDto.setPinxiangItems(pinxiangItems);
        // The decimal flag allows quantities such as 2.5, which the save branch parses with
        // BigDecimal.
        numEt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        loadScanTypes();
        scanNumEt.setOnKeyListener(this);

    }

    /**
     * Requests the values for enumType and fills the spinner with their names in server order,
     * then applies a default based on the locally stored user's identity mode.
     */
    private void loadScanTypes() {
        EnumRequest enumRequest=new EnumRequest();
        enumRequest.setEnumType(enumType);
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse response) {
                enumResponse=response;
                List<String> typeList=new ArrayList<>();
                // With an empty or missing list the spinner has no items, so a later query finds
                // no selection and sends "" as its scan type.
                if(response!=null&&response.getEnumDtoList().size()>0){
                    List<EnumDto> enumDtoList=response.getEnumDtoList();
                    for(int i=0;i<enumDtoList.size();i++)
                        typeList.add(enumDtoList.get(i).getName());
                }
                ArrayAdapter<String> adapter =new ArrayAdapter<String>(ScanPxMaterielPnActivity.this,R.layout.spinner_view,typeList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                scanTypeSp.setAdapter(adapter);
                // Reads the user row with key 1 from the local DAO session.
                String materIdentityMode = DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getMaterIdentityMode();
                setDefaultMaterielType(scanTypeSp,materIdentityMode);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
            }
        }));

    }

    /**
     * A single handler serves all three buttons and dispatches on the view id.
     */
    @OnClick({R.id.count_detail_btn, R.id.modify_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count_detail_btn:
                // The detail screen opens only when at least one line exists; the list travels in
                // extras under request code 0 and comes back through onActivityResult.
                if(submitDto.getPinxiangItems()==null||submitDto.getPinxiangItems().size()==0){
                    ToastUtils2.showInfo(getResources().getString(R.string.no_px_detail));
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(submitDtoExtraKey,submitDto);
                    jumpActivityForResult(mContext, PxDetailActivity.class,0,bundle);
                }
                break;
            case R.id.modify_btn:
                String modifyText=modifyBtn.getText().toString();
                // The button's own label acts as the mode. Both checks compare the text captured
                // before any change, so a click on "motify" only switches to edit mode and does
                // not also save.
                if(modifyText.equals(getResources().getString(R.string.motify))){
                    modifyBtn.setText(getResources().getString(R.string.save));
                    numEt.setEnabled(true);
                }
                if(modifyText.equals(getResources().getString(R.string.save))){
                    List<PinxiangItem> pinxiangItemList=submitDto.getPinxiangItems();
                    String materielId=scanNumEt.getText().toString();
                    if(TextUtils.isEmpty(materielId)){
                        ToastUtils2.showInfo(getResources().getString(R.string.input_pn));
                        break;
                    }
                    String modifyNum=numEt.getText().toString();
                    if(TextUtils.isEmpty(modifyNum)){
                        ToastUtils2.showInfo(getResources().getString(R.string.px_input_num));
                        break;
                    }
                    PinxiangItem modifyPinxiangItem=null;
                    // The scanned PN text is compared with each line's material id, and the last
                    // match wins. For example, with lines (A, date1) and (A, date2), only the (A,
                    // date2) line is updated.
                    for(int i=0;i<pinxiangItemList.size();i++){
                        if(materielId.equals(pinxiangItemList.get(i).getMaterialId())){
                            modifyPinxiangItem=pinxiangItemList.get(i);
                        }
                    }
                    if(modifyPinxiangItem!=null){
                        try{
                            // Input such as "1.2.3" throws here; the button stays in save mode and
                            // the field stays enabled so the user can retry.
                            modifyPinxiangItem.setQty(new BigDecimal(modifyNum));
                        }catch(NumberFormatException e){
                            ToastUtils2.showInfo(getResources().getString(R.string.px_input_num));
                            break;
                        }
                        ToastUtils2.showInfo(getResources().getString(R.string.modify_success));
                        modifyBtn.setText(getResources().getString(R.string.motify));
                        numEt.setEnabled(false);
                    }else{
                        ToastUtils2.showInfo(getResources().getString(R.string.modify_fail));
                    }
                }
                break;
            case R.id.submit_btn:
                // Submitting is refused while an edit is still unsaved, which means the button
                // still reads "save".
                if(modifyBtn.getText().toString().equals(getResources().getString(R.string.save))){
                    ToastUtils2.showError(getResources().getString(R.string.submit_after_save));
                    break;
                }
                List<PinxiangItem> pinxiangItemList=submitDto.getPinxiangItems();
                if(pinxiangItemList==null||pinxiangItemList.size()==0){
                    ToastUtils2.showInfo(getResources().getString(R.string.no_submit_data));
                    break;
                }
                submitPinxiang();
                break;
        }
    }

    /**
     * Sends the whole submitDto, items included. On success the screen closes; on error a toast is
     * shown and the list is kept for another attempt.
     */
    private void submitPinxiang() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<PinXiangSubmitDto> baseRequest=new BaseRequest<>("AppPnSubmitPinxiang");
        baseRequest.setData(submitDto);
        ServiceHolder.getService().submitPinxiang(baseRequest).enqueue(new ResultCallback<>(new ApiCallback() {
            @Override
            protected void onSuccess(Object response) {
                dismissProgressDialog();
                ToastUtils2.showInfo(getResources().getString(R.string.submit_success));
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
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acts only on the release of Enter and consumes it; every other key event, including
        // Enter's ACTION_DOWN, returns false so normal handling goes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.scan_num_et:
                    onKeyDownselectAll(scanNumEt);
                    String pnStr = this.scanNumEt.getText().toString();
                    // An empty field gets both a toast and an inline error, and no request is
                    // sent.
                    if(TextUtils.isEmpty(pnStr)){
                        ToastUtils2.showInfo(getResources().getString(R.string.input_pn));
                        scanNumEt.setError(getResources().getString(R.string.input_pn));
                        break;
                    }
                    queryMaterielByPn(pnStr);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the lookup from the PN, the customer id in submitDto, and the scan-type id resolved
     * from the spinner name. If two enum entries share a name, the later id is used.
     */
    private void queryMaterielByPn(String pnStr) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        PxScanPnRequest scanPnRequest=new PxScanPnRequest();
        scanPnRequest.setPn(pnStr);
        scanPnRequest.setCustId(submitDto.getCustId());
        String scanTypeName= (String) scanTypeSp.getSelectedItem();
        selectedScanTypeId="";
        // Falls back to an empty list when the scan types never loaded, which leaves
        // selectedScanTypeId as "".
        List<EnumDto> enumDtoList = enumResponse==null?new ArrayList<EnumDto>():enumResponse.getEnumDtoList();
        for(int i=0;i<enumDtoList.size();i++){
            EnumDto enumDto=enumDtoList.get(i);
            if(scanTypeName!=null&&scanTypeName.equals(enumDto.getName())){
                selectedScanTypeId=enumDto.getId();
            }
        }
        scanPnRequest.setScanType(selectedScanTypeId);
        BaseRequest<PxScanPnRequest> baseRequest = new BaseRequest<>("AppPnGetInfo");
        baseRequest.setData(scanPnRequest);
        ServiceHolder.getService().scanPxPn(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<PxScanPnResponse>() {
            @Override
            protected void onSuccess(PxScanPnResponse response) {
                dismissProgressDialog();
                scanResponse=response;
                List<MaterialDto> materialDtos=response.getMaterialDtos();
                if(materialDtos==null||materialDtos.size()==0){
                    ToastUtils2.showInfo(getResources().getString(R.string.ask_no_data));
                    return;
                }
                // several matches for the default scan type: let the user pick one
                if(defaultScanTypeId.equals(selectedScanTypeId)&&materialDtos.size()>1){
                    // Tapping a row only marks it as selected in the adapter. Confirming wraps
                    // that one material in a new response, and cancelling drops the scan so
                    // nothing is added.
                    LinearLayout linearLayout= (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view,null);
                    ListView listView = linearLayout.findViewById(R.id.materiel_pn_dialog_lv);
                    MaterielPnAdapter adapter= new MaterielPnAdapter(ScanPxMaterielPnActivity.this,materialDtos);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetInvalidated();
                        }
                    });
                    new AlertDialog.Builder(ScanPxMaterielPnActivity.this)
                            .setTitle(getResources().getString(R.string.px))
                            .setView(linearLayout)
                            .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int selectedPosition=adapter.getSelectedPosition();
                            PxScanPnResponse newPnVo = new PxScanPnResponse();
                            List<MaterialDto> newMaterialDtos=new ArrayList<>();
                            newMaterialDtos.add(materialDtos.get(selectedPosition));
                            newPnVo.setMaterialDtos(newMaterialDtos);
                            handleScanResponse(newPnVo);
                        }
                    }).show();
                }else{
                    // For any other scan type, or a single match, the raw response is passed on
                    // and handleScanResponse uses only its first material.
                    handleScanResponse(response);
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);            }
        }));
    }

    /**
     * Uses the first material and checks whether its "prodate" property is primary. If it is, the
     * user picks a date and lines are keyed by material id and date; otherwise they are keyed by
     * material id alone. A new line starts at the trans ratio and each repeat scan adds it again:
     * with a ratio of 12, three scans give 12, 24 and 36.
     */
    public void handleScanResponse(PxScanPnResponse response){
        MaterialDto materialDto=null;
        if(response!=null&&response.getMaterialDtos()!=null&&response.getMaterialDtos().size()>0){
            materialDto=response.getMaterialDtos().get(0);
        }else{
            ToastUtils2.showInfo(getResources().getString(R.string.ask_no_data));
        }
        String materialId=materialDto.getMaterialId();
        // Stays false when the material has no "prodate" property.
        Boolean isNeedDate=false;
        List<BaStorageBatchPropertyDetailDto> list = materialDto.getPropertyDtos();
        for(int i =0; i<list.size();i++ ){
            BaStorageBatchPropertyDetailDto tempItem = list.get(i);
            if("prodate".equals(tempItem.getProperty())){
                // The first "prodate" entry decides; the loop stops there.
                isNeedDate = tempItem.getPrimary();
                break;
            }
        }
        if(isNeedDate){
            LinearLayout linearLayout= (LinearLayout) getLayoutInflater().inflate(R.layout.pd_choose_materiel_choose_date_dialog,null);
            DatePickerView datePickerView= linearLayout.findViewById(R.id.product_date_dpv);
            // The picker starts at today's date.
            datePickerView.setValue(new Date());
            final MaterialDto finalMaterialDto = materialDto;
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.choose_product_date))
                    .setCancelable(false)
                    .setView(linearLayout)
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String dateStr=datePickerView.getText().toString();
                    productDateTv.setText(dateStr);
                    if(pinxiangItems.size()==0){
                        PinxiangItem pinxiangItem=new PinxiangItem();
                        pinxiangItem.setMaterialId(finalMaterialDto.getMaterialId());
                        pinxiangItem.setMaterialName(finalMaterialDto.getMaterialName());
                        pinxiangItem.setProDate(dateStr);
                        pinxiangItem.setQty(finalMaterialDto.getTransRatio());
                        pinxiangItems.add(pinxiangItem);
                    }else{
                        PinxiangItem result=null;
                        for(int i=0;i<pinxiangItems.size();i++){
                            // A missing production date counts as "" in the comparison; among
                            // several equal lines the last one wins.
                            if(materialId.equals(pinxiangItems.get(i).getMaterialId())&&dateStr.equals(pinxiangItems.get(i).getProDate()==null?"":pinxiangItems.get(i).getProDate())){
                                result=pinxiangItems.get(i);
                            }
                        }
                        if(result==null){
                            PinxiangItem pinxiangItem=new PinxiangItem();
                            pinxiangItem.setMaterialId(finalMaterialDto.getMaterialId());
                            pinxiangItem.setMaterialName(finalMaterialDto.getMaterialName());
                            pinxiangItem.setQty(finalMaterialDto.getTransRatio());
                            pinxiangItem.setProDate(dateStr);
                            pinxiangItems.add(pinxiangItem);
                        }else{
                            result.setQty(result.getQty().add(finalMaterialDto.getTransRatio()));
                        }
                    }
                    // Shows the name, the trans ratio and the quantity of the line that matches
                    // both the id and the chosen date.
                    for(int i=0;i<pinxiangItems.size();i++){
                        PinxiangItem pinxiangItem=pinxiangItems.get(i);
                        if(materialId.equals(pinxiangItem.getMaterialId())&&dateStr.equals(pinxiangItem.getProDate())){
                            materielNameTv.setText(finalMaterialDto.getMaterialName());
                            boxRuleTv.setText(String.valueOf(finalMaterialDto.getTransRatio()));
                            numEt.setText(NumberUtils.formatDecimal(pinxiangItem.getQty()));
                        }
                    }
                }
            }).show();
            // The date dialog does its own display refresh after a date is picked. Returning here
            // stops the id-only refresh below from running before that choice.
            return;
        }else{
            // Clears any date left over from an earlier date-keyed scan.
            productDateTv.setText("");
            if(pinxiangItems.size()==0){
                PinxiangItem pinxiangItem=new PinxiangItem();
                pinxiangItem.setMaterialId(materialDto.getMaterialId());
                pinxiangItem.setMaterialName(materialDto.getMaterialName());
                pinxiangItem.setQty(materialDto.getTransRatio());
                pinxiangItems.add(pinxiangItem);
            }else{
                PinxiangItem result=null;
                for(int i=0;i<pinxiangItems.size();i++){
                    // Matches on id alone, so a line created earlier with a production date for
                    // the same id can be the one increased here.
                    if(materialId.equals(pinxiangItems.get(i).getMaterialId())){
                        result=pinxiangItems.get(i);
                    }
                }
                if(result==null){
                    PinxiangItem pinxiangItem=new PinxiangItem();
                    pinxiangItem.setMaterialId(materialDto.getMaterialId());
                    pinxiangItem.setMaterialName(materialDto.getMaterialName());
                    pinxiangItem.setQty(materialDto.getTransRatio());
                    pinxiangItems.add(pinxiangItem);
                }else{
                    result.setQty(result.getQty().add(materialDto.getTransRatio()));
                }
            }
        }
        // If several lines share the id, the last one's quantity is what ends up in numEt.
        for(int i=0;i<pinxiangItems.size();i++){
            PinxiangItem pinxiangItem=pinxiangItems.get(i);
            if(materialId.equals(pinxiangItem.getMaterialId())){
                materielNameTv.setText(materialDto.getMaterialName());
                boxRuleTv.setText(String.valueOf(materialDto.getTransRatio()));
                numEt.setText(NumberUtils.formatDecimal(pinxiangItem.getQty()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the list's contents in place rather than the reference, so pinxiangItems and
        // submitDto keep sharing one list after the details come back edited.
        if(resultCode==RESULT_OK&&requestCode==0){
            Bundle bundle=data.getExtras();
            if(bundle!=null){
                PinXiangSubmitDto resultDto=  (PinXiangSubmitDto) bundle.getSerializable(submitDtoExtraKey);
                List<PinxiangItem> list=submitDto.getPinxiangItems();
                list.clear();
                list.addAll(resultDto.getPinxiangItems());
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same confirmation as Back; true is returned for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * With no lines the screen closes at once. Otherwise a prompt asks first, and its positive
     * button closes the screen without sending anything.
     */
    private void confirmExit() {
        List<PinxiangItem> pinxiangItems=submitDto.getPinxiangItems();
        if(pinxiangItems==null||pinxiangItems.size()==0) {
            finish();
        }else{
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(getResources().getString(R.string.if_clear_data))
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getResources().getString(R.string.submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        // Layout containing every id bound by the ViewBinding class.
        return R.layout.activity_scan_px_materiel_pn;
    }

}
