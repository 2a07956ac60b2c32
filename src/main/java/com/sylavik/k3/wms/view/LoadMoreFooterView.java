/*
 * Supplies BaseQuickAdapter's load-more footer with its layout and the ids of the three child
 * views the library toggles for the loading, failed and no-more states; each id must exist inside
 * view_load_more_footer.
 */
package com.sylavik.k3.wms.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sylavik.k3.wms.beteng.product.R;

/**
 * 列表底部的加载更多：加载中、加载失败（点击重试）、没有更多数据。
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
