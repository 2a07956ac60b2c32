/*
 * Binds one list row per batch property of a material, with a date, a text or an enum layout
 * picked by item type, and keeps the production and expiry date rows in step. Binding a date row
 * named proDate or expDate registers a shared change callback on it and records the row's
 * shelf-life days. When that callback fires for property id 4, linkDateFields finds the partner
 * row in the adapter's data and shifts its date by the shelf-life days. Enum rows write the chosen
 * id back into the row's default value, which the presenter later checks before submitting.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter;

import android.databinding.Observable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.binding.PropertyDateBinding;
import com.sylavik.k3.wms.binding.PropertyStringBinding;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BatchPropertyEnum;
import com.sylavik.k3.wms.util.DateUtils;
import com.sylavik.k3.wms.view.NewBindViewHolder;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

/**
 * The adapter's data list is what both the date linking and the presenter's saveProperties read,
 * so rows edited here are the ones validated there.
 */
public class NoOrderDumpPropertyAdapter extends BaseMultiItemQuickAdapter<BaStorageBatchPropertyDetailDto, BaseViewHolder>
        implements Cloneable {

    /**
     * Copied from the most recently bound proDate or expDate row; zero turns date linking off, so
     * linking only works once such a row has been bound.
     */
    private int shelfLifeDays;
    /**
     * One instance is shared by every date row so it can be removed and added again by identity
     * without stacking.
     */
    private Observable.OnPropertyChangedCallback changeCallback;


    public NoOrderDumpPropertyAdapter(List<BaStorageBatchPropertyDetailDto> data) {
        super(data);
        // Type 0 is a date row, 1 a text row and 2 an enum row; types 0 and 1 use data-binding
        // holders built in onCreateViewHolder, and type 2 uses the plain layout inflated by the
        // base class.
        addItemType(0, R.layout.item_property_date);
        addItemType(1, R.layout.item_property_string);
        addItemType(2, R.layout.item_property_enum);

        changeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any other observable or property id is ignored, as is every change while
                // shelfLifeDays is still zero.
                if (observable instanceof BaStorageBatchPropertyDetailDto
                        && i == 4) {
                    if (shelfLifeDays != 0) {
                        NoOrderDumpPropertyAdapter.this.linkDateFields((BaStorageBatchPropertyDetailDto) observable);
                    }
                }
            }
        };
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The returned holder must be a NewBindViewHolder for types 0 and 1, because convertDetail
        // casts it to read the binding.
        if (viewType == 0) {
            return new NewBindViewHolder<>(PropertyDateBinding.inflate(inflater, parent, false));
        } else if (viewType == 1) {
            return new NewBindViewHolder<>(PropertyStringBinding.inflate(inflater, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, BaStorageBatchPropertyDetailDto item) {
        convertDetail(helper, item);
    }

    /**
     * 转换批属性业务对象
     */
    protected void convertDetail(BaseViewHolder helper, BaStorageBatchPropertyDetailDto detail) {

        switch (helper.getItemViewType()) {
            case 0:
                PropertyDateBinding binding = (PropertyDateBinding) ((NewBindViewHolder) helper).getBinding();

                // Removing before adding means a row that is bound again keeps a single
                // registration of the callback.
                if (TextUtils.equals(detail.getFieldName(), "proDate")
                        || TextUtils.equals(detail.getFieldName(), "expDate")) {
                    detail.removeOnPropertyChangedCallback(changeCallback);
                    detail.addOnPropertyChangedCallback(changeCallback);
                    shelfLifeDays = detail.getShelflifeDays();
                }

                binding.setProperty(detail);
                break;
            case 1:
                ((PropertyStringBinding) ((NewBindViewHolder) helper).getBinding()).setProperty(detail);
                break;
            case 2:
                helper
                        .setText(R.id.tv_property_enum, detail.getProperty())
                        .setGone(R.id.tv_star, detail.getPrimary());

                // This list belongs to the row, so the placeholder entry inserted below stays in
                // it; the check on the first id stops a second insertion when the row is bound
                // again.
                final List<BatchPropertyEnum> enums = detail.getEnmus();
                // With no default, or the placeholder id as default, a blank entry with the
                // placeholder id is put first, unless one is already there, so the spinner can
                // show no choice.
                if ((TextUtils.isEmpty(detail.getDefaultValue())
                        || TextUtils.equals("com.sfwl.pro.fake", detail.getDefaultValue()))
                        && (enums.isEmpty() || !"com.sfwl.pro.fake".equals(enums.get(0).getId()))) {
                    enums.add(0, new BatchPropertyEnum("com.sfwl.pro.fake", " "));
                }
                ArrayAdapter<BatchPropertyEnum> adapter =
                        new ArrayAdapter<>(mContext, R.layout.spinner_view, enums);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner spinner = helper.getView(R.id.sp_property_enum);
                spinner.setAdapter(adapter);
                // The first entry whose id equals the default value is selected; when none
                // matches, the spinner keeps its own initial position.
                if (!TextUtils.isEmpty(detail.getDefaultValue())) {
                    for (int i = 0; i < enums.size(); i++) {
                        if (detail.getDefaultValue().equals(enums.get(i).getId())) {
                            spinner.setSelection(i);
                            break;
                        }
                    }
                }

                // Every selection writes the chosen id back as the row's value, which
                // saveProperties then reads.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        detail.setDefaultValue(enums.get(position).getId());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        ToastUtils2.showError("onNothingSelected");
                    }
                });

                break;
        }

    }

    /**
     * 当行有更新的时候，联动日期设置
     */
    private void linkDateFields(BaStorageBatchPropertyDetailDto detail) {
        // A change to proDate passes the negated shelf-life days to DateUtils.setDateOffset for
        // the expDate row; a change to expDate passes the positive days for the proDate row.
        if (TextUtils.equals(detail.getFieldName(), "proDate")) {
            BaStorageBatchPropertyDetailDto expiryProperty = findByFieldName("expDate");
            BaStorageBatchPropertyDetailDto productionProperty = findByFieldName("proDate");

            if (expiryProperty != null) {
                // Both rows stop listening while the partner's date is written, so that write does
                // not fire the callback and run this method again in the other direction; they
                // listen again afterwards.
                expiryProperty.removeOnPropertyChangedCallback(changeCallback);
                productionProperty.removeOnPropertyChangedCallback(changeCallback);
                DateUtils.setDateOffset(detail.getDefaultValueDate(), expiryProperty, -shelfLifeDays);
                productionProperty.addOnPropertyChangedCallback(changeCallback);
                expiryProperty.addOnPropertyChangedCallback(changeCallback);
            }
        }

        if (TextUtils.equals(detail.getFieldName(),
                "expDate")) {
            BaStorageBatchPropertyDetailDto expiryProperty =
                    findByFieldName("expDate");
            BaStorageBatchPropertyDetailDto productionProperty =
                    findByFieldName("proDate");
            if (productionProperty != null) {
                expiryProperty.removeOnPropertyChangedCallback(changeCallback);
                productionProperty.removeOnPropertyChangedCallback(changeCallback);
                DateUtils.setDateOffset(detail.getDefaultValueDate(), productionProperty, shelfLifeDays);
                productionProperty.addOnPropertyChangedCallback(changeCallback);
                expiryProperty.addOnPropertyChangedCallback(changeCallback);
            }
        }
    }

    /**
     * 根据名称查找批属性业务对象
     */
    private BaStorageBatchPropertyDetailDto findByFieldName(String fieldName) {
        // Returns the first row whose field name matches, or null when none does.
        for (BaStorageBatchPropertyDetailDto item : this.mData) {
            if (item.getFieldName().equals(fieldName)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public Object clone() {
        NoOrderDumpPropertyAdapter o = null;
        try {
            // When the superclass refuses to clone, the trace is printed and null is returned.
            o = (NoOrderDumpPropertyAdapter) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }


}
