/*
 * Carries a version check reply: a status code, a message, and a nested Result holding the newest
 * version text, its update notes and a forced-update flag.
 */
package com.sylavik.k3.wms.model;

/**
 * 版本检查接口的返回（code 为 200 时 result 有效）
 */
public class AppVersionRes {

    private int code;
    private String msg;
    /**
     * Stays null until setResult is called, so getResult can return null even after the code has
     * been checked.
     */
    private Result result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an outer AppVersionRes instance.
     */
    public static class Result {

        /** 最新版本号 */
        private String version;
        /** 更新内容 */
        private String updateContent;
        /** 是否强制更新 */
        private boolean update;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        /**
         * Primitive boolean, so an absent value cannot be told apart from an explicit false.
         */
        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }
    }
}
