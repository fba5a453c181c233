/*
 * Screen for creating or editing a grading-type exam, which has only a title and a free-text
 * requirement. onCreate reads the creation arguments. The title, the edit data and the save
 * command then arrive as event-bus messages. Saving builds a JSON exam record and hands it to
 * SaveExamPresenter. On success the fragment posts a list-refresh event and leaves the screen.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addgrading;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.EditExamBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamPresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AddGragingFragment extends BaseMvpFragment<SaveExamPresenter> implements SaveExamContract.View {
    @BindView(R.id.require)
    EditText require;
    private String title;
    private String knowledgeTitle;
    private String courseOpenId;
    private int examType = 2;
    private String mType;
    private String examId;


    /**
     * Picks which success message is shown; it comes from the arguments and an edit_state event
     * forces it on.
     */
    private boolean isEdit = false;

    private String exData;
    private String questionData;
    private String defficulty;
    private String knowledgeIds;

    private EditExamBean.ExamInfoBean infoBean;

    /**
     * 新建一个fragment
     *
     * @param ykt_course_open_id 课程id
     * @param params         考试id
     */
    public static AddGragingFragment newInstance(String title, String ykt_course_open_id, String params, boolean state) {
        // The title argument is stored under the examTypeString key and read back as mType, which
        // later decides whether incoming edit data belongs to this fragment; params becomes
        // examId.
        Bundle bundle = new Bundle();
        AddGragingFragment fragment = new AddGragingFragment();
        bundle.putString("examTypeString", title);
        bundle.putString("examId", params);
        bundle.putBoolean("isEdit", state);
        bundle.putString("ykt_course_open_id", ykt_course_open_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default, so examId and courseOpenId stay null
        // and isEdit stays false.
        if (getArguments() == null) {
            return;
        }
        mType = getArguments().getString("examTypeString");
        courseOpenId = getArguments().getString("ykt_course_open_id");
        examId = getArguments().getString("examId");
        isEdit = getArguments().getBoolean("isEdit");
    }


    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_grading;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new SaveExamPresenter();
    }

    @Override
    public void initView() {
        require.setHint("考试要求");
        examType = 2;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type) {
            case loading:
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the clear view; it empties only the requirement text and leaves the title and all
     * other state as they are.
     */
    @OnClick(R.id.clear)
    public void onViewClicked() {
        require.setText("");
    }

    /**
     * In edit mode a fixed message replaces the presenter's text. The refresh event is posted
     * before leaving the screen, and requireNonNull throws if the fragment is no longer attached
     * to an activity.
     */
    @Override
    public void saveCourseExamSuccess(String s) {
        if (isEdit) {
            showMessage("编辑成功！");
        } else {
            showMessage(s);
        }
        notifyRefreshFragmentList();
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * The checks are separate ifs, so each event is tested against every key; super runs first so
     * the base class handles it too.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual(event.getKey(), "save_grading_exam")) {
            saveGrading();
        }
        if (StringUtils.isEqual(event.getKey(), "change_exam_title")) {
            // Unchecked cast: a change_exam_title event must carry a String or this throws
            // ClassCastException; the value is used on the next save.
            title = (String) event.getObj();
            KLog.e(title);
        }
        if (StringUtils.isEqual(event.getKey(), "edit_exam_bean_data")) {
            Bundle mBundle = (Bundle) event.getObj();
            String type = mBundle.getString("examType");
            // Edit data carries its exam type, and it is applied only when that type equals this
            // fragment's mType; data meant for other exam-type screens is ignored.
            if (TextUtils.equals(type, mType)) {
                EditExamBean cBean = (EditExamBean) mBundle.getSerializable(EditExamBean.TAG);
                // A bundle without the serialized bean makes requireNonNull throw
                // NullPointerException.
                EditExamBean.ExamInfoBean bean = Objects.requireNonNull(cBean).getExamInfo();
                infoBean = bean;
                require.setText(infoBean.getRemark());
            }
        }
        if (StringUtils.isEqual(event.getKey(), "edit_state")) {
            isEdit = true;
        }
    }


    private void saveGrading() {
        JsonObject jsonObject = new JsonObject();
        try {
            // Id goes into the record only for a non-empty examId; when none was passed, the
            // record has no Id.
            if (!TextUtils.isEmpty(examId)) {
                jsonObject.put("Id", examId);
            }
            jsonObject.put("Creator", GlobalVariables.getUserId());
            jsonObject.put("CourseOpenId", courseOpenId);
            jsonObject.put("ExamType", examType);
            jsonObject.put("Title", title);
            jsonObject.put("Remark", require.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        exData = jsonObject.toString();

        mPresenter.saveCourseExam(exData, questionData, defficulty, knowledgeIds, knowledgeTitle, 2, 2);
    }

    /**
     * Posts a refresh_fragment_list message on the default EventBus for any subscriber that
     * reloads a list.
     */
    private void notifyRefreshFragmentList() {
        MessageEvent message = new MessageEvent();
        message.setKey("refresh_fragment_list");
        EventBus.getDefault().post(message);
    }
}
