/*
 * Shows one brainstorm answer opened from the result list: the student's name, the answer text, a
 * scored or not-scored mark with the score, and a grid of attached files. The answer arrives as a
 * serializable argument in onCreate and is read by initView; no presenter or network call is
 * involved.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.show;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.prinono.widget.ninegridnew.newzjy.NineGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.StormStuBean;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class BrainstormShowFragment extends BaseMvpFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_mark_score)
    ImageView ivMarkScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_layout)
    NineGridView imageLayout;

    /**
     * Set in onCreate from the arguments; initView dereferences it, so the fragment must be
     * started with an answer under StormStuBean.TAG.
     */
    private StormStuBean mBeanBrainStormStu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeanBrainStormStu = (StormStuBean) getArguments().getSerializable(StormStuBean.TAG);
        }
    }

    /**
     * No presenter is created: everything shown comes from the argument.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int setLayout() {
        return R.layout.act_show_headstorm_stu;
    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("头脑风暴");
    }

    @Override
    public void initView() {
        tvContent.setText(mBeanBrainStormStu.getContent());
        tvName.setText(mBeanBrainStormStu.getStuName());
        // Only an answer with isScore 1 shows its score number. Otherwise the not-marked image is
        // shown and the score text is removed from the layout.
        if (mBeanBrainStormStu.getIsScore() == 1) {
            ivMarkScore.setImageResource(R.mipmap.mark_score);
            tvScore.setText(mBeanBrainStormStu.getPerformanceScore() + "");
        } else {
            ivMarkScore.setImageResource(R.drawable.not_mark_score);
            tvScore.setVisibility(View.GONE);
        }
        // Building the grid data is wrapped in a try, so a failure there leaves the name, text and
        // score already set.
        try {
            List<ZjyNineGridBean> list = new ArrayList<>();
            for (BeanDocBase beanDoc : mBeanBrainStormStu.getDocJson()) {
                // Each file becomes a cell built from getDocOssPreview and its URL, without the
                // category name that the result grid uses.
                list.add(new ZjyNineGridBean(beanDoc.getDocOssPreview(), beanDoc.getDocUrl()));
            }
            if (list.size() > 0) {
                imageLayout.setImagesData(list);
            } else {
                imageLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Page states have no effect on this screen.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
        }
    }
}
