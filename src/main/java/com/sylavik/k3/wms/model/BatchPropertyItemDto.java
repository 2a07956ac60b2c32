/*
 * Pair of a String id and a display text; without a toString override, printing one shows the
 * class name and hash code.
 */
package com.sylavik.k3.wms.model;

/**
 * 批属性项
 */
public class BatchPropertyItemDto {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
