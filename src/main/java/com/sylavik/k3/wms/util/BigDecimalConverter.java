/*
 * greenDAO property converter that stores BigDecimal values as their string form and parses them
 * back; null passes through in both directions.
 */
package com.sylavik.k3.wms.util;

import java.math.BigDecimal;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BigDecimalConverter implements PropertyConverter {
    public BigDecimal toBigDecimal(String s) {
        return s == null ? null : new BigDecimal(s);
    }

    /**
     * toString keeps the scale, so "1.50" is stored and read back as 1.50 rather than 1.5.
     */
    public String toStr(BigDecimal bigDecimal) {
        return bigDecimal == null ? null : bigDecimal.toString();
    }

    @Override
    public Object convertToDatabaseValue(Object sourceValue) {
        return toStr((BigDecimal) sourceValue);
    }

    @Override
    public Object convertToEntityProperty(Object databaseValue) {
        return toBigDecimal((String) databaseValue);
    }
}
