/*
 * Screen for replying to one entry in a discussion. It reads the target reply bean and the
 * open-class id from its arguments, then shows the original content and an "@name" hint. The
 * top-right send button builds a JSON body from that reply, the typed text and the logged-in user,
 * and hands it to NewAddReplyPresenter. On success it toasts the server message, posts
 * "refresh_discuss_reply" on the default EventBus and leaves through back navigation.
 */
package com.rallevel.faceteach.app.common.discuss.addreply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class NewAddReplyFragment extends BaseMvpFragment<NewAddReplyPresenter> implements NewAddReplyContract.View {

    @BindView(R2.id.reply_discussion_content)
    EditText replyDiscussionContent;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.discussion_content)
    TextView discussionContent;

    /**
     * Set only in onCreate from the arguments under ReplyListBean.TAG. initView and sendData
     * dereference it, so the fragment must be created with this bean.
     */
    private BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean replyListBean;
    private String mOpenClassId;

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_bbs_reply;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both the reply bean and the open-class id stay null.
        if (getArguments() != null){
            replyListBean = (BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean) getArguments().getSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG);
            mOpenClassId = getArguments().getString("ykt_open_class_id");
        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // The label means "Send".
        mRightButton.setText("发送");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setOnClickListener(v -> {
            // Repeated taps are dropped before the input is checked.
            if (!CommonUtil.isNotFastClick()){
                return;
            }
            // Only an empty string is rejected, with a "please enter content" toast. Text made
            // only of spaces passes and is sent.
            if (TextUtils.isEmpty(replyDiscussionContent.getText().toString())){
                showMessage("请输入内容!");
            }else {
                sendData();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NewAddReplyPresenter();
    }

    @Override
    public void initView() {
        // The hint reads "Reply @" followed by the original author's name.
        replyDiscussionContent.setHint("回复@"+replyListBean.getCreatorName());
        discussionContent.setText(replyListBean.getContent());
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void saveDiscussStuReplySuccess(String s) {
        showMessage(s);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_discuss_reply");
        EventBus.getDefault().post(messageEvent);
        // The refresh event is posted before leaving, so subscribers receive the key while this
        // screen is being closed.
        requireActivity().onBackPressed();
    }

    private void sendData() {
        // DiscussId and DiscussStuId come from the reply being answered, taken from its discuss id
        // and its own id. OpenClassId comes from the arguments, the Stu fields come from
        // GlobalVariables, and SourceType is fixed at 2.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("DiscussId",replyListBean.getDiscussId());
        jsonObject.addProperty("DiscussStuId",replyListBean.getId());
        jsonObject.addProperty("OpenClassId",mOpenClassId);
        jsonObject.addProperty("StuId", GlobalVariables.getUserId());
        jsonObject.addProperty("StuName",GlobalVariables.getDisplayName());
        jsonObject.addProperty("StuNo",GlobalVariables.getLocalUserInfo().getEmployeeNumber());
        jsonObject.addProperty("Content",replyDiscussionContent.getText().toString());
        jsonObject.addProperty("SourceType",2);
        jsonObject.addProperty("UserType ",GlobalVariables.getUserType());
        mPresenter.saveDiscussStuReply(jsonObject.toString());
    }
}
