/*
 * Shows each batch property as a row with its description and a display value chosen by the
 * property's field type. Date and string types show the stored default as it is. Enum types decode
 * a JSON list of options and show the text of the option whose id matches the default.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyItemDto;

import java.util.List;

public class BatchPropertyAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindProperty(helper,(BatchPropertyDto) o);
    }

    public BatchPropertyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindProperty(BaseViewHolder helper, BatchPropertyDto item) {

        String showText = "";
        // Any other field type leaves the value blank; a null type throws, as any switch on a
        // String does.
        switch (item.getFieldType()) {
            case "date"://日期类型
                if (item.getDefaultValue() != null) {
                    showText = item.getDefaultValue();
                }
                break;
            case "string"://字符类型
                if (item.getDefaultValue() != null) {
                    showText = item.getDefaultValue();
                }
                break;
            case "enum"://选择类型
                Gson gson = new Gson();
                // Expects enumsData to hold a JSON array of id/text objects.
                List<BatchPropertyItemDto> items =  gson.fromJson(item.getEnumsData(),new TypeToken<List<BatchPropertyItemDto>>(){}.getType());
                for ( BatchPropertyItemDto dto: items){
                    // There is no break, so the last match wins, and with no match the value stays
                    // blank; for example, default 2 with options 1/A and 2/B shows B.
                    if (dto.getId().equals(item.getDefaultValue())){
                        showText = dto.getText();
                    }
                }
                break;
        }

        helper.setText(R.id.tvBatchProperty, item.getFieldDescription());
        helper.setText(R.id.tvBatchPropertyValue, showText);


    }
}
