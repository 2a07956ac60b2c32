/*
 * Binds each BatchPropertyDto row of a quick-adapter list to two text views: the field description
 * and a display value. convert casts each item and hands it to fillBatchProperty, which picks the
 * value by field type. The string and date types show the default value. The enum type looks the
 * default value up among JSON-encoded options and shows the matching option's text. Any other type
 * shows an empty string.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyItemDto;

import java.util.List;

public class PickCheckBatchPropertyAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillBatchProperty(helper, (BatchPropertyDto)item);
    }

    /**
     * layoutResId is the row layout, and it must contain tvBatchProperty and tvBatchPropertyValue,
     * the two views fillBatchProperty writes.
     */
    public PickCheckBatchPropertyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * 填充批属性
     *
     * @param helper
     * @param batchPropertyDto 批属性字段
     */
    protected void fillBatchProperty(BaseViewHolder helper, BatchPropertyDto batchPropertyDto) {
        String value = "";
        switch (batchPropertyDto.getFieldType()) {
            case "string":
            case "date":
                if (batchPropertyDto.getDefaultValue()!=null) {
                    value = batchPropertyDto.getDefaultValue();
                }
                break;
            case "enum":
                // Parses the enum options from a JSON array; the anonymous TypeToken subclass
                // keeps the generic element type so Gson builds BatchPropertyItemDto objects
                // instead of untyped maps.
                List<BatchPropertyItemDto> res = new Gson().fromJson(batchPropertyDto.getEnumsData(),new TypeToken<List<BatchPropertyItemDto>>(){}.getType());
                // The loop has no break, so if several options share the default id, the last
                // one's text wins; with no match the value stays empty.
                for (BatchPropertyItemDto batchPropertyItemDto : res) {
                    if (batchPropertyItemDto.getId().equals(batchPropertyDto.getDefaultValue())) { // id相同文案替换
                        value = batchPropertyItemDto.getText();
                    }
                }
                break;
        }
        helper.setText(R.id.tvBatchProperty, batchPropertyDto.getFieldDescription());
        helper.setText(R.id.tvBatchPropertyValue, value);
    }
}
