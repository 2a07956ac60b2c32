/*
 * Callback that NiceSpinner invokes after a popup row is picked, passing the row view, its
 * position and id.
 */
package com.sylavik.k3.wms.util.nicespinner;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
