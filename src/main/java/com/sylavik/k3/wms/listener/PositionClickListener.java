/*
 * Click listener that remembers the row position it was built with. Each click forwards that
 * position and the clicked view to a ClickHandler.
 */
package com.sylavik.k3.wms.listener;

import android.view.View;

/**
 * 可传递position的View点击handler
 */
public final class PositionClickListener implements View.OnClickListener {
    final ClickHandler callback;
    /**
     * Fixed when the listener is built, so a listener reused for another row must be replaced.
     */
    final int position;

    public PositionClickListener(ClickHandler callback, int position){
        this.callback = callback;
        this.position = position;
    }
    /** Called when a view has been clicked. */
    @Override
    public void onClick(View v) {
        // The handler is not null-checked, so a null callback fails on the first click.
        callback.onPositionClick(position,v);
    }

    public interface ClickHandler {
        void onPositionClick(int position, View v);
    }

}
