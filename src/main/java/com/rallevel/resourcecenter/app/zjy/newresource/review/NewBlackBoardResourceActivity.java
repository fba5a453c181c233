/*
 * Shows one course resource at a time from a list passed in the launching intent, and lets the
 * user switch resources through a horizontal popup of thumbnails. changeSsyUrl sends the chosen
 * entry's ssyUrl to the presenter. The presenter's answer arrives in getUrlInfoSuccess, which
 * swaps a fragment matching the resource category into resourceFrame. currentIndex is shared by
 * the popup click handler and changeSsyUrl, and names the entry last requested. The Loading
 * indicator is shown just before the presenter is called and dismissed when a non-null result is
 * handled; Constant flags are toggled across the activity lifecycle.
 */
package com.rallevel.resourcecenter.app.zjy.newresource.review;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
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
import com.prinono.widget.dialog.Loading;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.popupwindow.HorizontalRecycleViewPop;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.ResContract;
import com.rallevel.resourcecenter.ResPresenter;
import com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaH5PPTFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

@Route(path = "/resource_center/NewBlackBoardResourceActivity")
public class NewBlackBoardResourceActivity extends BaseMvpActivity<ResPresenter>
        implements ResContract.IView {
    @BindView(R2.id.resource_frame)
    FrameLayout resourceFrame;
    @BindView(R2.id.show_pop)
    RelativeLayout showPop;
    @BindView(R2.id.arrow)
    TextView arrow;
    @BindView(R2.id.first_img)
    ImageView firstImg;

    /**
     * currentIndex is the resourceList position of the resource shown or being loaded. type picks
     * which presenter call loads it: 0, 1 or 3, while any other value loads nothing.
     */
    private int currentIndex, type;

    private FragmentTransaction transaction;
    private FragmentManager manager;
    /**
     * Entries come from the intent extra "resourceList". If the extra is missing this is null, and
     * changeSsyUrl then finishes the activity.
     */
    private ArrayList<ZjyNineGridBean> resourceList;
    /**
     * Created lazily on the first tap of showPop and kept until onDestroy.
     */
    private HorizontalRecycleViewPop pop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind. The extras must be read before initView,
        // because initView uses the bound views and changeSsyUrl reads currentIndex, resourceList
        // and type.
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
        // Loading.init has to come before changeSsyUrl, because changeSsyUrl calls Loading.show.
        Loading.init(this);
        changeSsyUrl(currentIndex);
        // With an empty list, changeSsyUrl has already called finish and neither branch below
        // runs.
        if (resourceList != null) {
            if (resourceList.size() > 1) {
                // The cover beside the popup trigger is always the first entry's thumbnail, not
                // the current one's. It loads in a Runnable posted to firstImg, so it starts after
                // the view's pending work.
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
            if (resourceList.size() == 1) {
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
     * The empty override ignores every orientation request made through this method on this
     * activity.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @OnClick(R2.id.show_pop)
    public void onViewClicked(View view) {
        // Toggles the popup. The first tap builds it. A tap while it is closed shows it under
        // showPop, flips the arrow and hides the cover. A tap while it is open closes it, and the
        // dismiss listener set in initPop restores the arrow and the cover.
        if (view.getId() == R.id.show_pop) {
            if (pop == null) {
                initPop();
            }
            if (!pop.isShowing()) {
                arrow.setBackground(getDrawable(R.drawable.ic_svg_arrow_right_white));
                firstImg.setVisibility(View.GONE);
                pop.showLocation(showPop);
            } else {
                pop.close();
            }

        }
    }

    private void initPop() {
        // The popup is built from the same resourceList, so popup positions match the indexes
        // changeSsyUrl uses.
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
                // Only items whose category name equals the single listed case get the play icon
                // and the framed background. An empty or different name leaves the item's views
                // unchanged.
                if (!TextUtils.isEmpty(item.getCategoryName())) {
                    switch (item.getCategoryName()) {
                        case "视频":
                            mediaIcon.setImageDrawable(context.getDrawable(R.drawable.ic_svg_media_play));
                            itemLayout.setBackgroundResource(R.drawable.bg_zjy_nine_grid_bg);
                            break;
                    }
                }
            }

            @Override
            public void itemClick(BaseAdapter<?, ?> adapter, View view, int position) {
                // Tapping the entry already shown only closes the popup. Otherwise currentIndex is
                // updated first, and the popup stays open until getUrlInfoSuccess closes it.
                // Example: with currentIndex 2, tapping 2 closes the popup; tapping 4 sets
                // currentIndex to 4 and requests entry 4.
                if (currentIndex == position) {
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
        // ScreenManager.closeResource runs before any check, so it runs even when the position is
        // invalid and the activity finishes. Example: with three entries, position 3 fails the
        // range test and finishes.
        ScreenManager.closeResource();
        if (resourceList == null || position < 0 || position >= resourceList.size()) {
            finish();
            return;
        }
        ZjyNineGridBean bean = resourceList.get(position);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        KLog.e(width + "  " + height);
        // The current save flag is passed and then cleared. Unless other code sets it, only the
        // first call after launch can pass true; onDestroy sets it back to true.
        ScreenManager.openCourseResource(bean.getSsyUrl(), width, height, width, Constant.isbIsSave());
        Constant.setbIsSave(false);
        String ssyUrl = bean.getSsyUrl();
        // openCourseResource has already been given this URL before the empty check.
        if (TextUtils.isEmpty(ssyUrl)) {
            finish();
            return;
        }
        Loading.show(this);
        // A type other than 0, 1 or 3 sends no request, so no result callback follows.
        switch (type) {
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
    protected void onDestroy() {
        super.onDestroy();
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
        Loading.unInit();
        // Restores the save flag that changeSsyUrl clears. Loading.unInit above pairs with
        // Loading.init in initView.
        Constant.setbIsSave(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.e("onResume");
        // isMore is true only while this activity is between onResume and onPause.
        Constant.setIsMore(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KLog.e("onPause");
        Constant.setIsMore(false);
    }

    @Override
    public void getUrlInfoSuccess(BeanResource bean) {
        // A null result finishes the activity before Loading.dismiss runs. The category must not
        // be null, because switching on a null string throws NullPointerException.
        if (bean==null){
            finish();
            return;
        }
        Loading.dismiss();
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        // "img" loads the image preview URL into BlackBoardFragment. "office" and "ppt" choose the
        // H5 or the native office fragment by getIsH5. "mp3" and "video" go to VideoFragment. Each
        // choice replaces whatever is in resourceFrame. An unknown category commits an empty
        // transaction, so the previous fragment stays.
        switch (bean.getCategory()) {
            case "img":
                BlackBoardFragment fragment = new BlackBoardFragment();
                bundle.putString("ykt_url", bean.getUrls().getPreview_oss_ori());
                bundle.putBoolean("ykt_video_show_answer_layout", false);
                fragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, fragment);
                break;
            case "office":
            case "ppt":
                if (bean.getIsH5() == 1) {
                    TeaH5PPTFragment fragment2 = new TeaH5PPTFragment();
                    bundle.putParcelable(BeanResource.TAG, bean);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    fragment2.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, fragment2);
                } else {
                    TeaOfficeFragment fragment2 = new TeaOfficeFragment();
                    bundle.putParcelable(BeanResource.TAG, bean);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    fragment2.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, fragment2);
                }
                break;
            case "mp3":
            case "video":
                VideoFragment fragment3 = new VideoFragment();
                bundle.putParcelable(BeanResource.TAG, bean);
                fragment3.setArguments(bundle);
                transaction.replace(R.id.resource_frame, fragment3);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss() does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
        // Closing here, after the commit, ends a switch started from itemClick. On the first load
        // pop is still null.
        if (pop != null) {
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
}
