/*
 * Shows a form for creating or editing a course discussion area: a title, a body with a
 * remaining-characters counter, and a submit button. The factory packs course id, block id, title
 * and content into the arguments, onCreate reads them back, and initTopView uses the block id to
 * pick edit mode (with prefilled fields) or add mode. A throttled click runs local validation and
 * hands the values to the presenter, which calls back addOrSaveCateGorySuccess or showMessage. On
 * success the host activity finishes and a "mooc_course_news" event is posted on the default
 * EventBus.
 */
package com.rallevel.app_mooc.app.course.discuss.addorsaveforum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddOrSaveForumFragment extends BaseMvpFragment<AddOrSaveForumPresenter> implements AddOrSaveForumContract.View {

    public static final String TAG = AddOrSaveForumFragment.class.getSimpleName();
    @BindView(R2.id.et_title)
    EditText mEtTitle;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.tv_limit_words)
    TextView mTvLimitWords;
    @BindView(R2.id.tv_add_forum)
    TextView mTvAddForum;
    /**
     * Argument values are copied in onCreate and all stay null when the fragment has no arguments.
     * A null mBlockId means add mode, and the value is passed through as the category id.
     */
    private String mCourseOpenId;
    private String mBlockId;
    private String mCourseTitle;
    private String mContent;

    /**
     * Pass a null blockId to open in add mode; any non-null value, even an empty string, makes
     * initTopView switch to edit mode and prefill title and content.
     */
    public static AddOrSaveForumFragment newInstance(String courseOpenId, String blockId, String courseTitle, String content) {
        AddOrSaveForumFragment fragment = new AddOrSaveForumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_block", blockId);
        bundle.putString("ykt_course_title", courseTitle);
        bundle.putString("ykt_course_content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mBlockId = bundle.getString("ykt_block");
            mCourseTitle = bundle.getString("ykt_course_title");
            mContent = bundle.getString("ykt_course_content");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_add_or_save_forum;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // Runs after onCreate, so the argument fields are already filled in here.
        if (mBlockId != null) {
            mTvAddForum.setText("修改");
            mEtTitle.setText(mCourseTitle);
            mEtContent.setText(mContent);
            mToolbarTitle.setText("修改讨论区");
        } else {
            mToolbarTitle.setText("添加讨论区");
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Rewrites the remaining-characters label after every edit of the body; the 500 here only
        // affects the displayed count.
        mEtContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int editNumber;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // For an EditText this is the live Editable, so by afterTextChanged its length
                // already reflects the edit.
                temp = s;
                editNumber = after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Example: a 120-character body shows 500 - 120 = 380. Once all text is deleted
                // the length is 0, the count falls back to after, which is 0 for a deletion, and
                // the label reads 500.
                if (temp.length() == 0) {
                    mTvLimitWords.setText("最多还可输入" + (500 - editNumber) + " 个字");
                } else {
                    mTvLimitWords.setText("最多还可输入" + (500 - temp.length()) + " 个字");
                }

            }
        });

        // Only the first click in any 2-second window reaches AddPatch, and the subscription is
        // disposed when the view is destroyed.
        RxView.clicks(mTvAddForum)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AddPatch();
                    }
                });
    }

    private void AddPatch() {
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // Both checks use trimmed text, so whitespace-only input is rejected, while the request
        // below sends the untrimmed field text.
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空");
            return;
        }
        // In add mode mBlockId is null and reaches the presenter as the category id.
        mPresenter.addOrSaveCateGory(mCourseOpenId, mEtContent.getText().toString(),
                mBlockId, mEtTitle.getText().toString());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddOrSaveForumPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void addOrSaveCateGorySuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        ((Activity) mContext).finish();
        // Subscribers registered for the "mooc_course_news" key receive this event.
        MessageEvent event = new MessageEvent();
        event.setKey("mooc_course_news");
        EventBus.getDefault().post(event);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
