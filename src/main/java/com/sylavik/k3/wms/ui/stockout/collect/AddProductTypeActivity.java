/*
 * Android screen that adds a new product type, or edits an existing one, for one customer: a
 * product name with model, length, width, height, volume and weight. The static start method packs
 * the intent extras that initData reads to pick the mode and prefill the fields. The product-name
 * list comes either from a JSON extra or from the GetGoodNameList SOAP call, and fills the name
 * dropdown. While the user edits length, width or height, a text watcher recomputes the volume
 * field. submit then validates every field, resolves the typed name to an ID against that same
 * list and posts SaveCustomerPMConfigPDA.
 */
package com.sylavik.k3.wms.ui.stockout.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.GsonUtils;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.LoginModel;
import com.sylavik.k3.wms.model.ProduceBean;
import com.sylavik.k3.wms.model.ProductNameModel;
import com.sylavik.k3.wms.util.AppToast;
import com.sylavik.k3.wms.util.ClickGuard;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.decimal.DecimalMath;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.eventbus.EventBusHelper;
import com.sylavik.k3.wms.view.DropdownAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddProductTypeActivity extends BaseToolbarActivity {

    private AutoCompleteTextView produceName;
    private EditText produceTypeName;
    private EditText lengthEdit;
    private EditText widthEdit;
    private EditText heightEdit;
    private EditText volumeEdit;
    private EditText weightEdit;
    private Button addButton;

    private SmartRefreshLayout refreshLayout = null;

    /**
     * Product-name list shared by the dropdown adapter and by submit's name-to-ID lookup, so both
     * always work from the same data; a pull-to-refresh replaces it.
     */
    private List<ProduceBean> produceList;
    private String[] productNames;
    //客户编码
    private String customerCode;
    //true为新增 false为修改
    private boolean isAddMode = false;
    /**
     * Set only in edit mode; its ID is sent on save so the server updates that record instead of
     * creating a new one.
     */
    private ProductNameModel productNameModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // screen exists.
        EventBusHelper.register(this);
        produceName = findViewById(R.id.produceName);
        produceTypeName = findViewById(R.id.produceTypeName);
        lengthEdit = findViewById(R.id.tv_length);
        widthEdit = findViewById(R.id.tv_width);
        heightEdit = findViewById(R.id.tv_height);
        volumeEdit = findViewById(R.id.tv_volume);
        weightEdit = findViewById(R.id.tv_weight);
        refreshLayout = findViewById(R.id.refreshLayout);
        addButton = findViewById(R.id.btn_add);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent nothing is prefilled and no listeners are attached, so the button and
        // pull-to-refresh do nothing.
        if (intent == null) return;
        customerCode = intent.getStringExtra("order_customerCode");
        // Every save carries the customer code, so a missing code ends the screen with a toast.
        if (TextUtils.isEmpty(customerCode)) {
            AppToast.showShort("无客户编码, 品名类型无法使用");
            finish();
        }
        // A missing extra means false, which selects edit mode and then requires
        // item_product_name_type.
        isAddMode = intent.getBooleanExtra("add_product_type",false);
        if (isAddMode){
            String productNames = intent.getStringExtra("product_name");
            if (productNames != null) {
                produceName.setText(productNames);
                // Moves the cursor to the end of the prefilled name so typing appends to it.
                produceName.setSelection(produceName.getText().toString().length());
            }
        }else {
            // Edit mode prefills every field from the passed model; without that model there is
            // nothing to edit and the screen closes.
            productNameModel = intent.getParcelableExtra("item_product_name_type");
            if (productNameModel != null){
                produceName.setText(productNameModel.getGoodName());
                produceName.setSelection(produceName.getText().toString().length());
                produceTypeName.setText(productNameModel.getModel());
                lengthEdit.setText(productNameModel.getLong());
                widthEdit.setText(productNameModel.getWidth());
                heightEdit.setText(productNameModel.getHeight());
                volumeEdit.setText(productNameModel.getVolume());
                weightEdit.setText(productNameModel.getWeight());
            }else {
                finish();
            }
        }
        // A caller that already holds the name list passes it as JSON to skip the network fetch;
        // on a parse failure produceList stays null and the server fetch below takes over.
        String jsonProductData = intent.getStringExtra("json_product_data");
        if (!TextUtils.isEmpty(jsonProductData)) {
            try {
                produceList = GsonUtils.fromJson(jsonProductData,
                        GsonUtils.getListType(ProduceBean.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty or missing list is fetched from the server; otherwise the passed list feeds the
        // dropdown directly.
        if (produceList == null || produceList.size() == 0) {
            loadProductNames();
        } else {
            fillAdapter();
        }

        setupListeners();
    }

    /**
     * Hook that receives every non-null UuidKeys event from onEventBusCome; its body here is
     * empty, so such events change nothing on this screen.
     */
    protected void onUuidKeys(UuidKeys uuidKeys) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread, so a hook that touches views is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(UuidKeys uuidKeys) {
        if (uuidKeys != null) {
            onUuidKeys(uuidKeys);
        }
    }

    private void setupListeners(){
        lengthEdit.addTextChangedListener(textWatcher);
        widthEdit.addTextChangedListener(textWatcher);
        heightEdit.addTextChangedListener(textWatcher);
        // Pull-to-refresh re-fetches the name list; the callbacks of loadProductNames end the
        // refresh animation.
        refreshLayout.setOnRefreshListener((layout) -> onRefresh(layout));
        addButton.setOnClickListener((v) -> onAddClick(v));
    }

    private void onRefresh(RefreshLayout refreshLayout){
        loadProductNames();
    }

    private void onAddClick(View v){
        // Drops a tap that ClickGuard reports as rapid, so a quick double tap doesn't post the
        // same save twice.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        submit();
    }

    /**
     * Fetches all product names with no parameters; both callbacks close the progress dialog and
     * the refresh animation, so neither stays visible after a success or an error.
     */
    private void loadProductNames() {
        showProgressDialog(R.string.in_progress);
        SoapClient sc = new SoapClient();
        sc.postMapData("GetGoodNameList", null, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                // Replaces the whole list, so a refresh also changes which names submit accepts.
                produceList = GsonUtils.fromJson(json,
                        GsonUtils.getListType(ProduceBean.class));
                fillAdapter();
            }

            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                AppToast.showShort(TextUtils.isEmpty(msg) ? getString(R.string.please_try_again_later) : msg);
            }
        });
    }

    /**
     * Builds the dropdown from produceList in list order; an empty list only shows a toast and
     * leaves the old adapter in place.
     */
    private void fillAdapter() {
        if (produceList == null || produceList.size() == 0) {
            AppToast.showShort("暂无数据");
            return;
        }

        productNames = new String[produceList.size()];
        for (int i = 0; i < produceList.size(); i++) {
            productNames[i] = produceList.get(i).getName();
        }
        // Suggestions are plain name strings, so picking one only sets the text; submit maps the
        // text back to an ID.
        produceName.setAdapter(new DropdownAdapter<String>(
                this, android.R.layout.simple_dropdown_item_1line, productNames));
    }

    /**
     * 提交
     */
    private void submit() {
        // 确保用户已经登录
        LoginModel lm = null;
        try {
            // The logged-in user's ticket is stored as JSON; a parse failure leaves lm null and
            // the save is refused with a request to log in again.
            lm = GsonUtils.fromJson(App.getUserTicket(), LoginModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lm == null) {
            AppToast.showShort("数据异常请重新登录");
            return;
        }
        String employee = lm.UserNo;
        if (TextUtils.isEmpty(customerCode)) {
            AppToast.showShort("无客户编码, 无法新增品名类型");
            return;
        }
        String produce = produceName.getText().toString().trim();
        if (TextUtils.isEmpty(produce)){
            AppToast.showShort("请输入选择品名");
            return;
        }
        if (produceList == null || produceList.size() == 0) {
            AppToast.showShort("品名数据错误");
            return;
        }
        // Exact match of the trimmed text against each name, first match wins; free text that
        // matches no listed name keeps -1 and is rejected.
        int produceID = -1;
        for(ProduceBean produceBean : produceList){
            if (produce.equals(produceBean.getName())){
                produceID = produceBean.getID();
                break;
            }
        }
        if (produceID < 0) {
            AppToast.showShort("品名不存在,请重新选择");
            return;
        }
        // The model text is sent as typed, even when empty; only the numeric fields are validated.
        String type = produceTypeName.getText().toString().trim();
        BigDecimal length = null;
        // Each numeric field follows the same pattern: empty text or a parse exception leaves the
        // value null, and isPositive decides whether the save may go on.
        String lengthText = lengthEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(lengthText)){
            try {
                length = DecimalMath.parseDecimal(lengthText);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (!DecimalMath.isPositive(length)){
            AppToast.showShort("请检查长度");
            return;
        }
        BigDecimal width = null;
        String widthText = widthEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(widthText)){
            try {
                width = DecimalMath.parseDecimal(widthText);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (!DecimalMath.isPositive(width)){
            AppToast.showShort("请检查宽度");
            return;
        }
        BigDecimal height = null;
        String heightText = heightEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(heightText)){
            try {
                height = DecimalMath.parseDecimal(heightText);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (!DecimalMath.isPositive(height)){
            AppToast.showShort("请检查高度");
            return;
        }
        BigDecimal volume = null;
        String volumeText = volumeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(volumeText)){
            try {
                volume = DecimalMath.parseDecimal(volumeText);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (!DecimalMath.isPositive(volume)){
            AppToast.showShort("请检查体积");
            return;
        }
        BigDecimal weight = null;
        String weightText = weightEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(weightText)){
            try {
                weight = DecimalMath.parseDecimal(weightText);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (!DecimalMath.isPositive(weight)){
            AppToast.showShort("请检查重量");
            return;
        }
        // ID 0 marks a new record in add mode; edit mode sends the existing record's ID.
        HashMap<String, Object> params = new HashMap<>();
        if (isAddMode) {
            params.put("ID", 0);
        }else{
            params.put("ID", productNameModel.getID());
        }
        params.put("Employee", employee);
        params.put("CustomerTradeTypeID", produceID);
        params.put("Model", type);
        params.put("CustomerCode", customerCode);
        // Values are sent as doubles, so precision beyond a double is lost in the request.
        params.put("Long", length.doubleValue());
        params.put("Width", width.doubleValue());
        params.put("Height", height.doubleValue());
        params.put("Volume", volume.doubleValue());
        params.put("Weight", weight.doubleValue());
        showProgressDialog(R.string.in_progress);
        SoapClient sc = new SoapClient();
        sc.postMapData("SaveCustomerPMConfigPDA", params, new SoapClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                dismissProgressDialog();
                // An empty response ends silently, with no toast.
                if (TextUtils.isEmpty(json)) return;
                Boolean success = GsonUtils.fromJson(json, Boolean.class);
                if (success) {
                    // After a successful add, all fields except the product name are cleared, so
                    // further types can be entered for the same name.
                    if (isAddMode) {
                        AppToast.showShort("新增成功");
                        produceTypeName.setText("");
                        lengthEdit.setText("");
                        widthEdit.setText("");
                        heightEdit.setText("");
                        volumeEdit.setText("");
                        weightEdit.setText("");
                    }else {
                        AppToast.showShort("修改成功");
                        // A successful edit closes the screen, since the record it opened with is
                        // now saved.
                        finish();
                    }
                } else {
                    if (isAddMode) {
                        AppToast.showShort("新增失败，请稍后重试");
                    } else {
                        AppToast.showShort("修改失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                AppToast.showShort(TextUtils.isEmpty(msg) ? getString(R.string.please_try_again_later) : msg);
            }
        });
    }

    /**
     * 启动
     *
     * @param context context used to start AddProductTypeActivity
     */
    public static void start(Context context,String produceNames,String produceList, String customerCode,boolean addMode, ProductNameModel productNameModel) {
        // Extra keys here must match the keys read in initData; a null or empty produceList string
        // makes the new screen fetch names from the server.
        Intent starter = new Intent(context, AddProductTypeActivity.class);
        starter.putExtra("product_name", produceNames);
        starter.putExtra("json_product_data", produceList);
        starter.putExtra("order_customerCode", customerCode);
        starter.putExtra("add_product_type", addMode);
        starter.putExtra("item_product_name_type", productNameModel);
        context.startActivity(starter);
    }

    /**
     * Attached only to length, width and height, so setting the volume field from inside it does
     * not trigger it again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //监听长 宽 高改变算体积
            BigDecimal length = null;
            String lengthText = lengthEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(lengthText)){
                try {
                    length = DecimalMath.parseDecimal(lengthText);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Stops as soon as any dimension is missing or not positive, leaving the current
            // volume text untouched, including a value the user typed by hand.
            if (!DecimalMath.isPositive(length)){
                return;
            }
            BigDecimal width = null;
            String widthText = widthEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(widthText)){
                try {
                    width = DecimalMath.parseDecimal(widthText);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if (!DecimalMath.isPositive(width)){
                return;
            }
            BigDecimal height = null;
            String heightText = heightEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(heightText)){
                try {
                    height = DecimalMath.parseDecimal(heightText);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if (!DecimalMath.isPositive(height)){
                return;
            }
            // Example: length 100, width 50, height 40 give 200000, and dividing by 1000000 gives
            // 0.2.
            BigDecimal maxIntBig = DecimalMath.parseDecimal("1000000");
            BigDecimal lw = DecimalMath.multiply(length,width);
            BigDecimal lwh = DecimalMath.multiply(lw,height);
            BigDecimal volume = DecimalMath.divide(lwh, maxIntBig);
            // Formats to exactly two decimals with at least one integer digit, so 0.2 is shown as
            // "0.20".
            String display = new DecimalFormat("######0.00").format(volume.doubleValue());
            // Overwrites any manual volume whenever all three dimensions are positive.
            volumeEdit.setText(display);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
