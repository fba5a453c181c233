/*
 * Shows one student's brainstorm reply (name, text, attached images and current score) and lets
 * the user mark it. onCreate reads the reply, the class bean and the brainstorm id from the
 * arguments. initView fills the widgets from these values and forwards the reply to
 * ScreenManager.stormDetail. Tapping the score icon or the score text opens a PpwMarkScore popup,
 * whose callback updates the reply and widgets and then asks the presenter to save. When the save
 * succeeds, saveStuStormScoreSuccess passes the stored score on to ScreenManager.markScore.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormreplydetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.ninegridnew.newzjy.NineGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class BrainStormReplyDetailFragment extends BaseMvpFragment<BrainStormReplyDetailPresenter>
        implements BrainStormReplyDetailContract.View{

    public static final String TAG = BrainStormReplyDetailFragment.class.getSimpleName();

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_mark_score)
    ImageView mIvMarkScore;
    @BindView(R2.id.tv_score)
    TextView mTvScore;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.img_layout)
    NineGridView mImageLayout;
    @BindView(R2.id.rootView)
    LinearLayout mRootView;

    /**
     * This is the reply being shown, and it is also the object handed to the popup together with
     * the listener.
     */
    private BeanBrainStormReplyBase.BeanBrainStormReply mBeanBrainStormReply;

    /**
     * Read from the "ykt_id" argument; it is sent as the brainstorm id to stormDetail and as
     * ykt_id to saveStuStormScore.
     */
    private String mBrainStormId;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;

    //评分
    private int mScore;
    //评分回调
    private PpwMarkScore.IBtnOnClickListener mIBtnOnClickListener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object target) {
            // An empty score changes nothing and sends nothing; otherwise the text must parse as
            // an integer, so "8" becomes 8.
            if (TextUtils.isEmpty(score)) return;

            mScore = Integer.parseInt(score);

            BeanBrainStormReplyBase.BeanBrainStormReply beanBrainStormReply = (BeanBrainStormReplyBase.BeanBrainStormReply) target;
            // The reply and widgets change before the request is sent, and a rejected save only
            // brings a showMessage toast without undoing them.
            beanBrainStormReply.setPerformanceScore(mScore);
            mIvMarkScore.setImageResource(R.mipmap.mark_score);
            mTvScore.setVisibility(View.VISIBLE);
            mTvScore.setText(score);
            mTvScore.setTextColor(mContext.getResources().getColor(R.color.mainColor));

            //调用接口
            mPresenter.saveStuStormScore(mBrainStormId,beanBrainStormReply.getId(),score);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads all three fields, so the arguments must carry both beans under their TAG
        // keys and the id under "ykt_id".
        Bundle bundle = getArguments();
        if(bundle!=null){
            mBeanBrainStormReply = bundle.getParcelable(BeanBrainStormReplyBase.BeanBrainStormReply.TAG);
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mBrainStormId = bundle.getString("ykt_id");
        }
    }

    @Override
    public void initTopView(View mRootView) {
        super.initTopView(mRootView);
        mToolbarTitle.setText("头脑风暴");
    }

    @Override
    public void initView() {
        mTvName.setText(mBeanBrainStormReply.getStuName());
        mTvContent.setText(mBeanBrainStormReply.getContent());
        // An isScore of 1 means the reply is already marked: the marked icon and the score text
        // are shown. Any other value hides the score text.
        if(mBeanBrainStormReply.getIsScore()==1){
            mIvMarkScore.setImageResource(R.mipmap.mark_score);
            mTvScore.setText(""+mBeanBrainStormReply.getPerformanceScore());
        }else{
            mIvMarkScore.setImageResource(R.drawable.not_mark_score);
            mTvScore.setVisibility(View.GONE);
        }

        // A docJson that is null or empty counts as having no images, and the grid is then hidden.
        boolean hasDocs = mBeanBrainStormReply.getDocJson()!=null&&mBeanBrainStormReply.getDocJson().size()>0;
        if(hasDocs){
            List<ZjyNineGridBean> mList = new ArrayList<>();
            for(BeanDocBase docBase: mBeanBrainStormReply.getDocJson()){
                // Each doc becomes one grid item built from its preview URL and its full URL.
                mList.add(new ZjyNineGridBean(docBase.getDocOssPreview(),docBase.getDocUrl()));
            }
            mImageLayout.setImagesData(mList);
        }else{
            mImageLayout.setVisibility(View.GONE);
        }

        // The text passed on is the reply content, with the image marker appended when images
        // exist, so "Idea" becomes "Idea[图片]".
        ScreenManager.stormDetail(mBeanBrainStormReply.getContent()+(hasDocs?"[图片]":""),
                mBrainStormId,mBeanBrainStormReply.getStuName(),mBeanBrainStormReply.getStuId(),
                mBeanZjyFaceTeach.getOpenClassIds(),mBeanBrainStormReply.getPerformanceScore());
    }

    @OnClick({R2.id.iv_mark_score, R2.id.tv_score})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both bound ids open the same popup, and this check repeats the ids listed in @OnClick.
        if (id == R.id.iv_mark_score || id == R.id.tv_score) {
            new PpwMarkScore(mContext,mBeanBrainStormReply,mIBtnOnClickListener)
                    .showAtLocation(mRootView, Gravity.BOTTOM,0,0);
        }
    }

    @Override
    public void saveStuStormScoreSuccess(BeanBase response) {
        showToast(response.getMsg());
        // mScore holds the value from the most recent popup callback, which matches the score this
        // save sent when only one save is in flight.
        ScreenManager.markScore(mBeanBrainStormReply.getId(), String.valueOf(mScore),mBeanBrainStormReply.getStuName());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BrainStormReplyDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_brain_storm_reply_detail;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Page state changes are ignored on this screen.
     */
    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public boolean onBackPressedSupport() {
        // ScreenManager.closeResource runs only when Constant.getOpenVedio() is false; either way
        // the default back handling runs and its result is returned.
        if(!Constant.getOpenVedio()){
            ScreenManager.closeResource();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
