package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the one-method interface of com.android.databinding:viewbinding, which
 * com.android.databinding:library 9.x implements but which no registry reachable here serves.
 */
public interface ViewBinding {
    View getRoot();
}
