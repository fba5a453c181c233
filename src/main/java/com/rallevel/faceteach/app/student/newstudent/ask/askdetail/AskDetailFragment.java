/*
 * Shows one classroom question to a student and lets the student respond to it. The activity bean
 * arrives as a parcelable argument. On loading, two requests use its id: one fills title and
 * content, the other sets the answer button's text from whether this student already responded.
 * Tapping the button posts a response; success also pushes a notice to the teacher.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.json.JSONException;

public class AskDetailFragment extends BaseMvpFragment<AskDetailPresenter> implements AskDetailContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    /**
     * Null unless arguments carry a parcelable under BeanStuClassActivity.TAG; newInstance sets an
     * empty bundle, so a fragment made only through it loads nothing in setCurrentPage.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity activity;

    @BindView(R.id.tvSignResult)
    TextView tvSignResult;
    @BindView(R.id.liSignDetailNormal)
    LinearLayout liSignDetailNormal;

    public static AskDetailFragment newInstance() {

        Bundle args = new Bundle();

        AskDetailFragment fragment = new AskDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_stu_ask_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AskDetailPresenter();
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("提问");
    }

    @Override
    public void initView() {
        if (activity != null) {
            // askType 3 shows the detail layout at once; for other types it stays as the layout
            // defines until a response result arrives.
            if (activity.getAskType() == 3) {
                liSignDetailNormal.setVisibility(View.VISIBLE);
            }
        }
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                if (activity != null) {
                    // Both requests run at once and may return in either order; they update
                    // different views.
                    mPresenter.getStuAskedList(activity.getId());
                    mPresenter.isResponsed(activity.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuAskedListSuccess(BeanStuAskListBase stuSignBase) {
        String title = stuSignBase.getTitle();
        String content = stuSignBase.getContent();
        // An empty title keeps the layout's existing text, while empty or null content is replaced
        // by a placeholder.
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            this.content.setText("没有设置提问内容");
        } else {
            this.content.setText(content);
        }
    }

    @Override
    public void isResponsedSuccess(String msg) {
        tvSignResult.setText(msg);
    }

    @Override
    public void isResponsedFailed(String msg) {
        // The server message is ignored; the button shows the fixed label 抢答 instead.
        tvSignResult.setText("抢答");
    }

    @Override
    public void stuResponsedSuccess(String msg) {
        tvSignResult.setText(msg);
        liSignDetailNormal.setVisibility(View.VISIBLE);
        // The teacher is notified only after the server accepts the response, never on failure.
        sendGTMsg();
    }

    /**
     * Builds the push payload from the activity bean and sends it to the activity's creator with
     * the activity title. A JSONException stops adding keys, but the push still goes out with the
     * keys already put.
     */
    private void sendGTMsg() {
        JsonObject msgJsonObject = new JsonObject();
        try {
            msgJsonObject.put("openClassId", activity.getOpenClassId());
            msgJsonObject.put("classState", 2);
            msgJsonObject.put("activityId", activity.getActivityId());
            msgJsonObject.put("courseOpenId", activity.getCourseOpenId());
            msgJsonObject.put("type", 2);
            msgJsonObject.put("role", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PushPresenter.pushActivityToTea(activity.getCreatorId(), activity.getTitle(), msgJsonObject.toString());
    }

    @OnClick({R.id.tvSignResult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSignResult:
                JsonObject jsonObject = new JsonObject();
                try {
                        // Keys are sent exactly as written, capitalised unlike those in sendGTMsg;
                        // QuizId is the same activity id used by the loading requests.
                        jsonObject.put("CourseOpenId", activity.getCourseOpenId());
                        jsonObject.put("ActivityId", activity.getActivityId());
                        jsonObject.put("OpenClassId", activity.getOpenClassId());
                        jsonObject.put("QuizId", activity.getId());
                        jsonObject.put("stuId", Constant.getUserId());
                        jsonObject.put("SourceType", 2);
                } catch (Exception e) {

                }
                // Any exception while building is swallowed, and the request is still sent with
                // whatever keys were added.
                mPresenter.stuResponsed(jsonObject.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void stuResponsedFailed(String msg) {
        // A failed response also shows the server message and reveals the detail layout, but sends
        // no push.
        tvSignResult.setText(msg);
        liSignDetailNormal.setVisibility(View.VISIBLE);
    }

}
