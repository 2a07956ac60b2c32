/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served): the location service is
 * not part of this build, so start() delivers no location.
 */
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    private final Context context;
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }
}
