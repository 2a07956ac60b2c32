/*
 * ViewHolder for BaseQuickAdapter that keeps its item's data-binding object, using the binding's
 * root as the item view so getBinding reaches the same views the holder shows.
 */
package com.sylavik.k3.wms.view;

import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BaseQuickAdapter 的 ViewHolder，同时持有条目布局的数据绑定对象。
 */
public class NewBindViewHolder<T extends ViewDataBinding> extends BaseViewHolder {

    private final T binding;

    public NewBindViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
