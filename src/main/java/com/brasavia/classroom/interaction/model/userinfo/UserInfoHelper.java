/*
 * Caches the current user's profile in static fields shared by the whole process. It loads the
 * profile on demand from preferences or from the content provider at CONTENT_URI_LAUNCHERUSERINFO.
 * The getters call loadAndSaveUserInfo when their cached value is missing. That loader calls
 * logout, which clears every cached profile field and the saved preference JSON, when the JSON is
 * empty or does not parse. updataUserInfo writes the other way: it replaces the cache, the
 * preference copy and the provider row, and resets both tokens if the user id changed.
 */
package com.brasavia.classroom.interaction.model.userinfo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.brasavia.classroom.event.UserChangeCleanDataEvent;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.imageselector.utils.PreferenceHelper;
import com.seltavex.lib_mango.Config;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;

import org.greenrobot.eventbus.EventBus;

public class UserInfoHelper {
    private static String TAG = "UserInfoHelper";
    /**
     * The provider stores the whole user JSON in a column named "name", which is read here and
     * written by updataUserInfo.
     */
    public static String CONTENT_URI_LAUNCHERUSERINFO = "content://com.brasavia.launcher.userprovider/user";
    /**
     * Set only when parsing succeeds; logout clears it together with userInfoModel, userInfoBean
     * and userYQModel.
     */
    private static boolean isUserLogin ;
    /**
     * userInfoBean and userYQModel are taken from userInfoModel on load, update and logout;
     * getUserInfoBean may replace userInfoBean alone with a placeholder.
     */
    private static UserInfoModel userInfoModel;
    private static UserInfoModel.UserInfoBean userInfoBean;
    private static UserInfoModel.UserYQModel userYQModel;

    /**
     * 一起作业token
     */
    private static String yiqihomeworktoken;

    /**
     * 一起App 通用token
     */

    private static String yiqiAppToken;



    public static String getYiqihomeworktoken() {
        return yiqihomeworktoken;
    }

    /**
     * Both tokens live only in memory; updataUserInfo resets them to empty strings when the user
     * id changes, and logout leaves them untouched.
     */
    public static void setYiqihomeworktoken(String yiqihomeworktoken) {
        UserInfoHelper.yiqihomeworktoken = yiqihomeworktoken;
    }

    public static String getYiqiAppToken() {
        return yiqiAppToken;
    }

    public static void setYiqiAppToken(String yiqiAppToken) {
        UserInfoHelper.yiqiAppToken = yiqiAppToken;
    }

    /**
     * Under Config.NO_MANAGEMENT_CONTROL only the preference JSON is read. Otherwise the provider
     * is queried first, and preferences are the fallback when the query returns null.
     */
    public static void loadAndSaveUserInfo(Context context){ //得到user
        if(Config.NO_MANAGEMENT_CONTROL){
            String json = PreferenceHelper.getUserInfo(context);
            if(!TextUtils.isEmpty(json)){
                UserInfoModel infoModel = GsonUtil.json2Bean(json,UserInfoModel.class);
                if(infoModel != null){
                    isUserLogin = true;
                    userInfoModel = infoModel;
                    userInfoBean = userInfoModel.getData();
                    userYQModel = userInfoModel.getUserYQModel();
                    LogUtils.i(TAG, "本地user json 用户信息获取成功");
                }else{
                    LogUtils.i(TAG, "本地user json 解析失败");
                    logout(context);
                }
            }else {
                LogUtils.i(TAG, "本地user json 为空");
                logout(context);
            }
            // Returning here keeps the provider query below from running in this mode.
            return;
        }

        Cursor cursor = context.getContentResolver().query(Uri.parse(CONTENT_URI_LAUNCHERUSERINFO),
                null, null, null, null);
        if(cursor != null) {
            // Rows are parsed in turn, so with several rows the last one wins. An empty or
            // unparsable row calls logout, which can wipe a user loaded from an earlier row. A
            // cursor with zero rows leaves the cached state unchanged.
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("name"));
                if(!TextUtils.isEmpty(json)){
                    UserInfoModel infoModel = GsonUtil.json2Bean(json,UserInfoModel.class);
                    if(infoModel != null){
                        isUserLogin = true;
                        userInfoModel = infoModel;
                        userInfoBean = userInfoModel.getData();
                        userYQModel = userInfoModel.getUserYQModel();
                        LogUtils.i(TAG, "数据库中 Cursor 用户信息获取成功");
                        // Only the provider path saves, so the JSON is copied into preferences
                        // where the fallback branches can read it later.
                        PreferenceHelper.saveUserInfo(context,json);
                    }else{
                        LogUtils.i(TAG, "数据库中 Cursor 用户信息 解析失败");
                        logout(context);
                    }
                }else {
                    LogUtils.i(TAG, "数据库中 Cursor 用户信息不存在");
                    logout(context);
                }
            }
            cursor.close();
        }else{
            // ContentResolver.query returns null when no provider matches the URI; then the last
            // JSON saved in preferences is used.
            String json = PreferenceHelper.getUserInfo(context);
            if(!TextUtils.isEmpty(json)){
                UserInfoModel infoModel = GsonUtil.json2Bean(json,UserInfoModel.class);
                if(infoModel != null){
                    isUserLogin = true;
                    userInfoModel = infoModel;
                    userInfoBean = userInfoModel.getData();
                    userYQModel = userInfoModel.getUserYQModel();
                    LogUtils.i(TAG, "本地user json 用户信息获取成功");
                }else{
                    LogUtils.i(TAG, "本地user json 解析失败");
                    logout(context);
                }
            }else {
                LogUtils.i(TAG, "本地user json 为空");
                logout(context);
            }
        }

    }

    /**
     * Needs both the flag and the model. On a miss it reloads once and checks again, so a call can
     * end in logout when loading fails.
     */
    public static boolean isUserLogin(Context context) {
        if(isUserLogin&&userInfoModel!=null){
            return true;
        }
        loadAndSaveUserInfo(context);
        if(isUserLogin&&userInfoModel!=null){
            return true;
        }
        return false;
    }

    /**
     * Returns the cache if set; otherwise loads once, and may still return null when nothing
     * parsed.
     */
    public static UserInfoModel getUserInfoModel(Context context){

        if(userInfoModel!=null){
            return userInfoModel;
        }

        loadAndSaveUserInfo(context);

        return userInfoModel;
    }

    public static String getUserId (Context context){
        UserInfoModel infoModel = getUserInfoModel(context);

        // Empty string when no user model could be loaded.
        return infoModel!=null ?  infoModel.getData().getId() : "";
    }

    /**
     * A cached bean counts only if both real name and id are non-empty. If one reload still fails,
     * a placeholder with a fixed id and name and an empty token is stored and returned, so this
     * never returns null. Later calls keep returning that placeholder until a load or update
     * replaces it.
     */
    public static UserInfoModel.UserInfoBean getUserInfoBean(Context context) {
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getRealname()) && !TextUtils.isEmpty(userInfoBean.getId())) {
            return userInfoBean;
        }
        loadAndSaveUserInfo(context);
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getRealname()) || TextUtils.isEmpty(userInfoBean.getId())) {
            userInfoBean = new UserInfoModel.UserInfoBean();
            userInfoBean.setId("123456");
            userInfoBean.setRealname("test");
            userInfoBean.setToken("");
        }
        return userInfoBean;
    }
    /**
     * A cache hit needs a non-empty getDateduId(); otherwise it reloads once, and the result may
     * be null.
     */
    public static UserInfoModel.UserYQModel getUserYQBean(Context context) {
        if(userYQModel!=null&&!TextUtils.isEmpty(userYQModel.getDateduId())){
            return userYQModel;
        }
        loadAndSaveUserInfo(context);
        return userYQModel;
    }

    /**
     * Saving an empty string sends later preference reads into the empty branch, which calls
     * logout again.
     */
    public static void logout(Context context){
        isUserLogin = false;
        userInfoModel = null;
        userInfoBean = null;
        userYQModel = null;
        PreferenceHelper.saveUserInfo(context,"");
    }

    /**
     * infoModel and its getData() are dereferenced without checks, so both must be non-null.
     * isUserLogin is not set here, so isUserLogin(context) still reloads if the flag was false.
     */
    public static void updataUserInfo(Context context,UserInfoModel infoModel){
        if (userInfoModel != null && userInfoModel.getData() != null){
            // Clearing and posting UserChangeCleanDataEvent happen only when a user was cached and
            // the ids differ; with no cached user nothing is cleared.
            if (!TextUtils.equals(userInfoModel.getData().getId(), infoModel.getData().getId())){
                setYiqiAppToken("");
                setYiqihomeworktoken("");
                EventBus.getDefault().post(new UserChangeCleanDataEvent());
            }
        }
        userInfoModel = infoModel;
        userInfoBean = userInfoModel.getData();
        userYQModel = userInfoModel.getUserYQModel();
        String json = GsonUtil.jsonCreate(infoModel);
        PreferenceHelper.saveUserInfo(context,json);

        // Uses the application's resolver, not the passed context. It deletes with no selection,
        // then inserts one row carrying the JSON under "name", the column loadAndSaveUserInfo
        // reads.
        ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
        Uri uri=Uri.parse(CONTENT_URI_LAUNCHERUSERINFO);

        //删除
        resolver.delete(uri,null,null);

        //保存
        ContentValues values = new ContentValues();
        values.put("name", json);

        resolver.insert(uri,values);
    }

    /**
     * Any exception during loading, such as from the provider query, is caught and shown as a
     * toast asking to install the desktop first.
     */
    public static void start(Context context){
        try{
            loadAndSaveUserInfo(context);
        }catch (Exception e){
            ToastUtil.showShort("用户信息读取错误，请先安装桌面");
        }
    }
}
