/*
 * Request body holding the single task-place id that the activity sends to look up container info
 * for that id.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import java.io.Serializable;

public class BzInfoRequest implements Serializable {
    Long taskplaceId;


    public Long getTaskplaceId() {
        return taskplaceId;
    }

    public void setTaskplaceId(Long taskplaceId) {
        this.taskplaceId = taskplaceId;
    }
}
