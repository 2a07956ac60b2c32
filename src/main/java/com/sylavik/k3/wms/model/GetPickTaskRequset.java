/*
 * Request for a picking task, built from a task number plus either a loop sequence number or a
 * pick type. The operator id and the two Boolean switches are set afterwards through setters.
 */
package com.sylavik.k3.wms.model;

public class GetPickTaskRequset {
    private String taskId;//任务编号
    private String pickType;//拣货类型
    private Long operatorId;//操作人
    /**
     * needDoCheck and needPickAllot are package-private boxed Booleans that stay null when not
     * set, and unboxing a null into boolean throws NullPointerException.
     */
    Boolean needDoCheck;//是否启用交接校验
    Boolean needPickAllot;
    private Integer taskItem;//拣货序号

    /**
     * Both constructors set the task id. This one fills taskItem and leaves pickType null, and the
     * next one does the reverse. Passing a literal null as the second argument is ambiguous
     * between them and does not compile, so cast it to Integer or String.
     */
    public GetPickTaskRequset(String taskId, Integer taskItem) {
        this.taskId = taskId;
        this.taskItem = taskItem;
    }

    public GetPickTaskRequset(String taskId, String pickType) {
        this.taskId = taskId;
        this.pickType = pickType;
    }

    public Integer getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(Integer taskItem) {
        this.taskItem = taskItem;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPickType() {
        return pickType;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Boolean getNeedDoCheck() {
        return needDoCheck;
    }

    public void setNeedDoCheck(Boolean needDoCheck) {
        this.needDoCheck = needDoCheck;
    }

    public Boolean getNeedPickAllot() {
        return needPickAllot;
    }

    public void setNeedPickAllot(Boolean needPickAllot) {
        this.needPickAllot = needPickAllot;
    }
}
