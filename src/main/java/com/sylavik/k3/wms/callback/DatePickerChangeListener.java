/*
 * Notified when a date picker's text changes. It receives the changed view and value plus the year
 * and month pickers and the current day.
 */
package com.sylavik.k3.wms.callback;

import com.zalvorix.framework.widget.spinner.DatePickerView;

/**
 * 年月日选择改变监听器
 */
public interface DatePickerChangeListener {

    void onTextChangeed(DatePickerView view, String textVal, int adapterPos,
                        DatePickerView dpYear, DatePickerView dpMonth, int currentDay);

}
