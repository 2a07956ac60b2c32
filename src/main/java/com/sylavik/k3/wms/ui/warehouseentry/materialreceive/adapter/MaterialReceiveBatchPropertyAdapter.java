/*
 * Shows a received material's batch attributes as a mixed list of date, text and choice rows, and
 * keeps a production-date row and an expiry-date row in step. Rows of type 0 and 1 use
 * data-binding holders that bind the dto directly. Type 2 rows use a plain layout with a Spinner,
 * and the chosen entry is written back into the dto's default value. One shared callback listens
 * on the proDate and expDate rows. When either changes, syncDateRange finds the other row in the
 * adapter's data and shifts it by shelfLifeDays.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter;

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
import com.sylavik.k3.wms.binding.PropertyDateBinding;
import com.sylavik.k3.wms.binding.PropertyStringBinding;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BatchPropertyEnum;
import com.sylavik.k3.wms.util.DateUtils;
import com.sylavik.k3.wms.view.NewBindViewHolder;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class MaterialReceiveBatchPropertyAdapter extends BaseMultiItemQuickAdapter<BaStorageBatchPropertyDetailDto, BaseViewHolder> implements Cloneable {

    /**
     * Shelf life in days, copied from whichever proDate or expDate row was bound most recently;
     * while it is 0 the callback does no date syncing.
     */
    private int shelfLifeDays;

    /**
     * The library reads each item's view type from the dto itself, and that type must be one of
     * the three ids registered here.
     */
    public MaterialReceiveBatchPropertyAdapter(List data) {
        super(data);
        // 0: 日期, 1: 文本, 2: 枚举
        addItemType(0, R.layout.item_property_date);
        addItemType(1, R.layout.item_property_string);
        addItemType(2, R.layout.item_property_enum);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaStorageBatchPropertyDetailDto item) {
        bindItem(helper, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if(viewType == 0){
            return new NewBindViewHolder<>(PropertyDateBinding.inflate(layoutInflater, parent, false));
        }else if(viewType == 1){
            return new NewBindViewHolder<>(PropertyStringBinding.inflate(layoutInflater, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    protected void bindItem(BaseViewHolder helper, BaStorageBatchPropertyDetailDto item) {
        switch (helper.getItemViewType()) {
            case 0:
                PropertyDateBinding dateBinding = (PropertyDateBinding) ((NewBindViewHolder) helper).getBinding();

                if (TextUtils.equals(item.getFieldName(), "proDate") || TextUtils.equals(item.getFieldName(), "expDate")) {
                    // Removing before adding keeps a single registration of the callback on a row
                    // that is bound again after scrolling or a refresh.
                    item.removeOnPropertyChangedCallback(callback);
                    item.addOnPropertyChangedCallback(callback);

                    shelfLifeDays = item.getShelflifeDays();
                }

                dateBinding.setProperty(item);
                break;
            case 1:
                PropertyStringBinding stringBinding = (PropertyStringBinding) (((NewBindViewHolder) helper)).getBinding();
                stringBinding.setProperty(item);
                break;
            case 2:
                helper.setText(R.id.tv_property_enum, item.getProperty())
                        .setGone(R.id.tv_star, item.getPrimary());

                List<BatchPropertyEnum> enums = item.getEnmus();
                // 无默认值时在首位插入一个空白选项
                if ((TextUtils.isEmpty(item.getDefaultValue()) ||
                        TextUtils.equals("com.sfwl.pro.fake", item.getDefaultValue()))
                        && (enums.isEmpty() || !"com.sfwl.pro.fake".equals(enums.get(0).getId()))) {
                    enums.add(0, new BatchPropertyEnum("com.sfwl.pro.fake", " "));
                }
                ArrayAdapter adapter = new ArrayAdapter<BatchPropertyEnum>(mContext, R.layout.spinner_view, enums);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner spinner = helper.getView(R.id.sp_property_enum);
                spinner.setAdapter(adapter);
                // Without a matching id the spinner stays at position 0, which is the blank option
                // when one was inserted. Example: default "B" with ids [placeholder, "A", "B"]
                // selects index 2.
                if (!TextUtils.isEmpty(item.getDefaultValue())) {
                    for (int index = 0; index < enums.size(); index++) {
                        if ((item.getDefaultValue()).equals((enums.get(index)).getId())) {
                            spinner.setSelection(index);
                            break;
                        }
                    }
                }
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Picking the blank entry stores the placeholder id, which the check above
                        // treats the same as having no default, so the blank option stays first on
                        // the next bind.
                        item.setDefaultValue(enums.get(position).getId());

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        ToastUtils2.showError("onNothingSelected");
                    }
                });

                break;
        }
    }

    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // A sync starts only for change notifications with property id 4 that come from a
            // batch-property row, and only when a shelf life is known.
            if(sender instanceof BaStorageBatchPropertyDetailDto
                    && propertyId == 4
                    && shelfLifeDays != 0){
                syncDateRange((BaStorageBatchPropertyDetailDto) sender);
            }
        }
    };

    // 生产日期与失效日期联动，更新时暂时移除监听以免相互触发
    private void syncDateRange(BaStorageBatchPropertyDetailDto property){
        // The branch taken depends on which row changed. The other row is written only if
        // findByField finds it; otherwise nothing happens.
        if(TextUtils.equals(property.getFieldName(), "proDate")){
            BaStorageBatchPropertyDetailDto expDate = findByField("expDate");
            BaStorageBatchPropertyDetailDto proDate = findByField("proDate");
            if(expDate != null){
                // Both callbacks are removed before the write and added back after it, so the
                // write into one row cannot fire the callback again and bounce between the two
                // dates.
                expDate.removeOnPropertyChangedCallback(callback);
                proDate.removeOnPropertyChangedCallback(callback);

                // With shelfLifeDays 30, this branch passes -30 for the expDate row and the
                // expDate branch below passes 30 for the proDate row. DateUtils.setDateOffset
                // decides how the offset is applied.
                DateUtils.setDateOffset(property.getDefaultValueDate(), expDate, -shelfLifeDays);

                proDate.addOnPropertyChangedCallback(callback);
                expDate.addOnPropertyChangedCallback(callback);
            }
        }
        if(TextUtils.equals(property.getFieldName(), "expDate")){
            BaStorageBatchPropertyDetailDto expDate = findByField("expDate");
            BaStorageBatchPropertyDetailDto proDate = findByField("proDate");
            if(proDate != null){
                expDate.removeOnPropertyChangedCallback(callback);
                proDate.removeOnPropertyChangedCallback(callback);

                DateUtils.setDateOffset(property.getDefaultValueDate(), proDate, shelfLifeDays);

                proDate.addOnPropertyChangedCallback(callback);
                expDate.addOnPropertyChangedCallback(callback);
            }
        }
    }

    /**
     * A linear scan that returns the first row whose field name equals field, or null if none
     * matches. Every element of mData must be a BaStorageBatchPropertyDetailDto with a non-null
     * field name, because the cast and the equals call rely on it.
     */
    private BaStorageBatchPropertyDetailDto findByField(String field){
        for (Object object: mData) {
            BaStorageBatchPropertyDetailDto dto = (BaStorageBatchPropertyDetailDto) object;
            if(dto.getFieldName().equals(field)){
                return dto;
            }
        }
        return null;
    }

    @Override
    public Object clone() {
        MaterialReceiveBatchPropertyAdapter propertyAdapter = null;
        try {
            propertyAdapter = (MaterialReceiveBatchPropertyAdapter) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return propertyAdapter;
    }
}
