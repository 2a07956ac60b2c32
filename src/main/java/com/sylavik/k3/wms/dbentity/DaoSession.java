/*
 * Builds and holds one DAO per persisted entity type on a single database, and all of them share
 * this session. The constructor takes each DAO's config from the map, clones it and sets up its
 * identity scope. It then creates each DAO with its own config and a reference back to this
 * session. Finally it registers each DAO under its entity class so the generic methods of
 * greenDAO's AbstractDaoSession can find it. The configs stay as fields so clear() can empty every
 * identity scope later, and the getters hand out the same DAO instances for the whole life of the
 * session.
 */
package com.sylavik.k3.wms.dbentity;

import com.sylavik.k3.wms.model.AreaEntity;
import com.sylavik.k3.wms.model.AreaEntityDao;
import com.sylavik.k3.wms.model.ContainerDtoDao;
import com.sylavik.k3.wms.model.ContainerItemDto;
import com.sylavik.k3.wms.model.ContainerItemDtoDao;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.GetPickTaskResponseDao;
import com.sylavik.k3.wms.model.GoodInfo;
import com.sylavik.k3.wms.model.GoodInfoDao;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.InnertransItemConfigData;
import com.sylavik.k3.wms.model.InnertransItemConfigDataDao;
import com.sylavik.k3.wms.model.InnertransItemDao;
import com.sylavik.k3.wms.model.PickDistributeDetail;
import com.sylavik.k3.wms.model.PickDistributeDetailDao;
import com.sylavik.k3.wms.model.PickDistributeInfo;
import com.sylavik.k3.wms.model.PickDistributeInfoDao;
import com.sylavik.k3.wms.model.PickItemDto;
import com.sylavik.k3.wms.model.PickItemDtoDao;
import com.sylavik.k3.wms.model.PickPlace;
import com.sylavik.k3.wms.model.PickPlaceDao;
import com.sylavik.k3.wms.model.StationEntity;
import com.sylavik.k3.wms.model.StationEntityDao;
import com.sylavik.k3.wms.model.SubOrderBillInfo;
import com.sylavik.k3.wms.model.SubOrderBillInfoDao;
import com.sylavik.k3.wms.model.WmBoxItem;
import com.sylavik.k3.wms.model.WmBoxItemDao;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's config, 23 in all. Each holds the identity scope, the cache
     * of loaded entities keyed by primary key, which clear() empties; that is why they are kept
     * after the DAOs are built.
     */
    private final DaoConfig cantAssignPlaceDaoConfig;
    private final DaoConfig factoryDaoConfig;
    private final DaoConfig greenTagConfigDtoDaoConfig;
    private final DaoConfig menuDaoConfig;
    private final DaoConfig pallentBoxDaoConfig;
    private final DaoConfig submitPickPlaceDaoConfig;
    private final DaoConfig tagActionDto1DaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig wmReviewItemDtoDaoConfig;
    private final DaoConfig areaEntityDaoConfig;
    private final DaoConfig containerDtoDaoConfig;
    private final DaoConfig containerItemDtoDaoConfig;
    private final DaoConfig getPickTaskResponseDaoConfig;
    private final DaoConfig goodInfoDaoConfig;
    private final DaoConfig innertransItemDaoConfig;
    private final DaoConfig innertransItemConfigDataDaoConfig;
    private final DaoConfig pickDistributeDetailDaoConfig;
    private final DaoConfig pickDistributeInfoDaoConfig;
    private final DaoConfig pickItemDtoDaoConfig;
    private final DaoConfig pickPlaceDaoConfig;
    private final DaoConfig stationEntityDaoConfig;
    private final DaoConfig subOrderBillInfoDaoConfig;
    private final DaoConfig wmBoxItemDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every caller of one session shares each
     * DAO and the entity cache behind it.
     */
    private final CantAssignPlaceDao cantAssignPlaceDao;
    private final FactoryDao factoryDao;
    private final GreenTagConfigDtoDao greenTagConfigDtoDao;
    private final MenuDao menuDao;
    private final PallentBoxDao pallentBoxDao;
    private final SubmitPickPlaceDao submitPickPlaceDao;
    private final TagActionDto1Dao tagActionDto1Dao;
    private final UserDao userDao;
    private final WmReviewItemDtoDao wmReviewItemDtoDao;
    private final AreaEntityDao areaEntityDao;
    private final ContainerDtoDao containerDtoDao;
    private final ContainerItemDtoDao containerItemDtoDao;
    private final GetPickTaskResponseDao getPickTaskResponseDao;
    private final GoodInfoDao goodInfoDao;
    private final InnertransItemDao innertransItemDao;
    private final InnertransItemConfigDataDao innertransItemConfigDataDao;
    private final PickDistributeDetailDao pickDistributeDetailDao;
    private final PickDistributeInfoDao pickDistributeInfoDao;
    private final PickItemDtoDao pickItemDtoDao;
    private final PickPlaceDao pickPlaceDao;
    private final StationEntityDao stationEntityDao;
    private final SubOrderBillInfoDao subOrderBillInfoDao;
    private final WmBoxItemDao wmBoxItemDao;

    /**
     * The map must hold a config for each of the 23 DAO classes below. A missing entry makes get
     * return null, and the following clone call then throws NullPointerException before the
     * session is usable. The type decides whether loaded entities are cached, and it applies to
     * every DAO alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps this database for the session's generic insert, load and query
        // methods.
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // is not shared with any other session built from the same map. Without the clone, two
        // sessions would read and write one cache.
        cantAssignPlaceDaoConfig = daoConfigMap.get(CantAssignPlaceDao.class).clone();
        // With IdentityScopeType.None no cache is created and each load builds a new object. With
        // Session, loading the same key twice in this session returns the same object until
        // clear() runs.
        cantAssignPlaceDaoConfig.initIdentityScope(type);

        factoryDaoConfig = daoConfigMap.get(FactoryDao.class).clone();
        factoryDaoConfig.initIdentityScope(type);

        greenTagConfigDtoDaoConfig = daoConfigMap.get(GreenTagConfigDtoDao.class).clone();
        greenTagConfigDtoDaoConfig.initIdentityScope(type);

        menuDaoConfig = daoConfigMap.get(MenuDao.class).clone();
        menuDaoConfig.initIdentityScope(type);

        pallentBoxDaoConfig = daoConfigMap.get(PallentBoxDao.class).clone();
        pallentBoxDaoConfig.initIdentityScope(type);

        submitPickPlaceDaoConfig = daoConfigMap.get(SubmitPickPlaceDao.class).clone();
        submitPickPlaceDaoConfig.initIdentityScope(type);

        tagActionDto1DaoConfig = daoConfigMap.get(TagActionDto1Dao.class).clone();
        tagActionDto1DaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        wmReviewItemDtoDaoConfig = daoConfigMap.get(WmReviewItemDtoDao.class).clone();
        wmReviewItemDtoDaoConfig.initIdentityScope(type);

        areaEntityDaoConfig = daoConfigMap.get(AreaEntityDao.class).clone();
        areaEntityDaoConfig.initIdentityScope(type);

        containerDtoDaoConfig = daoConfigMap.get(ContainerDtoDao.class).clone();
        containerDtoDaoConfig.initIdentityScope(type);

        containerItemDtoDaoConfig = daoConfigMap.get(ContainerItemDtoDao.class).clone();
        containerItemDtoDaoConfig.initIdentityScope(type);

        getPickTaskResponseDaoConfig = daoConfigMap.get(GetPickTaskResponseDao.class).clone();
        getPickTaskResponseDaoConfig.initIdentityScope(type);

        goodInfoDaoConfig = daoConfigMap.get(GoodInfoDao.class).clone();
        goodInfoDaoConfig.initIdentityScope(type);

        innertransItemDaoConfig = daoConfigMap.get(InnertransItemDao.class).clone();
        innertransItemDaoConfig.initIdentityScope(type);

        innertransItemConfigDataDaoConfig = daoConfigMap.get(InnertransItemConfigDataDao.class).clone();
        innertransItemConfigDataDaoConfig.initIdentityScope(type);

        pickDistributeDetailDaoConfig = daoConfigMap.get(PickDistributeDetailDao.class).clone();
        pickDistributeDetailDaoConfig.initIdentityScope(type);

        pickDistributeInfoDaoConfig = daoConfigMap.get(PickDistributeInfoDao.class).clone();
        pickDistributeInfoDaoConfig.initIdentityScope(type);

        pickItemDtoDaoConfig = daoConfigMap.get(PickItemDtoDao.class).clone();
        pickItemDtoDaoConfig.initIdentityScope(type);

        pickPlaceDaoConfig = daoConfigMap.get(PickPlaceDao.class).clone();
        pickPlaceDaoConfig.initIdentityScope(type);

        stationEntityDaoConfig = daoConfigMap.get(StationEntityDao.class).clone();
        stationEntityDaoConfig.initIdentityScope(type);

        subOrderBillInfoDaoConfig = daoConfigMap.get(SubOrderBillInfoDao.class).clone();
        subOrderBillInfoDaoConfig.initIdentityScope(type);

        wmBoxItemDaoConfig = daoConfigMap.get(WmBoxItemDao.class).clone();
        wmBoxItemDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config is ready, because each constructor takes
        // its config; passing this gives each DAO a reference back to the session.
        cantAssignPlaceDao = new CantAssignPlaceDao(cantAssignPlaceDaoConfig, this);
        factoryDao = new FactoryDao(factoryDaoConfig, this);
        greenTagConfigDtoDao = new GreenTagConfigDtoDao(greenTagConfigDtoDaoConfig, this);
        menuDao = new MenuDao(menuDaoConfig, this);
        pallentBoxDao = new PallentBoxDao(pallentBoxDaoConfig, this);
        submitPickPlaceDao = new SubmitPickPlaceDao(submitPickPlaceDaoConfig, this);
        tagActionDto1Dao = new TagActionDto1Dao(tagActionDto1DaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        wmReviewItemDtoDao = new WmReviewItemDtoDao(wmReviewItemDtoDaoConfig, this);
        areaEntityDao = new AreaEntityDao(areaEntityDaoConfig, this);
        containerDtoDao = new ContainerDtoDao(containerDtoDaoConfig, this);
        containerItemDtoDao = new ContainerItemDtoDao(containerItemDtoDaoConfig, this);
        getPickTaskResponseDao = new GetPickTaskResponseDao(getPickTaskResponseDaoConfig, this);
        goodInfoDao = new GoodInfoDao(goodInfoDaoConfig, this);
        innertransItemDao = new InnertransItemDao(innertransItemDaoConfig, this);
        innertransItemConfigDataDao = new InnertransItemConfigDataDao(innertransItemConfigDataDaoConfig, this);
        pickDistributeDetailDao = new PickDistributeDetailDao(pickDistributeDetailDaoConfig, this);
        pickDistributeInfoDao = new PickDistributeInfoDao(pickDistributeInfoDaoConfig, this);
        pickItemDtoDao = new PickItemDtoDao(pickItemDtoDaoConfig, this);
        pickPlaceDao = new PickPlaceDao(pickPlaceDaoConfig, this);
        stationEntityDao = new StationEntityDao(stationEntityDaoConfig, this);
        subOrderBillInfoDao = new SubOrderBillInfoDao(subOrderBillInfoDaoConfig, this);
        wmBoxItemDao = new WmBoxItemDao(wmBoxItemDaoConfig, this);

        // Registering maps each entity class to its DAO, so generic calls such as insert(entity)
        // or load(Factory.class, key) on the session pick the DAO by the entity's class. An entity
        // class left out here could not be handled by those calls. This step comes after DAO
        // construction; placed earlier, it would register null fields.
        registerDao(CantAssignPlace.class, cantAssignPlaceDao);
        registerDao(Factory.class, factoryDao);
        registerDao(GreenTagConfigDto.class, greenTagConfigDtoDao);
        registerDao(Menu.class, menuDao);
        registerDao(PallentBox.class, pallentBoxDao);
        registerDao(SubmitPickPlace.class, submitPickPlaceDao);
        registerDao(TagActionDto1.class, tagActionDto1Dao);
        registerDao(User.class, userDao);
        registerDao(WmReviewItemDto.class, wmReviewItemDtoDao);
        registerDao(AreaEntity.class, areaEntityDao);
        registerDao(ContainerDto.class, containerDtoDao);
        registerDao(ContainerItemDto.class, containerItemDtoDao);
        registerDao(GetPickTaskResponse.class, getPickTaskResponseDao);
        registerDao(GoodInfo.class, goodInfoDao);
        registerDao(InnertransItem.class, innertransItemDao);
        registerDao(InnertransItemConfigData.class, innertransItemConfigDataDao);
        registerDao(PickDistributeDetail.class, pickDistributeDetailDao);
        registerDao(PickDistributeInfo.class, pickDistributeInfoDao);
        registerDao(PickItemDto.class, pickItemDtoDao);
        registerDao(PickPlace.class, pickPlaceDao);
        registerDao(StationEntity.class, stationEntityDao);
        registerDao(SubOrderBillInfo.class, subOrderBillInfoDao);
        registerDao(WmBoxItem.class, wmBoxItemDao);
    }
    
    /**
     * Empties every DAO's identity scope, so the next load of any key reads the row again and
     * builds a new object. Objects loaded before stay usable but are no longer the instances that
     * later loads return. The database itself is not touched, and configs set up with
     * IdentityScopeType.None have no scope to clear.
     */
    public void clear() {
        cantAssignPlaceDaoConfig.clearIdentityScope();
        factoryDaoConfig.clearIdentityScope();
        greenTagConfigDtoDaoConfig.clearIdentityScope();
        menuDaoConfig.clearIdentityScope();
        pallentBoxDaoConfig.clearIdentityScope();
        submitPickPlaceDaoConfig.clearIdentityScope();
        tagActionDto1DaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        wmReviewItemDtoDaoConfig.clearIdentityScope();
        areaEntityDaoConfig.clearIdentityScope();
        containerDtoDaoConfig.clearIdentityScope();
        containerItemDtoDaoConfig.clearIdentityScope();
        getPickTaskResponseDaoConfig.clearIdentityScope();
        goodInfoDaoConfig.clearIdentityScope();
        innertransItemDaoConfig.clearIdentityScope();
        innertransItemConfigDataDaoConfig.clearIdentityScope();
        pickDistributeDetailDaoConfig.clearIdentityScope();
        pickDistributeInfoDaoConfig.clearIdentityScope();
        pickItemDtoDaoConfig.clearIdentityScope();
        pickPlaceDaoConfig.clearIdentityScope();
        stationEntityDaoConfig.clearIdentityScope();
        subOrderBillInfoDaoConfig.clearIdentityScope();
        wmBoxItemDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, which is never null once
     * construction has finished.
     */
    public CantAssignPlaceDao getCantAssignPlaceDao() {
        return cantAssignPlaceDao;
    }

    public FactoryDao getFactoryDao() {
        return factoryDao;
    }

    public GreenTagConfigDtoDao getGreenTagConfigDtoDao() {
        return greenTagConfigDtoDao;
    }

    public MenuDao getMenuDao() {
        return menuDao;
    }

    public PallentBoxDao getPallentBoxDao() {
        return pallentBoxDao;
    }

    public SubmitPickPlaceDao getSubmitPickPlaceDao() {
        return submitPickPlaceDao;
    }

    public TagActionDto1Dao getTagActionDto1Dao() {
        return tagActionDto1Dao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public WmReviewItemDtoDao getWmReviewItemDtoDao() {
        return wmReviewItemDtoDao;
    }

    public AreaEntityDao getAreaEntityDao() {
        return areaEntityDao;
    }

    public ContainerDtoDao getContainerDtoDao() {
        return containerDtoDao;
    }

    public ContainerItemDtoDao getContainerItemDtoDao() {
        return containerItemDtoDao;
    }

    public GetPickTaskResponseDao getGetPickTaskResponseDao() {
        return getPickTaskResponseDao;
    }

    public GoodInfoDao getGoodInfoDao() {
        return goodInfoDao;
    }

    public InnertransItemDao getInnertransItemDao() {
        return innertransItemDao;
    }

    public InnertransItemConfigDataDao getInnertransItemConfigDataDao() {
        return innertransItemConfigDataDao;
    }

    public PickDistributeDetailDao getPickDistributeDetailDao() {
        return pickDistributeDetailDao;
    }

    public PickDistributeInfoDao getPickDistributeInfoDao() {
        return pickDistributeInfoDao;
    }

    public PickItemDtoDao getPickItemDtoDao() {
        return pickItemDtoDao;
    }

    public PickPlaceDao getPickPlaceDao() {
        return pickPlaceDao;
    }

    public StationEntityDao getStationEntityDao() {
        return stationEntityDao;
    }

    public SubOrderBillInfoDao getSubOrderBillInfoDao() {
        return subOrderBillInfoDao;
    }

    /**
     * A new entity type needs each of these steps: a config field, the clone and scope setup, DAO
     * construction, a registerDao call, a clear() line and a getter like this one. Missing any of
     * them leaves it only partly wired.
     */
    public WmBoxItemDao getWmBoxItemDao() {
        return wmBoxItemDao;
    }

}
