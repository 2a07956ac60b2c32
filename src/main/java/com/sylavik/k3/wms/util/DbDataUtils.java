/*
 * Reads and updates the locally stored user, always at primary key 1, and replaces the stored
 * factory list, all through the greenDAO session from DaoManager.
 */
package com.sylavik.k3.wms.util;

import com.sylavik.k3.wms.dbentity.FactoryDao;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.dbentity.UserDao;
import com.sylavik.k3.wms.model.HouseModel;
import com.sylavik.k3.wms.model.SettingHouseResponse;

public class DbDataUtils {
    public static User getUser() {
        return DaoManager.getInstance().getSessionLazy().getUserDao().load(1L);
    }

    public static void updateHouse(HouseModel houseModel) {
        UserDao userDao = DaoManager.getInstance().getSessionLazy().getUserDao();
        // Read-modify-write: only the house name and id change, and the other user columns are
        // written back as they were loaded.
        User user = userDao.load(1L);
        user.setHouseName(houseModel.getHouseName());
        user.setHouseId(houseModel.getHouseId());
        userDao.update(user);
    }

    public static void saveFactories(SettingHouseResponse response) {
        FactoryDao factoryDao = DaoManager.getInstance().getSessionLazy().getFactoryDao();
        // Clears the table before inserting, so the stored factories become exactly the response's
        // list; the delete and the batch insert are separate steps.
        factoryDao.deleteAll();
        factoryDao.insertInTx(response.getCustList());
    }
}
