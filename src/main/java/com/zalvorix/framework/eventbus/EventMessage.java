/*
 * Event for the shared bus with no setters; subscribers branch on the key, and data is null when
 * the one-argument constructor is used.
 */
package com.zalvorix.framework.eventbus;

/**
 * EventBus 事件：key 区分事件，data 携带数据
 */
public class EventMessage {
    private String key;
    private Object data;

    public EventMessage(String key) {
        this.key = key;
    }

    public EventMessage(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
