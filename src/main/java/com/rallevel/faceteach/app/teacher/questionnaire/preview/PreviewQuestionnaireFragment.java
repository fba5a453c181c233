/*
 * Shows a read-only preview of a questionnaire's questions and lets the teacher delete single
 * questions. The question list, face-teach info and questionnaire id come from the fragment
 * arguments in onCreate, and the list is handed to the adapter when the page enters the loading
 * state. A delete click goes to the presenter with the row position. On success the row is removed
 * locally and an event is posted so the questionnaire list can refresh.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.preview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览问卷
 */
public class PreviewQuestionnaireFragment extends BaseMvpFragment<PreviewQuestionnairePresenter> implements PreviewQuestionnaireContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    private PreviewQuestionnaireAdapter mAdapter;
   private List<QuestionnaireBean.QuestionListBean> mSubjects;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    private String questionnaireId;

    public static PreviewQuestionnaireFragment newInstance(){
        Bundle bundle = new Bundle();
        PreviewQuestionnaireFragment previewQuestionnaireFragment = new PreviewQuestionnaireFragment();
        previewQuestionnaireFragment.setArguments(bundle);
        return previewQuestionnaireFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance attaches an empty Bundle, so these three values stay null unless the keys
        // are put into the arguments before onCreate.
        mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        mSubjects = getArguments().getParcelableArrayList("list_subject");
        questionnaireId = getArguments().getString("BeanQuestionnaire_Id");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("预览问卷");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreviewQuestionnairePresenter();
    }

    @Override
    public void initView() {
        // Pull-to-refresh is turned off because the list comes only from the arguments, so there
        // is no request to repeat.
        refresh.setEnabled(false);

        mAdapter = new PreviewQuestionnaireAdapter(R.layout.faceteach_item_questionnaire_subject_tea,null);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // The item is read so that its server id can be sent along with the row position.
                QuestionnaireBean.QuestionListBean item = (QuestionnaireBean.QuestionListBean) adapter.getData().get(position);

                if(view.getId()==R.id.iv_delete){
                    mPresenter.delQuestionnaireQuestion(item.getId(),position);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type){
            case loading:
                // Only the loading state fills the list; other page types leave the adapter
                // unchanged.
                mAdapter.setNewData(mSubjects);
                break;
        }
    }

    @Override
    public void delQuestionnaireQuestionSuccess(String msg,int pos) {
        ToastUtil.showShort(msg);

        // pos is the position captured at click time, so this removal assumes the list did not
        // change while the request was pending.
        mAdapter.getData().remove(pos);
        mAdapter.notifyDataSetChanged();

        //刷新问卷列表
        MessageEvent messageEvent=new MessageEvent();
        // Subscribers match on this key string, so it must stay in step with the code that handles
        // the event.
        messageEvent.setKey("refresh_questionnaire_list");
        EventBus.getDefault().post(messageEvent);
    }
}
