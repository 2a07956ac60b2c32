/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
 * a RecyclerView adapter over a list (mData, shared with the caller), that inflates one layout per
 * row and hands each row to convert(holder, item); with item and child click listeners, one header
 * row (addHeaderView) and a load-more footer row (setOnLoadMoreListener / loadMoreComplete /
 * loadMoreEnd / loadMoreFail). Positions given to listeners are data positions.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * When no LoadMoreView has been set, this stub builds the load-more row as a plain centred
 * TextView with fixed status texts, because mLoadMoreView starts out null. The library's adapter
 * starts with a default SimpleLoadMoreView, so it never needs that fallback.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * This starts as null and only setLoadMoreView fills it, so createLoadMoreViewHolder and
     * bindLoadMoreView take their TextView path until then. In the library this field starts as a
     * SimpleLoadMoreView.
     */
    private LoadMoreView mLoadMoreView;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LoadMoreView.STATUS_DEFAULT;
    private boolean mLoadMoreEndGone;

    /** data is kept (not copied): the caller's list is the adapter's list. */
    @SuppressWarnings("unchecked")
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<? extends T> data) {
        this.mData = data == null ? new ArrayList<T>() : (List<T>) data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<? extends T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public void setNewData(@Nullable List<? extends T> data) {
        this.mData = data == null ? new ArrayList<T>() : (List<T>) data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreStatus = LoadMoreView.STATUS_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---- header ----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    @Nullable
    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    /** Tells the item click listener that the row at this data position was clicked. */
    public void setOnItemClick(View v, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, v, position);
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mLoadMoreStatus = LoadMoreView.STATUS_DEFAULT;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        setOnLoadMoreListener(requestLoadMoreListener);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        mLoadMoreView = loadingView;
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return mLoadMoreStatus == LoadMoreView.STATUS_END && mLoadMoreEndGone ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private void setLoadMoreStatus(int status) {
        boolean shown = getLoadMoreViewCount() == 1;
        mLoadMoreStatus = status;
        if (shown && getLoadMoreViewCount() == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (getLoadMoreViewCount() == 1) {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page asked for has been added: the footer may ask for the next one. */
    public void loadMoreComplete() {
        mLoadMoreEndGone = false;
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** No more pages: the footer says so and asks for nothing. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        mLoadMoreEndGone = gone;
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    /** The page could not be loaded: tapping the footer asks again. */
    public void loadMoreFail() {
        mLoadMoreEndGone = false;
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    /**
     * After the next layout: when every row already fits on the screen there is no further page to
     * scroll to, so load-more is switched off until setNewData.
     */
    public void disableLoadMoreIfNotFullPage() {
        // Load-more stays on here until the posted check runs, and that check can only turn it
        // off. The library's version turns load-more off at once and turns it back on after a
        // short delay if the rows overflow the screen.
        final RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (mData.isEmpty() || !(manager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linear = (LinearLayoutManager) manager;
                int lastDataRow = getHeaderLayoutCount() + mData.size() - 1;
                if (linear.findFirstCompletelyVisibleItemPosition() == 0
                        && linear.findLastCompletelyVisibleItemPosition() >= lastDataRow) {
                    boolean shown = getLoadMoreViewCount() == 1;
                    mLoadMoreEnable = false;
                    if (shown) {
                        notifyItemRemoved(getLoadMoreViewPosition());
                    }
                }
            }
        });
    }

    private void bindLoadMoreView(K holder) {
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(mLoadMoreStatus);
            mLoadMoreView.convert(holder);
        } else if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(mLoadMoreStatus == LoadMoreView.STATUS_FAIL ? "加载失败，点击重试"
                    : mLoadMoreStatus == LoadMoreView.STATUS_END ? "没有更多数据了" : "正在加载...");
        }
        if (mLoadMoreStatus == LoadMoreView.STATUS_DEFAULT && mRequestLoadMoreListener != null) {
            mLoadMoreStatus = LoadMoreView.STATUS_LOADING;
            if (mLoadMoreView != null) {
                mLoadMoreView.setLoadMoreStatus(mLoadMoreStatus);
            }
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            if (mRecyclerView != null) {
                // not from inside the layout pass that binds the footer
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMoreRequested();
                    }
                });
            } else {
                listener.onLoadMoreRequested();
            }
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // Only the header, data and load-more rows are counted. The library's adapter also counts
        // footer-view and empty-view rows, which this stub does not have.
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount;
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                ViewGroup oldParent = (ViewGroup) mHeaderLayout.getParent();
                if (oldParent != null) {
                    oldParent.removeView(mHeaderLayout);
                }
                return createBaseViewHolder(mHeaderLayout);
            case LOADING_VIEW:
                return createLoadMoreViewHolder(parent);
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    private K createLoadMoreViewHolder(ViewGroup parent) {
        View view;
        if (mLoadMoreView != null) {
            view = getItemView(mLoadMoreView.getLayoutId(), parent);
        } else {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = text;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == LoadMoreView.STATUS_FAIL) {
                    setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                }
            }
        });
        return createBaseViewHolder(view);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Makes a holder of the K the subclass names (its own BaseViewHolder subclass when it has a
     * constructor taking the row View), else a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class
                && !Modifier.isAbstract(holderClass.getModifiers())) {
            try {
                Class<?> outer = holderClass.getEnclosingClass();
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    if (outer != null && outer.isInstance(this)) {
                        Constructor<?> constructor = holderClass.getDeclaredConstructor(outer, View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(this, view);
                    }
                } else {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(view);
                }
            } catch (ReflectiveOperationException e) {
                // no (View) constructor: a plain holder, as for BaseViewHolder itself
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                holder.setAdapter(this);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            setOnItemClick(v, adapterPosition - getHeaderLayoutCount());
                        }
                    }
                });
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return old.getSpanSize(position);
                }
            });
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
