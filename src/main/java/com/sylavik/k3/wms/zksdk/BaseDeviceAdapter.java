/*
 * Generic list adapter that serves items from a caller-owned List and recycles row views through a
 * ViewHolder kept in each row's tag. getView fetches or builds a holder, passes it with the item
 * to the subclass's convert to fill in, and returns the holder's row view. The holder caches child
 * views by id, so repeated binds skip findViewById. The list is kept by reference, so a caller
 * that changes it must call notifyDataSetChanged for the rows to redraw.
 */
package com.sylavik.k3.wms.zksdk;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class BaseDeviceAdapter<T> extends BaseAdapter {


    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Shared with the caller, not copied; getCount and getItem read it live, so its size at call
     * time decides the row count.
     */
    protected List<T> items;

    protected int layoutId;

    /**
     * @param context  上下文
     * @param items    需要显示的数据集合
     * @param layoutId 列表项布局资源id
     */
    public BaseDeviceAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder attached to a recycled convertView when there is one; otherwise a new
        // row is inflated.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getView();
    }

    /**
     * 对每一项所对应的数据进行设置
     *
     * @param holder 保存一个列表项中所有UI组件
     * @param t      每一项所对象的数据
     */
    public abstract void convert(ViewHolder holder, T t);

    /**
     * 作为每一个列表项的容器，主要目的提高ListView数据加载效率。
     */
    public static class ViewHolder {
        private SparseArray<View> views;
        private View convertView;
        private int position;

        public ViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
            this.position = position;
            // Inflated against parent for its layout params but not attached, since the ListView
            // adds the returned view itself.
            this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            this.views = new SparseArray<View>();
            // set the tag
            this.convertView.setTag(this);
        }

        /**
         * 从缓存获取ViewHolder对象
         */
        public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
            if (convertView == null) {
                return new ViewHolder(context, convertView, parent, layoutId, position);
            }
            // 缓存中有了该列表项对象
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // A recycled row may now show a different item, so its stored position is refreshed.
            holder.position = position;
            return holder;
        }

        public View getView() {
            return convertView;
        }

        /**
         * 通过控件的Id获取对于的控件，如果没有则加入views
         */
        public <T extends View> T findView(int viewId) {
            // Each id is looked up once per row view and then served from the cache; the cast to T
            // is unchecked and fails at the call site if the view has another type.
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * 为TextView设置值
         */
        public ViewHolder setText(int viewId, String value) {
            // Returns this so calls can be chained, e.g. holder.setText(a, x).setText(b, y).
            TextView view = findView(viewId);
            view.setText(value);
            return this;
        }

    }

}
