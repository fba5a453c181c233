/*
 * Lets a user write a new course announcement or edit an existing one, and submits it through
 * AddAnnouncementPresenter. newInstance puts the course id and an optional announcement id into
 * the arguments, and onCreate reads them back. A non-null announcement id changes the toolbar
 * title and makes initView request the existing details, which then fill the form. The submit
 * button validates the input and calls the presenter's saveNew; on success the screen closes and a
 * "mooc_course_news" event is posted so the list can reload. mImportantLevel is shared by the
 * radio-group listener, the detail callback and the submit step.
 */
package com.rallevel.app_mooc.app.course.announcement.addannouncement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.bean.BeanAnnouncementDetail;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 添加公告
 * </p>
 */
public class AddAnnouncementFragment extends BaseMvpFragment<AddAnnouncementPresenter> implements AddAnnouncementContract.View {

    public static final String TAG = "AddAnnouncementFragment";

    @BindView(R2.id.et_title)
    EditText mEtTitle;

    @BindView(R2.id.et_content)
    EditText mEtContent;

    @BindView(R2.id.tv_limit_words)
    TextView mTvLimitWords;

    @BindView(R2.id.tv_add_announcement)
    TextView mTvAddAnnouncement;

    @BindView(R2.id.rb_ordinary)
    RadioButton mRbOrdinary;

    @BindView(R2.id.rb_secondary)
    RadioButton mRbSecondary;

    @BindView(R2.id.rb_important)
    RadioButton mRbImportant;

    @BindView(R2.id.rg_identity)
    RadioGroup mRgIdentity;

    @BindView(R2.id.et_key_word)
    EditText mEtKeyWord;

    /**
     * Course the announcement belongs to; it is sent with every save.
     */
    private String mCourseOpenId;

    /**
     * Null means create mode; otherwise it is the id of the announcement being edited, used both
     * to load its details and as the id passed to save.
     */
    private String mAnnouncementId;

    /**
     * Importance sent on save: 0 ordinary, 1 secondary, 2 important, matching the three radio
     * buttons; it stays 0 until a button is picked or details load.
     */
    private int mImportantLevel = 0;


    /**
     * Stores both ids in the arguments bundle under the same keys onCreate reads, so they survive
     * re-creation of the fragment; pass a null announcementId to create a new announcement.
     */
    public static AddAnnouncementFragment newInstance(String courseOpenId, String announcementId) {
        AddAnnouncementFragment newsFragment = new AddAnnouncementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_announcement_id", announcementId);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mAnnouncementId = bundle.getString("ykt_announcement_id");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        if (mAnnouncementId == null) {
            mToolbarTitle.setText("添加公告");
        } else {
            mToolbarTitle.setText("修改公告");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddAnnouncementPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_add_announcement;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // In edit mode the form starts empty and is filled later, when getDetailCourseNewsSuccess
        // receives the server reply.
        if (mAnnouncementId != null) {
            mPresenter.getDetailCourseNews(mAnnouncementId);
        }
        mEtContent.addTextChangedListener(new TextWatcher() {
            /**输入文字之前的内容*/
            private CharSequence temp;
            /**本次新输入的字数*/
            private int editNumber;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
                editNumber = after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Shows how many of 300 characters remain: with 120 characters in temp it shows 180
            // left; when temp is empty it subtracts the count of characters just inserted instead.
            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() == 0) {
                    mTvLimitWords.setText("最多还可输入" + (300 - editNumber) + "个字");
                } else {
                    mTvLimitWords.setText("最多还可输入" + (300 - temp.length()) + "个字");
                }
            }
        });

        // Only the first click in any 2-second window reaches AddPatch, so quick repeated taps do
        // not send duplicate saves; the subscription ends when the view is destroyed.
        RxView.clicks(mTvAddAnnouncement).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AddPatch();
            }
        });

        mRgIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button through the hosting activity, so mContext must be an
                // Activity.
                RadioButton radioButton = (RadioButton) ((Activity) mContext).findViewById(mRgIdentity.getCheckedRadioButtonId());
                // Maps the button label to a level; a label matching none of the three leaves
                // mImportantLevel unchanged.
                if (radioButton.getText().toString().equals("普通")) {
                    mImportantLevel = 0;
                } else if (radioButton.getText().toString().equals("中等")) {
                    mImportantLevel = 1;
                } else if (radioButton.getText().toString().equals("重要")) {
                    mImportantLevel = 2;
                }
            }
        });

    }

    /**
     * Rejects a title or content that is empty after trimming with a toast, before any request is
     * made.
     */
    private void AddPatch() {
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空");
            return;
        }
        // Title and content are sent as typed, without trimming; only the keyword is trimmed. In
        // create mode mAnnouncementId goes through as null.
        mPresenter.saveNew(mAnnouncementId, mCourseOpenId, mEtTitle.getText().toString(), mEtContent.getText().toString(), mImportantLevel
                , mEtKeyWord.getText().toString().trim());
    }

    @Override
    public void saveCourseNewsSuccess(BeanBase bean) {
        showToast(bean.getMsg());

        // Closes the screen first, then posts the refresh event for the list.
        requireActivity().onBackPressed();
        //新闻列表刷新
        MessageEvent<String> event = new MessageEvent<>();
        event.setKey("mooc_course_news");
        EventBus.getDefault().post(event);
    }

    /**
     * Fills the form for edit mode; Html.fromHtml turns the stored HTML fields into styled text.
     */
    @Override
    public void getDetailCourseNewsSuccess(BeanAnnouncementDetail bean) {
        mTvAddAnnouncement.setText("修改");
        mEtTitle.setText(Html.fromHtml(bean.getTitle()));
        mEtContent.setText(Html.fromHtml(bean.getContent()));
        mEtKeyWord.setText(Html.fromHtml(bean.getKeyWord()));
        mImportantLevel = bean.getImportantLevel();
        // Checking a button also fires the group listener, which may set mImportantLevel again
        // from the button label; any level outside 0 to 2 selects the ordinary button.
        switch (bean.getImportantLevel()) {
            case 0:
                mRbOrdinary.setChecked(true);
                break;
            case 1:
                mRbSecondary.setChecked(true);
                break;
            case 2:
                mRbImportant.setChecked(true);
                break;
            default:
                mRbOrdinary.setChecked(true);
                break;
        }

    }

    /**
     * Callback for saveNew, the request the submit button sends; it runs the same
     * close-and-refresh steps as saveCourseNewsSuccess.
     */
    @Override
    public void saveNewSuccess(BeanBase bean) {
        showToast(bean.getMsg());

        requireActivity().onBackPressed();
        //公告列表刷新
        MessageEvent<String> event = new MessageEvent<>();
        event.setKey("mooc_course_news");
        EventBus.getDefault().post(event);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType page) {

    }


}
