/*
 * Adjusts an activity's support action bar, first installing the layout's toolbar view as that bar
 * when none is set yet. Both public methods call ensureActionBar before reading the bar, and do
 * nothing if the activity still has none.
 */
package com.zalvorix.framework.util;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zalvorix.framework.R;

public class ToolbarHelper {
    private static void setupToolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // A layout without this toolbar id is left without an action bar rather than failing.
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
    }

    private static void ensureActionBar(AppCompatActivity activity) {
        if (activity.getSupportActionBar() == null) {
            setupToolbar(activity);
        }
    }

    public static void enableHomeUp(AppCompatActivity activity) {
        ensureActionBar(activity);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void hideTitle(AppCompatActivity activity) {
        ensureActionBar(activity);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
