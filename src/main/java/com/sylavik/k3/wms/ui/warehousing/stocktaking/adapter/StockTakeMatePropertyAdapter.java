/*
 * Shows the batch properties of a material during stock-taking as a mixed list of date, text and
 * choice rows, and keeps a production-date row and an expiry-date row linked. onCreateViewHolder
 * builds data-binding holders for date and text rows, which bindProperty casts back to reach their
 * binding. Choice rows fill a spinner from the item's enum list and write the picked id back into
 * the item. Bound proDate and expDate rows carry one shared callback that, on a change, calls
 * syncDates to recompute the other date from shelfLifeDays, which holds the value of the date row
 * bound most recently.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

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

/**
 * @describe: 盘点页面显示物料属性
 */
public class StockTakeMatePropertyAdapter extends
    BaseMultiItemQuickAdapter<BaStorageBatchPropertyDetailDto, BaseViewHolder> {

  /**
   * 保质期天数
   */
  private int shelfLifeDays = 0;
  /**
   * 物料属性回调监听
   */
  private Observable.OnPropertyChangedCallback propertyChangedCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          // Reacts only to property id 4 raised by a batch-property row; any other change is
          // ignored.
          if (sender instanceof BaStorageBatchPropertyDetailDto && propertyId == 4) {
            // A shelfLifeDays of 0 switches linking off, e.g. when the last bound date row
            // reported no shelf life.
            if (shelfLifeDays != 0) {
              BaStorageBatchPropertyDetailDto dto = (BaStorageBatchPropertyDetailDto) sender;
              syncDates(dto);
            }
          }
        }
      };

  /**
   * View types 0, 1 and 2 map to the date, text and enum layouts; as BaseMultiItemQuickAdapter
   * requires, each item's own type picks its layout.
   */
  public StockTakeMatePropertyAdapter(List<BaStorageBatchPropertyDetailDto> data) {
    super(data);
    addItemType(0, R.layout.item_property_date);
    addItemType(1, R.layout.item_property_string);
    addItemType(2, R.layout.item_property_enum);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // Date and text rows must be NewBindViewHolder instances holding the inflated binding, because
    // bindProperty casts the helper to reach it; type 2 falls back to the library's default holder
    // with the layout registered in the constructor.
    if (viewType == 0) {
      return new NewBindViewHolder<PropertyDateBinding>(
          PropertyDateBinding.inflate(layoutInflater, parent, false));
    } else if (viewType == 1) {
      return new NewBindViewHolder<PropertyStringBinding>(
          PropertyStringBinding.inflate(layoutInflater, parent, false));
    }
    return super.onCreateViewHolder(parent, viewType);
  }


  @Override
  protected void convert(BaseViewHolder helper, BaStorageBatchPropertyDetailDto item) {
    bindProperty(helper, item);
  }

  /**
   * 物料属性显示
   *
   * @param helper BaseViewHolder
   * @param item   BaStorageBatchPropertyDetailDto
   */
  protected void bindProperty(BaseViewHolder helper, BaStorageBatchPropertyDetailDto item) {
    switch (helper.getItemViewType()) {
      case 0: {
        PropertyDateBinding dateBinding = (PropertyDateBinding) ((NewBindViewHolder) helper).getBinding();
        // Only proDate and expDate rows get the callback; removing it before adding keeps it
        // registered once when the same item is bound again while scrolling.
        if (TextUtils.equals(item.getFieldName(), "proDate")
            || TextUtils.equals(item.getFieldName(), "expDate")) {
          item.removeOnPropertyChangedCallback(propertyChangedCallback);
          item.addOnPropertyChangedCallback(propertyChangedCallback);
        }
        // Every bound date row, linked or not, overwrites the shared shelf-life count used by
        // syncDates.
        shelfLifeDays = item.getShelflifeDays();
        dateBinding.setProperty(item);
        break;
      }
      case 1: {
        PropertyStringBinding dateBinding = (PropertyStringBinding) ((NewBindViewHolder) helper).getBinding();
        dateBinding.setProperty(item);
        break;
      }
      case 2: {
        // The star is shown only for primary properties, since setGone shows the view when its
        // flag is true.
        helper.setText(R.id.tv_property_enum, item.getProperty())
            .setGone(R.id.tv_star, item.getPrimary());
        List<BatchPropertyEnum> enums = item.getEnmus();
        // An empty default, or one equal to the placeholder id, gets a blank entry with that
        // placeholder id inserted at index 0 of the item's own enum list, so the spinner can start
        // on no real choice.
        if (TextUtils.isEmpty(item.getDefaultValue())
            || TextUtils.equals("com.sfwl.pro.fake", item.getDefaultValue())) {
          enums.add(0, new BatchPropertyEnum("com.sfwl.pro.fake", " "));
        }
        // The spinner reads this same list object, so the inserted blank entry is among the
        // choices it offers.
        ArrayAdapter<BatchPropertyEnum> arrayAdapter =
                new ArrayAdapter<>(
                        mContext, R.layout.spinner_view, enums);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner spinner = helper.getView(R.id.sp_property_enum);
        spinner.setAdapter(arrayAdapter);
        // Selects the first entry whose id equals the item's default value.
        if (!TextUtils.isEmpty(item.getDefaultValue())) {
          for (int i = 0; i < enums.size(); i++) {
            if (item.getDefaultValue().equals(enums.get(i).getId())) {
              spinner.setSelection(i);
              break;
            }
          }
        }
        spinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
              @Override
              public void onItemSelected(
                      AdapterView<?> parent, View view, int position, long id) {
                // Writes the picked entry's id back into the item, so the choice is kept when the
                // row is bound again; picking the blank entry stores the placeholder id, which the
                // check above then treats as having no value.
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
  }


  /**
   * 生产日期或过期日期变更时，按保质期天数联动计算另一个日期；计算期间暂时移除监听，避免相互触发
   *
   * @param dto BaStorageBatchPropertyDetailDto
   */
  private void syncDates(BaStorageBatchPropertyDetailDto dto) {
    // A proDate edit recomputes the expDate row and an expDate edit recomputes the proDate row. In
    // each case both rows' callbacks are removed first, so writing the other row does not call
    // syncDates again and bounce back and forth, and are added back afterwards.
    if (TextUtils.equals(dto.getFieldName(), "proDate")) {
      BaStorageBatchPropertyDetailDto effectDate = findByFieldName("expDate");
      BaStorageBatchPropertyDetailDto productDate = findByFieldName("proDate");
      if (effectDate != null) {
        effectDate.removeOnPropertyChangedCallback(propertyChangedCallback);
        productDate.removeOnPropertyChangedCallback(propertyChangedCallback);
        // With shelfLifeDays 30, a proDate edit passes -30 here, while an expDate edit below
        // passes +30.
        DateUtils.setDateOffset(dto.getDefaultValueDate(), effectDate, -shelfLifeDays);
        productDate.addOnPropertyChangedCallback(propertyChangedCallback);
        effectDate.addOnPropertyChangedCallback(propertyChangedCallback);
      }
    }

    if (TextUtils.equals(dto.getFieldName(), "expDate")) {
      BaStorageBatchPropertyDetailDto effectDate = findByFieldName("expDate");
      BaStorageBatchPropertyDetailDto productDate = findByFieldName("proDate");
      if (productDate != null) {
        effectDate.removeOnPropertyChangedCallback(propertyChangedCallback);
        productDate.removeOnPropertyChangedCallback(propertyChangedCallback);
        DateUtils.setDateOffset(dto.getDefaultValueDate(), productDate, +shelfLifeDays);
        productDate.addOnPropertyChangedCallback(propertyChangedCallback);
        effectDate.addOnPropertyChangedCallback(propertyChangedCallback);
      }
    }
  }

  /**
   * 按字段名查找属性
   *
   * @param field String
   * @return BaStorageBatchPropertyDetailDto
   */
  private BaStorageBatchPropertyDetailDto findByFieldName(String field) {
    // Linear scan returning the first row whose field name matches, or null if there is none;
    // every row must have a non-null field name.
    for (BaStorageBatchPropertyDetailDto property : mData) {
      if (property.getFieldName().equals(field)) {
        return property;
      }
    }
    return null;
  }
}
