/*
 * Date rules for batch properties: isShelfLifeValid checks the gap between the production-date and
 * expiry-date entries, and setDateOffset moves a date back by a number of days and writes it into
 * a property's default value.
 */
package com.sylavik.k3.wms.util;

import android.text.TextUtils;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.zalvorix.framework.util.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    /**
     * 校验生产日期与有效期至的间隔：有保质期时须与保质期天数相等，否则不能为负
     */
    public static boolean isShelfLifeValid(List<BaStorageBatchPropertyDetailDto> batchProperties) {
        if (batchProperties == null || batchProperties.size() < 2) return true;
        BaStorageBatchPropertyDetailDto proDateDto = null;
        BaStorageBatchPropertyDetailDto expDateDto = null;
        // Stays -1 unless a primary date entry supplies a shelf-life value; -1 selects the weaker
        // check further down.
        int shelflifeDays = -1;
        for (BaStorageBatchPropertyDetailDto dto : batchProperties) {
            // 生产日期
            if (TextUtils.equals(dto.getFieldName(), "proDate")) {
                proDateDto = dto;
            }
            // 有效日期
            if (TextUtils.equals(dto.getFieldName(), "expDate")) {
                expDateDto = dto;
            }

            // Stops as soon as both entries have been seen; an entry that repeats before that
            // point replaces the earlier one.
            if (proDateDto != null && expDateDto != null) {
                break;
            }
        }

        if (proDateDto != null) {
            if (!proDateDto.getPrimary()) {
                // 验证通过
                return true;
            }
            shelflifeDays = proDateDto.getShelflifeDays();
        }

        if (expDateDto != null) {
            if (!expDateDto.getPrimary()) {
                // 验证通过
                return true;
            }
            // When both entries are primary, the expiry entry's shelf-life days override those of
            // the production entry.
            shelflifeDays = expDateDto.getShelflifeDays();
        }

        // 保质期不为-1
        if (proDateDto != null && expDateDto != null && shelflifeDays != -1) {
            if (DateHelper.daysBetween(proDateDto.getDefaultValue(), expDateDto.getDefaultValue()) != shelflifeDays) {
                // 天数不相等，验证不通过
                return false;
            }
        } else if (proDateDto != null && expDateDto != null) {
            // Without a shelf-life value, only a negative daysBetween result fails; any gap of
            // zero days or more passes.
            if (DateHelper.daysBetween(proDateDto.getDefaultValue(), expDateDto.getDefaultValue()) < 0) {
                // 天数小于0，验证不通过
                return false;
            }
        }
        // 验证通过
        return true;
    }

    public static void setDateOffset(String oldValue, BaStorageBatchPropertyDetailDto proDateDto, int shelflifeDays) {
        try {
            // Expects yyyyMMdd text; if parsing fails, the error is printed and the property is
            // left unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date date = sdf.parse(oldValue);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // 偏移
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar is lenient by default, so a day below 1 rolls back into earlier months. For
            // example, day 5 minus 10 gives day -5, which is the 25th when the previous month has
            // 30 days.
            calendar.set(Calendar.DAY_OF_MONTH, day - shelflifeDays);
            //回写
            proDateDto.setDefaultValue(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
