/*
 * Teacher's class-detail screen: a bottom navigation bar drives a four-page pager (courseware
 * directory, classroom teaching, homework, more), and every page receives the same class object
 * read from the launching intent. onCreate reads that class, builds the pages in initView, then
 * sets up the toolbar in initTopView. Two page-change listeners keep the screen in step with the
 * current page: one sets the toolbar title and the visibility of the "all" button, the other
 * checks the matching navigation item. The right-hand button is shown only on the teaching page
 * and opens the full teaching list in a container activity.
 */
package com.rallevel.app_zjy.app.classes.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prinono.widget.bottomnavigation.BottomNavigationViewHelper;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.detail.directory.teacher.DirectoryZjyFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.FaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.homework.teacher.HomeworkListFragment;
import com.rallevel.app_zjy.app.classes.detail.more.TeacherMoreFragment;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassDetailActivity extends BaseActivity {
    public static final String TAG = "TeacherClassDetailFragment";

    @BindView(R.id.main_viewpager)
    NoSrcollViewPage mMainViewpager;
    @BindView(R.id.main_nav_view)
    BottomNavigationView mMainNavView;

    /**
     * Class read from the intent extra keyed by BeanZjyClassBase.BeanZjyClass.TAG; it stays null
     * when there is no intent or no such extra, and is passed unchanged to all four pages.
     */
    private BeanZjyClassBase.BeanZjyClass mZjyClass;


    @Override
    protected void initTopView() {
        super.initTopView();
        // Starting state matches page 0 (courseware), because ViewPager does not call
        // onPageSelected for the page shown at start; the button stays hidden until the teaching
        // page is selected.
        mToolTitle.setText("课件");
        mRightButton.setVisibility(View.INVISIBLE);
        mRightButton.setText("全部");
        // Opens the full teaching list for this class: the bundle carries the open-class and
        // course-open ids plus a fragment id and two flags, and startContainerActivity hosts
        // AllFaceTeachFragment by its canonical class name.
        mRightButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ykt_is_from_class", true);
            bundle.putString("ykt_open_class_id", mZjyClass.getOpenClassId());
            bundle.putString("ykt_course_open_id", mZjyClass.getCourseOpenId());
            bundle.putString("ykt_fragment_id", "AllFaceTeachListFragment");
            bundle.putBoolean("isHide", true);
            startContainerActivity(AllFaceTeachFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.zjy_fragment_class_detail_tea);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The pages are built from this value in initView, so the extra must be read before
            // initView runs.
            mZjyClass = intent.getParcelableExtra(BeanZjyClassBase.BeanZjyClass.TAG);
        }
        // initView runs first so the pager and its listeners exist before initTopView gives the
        // toolbar its starting title and button state.
        initView();
        initTopView();
    }

    @Override
    public void initView() {
        FixPagerAdapter mainPageAdapter = new FixPagerAdapter(getSupportFragmentManager());
        // The order of this list fixes the page indices 0 to 3 that the navigation listener and
        // both page-change listeners below depend on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DirectoryZjyFragment.newInstance(mZjyClass));
        fragments.add(FaceTeachFragment.newInstance(mZjyClass));
        fragments.add(HomeworkListFragment.newInstance(mZjyClass));
        fragments.add(TeacherMoreFragment.newInstance(mZjyClass));
        mainPageAdapter.setFragments(fragments);
        mMainViewpager.setAdapter(mainPageAdapter);
        mMainViewpager.setScanScroll(false);
        BottomNavigationViewHelper.disableShiftMode(mMainNavView);
        // Maps each menu item id to its page index; returning true for every item, including ids
        // that match no branch, tells the bar to show that item as selected.
        mMainNavView.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.face_teach) {
                mMainViewpager.setCurrentItem(1);
            } else if (itemId == R.id.directory) {
                mMainViewpager.setCurrentItem(0);
            } else if (itemId == R.id.homework) {
                mMainViewpager.setCurrentItem(2);
            } else if (itemId == R.id.more) {
                mMainViewpager.setCurrentItem(3);
            }
            return true;
        });
        // Keeps the toolbar in step with the page: only page 1 (classroom teaching) shows the
        // "all" button, and indices outside 0 to 3 change nothing.
        mMainViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        mToolTitle.setText("课件");
                        mRightButton.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        mToolTitle.setText("课堂教学");
                        mRightButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mToolTitle.setText("作业");
                        mRightButton.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        mToolTitle.setText("更多");
                        mRightButton.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Checks the menu item at the same index as the page, so the menu's item order must match
        // the fragment list: selecting page 2 checks the item at index 2, which must be the
        // homework item.
        mMainViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mMainNavView.getMenu().getItem(position).setChecked(true);
            }
        });
    }
}
