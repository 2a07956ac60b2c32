/*
 * Shows the product-name types set up for the current customer and returns the chosen type's data
 * to the host Activity. When the host is a GoodsInfoActivity, initView copies the product,
 * customer and count values from it. The list is then loaded from the SOAP method
 * GetCustomerPMConfigListBycode on lazy load and on each pull-to-refresh. Tapping an item opens
 * ConfirmProductTypeActivity, while the edit action and the add button open
 * AddProductTypeActivity. A confirmed type arrives as a PRODUCT_TYPE_CONFIRMED event on EventBus,
 * which sets result code 302 and finishes the Activity. Registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.GsonUtils;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ProductNameModel;
import com.sylavik.k3.wms.ui.stockout.collect.AddProductTypeActivity;
import com.sylavik.k3.wms.ui.stockout.collect.ConfirmProductTypeActivity;
import com.sylavik.k3.wms.ui.stockout.collect.adapter.ProductNameAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.GoodsInfoActivity;
import com.sylavik.k3.wms.util.AppToast;
import com.sylavik.k3.wms.util.ClickGuard;
import com.sylavik.k3.wms.util.SelectionListener;
import com.sylavik.k3.wms.util.SoapClient;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvorix.framework.eventbus.EventBusHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductNameTypeFragment extends LazyFragment {

    private Button addButton;
    private RecyclerView recyclerView;
    private ProductNameAdapter productNameAdapter;
    private String productType;
    private int countType;
    private String productCode;
    private String customerCode;
    private GoodsInfoActivity goodsInfoActivity;
    private SmartRefreshLayout refreshLayout = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_name_type;
    }

    /**
     * Every UuidKeys event reaches this method, but only PRODUCT_TYPE_CONFIRMED with a non-null
     * ProductNameModel payload is acted on.
     */
    protected void onEventMessage(UuidKeys UUIDKey) {
        String uuid = UUIDKey.getKey();
        if (uuid.equals(UuidKeys.PRODUCT_TYPE_CONFIRMED)) {
            ProductNameModel productNameModel = (ProductNameModel) UUIDKey.getData();
            if(productNameModel==null){
                return;
            }
            //创建一个Intent对象，把需要回传的数据放入Intent中
            Intent intentResult = new Intent();
            intentResult.putExtra("parcelable_volume_code", productNameModel.getVolume());
            intentResult.putExtra("parcelable_weight_code", productNameModel.getWeight());
            // The model's ID goes under the count key, next to volume and weight, with the same
            // result code 302 that ManualMeasureFragment uses.
            intentResult.putExtra("parcelable_count_code", productNameModel.getID());
            //把Intent以结果码302回传给Activity
            Objects.requireNonNull(getActivity()).setResult(302, intentResult);
            //销毁当前Activity
            getActivity().finish();
        }

    }
    @Override
    protected void initView(View view) {
        //注册EventBus
        EventBusHelper.register(this);
        //初始化数据
        addButton = view.findViewById(R.id.btn_add);
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout =view.findViewById(R.id.refreshLayout);

        //获取传递过来的参数
        if (null != context) {
            // The copied fields keep their defaults unless the host is a GoodsInfoActivity.
            // Without one, customerCode is null, so loading shows the missing-customer toast and
            // adding is refused.
            if (context != null && context instanceof GoodsInfoActivity) {
                //获取productType,countType,customerCode
                goodsInfoActivity = (GoodsInfoActivity) context;
                productType = goodsInfoActivity.getJsonProductData();
                productCode = goodsInfoActivity.getProductName();
                customerCode = goodsInfoActivity.getCustomerCode();
                countType = goodsInfoActivity.getCount();
            }
        }

        //设置LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置Adapter
        productNameAdapter = new ProductNameAdapter(context);
        recyclerView.setAdapter(productNameAdapter);
        productNameAdapter.setItemActionListener(new SelectionListener() {

            // A rapid-click check and a bounds check on position come first, so a stale or
            // out-of-range position does nothing. countType is passed on to the confirmation
            // screen.
            @Override
            public void onSelected(int position) {
                //快速点击限制
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                if (position >= 0 && position < productNameAdapter.getItemCount()) {
                    ProductNameModel product = productNameAdapter.getItem(position);
                    if (product == null) {
                        return;
                    }
                    ConfirmProductTypeActivity.start(context, product,countType);
                }
            }

            @Override
            public void onSelectedRange(int position, int type) {
                //快速点击限制
                if (ClickGuard.isRapidClick()) {
                    return;
                }

                if (position >= 0 && position < productNameAdapter.getItemCount()) {
                    ProductNameModel product = productNameAdapter.getItem(position);
                    if (product == null) {
                        return;
                    }

                    // Only type 1 is handled. It opens AddProductTypeActivity in edit mode (the
                    // false flag) with the selected product, and other types are ignored.
                    switch (type) {
                        case 1:
                            //修改
                            AddProductTypeActivity.start(context, productCode, productType, customerCode, false, product);
                            break;
                    }
                }
            }
        });

        addButton.setOnClickListener(view2 -> onAddClick(view2));
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    }

    private void onAddClick(View v) {
        //快速点击限制
        if (ClickGuard.isRapidClick()) {
            return;
        }

        // The same customer-code rule as in loadProductNames applies: an empty code or the literal
        // "0" means there is no customer. The true flag and null product open
        // AddProductTypeActivity in add mode.
        if (TextUtils.isEmpty(customerCode) || "0".equals(customerCode)) {
            AppToast.showShort("客户编码不存在， 品名类型无法使用");
            return;
        }
        AddProductTypeActivity.start(context, productCode, productType, customerCode, true, null);
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        loadProductNames();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadProductNames();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册EventBus
        EventBusHelper.unregister(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the handler can set the result
     * and finish the Activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(UuidKeys event) {
        if (event == null) {
            return;
        }
        onEventMessage(event);
    }

    /**
     * 获取品名类型
     */
    private void loadProductNames() {
        //客户编码不存在
        if (TextUtils.isEmpty(customerCode) || "0".equals(customerCode)) {
            AppToast.showShort("客户编码不存在， 品名类型无法使用");
            // Both early returns and both SOAP callbacks call finishRefresh, so a pull-to-refresh
            // indicator always stops.
            refreshLayout.finishRefresh();
            return;
        }

        //为null时不继续执行
        if (goodsInfoActivity == null) {
            refreshLayout.finishRefresh();
            return;
        }

        //显示进度框
        goodsInfoActivity.showProgressDialog(R.string.in_progress);

        //查询条件
        Map<String, Object> criteria = new HashMap<>(1);
        // The customer code is the only query criterion, and the map is sized for that single
        // entry.
        criteria.put("CustomerCode", customerCode);//客户编码

        SoapClient client = new SoapClient();
        client.postMapData("GetCustomerPMConfigListBycode", criteria, new SoapClient.ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                //dismiss progress dialog
                if (goodsInfoActivity != null) {
                    goodsInfoActivity.dismissProgressDialog();
                }
                refreshLayout.finishRefresh();

                // The response is parsed as a JSON array of ProductNameModel.
                List<ProductNameModel> productNameList = GsonUtils.fromJson(result, GsonUtils.getListType(ProductNameModel.class));

                // A null or empty result still replaces the adapter data with an empty list, so
                // rows from an earlier load do not stay on screen, and a "no data" toast is shown.
                if (null == productNameList || productNameList.size() == 0) {
                    productNameAdapter.setData(new ArrayList<ProductNameModel>());
                    AppToast.showShort("暂无数据");
                    return;
                }
                productNameAdapter.setData(productNameList);
            }


            @Override
            public void onError(String errorMsg) {
                //dismiss progress dialog
                if (goodsInfoActivity != null) {
                    goodsInfoActivity.dismissProgressDialog();
                }
                refreshLayout.finishRefresh();
                // Falls back to the generic "try again later" string when the error message is
                // empty.
                AppToast.showShort(TextUtils.isEmpty(errorMsg) ? getString(R.string.please_try_again_later) : errorMsg);
            }
        });
    }

}
