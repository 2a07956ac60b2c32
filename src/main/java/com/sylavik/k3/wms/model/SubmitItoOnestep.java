/*
 * Bundles an ito identifier with its pick-place entries and tag actions into one object to submit.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.dbentity.SubmitPickPlace;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;

import java.util.ArrayList;
import java.util.List;

public class SubmitItoOnestep {


    private String itoId;

    /**
     * Starts as an empty list, so callers can add to getPickPlaceDtos() straight away; the
     * two-argument constructor replaces it with the caller's own list, which may be null.
     */
    private List<SubmitPickPlace> pickPlaceDtos= new ArrayList<>();

    /**
     * Always starts empty, including after the two-argument constructor, since that constructor
     * does not set it.
     */
    List<TagActionDto> tags=new ArrayList<TagActionDto>();


    public SubmitItoOnestep() {
    }

    public SubmitItoOnestep(String itoId, List<SubmitPickPlace> pickPlaceDtos) {
        this.itoId = itoId;
        this.pickPlaceDtos = pickPlaceDtos;
    }

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }

    public List<SubmitPickPlace> getPickPlaceDtos() {
        return pickPlaceDtos;
    }

    public void setPickPlaceDtos(List<SubmitPickPlace> pickPlaceDtos) {
        this.pickPlaceDtos = pickPlaceDtos;
    }

    public List<TagActionDto> getTags() {
        return tags;
    }

    public void setTags(List<TagActionDto> tags) {
        this.tags = tags;
    }
}
