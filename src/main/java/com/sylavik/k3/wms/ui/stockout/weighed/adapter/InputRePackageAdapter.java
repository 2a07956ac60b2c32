/*
 * Edits a list of package sizes in place: each row shows length, width, height and count for one
 * RePackageSize, and typing a number writes it straight back into that item. Each bind creates one
 * TextWatcher that the four fields share, and it is attached only to the field that holds focus,
 * so focus tells it which value to update. Focus listeners move the watcher as the user moves
 * between fields. Each rebind first detaches the old watcher, so filling the fields from code does
 * not write into the list. Tapping the delete icon only reports the row index, and removing the
 * item is up to the caller.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.RePackageSize;
import com.sylavik.k3.wms.util.SelectionListener;
import com.sylavik.k3.wms.util.StringUtils;

import java.util.ArrayList;

public class InputRePackageAdapter extends RecyclerView.Adapter<InputRePackageAdapter.RePackageViewHolder> {

    private Context context;
    private ArrayList<RePackageSize> items;

    /**
     * Receives the row index when the delete icon is tapped. It must be set before that happens,
     * because it is called without a null check.
     */
    private SelectionListener clickListener;

    public void setClickListener(SelectionListener clickListener) {
        this.clickListener = clickListener;
    }

    public InputRePackageAdapter(ArrayList<RePackageSize> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RePackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public RePackageViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new RePackageViewHolder(LayoutInflater.from(context).inflate(R.layout.input_repackage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RePackageViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(final RePackageViewHolder holder, final int position) {

        Log.i("onTextChanged", "onBindViewHolder: "+ position +"--height:"+items.get(position));
        // Numbers rows from 1, so position 0 shows "尺寸1".
        holder.indexText.setText("尺寸"+(position+1));
        // Detaches the watcher from the previous bind before setText runs. Otherwise, if a field
        // of a recycled view still had focus, loading this item's values would fire the old
        // watcher and write them into the item that view showed before.
        if (holder.watcher != null) {
            holder.longEdit.removeTextChangedListener(holder.watcher);
            holder.widthEdit.removeTextChangedListener(holder.watcher);
            holder.heightEdit.removeTextChangedListener(holder.watcher);
            holder.countEdit.removeTextChangedListener(holder.watcher);
        }
        // Appending "" turns each number into text, so a stored 0 shows as "0".
        holder.longEdit.setText(items.get(position).getHowlong()+"");
        holder.widthEdit.setText(items.get(position).getHowwidth()+"");
        holder.heightEdit.setText(items.get(position).getHowheight()+"");
        holder.countEdit.setText(items.get(position).getCount()+"");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("textWatcher",holder.getAdapterPosition()+"");

                if( holder.longEdit.hasFocus()){
                    if(StringUtils.isBlank(s.toString())){
                        items.get(position).setHowlong(0);
                    }else{
                        items.get(position).setHowlong(Integer.parseInt(s.toString()));
                    }

                }else if(holder.widthEdit.hasFocus()){
                    if(StringUtils.isBlank(s.toString())){
                        items.get(position).setHowwidth(0);
                    }else{
                        items.get(position).setHowwidth(Integer.parseInt(s.toString()));
                    }

                }else if(holder.heightEdit.hasFocus()){
                    if(StringUtils.isBlank(s.toString())){
                        items.get(position).setHowheight(0);
                    }else{
                        items.get(position).setHowheight(Integer.parseInt(s.toString()));
                    }

                }else if(holder.countEdit.hasFocus()){
                    if(StringUtils.isBlank(s.toString())){
                        items.get(position).setCount(0);
                    }else{
                        items.get(position).setCount(Integer.parseInt(s.toString()));
                    }

                }
            }
        };
        // Kept on the holder so that the next bind can detach it.
        holder.watcher = watcher;
        // Focus listeners fire only when focus changes, so a field that already has focus when the
        // row is bound gets the watcher here.
        if (holder.longEdit.hasFocus()) {
            holder.longEdit.addTextChangedListener(watcher);
        } else if (holder.widthEdit.hasFocus()) {
            holder.widthEdit.addTextChangedListener(watcher);
        } else if (holder.heightEdit.hasFocus()) {
            holder.heightEdit.addTextChangedListener(watcher);
        } else if (holder.countEdit.hasFocus()) {
            holder.countEdit.addTextChangedListener(watcher);
        }

            // Gaining focus attaches the watcher and losing focus detaches it. As a result, only
            // the focused field feeds the watcher, and text that code sets in unfocused fields is
            // ignored.
            holder.longEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.longEdit.addTextChangedListener(watcher);
                        Log.e("addTextChanged", position + "");
                    } else {
                        holder.longEdit.removeTextChangedListener(watcher);
                        Log.e("removeTextChanged", position + "");
                    }
                }


            });
            holder.widthEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.widthEdit.addTextChangedListener(watcher);
                        Log.e("addTextChanged", position + "");
                    } else {
                        holder.widthEdit.removeTextChangedListener(watcher);
                        Log.e("removeTextChanged", position + "");
                    }
                }
            });
        holder.heightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.heightEdit.addTextChangedListener(watcher);
                    Log.e("addTextChanged", position + "");
                } else {
                    holder.heightEdit.removeTextChangedListener(watcher);
                    Log.e("removeTextChanged", position + "");
                }
            }
        });
        holder.countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.countEdit.addTextChangedListener(watcher);
                    Log.e("addTextChanged", position + "");
                } else {
                    holder.countEdit.removeTextChangedListener(watcher);
                    Log.e("removeTextChanged", position + "");
                }
            }
        });

        // Reports the bound position. The caller decides what to remove and must then notify the
        // adapter.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSelected(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once for each inflated view, so later binds can reuse them.
     */
    class RePackageViewHolder extends RecyclerView.ViewHolder {
        private TextView indexText;
        private ImageView deleteButton;
        private EditText longEdit;
        private EditText widthEdit;
        private EditText heightEdit;
        private EditText countEdit;
        /**
         * The watcher installed by the latest bind, or null before the first bind.
         */
        private TextWatcher watcher;

        public RePackageViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            longEdit = itemView.findViewById(R.id.et_long);
            widthEdit = itemView.findViewById(R.id.et_width);
            heightEdit = itemView.findViewById(R.id.et_height);
            countEdit = itemView.findViewById(R.id.et_count);
        }
    }
}
