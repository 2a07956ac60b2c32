package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.base.AutoCompleteAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.AreaModel;
import com.sylavik.k3.wms.model.DiscountBean;
import com.sylavik.k3.wms.model.ECommerceWareAddress;
import com.sylavik.k3.wms.model.HintEntity;
import com.sylavik.k3.wms.model.InputRePackageInfo;
import com.sylavik.k3.wms.model.Order;
import com.sylavik.k3.wms.model.PriceBean;
import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.sylavik.k3.wms.model.ProduceBean;
import com.sylavik.k3.wms.model.ProdudctType;
import com.sylavik.k3.wms.model.RePackageSize;
import com.sylavik.k3.wms.model.SubOrderBillInfo;
import com.sylavik.k3.wms.model.WeighedQueryResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.AlertConsignorActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.GoodsInfoActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.InputRePackageActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.ReprintActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.data.SubmitBean;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.DateUtils2;
import com.sylavik.k3.wms.util.DeliveryUtils;
import com.sylavik.k3.wms.util.PopupDialogUtils;
import com.sylavik.k3.wms.util.PrefsUtils;
import com.sylavik.k3.wms.util.PrintTagFetcher;
import com.sylavik.k3.wms.util.SignDialogUtils;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.StringUtils;
import com.sylavik.k3.wms.util.WeightResult;
import com.sylavik.k3.wms.util.WeightService;
import com.sylavik.k3.wms.util.decimal.DecimalMath;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.sylavik.k3.wms.util.nicespinner.NiceSpinner;
import com.sylavik.k3.wms.util.nicespinner.SpinnerTextFormatter;
import com.sylavik.k3.wms.view.DropdownAdapter;
import com.sylavik.k3.wms.view.task.TaskExecutor;
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.eventbus.EventBusHelper;
import com.zalvorix.framework.eventbus.EventMessage;
import com.zalvorix.framework.widget.loading.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener of every clickable view in initListeners, so onClick dispatches
 * on the view id. Its fields hold both the widgets and the state of the bill being built across
 * the lookup, pricing and submit requests.
 */
public class CollectMaterialsFragment extends BaseLazyFragment implements View.OnClickListener {

    private LinearLayout      electronicLayout;
    private AutoCompleteTextView electronicNameView;
    private NiceSpinner electronicTypeSpinner;
    private NiceSpinner sendTypeSpinner;
    private NiceSpinner payTypeSpinner;
    private NiceSpinner stationSpinner;
    private EditText      scanEdit;
    private EditText      volumeEdit, packageVolumeEdit, cashPaymentEdit;
    private ImageView     expandImage, collapseImage;
    private LinearLayout  hiddenLayout, sendStorageLayout;
    private EditText      packageCountEdit, trayCountEdit;
    private TextView    receiverNameView;
    private EditText      receivePhoneEdit;
    private TextView    sendStorageView;
    private TextView    endStationView;
    private EditText      detailAddressEdit, cargoPriceEdit;
    private TextView    controlView, collectionView;
    private EditText      remarkEdit;
    private TextView    entrustPersonView;
    private TextView    entrustUnitView;
    private TextView    alertConsignorView, customerCodeView;

    private AutoCompleteTextView produceNameView;
    private Button                quickReviewButton, quickWeighingButton, quickCollectButton, zeroWeightButton;

    private String[] produceNames;
    private List<ProduceBean> produceBeans;

    // 一次包装
    private NiceSpinner packagingSpinner;
    private Switch nextDaySwitch;
    private NiceSpinner signTypeSpinner;

    // 二次包装
    private NiceSpinner repackageSpinner;
    /**
     * Second packaging choice: 0 none, 1 wooden frame, 2 wooden pallet, matching the codes in
     * repackageTypes. It decides which detail view is shown, what loadTotalAmount adds to the
     * price, which extra checks validateInput runs and which Pack fields createBill sends.
     */
    private int          repackType = 0;
    /**
     * Pack count of the loaded order. It is only shown, in woodCareCountEdit, when repackType is
     * 2, and resetForm sets it back to 0.
     */
    private int          repackCount;
    private TextView     inputRepackageView;


    // 二次包装木托
    private LinearLayout woodCareLayout;
    private EditText     woodCareCountEdit;
    private EditText     woodCareTotalCountEdit;
    private EditText     woodCareHalfCountEdit;
    private EditText     partitionCountEdit;
    private TextView repackageCostView;

    private AutoCompleteAdapter suggestAdapter;
    /**
     * Holds the e-commerce warehouse entries (warehouse name, id and next-day flag) offered by the
     * electronicNameView autocomplete, not product names. suggestAdapter is built over this list,
     * so the list is refilled in place and the adapter notified afterwards.
     */
    private List<ProdudctType> productNameItems = new ArrayList<>();

    private NiceSpinner discountSpinner;
    private NiceSpinner goodsTypeSpinner;
    private NiceSpinner moneyTypeSpinner;

    /**
     * Last warehouse list from GetECommerceWarehouseTypeID. selectWarehouseByName matches a picked
     * name against it to find the address and its delivery station.
     */
    private List<ECommerceWareAddress> warehouseAddresses;
    /**
     * Chosen warehouse address id, 0 meaning none. validateInput refuses 0 when the bill is
     * e-commerce (a nonzero e-commerce type or product type 20), and the value is sent as
     * ECommerceAddressID both when pricing and when making the bill.
     */
    private int                        electronicAddressId;

    private TextView countPriceView, priceTypeView, integerPriceView;
    private TextView sumPriceView;
    private EditText otherFeeEdit, pickFeeEdit, currentWeightEdit, nowDiscountEdit;
    private TextView totalWeightView;

    private List<ProdudctType> repackageTypes = new ArrayList<>();
    /**
     * Lists rebuilt from server codes: calculation, product, delivery and pay types. Each entry
     * holds a display name plus its code; the lists are cleared and refilled in place and then
     * passed to the matching spinner's setItems again.
     */
    private List<ProdudctType> moneyTypes     = new ArrayList<>();
    private List<ProdudctType> goodsTypes     = new ArrayList<>();
    private List<ProdudctType> sendTypes      = new ArrayList<>();
    private List<ProdudctType> payTypes       = new ArrayList<>();

    private List<ProdudctType> signTypes     = new ArrayList<>();
    /**
     * Sign type code as a string, taken from the spinner and sent as SignType when pricing; it is
     * empty until something is chosen. createBill overwrites it with signTypeName before making
     * the bill.
     */
    private String             signTypeValue = "";
    /**
     * SignTypeName of the loaded order. loadOrderInfo compares it with the code strings of
     * signTypes to preselect the spinner, and createBill submits it as the sign type.
     */
    private String             signTypeName  = "";

    /**
     * Cleared again when the lookup fails and after a bill has been made; onRepackageSelected and
     * submit refuse to go on while it is false.
     */
    private boolean          hasOrder    = false;//查询到该单号信息就为true
    private boolean          pendingFrag = false;
    /**
     * ReceiveCityID of the loaded order. When it is 0 the destination and address views become
     * editable, and createBill then also sends ReceiveAreaID and ReceiveStreetAddress.
     */
    private int              receiveCityId = 0;
    private SubOrderBillInfo billInfo;
    private LoadingDialog    loadingDialog;
    /**
     * weightValue and volumeValue are set by validateInput from the total weight view and from the
     * plain or packaged volume, and they feed both pricing and submission; calculatedWeight is
     * derived from them in validateWeightVolume.
     */
    private String           weightValue, volumeValue, calculatedWeight;
    /**
     * Receiver phone as it was loaded. createBill adds ReceivePhone to the request only when the
     * field text differs from this value.
     */
    private String           savedReceivePhone;
    /**
     * Weighed-query result waiting for its order lookup. Both callbacks of loadOrderInfo set it
     * back to null, so it is applied at most once.
     */
    private WeighedQueryResponse.DatamapsBean pendingWeighed;
    /**
     * Next-day flag of the chosen warehouse, where 1 allows next day. The next-day switch listener
     * turns any attempt to switch it on back off unless this is 1.
     */
    private int              intoStorageFlag = 0;
    /**
     * Selected calculation type code, 0 before any list is loaded; sent as CalculateTypeID when
     * pricing and making the bill.
     */
    private int         calculateTypeId = 0;
    private String      location         = "";
    /**
     * Receive area name of the loaded order. confirmDestination cuts it to its city part and
     * compares it with the destination view before submission.
     */
    private String                                 receiveAreaName;

    /**
     * discountItems feeds the discount spinner and starts with a placeholder, then holds one entry
     * per kept discount, while discounts holds the same kept discounts without the placeholder, so
     * spinner position p maps to discounts.get(p - 1).
     */
    private List<ProdudctType> discountItems = new ArrayList<>();
    private List<DiscountBean> discounts     = new ArrayList<>();
    private List<ProdudctType> deliveryStations = new ArrayList<>();
    /**
     * Last answer of GetK3TotalAmount. Choosing a discount or typing a multiplier recomputes the
     * shown total from its TotalAmount and ShipFee; each pricing replaces it, and resetForm leaves
     * it as it is.
     */
    private PriceBean          priceBean;
    /**
     * Set while a GetK3OrderInfo request is running so that repeated triggers do not start a
     * second lookup; both callbacks clear it again.
     */
    private boolean            loadingFlag   = false;
    private boolean            submitting    = false;

    /**
     * MarketAddressID of the first product type in the loaded order, -1 before any order; sent
     * when pricing.
     */
    private int marketAddressId = -1;

    private int stationIdCache            = -1;
    private int selectedSendTypeId        = -1;
    /**
     * Id of the chosen discount, -1 when none. Only createBill sends it; the pricing request
     * always sends 0.
     */
    private int discountSettingId         = -1;
    private LocationClient  locationClient;
    private ScrollView      scrollView;
    /**
     * Frame packaging details returned by InputRePackageActivity. Its PackCost is added to the
     * price and its fields are sent with the bill when repackType is 1.
     */
    private InputRePackageInfo repackageInfo;


    /**
     * Shipping multiplier of the chosen discount, 0 when none. A typed multiplier is only applied
     * when it lies between this value and 1.
     */
    private Double              shippingDiscount  = 0D;
    /**
     * JSON rows of frame sizes built by showRepackageDetails and sent as PackGoodList. null means
     * no frame details were entered, which validateInput refuses for repackType 1.
     */
    JSONArray packGoodsArray = null;

    /**
     * Created in initWeightService; onDestroy stops the service only when this intent exists.
     */
    private Intent          weightServiceIntent;
    /**
     * Used on the print path to cancel a running discovery before printing.
     */
    private BluetoothAdapter bluetoothAdapter;
    private LinearLayout marketNameLayout;
    private TextView     marketNameView;

    /**
     * A scanned id is written into scanEdit because loadOrderInfo reads it from there. A
     * weighed-query result fills weight, volume and count, and they are applied again once the
     * reloaded order arrives.
     */
    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // A COLLECT_ORDER event carries a waybill id; an empty id is ignored, so the current form
        // is not wiped by the reset inside loadOrderInfo.
        if (event.getKey().equals(UuidKeys.COLLECT_ORDER)) {
            String waybillID = (String) event.getData();
            if (TextUtils.isEmpty(waybillID)) return;
            scanEdit.setText(waybillID);
            scanEdit.setSelection(waybillID.length());
            loadOrderInfo();
        }
        else if (event.getKey().equals(UuidKeys.WEIGHED_QUERY_RESULT)) {
            // A WEIGHED_QUERY_RESULT event carries the weighed record; a null record is ignored
            // and nothing is reloaded.
            WeighedQueryResponse.DatamapsBean bean = (WeighedQueryResponse.DatamapsBean) event.getData();
            if (bean == null) return;
            // Kept aside because loadOrderInfo clears these same fields through resetForm before
            // its request goes out.
            pendingWeighed = bean;
            currentWeightEdit.setText(bean.getWeight());
            totalWeightView.setText(bean.getWeight());
            volumeEdit.setText(bean.getVolume());
            packageCountEdit.setText(bean.getQty());
            loadOrderInfo();
        }
    }

    /**
     * Binds every view, then runs the init steps in a fixed order: listeners, the fixed and
     * server-filled spinners, the scale receiver, the warehouse autocomplete and the goods-name
     * download.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        loadingDialog = new LoadingDialog(activity);

        // billInfo must exist before the init methods below, because initSendTypeSpinner,
        // initPayTypeSpinner and initElectronicTypeSpinner reset its fields and every spinner
        // callback writes into it.
        billInfo = new SubOrderBillInfo();

        scrollView = (ScrollView) findView(R.id.ScrollView);

        goodsTypeSpinner = (NiceSpinner) findView(R.id.GoodsType);

        electronicLayout = (LinearLayout) findView(R.id.ll_e);

        sendStorageLayout = (LinearLayout) findView(R.id.sendStorage_ll);
        electronicTypeSpinner = (NiceSpinner) findView(R.id.ns_e_type);
        electronicNameView = (AutoCompleteTextView) findView(R.id.ns_e_name);

        sendTypeSpinner = (NiceSpinner) findView(R.id.ns_send_type);
        payTypeSpinner = (NiceSpinner) findView(R.id.ns_pay_type);
        stationSpinner = (NiceSpinner) findView(R.id.tp_make_info_station);
        scanEdit = (EditText) findView(R.id.et_scan);
        volumeEdit = (EditText) findView(R.id.volume);
        packageVolumeEdit = (EditText) findView(R.id.package_volume);
        cashPaymentEdit = (EditText) findView(R.id.cashPayment);

        expandImage = (ImageView) findView(R.id.imageshang);
        collapseImage = (ImageView) findView(R.id.imagexia);
        hiddenLayout = (LinearLayout) findView(R.id.ll_hidden);

        packageCountEdit = (EditText) findView(R.id.count);
        trayCountEdit = (EditText) findView(R.id.tray_count);
        receiverNameView = (TextView) findView(R.id.receivePeople);
        receivePhoneEdit = (EditText) findView(R.id.receivePhone);
        sendStorageView = (TextView) findView(R.id.sendStorage);
        endStationView = (TextView) findView(R.id.endStation);
        produceNameView = (AutoCompleteTextView) findView(R.id.produceName);
        controlView = (TextView) findView(R.id.IsControl);
        collectionView = (TextView) findView(R.id.IsCollection);
        entrustPersonView = (TextView) findView(R.id.IntrustPerson);
        entrustUnitView = (TextView) findView(R.id.IntrustUnits);
        alertConsignorView = (TextView) findView(R.id.alert_consignor);
        packagingSpinner = (NiceSpinner) findView(R.id.packagingType);
        moneyTypeSpinner = (NiceSpinner) findView(R.id.MoneyType);
        currentWeightEdit = (EditText) findView(R.id.current_weight);
        totalWeightView = (TextView) findView(R.id.tv_total_weight);
        zeroWeightButton = (Button) findView(R.id.btn_weight_zero);
        cargoPriceEdit = (EditText) findView(R.id.tv_cargo_price);
        detailAddressEdit = (EditText) findView(R.id.tv_detail_address);
        remarkEdit = (EditText) findView(R.id.et_remark);
        nextDaySwitch = (Switch) findView(R.id.s_isinnext_day);
        signTypeSpinner = (NiceSpinner) findView(R.id.ns_sign_type);
        repackageSpinner = (NiceSpinner) findView(R.id.ns_repackage);
        inputRepackageView = (TextView) findView(R.id.tv_input_repackage);
        // 木托
        woodCareLayout = (LinearLayout) findView(R.id.collect_woodCare_ll);
        woodCareCountEdit = (EditText) findView(R.id.collect_woodCare_Count);
        woodCareTotalCountEdit = (EditText) findView(R.id.collect_woodCareTotalCount);
        woodCareHalfCountEdit = (EditText) findView(R.id.collect_woodCareHalfCount);
        partitionCountEdit = (EditText) findView(R.id.collect_partitionCount);
        repackageCostView = (TextView) findView(R.id.collect_repackage_cost);
        marketNameLayout = (LinearLayout) findView(R.id.ll_market_name);
        marketNameView = (TextView) findView(R.id.r_market_name);

        pickFeeEdit = (EditText) findView(R.id.pickFee);
        otherFeeEdit = (EditText) findView(R.id.else_price);
        countPriceView = (TextView) findView(R.id.count_price);
        discountSpinner = (NiceSpinner) findView(R.id.discount_person);
        nowDiscountEdit = (EditText) findView(R.id.now_discount);
        sumPriceView = (TextView) findView(R.id.sum_price);
        integerPriceView = (TextView) findView(R.id.integr_price);
        priceTypeView = (TextView) findView(R.id.priceType);
        customerCodeView = (TextView) findView(R.id.text_SendCustomerCode);
        quickReviewButton = (Button) findView(R.id.btn_quick_review);
        quickWeighingButton = (Button) findView(R.id.btn_quick_weighing);
        quickCollectButton = (Button) findView(R.id.btn_quick_collect);

        initListeners();

        initDiscountSpinner();
        initStationSpinner();
        initSignTypeSpinner();

        // Registers weightReceiver; onDestroy unregisters it.
        initBluetooth();
        initPackagingSpinner();
        initRepackageSpinner();
        initMoneyTypeSpinner();
        initGoodsTypeSpinner();
        initSendTypeSpinner();
        initPayTypeSpinner();
        initElectronicTypeSpinner();
        // Must run before any resetForm, because resetSpinners calls notifyDataSetChanged on
        // suggestAdapter, which is created here.
        initWarehouseAdapter();
        // Starts the goods-name download for the produceNameView suggestions.
        loadProduceNamesIfNeeded();
    }

    /**
     * Keeps the default Bluetooth adapter for the print path and listens for ACTION_WEIGHT_RESULT
     * broadcasts; weightReceiver reads the extra of the same name from each one.
     */
    private void initBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        activity.registerReceiver(weightReceiver, new IntentFilter("ACTION_WEIGHT_RESULT"));
    }

    /*
     *  折扣
     * */
    @SuppressLint("SetTextI18n")
    private void initDiscountSpinner() {
        // Each discount shows its name. This method runs again from loadDiscounts after the lists
        // are refilled, which sets formatter, listener and items anew.
        SpinnerTextFormatter<ProdudctType> stationTextFormatter = (item) -> {
            return new SpannableString("" + item.getProductName());
        };
        discountSpinner.setSpinnerTextFormatter(stationTextFormatter);
        discountSpinner.setSelectedTextFormatter(stationTextFormatter);
        discountSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onDiscountSelected(parent, view, position, id));
        discountSpinner.setItems(discountItems);
    }

    /**
     * Recomputes the shown total with the chosen discount applied to the shipping fee only. The
     * placeholder at position 0, a missing or zero price, fewer than two kept discounts, or a
     * position beyond the list all fall back to resetDiscount and leave the total as it was.
     */
    @SuppressLint("SetTextI18n")
    private void onDiscountSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) discountSpinner.getSelectedItem();
        if (selectedItem == null) {
            resetDiscount();
            return;
        }
        if (priceBean == null || !(priceBean.getTotalAmount() > 0) || discounts == null || discounts.size() <= 1) {
            resetDiscount();
            return;
        }
        if (position < 1 || position > discounts.size()) {
            resetDiscount();
            return;
        }
        double totalAmountTmp    = priceBean.getTotalAmount();
        double shippingAmountTmp = priceBean.getShipFee();
        // Position 1 is the first kept discount, hence the minus one.
        DiscountBean discount = discounts.get(position - 1);
        if (discount != null) {
            // Only the shipping part is discounted: with total 500, ship fee 300 and multiplier
            // 0.8 the total becomes 500 - (300 - 240) = 440.
            totalAmountTmp = totalAmountTmp - (shippingAmountTmp - shippingAmountTmp * discount.getShippingFee());
            sumPriceView.setText(totalAmountTmp + "");
            // The id and multiplier are kept for createBill, and the multiplier is shown in
            // nowDiscountEdit, which is enabled so the user can raise it toward 1.
            discountSettingId = discount.getID();
            shippingDiscount = discount.getShippingFee();
            nowDiscountEdit.setText(discount.getShippingFee() + "");
            nowDiscountEdit.setEnabled(true);
        } else {
            resetDiscount();
        }
    }

    /**
     * Clears the discount choice. nowDiscountEdit is disabled before its text is cleared, so its
     * watcher sees a disabled field and does not recompute the total for the empty text.
     */
    private void resetDiscount() {
        discountSettingId = -1;
        shippingDiscount = 0.0D;
        nowDiscountEdit.setEnabled(false);
        nowDiscountEdit.setText("");
    }

    private void initStationSpinner() {
        SpinnerTextFormatter<ProdudctType> stationTextFormatter = (item) -> {
            //名称
            return new SpannableString("" + item.getProductName());
        };
        stationSpinner.setSpinnerTextFormatter(stationTextFormatter);
        stationSpinner.setSelectedTextFormatter(stationTextFormatter);
        stationSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onStationSelected(parent, view, position, id));
        stationSpinner.setItems(deliveryStations);
    }

    /**
     * Stores the station code in billInfo. validateInput rejects a delivery station id of 0, which
     * stationFormat stores when it finds no default station.
     */
    private void onStationSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) stationSpinner.getSelectedItem();
        if (selectedItem != null) {
            billInfo.setDeliveryStationID(selectedItem.getProductNo());
        }
    }

    /**
     * Fixed sign types whose codes skip values, so a code is not its index; loadOrderInfo
     * therefore searches for the code instead of selecting by it. Entry 0 is the placeholder that
     * resetForm selects.
     */
    private void initSignTypeSpinner() {

        signTypes.add(new ProdudctType("请选择", 0));
        signTypes.add(new ProdudctType("签单", 1));
        signTypes.add(new ProdudctType("原单", 2));
        signTypes.add(new ProdudctType("电子签单", 3));
        signTypes.add(new ProdudctType("电子原单", 4));
        signTypes.add(new ProdudctType("签单加原单", 6));
        signTypes.add(new ProdudctType("原单加电子签单", 9));
        signTypes.add(new ProdudctType("电子签单加电子原单", 10));
        signTypes.add(new ProdudctType("原单加电商验收单", 16));
        signTypes.add(new ProdudctType("电商验收单", 17));
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString("" + item.getProductName());
        };
        signTypeSpinner.setSpinnerTextFormatter(typeTextFormatter);
        signTypeSpinner.setSelectedTextFormatter(typeTextFormatter);
        signTypeSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onSignTypeSelected(parent, view, position, id));
        signTypeSpinner.setItems(signTypes);
    }

    /**
     * Keeps the chosen code as a string for the pricing request.
     */
    private void onSignTypeSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) signTypeSpinner.getSelectedItem();
        if (selectedItem != null) {
            signTypeValue = "" + selectedItem.getProductNo();
        }
    }

    private LinkedList<ProdudctType> packagingTypes;

    /**
     * Fixed packaging types whose codes 0 to 4 equal their positions, which lets loadOrderInfo and
     * resetForm select by code through setSelectedIndex.
     */
    private void initPackagingSpinner() {
        packagingTypes = new LinkedList<>();
        packagingTypes.add(new ProdudctType("无", 0));
        packagingTypes.add(new ProdudctType("纸箱", 1));
        packagingTypes.add(new ProdudctType("纤袋", 2));
        packagingTypes.add(new ProdudctType("木箱", 3));
        packagingTypes.add(new ProdudctType("其他", 4));
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString("" + item.getProductName());
        };
        packagingSpinner.setSpinnerTextFormatter(typeTextFormatter);
        packagingSpinner.setSelectedTextFormatter(typeTextFormatter);
        packagingSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onPackagingSelected(parent, view, position, id));
        packagingSpinner.setItems(packagingTypes);
    }

    /**
     * Writes the code to billInfo, which is sent as PredictPackageTypeID for pricing and for the
     * bill.
     */
    private void onPackagingSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) packagingSpinner.getSelectedItem();
        if (selectedItem != null) {
            billInfo.setPackageTypeID(selectedItem.getProductNo());
        }
    }

    /**
     * Codes 0 to 2 equal their positions, so loadOrderInfo can pass the order's RePackType
     * straight to setSelectedIndex.
     */
    private void initRepackageSpinner() {
        repackageTypes.add(new ProdudctType("无", 0));
        repackageTypes.add(new ProdudctType("木架", 1));
        repackageTypes.add(new ProdudctType("木托", 2));
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString("" + item.getProductName());
        };
        repackageSpinner.setSpinnerTextFormatter(typeTextFormatter);
        repackageSpinner.setSelectedTextFormatter(typeTextFormatter);
        repackageSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onRepackageSelected(parent, view, position, id));
        repackageSpinner.setItems(repackageTypes);
    }

    /**
     * Switches between the frame detail link for type 1 and the pallet counts for type 2, and
     * hides both for any other code.
     */
    private void onRepackageSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) repackageSpinner.getSelectedItem();
        if (selectedItem == null) return;
        // Without a loaded order the choice is refused: repackType goes back to 0 and the layouts
        // are left as they were.
        if (!hasOrder) {
            ToastUtils2.showWarning("请先输入单号");
            repackType = 0;
            return;
        }
        repackType = selectedItem.getProductNo();
        if (repackType == 1) {
            woodCareLayout.setVisibility(View.GONE);
            inputRepackageView.setVisibility(View.VISIBLE);
        } else if (repackType == 2) {  // 木托
            woodCareLayout.setVisibility(View.VISIBLE);
            inputRepackageView.setVisibility(View.GONE);
        } else {
            woodCareLayout.setVisibility(View.GONE);
            inputRepackageView.setVisibility(View.GONE);
        }
    }

    /**
     * The list starts empty; setupSendTypes fills it from the calculation codes of the selected
     * product type, and calculateTypeId is reset to 0 until then.
     */
    private void initMoneyTypeSpinner() {
        calculateTypeId = 0;// 1重量 , 2体积 , 3计重 ,4计件 ,5 按台
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString("" + item.getProductName());
        };
        moneyTypeSpinner.setSpinnerTextFormatter(typeTextFormatter);
        moneyTypeSpinner.setSelectedTextFormatter(typeTextFormatter);
        moneyTypeSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onMoneyTypeSelected(parent, view, position, id));
        moneyTypeSpinner.setItems(moneyTypes);
    }

    /**
     * Keeps the chosen calculation code in calculateTypeId rather than in billInfo.
     */
    private void onMoneyTypeSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) moneyTypeSpinner.getSelectedItem();
        if (selectedItem != null) {
            calculateTypeId = selectedItem.getProductNo();
        }
    }

    private static Spannable goodsTypeFormat(ProdudctType item) {
        return new SpannableString(item.getProductName() + "");
    }

    private void initGoodsTypeSpinner() {
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString(goodsTypeFormat(item));
        };
        goodsTypeSpinner.setSpinnerTextFormatter(typeTextFormatter);
        goodsTypeSpinner.setSelectedTextFormatter(typeTextFormatter);
        goodsTypeSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onGoodsTypeSelected(parent, view, position, id));
        goodsTypeSpinner.setItems(goodsTypes);
    }

    /**
     * Writes the product type and rebuilds what depends on it: the e-commerce section, the
     * calculation and delivery lists of that product, the next-day switch and, for some receive
     * areas, the station list.
     */
    private void onGoodsTypeSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) goodsTypeSpinner.getSelectedItem();
        if (selectedItem != null) {
            billInfo.setProductType(selectedItem.getProductNo());
            updateElectronicLayout(selectedItem.getProductNo());//设置电商visiable
            // The position indexes orderProductTypes as well as goodsTypes; the two line up only
            // when every server entry produced a spinner entry in setupProductTypes.
            if (position >= 0 && position < orderProductTypes.size()) {
                Order.DataBean.OrderProductTypeListBean orderProductTypeListBean = orderProductTypes.get(position);
                setupSendTypes(orderProductTypeListBean.CalculateTypeList);//重置计费方式
                // The current send type is passed so it stays selected when the new product still
                // offers it.
                loadSendTypes(orderProductTypeListBean.DeliveryTypeList, billInfo.getSendType());
                // Any product other than 11 turns next day off.
                if (billInfo.getProductType() != 11) nextDaySwitch.setChecked(false);
                // For receive areas 8, 12 and 16 the offered stations depend on the product, so
                // stationFormat reruns with the new product type.
                if (
                        billInfo.getReceiveAreaID() == 8 || billInfo.getReceiveAreaID() == 12 ||
                                billInfo.getReceiveAreaID() == 16
                ) {
                    stationFormat(billInfo.getProductType());
                }
            }
        }
    }


    // 更新电商仓布局显示
    private void updateElectronicLayout(int productNo) {
        // Product 20 shows the e-commerce section; when it is already visible nothing is reloaded,
        // so the chosen warehouse stays. Showing it selects the stored e-commerce type and loads
        // its warehouses, preselecting electronicAddressId.
        if (productNo == 20 && electronicLayout.getVisibility() != View.VISIBLE) {
            electronicLayout.setVisibility(View.VISIBLE);
            electronicTypeSpinner.setSelectedIndex(billInfo.getElectronicBusinessType());
            loadWarehouseAddresses(billInfo.getElectronicBusinessType(), electronicAddressId);
        } else if (productNo != 20) {
            electronicLayout.setVisibility(View.GONE);
        }
    }

    // 设置计费方式
    private void setupSendTypes(List<Integer> list) {
        // Builds the calculation types, not delivery types: known codes 1 to 5 become named
        // entries and any other code is skipped.
        moneyTypes.clear();
        for (int type : list) {
            switch (type) {
                case 1:
                    moneyTypes.add(new ProdudctType("重量", 1));
                    break;
                case 2:
                    moneyTypes.add(new ProdudctType("体积", 2));
                    break;
                case 3:
                    moneyTypes.add(new ProdudctType("计重", 3));
                    break;
                case 4:
                    moneyTypes.add(new ProdudctType("计件", 4));
                    break;
                case 5:
                    moneyTypes.add(new ProdudctType("按台", 5));
                    break;
            }
        }
        //判断是否需要设置计费方式
        moneyTypeSpinner.setItems(moneyTypes);
        // With entries present, calculateTypeId takes the first raw code and the first entry is
        // selected; codes [4, 2] give piece then volume and calculateTypeId 4. An empty list
        // leaves calculateTypeId as it was.
        if (moneyTypes.size() > 0) {
            calculateTypeId = list.get(0);
            moneyTypeSpinner.setSelectedIndex(0);
        }
    }

    // 设置交货方式，优先选中已保存的方式
    private void loadSendTypes(List<Integer> list, int saveId) {
        // Builds delivery types from known codes 1 to 5 and selects the one equal to saveId, else
        // the first: codes [3, 1] with saveId 1 select index 1 and store 1, while saveId 2 selects
        // index 0 and stores 3. With no known codes billInfo's send type is left unchanged.
        sendTypes.clear();
        boolean select = true;
        for (int type : list) {
            switch (type) {
                case 1:
                    sendTypes.add(new ProdudctType("送货上门", 1));
                    break;
                case 2:
                    sendTypes.add(new ProdudctType("送货上楼", 2));
                    break;
                case 3:
                    sendTypes.add(new ProdudctType("到站自提", 3));
                    break;
                case 4:
                    sendTypes.add(new ProdudctType("送货到市场", 4));
                    break;
                case 5:
                    sendTypes.add(new ProdudctType("送货入仓", 5));
                    break;
            }
        }
        sendTypeSpinner.setItems(sendTypes);
        if (sendTypes.size() > 0) {
            for (int i = 0; i < sendTypes.size(); i++) {
                if (sendTypes.get(i).getProductNo() == saveId) {
                    sendTypeSpinner.setSelectedIndex(i);
                    billInfo.setSendType(sendTypes.get(i).getProductNo());
                    select = false;
                    break;
                }
            }
            if (select) {
                sendTypeSpinner.setSelectedIndex(0);
                billInfo.setSendType(sendTypes.get(0).getProductNo());
            }
        }
    }

    private void initSendTypeSpinner() {
        // Starting at 0 makes validateInput ask for a delivery type until a list is loaded and an
        // entry selected.
        billInfo.setSendType(0);
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString(sendTypeFormat(item));
        };
        sendTypeSpinner.setSpinnerTextFormatter(typeTextFormatter);
        sendTypeSpinner.setSelectedTextFormatter(typeTextFormatter);
        sendTypeSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onSendTypeSelected(parent, view, position, id));
        sendTypeSpinner.setItems(sendTypes);
    }

    private static Spannable sendTypeFormat(ProdudctType item) {
        return new SpannableString(item.getProductName() + "");
    }

    /**
     * Stores the chosen delivery code in billInfo and also in selectedSendTypeId.
     */
    private void onSendTypeSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) sendTypeSpinner.getSelectedItem();
        if (selectedItem != null) {
            billInfo.setSendType(selectedItem.getProductNo());
            selectedSendTypeId = selectedItem.getProductNo();
        }
    }

    private void initPayTypeSpinner() {
        // Pay type 0 counts as not chosen in validateInput until setupPayTypes selects one.
        billInfo.setPayTypeID(0);
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString(payTypeFormat(item));
        };
        payTypeSpinner.setSpinnerTextFormatter(typeTextFormatter);
        payTypeSpinner.setSelectedTextFormatter(typeTextFormatter);
        payTypeSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onPayTypeSelected(parent, view, position, id));
        payTypeSpinner.setItems(payTypes);
    }

    private static Spannable payTypeFormat(ProdudctType item) {
        return new SpannableString(item.getProductName() + "");
    }

    /**
     * A pay type change can change which products are offered: for a bill that is not e-commerce
     * the product list is fetched again whenever the old or the new pay type is 3. The old value
     * is read before billInfo is updated, which is why the update follows. Every selection then
     * asks for a new price, which first passes validateInput and may only show a warning.
     */
    private void onPayTypeSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) payTypeSpinner.getSelectedItem();
        if (selectedItem != null) {
            if (billInfo.getElectronicBusinessType() == 0 && (billInfo.getPayTypeID() == 3 || (billInfo.getPayTypeID() != 3 && selectedItem.getProductNo() == 3)))
                loadProductTypes(payTypes.get(position).getProductNo());
            billInfo.setPayTypeID(selectedItem.getProductNo());
            loadTotalAmount();
        }
    }

    private void initElectronicTypeSpinner() {
        // 0 stands for a bill that is not e-commerce; the other codes come from
        // DeliveryUtils.getProductTypes().
        billInfo.setElectronicBusinessType(0);
        SpinnerTextFormatter<ProdudctType> typeTextFormatter = (item) -> {
            //名称
            return new SpannableString(electronicTypeFormat(item));
        };
        electronicTypeSpinner.setSpinnerTextFormatter(typeTextFormatter);
        electronicTypeSpinner.setSelectedTextFormatter(typeTextFormatter);
        electronicTypeSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onElectronicTypeSelected(parent, view, position, id));
        electronicTypeSpinner.setItems(DeliveryUtils.getProductTypes());
    }

    private static Spannable electronicTypeFormat(ProdudctType item) {
        return new SpannableString(item.getProductName() + "");
    }

    /**
     * A new e-commerce type drops the chosen address, empties the warehouse text and loads the
     * warehouses of that type with nothing preselected.
     */
    private void onElectronicTypeSelected(NiceSpinner parent, View view, int position, long id) {
        ProdudctType selectedItem = (ProdudctType) electronicTypeSpinner.getSelectedItem();
        if (selectedItem != null) {
            billInfo.setElectronicBusinessType(selectedItem.getProductNo());
            electronicAddressId = 0;
            electronicNameView.setText("");
            loadWarehouseAddresses(billInfo.getElectronicBusinessType(), electronicAddressId);
        }
    }

    // 电商仓仓位的输入提示列表
    private void initWarehouseAdapter() {
        // The autocomplete shares productNameItems with suggestAdapter; loadWarehouseAddresses
        // refills it.
        electronicAddressId = 0;
        suggestAdapter = new AutoCompleteAdapter(activity, productNameItems);
        electronicNameView.setAdapter(suggestAdapter);
        electronicNameView.setOnItemClickListener((parent, view, position, id) -> onWarehouseItemClick(parent, view, position, id));
    }

    // 选择电商仓仓位
    private void onWarehouseItemClick(AdapterView parent, View view, int position, long id) {
        // Both the address and the next-day flag are found by the clicked text, first match
        // winning, so two warehouses with the same name resolve to the first. If no entry matches,
        // intoStorageFlag keeps its previous value and the switch follows it.
        if (position < 0 || position >= productNameItems.size()) return;
        TextView tv = (TextView) view;
        selectWarehouseByName(tv.getText().toString());
        for (int i = 0; i < productNameItems.size(); i++) {
            ProdudctType produdctType = productNameItems.get(i);
            if (produdctType.getProductName().equals(tv.getText().toString())) {
                intoStorageFlag = produdctType.getIsIntoStorge();
                break;
            }
        }
        nextDaySwitch.setChecked(intoStorageFlag == 1);
    }

    /**
     * A null list, before any load, does nothing; a name match sets electronicAddressId and
     * applies that address.
     */
    private void selectWarehouseByName(String name) {
        if (warehouseAddresses == null) return;
        for (int i = 0; i < warehouseAddresses.size(); i++) {
            ECommerceWareAddress address = warehouseAddresses.get(i);
            if (name.equals(address.getWarehouseName())) {
                electronicAddressId = address.getID();
                applyWarehouseAddress(address);
                break;
            }
        }
    }

    /**
     * Reduces the station spinner to the warehouse's own delivery station, selects and stores it,
     * and puts the warehouse's area and street into the address and destination views. Because
     * endStationView changes, confirmDestination may later report a changed destination.
     */
    @SuppressLint("SetTextI18n")
    private void applyWarehouseAddress(ECommerceWareAddress address) {
        if (address == null) return;
        deliveryStations.clear();
        deliveryStations.add(new ProdudctType(address.getDeliveryStationName(), address.getDeliveryStationID()));
        stationSpinner.setItems(deliveryStations);
        stationSpinner.setSelectedIndex(0);
        billInfo.setDeliveryStationID(address.getDeliveryStationID());
        com.pridevik.Logger.info(address.getAreaName() + address.getStreetAddress());
        detailAddressEdit.setText(address.getAreaName() + address.getStreetAddress());
        endStationView.setText(address.getAreaName());
    }

    /**
     * Every clickable view routes through onClick; the switch and text fields get their own
     * listeners here.
     */
    private void initListeners() {
        inputRepackageView.setOnClickListener(this);
        alertConsignorView.setOnClickListener(this);
        findView(R.id.home_iv_scan).setOnClickListener(this);
        findView(R.id.btn_add_goodInfo).setOnClickListener(this);
        expandImage.setOnClickListener(this);
        collapseImage.setOnClickListener(this);
        findView(R.id.submit_btn).setOnClickListener(this);
        endStationView.setOnClickListener(this);
        countPriceView.setOnClickListener(this);
        integerPriceView.setOnClickListener(this);
        quickReviewButton.setOnClickListener(this);
        quickWeighingButton.setOnClickListener(this);
        quickCollectButton.setOnClickListener(this);
        // Only switching on is checked: with intoStorageFlag 1 the bill's next-day flag is set,
        // otherwise the switch is put back off with an error toast. Switching off sets nothing in
        // billInfo; pricing and createBill read the switch itself.
        nextDaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (intoStorageFlag == 1) {
                        nextDaySwitch.setChecked(true);
                        billInfo.setInNextDay(true);
                    } else {
                        nextDaySwitch.setChecked(false);
                        ToastUtils2.showError("不支持该产品");
                    }
                }
            }
        });
        // Lets the user type a shipping multiplier and recomputes the shown total from priceBean.
        nowDiscountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates made while the field is disabled, as in resetDiscount, are ignored.
                if (!nowDiscountEdit.isEnabled()) return;
                double nowDiscountValue;
                try {
                    // Empty text counts as 0, which falls below any positive shippingDiscount and
                    // is ignored; text that is not a number is ignored too.
                    nowDiscountValue = Double.parseDouble(String.valueOf(s.toString().equals("") ? 0 : s.toString()));
                } catch (NumberFormatException e) {
                    return;
                }
                // Values below the chosen discount's multiplier, or 1 and above, leave the total
                // untouched. With total 500, ship fee 300 and a typed 0.9 the total shows 500 -
                // (300 - 270) = 470.
                if (nowDiscountValue < shippingDiscount || nowDiscountValue >= 1.0) return;
                if (priceBean == null) return;
                double totalAmountTmp    = priceBean.getTotalAmount();
                double shippingAmountTmp = priceBean.getShipFee();
                totalAmountTmp = totalAmountTmp - (shippingAmountTmp - shippingAmountTmp * nowDiscountValue);
                sumPriceView.setText(totalAmountTmp + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        woodCareTotalCountEdit.addTextChangedListener(woodCountWatcher);
        woodCareHalfCountEdit.addTextChangedListener(woodCountWatcher);
        partitionCountEdit.addTextChangedListener(woodCountWatcher);
    }

    /**
     * Recomputes the pallet packaging cost whenever any of the three pallet counts changes; the
     * pack count field is not part of it.
     */
    private TextWatcher woodCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String strHalf = woodCareHalfCountEdit.getText().toString().trim();
            String strTotal = woodCareTotalCountEdit.getText().toString().trim();
            String strPartition = partitionCountEdit.getText().toString().trim();

            // Blank or non-numeric counts count as 0.
            int woodCountTmp = 0, halfCountTmp = 0, partitionCountTmp = 0;
            try {
                if (!StringUtils.isBlank(strTotal)) {
                    woodCountTmp = Integer.parseInt(strTotal);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!StringUtils.isBlank(strHalf)) {
                    halfCountTmp = Integer.parseInt(strHalf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!StringUtils.isBlank(strPartition)) {
                    partitionCountTmp = Integer.parseInt(strPartition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Full pallets cost 50, half pallets 30 and partitions 18 each: counts 2, 1 and 3 give
            // 100 + 30 + 54 = 184. The result is an integer string, which loadTotalAmount parses
            // as an int and createBill as a double.
            repackageCostView.setText(woodCountTmp * 50 + halfCountTmp * 30 + partitionCountTmp * 18 + "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Called from initView and on every order lookup, so a download that yielded nothing is tried
     * again on the next lookup.
     */
    private void loadProduceNamesIfNeeded() {
        if (produceNames == null || produceNames.length == 0) {
            fetchProduceNames();
        }
    }

    /**
     * Clears the form and the spinner-driven parts of billInfo for the next waybill. hasOrder,
     * priceBean, repackageInfo, electronicAddressId and billInfo's waybill and receive fields are
     * left as they are; callers clear hasOrder themselves.
     */
    private void resetForm() {
        cargoPriceEdit.setText("");
        detailAddressEdit.setText("");
        cashPaymentEdit.setText("");
        // The scan field is cleared too, so loadOrderInfo reads the id before calling this and
        // writes it back afterwards.
        scanEdit.setText("");
        entrustPersonView.setText("");
        entrustUnitView.setText("");
        volumeEdit.setText("");
        packageVolumeEdit.setText("");
        packageCountEdit.setText("");
        trayCountEdit.setText("");
        receiverNameView.setText("");
        receivePhoneEdit.setText("");
        savedReceivePhone = "";
        sendStorageView.setText("");
        endStationView.setText("");
        controlView.setText("");
        collectionView.setText("");
        produceNameView.setText("");
        sumPriceView.setText("0");
        pickFeeEdit.setText("0");
        otherFeeEdit.setText("0");
        priceTypeView.setText("");
        // Index 0 is the placeholder entry of both fixed lists.
        packagingSpinner.setSelectedIndex(0);
        signTypeSpinner.setSelectedIndex(0);
        signTypeValue = "";
        billInfo.setProductType(0);
        billInfo.setElectronicBusinessType(0);
        billInfo.setPackageTypeID(0);
        billInfo.setDeliveryStationID(0);
        calculateTypeId = 0;
        currentWeightEdit.setText("");
        totalWeightView.setText("");
        nextDaySwitch.setChecked(false);
        deliveryStations.clear();
        stationSpinner.reset();
        marketNameLayout.setVisibility(View.GONE);
        repackageSpinner.setSelectedIndex(0);
        repackType = 0;
        repackCount = 0;
        woodCareCountEdit.setText("");
        inputRepackageView.setText("点击此处填写二次包装详情");
        inputRepackageView.setVisibility(View.GONE);
        packGoodsArray = null;
        resetSpinners();
        electronicLayout.setVisibility(View.GONE);
    }

    /**
     * Empties the server-filled lists and their spinners and marks the sender as not on file in
     * red. payTypes is cleared but payTypeSpinner is not reset; the discount lists are emptied and
     * resetDiscount disables the manual discount.
     */
    private void resetSpinners() {

        customerCodeView.setText("(无建档)");
        customerCodeView.setTextColor(getResources().getColor(R.color.red));
        goodsTypeSpinner.setText("");
        goodsTypes.clear();
        goodsTypeSpinner.reset();

        sendTypeSpinner.setText("");
        sendTypes.clear();
        sendTypeSpinner.reset();

        moneyTypeSpinner.setText("");
        moneyTypes.clear();
        moneyTypeSpinner.reset();

        payTypeSpinner.setText("");
        payTypes.clear();
        stationSpinner.setText("");
        deliveryStations.clear();
        stationSpinner.reset();

        // suggestAdapter reads productNameItems, so it is notified after the clear.
        productNameItems.clear();
        suggestAdapter.notifyDataSetChanged();

        discountItems.clear();
        discounts.clear();
        resetDiscount();

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initWeightService();
    }

    @Override
    public void onLazyPause() {
        super.onLazyPause();
    }

    @Override
    public void onDestroy() {
        // weightReceiver was registered in initBluetooth. The service is stopped only when
        // initWeightService created its intent, so a fragment that was never lazily loaded stops
        // nothing.
        super.onDestroy();
        if (activity != null && rootView != null) activity.unregisterReceiver(weightReceiver);
        if (activity != null && weightServiceIntent != null)
            activity.stopService(weightServiceIntent);
    }


    @Override
    public void onClick(View view) {
        // Dispatches each registered click by view id.
        switch (view.getId()) {
            case R.id.alert_consignor:
                //跳转到选择建档客户界面
                Intent sendSelectIntent = new Intent(activity, AlertConsignorActivity.class);
                // Request code 101 returns the chosen sender to onActivityResult, which stores the
                // customer code and shows the company name.
                startActivityForResult(sendSelectIntent, 101);
                break;
            case R.id.home_iv_scan:// 扫描
                DeliveryUtils.startScan(activity);
                break;
            case R.id.btn_add_goodInfo:
                // A blank or non-numeric count is passed as 0. The goods list passed along is the
                // one fetched by fetchProduceNames, and the result comes back with request and
                // result code 302.
                int total = 0;
                if (!TextUtils.isEmpty(packageCountEdit.getText().toString().trim())) {
                    try {
                        total = Integer.parseInt(packageCountEdit.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(activity, GoodsInfoActivity.class);
                intent.putExtra("product_name", produceNameView.getText().toString().trim());
                intent.putExtra("json_product_data", GsonUtils.toJson(produceBeans));
                intent.putExtra("order_customerCode", "" + billInfo.getSendCustomerCode());
                intent.putExtra("order_count", total);
                startActivityForResult(intent, 302);
                break;
            case R.id.imageshang://隐藏详细信息
                hiddenLayout.setVisibility(View.GONE);
                expandImage.setVisibility(View.GONE);
                collapseImage.setVisibility(View.VISIBLE);
                break;
            case R.id.imagexia://显示详细信息
                hiddenLayout.setVisibility(View.VISIBLE);
                expandImage.setVisibility(View.VISIBLE);
                collapseImage.setVisibility(View.GONE);
                break;
            case R.id.tv_input_repackage:
                // Frame details need a positive count and volume first; InputRePackageActivity
                // answers with result code 1111, which onActivityResult matches whatever the
                // request code.
                if (packageCountEdit.getText().toString().trim().equals("")
                        || Integer.parseInt(packageCountEdit.getText().toString().trim()) <= 0) {
                    ToastUtils2.showWarning("请先填写件数！");
                    break;
                }
                if (volumeEdit.getText().toString().trim().equals("")
                        || Double.parseDouble(volumeEdit.getText().toString().trim()) <= 0) {
                    ToastUtils2.showWarning("请先填写体积！");
                    break;
                }
                Intent i = new Intent(activity, InputRePackageActivity.class);
                i.putExtra("count", Integer.parseInt(packageCountEdit.getText().toString().trim()));
                i.putExtra("volume", Double.parseDouble(volumeEdit.getText().toString().trim()));
                startActivityForResult(i, 9);
                break;
            case R.id.btn_quick_collect:
                // Starts a fresh collection: the form is cleared and other screens are told
                // through the event bus to reset their scan.
                scanEdit.setText("");
                resetForm();
                EventBusHelper.post(new UuidKeys(UuidKeys.RESET_SCAN));
                break;
            case R.id.btn_quick_review:
                EventBusHelper.post(new UuidKeys(UuidKeys.OPEN_SCAN_ORDER));
                break;
            case R.id.btn_quick_weighing:
                EventBusHelper.post(new UuidKeys(UuidKeys.OPEN_WEIGHED));
                break;
            case R.id.integr_price:
                // Rounds the shown total down, e.g. 440.6 shows as 440.0 because Math.floor keeps
                // a double; priceBean is not changed, so a later discount change recomputes from
                // it and replaces this value.
                try {
                    double price = Double.parseDouble(sumPriceView.getText().toString().trim());
                    double floor = Math.floor(price);
                    sumPriceView.setText(floor + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.count_price:
                loadTotalAmount();
                break;
            case R.id.submit_btn://检验提交的数据
                // Submission starts with the e-commerce address check; action 1 makes it call
                // submit once that check passes.
                checkElectronicAddress(1);
                break;
        }

    }

    /**
     * Downloads goods names for the produceNameView suggestions. produceBeans is also kept for
     * GoodsInfoActivity; an answer with no entries leaves produceNames unset, so
     * loadProduceNamesIfNeeded fetches again later.
     */
    private void fetchProduceNames() {
        new SoapClient().postData("GetGoodNameList", null, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                produceBeans = GsonUtils.fromJson(response, GsonUtils.getListType(ProduceBean.class));
                if (produceBeans != null && produceBeans.size() != 0) {
                    produceNames = new String[produceBeans.size()];
                    for (int i = 0; i < produceBeans.size(); i++) {
                        produceNames[i] = produceBeans.get(i).getName();
                    }
                    DropdownAdapter<String> produceAdapter = new DropdownAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, produceNames);
                    produceNameView.setAdapter(produceAdapter);
                }
            }

            @Override
            public void onError(String response) {
                ToastUtils2.showError(response);
            }
        });
    }

    /**
     * Reloads the delivery stations after the destination area changes. IsEB is true for any
     * e-commerce type or product 20, and the receiver mobile from billInfo is sent as well.
     */
    private void loadStationsByArea(String areaID) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("AreaID", areaID);
        params.put("IsEB", billInfo.getElectronicBusinessType() != 0 || billInfo.getProductType() == 20);
        params.put("PhoneNumber", billInfo.getReceiveMobile());
        showLoading(R.string.in_progress);
        new SoapClient().postData("GetStationIDByAreaID", params, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                List<Order.DataBean.PDAStationListBean> stations = GsonUtils.fromJson(response, GsonUtils.getListType(Order.DataBean.PDAStationListBean.class));
                // A parsed list replaces stationList and both cached lists are emptied; a null
                // answer keeps the previous lists.
                if (stations != null) {
                    if (stationList == null) {
                        stationList = new ArrayList<>();
                    } else {
                        stationList.clear();
                    }
                    if (defaultStationList == null) {
                        defaultStationList = new ArrayList<>();
                    } else {
                        defaultStationList.clear();
                    }
                    // The clear above emptied the old list; stationList now refers to the answer
                    // itself.
                    stationList = stations;
                }
                // setupStations with null only rebuilds the default stations for areas 8, 12 and
                // 16; stationFormat then fills the spinner for the current product.
                setupStations(null);
                if (stations != null) stationFormat(billInfo.getProductType());
            }

            @Override
            public void onError(String response) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Loads the warehouses of e-commerce type eid into productNameItems, with name, id and the
     * MorrowWarehouse value as next-day flag. A nonzero selectedAddressId fills the autocomplete
     * and electronicAddressId from the entry with that id and switches next day on for a next-day
     * warehouse; 0 clears the chosen address. Errors are ignored.
     */
    private void loadWarehouseAddresses(int eid, int selectedAddressId) {
        new SoapClient().postData("GetECommerceWarehouseTypeID", eid, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                warehouseAddresses = GsonUtils.fromJson(response,
                        GsonUtils.getListType(ECommerceWareAddress.class));
                productNameItems.clear();
                if (warehouseAddresses != null && warehouseAddresses.size() > 0) {
                    for (int j = 0; j < warehouseAddresses.size(); j++) {
                        ECommerceWareAddress wareAddress = warehouseAddresses.get(j);
                        ProdudctType wareType = new ProdudctType(wareAddress.getWarehouseName(), wareAddress.getID());
                        wareType.setIsIntoStorge(wareAddress.getMorrowWarehouse());
                        productNameItems.add(wareType);
                    }
                }
                suggestAdapter.notifyDataSetChanged();
                // An empty answer stops here, leaving electronicAddressId and the warehouse text
                // as they were.
                if (productNameItems.isEmpty()) {
                    return;
                }
                // A nonzero id that matches no entry leaves the text and electronicAddressId
                // unchanged.
                if (selectedAddressId != 0) {
                  for (int i = 0; i < productNameItems.size(); i++) {
                        if (productNameItems.get(i).getProductNo() == selectedAddressId) {
                            electronicNameView.setText(productNameItems.get(i).getProductName());
                            electronicAddressId = productNameItems.get(i).getProductNo();
                            if (productNameItems.get(i).getIsIntoStorge() == 1) {
                                intoStorageFlag = productNameItems.get(i).getIsIntoStorge();
                                nextDaySwitch.setChecked(true);
                            }
                            break;
                        }
                    }
                } else {
                    electronicAddressId = 0;
                    electronicNameView.setText("");
                }
                com.pridevik.Logger.info("仓:" + billInfo.getElectronicBusinessType() + "-------" + electronicAddressId);
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    // 按付款方式重新加载产品类型
    private void loadProductTypes(int payType) {
        // Asks GetProductList for the products allowed for this sender, receiver and pay type,
        // with AcceptStationID fixed at 0. A non-empty answer replaces orderProductTypes and
        // setupProductTypes reselects the current product and delivery type; an empty or failed
        // answer keeps the old lists.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SendCustomerCode", billInfo.getSendCustomerCode());
        params.put("SendAreaId", billInfo.getSendAreaID());
        params.put("ReceiveMobile", billInfo.getReceiveMobile());
        params.put("ReceiveTel", billInfo.getReceiveTel());
        params.put("ReceiveAreaID", billInfo.getReceiveAreaID());
        params.put("ReceiveStreetAddress", billInfo.getReceiveStreet());
        params.put("IsECommerce", billInfo.getElectronicBusinessType() != 0 || billInfo.getProductType() == 20);
        params.put("PayType", payType);
        params.put("AcceptStationID", 0);
        loadingDialog.show("正在加载...");
        new SoapClient().postData("GetProductList", params, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                orderProductTypes = GsonUtils.fromJson(response, GsonUtils.getListType(Order.DataBean.OrderProductTypeListBean.class));
                if (orderProductTypes != null && orderProductTypes.size() > 0) {
                    setupProductTypes(billInfo.getProductType(), billInfo.getSendType());
                }
            }

            @Override
            public void onError(String response) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Maps server product codes to named entries, skipping unknown codes, then selects productType
     * or else the first entry, and rebuilds calculation and delivery lists from the
     * orderProductTypes entry at the same index. For codes [3, 20] and productType 20, index 1 is
     * chosen and entry 1's lists are used. With no known codes billInfo keeps its product type.
     */
    private void setupProductTypes(int productType, int sendType) {
        goodsTypes.clear();
        for (Order.DataBean.OrderProductTypeListBean orderProductType : orderProductTypes) {
            switch (orderProductType.ProductType) {
                case 1:
                    goodsTypes.add(new ProdudctType("极速达", 1));
                    break;
                case 3:
                    goodsTypes.add(new ProdudctType("陆运件", 3));
                    break;
                case 4:
                    goodsTypes.add(new ProdudctType("航空-早班", 4));
                    break;
                case 6:
                    goodsTypes.add(new ProdudctType("指定", 6));
                    break;
                case 7:
                    goodsTypes.add(new ProdudctType("航空-晚班", 7));
                    break;
                case 10:
                    goodsTypes.add(new ProdudctType("整车", 10));
                    break;
                case 19:
                    goodsTypes.add(new ProdudctType("市场达-特惠件", 19));
                    break;
                case 20:
                    goodsTypes.add(new ProdudctType("电商入仓", 20));
                    break;
                case 21:
                    goodsTypes.add(new ProdudctType("市场达(2020版)", 21));
                    break;
            }
        }

        goodsTypeSpinner.setItems(goodsTypes);
        if (goodsTypes.size() == 0) return;
        boolean empty = true;
        for (int i = 0; i < goodsTypes.size(); i++) {
            if (goodsTypes.get(i).getProductNo() == productType) {
                billInfo.setProductType(goodsTypes.get(i).getProductNo());
                goodsTypeSpinner.setSelectedIndex(i);
                updateElectronicLayout(goodsTypes.get(i).getProductNo());//电商
                //计费方式与交货方式重置
                setupSendTypes(orderProductTypes.get(i).CalculateTypeList);
                loadSendTypes(orderProductTypes.get(i).DeliveryTypeList, sendType);
                empty = false;
                break;
            }
        }
        //未匹配到时默认选第一个
        if (empty) {
            billInfo.setProductType(goodsTypes.get(0).getProductNo());
            goodsTypeSpinner.setSelectedIndex(0);
            updateElectronicLayout(goodsTypes.get(0).getProductNo());//电商
            //计费方式与交货方式重置
            setupSendTypes(orderProductTypes.get(0).CalculateTypeList);
            loadSendTypes(orderProductTypes.get(0).DeliveryTypeList, sendType);
        }
    }

    /**
     * Product entries from the order or from GetProductList, each with its calculation codes,
     * delivery codes and market data; goodsTypes is built from it in the same order.
     */
    private List<Order.DataBean.OrderProductTypeListBean> orderProductTypes;

    /**
     * Discounts apply only to price types 3 and 5; other types, or no price at all, skip the
     * request and keep whatever discount lists exist.
     */
    public void loadDiscounts() {
        if (priceBean == null) {
            return;
        }
        if (!(priceBean.getPriceTypeID() == 3 || priceBean.getPriceTypeID() == 5)) {
            return;
        }

        new SoapClient().postData("GetDiscountList", null, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                List<DiscountBean> listDiscounts = GsonUtils.fromJson(response, GsonUtils.getListType(DiscountBean.class));//获取折扣
                discountItems.clear();
                discounts.clear();
                discountItems.add(new ProdudctType("请选择", 0));
                if (listDiscounts != null) {
                    int index = 1;
                    for (DiscountBean discount : listDiscounts) {
                        // A discount is kept when the ship fee exceeds its minimum transport fee
                        // and the shown product name contains its product type name. index counts
                        // every discount, kept or not, so the number on an item is not its spinner
                        // position; onDiscountSelected uses the position instead.
                        if (priceBean.getShipFee() > discount.getMinTransportFee() &&
                                goodsTypeSpinner.getText().toString().trim().indexOf(discount.getProductTypeName()) != -1) {
                            discounts.add(discount); //折扣类
                            discountItems.add(new ProdudctType(discount.getName(), index));//折扣名字，索引序号
                        }
                        index++;
                    }
                    // Rebinds the spinner to the refilled list; with a null answer only the
                    // placeholder is added and the spinner is not rebound.
                    initDiscountSpinner();
                }
                // Each reload starts with no discount chosen.
                resetDiscount();
                discountSpinner.setSelectedIndex(0);
            }

            @Override
            public void onError(String response) {
                ToastUtils2.showError(response);
            }
        });
    }

    /**
     * Looks up the order in scanEdit and fills the form and billInfo from it. The form is reset
     * first, then pay types, stations, products and finally the e-commerce section are set up, the
     * last reading the product type chosen before it.
     */
    private void loadOrderInfo() {
        if (loadingFlag) return;
        loadingFlag = true;
        loadingDialog.show("正在加载...");
        scrollView.scrollTo(10, 10);
        KeyboardUtils.hideSoftInput(activity);
        // The id is read before resetForm clears scanEdit and is written back afterwards.
        String orderId = scanEdit.getText().toString().trim();
        resetForm();
        scanEdit.setText(orderId);
        // The delivery station is cleared so none from the previous order survives if the new
        // order brings no stations.
        billInfo.setDeliveryStationID(0);
        new SoapClient().postData("GetK3OrderInfo", orderId, new SoapClient.ResponseCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                loadingFlag = false;
                // The pending weighed values are taken and cleared before any return, so a later
                // lookup does not reuse them.
                final WeighedQueryResponse.DatamapsBean weighed = pendingWeighed;
                pendingWeighed = null;
                loadingDialog.dismiss();
                final Order.DataBean orderBean = GsonUtils.fromJson(response, Order.DataBean.class);
                // A null result ends here with hasOrder unchanged and the loading dialog already
                // closed.
                if (orderBean == null) return;
                if (orderBean.OrderProductTypeList != null && orderBean.OrderProductTypeList.size() > 0) {
                    // The market address id used for pricing comes from the first product type
                    // entry.
                    marketAddressId = orderBean.OrderProductTypeList.get(0).MarketAddressID;
                }
                scrollView.scrollTo(10, 10);
                hasOrder = true;
                // Products 19 and 21 show the receiving market's name.
                if (orderBean.ProductTypeID == 21 || orderBean.ProductTypeID == 19) {
                    marketNameLayout.setVisibility(View.VISIBLE);
                    marketNameView.setText(orderBean.ReceiveMarketName);
                } else {
                    marketNameLayout.setVisibility(View.GONE);
                }

                // A nonzero ShowSendCustomerCode means the sender is on file, shown in green with
                // its code.
                if (orderBean.ShowSendCustomerCode != 0) {
                    customerCodeView.setText("(已建档，编码：" + orderBean.ShowSendCustomerCode + ")");
                    customerCodeView.setTextColor(getResources().getColor(R.color.green_text_color));
                } else {
                    customerCodeView.setText("(无建档)");
                    customerCodeView.setTextColor(getResources().getColor(R.color.red));
                }

                trayCountEdit.setText("");
                packageCountEdit.setText(orderBean.PackageCount + "");
                receivePhoneEdit.setText(orderBean.ReceivePhone);
                // Stored so createBill can tell whether the user edited the phone.
                savedReceivePhone = receivePhoneEdit.getText().toString().trim();
                sendStorageView.setText(orderBean.SendWarehouse);
                endStationView.setText(orderBean.ReceiveAreaName);
                receiveAreaName = orderBean.ReceiveAreaName;

                controlView.setText(orderBean.IsNotification);
                collectionView.setText(orderBean.IsCollection);
                entrustPersonView.setText(orderBean.IntrustPerson);
                produceNameView.setText(orderBean.GoodName);
                cargoPriceEdit.setText(orderBean.Goodsvalue + "");
                detailAddressEdit.setText(orderBean.ReceiveAddress);
                nextDaySwitch.setChecked(orderBean.IsinNextDay);
                // A blank remark shows as the text for none.
                remarkEdit.setText(TextUtils.isEmpty(orderBean.Remark) ? "无" : orderBean.Remark);
                entrustUnitView.setText(orderBean.SendCustomerName);
                sumPriceView.setText("0");
                otherFeeEdit.setText("0");
                priceTypeView.setText("");
                // Discounts computed for a previous price are dropped and the discount spinner is
                // emptied.
                discountItems.clear();
                discounts.clear();
                resetDiscount();
                discountSpinner.reset();//重置下拉菜单

                billInfo.setWaybillID(orderBean.WaybillID); //运单ID
                signTypeName = orderBean.SignTypeName;
                // SignTypeName holds a code as text: "6" selects the entry at index 5 and sets
                // signTypeValue to "6". With no match, the placeholder and empty value left by
                // resetForm remain.
                for (int i = 0; i < signTypes.size(); i++) {
                    if (signTypeName.equals(String.valueOf(signTypes.get(i).getProductNo()))) {
                        signTypeSpinner.setSelectedIndex(i);
                        signTypeValue = String.valueOf(signTypes.get(i).getProductNo());
                        break;
                    }
                }
                // A zero volume or weight becomes an empty field, so validateInput asks for a
                // value rather than accepting 0.
                billInfo.setVolume(orderBean.Volume == 0 ? "" : String.valueOf(orderBean.Volume));
                volumeEdit.setText(billInfo.getVolume());

                billInfo.setWeight(orderBean.Weight == 0 ? "" : String.valueOf(orderBean.Weight));
                currentWeightEdit.setText(billInfo.getWeight());
                totalWeightView.setText(billInfo.getWeight());
                // Weighed values, when present, override the order's weight, volume and package
                // count.
                if (weighed != null) {
                    currentWeightEdit.setText(weighed.getWeight());
                    totalWeightView.setText(weighed.getWeight());
                    volumeEdit.setText(weighed.getVolume());
                    packageCountEdit.setText(weighed.getQty());
                }

                billInfo.setReceivePerson(orderBean.ReceivePerson);
                receiverNameView.setText(orderBean.ReceivePerson);
                billInfo.setReceiveAreaID(orderBean.ReceiveAreaID);
                billInfo.setIntrustPerson(orderBean.IntrustPerson);//委托人
                billInfo.setAreaName(orderBean.ReceiveMarketName);
                billInfo.setUserGrade(orderBean.ClientLevelID);
                billInfo.setBillPrintTime(orderBean.BillFinishDateTime);
                billInfo.setGoodName(orderBean.GoodName);
                billInfo.setSendAreaName(orderBean.SendAreaName);
                billInfo.setBuildDateTime(DateUtils2.getCurrentDateTime());
                billInfo.setIsInNextDay(nextDaySwitch.isChecked());
                // Mobile numbers fall back to the landline number when blank.
                billInfo.setIntrustMobilephone(StringUtils.isBlank(orderBean.IntrustPhone) ? orderBean.IntrustTel : orderBean.IntrustPhone);
                billInfo.setReceiveMobile(StringUtils.isBlank(orderBean.ReceivePhone) ? orderBean.ReceiveTel : orderBean.ReceivePhone);
                billInfo.setPackageTypeID(orderBean.PackageTypeID);
                billInfo.setPayTypeID(Integer.parseInt(orderBean.PayTypeID));
                billInfo.setSendCustomerCode(Long.parseLong(orderBean.SendCustomerCode));
                billInfo.setSendCustomerName(orderBean.SendCustomerName);
                billInfo.setSendAreaID(orderBean.SendAreaID);
                billInfo.setReceiveTel(orderBean.ReceiveTel);
                billInfo.setReceiveStreet(orderBean.ReceiveAddress);
                // Packaging codes equal spinner positions, so the code is used as the index.
                packagingSpinner.setSelectedIndex(billInfo.getPackageTypeID());
                repackType = orderBean.RePackType;
                repackageSpinner.setSelectedIndex(orderBean.RePackType);
                repackCount = orderBean.RePackCount;
                // Shows the frame link for type 1, or the pallet section with the order's pack
                // count for type 2.
                if (repackType == 1) {
                    woodCareLayout.setVisibility(View.GONE);
                    inputRepackageView.setVisibility(View.VISIBLE);
                } else if (repackType == 2) {  // 木托
                    woodCareLayout.setVisibility(View.VISIBLE);
                    inputRepackageView.setVisibility(View.GONE);
                    woodCareCountEdit.setText(repackCount + "");
                } else {
                    woodCareLayout.setVisibility(View.GONE);
                    inputRepackageView.setVisibility(View.GONE);
                }
                // Selects the order's pay type by name, else the first one offered.
                setupPayTypes(orderBean.PayTypeName, orderBean.PayTypeList);
                com.pridevik.Logger.info("onSuccess: 派送站点:" + orderBean.ReceiveCityID);
                receiveCityId = orderBean.ReceiveCityID;
                // The order's station list replaces the previous one; setupStations adds the
                // default stations for areas 8, 12 and 16 and formats the spinner for the order's
                // product.
                if (stationList != null) stationList.clear();
                defaultStationList.clear();
                stationList = orderBean.PDAStationList;
                setupStations(orderBean);
                // Products are selected before the block below, which reads billInfo's product
                // type to decide whether warehouses are shown.
                if (orderBean.OrderProductTypeList != null && !orderBean.OrderProductTypeList.isEmpty()) {
                    orderProductTypes = orderBean.OrderProductTypeList;
                    setupProductTypes(orderBean.ProductTypeID, orderBean.DeliveryType);
                }
                billInfo.setElectronicBusinessType(orderBean.ECommerceTypeID);
                electronicAddressId = orderBean.ECommerceAddressID;
                if (billInfo.getElectronicBusinessType() > 0 || billInfo.getProductType() == 20) {
                    electronicLayout.setVisibility(View.VISIBLE);
                    electronicTypeSpinner.setSelectedIndex(billInfo.getElectronicBusinessType());
                    //加载仓位
                    loadWarehouseAddresses(billInfo.getElectronicBusinessType(), electronicAddressId);
                } else {
                    electronicLayout.setVisibility(View.GONE);
                }
                // For the listed station ids or the listed sender code, the send storage row is
                // shown and phone, destination and address become editable; otherwise only a
                // receive city of 0 makes destination and address editable. createBill uses the
                // same test to decide whether to send the area and street.
                int stationId = PrefsUtils.getInt(activity, "STATION_ID");
                com.pridevik.Logger.info("onSuccess: " + stationId);
                if (stationId == 5068 || stationId == 6889 || billInfo.getSendCustomerCode() == 202008140040L) {
                    //可编辑收货电话、目的站和地址
                    sendStorageLayout.setVisibility(View.VISIBLE);
                    receivePhoneEdit.setFocusable(true);
                    receivePhoneEdit.setFocusableInTouchMode(true);
                    endStationView.setFocusable(true);
                    endStationView.setFocusableInTouchMode(true);
                    detailAddressEdit.setFocusable(true);
                    detailAddressEdit.setFocusableInTouchMode(true);
                } else {
                    if (receiveCityId == 0) {
                        endStationView.setFocusable(true);
                        endStationView.setFocusableInTouchMode(true);
                        detailAddressEdit.setFocusable(true);
                        detailAddressEdit.setFocusableInTouchMode(true);
                    }
                }
            }

            @Override
            public void onError(String response) {
                // A failed lookup drops the pending weighed values and marks that no order is
                // loaded, so repackaging and submit are refused.
                loadingFlag = false;
                pendingWeighed = null;
                hasOrder = false;
                loadingDialog.dismiss();
                ToastUtils2.showError(response);
            }
        });
        // Runs right after the request is sent, without waiting for its answer.
        loadProduceNamesIfNeeded();//启动拉取产品接口
    }

    /**
     * Builds pay types from known codes 1, 2, 3 and 7 and selects the one whose name equals the
     * order's pay type name ignoring case, else the first; codes [1, 3] with name 到付 select index
     * 1 and store pay type 3. A null list leaves the old pay types in place.
     */
    private void setupPayTypes(String name, List<Integer> list) {
        if (list == null) return;
        payTypes.clear();
        for (int type : list) {
            switch (type) {
                case 1:
                    payTypes.add(new ProdudctType("现付", 1));
                    break;
                case 2:
                    payTypes.add(new ProdudctType("月结", 2));
                    break;
                case 3:
                    payTypes.add(new ProdudctType("到付", 3));
                    break;
                case 7:
                    payTypes.add(new ProdudctType("周结", 7));
                    break;
            }
        }
        payTypeSpinner.setItems(payTypes);
        boolean empty = true;
        for (int i = 0; i < payTypes.size(); i++) {
            if (StringUtils.isAllEqualIgnoreCase(payTypes.get(i).getProductName(), name)) {
                payTypeSpinner.setSelectedIndex(i);
                billInfo.setPayTypeID(payTypes.get(i).getProductNo());
                empty = false;
                break;
            }
        }
        if (empty) {
            payTypeSpinner.setSelectedIndex(0);
            billInfo.setPayTypeID(payTypes.get(0).getProductNo());
        }
    }

    /**
     * Stations sent by the server for the receive area.
     */
    private List<Order.DataBean.PDAStationListBean> stationList = new ArrayList<>();
    /**
     * Clones of the stations with id 220 flagged as default, filled only for receive areas 8, 12
     * and 16; stationFormat uses them for product 3.
     */
    private List<Order.DataBean.PDAStationListBean> defaultStationList = new ArrayList<>();

    /**
     * Appends to defaultStationList without clearing it, so callers clear it when a new station
     * list arrives. The entries are deep clones, so setting the default flag leaves the objects in
     * stationList unchanged.
     */
    private void setupStations(Order.DataBean orderBean) {
        if (billInfo.getReceiveAreaID() == 8 || billInfo.getReceiveAreaID() == 12 || billInfo.getReceiveAreaID() == 16) {
            if (stationList != null && stationList.size() > 0) {
                for (Order.DataBean.PDAStationListBean pda : stationList) {
                    if (pda.StationID == 220) {
                        Order.DataBean.PDAStationListBean temp = CloneUtils.deepClone(pda, Order.DataBean.PDAStationListBean.class);
                        temp.setDefault(true);
                        defaultStationList.add(temp);
                    }
                }
            }
        }
        // Only an order lookup passes a bean, and then the spinner is filled for the order's
        // product.
        if (orderBean != null) {
            stationFormat(orderBean.ProductTypeID);
        }

    }

    /**
     * Fills the station spinner for a product: in areas 8, 12 and 16 product 3 uses the default
     * stations when there are any, every other case the full list. The first entry flagged default
     * is selected and its id stored; with none, index 0 is shown but the stored id is 0, so
     * validateInput asks for a station. An empty or null list leaves the spinner untouched.
     */
    private void stationFormat(int productType) {
        List<Order.DataBean.PDAStationListBean> stations = null;

        if (billInfo.getReceiveAreaID() == 8 || billInfo.getReceiveAreaID() == 12 || billInfo.getReceiveAreaID() == 16) {
            if (productType == 3) {
                if (defaultStationList.size() > 0) {
                    stations = defaultStationList;
                } else {
                    stations = stationList;
                }
            } else {
                stations = stationList;
            }
        } else {
            stations = stationList;
        }
        if (stations != null && stations.size() > 0) {
            deliveryStations.clear();
            for (int i = 0; i < stations.size(); i++) {
                deliveryStations.add(new ProdudctType(stations.get(i).getStationName(), stations.get(i).getStationID(), stations.get(i).isDefault()));
            }
            stationSpinner.setItems(deliveryStations);
            int flag = 0;
            for (int j = 0; j < deliveryStations.size(); j++) {
                if (deliveryStations.get(j).isDefault()) {
                    stationSpinner.setSelectedIndex(j);
                    billInfo.setDeliveryStationID(deliveryStations.get(j).getProductNo());
                    flag = 1;
                    break;
                }
            }
            if (flag == 0) {
                stationSpinner.setSelectedIndex(0);
                billInfo.setDeliveryStationID(0);
            }
        }
    }


    /**
     * Turns frame sizes into display lines and into packGoodsArray rows for PackGoodList. The text
     * shows volume with at most two decimals, so 0.1234 shows as 0.12, while the JSON keeps the
     * full value. A null or empty list leaves both the text and packGoodsArray as they were.
     */
    private void showRepackageDetails(List<RePackageSize> repackageSizes) throws JSONException {
        if (repackageSizes != null && repackageSizes.size() > 0) {
            StringBuilder sb = new StringBuilder();
            packGoodsArray = new JSONArray();
            for (int i = 0; i < repackageSizes.size(); i++) {
                sb.append((i + 1) + ":");
                sb.append("长：" + repackageSizes.get(i).getHowlong()).append(",");
                sb.append("宽：" + repackageSizes.get(i).getHowwidth()).append(",");
                sb.append("高：" + repackageSizes.get(i).getHowheight()).append(",");
                sb.append("体积：" + new DecimalFormat("#.##").format(repackageSizes.get(i).getHowVolume())).append(",");
                sb.append("件数：" + repackageSizes.get(i).getCount()).append(",");
                sb.append("\r\n");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Length", repackageSizes.get(i).getHowlong());
                jsonObject.put("Width", repackageSizes.get(i).getHowwidth());
                jsonObject.put("Height", repackageSizes.get(i).getHowheight());
                jsonObject.put("Volume", repackageSizes.get(i).getHowVolume());
                jsonObject.put("Count", repackageSizes.get(i).getCount());

                packGoodsArray.put(jsonObject);
            }
            inputRepackageView.setText(sb.toString());
        }
    }

    /**
     * Validates the form, which also sets volumeValue and weightValue, then asks GetK3TotalAmount
     * for the price. DiscountSettingID is always 0 here, so the price comes back undiscounted and
     * discounts only change the shown total afterwards.
     */
    public void loadTotalAmount() {
        if (!validateInput()) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("MarketAddressID", marketAddressId);
        params.put("WaybillID", scanEdit.getText().toString().trim());
        params.put("PackageCount", packageCountEdit.getText().toString().trim());
        params.put("ProductType", billInfo.getProductType());
        params.put("Amount", cashPaymentEdit.getText().toString().trim());
        params.put("SignType", signTypeValue);
        params.put("ECommerceTypeID", billInfo.getElectronicBusinessType());
        params.put("ECommerceAddressID", electronicAddressId);
        params.put("PredictPackageTypeID", billInfo.getPackageTypeID());
        params.put("DeliveryStationID", billInfo.getDeliveryStationID());
        params.put("CalculateTypeID", calculateTypeId);
        params.put("DeliveryTypeID", billInfo.getSendType());
        params.put("PayType", billInfo.getPayTypeID());
        params.put("Volume", volumeValue);
        params.put("Weight", weightValue);
        params.put("Remark", remarkEdit.getText().toString().trim());
        params.put("IsinNextDay", nextDaySwitch.isChecked());

        params.put("PackTypeID", repackType);
        params.put("DiscountSettingID", 0);
        params.put("CustomerCode", billInfo.getSendCustomerCode());
        // A blank other fee is sent as 0.
        if (!otherFeeEdit.getText().toString().trim().equals("")) {
            params.put("OtherFee", Double.parseDouble(otherFeeEdit.getText().toString().trim()));
        } else {
            params.put("OtherFee", 0);
        }
        loadingDialog.show("正在加载...");
        new SoapClient().postData("GetK3TotalAmount", params, new SoapClient.ResponseCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                priceBean = GsonUtils.fromJson(response, PriceBean.class);
                if (priceBean == null) {
                    return;
                }
                com.pridevik.Logger.info(tag, "onSuccess 价格l类型: " + priceBean.getPriceTypeID());
                // Packaging cost is added on the device: frame packaging adds repackageInfo's
                // PackCost, or warns and leaves the old total when it is missing; pallet packaging
                // adds the shown pallet cost, e.g. 500 + 184 = 684.
                if (repackType == 1) {
                    if (repackageInfo == null) {
                        ToastUtils2.showWarning("请先填写二次包装信息");
                    } else {
                        sumPriceView.setText(priceBean.getTotalAmount() + repackageInfo.getPackCost() + "");
                    }
                } else if (repackType == 2) {
                    sumPriceView.setText(priceBean.getTotalAmount() + Integer.parseInt(repackageCostView.getText().toString().trim()) + "");
                } else {
                    sumPriceView.setText(priceBean.getTotalAmount() + "");
                }
                // Labels the price type and, for types 3 and 5, loads the discounts for this
                // price.
                updatePriceTypeText();
                loadDiscounts();//折扣
            }

            @Override
            public void onError(String response) {
                loadingDialog.dismiss();
                ToastUtils2.showError(response);
            }
        });
    }

    /**
     * Codes other than 1 to 5 leave the previous label in place.
     */
    private void updatePriceTypeText() {
        if (priceBean == null) {
            return;
        }
        switch (priceBean.getPriceTypeID()) {
            case 1:// 华南协议
                priceTypeView.setText("已运行：华南协议");
                break;
            case 2:// 到付协议
                priceTypeView.setText("已运行：到付协议");
                break;
            case 3:// 标准价格
                priceTypeView.setText("已运行：标准价格");
                break;
            case 4:// 配置不锁定
                priceTypeView.setText("已运行：配置不锁定");
                break;
            case 5:// 标准运费+协议服务费
                priceTypeView.setText("已运行：标准运费+协议服务费");
                break;
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a message. Passing also
     * sets volumeValue to the packaged volume for frame packaging or the plain volume otherwise,
     * and weightValue to the total weight view, which pricing and submission then send.
     */
    private boolean validateInput() {
        if (scanEdit.getText().toString().trim().length() == 0) {
            ToastUtils2.showWarning("请输入单号");
            scanEdit.requestFocus();
            return false;
        }

        // The tray count must be present and not exceed the package count, which itself must be a
        // positive number.
        if (StringUtils.isBlank(trayCountEdit.getText().toString().trim())) {
            ToastUtils2.showWarning("请正确输入托盘件数");
            return false;
        }

        if (StringUtils.isBlank(packageCountEdit.getText().toString()) || Integer.parseInt(packageCountEdit.getText().toString().trim()) <= 0) {
            ToastUtils2.showWarning("请正确输入件数");
            return false;
        } else {
            if (Integer.parseInt(trayCountEdit.getText().toString().trim()) > Integer.parseInt(packageCountEdit.getText().toString().trim())) {
                ToastUtils2.showWarning("托盘件数不得大于总件数");
                return false;
            }
        }

        // Product, pay type, delivery type and station must all have nonzero codes in billInfo.
        if (billInfo.getProductType() == 0) {
            ToastUtils2.showWarning("请选择产品类型");
            return false;
        }

        if (billInfo.getPayTypeID() == 0) {
            ToastUtils2.showWarning("请选择付款方式");
            return false;
        }

        if (billInfo.getSendType() == 0) {
            ToastUtils2.showWarning("请选择交货方式");
            return false;
        }

        if (billInfo.getDeliveryStationID() == 0) {
            ToastUtils2.showWarning("请选择派送站点");
            stationSpinner.requestFocus();
            return false;
        }

        // E-commerce means a nonzero e-commerce type or product 20, and then a warehouse address
        // must be chosen.
        if ((billInfo.getElectronicBusinessType() != 0 || billInfo.getProductType() == 20) && electronicAddressId == 0) {
            ToastUtils2.showWarning("请输入选择电商地址");
            return false;
        }

        // Cash payment with neither volume nor weight shows a dialog whose buttons both just close
        // it, and the check fails.
        if (billInfo.getPayTypeID() == 1 //现付
                && (StringUtils.isBlank(volumeEdit.getText().toString()) || StringUtils.isAllEqualIgnoreCase(volumeEdit.getText().toString(), "0"))
                && (StringUtils.isBlank(totalWeightView.getText().toString()) || StringUtils.isAllEqualIgnoreCase(totalWeightView.getText().toString(), "0"))) {
            PopupDialogUtils.getInstance().showConfirmDialog(activity, "现付运单请输入体积与重量！",
                    "确定", "取消", new PopupDialogUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return false;
        }

        // A blank amount is allowed; otherwise DeliveryUtils.isDecimalWithTwoPlaces must accept
        // it.
        if (!StringUtils.isBlank(cashPaymentEdit.getText().toString().trim()) && !DeliveryUtils.isDecimalWithTwoPlaces(cashPaymentEdit.getText().toString().trim())) {
            ToastUtils2.showWarning("请正确输入金额(2位小数)");
            return false;
        }

        //check volume
        String volumeTemp = volumeEdit.getText().toString().trim();
        // Only the exact text 0 counts as zero here, so text such as 0.0 passes this step.
        if (StringUtils.isBlank(volumeTemp) || StringUtils.isAllEqualIgnoreCase(volumeTemp, "0")) {
            ToastUtils2.showWarning("请填写体积且不能为0！");
            return false;
        }

        // Frame packaging is priced by the packaged volume from packageVolumeEdit.
        if (repackType == 1) {
            volumeValue = packageVolumeEdit.getText().toString().trim(); // 包装过的体积
        } else {
            volumeValue = volumeTemp; // 不带包装的体积
        }

        // Weight comes from the total weight view, which holds the scale's sum or the typed
        // weight.
        weightValue = totalWeightView.getText().toString().trim();

        // The plain volume was checked above, so this can only fail for frame packaging with no
        // packaged volume.
        if (StringUtils.isBlank(volumeValue) || StringUtils.isAllEqualIgnoreCase(volumeValue, "0")) {
            ToastUtils2.showWarning("请填写二次包装体积且不能为0！");
            return false;
        }

        if (!StringUtils.isBlank(volumeValue) && !DeliveryUtils.isDecimalWithThreePlaces(volumeValue)) {
            ToastUtils2.showWarning("体积请保留3位小数");
            return false;
        }

        //check weight
        if (StringUtils.isBlank(weightValue) || StringUtils.isAllEqualIgnoreCase(weightValue, "0")) {
            ToastUtils2.showWarning("请填写重量且不能为0！");
            return false;
        }

        if (!StringUtils.isBlank(weightValue) && !DeliveryUtils.isDecimalWithTwoPlaces(weightValue)) {
            ToastUtils2.showWarning("重量请保留2位小数");
            return false;
        }

        com.pridevik.Logger.info(tag, "checkSubmitData 二次包装类型: " + repackType);
        if (repackType > 0) {
            if (repackType == 1 && packGoodsArray == null) {
                ToastUtils2.showWarning("请先填写二次包装信息（木架）");
                return false;
            }

            // The frame's pack volume may not exceed the plain volume.
            if (repackType == 1 && repackageInfo.getPackVolume() > Double.parseDouble(volumeTemp)) {
                ToastUtils2.showWarning("打包装体积不得大于开单体积！");
                return false;
            }

            if (repackType == 2) { //木托
                if (TextUtils.isEmpty(repackageCostView.getText().toString())) {
                    ToastUtils2.showWarning("请先填写二次包装信息（木托）");
                    return false;
                }
                if (TextUtils.isEmpty(woodCareCountEdit.getText().toString().trim())) {
                    ToastUtils2.showWarning("请先填写打包装件数");
                    return false;
                }

                // The pack count must be positive, and when the pack count minus the package
                // count, through DecimalMath.subtractNonNegative, is positive the next check
                // fails.
                if (!DecimalMath.isPositive(DecimalMath.parseDecimal(woodCareCountEdit.getText().toString().trim()))) {
                    ToastUtils2.showWarning("打包装件数必须大于0");
                    return false;
                }

                if (DecimalMath.isPositive(DecimalMath.subtractNonNegative(DecimalMath.parseDecimal(woodCareCountEdit.getText().toString().trim()),
                        DecimalMath.parseDecimal(packageCountEdit.getText().toString().trim())))) {
                    ToastUtils2.showWarning("打包装件数不得大于开单件数");
                    return false;
                }

                // At least one of the full pallet, half pallet and partition counts must be
                // filled.
                if (StringUtils.isBlank(woodCareTotalCountEdit.getText().toString().trim())
                        && StringUtils.isBlank(woodCareHalfCountEdit.getText().toString().trim())
                        && StringUtils.isBlank(partitionCountEdit.getText().toString().trim())) {
                    ToastUtils2.showWarning("请先填写二次包装信息（木托）");
                    return false;
                }
            }
        }

        return true;
    }

    // 检查收货地址是否为电商地址
    public void checkElectronicAddress(final int action) {//1执行提交操作
        // Product 20 is already e-commerce, so it skips the address check. Otherwise the server
        // says whether the receive address is an e-commerce address; if so the user must confirm
        // before submit runs, and action 1 is the only value that submits.
        if (billInfo.getProductType() == 20) {
            if (action == 1) submit();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("AreaID", billInfo.getReceiveAreaID());
        params.put("Address", billInfo.getReceiveStreet());
        loadingDialog.show("正在加载...");
        new SoapClient().postData("GetIsECommerceAddressByAddress", params, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                Log.i(tag, "onSuccess: " + response);
                // The answer text is read as a boolean, so anything other than true, ignoring
                // case, counts as not e-commerce and goes straight to submit.
                boolean valid = Boolean.parseBoolean(response.trim());
                if (!valid) {
                    if (action == 1) submit();
                } else {
                    PopupDialogUtils.getInstance().showConfirmDialog(activity, "当前收货地址是电商地址，请确认是否电商产品!",
                            "确定", "取消", new PopupDialogUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    if (action == 1) submit();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }

            @Override
            public void onError(String response) {
                loadingDialog.dismiss();
                // An empty error answer gets a generic failure message.
                if (response == null || response.equals(""))
                    ToastUtils2.showError("请求失败");
                else {
                    ToastUtils2.showError(response);
                    Log.i(tag, "onFailure: " + response);
                }
            }
        });
    }

    public void submit() {

        // Logs the chosen codes before any check.
        Logger.logLong("产品：" + billInfo.getProductType());
        Logger.logLong("交货方式：" + billInfo.getSendType());
        Logger.logLong("付款方式：" + billInfo.getPayTypeID());
        Logger.logLong("电商仓：" + billInfo.getElectronicBusinessType());
        Logger.logLong("仓品：" + electronicAddressId);
        Logger.logLong("计费方式：" + calculateTypeId);
        Logger.logLong("站点：" + billInfo.getDeliveryStationID());
        // validateInput runs again here, refreshing volumeValue and weightValue from the current
        // fields before the confirmation chain starts.
        if (hasOrder) {
            if (validateInput()) {
                confirmDestination();
            }
        } else {
            ToastUtils2.showError("提交未成功,输入单号后请点击搜索");
        }
    }

    private void confirmDestination() {
        // Both names are cut at their first 市 and given it back, so X市Y区 becomes X市, and a name
        // without 市 keeps its text and gains one. receiveAreaName is overwritten with the
        // shortened form, and a differing city needs confirmation before going on.
        receiveAreaName = receiveAreaName.split("市")[0] + "市";
        String endStation = endStationView.getText().toString().trim().split("市")[0] + "市";
        if (receiveAreaName.equals(endStation)) {//收货地址与需要送达的地区一致
            validateWeightVolume();
        } else {
            PopupDialogUtils.getInstance().showConfirmDialog(activity, "原目的站：" + receiveAreaName + "\n\n新目的站：" + endStation + "\n\n目的站存在变动，是否继续提交？",
                    "确定", "取消", new PopupDialogUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            validateWeightVolume();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    private void validateWeightVolume() {
        // Charged weight is the larger of the total weight and volume times 200: weight 50 with
        // volume 0.5 gives 100.00, weight 150 with volume 0.5 gives the shown 150.
        calculatedWeight = "0";
        if (weightValue.length() > 0 && volumeValue.length() > 0) {
            if (Double.parseDouble(weightValue) > Double.parseDouble(volumeValue) * 200.0) {
                calculatedWeight = "" + totalWeightView.getText().toString().trim();
            } else {
                calculatedWeight = "" + new DecimalFormat("0.00").format(Double.parseDouble(volumeValue) * 200.0);
            }
        }
        if (StringUtils.isBlank(volumeValue)) {
            volumeValue = "0.000";
        }
        if (StringUtils.isBlank(weightValue)) {
            weightValue = "0.00";
        }
        double calculatedWeightDouble = Double.parseDouble(calculatedWeight);
        double volume = Double.parseDouble(volumeValue);
        // With a charged weight, its ratio to volume must stay above 100 and below 1000 or the
        // user has to confirm; 100.00 over 0.5 gives 200 and passes. Without one, an average
        // volume above 1 per package asks for confirmation.
        if (calculatedWeightDouble != 0 && volume > 0.0D) {
            double rate = calculatedWeightDouble / volume;
            if (rate >= 1000.0) {
                showConfirmDialog("计费重量/体积大于等于1000！");
            } else if (rate <= 100.0D) {
                showConfirmDialog("计费重量/体积小于100！");
            } else {
                confirmBillCreation();
            }
        } else if (volume / Double.parseDouble(packageCountEdit.getText().toString().trim()) > 1.0) {
            showConfirmDialog("平均单件体积大于等于1个方！");
        } else {
            confirmBillCreation();
        }
    }

    /**
     * Confirming moves on to confirmBillCreation; cancelling ends the submission.
     */
    private void showConfirmDialog(String description) {
        PopupDialogUtils.getInstance().showConfirmDialog(activity, description, "确定", "取消",
                new PopupDialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        confirmBillCreation();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // final action submit
    public void confirmBillCreation() {
        // A volume above 1 or a weight above 1000 needs an extra yes in a dialog that cannot be
        // dismissed by tapping outside; yes makes the bill, no only closes the dialog.
        if (Double.parseDouble(volumeValue) > 1 || Double.parseDouble(weightValue) > 1000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TransparentDialog);
            final View           view              = View.inflate(activity, R.layout.sign_comit_popw, null);
            // 设置点击外部空白处 弹窗不消失（默认为消失）
            builder.setCancelable(false);
            TextView popupTitleView   = view.findViewById(R.id.popupw_title);
            TextView popupMessageView = view.findViewById(R.id.popupw_message);
            Button   popupOk          = view.findViewById(R.id.dialog_btn_ok);
            Button   popupNo          = view.findViewById(R.id.dialog_btn_cancel);
            popupMessageView.setText("单件体积/重量超大,是否确认制单?");
            popupOk.setText("是");
            popupNo.setText("否");
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            //点击了确定按钮
            popupOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createBill();
                    dialog.dismiss();
                }
            });

            //点击了否按钮
            popupNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹窗消失
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            createBill();
        }
    }

    /**
     * Builds the K3MakeBill request from the form and billInfo and, on success, stores the bill,
     * offers printing and resets the form.
     */
    @SuppressLint("CheckResult")
    private void createBill() {
        // A blank goods name stops before any request is sent.
        if (StringUtils.isBlank(produceNameView.getText().toString().trim())) {
            ToastUtils2.makeToast(activity, "品名不能为空");
            return;
        }
        // calculatedWeight comes from validateWeightVolume; blank counts as 0.
        if (StringUtils.isBlank(calculatedWeight)) {
            billInfo.setCalculateWeight(0.0D);
        } else {
            billInfo.setCalculateWeight(Double.parseDouble(calculatedWeight));
        }
        if (StringUtils.isBlank(weightValue)) {
            weightValue = "0";
        }

        if (StringUtils.isBlank(volumeValue)) {
            volumeValue = "0";
        }

        billInfo.setTotalAmount(0.0D);
        //用于接口提交的签收方式字符
        signTypeValue = signTypeName;
        billInfo.setPackageCount(Integer.parseInt(packageCountEdit.getText().toString().trim()));

        loadingDialog.show("正在加载...");
        KeyboardUtils.hideSoftInput(activity);
        final SoapClient client = new SoapClient();
        final Map<String, Object> map = new HashMap<>();
        // ReceivePhone is sent only when the user changed it from the loaded value.
        if (!receivePhoneEdit.getText().toString().trim().equals(savedReceivePhone)) {
            map.put("ReceivePhone", receivePhoneEdit.getText().toString().trim());
        }

        int stationId = PrefsUtils.getInt(activity, "STATION_ID");
        // Area and street go along under the same condition that made them editable in
        // loadOrderInfo.
        if (stationId == 5068 || stationId == 6889 || receiveCityId == 0 || billInfo.getSendCustomerCode() == 202008140040L) {
            map.put("ReceiveAreaID", billInfo.getReceiveAreaID());
            map.put("ReceiveStreetAddress", detailAddressEdit.getText().toString().trim());
        }
        map.put("WaybillID", scanEdit.getText().toString().trim());
        map.put("PackageCount", packageCountEdit.getText().toString().trim());
        // The tray count was already checked as numeric by validateInput.
        map.put("PalletTotalCount", Integer.parseInt(trayCountEdit.getText().toString().trim()));   //托盘件数
        map.put("ProductType", billInfo.getProductType());
        map.put("SignType", signTypeValue);
        map.put("ECommerceTypeID", billInfo.getElectronicBusinessType());
        map.put("ECommerceAddressID", electronicAddressId);
        map.put("PredictPackageTypeID", billInfo.getPackageTypeID());
        map.put("DeliveryStationID", billInfo.getDeliveryStationID());
        map.put("CalculateTypeID", calculateTypeId);
        map.put("DeliveryTypeID", billInfo.getSendType());
        map.put("PayType", billInfo.getPayTypeID());
        map.put("Volume", volumeValue);//体积
        map.put("Weight", weightValue);
        map.put("Remark", remarkEdit.getText().toString().trim());
        map.put("IsinNextDay", nextDaySwitch.isChecked());

        map.put("PackTypeID", repackType);
        map.put("GoodName", produceNameView.getText().toString().trim());
        map.put("CustomerName", entrustUnitView.getText().toString().trim());
        map.put("CustomerCode", billInfo.getSendCustomerCode());
        // Frame packaging sends the details from InputRePackageActivity and the size rows; pallet
        // packaging sends the three counts, blank as 0, and the computed cost.
        if (repackType == 1) {
            map.put("PackGoodList", packGoodsArray);
            map.put("PackCount", repackageInfo.getPackCount());
            map.put("PackVolume", repackageInfo.getPackVolume());
            map.put("PackedCount", repackageInfo.getPackedCount());
            map.put("IsBafflePlate", repackageInfo.isBafflePlate());
            map.put("IsPallet", repackageInfo.isPallet());
            map.put("IsHalfPallet", repackageInfo.isHalfPallet());
            map.put("PackCost", repackageInfo.getPackCost());
            map.put("PackeRemark", TextUtils.isEmpty(repackageInfo.getRemark()) ? "" : repackageInfo.getRemark());
        } else if (repackType == 2) {
            map.put("PackCount", woodCareCountEdit.getText().toString().trim());
            if (TextUtils.isEmpty(woodCareTotalCountEdit.getText().toString().trim())) {
                map.put("PalletCount", "0");
            } else {
                map.put("PalletCount", woodCareTotalCountEdit.getText().toString().trim());
            }

            if (TextUtils.isEmpty(woodCareHalfCountEdit.getText().toString().trim())) {
                map.put("HalfPalletCount", "0");
            } else {
                map.put("HalfPalletCount", woodCareHalfCountEdit.getText().toString().trim());
            }

            if (TextUtils.isEmpty(partitionCountEdit.getText().toString().trim())) {
                map.put("BafflePlateCount", "0");
            } else {
                map.put("BafflePlateCount", partitionCountEdit.getText().toString().trim());
            }

            map.put("PackCost", Double.parseDouble(repackageCostView.getText().toString().trim()));
        }

        // A blank insured value is sent as 0; otherwise it is parsed as a whole number.
        if (StringUtils.isBlank(cargoPriceEdit.getText().toString().trim())) {
            map.put("InsuranceValue", 0);
        } else {
            map.put("InsuranceValue", Integer.parseInt(cargoPriceEdit.getText().toString().trim()));
        }
        if (!pickFeeEdit.getText().toString().trim().equals("")) {
            map.put("PickFee", Double.parseDouble(pickFeeEdit.getText().toString().trim()));
        } else {
            map.put("PickFee", 0);
        }

        if (!otherFeeEdit.getText().toString().trim().equals("")) {
            map.put("OtherFee", Double.parseDouble(otherFeeEdit.getText().toString().trim()));
        } else {
            map.put("OtherFee", 0);
        }
        // Without a discount these are -1 and 0. A typed multiplier strictly between the
        // discount's multiplier and 1 replaces ShippingDiscount, so 0.9 over 0.8 is sent as 0.9.
        map.put("DiscountSettingID", discountSettingId);
        map.put("ShippingDiscount", shippingDiscount);
        double nowDiscount = Double.parseDouble(String.valueOf(nowDiscountEdit.getText().toString().trim().equals("") ? 0 : nowDiscountEdit.getText().toString().trim()));
        if (nowDiscount > shippingDiscount && nowDiscount < 1) {
            map.put("ShippingDiscount", nowDiscount);
        }
        map.put("Location", location);
        // Adds the market fields for products 19 and 21 and zeros for all others.
        putMarketParams(map);
        com.pridevik.Logger.info("参数：" + map);
        client.postData("K3MakeBill", map, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(final String response) {
                loadingDialog.dismiss();
                // A null parse is treated as failure; weight and volume are copied into billInfo
                // before success is checked.
                final SubmitBean.SubmitData data = GsonUtils.fromJson(response, SubmitBean.SubmitData.class);
                if (data == null) {
                    ToastUtils2.showError("制单失败，请稍后重试");
                    return;
                } else {
                    billInfo.setWeight(weightValue);
                    billInfo.setVolume(volumeValue);
                    billInfo.setElsePrice(0.0D);

                    if ((data.success)) {
                        // After success the sender's special operation notes are fetched
                        // separately and shown one line per note; errors there are ignored.
                        client.postData("GetPickSpecialOperText", Long.valueOf(billInfo.getSendCustomerCode()), new SoapClient.ResponseCallback() {
                            @Override
                            public void onSuccess(String hintsJson) {
                                com.pridevik.Logger.info("制单 GetPickSpecialOperText: " + hintsJson);
                                List<HintEntity> hintEntities = new Gson().fromJson(hintsJson, new TypeToken<List<HintEntity>>() {
                                }.getType());
                                if (hintEntities.size() > 0) {
                                    StringBuffer notificationBuffer = new StringBuffer();
                                    for (HintEntity hint : hintEntities) {
                                        notificationBuffer.append(hint.getWaybillID() + "   " + hint.getOperType() + "   " + hint.getDescription() + "\n");
                                    }
                                    SignDialogUtils.showMessage(activity, "提示 操作特性", notificationBuffer.toString());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {

                            }
                        });
                        // The order is marked as used before the local save, the print dialog and
                        // resetForm.
                        hasOrder = false;
                        SignDialogUtils.showMessage(activity, "提示", "揽件成功，" + (data.message != null ? data.message : ""));
                        // Saving comes before resetForm, which zeroes billInfo's product,
                        // packaging, station and e-commerce fields; the waybill id survives the
                        // reset, so printing can still use it.
                        saveBillLocally();
                        showPrintDialog();
                        resetForm();
                    } else {
                        SignDialogUtils.showMessage(activity, "提示", "制单失败");
                    }
                }
                scrollView.scrollTo(10, 10);
            }

            @Override
            public void onError(String response) {
                loadingDialog.dismiss();
                ToastUtils2.showError(TextUtils.isEmpty(response) ? "制单失败，请稍后重试" : response);
            }
        });
    }

    /**
     * Marks the bill as committed with the text 1 and inserts it into the local store through
     * DaoManager.
     */
    private void saveBillLocally() {
        billInfo.setIsCommited("1");
        com.pridevik.Logger.debug((Object) ("揽件存储数据：" + GsonUtils.toJson(billInfo)));
        DaoManager.getInstance().insertSubOrderBill(billInfo);
    }

    private void showPrintDialog() {
        // Skipped when the activity is finishing or gone, since no dialog can be shown on it.
        if (activity.isDestroyed() || activity.isFinishing()) return;
        PopupDialogUtils.getInstance().showConfirmDialogWithNew(activity, "提交数据成功!", "打印", "继续",
                new PopupDialogUtils.NewLabelCallback() {
                    @Override
                    public void onConfirm() {
                        // Discovery is cancelled before printing. When App.printEnabled is false
                        // the user is sent to ConnectBluetoothActivity instead of printing.
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.cancelDiscovery();
                        }
                        if (!App.printEnabled) {
                            ToastUtils2.showWarning("请重新连接打印机");
                            startActivityByClass(ConnectBluetoothActivity.class);
                        } else
                            printBillInBackground();
                    }

                    @Override
                    public void onCancel() {
                        resetForm();
                    }

                    @Override
                    public void onNewLabel() {
                        // The new-label button resets the form and opens ReprintActivity with the
                        // key 揽件.
                        resetForm();
                        Intent intent = new Intent();
                        intent.putExtra("key", "揽件");
                        intent.setClass(activity, ReprintActivity.class);
                        startActivity(intent);
                    }
                });
    }

    /**
     * The prompt is posted to the main thread's Looper; a Looper is still prepared on the worker
     * thread for the print call.
     */
    private void printBillInBackground() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showPrintPrompt();//显示可以点击打印操作
                    }
                });
                //打印接口
                printWaybill("" + billInfo.getWaybillID(), false);

            }
        });
    }

    private void showPrintPrompt() {
        // Continue resets the form; the second button prints the stub copy with printCopy true and
        // then resets.
        PopupDialogUtils.getInstance().showConfirmDialog(activity, "已经完成，点击继续操作", "继续", "打印存根", new PopupDialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
                resetForm();
            }

            @Override
            public void onCancel() {
                printWaybill("" + billInfo.getWaybillID(), true);
                resetForm();
            }
        });
    }

    private void printWaybill(String waybillID, boolean printCopy) {
        // This may run on the executor thread, so the loading dialog is shown through the main
        // Looper. PrintTagFetcher fetches the label data for the waybill, and both of its
        // callbacks dismiss the dialog.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.show("正在加载...");
            }
        });
        new PrintTagFetcher(activity, new PrintTagFetcher.PrintCallback() {
            @Override
            public void onSuccess(PrintDataServiceGet response) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure() {
                loadingDialog.dismiss();
            }
        }).fetchTagInfo("" + waybillID, printCopy, true, 0, 0);
    }

    private void putMarketParams(Map<String, Object> map) {
        // Products 19 and 21 copy market type, name and address id from every orderProductTypes
        // entry of the same product, so the last match wins and no match adds nothing; other
        // products send 0, an empty name and 0.
        int productType = billInfo.getProductType();
        if (productType == 21 || productType == 19) {
            for (Order.DataBean.OrderProductTypeListBean orderProductType : orderProductTypes) {
                if (orderProductType.ProductType == billInfo.getProductType()) {
                    map.put("MarketType", orderProductType.getMarketTypeID());// 市场达类型
                    map.put("MarketName", orderProductType.getMarketName());// 市场达名称
                    map.put("MarketAddressID", orderProductType.getMarketAddressID());// 市场达地址ID
                }
            }
        } else {
            map.put("MarketType", 0);
            map.put("MarketName", "");
            map.put("MarketAddressID", 0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the sender choice, destination choice, goods info and frame packaging results;
        // the destination and packaging branches test the result code alone.
        super.onActivityResult(requestCode, resultCode, data);
        //通过选择客户建档返回来的数据
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String companyName = data.getStringExtra("consignor");//公司名称
            // A missing code becomes -1.
            billInfo.setSendCustomerCode(data.getLongExtra("consignorCode", -1));
            entrustUnitView.setText(companyName);
            return;
        }
        //选择派送目的站
        if (resultCode == 1008) {
            if (data == null) return;
            Bundle bundle = data.getBundleExtra("bundle2");
            String quName = bundle.getString("strQuName");
            //先判断是不是可以转换为int
            if (Pattern.compile("[0-9]*").matcher(quName).matches()) {
                billInfo.setReceiveAreaID(Integer.parseInt(quName));
            }
            com.pridevik.Logger.info("quID: " + quName);
            AreaModel.DataEntity s = (AreaModel.DataEntity) bundle.getSerializable("h"); //地址选择的全部
            if (s != null) {
                billInfo.setReceiveAreaID(s.getID());
                endStationView.setText(s.getFullName());
                com.pridevik.Logger.info("s.getID(): " + s.getID());
            }
            // Stations and products are reloaded for the new area with the current pay type.
            loadStationsByArea(String.valueOf(billInfo.getReceiveAreaID()));
            loadProductTypes(billInfo.getPayTypeID());
        } else if (requestCode == 302 && resultCode == 302) {
            if (data == null) {
                // With no data the volume field just gets focus.
                volumeEdit.requestFocus();
                return;
            }
            String count = data.getStringExtra("parcelable_count_code");
            if (!TextUtils.isEmpty(count)) {
                packageCountEdit.setText(count);
            }
            String weight = data.getStringExtra("parcelable_weight_code");
            if (!TextUtils.isEmpty(weight)) {
                // The weight goes into currentWeightEdit; its watcher copies it to the total
                // weight view only while scale data is not being received.
                currentWeightEdit.setText(weight);
            }
            String volume = data.getStringExtra("parcelable_volume_code");
            volumeEdit.requestFocus();
            if (!TextUtils.isEmpty(volume)) {
                volumeEdit.setText(volume);
                volumeEdit.setSelection(volumeEdit.getText().toString().length());
            }
        } else if (resultCode == 1111) {
            if (data == null) return;
            List<RePackageSize> repackageSizes = (List<RePackageSize>) data.getSerializableExtra("data");//尺寸类
            repackageInfo = (InputRePackageInfo) data.getSerializableExtra("info");//打包信息
            try {
                // Packaged volume is the plain volume plus 30 percent of the frame volume, shown
                // with up to two decimals: 2.5 and 1.2 give 2.5 + 0.36 = 2.86.
                packageVolumeEdit.setText("" + new DecimalFormat("#.##").format(Double.parseDouble(volumeEdit.getText().toString().trim()) + repackageInfo.getPackVolume() * 0.3));
                showRepackageDetails(repackageSizes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void startLocation() {
        // Sets high-accuracy positioning with GPS, bd09ll coordinates, address lookup and a 1000
        // ms scan span, then starts the client.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. Any denied permission opens the location settings with
        // request code 6210, all granted starts positioning, and an empty result shows an error.
        if (requestCode != 1) return;
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils2.showWarning("请允许程序使用定位服务");
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 6210);
                    return;
                }
            }
            startLocation();
        } else {
            ToastUtils2.showError("发生了错误");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWeightService() {
        // Starts WeightService unless it already runs and wires the scale controls: the zero
        // button resumes receiving scale data and broadcasts ACTION_CLICK_ZERO, while touching the
        // weight field stops receiving so typing is not overwritten.
        weightServiceIntent = new Intent(activity, WeightService.class);
        if (!ServiceUtils.isServiceRunning(WeightService.class)) {
            activity.startService(weightServiceIntent);
        }
        zeroWeightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!weightReceiving) {
                    ToastUtils2.showSuccess("开始接收蓝牙秤数据");
                    weightReceiving = true;
                }
                Intent intent = new Intent("ACTION_CLICK_ZERO");
                activity.sendBroadcast(intent);
            }
        });
        currentWeightEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                weightReceiving = false;
                // Returning false lets the touch reach the field as usual.
                return false;
            }
        });
        currentWeightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed weight is mirrored into the total weight only while scale data is off;
                // while it is on, weightReceiver sets the total itself.
                if (!weightReceiving) {
                    totalWeightView.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * True while scale broadcasts may overwrite the weight fields; it starts true, turns false
     * when the weight field is touched and true again with the zero button.
     */
    private boolean        weightReceiving = true;
    private BroadcastReceiver weightReceiver  = new BroadcastReceiver() {
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public void onReceive(Context context, Intent intent) {
            // The current reading goes to the weight field and the sum, formatted with two
            // decimals, to the total; both are ignored while receiving is off or the extra is
            // missing.
            WeightResult weightResult = (WeightResult) intent.getSerializableExtra("ACTION_WEIGHT_RESULT");

            if (weightReceiving && weightResult != null) {
                currentWeightEdit.setText(weightResult.scalevalue + "");
                totalWeightView.setText(String.format("%.2f", weightResult.sumvalue));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_materials;
    }

    /**
     * Enables event bus delivery, which onEventReceived depends on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
