/*
 * Keeps the student's current work as one QuestionCmdBean, held in memory and mirrored as JSON in
 * preferences, plus three flags shared process-wide through a lazily created singleton.
 * setLocalQuestionInfo is the only method that writes preferences. With checkWork it replaces the
 * stored work only when the workid changes, and then clears the Glide disk cache, the saved
 * picture paths and the picture and handwriting folders on an IO thread. The save methods change
 * the cached bean only when the given workid matches it, then write it back. updateCurrentInfo
 * copies stored progress onto an incoming bean for the same work.
 */
package com.brasavia.classroom.command;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.imageselector.utils.PreferenceHelper;
import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.lib_mango.Config;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.libraryframework.BaseApplication;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

public class QuestionHelper {

    private static final String TAG = "QuestionHelper";
    private static QuestionHelper instance;
    /**
     * Read once when the class loads, so BaseApplication must already exist on first use of
     * QuestionHelper.
     */
    private static Context context = BaseApplication.getInstance();
    /**
     * Starts as a fresh bean, so until a work is saved or reloaded, the save methods compare
     * workids against that fresh bean.
     */
    private QuestionCmdBean localQuestionInfo = new QuestionCmdBean();

    /**
     * QuestionCommand sets this to true once a save-work command has been stored.
     */
    private boolean canSubmit=true;
    //老师端提交的提示
    private boolean mIsEndSubmit =true;
    //学生分享的提示
    private boolean mIsEndShare =true;


    public static QuestionHelper getInstance() {
        if (instance == null) {
            synchronized (QuestionHelper.class) {
                if (instance == null) {
                    instance = new QuestionHelper();
                }
            }
        }
        return instance;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public boolean getIsEndSubmit() {
        return mIsEndSubmit;
    }

    public void setIsEndSubmit(boolean mIsEndSubmit) {
        this.mIsEndSubmit = mIsEndSubmit;
        // Ending submission also ends sharing; passing false leaves mIsEndShare as it was, so
        // callers reset sharing on their own.
        if (mIsEndSubmit){
            this.mIsEndShare=true;
        }
    }

    public boolean getIsEndShare() {
        return mIsEndShare;
    }

    public void setIsEndShare(boolean mIsEndShare) {
        this.mIsEndShare = mIsEndShare;
    }

    /**
     * Reloads from preferences on every call and overwrites the cached field; if json2Bean returns
     * null, a fresh bean is used so callers never get null.
     */
    private QuestionCmdBean getLocalQuestionInfo() {
        String localString = PreferenceHelper.getLocalWorkString(BaseApplication.getInstance());
        localQuestionInfo = GsonUtil.json2Bean(localString, QuestionCmdBean.class);
        if (localQuestionInfo == null) localQuestionInfo = new QuestionCmdBean();
        return localQuestionInfo;
    }

    /**
     * @param checkWork  true 时检查是否为新作业，是则保存并清理之前作业的数据和图片
     */
    public void setLocalQuestionInfo(QuestionCmdBean info, boolean checkWork) {
        if (checkWork) {
            QuestionCmdBean localInfo = getLocalQuestionInfo();
            // A stored work with no workid counts as different. Example: stored "w1", incoming
            // "w2" saves w2 and deletes the old files; incoming "w1" again writes nothing, and the
            // cache keeps the reloaded stored copy with its progress.
            if (TextUtils.isEmpty(localInfo.workid)||!localInfo.workid.equals(info.workid)){
                //将要作答的不是同一个作业，则清理之前作业
                info.createdLocalTime = System.currentTimeMillis();
                PreferenceHelper.saveLocalWorkString(context, GsonUtil.jsonCreate(info));
                localQuestionInfo = info;
                //删除文件操作放到子线程中
                ObservableCreate.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter){
                        Glide.get(context).clearDiskCache();
                        PreferenceHelper.savePicsPath(context,"");
                        FileUtils.deleteDir(Config.getSavePicturesDir());
                        FileUtils.deleteDir(Config.getSavePicturesTempDir());
                        FileUtils.deleteDir(Config.getSaveHandWriteTargetDir());
                        LogUtils.iTag(TAG, "删除文件夹 SavePicturesDir");
                    }
                }).subscribeOn(Schedulers.io())
                        .subscribe();
            }
        } else {
            // Without checkWork the bean is written every time, which the save methods rely on to
            // persist changes to the same work.
            PreferenceHelper.saveLocalWorkString(context, GsonUtil.jsonCreate(info));
            localQuestionInfo = info;
        }
    }

    /**
     * 作业结束提交
     */
    public void saveEndSubmit(String workId) {
        if (!TextUtils.isEmpty(workId) && workId.equals(localQuestionInfo.workid)) {
            localQuestionInfo.setEndSubmit(true);
            // The submit time is set only once; if an end submit follows an earlier submit, the
            // first timestamp stays.
            if (localQuestionInfo.getSubmitAnswerTime()<=0){
                localQuestionInfo.setSubmitAnswerTime(System.currentTimeMillis());
            }
            setLocalQuestionInfo(localQuestionInfo, false);
        }
    }

    /**
     * 标记作业已提交
     */
    public void saveSubmitted(QuestionCmdBean questionCmd) {
        if (!TextUtils.isEmpty(questionCmd.workid) && questionCmd.workid.equals(localQuestionInfo.workid)) {
            localQuestionInfo.setSubmitted(true);
            if (localQuestionInfo.getSubmitAnswerTime()<=0){
                localQuestionInfo.setSubmitAnswerTime(System.currentTimeMillis());
            }
            setLocalQuestionInfo(localQuestionInfo, false);
            // The caller's bean gets the same submitted flag and a timestamp, so its state agrees
            // with the stored copy.
            questionCmd.setSubmitted(true);
            if (questionCmd.getSubmitAnswerTime()<=0){
                questionCmd.setSubmitAnswerTime(System.currentTimeMillis());
            }
        }
    }

    public void saveQuestionsAnswer(QuestionCmdBean info) {
        if (!TextUtils.isEmpty(info.workid) && info.workid.equals(localQuestionInfo.workid)) {
            // Only groupIndex is copied from info; its other fields, including questions, are not
            // stored by this method.
            localQuestionInfo.groupIndex=info.groupIndex;
            setLocalQuestionInfo(localQuestionInfo, false);
        }
    }


    public void updateCurrentInfo(QuestionCmdBean info) {
        // For the same work, info takes the stored submit flags, submit time, questions,
        // groupIndex and creation time; for a different workid, info is left untouched.
        if (isSameToLocal(info)) {
            info.setSubmitted(localQuestionInfo.isSubmitted());
            info.setEndSubmit(localQuestionInfo.isEndSubmit());
            info.setSubmitAnswerTime(localQuestionInfo.getSubmitAnswerTime());
            info.questions=localQuestionInfo.questions;
            info.groupIndex = localQuestionInfo.groupIndex;
            info.createdLocalTime = localQuestionInfo.createdLocalTime;
        }
    }

    public boolean isSameToLocal(QuestionCmdBean info) {
        // A null info.workid never matches, and an empty stored workid matches nothing.
        return this.localQuestionInfo != null && !TextUtils.isEmpty(this.localQuestionInfo.workid) && this.localQuestionInfo.workid.equals(info.workid);
    }
}
