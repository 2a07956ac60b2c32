/*
 * Response holding the returned materials as a list.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class GetMaterListOutParamDto {

    private List<MaterDto> list;

    public List<MaterDto> getList() {
        return list;
    }

    public void setList(List<MaterDto> list) {
        this.list = list;
    }

    /**
     * Prints the list through its own toString, so each MaterDto appears as that class renders
     * itself, and a null list prints as list=null.
     */
    @Override
    public String toString() {
        return "GetMaterListOutParamDto{" +
                "list=" + list +
                '}';
    }
}
