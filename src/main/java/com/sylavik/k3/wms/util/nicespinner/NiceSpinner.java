/*
 * A clickable text view that shows the chosen item and, on click, opens a modal ListPopupWindow
 * listing all items. items, selectedIndex and the two formatters are shared between the popup's
 * inner adapter and the view's own text: spinnerTextFormatter renders popup rows,
 * selectedTextFormatter renders the field. Picking a row closes the popup, updates the selection
 * and then notifies the listener; loading data through attachDataSource selects the first item
 * without notifying.
 */
package com.sylavik.k3.wms.util.nicespinner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示选中项，点击弹出列表
 */
public class NiceSpinner extends AppCompatTextView {

    /**
     * Default rendering goes through String.valueOf, so a null item shows as "null".
     */
    private static final SpinnerTextFormatter<Object> DEFAULT_FORMATTER = new SpinnerTextFormatter<Object>() {
        @Override
        public android.text.Spannable format(Object item) {
            return new SpannableString(String.valueOf(item));
        }
    };

    private final List<Object> items = new ArrayList<>();
    /**
     * -1 means nothing is selected, and the field text is then empty.
     */
    private int selectedIndex = -1;
    private SpinnerTextFormatter spinnerTextFormatter = DEFAULT_FORMATTER;
    private SpinnerTextFormatter selectedTextFormatter = DEFAULT_FORMATTER;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private ListPopupWindow popupWindow;
    private final ItemAdapter adapter = new ItemAdapter();

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    private void showDropDown() {
        // With no items no popup is shown at all.
        if (items.isEmpty()) {
            return;
        }
        // The popup is created once and reused; later shows pick up item changes through the
        // shared adapter.
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setAnchorView(this);
            popupWindow.setModal(true);
            popupWindow.setAdapter(adapter);
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    // The listener runs after the field already shows the new item, so
                    // getSelectedItem inside it returns the picked one.
                    setSelectedIndex(position);
                    if (onSpinnerItemSelectedListener != null) {
                        onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
                    }
                }
            });
        }
        popupWindow.show();
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty list makes index 0 out of range, which clears the selection to -1.
        setSelectedIndex(0);
    }

    public <T> void setItems(List<T> list) {
        attachDataSource(list);
    }

    /** Drops the items and the selection (the collect screen clears its lists with this). */
    public void reset() {
        items.clear();
        adapter.notifyDataSetChanged();
        setSelectedIndex(-1);
    }

    public void setSelectedIndex(int position) {
        // Any out-of-range position, including -1, clears the selection and the text instead of
        // throwing.
        if (position < 0 || position >= items.size()) {
            selectedIndex = -1;
            setText("");
            return;
        }
        selectedIndex = position;
        setText(selectedTextFormatter.format(items.get(position)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Object getSelectedItem() {
        return selectedIndex < 0 ? null : items.get(selectedIndex);
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter textFormatter) {
        spinnerTextFormatter = textFormatter;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter textFormatter) {
        selectedTextFormatter = textFormatter;
        // Redraws only when something is selected; with no selection the empty text stays.
        if (selectedIndex >= 0) {
            setText(selectedTextFormatter.format(items.get(selectedIndex)));
        }
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; new rows use the platform's one-line list
            // item, whose root is a TextView, so the cast holds.
            TextView view = (TextView) (convertView != null ? convertView
                    : View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null));
            view.setText(spinnerTextFormatter.format(items.get(position)));
            return view;
        }
    }
}
