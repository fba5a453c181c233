/*
 * Shows the string passed in the ykt_url extra through an HtmlView that fills the fl_content
 * frame, with the ykt_course_title extra as the toolbar title. onCreate reads both extras before
 * calling initTopView and then initView, because those methods use them.
 */
package com.rallevel.webcenter.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/web_center/TextActivity")
public class TextActivity extends BaseActivity {

    @BindView(R2.id.fl_content)
    FrameLayout mViewParent;

    /**
     * text comes from the ykt_url extra but holds the content to show rather than an address; both
     * fields are null when their extras are absent.
     */
    private String text, mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_text);
        ButterKnife.bind(this);
        text = getIntent().getStringExtra("ykt_url");
        mTitle = getIntent().getStringExtra("ykt_course_title");
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        // An empty title extra keeps whatever title the base class set.
        if (!TextUtils.isEmpty(mTitle)) {
            mToolTitle.setText(mTitle);
        }
    }

    @Override
    public void initView() {
        //创建文字 View
        HtmlView htmlView = new HtmlView(getApplicationContext());
        htmlView.setText(text);
        //是否响应点击事件
        htmlView.setClickable(false);
        //创建布局参数
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, so the centre gravity only matters if the view ends up
        // smaller than the frame.
        params.gravity = Gravity.CENTER;
        mViewParent.addView(htmlView, params);
    }


}
