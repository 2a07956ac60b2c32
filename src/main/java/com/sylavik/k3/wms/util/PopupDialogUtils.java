/*
 * Shows confirmation dialogs built from the bill_info_popuwindow layout in the TransparentDialog
 * style, with a fixed title and the message added as a white 18sp text row. The two show methods
 * differ only by an extra third button, and each button reports through the caller's callback
 * interface. The singleton holds no fields, so each call builds an independent dialog.
 */
package com.sylavik.k3.wms.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

/**
 * Title: PopupDialogUtils
 */
public class PopupDialogUtils {
    private static PopupDialogUtils instance;

    /**
     * Creates the instance on first call; the class has no fields, so every instance behaves
     * alike.
     */
    public static PopupDialogUtils getInstance() {
        if(instance == null) {
            instance = new PopupDialogUtils();
        }
        return instance;
    }

    private PopupDialogUtils(){

    }

    /**
     * Callback for showConfirmDialog; one method runs per button press.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }


    /**
     * callback must not be null, because each button calls it before dismissing. The back key can
     * still close the dialog without calling either method, since setCancelable is true, but
     * touching outside it cannot.
     */
    public void showConfirmDialog(Context context,String message,String okText, String cancelText,ConfirmCallback callback){
        View parent = View.inflate(context, R.layout.bill_info_popuwindow, null);
        Button btnOk = parent.findViewById(R.id.dialog_btn_ok);
        btnOk.setText(okText);
        Button btnCancel = parent.findViewById(R.id.dialog_btn_cancel);
        btnCancel.setText(cancelText);
        TextView popupw_title = parent.findViewById(R.id.popupw_title);

        LinearLayout dialogLayout = parent.findViewById(R.id.bill_info_layout);
        // The message row is created at runtime and added to the freshly inflated layout, so each
        // dialog shows exactly one message row.
        TextView billInfoItemText = new TextView(context);
        billInfoItemText.setPadding(5, 5, 5, 5);
        billInfoItemText.setTextSize(18);
        billInfoItemText.setText(message);
        billInfoItemText.setTextColor(Color.WHITE);
        dialogLayout.addView(billInfoItemText);

        popupw_title.setText("提示");
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.TransparentDialog);
        builder.setView(parent);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                callback.onConfirm();
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds onNewLabel for the third button of showConfirmDialogWithNew.
     */
    public interface NewLabelCallback {
        void onConfirm();
        void onCancel();
        void onNewLabel();
    }

    public void showConfirmDialogWithNew(Context context,String message,String okText, String cancelText,NewLabelCallback callback){
        View parent = View.inflate(context, R.layout.bill_info_popuwindow, null);
        Button btnOk = parent.findViewById(R.id.dialog_btn_ok);
        btnOk.setText(okText);
        Button btnCancel = parent.findViewById(R.id.dialog_btn_cancel);
        btnCancel.setText(cancelText);
        Button btnNewLabel = parent.findViewById(R.id.dialog_btn_newlabel);
        // Made visible only in this variant; showConfirmDialog leaves this button as the layout
        // defines it.
        btnNewLabel.setVisibility(View.VISIBLE);

        TextView popupw_title = parent.findViewById(R.id.popupw_title);

        LinearLayout dialogLayout = parent.findViewById(R.id.bill_info_layout);
        TextView billInfoItemText = new TextView(context);
        billInfoItemText.setPadding(5, 5, 5, 5);
        billInfoItemText.setTextSize(18);
        billInfoItemText.setText(message);
        billInfoItemText.setTextColor(Color.WHITE);
        dialogLayout.addView(billInfoItemText);

        popupw_title.setText("提示");

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.TransparentDialog);
        builder.setView(parent);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
                dialog.dismiss();
            }
        });

        btnNewLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two buttons, this one does not dismiss, so the dialog stays
                // open after onNewLabel and the user can still confirm or cancel.
                callback.onNewLabel();
            }
        });
        dialog.show();
    }
}
