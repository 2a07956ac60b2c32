package com.sylavik.k3.wms.ui.warehousing.stocktaking.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * Spinner that reports a selection to its listener even when the chosen position is already
 * selected.
 */
public class ReselectedSpinner extends AppCompatSpinner {
    public ReselectedSpinner(Context context) {
        super(context);
    }

    public ReselectedSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReselectedSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Must be read before the super call, which updates the selected position; read afterwards
        // it would always match.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, force
            // call
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // Must be read before the super call, which updates the selected position; read afterwards
        // it would always match.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, force
            // call
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
