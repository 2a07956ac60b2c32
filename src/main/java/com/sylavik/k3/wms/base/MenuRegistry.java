/*
 * Maps menu ids to prebuilt Menu entries and filters them against the menu ids stored in the
 * database. The constructor fills a fixed in-memory table once, and the holder class creates the
 * single instance lazily: it runs on the first getInstance call, and JVM class initialization
 * makes that creation thread-safe. findMenusByPrefix takes the ids the database returns and swaps
 * each for its entry in the table. Menus appear only when both the database and the table know
 * their id.
 */
package com.sylavik.k3.wms.base;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.Menu;
import com.sylavik.k3.wms.dbentity.MenuDao;
import com.sylavik.k3.wms.util.DaoManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MenuRegistry {
    /**
     * The JVM initializes this nested class, and so builds the registry, only when getInstance
     * first reads the instance field.
     */
    private static final class InstanceHolder {
        private static final MenuRegistry instance = new MenuRegistry();
    }

    /**
     * Keyed by menu id. Each entry holds a class name string, a string resource and a drawable
     * resource. Insertion order is kept, but lookups below never iterate it.
     */
    private LinkedHashMap<String,Menu> menus = new LinkedHashMap<>();

    /**
     * The table is filled here and never changed afterwards, so every caller of getInstance sees
     * the same entries.
     */
    private MenuRegistry(){
        initMenus();
    }

    public static MenuRegistry getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each key repeats the last segment of its entry's class name string. A later put with the
     * same key would silently replace the earlier entry.
     */
    private void initMenus(){
        menus.put("RF_01_01",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_01",R.string.RF_01_01, R.drawable.rkphk));
        menus.put("RF_01_02",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_02",R.string.RF_01_02, R.drawable.rkqdzy));
        menus.put("RF_01_04",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_04",R.string.RF_01_04,R.drawable.rkrkd));
        menus.put("RF_01_06",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_06",R.string.RF_01_06, R.drawable.rkdd));
        menus.put("RF_01_07",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_07",R.string.RF_01_07, R.drawable.rkphk));
        menus.put("RF_01_08",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_08",R.string.RF_01_08, R.drawable.rksj));
        menus.put("RF_01_09",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_09",R.string.RF_01_09, R.drawable.rkdd));
        menus.put("RF_01_11",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_11",R.string.RF_01_12, R.drawable.rkswsh));
        menus.put("RF_01_10",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_10",R.string.RF_01_10, R.drawable.rkdd));
        menus.put("RF_01_12",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_12",R.string.RF_01_121, R.drawable.rkybsj));
        menus.put("RF_01_14",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_14",R.string.RF_01_14,R.drawable.zkpd));
        menus.put("RF_01_15",new Menu("com.sylavik.k3.wms.beteng.product.RF_01_15",R.string.RF_01_15, R.drawable.zkpd));

        menus.put("RF_02_01",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_01",R.string.RF_02_01, R.drawable.zkpd));
        menus.put("RF_02_02",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_02",R.string.RF_02_02, R.drawable.zkzc));
        menus.put("RF_02_03",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_03",R.string.RF_02_03, R.drawable.ckdrjh));
        menus.put("RF_02_04",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_04",R.string.RF_02_04,R.drawable.ckdr));
        menus.put("RF_02_05",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_05",R.string.inventory_collection, R.drawable.zkyd));
        menus.put("RF_02_06",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_06",R.string.stroage, R.drawable.kccx));
        menus.put("RF_02_07",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_07",R.string.RF_02_07, R.drawable.zkpd));
        menus.put("RF_02_08",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_08",R.string.RF_02_08, R.drawable.qrdh));
        menus.put("RF_02_09",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_09",R.string.RF_02_09, R.drawable.qrdh));
        menus.put("RF_02_10",new Menu("com.sylavik.k3.wms.beteng.product.RF_02_10",R.string.RF_02_10, R.drawable.wlqd));

        menus.put("RF_03_01",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_01",R.string.RF_03_01, R.drawable.drjh));
        menus.put("RF_03_02",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_02",R.string.RF_03_02, R.drawable.ckdr));
        menus.put("RF_03_03",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_03",R.string.RF_03_03, R.drawable.ckjhdjh));
        menus.put("RF_03_04",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_04",R.string.RF_03_04,R.drawable.ckecfj));
        menus.put("RF_03_05",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_05",R.string.RF_03_05, R.drawable.ckfhd));
        menus.put("RF_03_06",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_06",R.string.RF_03_06, R.drawable.ckjj));
        menus.put("RF_03_09",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_09",R.string.RF_03_09, R.drawable.qrdh));
        menus.put("RF_03_10",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_10",R.string.RF_03_10, R.drawable.ckjhd));
        menus.put("RF_03_14",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_14",R.string.RF_03_14,R.drawable.ckjhd));
        menus.put("RF_03_15",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_15",R.string.RF_03_15, R.drawable.ckjhd));
        menus.put("RF_03_16",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_16",R.string.RF_03_16, R.drawable.ckcz));
        menus.put("RF_03_17",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_17",R.string.RF_03_17, R.drawable.ckcz));
        menus.put("RF_03_18",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_18",R.string.RF_03_18, R.drawable.ckswck));
        menus.put("RF_03_19",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_19",R.string.RF_03_19, R.drawable.print));
        menus.put("RF_03_20",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_20",R.string.RF_03_20, R.drawable.kmj_ckjhd));
        menus.put("RF_03_21",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_21",R.string.RF_03_21, R.drawable.zkpd));
        menus.put("RF_03_22",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_22",R.string.RF_03_22, R.drawable.rkybsj));
        menus.put("RF_03_23",new Menu("com.sylavik.k3.wms.beteng.product.RF_03_23",R.string.RF_03_23, R.drawable.rkybsj));

        menus.put("RF_04_01",new Menu("com.sylavik.k3.wms.beteng.product.RF_04_01",R.string.RF_04_01, R.drawable.package_collect));
        menus.put("RF_04_02",new Menu("com.sylavik.k3.wms.beteng.product.RF_04_02",R.string.RF_04_02, R.drawable.quality_control));
        menus.put("RF_04_03",new Menu("com.sylavik.k3.wms.beteng.product.RF_04_03",R.string.RF_04_03, R.drawable.retrun_recipt));
    }

    /**
     * 查找所有此前缀的菜单
     */
    public ArrayList<Menu> findMenusByPrefix(String prefix){
        // The result lists menus in the order the database query returns the rows, not in the
        // insertion order of the table.
        ArrayList<Menu> result = new ArrayList<>();
        // Appends "%" to the prefix for a SQL LIKE match. For example, "RF_02" becomes "RF_02%"
        // and matches ids such as RF_02_01 and RF_02_10. In LIKE, "_" also matches any single
        // character, and "%" inside the prefix acts as a wildcard. An empty prefix matches every
        // row. A null prefix turns into the literal text "null%".
        List<Menu> menuList = DaoManager.getInstance().getSessionLazy().getMenuDao().queryBuilder().where(MenuDao.Properties.MenuId.like(prefix + "%")).list();
        for(Menu menu :menuList){
            // Database ids with no entry in the table are dropped. If two rows share an id, the
            // same Menu object is added twice.
            if(menus.containsKey(menu.getMenuId())){
                result.add(menus.get(menu.getMenuId()));
            }
        }
        return result;
    }

}
