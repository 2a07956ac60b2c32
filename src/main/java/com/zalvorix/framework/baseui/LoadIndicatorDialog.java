/*
 * DialogFragment that shows an untitled loading layout under the fixed tag "LOAD_INDICATE_DIALOG",
 * which the dismiss methods look up. On attach it picks a cancel listener: the parent fragment if
 * it implements CancelCallback, otherwise the host context if that does. Cancelling the dialog
 * forwards to that listener, and the listener is cleared on detach.
 */
package com.zalvorix.framework.baseui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvorix.framework.R;

public class LoadIndicatorDialog extends DialogFragment {

    private CancelCallback listener;

    public static LoadIndicatorDialog newInstance() {
        return new LoadIndicatorDialog();
    }

    public void showIndicator(FragmentManager fm) {
        // Always shown under this tag, so dismissLoadIndicator can find it.
        super.show(fm, "LOAD_INDICATE_DIALOG");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes priority, so a nested dialog reports to its fragment even when
        // the Activity also implements CancelCallback.
        if (getParentFragment() != null && getParentFragment() instanceof CancelCallback) {
            listener = (CancelCallback) getParentFragment();
        } else if (context instanceof CancelCallback) {
            listener = (CancelCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LoadIndicatorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.abs_dialog_load_indicator, container, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // If neither the parent fragment nor the host implements CancelCallback, cancelling has no
        // effect beyond closing the dialog.
        if (listener != null) listener.onCancel(dialog);
    }

    public interface CancelCallback {
        void onCancel(DialogInterface dialog);
    }
}
