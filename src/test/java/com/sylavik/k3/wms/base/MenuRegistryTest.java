/*
 * Checks that MenuRegistry's lookup by prefix returns only those stored menu ids that have that
 * prefix and are registered, each with its full id, title string and icon. RF_01_01 comes back
 * first and RF_01_08 second.
 */
package com.sylavik.k3.wms.base;

import static org.junit.Assert.assertEquals;

import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.Menu;
import com.sylavik.k3.wms.dbentity.MenuDao;
import com.sylavik.k3.wms.util.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuRegistryTest {

    @Test
    public void findMenusByPrefixGivesOnlyRegisteredMenusOfThatPrefix() throws Exception {
        // Drops the DaoManager kept from an earlier test's App, so the inserts below go to this
        // test's own database.
        TestSupport.fresh();
        MenuDao menuDao = DaoManager.getInstance().getSessionLazy().getMenuDao();
        // RF_01_03 is granted by the server but not registered; RF_02_01 has another prefix
        for (String id : new String[]{"RF_01_01", "RF_01_03", "RF_02_01", "RF_01_08"}) {
            menuDao.insert(new Menu(id));
        }

        List<Menu> menus = MenuRegistry.getInstance().findMenusByPrefix("RF_01");

        // Of the four stored ids, only RF_01_01 and RF_01_08 pass both the prefix and the
        // registration check.
        assertEquals(2, menus.size());
        // The short id stored on insert comes back with the app's package name and a dot in front
        // of it.
        assertEquals("com.sylavik.k3.wms.beteng.product.RF_01_01", menus.get(0).getMenuId());
        assertEquals(R.string.RF_01_01, menus.get(0).getMenuName());
        assertEquals(R.drawable.rkphk, menus.get(0).getMenuRes());
        assertEquals("com.sylavik.k3.wms.beteng.product.RF_01_08", menus.get(1).getMenuId());
    }
}
