/*
 * Wraps a list of BoxDto; the field is named itemInfoOutParamDtos, but its accessors are
 * getBoxDtos and setBoxDtos.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.List;

public class JjScanResponse implements Serializable {

    List<BoxDto> itemInfoOutParamDtos;

    public List<BoxDto> getBoxDtos() {
        return itemInfoOutParamDtos;
    }

    public void setBoxDtos(List<BoxDto> boxDtos) {
        this.itemInfoOutParamDtos = boxDtos;
    }
}
