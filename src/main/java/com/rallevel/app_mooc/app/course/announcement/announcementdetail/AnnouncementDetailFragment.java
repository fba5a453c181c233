/*
 * Shows the details of one course announcement. onCreate reads the announcement id from the
 * fragment arguments. When the base class sets the page to loading, setCurrentPage asks the
 * presenter to fetch that announcement. The presenter then calls getDetailCourseNewsSuccess, which
 * fills the six bound views that the generated binding class assigns.
 */
package com.rallevel.app_mooc.app.course.announcement.announcementdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.BeanAnnouncementDetail;
import com.seltavex.library_utils.HtmlTagUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class AnnouncementDetailFragment extends BaseMvpFragment<AnnouncementDetailPresenter> implements AnnouncementDetailContract.View {

    public static final String TAG = "AnnouncementDetailFragment";
    /**
     * Set only in onCreate; it stays null when there are no arguments or no "courseNewsId" key,
     * and it is then passed on unchanged to the presenter.
     */
    private String mCourseNewsId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_founder)
    TextView mTvFounder;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    HtmlView mTvContent;
    @BindView(R.id.tv_keyword)
    TextView mTvKeyword;
    @BindView(R.id.tv_type)
    TextView mTvType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseNewsId = bundle.getString("courseNewsId");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnnouncementDetailPresenter();
    }

    @Override
    public int setLayout() {
        return R.layout.mooc_fragment_announcement_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // Runs after super.initTopView, so mToolbarTitle is used only once the base class has set
        // up the top view.
        mToolbarTitle.setText("公告详情");
    }

    @Override
    public void getDetailCourseNewsSuccess(BeanAnnouncementDetail response) {
        this.mTvTitle.setText(response.getTitle());
        this.mTvFounder.setText("创建人：" + response.getTeacherName());
        this.mTvTime.setText(response.getDateCreated());
        // TextUtils.isEmpty treats null and "" alike, so a missing keyword shows the placeholder
        // rather than the text "null".
        this.mTvKeyword.setText(TextUtils.isEmpty(response.getKeyWord()) ? "关键字: 暂无" : "关键字: " + response.getKeyWord());
        // Level 0, 1 and 2 map to normal, medium and important; any other value, such as -1 or 3,
        // falls to default and shows normal, just like 0.
        switch (response.getImportantLevel()) {
            case 0:
                this.mTvType.setText("重要级别:普通");
                break;
            case 1:
                this.mTvType.setText("重要级别:中等");
                break;
            case 2:
                this.mTvType.setText("重要级别:重要");
                break;
            default:
                this.mTvType.setText("重要级别:普通");
                break;
        }
        // Both branches pass the same String, so the tag check only decides at compile time which
        // HtmlView setText overload runs; content without tags takes the String one.
        if (!HtmlTagUtil.containHtmlTag(response.getContent())) {
            this.mTvContent.setText(response.getContent());
        } else {
            // HTML content goes through the CharSequence overload
            this.mTvContent.setText((CharSequence) response.getContent());
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state starts a request, and every other page type is ignored, so a
        // reload must go through loading again to fetch.
        switch (pageType) {
            case loading:
                mPresenter.getDetailCourseNews(mCourseNewsId);
                break;
            default:
                break;
        }
    }
}
