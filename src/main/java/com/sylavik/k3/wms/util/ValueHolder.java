/*
 * Mutable box whose public value any holder of the reference can read or replace.
 */
package com.sylavik.k3.wms.util;

public class ValueHolder<T> {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
