/*
 * Gives static, non-instantiable access to the current user by delegating to
 * DbDataUtils.getUser().
 */
package com.sylavik.k3.wms.util;

import com.sylavik.k3.wms.dbentity.User;

/**
 * 当前登录用户（本地 USER 表中主键为 1 的一条）
 */
public final class UserUtils {

    private UserUtils() {
    }

    public static User getUser() {
        return DbDataUtils.getUser();
    }
}
