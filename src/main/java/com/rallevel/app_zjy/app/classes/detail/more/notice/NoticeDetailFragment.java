/*
 * Shows one notice in full. newInstance stores the notice in the fragment arguments under
 * BeanNotice.TAG, and onCreate reads it back into mBeanNotice. initView then copies its title,
 * content and date into the bound text views and its documents' preview strings into the image
 * grid. initView depends on mBeanNotice being set, so the fragment must be built through
 * newInstance.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.prinono.widget.ninegridnew.NineGridView;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.bean.FaceTeachImage;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeDetailFragment extends BaseFragment {

    public static final String TAG = NoticeDetailFragment.class.getSimpleName();

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.image_layout)
    NineGridView mImageLayout;

    private BeanNoticeBase.BeanNotice mBeanNotice;

    @Override
    protected int setLayout() {

        return R.layout.zjy_class_notice_detail;
    }

    public static NoticeDetailFragment newInstance(BeanNoticeBase.BeanNotice notice) {

        NoticeDetailFragment fragment = new NoticeDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanNoticeBase.BeanNotice.TAG, notice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments mBeanNotice stays null, and initView would then fail on its first
        // setText call.
        if (arguments != null) {
            mBeanNotice = arguments.getParcelable(BeanNoticeBase.BeanNotice.TAG);
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("公告详情");
    }

    @Override
    public void initView() {
        mTvTitle.setText(mBeanNotice.getTitle());
        mTvContent.setText(mBeanNotice.getContent());
        mTvTime.setText(mBeanNotice.getDateCreated());

        try {
            // Each document adds its preview string in list order. If DocJson is null, the loop
            // throws, the catch prints the trace, and the grid never receives setImagesData.
            List<String> list = new ArrayList<>();
            for (FaceTeachImage faceTeachImage : mBeanNotice.getDocJson()) {
                list.add(faceTeachImage.getDocOssPreview());
            }
            mImageLayout.setImagesData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
