/*
 * Opens one greenDAO database for the whole process and gives each table-manager subclass guarded
 * insert, update, delete and load calls on the DAO it supplies. The helper and the session are
 * static, so every subclass shares the first database opened, whatever name or folder later calls
 * pass. Each operation first checks that the session exists and skips a null model or key, so
 * calls made before initOpenHelper do nothing. DatabaseDirContext wraps the caller's context so
 * that the open helper finds the file in the chosen folder.
 */
package com.seltavex.compentservice.common.greendao.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.seltavex.compentservice.common.greendao.model.DaoMaster;
import com.seltavex.compentservice.common.greendao.model.DaoSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * Base of the table managers: opens the greenDAO database once (in a folder of its own when one is
 * given and can be made) and offers the plain operations on the manager's DAO. Operations before
 * initOpenHelper do nothing and loads return an empty list.
 *
 * @param <M> the model
 * @param <K> its key
 */
public abstract class AbstractDatabaseManager<M, K> {

    /**
     * Shared by all subclasses and non-null once any manager has opened the database.
     */
    private static DaoMaster.DevOpenHelper mHelper;
    protected static DaoSession daoSession;

    /**
     * Opens the database named dbName, under dbDir when that folder exists or can be made, else in
     * the app's own database folder. Later calls keep the first database.
     */
    public void initOpenHelper(Context context, String dbName, String dbDir) {
        if (mHelper != null) {
            return;
        }
        // The first check skips the lock once the database is open. The second check, under the
        // class lock, keeps two racing callers from opening it twice.
        synchronized (AbstractDatabaseManager.class) {
            if (mHelper != null) {
                return;
            }
            mHelper = new DaoMaster.DevOpenHelper(new DatabaseDirContext(context, dbDir), dbName);
            // getWritableDb opens or creates the file right away and runs onCreate on a new file,
            // so the session is usable when this returns.
            daoSession = new DaoMaster(mHelper.getWritableDb()).newSession();
        }
    }

    /**
     * The DAO of this manager's table.
     */
    public abstract AbstractDao<M, K> getAbstractDao();

    private boolean isOpen() {
        return daoSession != null;
    }

    public void insert(M m) {
        if (isOpen() && m != null) {
            getAbstractDao().insert(m);
        }
    }

    public void insertOrReplace(M m) {
        if (isOpen() && m != null) {
            getAbstractDao().insertOrReplace(m);
        }
    }

    public void update(M m) {
        if (isOpen() && m != null) {
            getAbstractDao().update(m);
        }
    }

    public void delete(M m) {
        if (isOpen() && m != null) {
            getAbstractDao().delete(m);
        }
    }

    public void deleteByKey(K key) {
        if (isOpen() && key != null) {
            getAbstractDao().deleteByKey(key);
        }
    }

    public void deleteAll() {
        if (isOpen()) {
            getAbstractDao().deleteAll();
        }
    }

    public M selectByPrimaryKey(K key) {
        if (!isOpen() || key == null) {
            return null;
        }
        return getAbstractDao().load(key);
    }

    /**
     * Returns an empty list rather than null when the database is closed, so callers can iterate
     * without a check.
     */
    public List<M> loadAll() {
        if (!isOpen()) {
            return new ArrayList<>();
        }
        return getAbstractDao().loadAll();
    }

    /**
     * Puts the database file in the given folder instead of the app's database folder.
     */
    private static class DatabaseDirContext extends ContextWrapper {
        private final String mDir;

        DatabaseDirContext(Context base, String dir) {
            super(base);
            mDir = dir;
        }

        @Override
        public File getDatabasePath(String name) {
            // For example, with mDir naming a missing folder that mkdirs can create, the file is
            // that folder plus name. If mkdirs fails or mDir is empty, the app's usual database
            // path is used.
            if (!TextUtils.isEmpty(mDir)) {
                File dir = new File(mDir);
                if (dir.isDirectory() || dir.mkdirs()) {
                    return new File(dir, name);
                }
            }
            return super.getDatabasePath(name);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
            // The file is opened by the full path from getDatabasePath, so the chosen folder
            // applies here too.
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
        }
    }
}
