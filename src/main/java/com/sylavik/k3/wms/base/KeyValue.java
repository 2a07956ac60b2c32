/*
 * Pairs a string key with a typed value; the public constructor sets both, and they are then only
 * read through getters.
 */
package com.sylavik.k3.wms.base;

public class KeyValue<T> {

    private String key;
    private T value;

    private KeyValue(){    }

    public KeyValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
