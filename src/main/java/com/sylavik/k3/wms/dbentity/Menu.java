/*
 * Plain holder for one menu entry: a String id plus two int values, with constructors for the id
 * alone, for nothing, or for all three.
 */
package com.sylavik.k3.wms.dbentity;

public class Menu {
    private String menuId;
    private int menuName;
    private int menuRes;

    /**
     * menuName and menuRes stay at their default of 0.
     */
    public Menu(String menuId) {
        this.menuId = menuId;
    }

    public Menu() {

    }

    public Menu(String menuId, int menuName, int menuRes) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuRes = menuRes;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public int getMenuName() {
        return menuName;
    }

    public void setMenuName(int menuName) {
        this.menuName = menuName;
    }

    public int getMenuRes() {
        return menuRes;
    }

    public void setMenuRes(int menuRes) {
        this.menuRes = menuRes;
    }
}
