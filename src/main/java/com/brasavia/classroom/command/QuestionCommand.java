/*
 * Handles a question command that arrives as JSON. It parses the command into a QuestionCmdBean,
 * keeps only the ra_savework and ra_setwork sort ids, and acts only if the bean has questions or
 * one of the accepted question types. A save-work command wakes the screen and resets
 * QuestionHelper's submit and share flags. After a short delay it stores the work locally and asks
 * the UI to switch to the answer tab. A set-work command is forwarded on EventBus as an
 * AnswerEvent, and anything else shows an "unsupported question type" toast.
 */
package com.brasavia.classroom.command;

import android.os.Handler;
import android.text.TextUtils;

import com.brasavia.classroom.event.AnswerEvent;
import com.brasavia.classroom.event.SwitchTabEvent;
import com.brasavia.classroom.interaction.InteractionAnswerFragment;
import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;
import com.rallevel.screencenter.bean.interaction.QuestionTypeBean;
import com.rallevel.screencenter.bean.interaction.SortIdTypeBean;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/*
    命令中的题目处理
 */
public class QuestionCommand extends BaseCommand {

    private static final String TAG = "QuestionCmdBean";

    public QuestionCommand(ICommand.CmdType cmdType, JSONObject command) {
        super(cmdType, command);

    }

    /**
     * Returns null for a null command or for any other sort id, so execute stops before it touches
     * QuestionHelper or posts any event.
     */
    private static QuestionCmdBean parseQuestionCmdJson(JSONObject command){
        if (command == null) return null;
        SortIdTypeBean sortIdTypeBean = SortIdTypeBean.parse(command.optString("sortid"));
        if (!SortIdTypeBean.ra_savework.equals(sortIdTypeBean) && !SortIdTypeBean.ra_setwork.equals(sortIdTypeBean)){
            return null;
        }
        QuestionCmdBean mData = QuestionCmdBean.parseNewCmd(command);
        return mData;
    }

    private static List<String> parsePicUrls(JSONArray picsJsonArray) {
        if (picsJsonArray == null){
            LogUtils.e("parsePicUrls 失败，picsJsonArray is null");
            return  null;
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < picsJsonArray.length(); i++) {
            urls.add(picsJsonArray.optString(i));
        }
        return urls;
    }

    @Override
    public void execute() {
        if (getCommandJson() == null) return;
        QuestionCmdBean mData = parseQuestionCmdJson(getCommandJson());
        if (getCommandJson().optString("questype") == null) return;
        // 只处理 ra_savework / ra_setwork 指令
        if (mData == null) return;
        //判断题目类型
        if ((mData.questions!=null && mData.questions.size()!=0)||
                mData.questionTypeBean == QuestionTypeBean.share
                        ||mData.questionTypeBean==QuestionTypeBean.quick
                        ||mData.questionTypeBean ==QuestionTypeBean.rand
                        ||mData.questionTypeBean ==QuestionTypeBean.randEnd||
                mData.questionTypeBean == QuestionTypeBean.h5){
            LogUtils.iTag(TAG, "执行指令 题目:" + getCommandJson().toString());
            switch (mData.questionTypeBean) {
                case share:
                    break;
            }
            ControlCommand.powerManagerBrightScreen();
            SortIdTypeBean sortIdTypeBean = SortIdTypeBean.parse(mData.sortid);
            if (sortIdTypeBean == SortIdTypeBean.ra_savework) {
                // Clearing the end-submit flag here, before the delayed save, marks the new work
                // as not yet ended; setIsEndSubmit(false) leaves the share flag unchanged, hence
                // the separate reset for share questions.
                QuestionHelper.getInstance().setIsEndSubmit(false);
                if (mData.questionTypeBean == QuestionTypeBean.share){
                    QuestionHelper.getInstance().setIsEndShare(false);
                }
                // The no-argument Handler binds to the calling thread's Looper, so execute must
                // run on a thread that has one; the save and tab switch run 200 ms later on that
                // thread.
                new Handler().postDelayed(() -> {
                    // Passing checkWork true means earlier work data and pictures are wiped only
                    // when this workid differs from the stored one.
                    QuestionHelper.getInstance().setLocalQuestionInfo(mData, true);// save to local
                    QuestionHelper.getInstance().setCanSubmit(true);
                    //如果是h5试题不跳转到答题页面
                    if (TextUtils.isEmpty(mData.h5Url)){
                        EventBus.getDefault().post(new SwitchTabEvent(InteractionAnswerFragment.class.getSimpleName(), mData));
                    }
                }, 200);
            }else if (sortIdTypeBean==SortIdTypeBean.ra_setwork) {
                // Set-work commands do not change local storage or the submit flags here;
                // listeners get the whole bean through setCmdBean.
                AnswerEvent event= new AnswerEvent(4885,mData.workid);
                event.setCmdBean(mData);
                EventBus.getDefault().post(event);
            }
        }else {
            ToastUtil.showShort("不支持的题目类型");
        }
    }
}
