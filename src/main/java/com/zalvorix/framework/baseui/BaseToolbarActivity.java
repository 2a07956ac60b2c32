/*
 * Wraps every subclass layout inside a shared toolbar frame. initToolbar, called by
 * BaseActivity.onCreate before setContentView, inflates abs_toolbar_act through
 * super.setContentView and sets up the support toolbar. It also caches the content frame and the
 * title view. The overridden setContentView then inserts the subclass layout into that frame.
 * Titles go to titleView instead of the action bar, and the home item triggers onBackPressed.
 */
package com.zalvorix.framework.baseui;

import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvorix.framework.R;
import com.zalvorix.framework.util.ToolbarHelper;

public abstract class BaseToolbarActivity extends BaseLoadActivity {

    private FrameLayout contentLayout;
    public TextView titleView;

    /**
     * 复写初始化工具类
     */
    @Override
    public void initToolbar() {
        // Calls super because this class's own setContentView needs contentLayout, which is not
        // assigned until the next lines.
        super.setContentView(R.layout.abs_toolbar_act);
        ToolbarHelper.enableHomeUp(this);
        ToolbarHelper.hideTitle(this);

        contentLayout = findViewById(R.id.content);
        titleView = findViewById(R.id.title);
        // Starts with the Activity's current title.
        titleView.setText(this.getTitle());
        titleView.requestFocus();
    }

    @Override
    public void setContentView(int layoutResID) {
        View cv = getLayoutInflater().inflate(layoutResID, null, false);
        // Index 0 places the subclass layout before any other children of the frame.
        contentLayout.addView(cv, 0);
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentLayout.addView(view, 0);
    }

    @Override
    public void setTitle(int resId) {
        // super is not called, so only titleView changes, not the Activity title.
        titleView.setText(resId);
    }

    protected void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item falls through to the default handling.
        return true;
    }
}
