/*
 * Static wrappers around the default EventBus that check registration state first, so register and
 * unregister can be called more than once without error.
 */
package com.zalvorix.framework.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册、注销、发送
 */
public class EventBusHelper {

    private EventBusHelper() {
    }

    /**
     * 重复注册会抛异常，已注册的不再注册
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Unregistering an object that was never registered is skipped.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
