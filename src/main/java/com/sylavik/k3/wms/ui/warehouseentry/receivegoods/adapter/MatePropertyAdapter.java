/*
 * Renders editable batch-property rows as a multi-type list. Type 0 rows edit a date, type 1 rows
 * show a data-bound text row, and type 2 rows pick a value from an enumeration in a spinner. Date
 * input is checked when Enter is released or focus is lost. A future production date or a past
 * expiry date needs confirmation in a dialog, and the date is then applied: DateUtils writes the
 * paired production or expiry row using the shelf-life days of the last bound date row. Both date
 * rows are found by field name in the adapter's data, and empty or wrong-length input blanks the
 * paired row. Spinner choices are written back into each row's default value.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.Observable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.binding.PropertyDateStringBinding;
import com.sylavik.k3.wms.binding.PropertyStringBinding;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BatchPropertyEnum;
import com.sylavik.k3.wms.util.DateUtils;
import com.sylavik.k3.wms.view.NewBindViewHolder;
import com.zalvorix.framework.util.ToastUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Implementing Cloneable lets the Object.clone call reached through super.clone succeed instead of
 * throwing CloneNotSupportedException.
 */
public class MatePropertyAdapter extends BaseMultiItemQuickAdapter<BaStorageBatchPropertyDetailDto, BaseViewHolder> implements Cloneable{

    /**
     * When false, the focus listener on date rows returns before any check, so leaving a date
     * field neither toasts nor applies anything; Enter still runs the full checks. It defaults to
     * true and changes only through setValidateOnFocusLoss.
     */
    private boolean validateOnFocusLoss = true;
    /**
     * Trimmed text of the production-date row's input. It is reset to that row's stored default
     * value whenever the row is bound and updated by its watcher on every edit. It is public, so
     * other classes can read the live text before it is applied.
     */
    public String editedValue;
    /**
     * Used only to build the confirmation dialogs and to read their title and button strings.
     */
    private Activity activity;
    /**
     * Copied from whichever date row was bound last. applyDate and the change callback use it as
     * the day offset between the production and expiry dates, and a value of zero makes the
     * callback skip syncing.
     */
    private int shelfLifeDays;
    /**
     * Production-date text watcher currently attached to each date row's input view.
     */
    private final Map<View, TextWatcher> dateWatchers = new WeakHashMap<>();

    /**
     * The base adapter calls this for each row it shows; all the work is delegated to
     * bindProperty.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaStorageBatchPropertyDetailDto item) {
        bindProperty(helper, item);
    }

    // 按类型绑定属性项：日期、文本或枚举
    protected void bindProperty(BaseViewHolder helper, BaStorageBatchPropertyDetailDto item) {
        // The holder's view type picks the branch. Types 0 and 1 come from onCreateViewHolder as
        // NewBindViewHolder instances, so the casts below hold only for those two types.
        switch (helper.getItemViewType()) {
            case 0:
                final String proDate = "proDate";
                final String expDate = "expDate";

                NewBindViewHolder bindViewHolder = (NewBindViewHolder) helper;
                PropertyDateStringBinding binding = (PropertyDateStringBinding) bindViewHolder.getBinding();

                // The user types into the second edit. The first edit stays hidden and receives
                // only the value written by applyDate.
                binding.firstEdit.setVisibility(View.GONE);
                binding.secondEdit.setVisibility(View.VISIBLE);
                // Views are recycled across rows, so any watcher left here by an earlier
                // production-date binding is detached first. Otherwise an unrelated row's typing
                // would keep overwriting editedValue.
                TextWatcher oldWatcher = dateWatchers.remove(binding.secondEdit);
                if (oldWatcher != null) {
                    binding.secondEdit.removeTextChangedListener(oldWatcher);
                }
                // 记录产期的输入内容
                if (TextUtils.equals(item.getFieldName(), proDate)) {
                    // Seeding from the stored value makes editedValue meaningful before the first
                    // keystroke.
                    editedValue = item.getDefaultValue();
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Runs after every edit, so editedValue always mirrors the visible
                            // text, minus surrounding spaces.
                            editedValue = s.toString().trim();
                        }
                    };
                    binding.secondEdit.addTextChangedListener(watcher);
                    // Stored per view so the next bind of this same view can find and remove it.
                    dateWatchers.put(binding.secondEdit, watcher);
                }

                // Only the key-up of Enter is handled, so one press runs the checks once. A setter
                // replaces the previous key listener on a recycled view, so no bookkeeping is
                // needed here, unlike the text watcher.
                binding.secondEdit.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                            // The text is read straight from the view rather than from
                            // editedValue, so this works for every date field, not only the
                            // production date.
                            String date = binding.secondEdit.getText().toString();
                            if (TextUtils.isEmpty(date)) {
                                // Empty input toasts a prompt and blanks the paired row's value
                                // through clearOtherDate.
                                ToastUtils2.showError(R.string.please_input);
                                clearOtherDate(item);
                                return true;
                            } else if (date.getBytes().length != 8) {
                                ToastUtils2.showError(R.string.date_format_error);
                                clearOtherDate(item);
                                return true;
                            } else if (!TextUtils.equals(date.substring(0, 2), "19") && !TextUtils.equals(date.substring(0, 2), "20") && !TextUtils.equals(date.substring(0, 2), "21")) {
                                ToastUtils2.showError(R.string.date_format_error);
                                return true;
                            }
                            // check cases
                            if (TextUtils.equals(item.getFieldName(), proDate)) { // must not be future date
                                if (!isNotFutureDate(date)) {
                                    // setCancelable(false) forces a choice. Sure applies the date
                                    // despite the warning, while Cancel blanks both the production
                                    // and expiry rows through clearDates, whichever row raised the
                                    // prompt.
                                    new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.prompt)).setMessage(R.string.pro_date_prompt).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            applyDate(date, binding.firstEdit, item);
                                        }
                                    }).setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            clearDates(item);
                                        }
                                    }).show();
                                } else {
                                    applyDate(date, binding.firstEdit, item);
                                }
                            } else if (TextUtils.equals(item.getFieldName(), expDate)) {// this expiry date cannot be expired
                                // Per isExpiryValid, an expiry equal to today's date already
                                // counts as past, so it prompts here too.
                                if (!isExpiryValid(date)) {
                                    new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.prompt)).setMessage(R.string.exp_date_prompt).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            applyDate(date, binding.firstEdit, item);
                                        }
                                    }).setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            clearDates(item);
                                        }
                                    }).show();
                                } else {
                                    applyDate(date, binding.firstEdit, item);
                                }
                            } else {
                                applyDate(date, binding.firstEdit, item);
                            }
                            // Returning true consumes Enter after any of the paths above; every
                            // other key returns false and falls through to the view's default
                            // handling.
                            return true;
                        }
                        return false;
                    }
                });

                // Repeats the Enter checks when the field loses focus, so moving away without
                // pressing Enter still validates and applies the date. A date already confirmed
                // with Enter is checked and applied again when focus later leaves.
                binding.secondEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            if (!validateOnFocusLoss)
                                return;
                            String date = binding.secondEdit.getText().toString();
                            if (TextUtils.isEmpty(date)) {
                                ToastUtils2.showError(R.string.please_input);
                                clearOtherDate(item);
                                return;
                            } else if (date.getBytes().length != 8) {
                                ToastUtils2.showError(R.string.date_format_error);
                                clearOtherDate(item);
                                return;
                            } else if (!TextUtils.equals(date.substring(0, 2), "19") && !TextUtils.equals(date.substring(0, 2), "20") && !TextUtils.equals(date.substring(0, 2), "21")) {
                                ToastUtils2.showError(R.string.date_format_error);
                                return;
                            }
                            // check cases
                            if (TextUtils.equals(item.getFieldName(), proDate)) { // must not be future date
                                if (!isNotFutureDate(date)) {
                                    new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.prompt)).setMessage(R.string.pro_date_prompt).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            applyDate(date, binding.firstEdit, item);
                                        }
                                    }).setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            clearDates(item);
                                        }
                                    }).show();
                                } else {
                                    applyDate(date, binding.firstEdit, item);
                                }
                            } else if (TextUtils.equals(item.getFieldName(), expDate)) {// this expiry date cannot be expired
                                if (!isExpiryValid(date)) {
                                    new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.prompt)).setMessage(R.string.exp_date_prompt).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            applyDate(date, binding.firstEdit, item);
                                        }
                                    }).setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            clearDates(item);
                                        }
                                    }).show();
                                } else {
                                    applyDate(date, binding.firstEdit, item);
                                }
                            } else {
                                applyDate(date, binding.firstEdit, item);
                            }
                        }
                    }
                });


                // Overwritten on every date-row bind, so when both date rows are bound, the later
                // one's shelf-life value is the one both of them use.
                shelfLifeDays = item.getShelflifeDays();

                // Sets the layout's property variable, so the generated binding refreshes its
                // views from this item after the listeners above are in place.
                binding.setProperty(item);
                break;
            case 1:
                // Text rows attach no listeners; the layout binding alone displays the item.
                NewBindViewHolder bindViewHolder2 = (NewBindViewHolder) helper;
                PropertyStringBinding propertyStringBinding = (PropertyStringBinding) bindViewHolder2.getBinding();
                propertyStringBinding.setProperty(item);
                break;
            case 2:
                // BaseViewHolder.setGone keeps the star visible only when getPrimary is true and
                // hides it otherwise.
                helper.setText(R.id.tv_property_enum, item.getProperty()).setGone(R.id.tv_star, item.getPrimary());
                final List<BatchPropertyEnum> enmus = item.getEnmus();
                // A blank placeholder is inserted at index 0 when the row has no real choice
                // (empty or already the placeholder id) and the list does not already start with
                // it. Example: enums [A, B] with an empty default become [placeholder, A, B]; a
                // second bind finds the placeholder at 0 and adds nothing more.
                if ((TextUtils.isEmpty(item.getDefaultValue()) || TextUtils.equals("com.sfwl.pro.fake", item.getDefaultValue()))
                        && (enmus.isEmpty() || !TextUtils.equals("com.sfwl.pro.fake", enmus.get(0).getId()))) {
                    enmus.add(0, new BatchPropertyEnum("com.sfwl.pro.fake", " "));
                }
                // A fresh ArrayAdapter is built on each bind over the same list, so the spinner
                // reflects the list including any placeholder just added.
                ArrayAdapter<BatchPropertyEnum> arr_adapter = new ArrayAdapter<BatchPropertyEnum>(mContext, R.layout.spinner_view, enmus);
                //设置样式
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                //加载适配器
                Spinner sp_property_enum = helper.getView(R.id.sp_property_enum);
                sp_property_enum.setAdapter(arr_adapter);
                // Selects the entry whose id equals the stored value. With no match or an empty
                // value, the spinner stays at position 0, which is the placeholder whenever one
                // was inserted.
                if (!TextUtils.isEmpty(item.getDefaultValue())) {
                    for (int i = 0; i < enmus.size(); i++) {
                        if (item.getDefaultValue().equals(enmus.get(i).getId())) {
                            sp_property_enum.setSelection(i);
                            break;
                        }
                    }
                }
                // Every selection, the placeholder included, copies that entry's id into the
                // item's default value, so clearing the choice stores the placeholder id rather
                // than an empty string.
                sp_property_enum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        item.setDefaultValue(enmus.get(position).getId());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        ToastUtils2.showError("onNothingSelected");
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Maps view types 0, 1 and 2 to their layouts; BaseMultiItemQuickAdapter takes each item's
     * type from its getItemType. Type 2 is inflated by the base adapter from the layout registered
     * here.
     */
    public MatePropertyAdapter(List<BaStorageBatchPropertyDetailDto> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.item_property_date_string);
        addItemType(1, R.layout.item_property_string);
        addItemType(2, R.layout.item_property_enum);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Types 0 and 1 get holders that carry their generated binding, which bindProperty later
        // casts and reads. Any other type falls back to the base holder.
        if (viewType == 0) {
            return new NewBindViewHolder<PropertyDateStringBinding>(PropertyDateStringBinding.inflate(layoutInflater, parent, false));
        } else if (viewType == 1) {
            return new NewBindViewHolder<PropertyStringBinding>(PropertyStringBinding.inflate(layoutInflater, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setValidateOnFocusLoss(boolean validateOnFocusLoss) {
        this.validateOnFocusLoss = validateOnFocusLoss;
    }

    /**
     * A strict parse guards everything: setLenient(false) makes a value like month 13 or day 32
     * throw instead of rolling over. Only a real calendar date is copied into the hidden first
     * edit and used to shift the paired row.
     */
    private void applyDate(String date, AppCompatEditText firstEdt, BaStorageBatchPropertyDetailDto property) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(date);
            firstEdt.setText(date);
            BaStorageBatchPropertyDetailDto exp = findDtoByField("expDate");
            BaStorageBatchPropertyDetailDto proDate = findDtoByField("proDate");
            // For a production date, DateUtils.setDateOffset fills the expiry row using the
            // negated shelf-life days. For an expiry date, it fills the production row using the
            // positive days. Both start from this row's getDefaultValueDate, not from the typed
            // string, and any other field only fills the edit.
            if (TextUtils.equals(property.getFieldName(), "proDate")) {
                DateUtils.setDateOffset(property.getDefaultValueDate(), exp, -shelfLifeDays);
            } else if (TextUtils.equals(property.getFieldName(), "expDate")) {
                DateUtils.setDateOffset(property.getDefaultValueDate(), proDate, shelfLifeDays);
            }
        } catch (ParseException e) {
            // A parse failure blanks the paired row and shows the same format error as the
            // listeners.
            clearOtherDate(property);
            ToastUtils2.showError(R.string.date_format_error);
            e.printStackTrace();
        }
    }

    /**
     * Runs when a date confirmation dialog is cancelled, and blanks both the production and expiry
     * rows regardless of which row raised the prompt.
     */
    private void clearDates(BaStorageBatchPropertyDetailDto property) {
        BaStorageBatchPropertyDetailDto exp = findDtoByField("expDate");
        BaStorageBatchPropertyDetailDto proDate = findDtoByField("proDate");
        exp.setDefaultValue("");
        proDate.setDefaultValue("");
    }

    /**
     * A production-date row clears expiry. An expiry-date row clears production.
     */
    private void clearOtherDate(BaStorageBatchPropertyDetailDto property) {
        BaStorageBatchPropertyDetailDto exp = findDtoByField("expDate");
        BaStorageBatchPropertyDetailDto proDate = findDtoByField("proDate");
        // A row with any other field name leaves both dates as they are.
        if (TextUtils.equals(property.getFieldName(), "proDate")) {
            exp.setDefaultValue("");
        } else if (TextUtils.equals(property.getFieldName(), "expDate")) {
            proDate.setDefaultValue("");
        }
    }

    // 按保质期天数由产期推算失效期，或由失效期推算产期
    private void syncDatesOnChange(BaStorageBatchPropertyDetailDto property) {
        if (TextUtils.equals(property.getFieldName(), "proDate")) { // 新产期下的过期日期
            BaStorageBatchPropertyDetailDto exp = findDtoByField("expDate");
            BaStorageBatchPropertyDetailDto proDate = findDtoByField("proDate");
            if (exp != null) { // temporarily unregister change listener to prevent infinite loop
                exp.removeOnPropertyChangedCallback(propertyChangedCallback);
                proDate.removeOnPropertyChangedCallback(propertyChangedCallback);
                // Mirrors applyDate's direction, but starts from the production row's raw string
                // value through getDefaultValue.
                DateUtils.setDateOffset(property.getDefaultValue(), exp, -shelfLifeDays);
                proDate.addOnPropertyChangedCallback(propertyChangedCallback);
                // The callback is added back to both rows unconditionally, so both carry it after
                // this call.
                exp.addOnPropertyChangedCallback(propertyChangedCallback);
            }
        }
        if (TextUtils.equals(property.getFieldName(), "expDate")) { // 新过期日期对应的最近产期
            BaStorageBatchPropertyDetailDto exp = findDtoByField("expDate");
            BaStorageBatchPropertyDetailDto proDate = findDtoByField("proDate");
            if (proDate != null) { // temporarily unregister change listener to prevent infinite loop
                exp.removeOnPropertyChangedCallback(propertyChangedCallback);
                proDate.removeOnPropertyChangedCallback(propertyChangedCallback);
                // The production row is computed from the expiry row's string value with the
                // positive shelf-life offset.
                DateUtils.setDateOffset(property.getDefaultValue(), proDate, shelfLifeDays);
                proDate.addOnPropertyChangedCallback(propertyChangedCallback);
                exp.addOnPropertyChangedCallback(propertyChangedCallback);
            }
        }
    }

    // 日期属性变化时同步另一个日期
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reacts only to property id 4 from a detail dto. While shelfLifeDays is zero it
            // returns at once, leaving the other date alone.
            if (sender instanceof BaStorageBatchPropertyDetailDto && propertyId == 4) {
                if (shelfLifeDays == 0)
                    return;
                BaStorageBatchPropertyDetailDto property = (BaStorageBatchPropertyDetailDto) sender;
                syncDatesOnChange(property);
            }
        }
    };

    /**
     * The default SimpleDateFormat is lenient and places the date at midnight, so today's date
     * counts as not in the future because now is already past that midnight. A string that fails
     * to parse returns true, so the date goes to applyDate without the future-date prompt.
     */
    private Boolean isNotFutureDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date startDate = sdf.parse(date);
            Date now = new Date();
            if (now.before(startDate))
                return false;
            else
                return true;
        } catch (ParseException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * Parses the same way as isNotFutureDate, but tests whether now is after the expiry's
     * midnight. An expiry of today's date is already past it, returns false and triggers the
     * expired prompt; only tomorrow onward is valid. A parse failure returns true.
     */
    private boolean isExpiryValid(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date expired = sdf.parse(date);
            Date now = new Date();
            if (now.after(expired))
                return false;
            else
                return true;
        } catch (ParseException ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * Linear scan of the adapter's current data that returns the first row with that field name,
     * or null when none matches. Every method that needs the production or expiry row locates it
     * this way.
     */
    private BaStorageBatchPropertyDetailDto findDtoByField(String fieldName) {
        for (BaStorageBatchPropertyDetailDto property : getData()) {
            if (property.getFieldName().equals(fieldName))
                return property;
        }
        return null;
    }

    @Override
    public Object clone(){
        // Object.clone makes a shallow copy, so the clone shares the data list, activity,
        // dateWatchers map and propertyChangedCallback instance. That callback is an inner-class
        // object of the original, so it still calls syncDatesOnChange on the original adapter. The
        // method returns null only if super.clone throws.
        MatePropertyAdapter o = null;
        try {
            o = (MatePropertyAdapter)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
