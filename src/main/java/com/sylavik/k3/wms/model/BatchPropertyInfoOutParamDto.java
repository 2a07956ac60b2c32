/*
 * Serializable wrapper around a list of BatchPropertyDto entries.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.List;

public class BatchPropertyInfoOutParamDto implements Serializable {

    private List<BatchPropertyDto> batchPropertyDtos;

    public List<BatchPropertyDto> getBatchPropertyDtos() {
        return batchPropertyDtos;
    }

    public void setBatchPropertyDtos(List<BatchPropertyDto> batchPropertyDtos) {
        this.batchPropertyDtos = batchPropertyDtos;
    }

    @Override
    public String toString() {
        // The list's own toString prints each entry through BatchPropertyDto.toString; a null list
        // prints as null.
        return "BatchPropertyInfoOutParamDto{" +
                "batchPropertyDtos=" + batchPropertyDtos +
                '}';
    }
}
