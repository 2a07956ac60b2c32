/*
 * Wraps a container stock lookup as a result flag, a message and the container's material info.
 */
package com.sylavik.k3.wms.model;

/**
 * 容器库存
 */
public class GetContainerStorageOutParamDto {

    /**
     * A Boolean object, not a primitive, so it can be null as well as true or false, and unboxing
     * a null value into a boolean throws NullPointerException.
     */
    private Boolean result;
    private String message;
    private ContainerMaterialInfo materialInfo;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContainerMaterialInfo getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(ContainerMaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
    }
}
