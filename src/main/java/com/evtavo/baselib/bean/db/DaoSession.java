/*
 * Builds the greenDAO session for BatteryResult: the constructor clones the shared
 * BatteryResultDao config, gives the clone an identity scope of the requested type, binds a
 * BatteryResultDao to that config and this session, and registers it for the entity class. clear()
 * empties only that cloned config's scope.
 */
package com.evtavo.baselib.bean.db;

import com.evtavo.baselib.bean.BatteryResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig batteryResultDaoConfig;

    private final BatteryResultDao batteryResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone, not the map's config, gets the identity scope, so the scope belongs to this
        // session.
        batteryResultDaoConfig = daoConfigMap.get(BatteryResultDao.class).clone();
        batteryResultDaoConfig.initIdentityScope(type);

        batteryResultDao = new BatteryResultDao(batteryResultDaoConfig, this);

        registerDao(BatteryResult.class, batteryResultDao);
    }

    public void clear() {
        batteryResultDaoConfig.clearIdentityScope();
    }

    public BatteryResultDao getBatteryResultDao() {
        return batteryResultDao;
    }
}
