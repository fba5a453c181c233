/*
 * Barrage chat screen that lists the current user's messages and sends new ones to the room named
 * by the "barrageRoomId" argument. A pull-to-refresh or a successful send enters the loading
 * state, which asks the presenter for the full list. The list reply is wrapped into rows and the
 * view scrolls to the last one. Input passes a character filter, and the send click checks for
 * non-empty single-line text before posting a JSON payload.
 */
package com.rallevel.app_zjy.app.main.student.barrage;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BarrageFragment extends BaseMvpFragment<BarragePresenter> implements BarrageContract.View {


    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.barraytext)
    EditText barraytext;
    @BindView(R2.id.send)
    TextView send;

    BarrageAdapter barrageAdapter;
    /**
     * Stays null without the argument, and then the send click does nothing.
     */
    String barrageRoomId = null;
    /**
     * Holds the last trimmed input between clicks; it is rewritten on each send attempt.
     */
    String content = null;

    public BarrageFragment newInstance() {
        return new BarrageFragment();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            barrageRoomId = getArguments().getString("barrageRoomId");
        }
    }

    @Override
    public void initTopView(android.view.View contentView) {
        super.initTopView(contentView);
        mToolbarTitle.setText("弹幕");
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_barrage;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BarragePresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        barrageAdapter = new BarrageAdapter(R.layout.zjy_item_fragment_barrage, null);
        mRvList.setAdapter(barrageAdapter);

        barrageAdapter.setEmptyView(R.layout.empty_view, mRvList);

        InputFilter emojiFilter = new InputFilter() {
            // Matches UTF-16 pairs whose high surrogate is D83C or D83D, plus single characters
            // from U+2600 to U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    showToast("非法字符！");
                    return "";
                }
                return null;
            }
        };
        barraytext.setFilters(new InputFilter[]{emojiFilter});

    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Before binding mRefresh is null, so early calls are ignored.
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                mRefresh.setRefreshing(true);
                // The list is requested by user id, not by room id.
                mPresenter.getStuBarrageList(GlobalVariables.getUserId());
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.send)
    public void onViewClicked(android.view.View view) {
        // Repeated taps that the fast-click check rejects are dropped before any validation.
        if (!CommonUtil.isNotFastClick()) return;
        if (view.getId() == R.id.send) {
            if (barrageRoomId == null) {
                return;
            }
            // Trimming makes whitespace-only input count as empty.
            content = barraytext.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入数据");
                return;
            }
            // Any line break rejects the whole message rather than being stripped.
            Pattern p = Pattern.compile("(\r\n|\r|\n|\n\r)");
            Matcher m = p.matcher(content);
            if (m.find()) {
                showMessage("当前输入内容不规范,请重新输入");
                return;
            }
            // The payload carries the user's school, id, names, the room id and the content, and
            // is sent as a JSON string.
            JsonObject object = new JsonObject();
            object.addProperty("SchoolId", GlobalVariables.getSchoolId());
            object.addProperty("UserId", GlobalVariables.getUserId());
            object.addProperty("UserName", GlobalVariables.getUserName());
            object.addProperty("DisplayName", GlobalVariables.getDisplayName());
            object.addProperty("BarrageRoomId", barrageRoomId);
            object.addProperty("Content", content);
            mPresenter.sendBarrage(object.toString());

        }
    }

    @Override
    public void sendBarrageSuccess(String message) {
        // Clears the input, then reloads the whole list so the new message appears; the server
        // message is not shown.
        barraytext.setText("");
        setCurrentPage(PageType.loading);
    }

    @Override
    public void getStuBarrageListSuccess(BarrageListBean beanStuBarrage) {

        List<BarrageMessageBean> list = new ArrayList<>();
        List<BarrageListBean.DataListBean> dataListBeans = beanStuBarrage.getDataList();

        // Every entry gets the current user's display name and the single avatar URL from the
        // response, not per-entry values.
        for (int n = 0; n < dataListBeans.size(); n++) {

            list.add(new BarrageMessageBean(GlobalVariables.getDisplayName(), beanStuBarrage.getAvatorUrl(), dataListBeans.get(n)));

        }
        KLog.e("barragelist" + list.size());
        barrageAdapter.setNewData(list);
        if (list.size() > 0) {
            // Scrolls to the last index, for example position 4 for 5 messages; an empty list
            // skips this so no -1 is passed.
            mRvList.smoothScrollToPosition(list.size() - 1);
        }
    }

}
