/*
 * Shows one post with its replies and lets the user answer it. newInstance packs the post and its
 * list position into the arguments, onCreate unpacks them, and initView fills the header and sets
 * up an empty reply list. Sending builds a JSON reply and hands it to the presenter. On success
 * the input is cleared and a loading page request fetches the replies again, which then replace
 * the list.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

/**
 * Replies to one post of a cell's discussion, with an input to reply. It sits in the host's
 * bottom_layout_cell in place of the discussion list; "收起" posts "reset_fragment" so the host
 * shows the list again.
 */
public class NewAddCellBBSFragment extends BaseMvpFragment<NewAddCellBBSPresenter> implements NewAddCellBBSContract.View {
    public static final String TAG = "NewAddCellBBSFragment";

    /**
     * The post and its context; it stays null when the fragment was made without arguments, and
     * then sending and reloading both do nothing.
     */
    private BeanAddCellBBSReplyItem mReplyItem;
    private int mPosition;
    private EditText mEtContent;
    private NewAddCellBBSAdapter mAdapter;

    /**
     * The keys written here are the ones onCreate reads back, so both must change together.
     */
    public static NewAddCellBBSFragment newInstance(BeanAddCellBBSReplyItem item, int position) {
        Bundle args = new Bundle();
        args.putSerializable(BeanAddCellBBSReplyItem.class.getSimpleName(), item);
        args.putInt("position", position);
        NewAddCellBBSFragment fragment = new NewAddCellBBSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mReplyItem = (BeanAddCellBBSReplyItem) getArguments().getSerializable(BeanAddCellBBSReplyItem.class.getSimpleName());
            mPosition = getArguments().getInt("position");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NewAddCellBBSPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_add_cell_bbs;
    }

    @Override
    public void initView() {
        TextView tvBack = mRootView.findViewById(R.id.tv_back);
        TextView tvName = mRootView.findViewById(R.id.tv_name);
        TextView tvContent = mRootView.findViewById(R.id.tv_content);
        RecyclerView rvList = mRootView.findViewById(R.id.rv_list);
        mEtContent = mRootView.findViewById(R.id.et_content);
        TextView tvSend = mRootView.findViewById(R.id.tv_send);

        // The back control removes nothing itself; it only posts the reset event and leaves the
        // swap to the host.
        tvBack.setOnClickListener(v -> {
            MessageEvent event = new MessageEvent();
            event.setKey("reset_fragment");
            EventBus.getDefault().post(event);
        });
        // The header stays blank when the post is missing.
        if (mReplyItem != null && mReplyItem.getItem() != null) {
            tvName.setText(mReplyItem.getItem().getDisplayName());
            tvContent.setText(mReplyItem.getItem().getContent());
        }
        // Starts with no replies; getCellBBSReplyListSuccess fills it.
        mAdapter = new NewAddCellBBSAdapter(R.layout.res_item_cell_bbs_reply, null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL));
        rvList.setAdapter(mAdapter);
        tvSend.setOnClickListener(v -> reply());
    }

    private void reply() {
        if (mReplyItem == null || mReplyItem.getItem() == null) {
            return;
        }
        // Surrounding spaces are removed before the empty check, so an input of only spaces shows
        // the prompt and sends nothing, while " ok " is sent as "ok".
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入回复内容");
            return;
        }
        // The reply carries the post id as "Id" along with the course, class and cell it belongs
        // to, the signed-in user, and source type 2, the same value the discussion presenter
        // sends.
        JsonObject data = new JsonObject();
        data.addProperty("Id", mReplyItem.getItem().getId());
        data.addProperty("CourseOpenId", mReplyItem.getCourseOpenId());
        data.addProperty("OpenClassId", mReplyItem.getOpenClassId());
        data.addProperty("CellId", mReplyItem.getCellId());
        data.addProperty("UserId", Constant.getUserId());
        data.addProperty("Content", content);
        data.addProperty("SourceType", 2);
        mPresenter.addCellReply(data.toString(), mReplyItem.getActiveType());
    }

    @Override
    public void getCellBBSReplyListSuccess(BeanCellBBSReplyBase bean) {
        // Replaces the whole list instead of appending, so every reload shows exactly the replies
        // the server returned.
        mAdapter.setNewData(bean.getList());
    }

    @Override
    public void addCellReplySuccess(BeanBase bean) {
        // Once a reply is accepted the input is emptied and the list is fetched again through
        // setCurrentPage, so the new reply appears when the server returns it.
        mEtContent.setText("");
        showToast("回复成功");
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only a loading request triggers a fetch, and only when both the presenter and the post
        // exist; other page types are ignored.
        if (pageType == PageType.loading && mPresenter != null && mReplyItem != null && mReplyItem.getItem() != null) {
            mPresenter.getCellBBSReplyList(mReplyItem.getItem().getId());
        }
    }
}
