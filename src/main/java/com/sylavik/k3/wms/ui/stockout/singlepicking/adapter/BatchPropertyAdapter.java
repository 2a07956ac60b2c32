/*
 * Shows batch properties as label and value rows in a list. Each BatchPropertyDto goes through
 * convert to bindProperty, which picks the displayed value by the property's field type. Date and
 * string properties show their default value as it is. Enum properties parse a JSON list of
 * options and show the text of the option whose id equals the default value.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyItemDto;

import java.util.List;

public class BatchPropertyAdapter extends BaseQuickAdapter<BatchPropertyDto,BaseViewHolder> {

    public BatchPropertyAdapter(int layoutResId, List<BatchPropertyDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchPropertyDto item) {
        bindProperty(helper,item);
    }
    protected void bindProperty(BaseViewHolder helper,BatchPropertyDto item){
        // The value starts empty, so an unknown field type, a null default or an enum default with
        // no matching option leaves the value cell blank.
        String fieldValue = "";

        switch (item.getFieldType()){
            case "date":
            case "string":
                if (null != item.getDefaultValue()){
                    fieldValue = item.getDefaultValue();
                }
                break;
            case "enum":
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<BatchPropertyItemDto>>(){}.getType();
                List<BatchPropertyItemDto> list = gson.fromJson(item.getEnumsData(),type);
                // The loop never breaks, so if several options share the default id, the last
                // one's text is shown. For example, options [{id "1", text "A"}, {id "2", text
                // "B"}] with default "2" display "B".
                for (BatchPropertyItemDto itemDto : list) {
                    if (itemDto.getId().equals(item.getDefaultValue())){
                        fieldValue = itemDto.getText();
                    }
                }
                break;
                default:
                    break;
        }

        helper.setText(R.id.tvBatchProperty,item.getFieldDescription());
        helper.setText(R.id.tvBatchPropertyValue,fieldValue);
    }
}
