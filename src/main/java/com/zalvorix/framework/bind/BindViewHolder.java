/*
 * Wraps a data-binding object in a RecyclerView holder, using the binding's root view as the item
 * view and exposing the binding so rows can be rebound.
 */
package com.zalvorix.framework.bind;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * ViewHolder
 *
 */

public class BindViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;

    /**
     * ViewHolder数据绑定
     *
     * @param binding binding
     */
    public BindViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
