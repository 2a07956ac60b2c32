/*
 * TextView that holds a date as text in the dashed pattern and opens a DatePickerDialog when
 * tapped. The dialog starts from the date in the text when it parses, and from the current date
 * when it does not. A chosen date is formatted back into the text. All three constructors install
 * the same click listener, and setNoClickListener removes it to make the field read-only.
 */
package com.zalvorix.framework.widget.spinner;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择框：显示 yyyy-MM-dd，点击弹出日期选择对话框，选中后写回文字
 */
public class DatePickerView extends AppCompatTextView {
    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * A single listener instance serves every constructor and is the one removed by
     * setNoClickListener.
     */
    private final OnClickListener pickOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            showPicker();
        }
    };

    public DatePickerView(Context context) {
        super(context);
        setOnClickListener(pickOnClick);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(pickOnClick);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(pickOnClick);
    }

    /**
     * The text is the only place the value is kept, and showPicker reads it back from there.
     */
    public void setValue(Date date) {
        setText(new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date));
    }

    /**
     * 只读：点击不再弹出选择框
     */
    public void setNoClickListener() {
        setOnClickListener(null);
    }

    private void showPicker() {
        // The calendar starts at the current moment, so it keeps today's date when the text is
        // empty or does not parse.
        final Calendar calendar = Calendar.getInstance();
        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            try {
                // parse reads from the start of the text, so trailing characters after a valid
                // date are ignored.
                calendar.setTime(new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(text.toString()));
            } catch (ParseException ignored) {
                // 文字不是日期时从今天开始选
            }
        }
        // The same calendar is captured and updated in the callback. set(year, month, day) leaves
        // the time fields as they were, which setValue then drops when formatting.
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker's month is zero-based, like Calendar's, so it passes through without
                // adjustment.
                calendar.set(year, month, dayOfMonth);
                setValue(calendar.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
