package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonStreamParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 二维码 辅助类
 */
public class TagConvert implements PropertyConverter<List<TagActionDto>, String> {

    /**
     * Rebuilds the list from the stored text, where each element is one JSON object and elements
     * are separated by a single space. Null stored values come back as null.
     */
    @Override
    public List<TagActionDto> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The stream parser reads whole JSON values and skips the whitespace between them, so the
        // trailing space written by convertToDatabaseValue adds no element. For example, "{a} {b} " gives two entries.
        JsonStreamParser parser = new JsonStreamParser(databaseValue);
        List<TagActionDto> list = new ArrayList<> ();
        while (parser.hasNext()) {
            JsonElement str = parser.next();
            System.out.println(str);
            list.add(new Gson().fromJson(str,TagActionDto.class));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<TagActionDto> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (TagActionDto str : entityProperty) {
            sb.append(new Gson().toJson(str));
            sb.append(" ");
        }
        return sb.toString();
    }
}
