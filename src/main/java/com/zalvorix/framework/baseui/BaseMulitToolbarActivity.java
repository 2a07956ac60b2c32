/*
 * Redirects content into an existing LinearLayout with the id root_layout. The subclass layout is
 * appended as a full-size child instead of replacing the window content.
 */
package com.zalvorix.framework.baseui;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalvorix.framework.R;

/**
 * 多例toolbar核心类
 *
 */
public abstract class BaseMulitToolbarActivity extends BaseLoadActivity {

    private LinearLayout rootLayout;

    @Override
    public void setContentView(int layoutResId) {
        // Inflated without a parent, so the XML root's layout params are dropped and replaced when
        // the view is added.
        View cv = View.inflate(this, layoutResId, null);
        setContentView(cv);
    }

    @Override
    public void setContentView(@NonNull View view) {
        // This override never calls super, so root_layout must already be in the window, for
        // example installed by an initToolbar override; otherwise the view is silently discarded.
        rootLayout = findViewById(R.id.root_layout);
        if (rootLayout == null) return;
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
