/*
 * Keeps one shared manager for the class-record table, built on demand with double-checked
 * locking. It finds rows by path or qid by calling the inherited loadAll and scanning every row in
 * memory. Rows that match are written back through the inherited delete or update. init passes the
 * application context, the database file name and a directory constant to the inherited
 * initOpenHelper.
 */
package com.seltavex.compentservice.common.greendao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.seltavex.compentservice.common.DirManager;
import com.seltavex.compentservice.common.GsonUtil;
import com.seltavex.compentservice.common.greendao.base.AbstractDatabaseManager;
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;

public class RecordDbManger extends AbstractDatabaseManager<ClassRecordModel, String>{

    /**
     * File name passed to initOpenHelper together with the directory from DirManager.
     */
    private static final String DEFAULT_DATABASE_NAME = "record.db" ;

    /***
     * volatile保证一个线程对mInstance的写入对其它线程可见，
     * 配合getInstance中的双重检查锁使用。
     * */
    private static volatile RecordDbManger mInstance ;

    /***
     * 实例化单例对象
     * @return
     * */
    public static RecordDbManger getInstance(){
        if(mInstance == null){
            synchronized (RecordDbManger.class) {
                if(mInstance == null){
                    mInstance = new RecordDbManger() ;
                }
            }
        }
        return mInstance ;
    }

    @Override
    public AbstractDao<ClassRecordModel, String> getAbstractDao() {
        // Hands the base class the session's only ClassRecordModel DAO.
        return daoSession.getClassRecordModelDao();
    }


    /***
     * 初始化
     * @param context
     * */
    public void init(Context context){
        // The application context is used instead of the caller's context, so the long-lived
        // singleton does not hold on to an Activity.
        initOpenHelper(context.getApplicationContext(),DEFAULT_DATABASE_NAME, DirManager.CLASSRECORD_DB);
    }


    /***
     * 以路径名删除对象 ;有就删除 ,没就拉倒
     * @param path
     * */
    public void deleteByPath(String path){

        // A null or empty path returns at once without loading any rows.
        if(TextUtils.isEmpty(path)){
            return;
        }

        List<ClassRecordModel> list = loadAll() ;
        for (int i = 0; i < list.size(); i++){
            // Every row with a matching path is deleted, not just the first.
            if(list.get(i).getPath().equals(path)){
                delete(list.get(i));
            }
        }
    }

    /***
     * 以路径名查找对象,没有返回null
     * */
    public ClassRecordModel selectByPath(String path){

        if(TextUtils.isEmpty(path)){
           return null;
        }

        List<ClassRecordModel> list = loadAll() ;
        for (int i = 0; i < list.size(); i++){
            // Returns the first match in the order loadAll gives; later rows with the same path
            // are not reported.
            if(list.get(i).getPath().equals(path)){
                return list.get(i) ;
            }
        }
        return null;
    }


    /**
     * For every row with this path, adds userId to the stored uploader id list and sets the qid,
     * then writes the row back. For example, a stored list holding a with userId b becomes a, b.
     * If b is already present, only the qid changes.
     */
    public void updateQidByPath(String path ,String qid ,String userId){

        if(TextUtils.isEmpty(path)){
            return;
        }

        List<ClassRecordModel> list = loadAll() ;
        for (int i = 0; i < list.size(); i++){
            if(list.get(i).getPath().equals(path)){
                ClassRecordModel model = list.get(i) ;

                List<String> ids = new ArrayList<>();
                if(!TextUtils.isEmpty(model.getUploadUserIds())){
                    ids = GsonUtil.json2List(model.getUploadUserIds(),String.class);
                }

                // Guards against json2List returning null, so the add below always has a list to
                // work on.
                if(ids==null){
                    ids = new ArrayList<>();
                }

                // The contains check keeps each user id in the list at most once.
                if(!ids.contains(userId)){
                    ids.add(userId);
                }

                model.setUploadUserIds(GsonUtil.jsonCreate(ids));
                model.setQid(qid);
                update(model);

            }
        }
    }

    /**
     * Blanks the qid on every row whose qid equals the given one. Objects.equals tolerates rows
     * whose qid is null.
     */
    public void clearQid(String qid){

        if(TextUtils.isEmpty(qid)){
            return;
        }

        List<ClassRecordModel> list = loadAll() ;
        for (int i = 0; i < list.size(); i++){
            if(Objects.equals(list.get(i).getQid(),qid)){
                ClassRecordModel model = list.get(i) ;
                // An empty string is stored rather than null, so the DAO binds text for the QID
                // column instead of leaving it unbound.
                model.setQid("");
                update(model);
            }
        }

    }

}
