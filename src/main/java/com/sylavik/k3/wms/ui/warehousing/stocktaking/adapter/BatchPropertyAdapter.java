/*
 * Shows batch properties (ConvertDto) as rows of three kinds, chosen by each item's type: date
 * pickers and text fields bound through data binding, and spinners of enum choices. Edits go back
 * into the items: the bindings receive the ConvertDto, and a spinner choice writes its id into
 * defaultValue. The proDate and expDate pickers are remembered. A text change in either is passed
 * to the DatePickerChangeListener together with both pickers and the shelf-life days.
 * setIgnoreTextChange(false) swallows exactly one such callback.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.binding.BatchPropertyDataBinding;
import com.sylavik.k3.wms.binding.BatchPropertyStringBinding;
import com.sylavik.k3.wms.callback.DatePickerChangeListener;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BatchPropertyEnum;
import com.sylavik.k3.wms.view.NewBindViewHolder;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.spinner.DatePickerView;

import java.util.List;

public class BatchPropertyAdapter extends BaseMultiItemQuickAdapter<ConvertDto, BaseViewHolder> {

    private DatePickerView proDatePicker;
    private DatePickerView expDatePicker;

    /**
     * Not kept per row: each date-row bind overwrites it, so the last bound date row decides the
     * value handed to the listener.
     */
    private int shelfLifeDays;

    /**
     * Fixed at construction. It controls date pickers and string fields only; enum spinners stay
     * usable either way.
     */
    private boolean editable;

    /**
     * True lets date text changes reach textChangeListener. False drops the next change, and that
     * change sets the flag back to true.
     */
    private boolean ignoreTextChange = true;
    /**
     * Must be set before a proDate or expDate picker changes while ignoreTextChange is true,
     * because afterTextChanged calls it with no null check.
     */
    DatePickerChangeListener textChangeListener;

    public BatchPropertyAdapter(List<ConvertDto> data, boolean editable) {
        super(data);
        this.editable = editable;
        // Each view type gets a layout. ConvertDto.getItemType returns DATE for dataType "date",
        // STRING for "string" and ENUM for anything else.
        addItemType(ConvertDto.DATE, R.layout.batch_property_data);
        addItemType(ConvertDto.STRING, R.layout.batch_property_string);
        addItemType(ConvertDto.ENUM, R.layout.batch_property_enum);
    }

    /**
     * Date and string rows need a NewBindViewHolder around a generated binding, because
     * bindProperty casts helper to that type. Enum rows use the plain layout registered in the
     * constructor.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ConvertDto.DATE) {
            return new NewBindViewHolder<BatchPropertyDataBinding>(BatchPropertyDataBinding.inflate(inflater, parent, false));
        } else if (viewType == ConvertDto.STRING) {
            return new NewBindViewHolder<BatchPropertyStringBinding>(BatchPropertyStringBinding.inflate(inflater, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertDto item) {
        bindProperty(helper, item);
    }

    protected void bindProperty(BaseViewHolder helper, final ConvertDto convertDto) {
        // This holds the view type, not a list position, and the switch branches on it.
        int position = helper.getItemViewType();
        switch (position) {
            case ConvertDto.DATE:
                BatchPropertyDataBinding binding = ((NewBindViewHolder<BatchPropertyDataBinding>) helper).getBinding();
                final DatePickerView picker = binding.valuePicker;
                if (!editable) {
                    picker.setNoClickListener();
                }
                picker.setEnabled(editable);
                picker.setClickable(editable);
                // Set on every date row, so with several date rows the last one bound wins.
                shelfLifeDays = convertDto.getShelflifeDays();
                // These references let either picker's watcher hand both pickers to the listener.
                if (TextUtils.equals(convertDto.getBatchPropertyId(), "proDate")) {
                    proDatePicker = picker;
                }
                if (TextUtils.equals(convertDto.getBatchPropertyId(), "expDate")) {
                    expDatePicker = picker;
                }

                // One watcher per picker view; it reads the row currently bound to the picker.
                boolean watched = picker.getTag(R.id.tv_property_enum) != null;
                // The tag is rewritten on every bind, before the watched check, so a recycled
                // picker's watcher reads its new row. The id R.id.tv_property_enum serves only as
                // a tag key here.
                picker.setTag(R.id.tv_property_enum, convertDto);
                if (!watched) {
                    picker.addTextChangedListener(new TextWatcher() {
                                                      @Override
                                                      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                      }

                                                      @Override
                                                      public void onTextChanged(CharSequence chars, int start, int count, int after) {

                                                      }

                                                      @Override
                                                      public void afterTextChanged(Editable editable) {
                                                          // Rows other than proDate and expDate return early,
                                                          // so other date properties never reach the listener.
                                                          ConvertDto dto = (ConvertDto) picker.getTag(R.id.tv_property_enum);
                                                          if (dto == null || !(TextUtils.equals(dto.getBatchPropertyId(), "proDate") ||
                                                                  TextUtils.equals(dto.getBatchPropertyId(), "expDate"))) {
                                                              return;
                                                          }
                                                          if (ignoreTextChange) {
                                                              // The third argument is 0 for proDate and 1 for
                                                              // expDate.
                                                              textChangeListener.onTextChangeed(picker, editable.toString(), TextUtils.equals(dto.getBatchPropertyId(), "proDate") ? 0 : 1, proDatePicker, expDatePicker, shelfLifeDays);
                                                          } else {
                                                              // This change is dropped and the flag is re-armed,
                                                              // so only one callback is skipped per
                                                              // setIgnoreTextChange(false).
                                                              ignoreTextChange = true;
                                                          }
                                                      }
                                                  }
                    );
                }

                binding.setConvertDto(convertDto);
                break;
            case ConvertDto.STRING:
                BatchPropertyStringBinding binding22 = ((NewBindViewHolder<BatchPropertyStringBinding>) helper).getBinding();
                // Only the enabled state is set in code; everything else the row shows goes
                // through setConvertDto.
                binding22.valueEdit.setEnabled(editable);
                binding22.setConvertDto(convertDto);
                break;
            case ConvertDto.ENUM:
                // getEnmus parses enumsData again on each call, so this is a new list on every
                // bind, and inserting into it leaves the item unchanged.
                final List<BatchPropertyEnum> enmus = convertDto.getEnmus();

                // A null getPrimary value throws here when it is unboxed for setGone.
                helper.setText(R.id.tv_property_enum, convertDto.getProperty())
                        .setGone(R.id.tv_star, convertDto.getPrimary());

                // With no default, or the placeholder already stored, a blank FAKE_ENUM entry goes
                // first so the spinner can show no choice. Example: choices [A, B] with an empty
                // default become [blank, A, B], and position 0 stays selected.
                if (TextUtils.isEmpty(convertDto.getDefaultValue())
                        || TextUtils.equals(ConvertDto.FAKE_ENUM, convertDto.getDefaultValue())){
                    enmus.add(0, new BatchPropertyEnum(ConvertDto.FAKE_ENUM, " "));
                }

                ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, enmus);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner spinner = (Spinner) helper.getView(R.id.sp_property_enum);
                spinner.setAdapter(adapter);
                // Picks the first entry whose id equals the default. If none matches, the spinner
                // keeps position 0.
                if (!TextUtils.isEmpty(convertDto.getDefaultValue())) {
                    for (int i = 0; i < enmus.size(); i++) {
                        if (convertDto.getDefaultValue().equals(enmus.get(i).getId())) {
                            spinner.setSelection(i);
                            break;
                        }
                    }
                }
                // Picking the blank entry stores FAKE_ENUM as defaultValue. The next bind treats
                // that like an empty value and puts the blank entry first again.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        convertDto.setDefaultValue(enmus.get(i).getId());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        ToastUtils2.showError("onNothingSelected");
                    }
                });
                break;
        }

    }

    public void setIgnoreTextChange(boolean ignoreTextChange) {
        this.ignoreTextChange = ignoreTextChange;
    }

    public void setTextChangeListener(DatePickerChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }
}
