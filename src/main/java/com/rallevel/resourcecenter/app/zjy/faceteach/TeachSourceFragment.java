/*
 * Shows one teaching resource by choosing a child fragment from its category. The resource arrives
 * as JSON in the arguments and is parsed in onCreate. initView then puts a video, office, ziph,
 * link or empty fragment into the frame, or hides the frame when there is no resource. The video
 * and document branches set a global open flag in Constant, which a back press and onDestroy clear
 * again.
 */
package com.rallevel.resourcecenter.app.zjy.faceteach;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.link.LinkFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoByTeacherFragment;
import com.rallevel.resourcecenter.app.zjy.word.fragment.ZiphFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeH5Fragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeNorFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.base.BaseFragment;

public class TeachSourceFragment extends BaseFragment {
    @BindView(R2.id.resource_frame)
    FrameLayout frameLayout;
    /**
     * Null when there are no arguments or the JSON string under BeanResource.TAG is null.
     */
    private BeanResource resource = null;
    private View rootView;

    //FrameLayout替换的Fragment
    private FragmentManager manager;
    /**
     * Begun in initView and committed in whichever branch runs there.
     */
    private FragmentTransaction transaction;
    private String courseOpenId;
    private String openClassId;


    /**
     * key is the resource serialized as JSON. onCreate parses it back with Gson.
     */
    public static TeachSourceFragment newInstance(String key, String courseOpenId, String openClassId) {
        Bundle args = new Bundle();
        TeachSourceFragment fragment = new TeachSourceFragment();
        args.putString(BeanResource.TAG, key);
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String json = getArguments().getString(BeanResource.TAG);
            // Malformed JSON makes Gson throw here.
            resource = new Gson().fromJson(json, BeanResource.class);
            courseOpenId = getArguments().getString("ykt_course_open_id");
            openClassId = getArguments().getString("ykt_open_class_id");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_activity_framelayout;
    }

    @Override
    public void initView() {
        manager = getChildFragmentManager();
        transaction = manager.beginTransaction();


        // Without a resource the frame is hidden and the transaction is never committed.
        if (resource == null) {
            frameLayout.setVisibility(View.GONE);
            return;
        }

        // Audio and video categories both go to the teacher video fragment, together with the
        // course and class ids.
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())) {

            //打开视频标识
            Constant.setOpenVedio(true);

            VideoByTeacherFragment fragment = VideoByTeacherFragment.newInstance(courseOpenId, openClassId, resource);
            transaction.replace(R.id.resource_frame, fragment);
            transaction.commitAllowingStateLoss();

        } else if ("文档".equals(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory())
                || "简单文本".equalsIgnoreCase(resource.getCategory())
                || "图片".equals(resource.getCategory())
                || "office".equals(resource.getCategory())) {

            // This branch handles the document, ppt, plain text, picture and office categories;
            // ppt and plain text are compared ignoring case.
            Constant.setOpenVedio(true);
            // isH5 equal to 1 selects the HTML office view, and any other value selects the normal
            // one. Both receive the resource as a Parcelable.
            if (resource.getIsH5() == 1) {
                OfficeH5Fragment fragment = new OfficeH5Fragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG, resource);
                fragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, fragment);
                transaction.commitAllowingStateLoss();
            } else {
                OfficeNorFragment fragment = new OfficeNorFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG, resource);
                fragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, fragment);
                transaction.commitAllowingStateLoss();
            }

        }
        /**
         * ZIPH
         */
        else if ("ziph".equals(resource.getCategory())) {

            Bundle bundle = new Bundle();
            // The page URL is the generated preview base plus /index.html, so a base ending in
            // /abc gives /abc/index.html. Unlike the other branches, the resource travels as JSON
            // here.
            bundle.putString("ykt_url", resource.getUrls().getPreview_oss_gen() + "/index.html");
            bundle.putString(BeanResource.TAG, new Gson().toJson(resource));

            ZiphFragment fragment = new ZiphFragment();
            fragment.setArguments(bundle);
            transaction.replace(R.id.resource_frame, fragment);
            transaction.commitAllowingStateLoss();

        }
        //链接类型
        else if ("链接".equals(resource.getCategory())) {
            LinkFragment fragment = new LinkFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanResource.TAG, resource);
            // The link fragment receives the resource as a Parcelable with showTitleBar set to
            // false.
            bundle.putBoolean("showTitleBar", false);
            fragment.setArguments(bundle);
            transaction.replace(R.id.resource_frame, fragment);
            transaction.commitAllowingStateLoss();
        } else {
            // Any other category, including a null one, reaches the empty placeholder, because
            // each comparison calls equals on the literal.
            EmptyFragment fragment = new EmptyFragment();
            //Fragment替换
            transaction.replace(R.id.resource_frame, fragment);
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Clears the open flag set in initView before the normal back handling runs.
        Constant.setOpenVedio(false);
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // Cleared here too, so the flag does not stay set when the fragment is destroyed without a
        // back press.
        Constant.setOpenVedio(false);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
