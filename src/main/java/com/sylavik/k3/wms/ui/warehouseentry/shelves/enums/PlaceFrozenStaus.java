/*
 * Maps each frozen-status code of a storage place to a display name. getStatus turns a code back
 * into its constant.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.enums;

public enum PlaceFrozenStaus {

        IN("I","入库冻结"),
        OUT("O","出库冻结"),
        INOUT("IO","出入库冻结"),
        UP("U","上架冻结"),
        DOWN("D","下架冻结"),
        All("UD","上下架冻结"),
        Not("N","未冻结");
        private String id;
        private String name;

    PlaceFrozenStaus(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Scans values() in declaration order and compares with item.getId().equals(id), so a null or
     * unknown code gives null instead of throwing; e.g. "UD" returns All and "X" returns null.
     */
    public static PlaceFrozenStaus getStatus(String id){
            for (PlaceFrozenStaus item: PlaceFrozenStaus.values()
                 ) {
                if (item.getId().equals(id)){
                    return item;
                }

            }
            return null;
        }
}
