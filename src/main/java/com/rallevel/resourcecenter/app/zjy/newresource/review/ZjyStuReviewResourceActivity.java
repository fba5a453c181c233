/*
 * Shows one resource from a list passed in the launching intent, with a back control and a
 * horizontal thumbnail popup for switching entries. changeSsyUrl checks the position and sends the
 * entry's ssyUrl to the presenter call chosen by type. getUrlInfoSuccess then puts a fragment for
 * the returned category into resourceFrame and closes the popup. currentIndex is shared by the
 * popup click handler and changeSsyUrl, and names the entry last requested.
 */
package com.rallevel.resourcecenter.app.zjy.newresource.review;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.popupwindow.HorizontalRecycleViewPop;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.ResContract;
import com.rallevel.resourcecenter.ResPresenter;
import com.rallevel.resourcecenter.app.zjy.video.SimpleVideoFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

@Route(path = "/resource_center/ZjyReviewResourceActivity")
public class ZjyStuReviewResourceActivity extends BaseMvpActivity<ResPresenter>
        implements ResContract.IView{
    @BindView(R2.id.resource_frame)
    FrameLayout resourceFrame;
    @BindView(R2.id.show_pop)
    RelativeLayout showPop;
    @BindView(R2.id.arrow)
    TextView arrow;
    @BindView(R2.id.first_img)
    ImageView firstImg;
    @BindView(R2.id.img_back)
    FrameLayout imgBack;
    /**
     * These come from the extras "currentIndex" and "ykt_type". currentIndex is the position in
     * resourceList, and type picks the presenter call that loads it: 0, 1 or 3.
     */
    private int currentIndex,type;

    private FragmentTransaction transaction;
    private FragmentManager manager;
    private ArrayList<ZjyNineGridBean> resourceList;
    private HorizontalRecycleViewPop pop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before binding, and the extras are read before initView, because
        // initView uses the bound views and changeSsyUrl reads all three extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_review_resource);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        resourceList = getIntent().getParcelableArrayListExtra("resourceList");
        type = getIntent().getIntExtra("ykt_type", 0);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResPresenter();
    }

    @Override
    public void initView() {
        // An invalid index or an empty URL makes changeSsyUrl finish the activity here, still
        // inside onCreate. With an empty list, neither branch below runs.
        changeSsyUrl(currentIndex);
        if (resourceList!=null){
            if (resourceList.size()>1){
                // Always shows the first entry's thumbnail, whatever currentIndex is, and loads it
                // from a Runnable posted to firstImg.
                firstImg.post(new Runnable() {
                    @Override
                    public void run() {
                        Rpicasso.getPicasso(getApplicationContext()).load(resourceList.get(0).getThumbnail())//资源封面
                                .fit()
                                .placeholder(R.drawable.ic_default_image)
                                .into(firstImg);

                    }
                });
            }
            // A single resource needs no switcher, so the popup trigger is hidden.
            if (resourceList.size()==1){
                showPop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    /**
     * The empty override ignores every orientation request made through this method.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @OnClick({R2.id.show_pop, R2.id.img_back})
    public void onViewClicked(View view) {
        // A tap on show_pop toggles the popup, building it on the first tap, and the dismiss
        // listener restores the arrow and cover. A tap on img_back acts like the system back
        // action.
        if (view.getId() == R.id.show_pop){
            if (pop==null){
                initPop();
            }
            if (!pop.isShowing()){
                arrow.setBackground(getDrawable(R.drawable.ic_svg_arrow_right_white));
                firstImg.setVisibility(View.GONE);
                pop.showLocation(showPop);
            }else {
                pop.close();
            }

        }else if (view.getId()==R.id.img_back){
            onBackPressed();
        }
    }
    private void initPop(){
        // The popup is built from resourceList, so a clicked position is a valid index for
        // changeSsyUrl.
        pop = new HorizontalRecycleViewPop<ZjyNineGridBean>(this, resourceList, R.layout.res_item_resource, new HorizontalRecycleViewPop.BindViewListener<ZjyNineGridBean>() {
            @Override
            public void convert(Context context, BaseViewHolder holder, ZjyNineGridBean item) {
                ImageView imageView = holder.getView(R.id.imageView);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        Rpicasso.getPicasso(context).load(item.getThumbnail())//资源封面
                                .fit().placeholder(R.drawable.ic_default_image)
                                .into(imageView);
                    }
                });

                ImageView mediaIcon = holder.getView(R.id.image);
                RelativeLayout itemLayout = holder.getView(R.id.nine_grid_item);
                // Only the single listed category name gets the play icon and the framed
                // background. Other or empty names leave the item unchanged.
                if (!TextUtils.isEmpty(item.getCategoryName())){
                    switch (item.getCategoryName()){
                        case "视频":
                            mediaIcon.setImageDrawable(context.getDrawable(R.drawable.ic_svg_media_play));
                            itemLayout.setBackgroundResource(R.drawable.bg_zjy_nine_grid_bg);
                            break;
                    }
                }
            }

            @Override
            public void itemClick(BaseAdapter<?, ?> adapter, View view, int position) {
                KLog.e(position);
                // Tapping the entry already shown just closes the popup. Otherwise currentIndex
                // changes before the request, and getUrlInfoSuccess closes the popup once the
                // result arrives.
                if (currentIndex==position){
                    pop.close();
                    return;
                }
                currentIndex = position;
                changeSsyUrl(position);
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setBackground(getDrawable(R.drawable.ic_svg_arrow_left_white));
                firstImg.setVisibility(View.VISIBLE);
            }
        });
    }

    private void changeSsyUrl(int position) {
        // With three entries, only positions 0 to 2 pass. A null list, -1 or 3 finishes the
        // activity.
        if (resourceList==null||position<0||position>=resourceList.size()){
            finish();
            return;
        }
        String ssyUrl = resourceList.get(position).getSsyUrl();
        if (TextUtils.isEmpty(ssyUrl)){
            finish();
            return;
        }
        // Any type other than 0, 1 or 3 sends no request, so no result callback follows.
        switch (type){
            case 0:
                mPresenter.getData(ssyUrl);
                break;
            case 1:
                mPresenter.getMoocData(ssyUrl);
                break;
            case 3:
                mPresenter.getIcveData(ssyUrl);
                break;
        }
        
    }

    @Override
    public void getUrlInfoSuccess(BeanResource bean) {
        // A null result finishes the activity. The category must not be null, because switching on
        // a null string throws NullPointerException.
        if (bean==null){
            finish();
            return;
        }
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        // Here "img" shares the office path and is chosen between the H5 and native student
        // fragments by getIsH5. "video" and "mp3" use SimpleVideoFragment. An unknown category
        // commits an empty transaction and leaves the previous fragment in place.
        switch (bean.getCategory()){
            case "office":
            case "ppt":
            case "img":
                if (bean.getIsH5() == 1) {
                    StuH5OfficeFragment fragment2 = new StuH5OfficeFragment();
                    bundle.putParcelable(BeanResource.TAG, bean);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    fragment2.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, fragment2);
                } else {
                    StuOfficeFragment fragment2 = new StuOfficeFragment();
                    bundle.putParcelable(BeanResource.TAG, bean);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    fragment2.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, fragment2);
                }
                break;
            case "video":
            case "mp3":
                SimpleVideoFragment fragment3 = new SimpleVideoFragment();
                bundle.putParcelable(BeanResource.TAG, bean);
                fragment3.setArguments(bundle);
                transaction.replace(R.id.resource_frame, fragment3);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss() does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
        // Closes the popup after the new fragment is committed. On the first load pop is still
        // null.
        if (pop!=null){
            pop.close();
        }

    }

    @Override
    public void getIcveUrlInfoSuccess(BeanResource bean) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup here keeps its window from staying attached after the activity is
        // destroyed.
        if (pop!=null){
            pop.dismiss();
            pop=null;
        }
    }
}
