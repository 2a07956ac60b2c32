/*
 * Base adapter that fires a load-more callback once the user scrolls to the last item. Attaching
 * the adapter to a RecyclerView adds a scroll listener, and detaching removes it. On each scroll
 * the listener reads the last visible position from a LinearLayoutManager or a
 * StaggeredGridLayoutManager. When that position is the last index and loadStatus is 1, it sets
 * loadStatus to 2, posts a refresh of the last item (the footer) and calls the listener. Nothing
 * here sets loadStatus back to 1, so a subclass has to reset it before another load can start.
 */
package com.zalvorix.framework.adapter;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.zalvorix.framework.interfaces.Callback;

/**
 * 带加载更多的adapter
 */
public abstract class LoadableRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Callback loadMoreListener;
    /**
     * Acts as the gate for loading: while it is 2, scroll events never start another load.
     */
    protected int loadStatus = 1; // 1 : default , 2 : loading

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (loadMoreListener == null) return;
            // 没有内容就不用执行以下代码了
            if (getItemCount() < 2) return;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastVisibleItem = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                // Uses the completely visible position, so the last item must be fully on screen
                // before loading starts.
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }

            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastVisiblePositions = null;
                if (layoutManager.getItemCount() > 0) {
                    lastVisiblePositions = gridLayoutManager.findLastVisibleItemPositions(null);
                    // Only the first span's last visible position is compared against the last
                    // index.
                    lastVisibleItem = lastVisiblePositions[0];
                }
            }

            // With 20 items, loading starts when lastVisibleItem is 19 and no load is already
            // running.
            if (lastVisibleItem == layoutManager.getItemCount() - 1 && loadStatus == 1) {
                loadStatus = 2;
                notifyFooterChanged();
                loadMoreListener.onComplete();
            }

        }
    };

    public void setLoadMoreListener(Callback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * The Handler binds to the looper of the thread that constructs the adapter, so posted
     * refreshes run there.
     */
    private Handler handler = new Handler();

    /**
     * 刷新最后一条
     */
    private void notifyFooterChanged() {
        // The refresh is posted because RecyclerView throws IllegalStateException if an adapter is
        // notified while it is scrolling or computing a layout.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(getItemCount() - 1);
            }
        });
    }

}
