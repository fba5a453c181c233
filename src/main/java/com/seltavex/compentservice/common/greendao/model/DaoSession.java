/*
 * Owns the single ClassRecordModelDao for one database. The constructor clones that DAO's config
 * from the map, sets up an identity scope of the requested type, builds the DAO and registers it
 * for ClassRecordModel. clear empties that identity scope, dropping the entities the session has
 * cached.
 */
package com.seltavex.compentservice.common.greendao.model;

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

    private final DaoConfig classRecordModelDaoConfig;

    private final ClassRecordModelDao classRecordModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, instead of sharing the
        // instance held in the map.
        classRecordModelDaoConfig = daoConfigMap.get(ClassRecordModelDao.class).clone();
        classRecordModelDaoConfig.initIdentityScope(type);

        classRecordModelDao = new ClassRecordModelDao(classRecordModelDaoConfig, this);

        registerDao(ClassRecordModel.class, classRecordModelDao);
    }
    
    public void clear() {
        classRecordModelDaoConfig.clearIdentityScope();
    }

    public ClassRecordModelDao getClassRecordModelDao() {
        return classRecordModelDao;
    }

}
