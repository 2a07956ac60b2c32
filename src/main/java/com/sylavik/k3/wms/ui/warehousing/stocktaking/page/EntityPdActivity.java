/*
 * Runs one stock-count session for a single task: the screen opens with a count number and a task
 * answer from the launching intent, picks a storage place from that answer, and shows or hides
 * panels according to the task's display switches. The user scans the place's container, which the
 * server confirms and answers with the container's expected records, then scans material codes;
 * each code is looked up on the server and, through one of several dialogs, either adds a new
 * count record or adds one box quantity to a matching record in itemList. The modify button lets a
 * typed number replace a record's quantity, and submit sends itemList with the place's ids, then
 * clears the screen and moves to the next place from the server's answer. Material scans need a
 * confirmed container, and a pending edit must be saved before submitting.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ChooseMaterielListAdapter;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.MaterialListAdapter;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanPnRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanPnResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskPlace;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoTask;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.spinner.DatePickerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Listens for Enter on both scan fields through onKey and for scan-type choices through
 * onItemSelected; the view fields below are bound by ButterKnife from activity_entity_pd.
 */
@Deprecated
public class EntityPdActivity extends BaseToolbarActivity implements View.OnKeyListener, AdapterView.OnItemSelectedListener {
    //盘点界面
    @BindView(R.id.pd_num_tv)
    TextView pdNumTv;
    @BindView(R.id.pd_status_tv)
    TextView pdStatusTv;
    @BindView(R.id.ware_num_tv)
    TextView wareNumTv;
    @BindView(R.id.container_num_tv)
    TextView containerNumTv;
    @BindView(R.id.container_num_et)
    AppCompatEditText containerNumEt;
    @BindView(R.id.scan_num_et)
    AppCompatEditText scanNumEt;
    @BindView(R.id.scan_type_sp)
    Spinner scanTypeSp;
    @BindView(R.id.materiel_pn_ll)
    LinearLayout materielPnLl;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.box_rule_tv)
    TextView boxRuleTv;
    @BindView(R.id.num_et)
    AppCompatEditText numEt;
    @BindView(R.id.modify_btn)
    Button modifyBtn;
    @BindView(R.id.product_date_tv)
    TextView productDateTv;
    @BindView(R.id.product_date_ll)
    LinearLayout productDateLl;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.stock_ll)
    LinearLayout stockLl;
    @BindView(R.id.system_num_tv)
    TextView systemNumTv;
    @BindView(R.id.convert_num_tv)
    TextView convertNumTv;
    @BindView(R.id.system_num_ll)
    LinearLayout systemNumLl;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.already_scan_detail_btn)
    Button alreadyScanDetailBtn;
    /**
     * Scan-type enum id that, in scanPn, opens the pick-one dialog when a code returns more than
     * one material.
     */
    private String defaultScanTypeCode ="0";
    /**
     * Enum type name sent to the server to fetch the scan-type choices for the spinner.
     */
    private String enumType = "scan_pn_type";
    /**
     * Scan-type enum id that sends a scan answer to showPxDialog, which merges every returned
     * material at once.
     */
    private String pnScanTypeCode = "3";
    /**
     * Last enum answer; scanPn maps the selected spinner name back to an id through it.
     */
    private EnumResponse enumResponse;
    /**
     * Task answer from the intent, replaced by each submit answer; it supplies the places, the
     * display switches and the customer id.
     */
    private CheckPdNumResponse checkResponse;
    private String pdNum;
    /**
     * Display switches read from the task in showPdInfo; they are Boolean objects tested directly
     * in if statements, so a null value there throws NullPointerException on unboxing.
     */
    private Boolean showStock;
    private Boolean showProDate;
    private Boolean showSystemNum;
    /**
     * Place being counted, chosen by loadPlaces; its ids go into both the container request and
     * the submit request.
     */
    private WmIoSubtaskPlace currentPlace;
    /**
     * Container answer whose records are the expected contents of the container; it is set only
     * together with confirmedContainerId.
     */
    private ContainerTaskResponse containerResponse;
    /**
     * Container number the server accepted; while it is null onKey refuses material scans.
     */
    private String confirmedContainerId;
    /**
     * Material id of the last handled scan, or the raw scanned text after a showPxDialog scan; the
     * modify button looks up records by it.
     */
    private String scannedPn;
    /**
     * Request sent by submitPd; reset builds a new one and gives it itemList again.
     */
    private PdSubmitRequest submitRequest;
    /**
     * Count records gathered for the current place; the same list object is kept for the whole
     * screen and reset clears it in place.
     */
    private List<WmIoSubtaskItemForInputDto> itemList = new ArrayList<>();
    /**
     * Record last shown on the edit panel; the modify button refuses to save while it is null.
     */
    private WmIoSubtaskItemForInputDto currentItem;
    /**
     * Bundle key under which itemList is passed to AlreadyScanDetailActivity.
     */
    private String submitItemsKey = "submitWmIoSubtaskItems";
    /**
     * Answer of the last material scan; the modify button reads the first material's properties
     * from it to decide whether records are matched by date.
     */
    private PdScanPnResponse scanResponse;
    private String chooseMaterielKey = "chooseMateriel";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_entity_pd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The count number and task answer come from the launching intent; with no extras both
        // stay null, and showPdInfo later reads checkResponse.
        showLoadIndicator();
        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null) {
            pdNum = bundle2.getString("pdNum");
            checkResponse = (CheckPdNumResponse) bundle2.getSerializable("checkPdNumResponse");
        }
        //初始化spinner
        loadEnumType();
        // Enter on either field goes to onKey; the spinner itself is filled asynchronously by
        // loadEnumType, so its items may still be empty here.
        scanTypeSp.setOnItemSelectedListener(this);
        containerNumEt.setOnKeyListener(this);
        scanNumEt.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // showPdInfo and loadPlaces both read checkResponse, which initView takes from the intent.
        showPdInfo();
        loadPlaces();
        // The request is given itemList here, before any scan, and given it again in reset.
        submitRequest = new PdSubmitRequest();
        submitRequest.setWmIoSubtaskItems(itemList);
        // A spinner keeps one selection listener, so whichever of this one and the activity set in
        // initView is set last receives the selection events.
        scanTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /*显示盘点基本信息*/
    private void showPdInfo() {
        // Fills the header from the task and shows or hides the optional panels; the value fields
        // are cleared in both branches of each test.
        pdNumTv.setText(pdNum);
        WmIoTask wmIoTask = checkResponse.getWmIoTask();
        pdStatusTv.setText(wmIoTask.getIotaskStatusName());
        showSystemNum = wmIoTask.getIsshow();
        showStock = wmIoTask.getIsstockid();
        showProDate = wmIoTask.getIsprodate();
        // A true getIsshow hides the system-quantity panel and a false one shows it;
        // showSystemNumAndConvert follows the same inverse rule when it fills the figures.
        if (showSystemNum) {
            systemNumLl.setVisibility(View.GONE);
            systemNumTv.setText(null);
            convertNumTv.setText(null);
        } else {
            systemNumLl.setVisibility(View.VISIBLE);
            systemNumTv.setText(null);
            convertNumTv.setText(null);
        }
        //是否显示库存状态
        if (showStock) {
            stockLl.setVisibility(View.VISIBLE);
            stockTv.setText(null);
        } else {
            stockLl.setVisibility(View.GONE);
            stockTv.setText(null);
        }
        //是否显示生产必须控制日期
        if (showProDate) {
            productDateLl.setVisibility(View.VISIBLE);
        } else {
            productDateLl.setVisibility(View.GONE);
        }
    }

    /*加载库位*/
    private void loadPlaces() {
        // Chooses the place to count: every place is checked and the last qualifying one wins,
        // where status "0" qualifies for anyone and status "1" only when its operator equals the
        // logged-in user's employee code. Example: places A (status "1", another operator), B
        // (status "0"), C (status "1", this user) give C; A and B alone give B.
        List<WmIoSubtaskPlace> wmIoSubtaskPlaces = checkResponse.getWmIoSubtaskPlaces();
        // The employee code comes from the single stored user row returned by unique().
        String operator = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique().getEmployeeCode();//获取当前用户
        for (int i = 0; i < wmIoSubtaskPlaces.size(); i++) {
            WmIoSubtaskPlace wmIoSubtaskPlace = wmIoSubtaskPlaces.get(i);
            if ("0".equals(wmIoSubtaskPlace.getStatus())) {//未盘
                currentPlace = wmIoSubtaskPlace;
            } else if ("1".equals(wmIoSubtaskPlace.getStatus())) {//盘点中
                if (operator.equals(wmIoSubtaskPlace.getOperator()))
                    currentPlace = wmIoSubtaskPlace;
            }
        }
        // Shows the chosen place; new records later take their place from wareNumTv and their
        // container from the typed field containerNumEt, not from containerNumTv.
        if (currentPlace != null) {
            wareNumTv.setText(currentPlace.getPlaceId());
            containerNumTv.setText(currentPlace.getContainerId());
        }
        // With no qualifying place the display step above is skipped and the screen reports the
        // task as finished and closes.
        if (currentPlace == null) {
            ToastUtils2.showInfo(getResources().getString(R.string.pd_task_finish));
            finish();
        }
    }

    /*加载物料扫描类型*/
    private void loadEnumType() {
        // Fetches the scan-type names from the server; on success they fill the spinner in server
        // order and a default is chosen from the stored user's identity mode.
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(enumType);
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse data) {
                // Kept so scanPn can turn a selected name back into its id; a null answer or an
                // empty list leaves the spinner with no entries.
                enumResponse = data;
                List<String> nameList = new ArrayList<>();
                if (data != null) {
                    if (data.getEnumDtoList().size() > 0) {
                        List<EnumDto> enumDtoList = data.getEnumDtoList();
                        for (int i = 0; i < enumDtoList.size(); i++) {
                            nameList.add(enumDtoList.get(i).getName());
                        }
                    }
                }
                // Spinner positions follow the list order built above, which onItemSelected relies
                // on when it tests position 3.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(EntityPdActivity.this, R.layout.spinner_view, nameList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //下拉框样式
                scanTypeSp.setAdapter(adapter);
                //默认的spinner值

                String code = DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getMaterIdentityMode();
                // The identity mode comes from the user row with key 1 and is passed to
                // setDefaultMaterielType to preselect an entry.
                setDefaultMaterielType(scanTypeSp, code);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
            }
        }));
    }

    /**
     * Acts only on the release of Enter; every other key event returns false so the field handles
     * it as usual, and every Enter release returns true whichever branch runs.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
//判断是否点击了enter键
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // The container field must equal the place's container id before the server is asked;
            // the material field needs a confirmed container and non-empty text.
            switch (v.getId()) {
                case R.id.container_num_et:
                    String containerNum = containerNumEt.getText().toString();
                    if (TextUtils.isEmpty(containerNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.container_id_hint));
                        containerNumEt.setError(getResources().getString(R.string.container_id_hint));
                        return true;//重点：消费掉此次事件，不会弹出键盘
                    }

                    // A place without a container id compares as "", which no non-empty input can
                    // match, so such a place cannot be confirmed here.
                    String checkContainerNum = (currentPlace.getContainerId() == null) ? "" : currentPlace.getContainerId();

                    if (!containerNum.equals(checkContainerNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pd_check_container));
                        //并在edittext上显示一个error
                        containerNumEt.setError(getResources().getString(R.string.pd_check_container));
                        return true;
                    }
                    // Only a matching number reaches the server; confirmedContainerId is set
                    // later, in the success callback.
                    loadContainer(containerNum);
                    break;

                case R.id.scan_num_et:
                    // Runs before the checks below, so it acts on the field even when the scan is
                    // refused.
                    onKeyDownselectAll(scanNumEt);
                    // Material scans wait until loadContainer has succeeded, because
                    // handlePnResponse reads the container records.
                    if (confirmedContainerId == null) {
                        ToastUtils2.showInfo(getResources().getString(R.string.container_id_right));
                        return true;
                    }
                    String pn = scanNumEt.getText().toString();
                    if (TextUtils.isEmpty(pn)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pn_hint));
                        //并在edittext上显示一个error
                        scanNumEt.setError(getResources().getString(R.string.pn_hint));
                        return true;
                    }
                    scanPn(pn);
                    break;
            }
            return true;
        }
        return false;
    }

    /*加载容器*/
    private void loadContainer(String containerNum) {
        // Asks the server for the current place's container records using the task, subtask and
        // place ids; the typed number is not sent, only kept on success.
        ContainerTaskRequest containerTaskRequest = new ContainerTaskRequest();
        containerTaskRequest.setIotaskid(currentPlace.getIotaskid());
        containerTaskRequest.setIosubtaskid(currentPlace.getIosubtaskid());
        containerTaskRequest.setIoSubtaskPlaceId(currentPlace.getId());
        // The name given to BaseRequest selects the server action; every call here follows the
        // same pattern of wrapping a data object.
        BaseRequest<ContainerTaskRequest> baseRequest = new BaseRequest<>("AppZkIoGetContainerInfo");
        baseRequest.setData(containerTaskRequest);
        ServiceHolder.getService().getZkIoContainerInfo(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<ContainerTaskResponse>() {
            @Override
            protected void onSuccess(ContainerTaskResponse data) {
                // Both fields are set together, so a non-null confirmedContainerId means
                // containerResponse came from this place.
                confirmedContainerId = containerNum;
                containerResponse = data;
                ToastUtils2.showSuccess(getResources().getString(R.string.container_can_use));
                // Focus moves on to the material field so the next scan lands there.
                scanNumEt.requestFocus();
            }

            @Override
            protected void showError(ApiError error) {
                // On failure confirmedContainerId keeps its earlier value, so a container
                // confirmed before stays in use.
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /*根据物料编号获取相关信息*/
    private void scanPn(final String pn) {
        // The progress dialog opened here is closed in both callbacks.
        showProgressDialog(getResources().getString(R.string.in_progress));
        PdScanPnRequest request = new PdScanPnRequest();
        // The spinner shows names, so the selected name is matched to an id below; the id sent
        // also decides the branch taken in onSuccess.
        String scanType = (String) scanTypeSp.getSelectedItem();
        final String scanTypeCode;
        String temp = "";
        // Maps the displayed spinner name back to its enum id. With duplicate names the last
        // match wins; with no match, or before loadEnumType has filled the spinner, the code
        // stays "".
        List<EnumDto> enumDtoList = enumResponse == null ? new ArrayList<EnumDto>() : enumResponse.getEnumDtoList();
        for (int i = 0; i < enumDtoList.size(); i++) {
            EnumDto enumDto = enumDtoList.get(i);
            if (scanType != null && scanType.equals(enumDto.getName())) {
                temp = enumDto.getId();
            }
        }
        scanTypeCode = temp;
        // The customer id comes from the task, so each lookup is made for that customer.
        request.setCustId(checkResponse.getWmIoTask().getCustId());
        request.setPn(pn);
        request.setScanType(scanTypeCode);
        BaseRequest<PdScanPnRequest> baseRequest = new BaseRequest<>("AppPnGetInfo");
        baseRequest.setData(request);
        // Routing of the answer: an id equal to pnScanTypeCode goes to showPxDialog; an id equal
        // to defaultScanTypeCode with two or more materials asks the user to pick one; everything
        // else, including an id of "", goes straight to handlePnResponse.
        ServiceHolder.getService().getPnInfo(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<PdScanPnResponse>() {
            @Override
            protected void onSuccess(PdScanPnResponse data) {
                dismissProgressDialog();
                // Stored before the branches, so scannedPn holds the scanned text until
                // handlePnResponse replaces it with the material id.
                scannedPn = pn;
                scanResponse = data;
                List<MaterialDto> materialDtos = data.getMaterialDtos();
                if (pnScanTypeCode.equals(scanTypeCode)) {
                    showPxDialog(data);
                } else if (defaultScanTypeCode.equals(scanTypeCode)){
                    // With one material or none the answer goes to handlePnResponse, which reports
                    // an empty list.
                    if (materialDtos.size()>1){
                        LinearLayout materielPnDialogLL = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
                        ListView materielPnDialogLv = materielPnDialogLL.findViewById(R.id.materiel_pn_dialog_lv);
                        final MaterielPnAdapter imgAdapter = new MaterielPnAdapter(EntityPdActivity.this, materialDtos);
                        materielPnDialogLv.setAdapter(imgAdapter);
                        //选中点，已切换的图片效果
                        materielPnDialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                imgAdapter.setSelectedPosition(position);
                                imgAdapter.notifyDataSetInvalidated();
                            }
                        });
                        new AlertDialog.Builder(EntityPdActivity.this)
                                .setTitle(getResources().getString(R.string.pd_choose_materiel))
                                .setView(materielPnDialogLL)
                                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The picked material is wrapped in a new answer with a
                                        // one-element list, so handlePnResponse sees only that
                                        // material; scanResponse still holds the full list, and
                                        // the modify button reads properties from its first entry.
                                        int row = imgAdapter.getSelectedPosition();
                                        PdScanPnResponse temp = new PdScanPnResponse();
                                        List<MaterialDto> tempList = new ArrayList<>();
                                        tempList.add(materialDtos.get(row));
                                        temp.setMaterialDtos(tempList);
                                        handlePnResponse(temp);
                                    }
                                }).show();
                    }else {
                        handlePnResponse(data);
                    }
                }else {
                    handlePnResponse(data);
                }
            }

            @Override
            protected void showError(ApiError error) {
                // The dialog is closed before the error is shown; scannedPn and scanResponse keep
                // their earlier values.
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /*根据物料编号获取的数据进行操作*/
    private void handlePnResponse(PdScanPnResponse data) {

        // An empty or missing material list only shows a message; otherwise the first material
        // drives everything below.
        if (data == null || data.getMaterialDtos() == null || data.getMaterialDtos().size() == 0) {
            ToastUtils2.showInfo(getResources().getString(R.string.pd_scan_pn_null));
        } else {
            // Runs before the container check below and also reads containerResponse's records.
            showSystemNumAndConvert(data);
            // This message does not return; reaching this point needs a confirmed container, which
            // is set in the same callback as containerResponse.
            if (containerResponse == null || containerResponse.getWmIoSubtaskItems() == null || containerResponse.getWmIoSubtaskItems().size() == 0) {
                ToastUtils2.showInfo(getResources().getString(R.string.container_id_right));
            }
            // Only the first material is used, so a multi-material answer that did not pass
            // through the pick dialog is handled as its first entry.
            final MaterialDto materialDto = data.getMaterialDtos().get(0);
            final String materialId = materialDto.getMaterialId();
            // From here scannedPn is the material id, the key the modify button matches records
            // on.
            scannedPn = materialId;
            List<WmIoSubtaskItemForInputDto> wmIoSubtaskItems = containerResponse.getWmIoSubtaskItems();
            //看此容器是否有此物料
            final List<WmIoSubtaskItemForInputDto> list = new ArrayList<>();
            // Collects every container record for this material; how many there are chooses the
            // dialog below.
            for (int i = 0; i < wmIoSubtaskItems.size(); i++) {
                WmIoSubtaskItemForInputDto wmIoSubtaskItemForInputDto = wmIoSubtaskItems.get(i);
                if (materialId.equals(wmIoSubtaskItemForInputDto.getMaterialId())) {
                    list.add(wmIoSubtaskItemForInputDto);
                }
            }
            //判断此物料是否设置生产当期和库存
            boolean proDate = false;
            boolean stock = false;
            // A property counts only when it is marked primary; each flag shows its panel and
            // decides whether new records are keyed by a production date.
            List<BaStorageBatchPropertyDetailDto> propertyDtos = materialDto.getPropertyDtos();
            for (int i = 0; i < propertyDtos.size(); i++) {
                BaStorageBatchPropertyDetailDto baStorageBatchPropertyDetailDto = propertyDtos.get(i);
                if ("prodate".equals(baStorageBatchPropertyDetailDto.getProperty()) && baStorageBatchPropertyDetailDto.getPrimary()) {
                    // 设置了生产日期主属性
                    productDateLl.setVisibility(View.VISIBLE);
                    proDate = true;
                }
                if ("stock".equals(baStorageBatchPropertyDetailDto.getProperty()) && baStorageBatchPropertyDetailDto.getPrimary()) {
                    // 设置了库存状态主属性
                    stockLl.setVisibility(View.VISIBLE);
                    stockTv.setText("");
                    stock = true;
                }
            }

            //根据属性，看是否显示生产日期
            if (proDate) {
                productDateLl.setVisibility(View.VISIBLE);
            } else {
                productDateLl.setVisibility(View.GONE);
            }
            //根据属性，看是否显示库存状态
            if (stock) {
                stockLl.setVisibility(View.VISIBLE);
            } else {
                stockLl.setVisibility(View.GONE);
                stockTv.setText("");
            }
            // No container record: ask before adding a record outside the expected list; one
            // record: count against it; two or more: pick one from a list.
            if (list.size() == 0) {//没有
                confirmAddTask(data, materialDto, materialId, list, proDate, stock);
            } else if (list.size() == 1) {
                chooseMaterielForPlace(data, materialDto, materialId, list, proDate, stock);
            } else {//大于1
                chooseMaterielWithDate(data, materialDto, materialId, list, proDate, stock);
            }
        }
    }

    /* 扫描成功确认添加任务
     * @param data
     * 物料任务信息
      * @param materialDto
     * 物料信息
      * @param materialId
     * 物料号
      */
    private void confirmAddTask(final PdScanPnResponse data, final MaterialDto materialDto, final String materialId, final List<WmIoSubtaskItemForInputDto> list, final boolean proDate, final boolean stock) {


        // Confirms adding a material the container does not list. Without a date property, records
        // are keyed by material id; with one, by material id and a picked date. A new record
        // starts at one box quantity (transRatio) and each repeat scan adds another, so with
        // transRatio 10 three scans give 10, 20 and 30.
        new AlertDialog.Builder(EntityPdActivity.this)
                .setTitle(getResources().getString(R.string.prompt))
                .setMessage(getResources().getString(R.string.pd_if_add_task))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The search keeps the last match in itemList, so with duplicate keys the later
                // record gets the increment.
                WmIoSubtaskItemForInputDto sameItem = null;
                //既没有生产日期也没有库存
                if ((!proDate) && (!stock)) {
                    for (int i = 0; i < itemList.size(); i++) {
                        WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                        String tempId = inputDto.getMaterialId();
                        if (materialId.equals(tempId)) {
                            sameItem = inputDto;
                        }
                    }
                    if (sameItem == null) {//没有相同的物料
                        currentItem = new WmIoSubtaskItemForInputDto();
                        MaterialDto value = data.getMaterialDtos().get(0);//取出物理
                        currentItem.setPlaceId(wareNumTv.getText().toString());//设置库位
                        currentItem.setContainerId(containerNumEt.getText().toString());//容器
                        currentItem.setMaterialId(value.getMaterialId());//物料号
                        currentItem.setMaterialName(value.getMaterialName());//物料名字
                        // A new record starts at the material's transRatio, one box, not at a
                        // count of 1.
                        currentItem.setIoqty(value.getTransRatio());//装箱数
                        itemList.add(currentItem);
                        showItemInfo(materialDto, materialId, currentItem);
                    } else {
                        sameItem.setIoqty(sameItem.getIoqty().add(materialDto.getTransRatio()));
                        showItemInfo(materialDto, materialId, sameItem);
                    }
                } else if ((!proDate) && stock) {//有库存状态，没有生产日期
                    for (int i = 0; i < itemList.size(); i++) {
                        WmIoSubtaskItemForInputDto wmIoSubtaskItemForInputDto = itemList.get(i);
                        String tempId = wmIoSubtaskItemForInputDto.getMaterialId();
                        if (materialId.equals(tempId)) {
                            sameItem = wmIoSubtaskItemForInputDto;
                        }
                    }
                    if (sameItem == null) {//没有相同的物料
                        currentItem = new WmIoSubtaskItemForInputDto();
                        MaterialDto value = data.getMaterialDtos().get(0);//取出物理
                        currentItem.setPlaceId(wareNumTv.getText().toString());//设置库位
                        currentItem.setContainerId(containerNumEt.getText().toString());//容器
                        currentItem.setMaterialId(value.getMaterialId());//物料号
                        currentItem.setMaterialName(value.getMaterialName());//物料名字
                        currentItem.setIoqty(value.getTransRatio());//装箱数
                        itemList.add(currentItem);
                        showItemInfo(materialDto, materialId, currentItem);
                    } else {
                        sameItem.setIoqty(sameItem.getIoqty().add(materialDto.getTransRatio()));
                        showItemInfo(materialDto, materialId, sameItem);
                    }
                } else {
                    // A production date is picked, starting from today, and becomes part of the
                    // merge key, so the same material on another date gets its own record.
                    LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pd_choose_materiel_choose_date_dialog, null);
                    final DatePickerView productDateDpv = contentView.findViewById(R.id.product_date_dpv);
                    productDateDpv.setValue(new Date());
                    new AlertDialog.Builder(EntityPdActivity.this)
                            .setTitle(getResources().getString(R.string.choose_product_date))
                            .setCancelable(false)
                            .setView(contentView)
                            .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WmIoSubtaskItemForInputDto sameItem = null;
                            for (int i = 0; i < itemList.size(); i++) {
                                WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                                String tempId = inputDto.getMaterialId();
                                String tempDate = inputDto.getProDate();
                                // Compared as the picker's text with TextUtils.equals, so a record
                                // with a null date never matches a picked date.
                                String currentDate = productDateDpv.getText().toString();
                                if (materialId.equals(tempId) && TextUtils.equals(currentDate, tempDate)) {
                                    sameItem = inputDto;
                                }
                            }
                            if (sameItem == null) {//没有相同的物料
                                String currentDate = productDateDpv.getText().toString();
                                currentItem = new WmIoSubtaskItemForInputDto();
                                MaterialDto value = data.getMaterialDtos().get(0);//取出物理
                                currentItem.setPlaceId(wareNumTv.getText().toString());//设置库位
                                currentItem.setContainerId(containerNumEt.getText().toString());//容器
                                currentItem.setMaterialId(value.getMaterialId());//物料号
                                currentItem.setMaterialName(value.getMaterialName());//物料名字
                                currentItem.setIoqty(value.getTransRatio());//装箱数
                                // The new record keeps the picker text as its date; showItemInfo
                                // then shows its first ten characters.
                                currentItem.setProDate(currentDate);
                                itemList.add(currentItem);
                                showItemInfo(materialDto, materialId, currentItem);

                            } else {
                                sameItem.setIoqty(sameItem.getIoqty().add(materialDto.getTransRatio()));
                                showItemInfo(materialDto, materialId, sameItem);
                            }
                        }
                    }).show();
                }
            }
        }).show();
    }

    /* 容器中只有一条该物料的明细
     *
     * @param data
     * @param materialDto
     * @param materialId
     * @param list
     * @param proDate
     * @param stock
     */
    private void chooseMaterielForPlace(final PdScanPnResponse data, final MaterialDto materialDto, final String materialId, final List<WmIoSubtaskItemForInputDto> list, final boolean proDate, final boolean stock) {
        // Handles a material the container lists exactly once. With neither property the
        // container's own record is counted; with stock only the user confirms it in a list; with
        // a date property the user either confirms the listed record, keyed by its own date, or
        // takes the cancel button to pick a date and get a new record.
        WmIoSubtaskItemForInputDto sameItem = null;

        if ((!proDate) && (!stock)) {//既不带库存状态也不带生产现过期
            // currentItem is the object held in containerResponse, so adding it to itemList and
            // setting its ioqty changes the container's record as well.
            currentItem = list.get(0);
            for (int i = 0; i < itemList.size(); i++) {
                WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                String tempId = inputDto.getMaterialId();
                if (materialId.equals(tempId)) {
                    sameItem = inputDto;
                }
            }
            // First scan: the container record's quantity is overwritten with one box quantity and
            // the record joins itemList; later scans add transRatio to the record found.
            if (sameItem == null) {//没有相同的物料
                currentItem.setIoqty(materialDto.getTransRatio());
                itemList.add(currentItem);
            } else {
                sameItem.setIoqty(sameItem.getIoqty().add(materialDto.getTransRatio()));
            }
            // The display shows currentItem; when the record found is that same container record,
            // the shown quantity includes the increment.
            showItemInfo(materialDto, materialId, currentItem);
        } else if ((!proDate) && stock) {//没生产日期，有库存状态
            final LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pd_choose_materiel_dialog_view, null);
            ListView pdChooseMaterielDialogLv = contentView.findViewById(R.id.pd_choose_materiel_dialog_lv);
            // The list holds just the one container record, so the dialog asks the user to confirm
            // it.
            final ChooseMaterielListAdapter imgAdapter = new ChooseMaterielListAdapter(this, list);
            pdChooseMaterielDialogLv.setAdapter(imgAdapter);
            pdChooseMaterielDialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//listview获取点击行的position
                    imgAdapter.setSelectedPosition(position);
                    imgAdapter.notifyDataSetInvalidated();
                }
            });
            new AlertDialog.Builder(EntityPdActivity.this)
                    .setTitle(getResources().getString(R.string.please_choose))
                    .setCancelable(false)
                    .setView(contentView)
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The row comes from the adapter's stored selection, set by the item-click
                    // listener above.
                    int row = imgAdapter.getSelectedPosition();//获取点击选中行的position
                    // The chosen record is the container's own object, so its ioqty is overwritten
                    // when it first joins itemList.
                    currentItem = list.get(row);
                    String tempId = currentItem.getMaterialId();
                    WmIoSubtaskItemForInputDto currentSameItem = null;
                    for (int i = 0; i < itemList.size(); i++) {
                        WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                        String tempMaterialId = inputDto.getMaterialId();
                        if (tempId.equals(tempMaterialId)) {
                            currentSameItem = inputDto;
                        }
                    }
                    // Merged by material id only, as in the first branch.
                    if (currentSameItem == null) {//没有相同的物料
                        currentItem.setIoqty(materialDto.getTransRatio());//装箱数
                        itemList.add(currentItem);
                    } else {
                        currentSameItem.setIoqty(currentSameItem.getIoqty().add(materialDto.getTransRatio()));
                    }
                    showItemInfo(materialDto, materialId, currentItem);
                }
            }).show();
        } else {//有生产日期
            // Both dialogs are built up front; the date view is shown only if the user takes the
            // cancel button of the list dialog.
            final LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pd_choose_materiel_dialog_view, null);
            ListView pdChooseMaterielDialogLv = contentView.findViewById(R.id.pd_choose_materiel_dialog_lv);
            final ChooseMaterielListAdapter imgAdapter = new ChooseMaterielListAdapter(this, list);
            pdChooseMaterielDialogLv.setAdapter(imgAdapter);
            pdChooseMaterielDialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//listview获取点击行的position
                    imgAdapter.setSelectedPosition(position);
                    imgAdapter.notifyDataSetInvalidated();
                }
            });
            LinearLayout dateContentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pd_choose_materiel_choose_date_dialog, null);
            final DatePickerView productDateDpv = dateContentView.findViewById(R.id.product_date_dpv);
            productDateDpv.setValue(new Date());
            final LinearLayout finalDateContentView = dateContentView;
            new AlertDialog.Builder(EntityPdActivity.this)
                    .setTitle(getResources().getString(R.string.please_choose))
                    .setCancelable(false)
                    .setView(contentView)
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel on the list dialog opens the date dialog, which makes or
                            // updates a record keyed by material id and the picked date instead of
                            // using the container record.
                            new AlertDialog.Builder(EntityPdActivity.this)
                                    .setTitle(getResources().getString(R.string.choose_product_date))
                                    .setCancelable(false)
                                    .setView(finalDateContentView)
                                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String tempDate = productDateDpv.getText().toString();
                                    WmIoSubtaskItemForInputDto sameItem = null;
                                    for (int i = 0; i < itemList.size(); i++) {
                                        WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                                        String tempId = inputDto.getMaterialId();
                                        String existDate = inputDto.getProDate();
                                        // Last match wins; with no record for that date a new one
                                        // is built from the scanned material, not from the
                                        // container record.
                                        if (materialId.equals(tempId) && TextUtils.equals(tempDate, existDate)) {
                                            sameItem = inputDto;
                                        }
                                    }
                                    if (sameItem == null) {//没有相同的物料
                                        String currentDate = productDateDpv.getText().toString();
                                        currentItem = new WmIoSubtaskItemForInputDto();
                                        MaterialDto value = data.getMaterialDtos().get(0);//取出物理
                                        currentItem.setPlaceId(wareNumTv.getText().toString());//设置库位
                                        currentItem.setContainerId(containerNumEt.getText().toString());//容器
                                        currentItem.setMaterialId(value.getMaterialId());//物料号
                                        currentItem.setMaterialName(value.getMaterialName());//物料名字
                                        currentItem.setIoqty(value.getTransRatio());//装箱数
                                        currentItem.setProDate(currentDate);
                                        itemList.add(currentItem);
                                        showItemInfo(materialDto, materialId, currentItem);
                                    } else {
                                        sameItem.setIoqty(sameItem.getIoqty().add(materialDto.getTransRatio()));
                                        showItemInfo(materialDto, materialId, sameItem);
                                    }
                                }
                            }).show();
                        }
                    }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming the list keeps the container record and uses its own proDate as
                    // the merge key, so records with the same material and date, or with both
                    // dates null, are combined.
                    int row = imgAdapter.getSelectedPosition();//获取点击选中行的position
                    currentItem = list.get(row);
                    String tempId = currentItem.getMaterialId();
                    String currentTime = currentItem.getProDate();
                    WmIoSubtaskItemForInputDto currentSameItem = null;
                    for (int i = 0; i < itemList.size(); i++) {
                        WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                        String tempMaterialId = inputDto.getMaterialId();
                        String inputTime = inputDto.getProDate();
                        if (tempId.equals(tempMaterialId) && (TextUtils.equals(currentTime, inputTime))) {
                            currentSameItem = inputDto;
                        }
                    }
                    if (currentSameItem == null) {//没有相同的物料
                        currentItem.setIoqty(materialDto.getTransRatio());//装箱数
                        itemList.add(currentItem);
                        showItemInfo(materialDto, materialId, currentItem);
                    } else {
                        currentSameItem.setIoqty(currentSameItem.getIoqty().add(materialDto.getTransRatio()));
                        showItemInfo(materialDto, materialId, currentSameItem);
                    }
                }
            }).show();
        }
    }

    /*容器中有多条该物料的明细，选择其中一条*/
    private void chooseMaterielWithDate(final PdScanPnResponse data, final MaterialDto materialDto, final String materialId, final List<WmIoSubtaskItemForInputDto> list, final boolean proDate, final boolean stock) {
        // Handles a material the container lists two or more times: the user picks one record.
        // Without a date property the picked container record is counted by material id; with one
        // a date dialog follows and the count goes to a record keyed by material id and the picked
        // date.
        final LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pd_choose_materiel_dialog_view, null);
        ListView pdChooseMaterielDialogLv = contentView.findViewById(R.id.pd_choose_materiel_dialog_lv);
        final ChooseMaterielListAdapter imgAdapter = new ChooseMaterielListAdapter(this, list);
        pdChooseMaterielDialogLv.setAdapter(imgAdapter);
        pdChooseMaterielDialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//listview获取点击行的position
                imgAdapter.setSelectedPosition(position);
                imgAdapter.notifyDataSetInvalidated();
            }
        });

        // Built before the list dialog is shown and used only on the date branch below.
        LinearLayout dateContentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pd_choose_materiel_choose_date_dialog, null);
        final DatePickerView productDateDpv = dateContentView.findViewById(R.id.product_date_dpv);
        productDateDpv.setValue(new Date());
        new AlertDialog.Builder(EntityPdActivity.this)
                .setTitle(getResources().getString(R.string.please_choose))
                .setCancelable(false)
                .setView(contentView)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int row = imgAdapter.getSelectedPosition();//获取点击选中行的position
                currentItem = list.get(row);
                // Every row has the same material id, so after the first pick any later pick adds
                // to the record already in itemList rather than to the newly picked one.
                if (!proDate) {//没有生产日期
                    String tempId = currentItem.getMaterialId();
                    WmIoSubtaskItemForInputDto currentSameItem = null;
                    for (int i = 0; i < itemList.size(); i++) {
                        WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                        String tempMaterialId = inputDto.getMaterialId();
                        if (tempId.equals(tempMaterialId)) {
                            currentSameItem = inputDto;
                        }
                    }
                    if (currentSameItem == null) {//没有相同的物料
                        currentItem.setIoqty(materialDto.getTransRatio());//装箱数
                        itemList.add(currentItem);
                        showItemInfo(materialDto, materialId, currentItem);
                    } else {
                        currentSameItem.setIoqty(currentSameItem.getIoqty().add(materialDto.getTransRatio()));
                        showItemInfo(materialDto, materialId, currentSameItem);
                    }
                } else {//有生产日期
                    // The picked row only supplies the material id here; the quantity goes to a
                    // record matched by that id and the picked date.
                    final LinearLayout finalDateContentView = dateContentView;
                    new AlertDialog.Builder(EntityPdActivity.this)
                            .setTitle(getResources().getString(R.string.choose_product_date))
                            .setCancelable(false)
                            .setView(finalDateContentView)
                            .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WmIoSubtaskItemForInputDto currentSameItem = null;
                            String tempId = currentItem.getMaterialId();
                            String tempDate = productDateDpv.getText().toString();

                            for (int i = 0; i < itemList.size(); i++) {
                                WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                                String tempMaterialId = inputDto.getMaterialId();
                                String inputTime = inputDto.getProDate();
                                if (tempId.equals(tempMaterialId) && TextUtils.equals(tempDate, inputTime)) {
                                    currentSameItem = inputDto;
                                }
                            }
                            // A new record takes place and container from the screen fields and
                            // the material from the scan answer.
                            if (currentSameItem == null) {//没有相同的物料
                                String currentDate = productDateDpv.getText().toString();
                                currentItem = new WmIoSubtaskItemForInputDto();
                                MaterialDto value = data.getMaterialDtos().get(0);//取出物理
                                currentItem.setPlaceId(wareNumTv.getText().toString());//设置库位
                                currentItem.setContainerId(containerNumEt.getText().toString());//容器
                                currentItem.setMaterialId(value.getMaterialId());//物料号
                                currentItem.setMaterialName(value.getMaterialName());//物料名字
                                currentItem.setIoqty(value.getTransRatio());//装箱数
                                currentItem.setProDate(currentDate);
                                itemList.add(currentItem);
                                showItemInfo(materialDto, materialId, currentItem);
                            } else {
                                currentSameItem.setIoqty(currentSameItem.getIoqty().add(materialDto.getTransRatio()));
                                showItemInfo(materialDto, materialId, currentSameItem);
                            }
                        }
                    }).show();
                }
            }
        }).show();
    }

    /*根据物料code,展示系统数量和拆零转换*/
    private void showSystemNumAndConvert(PdScanPnResponse data) {
        // Shows the system quantity and its box split for the scanned material when the display
        // switch allows; both fields are cleared first, so a material the container does not list
        // leaves them empty.
        String materialCode = data.getMaterialDtos().get(0).getMaterialId();
        systemNumTv.setText(null);
        convertNumTv.setText(null);

        // Every matching record is visited, so with several records for one material the last
        // one's figures stay shown.
        List<WmIoSubtaskItemForInputDto> wmIoSubtaskItems = containerResponse.getWmIoSubtaskItems();
        for (int i = 0; i < wmIoSubtaskItems.size(); i++) {
            WmIoSubtaskItemForInputDto wmIoSubtaskItemForInputDto = wmIoSubtaskItems.get(i);
            String tempMaterialCode = wmIoSubtaskItemForInputDto.getMaterialId();
            if (materialCode.equals(tempMaterialCode)) {
                BigDecimal qty = wmIoSubtaskItemForInputDto.getQty();
                Long packagerule = wmIoSubtaskItemForInputDto.getPackagerule();
                // A record with no qty clears both fields, so a later record for the same material
                // can still fill them.
                if (qty != null) {
                    //是否显示系统数量和拆零转换
                    if (!showSystemNum) {
                        systemNumTv.setText(NumberUtils.formatDecimal(qty));
                        // longValue drops any fraction, then the split is whole boxes over loose
                        // units: qty 25 with packagerule 12 shows "2/1", and 25.5 gives the same.
                        // A packagerule of 0 throws ArithmeticException, and a null one throws
                        // NullPointerException on unboxing.
                        long sysNum = qty.longValue();//系统数量
                        String temp = sysNum / packagerule + "/" + sysNum % packagerule;
                        convertNumTv.setText(temp);
                    } else {
                        systemNumTv.setText(null);
                        convertNumTv.setText(null);
                    }
                } else {
                    systemNumTv.setText(null);
                    convertNumTv.setText(null);
                }
            }
        }
    }

    /**
     * Shows a record on the edit panel: name and box quantity from the scanned material, date,
     * stock and quantity from the record. A date is cut to its first ten characters, so one
     * shorter than ten throws StringIndexOutOfBoundsException; the modify button later matches
     * records against that shown text.
     */
    private void showItemInfo(MaterialDto materialDto, String materialCode, WmIoSubtaskItemForInputDto currentItem) {
        materielNameTv.setText(materialDto.getMaterialName());
        boxRuleTv.setText(String.valueOf(materialDto.getTransRatio()));

        //显示生成日期（根据currentItem）
        String currentPoDate = currentItem.getProDate() == null ? "" : currentItem.getProDate().substring(0, 10);
        productDateTv.setText(currentPoDate);

        //显示库存状态
        stockTv.setText(currentItem.getStockId() == null ? "" : currentItem.getStockId());
        //显示扫描数量
        numEt.setText(String.valueOf(currentItem.getIoqty()));
    }

    /**
     * For the scan type equal to pnScanTypeCode: lists every returned material and, on confirm,
     * merges them all into itemList at once; an empty answer only shows a message.
     */
    private void showPxDialog(final PdScanPnResponse data) {
        if (data == null || data.getMaterialDtos() == null || data.getMaterialDtos().size() == 0) {
            ToastUtils2.showInfo(getResources().getString(R.string.pd_px_code_no_data));
        } else {
            final List<MaterialDto> list = data.getMaterialDtos();
            LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.pd_scan_px_pn_view, null);
            ListView listView = linearLayout.findViewById(R.id.pd_scan_px_pn_lv);
            MaterialListAdapter materialListAdapter = new MaterialListAdapter(this, list);
            listView.setAdapter(materialListAdapter);
            new AlertDialog.Builder(EntityPdActivity.this).setTitle(getResources().getString(R.string.px)).setView(linearLayout)
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Merging here skips the date and container handling of
                            // handlePnResponse and sets neither currentItem nor the edit panel.
                            mergeMaterials(data);
                        }
                    }).show();
        }
    }

    /*将物料信息合并到盘点清单中*/
    public void mergeMaterials(PdScanPnResponse data) {
        // Adds each returned material to itemList: the last record with the same material id gets
        // transRatio added, and a material with no such record gets a new one starting at
        // transRatio; the material's date is not part of the key. Example: materials M (ratio 6)
        // and N (ratio 4), merged twice, leave M at 12 and N at 8.
        List<MaterialDto> materialDtos = data.getMaterialDtos();
        for (int i = 0; i < materialDtos.size(); i++) {
            MaterialDto materialDto = materialDtos.get(i);
            String newMaterialId = materialDto.getMaterialId();
            String newProDate = materialDto.getProDate();
            WmIoSubtaskItemForInputDto currentSameItem = null;
            for (int j = 0; j < itemList.size(); j++) {//获取同物料号的物料
                WmIoSubtaskItemForInputDto inputDto = itemList.get(j);
                String existMaterialId = inputDto.getMaterialId();
                if (newMaterialId.equals(existMaterialId)) {
                    currentSameItem = inputDto;
                }
            }
            // No record yet: the repeated search finds none as well, so a new record is built from
            // the screen's place and container fields.
            if (currentSameItem == null) {//没有相同的物料
                WmIoSubtaskItemForInputDto sameItem = null;
                for (int j = 0; j < itemList.size(); j++) {//获取同物料号的物料
                    WmIoSubtaskItemForInputDto inputDto = itemList.get(j);
                    String existMaterialId = inputDto.getMaterialId();
                    if (newMaterialId.equals(existMaterialId)) {
                        sameItem = inputDto;
                    }
                }
                if (sameItem == null) {
                    WmIoSubtaskItemForInputDto wmIoSubtaskItemForInputDto = new WmIoSubtaskItemForInputDto();
                    wmIoSubtaskItemForInputDto.setPlaceId(wareNumTv.getText().toString());//设置库位
                    wmIoSubtaskItemForInputDto.setContainerId(containerNumEt.getText().toString());//容器
                    wmIoSubtaskItemForInputDto.setMaterialId(materialDto.getMaterialId());//物料号
                    wmIoSubtaskItemForInputDto.setMaterialName(materialDto.getMaterialName());//物料名字
                    wmIoSubtaskItemForInputDto.setIoqty(materialDto.getTransRatio());//装箱数
                    itemList.add(wmIoSubtaskItemForInputDto);
                }

                if (sameItem != null) {
                    sameItem.setIoqty(sameItem.getIoqty().add(materialDto.getTransRatio()));
                }
            }

            // A record exists: the repeated search finds it again and one box quantity is added to
            // it.
            if (currentSameItem != null) {//有相同的物料
                WmIoSubtaskItemForInputDto sameMaterialItem = null;
                for (int j = 0; j < itemList.size(); j++) {
                    WmIoSubtaskItemForInputDto inputDto = itemList.get(j);
                    String existMaterialId = inputDto.getMaterialId();
                    if (newMaterialId.equals(existMaterialId)) {
                        sameMaterialItem = inputDto;
                    }
                }
                if (sameMaterialItem == null) {
                    currentSameItem.setMaterialId(materialDto.getMaterialId());
                    currentSameItem.setMaterialName(materialDto.getMaterialName());
                    currentSameItem.setIoqty(currentSameItem.getIoqty().add(materialDto.getTransRatio()));
                    itemList.add(currentSameItem);
                }
                if (sameMaterialItem != null) {
                    sameMaterialItem.setIoqty(sameMaterialItem.getIoqty().add(materialDto.getTransRatio()));
                }
            }
        }
    }

    /**
     * Handles the three buttons; num is read once, before the switch, and the submit branch uses
     * it as well.
     */
    @OnClick({R.id.modify_btn, R.id.submit_btn, R.id.already_scan_detail_btn})
    public void onViewClicked(View view) {
        String num = numEt.getText().toString();
        // modifyBtn,submitBtn, alreadyScanDetailBtn
        switch (view.getId()) {
            case R.id.modify_btn:
                //click【修改按钮】
                String btnStatus = modifyBtn.getText().toString();
                // btnStatus was read before this block changes the button text, so the save block
                // below tests the text as it was before this click.
                if (btnStatus.equals(getResources().getString(R.string.motify))) {//修改状态
                    modifyBtn.setText(getResources().getString(R.string.save));
                    numEt.setEnabled(true);
                }

                // Saving needs a shown record and a number that BigDecimal accepts; empty or
                // non-numeric text shows a hint and keeps edit mode.
                if (btnStatus.equals(getResources().getString(R.string.save))) {//保存状态
                    if (currentItem == null) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pd_please_scan_pn));
                        return;
                    }
                    //true:修改数量
                    BigDecimal typedNum;
                    try {
                        typedNum = new BigDecimal(num);
                    } catch (NumberFormatException e) {
                        ToastUtils2.showInfo(getResources().getString(R.string.num_hint));
                        return;
                    }

                    // The date property is checked on the first material of the last scan answer,
                    // to decide whether records are matched by date too.
                    PdScanPnResponse scanResponse = this.scanResponse;
                    List<BaStorageBatchPropertyDetailDto> propertyDtos = scanResponse.getMaterialDtos().get(0).getPropertyDtos();
                    boolean proDate = false;
                    for (int i = 0; i < propertyDtos.size(); i++) {
                        BaStorageBatchPropertyDetailDto baStorageBatchPropertyDetailDto = propertyDtos.get(i);
                        if ("prodate".equals(baStorageBatchPropertyDetailDto.getProperty()) && baStorageBatchPropertyDetailDto.getPrimary()) {
                            // 设置了生产日期主属性
                            proDate = true;
                        }
                    }
                    // The shown date is the ten-character form from showItemInfo, so stored dates
                    // are cut to ten characters before comparing, and a null date compares as "";
                    // without a date property matching is by scannedPn alone.
                    String dpvProDate = productDateTv.getText().toString();
                    if (proDate) {
                        for (int i = 0; i < itemList.size(); i++) {
                            WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                            String tempProDate = inputDto.getProDate() == null ? "" : inputDto.getProDate();
                            if (tempProDate.length() > 10) {
                                tempProDate = tempProDate.substring(0, 10);
                            }
                            // Only the first record matching the key is edited, and the loop then
                            // returns. The typed number replaces the accumulated total rather than
                            // adding to it.
                            if (scannedPn.equals(inputDto.getMaterialId()) && (dpvProDate.equals(tempProDate))) {
                                inputDto.setIoqty(typedNum);
                                ToastUtils2.showSuccess(getResources().getString(R.string.modify_success));
                                modifyBtn.setText(getResources().getString(R.string.motify));
                                numEt.setEnabled(false);
                                return;
                            }
                        }

                    } else {
                        for (int i = 0; i < itemList.size(); i++) {
                            WmIoSubtaskItemForInputDto inputDto = itemList.get(i);
                            if (scannedPn.equals(inputDto.getMaterialId())) {
                                inputDto.setIoqty(typedNum);
                                ToastUtils2.showSuccess(getResources().getString(R.string.modify_success));
                                modifyBtn.setText(getResources().getString(R.string.motify));
                                numEt.setEnabled(false);
                                return;
                            }
                        }
                    }
                    // No record matched, so the button stays in save mode and submit stays refused
                    // until a save succeeds.
                    ToastUtils2.showError(getResources().getString(R.string.modify_fail));


                }
                break;
            case R.id.submit_btn:
                // Submitting while an edit is unsaved is refused.
                btnStatus = modifyBtn.getText().toString();
                if (btnStatus.equals(getResources().getString(R.string.save))) {
                    ToastUtils2.showError(getResources().getString(R.string.submit_after_save));
                    return;
                }

                // With nothing scanned, typing exactly "0" submits the whole container as counted
                // zero: every container record is added to itemList with ioqty 0. Any other text
                // asks the user to count first.
                if (itemList == null || itemList.size() == 0) {
                    if (TextUtils.equals(num, "0")) {
                        // The records are the objects held in containerResponse, so their ioqty is
                        // set to 0 there too.
                        List<WmIoSubtaskItemForInputDto> wmIoSubtaskItems = containerResponse.getWmIoSubtaskItems();
                        itemList.addAll(wmIoSubtaskItems);
                        for (int i = 0; i < itemList.size(); i++) {
                            itemList.get(i).setIoqty(new BigDecimal(0));
                        }
                        submitPd();
                    } else {
                        ToastUtils2.showInfo(getResources().getString(R.string.pd_please_pd));
                    }

                } else {
                    submitPd();
                }
                break;
            case R.id.already_scan_detail_btn:
                // The detail screen receives the list itself under submitItemsKey; ArrayList
                // implements Serializable, which the cast needs.
                if (itemList.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.pd_no_pd_detail));
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable(submitItemsKey, (Serializable) itemList);
                jumpActivity(mContext, AlreadyScanDetailActivity.class, bundle);
                break;
        }

    }

    /*提交盘点明细*/
    private void submitPd() {
        // The place ids are filled in at send time from currentPlace as it is now; the records go
        // in the request that was given itemList earlier.
        showProgressDialog(getResources().getString(R.string.in_progress));
        submitRequest.setIoSubtaskPlaceId(currentPlace.getId());
        submitRequest.setIosubtaskid(currentPlace.getIosubtaskid());
        submitRequest.setIotaskid(currentPlace.getIotaskid());
        BaseRequest<PdSubmitRequest> baseRequest = new BaseRequest<>("AppZkIoSubmit");
        baseRequest.setData(submitRequest);
        // The answer has the same type as the launch answer, so it can replace checkResponse and
        // feed loadPlaces in reset.
        ServiceHolder.getService().submitZkIo(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<CheckPdNumResponse>() {
            @Override
            protected void onSuccess(CheckPdNumResponse data) {
                dismissProgressDialog();
                ToastUtils2.showInfo(getResources().getString(R.string.submit_success));
                // After a successful submit, the screen is cleared and the next place is chosen
                // from the task as the answer gives it (the submitted place counted). A failure
                // keeps itemList, so the same records can be sent again.
                checkResponse = data;
                reset();
                containerNumEt.requestFocus();

            }

            @Override
            protected void showError(ApiError error) {
                // The progress dialog is closed on failure too, so the user can submit again.
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /*重置状态*/
    public void reset() {
        //展示库位
        List<WmIoSubtaskPlace> wmIoSubtaskPlaces = checkResponse.getWmIoSubtaskPlaces();
        // An answer with no places ends the screen at once; otherwise all scan state and text
        // fields are cleared and loadPlaces picks the next place, which may itself end the screen.
        if (wmIoSubtaskPlaces.size() == 0) {
            ToastUtils2.showInfo(getResources().getString(R.string.pd_task_finish));
            finish();
        } else {
            // Cleared first, so loadPlaces leaves it null when no place qualifies.
            currentPlace = null;
            // Clearing confirmedContainerId makes onKey refuse material scans until the next
            // container is confirmed.
            containerResponse = null;
            confirmedContainerId = null;
            scannedPn = null;
            submitRequest = new PdSubmitRequest();
            // Cleared in place and handed again to the new request, so the list object referenced
            // elsewhere stays the same.
            itemList.clear();
            submitRequest.setWmIoSubtaskItems(itemList);
            currentItem = null;

            // Only the text fields are cleared; the spinner, the panel visibility and the modify
            // button keep their state.
            stockTv.setText(null);
            containerNumEt.setText(null);
            scanNumEt.setText(null);
            materielNameTv.setText(null);
            boxRuleTv.setText(null);
            numEt.setText(null);
            productDateTv.setText(null);
            systemNumTv.setText(null);
            convertNumTv.setText(null);

            // The new place's number and container id replace the old ones on screen.
            loadPlaces();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Works on spinner position, not on the enum id: the fourth name in server order hides the
        // material panel, and any other choice shows it and clears the shown record values.
        if (position == 3) {
            materielPnLl.setVisibility(View.GONE);
        } else {
            materielPnLl.setVisibility(View.VISIBLE);
            materielNameTv.setText(null);
            stockTv.setText(null);
            numEt.setText(null);
            boxRuleTv.setText(null);
        }
    }

    /**
     * Nothing is changed when the spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
