/*
 * Shows a confirm/cancel dialog with a message as soon as it is constructed, and reports which
 * button was tapped to an ExitListener.
 */
package com.sylavik.k3.wms.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

public class ExitDialog {
    private ExitListener listener;
    private Context context;

    /**
     * Must be called before the user taps a button, because both click handlers call the listener
     * without a null check.
     */
    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    public interface ExitListener {
        void onConfirm();

        void onCancel();
    }

    public ExitDialog(Context context, String textContent) {
        this.context = context;
        // The dialog is shown from inside the constructor, so no separate show call is needed.
        showDialog(textContent);
    }

    private void showDialog(String msg) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View textEntryView = inflater.inflate(R.layout.exit_dialog, null);
        TextView textView = textEntryView.findViewById(R.id.exit_dialog_message);
        textView.setText(msg);

        Button btnConfirm = textEntryView.findViewById(R.id.exit_dialog_btn_ok);
        Button btnCancel = textEntryView.findViewById(R.id.exit_dialog_btn_cancel);
        AlertDialog.Builder ad = new AlertDialog.Builder(context, R.style.TransparentDialog);
        // Not cancelable: the back key and taps outside do nothing, so only the two buttons close
        // the dialog.
        ad.setCancelable(false);
        ad.setView(textEntryView);
        final AlertDialog dialog = ad.create();
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener runs before dismiss, while the dialog is still showing.
                listener.onConfirm();
                dialog.dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
