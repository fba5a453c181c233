/*
 * Shows a searchable list of schools, grouped by index letter with a letter side bar, and returns
 * the school the user confirms to the calling activity. In onCreate the list is read from saved
 * data or a bundled asset, tagged with first letters, sorted and copied into mSortSchoolList.
 * Typing then filters that copy locally. When the activity is started with the extra "judge",
 * typing instead asks SearchSchoolPresenter for matching schools or companies and rebuilds the
 * list from the reply. Tapping a school sends it to SelectSchoolPresenter, and
 * confirmSchoolVersionSuccess sets the result and closes.
 */
package com.rallevel.app_zjy.app.classes.selectschool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.other.search.BeanSchoolInfo;
import com.prinono.widget.other.search.BeanSort;
import com.prinono.widget.other.search.TitleItemDecoration;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.widget.searchschool.SearchSchoolBean;
import com.rallevel.app_zjy.widget.searchschool.SearchSchoolContract;
import com.rallevel.app_zjy.widget.searchschool.SearchSchoolPresenter;
import com.rallevel.app_zjy.widget.searchschool.SortAdapter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.ReadAssetsUtil;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectSchoolActivity extends BaseMvpActivity<SearchSchoolPresenter> implements SearchSchoolContract.IView, SelectSchoolContract.View {

    @BindView(R.id.filter_edit)
    EditText mClearEditText;
    @BindView(R.id.school_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.set_address_contain)
    LinearLayout mSetAddressContain;
    @BindView(R.id.set_new_address)
    TextView mSetNewAddress;



    /**
     * Kept so the side bar can scroll the list to the first row of a letter.
     */
    private LinearLayoutManager manager;

    private SortAdapter mAdapter;
    //列表中显示的学校集合
    private List<BeanSchoolInfo> mSchoolList;
    //排序后全部学校数据的备份
    private List<BeanSchoolInfo> mSortSchoolList;

    private PinyinComparator mComparator;

    /**
     * The current letter-header decoration, kept so each rebuild can remove it before adding a new
     * one; RecyclerView keeps every decoration added, so old headers would otherwise stay drawn.
     */
    private TitleItemDecoration<BeanSchoolInfo> mDecoration;
    private SelectSchoolPresenter selectSchoolPresenter;
/**
 * Set from the "judge" intent extra, which switches typing from local filtering to a presenter
 * search; getStringExtra gives null when the extra is absent, and the "judge".equals checks treat
 * that as local mode.
 */
private String mJudge = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zjy_activity_search_school);
        ButterKnife.bind(this);
        if(getIntent() != null){
            mJudge = getIntent().getStringExtra("judge");
        }
        // initView must run before sortList, which uses the adapter, comparator and backup list
        // that initView creates; initGuide highlights the right button set up by initTopView.
        initTopView();
        initView();
        initGuide();
        sortList();
    }
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initPresenter() {
        // mPresenter loads and searches schools, while selectSchoolPresenter confirms a chosen
        // one; the latter gets the context and this view here and is released in onDestroy.
        mPresenter = new SearchSchoolPresenter();
        selectSchoolPresenter = new SelectSchoolPresenter();
        selectSchoolPresenter.setContext(this);
        selectSchoolPresenter.takeView(this);
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("选择学校");
        mRightButton.setText("刷新");
        mRightButton.setVisibility(View.VISIBLE);
        // Clearing the text fires the text watcher first, which restores the full list (or
        // searches with an empty query in judge mode); the loading state then asks the presenter
        // for a fresh school list.
        mRightButton.setOnClickListener((view) -> {
            //刷新之后清除编辑框
            mClearEditText.setText("");
            setCurrentPage(PageType.loading);

        });
    }

    private void initGuide() {
        NewbieGuide.with(this)
                .setLabel("School")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mRightButton)
                        .setLayoutRes(R.layout.guide_hint_common, new int[0])
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView textView = view.findViewById(R.id.textView);
                            textView.setText("  找不到你的学校？\n点击刷新页面");
                        })
                )
                .show();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {

        mClearEditText.setHint("请输入您的学校");
        //按首字母排序的比较器
        mComparator = new PinyinComparator();
        // getPositionForSection gives the first row for the touched letter, or -1 when no row has
        // it, in which case the list does not scroll.
        mSideBar.setOnTouchLetterChangeListener((letter) -> {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            });
        mSchoolList = new ArrayList<>();
        mSortSchoolList = new ArrayList<>();

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //设置适配器
        mAdapter = new SortAdapter(this);
        mAdapter.setOnItemClickListener(mClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                super.onTextChanged(chars, start, before, count);
                // In judge mode every change sends the trimmed text to the presenter; otherwise
                // the untrimmed text filters the local backup.
                if("judge".equals(mJudge)){
                    mPresenter.getSchoolOrCompany(chars.toString().trim());
                }else {
                    filterData(chars.toString());
                }
            }
        });
    }

    /**
     * 学校列表获取成功的回调
     */
    @Override
    public void getSchoolListSuccess() {
        sortList();
    }

    /**
     * 搜索学校或公司成功的回调
     */
    @Override
    public void getSchoolOrCompanySuccess(SearchSchoolBean bean) {
        List<BeanSchoolInfo> schoolList = new ArrayList<>();
        for(int i = 0; i < bean.getList().size(); i++){
            BeanSchoolInfo schoolInfo = new BeanSchoolInfo();
            schoolInfo.setId(bean.getList().get(i).getId());
            schoolInfo.setName(bean.getList().get(i).getName());
            schoolList.add(schoolInfo);
        }
        //根据a-z进行排序对源数据进行填充
        mSchoolList = filledData(schoolList);
        //根据a-z进行排序源数据
        Collections.sort(schoolList, mComparator);
        //为RecyclerView填充数据
        mAdapter.setSortList(schoolList);
        //元数据进行备份
        if (mSortSchoolList.size() != 0) {
            mSortSchoolList.clear();
        }
        mSortSchoolList.addAll(schoolList);
        //添加完数据后，再添加Item的装饰
        if (mDecoration != null) {
            mRecyclerView.removeItemDecoration(mDecoration);
        }
        // The old decoration was removed just above, and the new one is built over the same list
        // the adapter shows, so section headers line up with the rows.
        mDecoration = new TitleItemDecoration(this, schoolList);
        mRecyclerView.addItemDecoration(mDecoration);
        // An empty result with text still in the box offers that text as a new entry instead of an
        // empty list.
        showNewEntry(schoolList.size() < 1, mClearEditText.getText().toString());
    }

    /**
     * With no school left (noMatch) and a non-blank query, hides the list and the side bar and
     * offers the typed text as a new entry; otherwise shows the list and the side bar again.
     */
    private void showNewEntry(boolean noMatch, String filterStr) {
        // Trimming means a query of only spaces counts as blank, so the list stays visible.
        if (noMatch && !TextUtils.isEmpty(filterStr.trim())) {
            mRecyclerView.setVisibility(View.GONE);
            mSideBar.setVisibility(View.GONE);
            mSetNewAddress.setText(filterStr.trim());
            mSetAddressContain.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.VISIBLE);
            mSetAddressContain.setVisibility(View.GONE);
        }
    }

    /**
     * 获取学校数据并对其进行排序，最后对siderbar和RecyclerView填充数据
     */
    private void sortList() {
        //读取保存的学校数据
        String sortStr = ReadAssetsUtil.getSchool(getApplicationContext());
        // Data saved through ReadAssetsUtil takes priority; the bundled school.json is read only
        // when nothing is saved.
        if (TextUtils.isEmpty(sortStr)) {
            //从assets读取学校json
            sortStr = ReadAssetsUtil.getAssetsData(getApplicationContext(), "school.json");
        }
        //使用gson将json数据填充数据
        mSchoolList = new Gson().fromJson(sortStr, new TypeToken<ArrayList<BeanSchoolInfo>>() {
        }.getType());
        //没有解析出数据时不处理
        if(mSchoolList == null){
            // Gson returns null for empty input, so with neither saved nor bundled data the list,
            // backup and headers are left as they were.
            return;
        }

        //根据a-z进行排序源数据
        mSchoolList = filledData(mSchoolList);
        // Sorting must follow filledData, because the comparator reads the letter that filledData
        // sets.
        Collections.sort(mSchoolList, mComparator);
        //为RecyclerView填充数据
        mAdapter.setSortList(mSchoolList);
        //元数据进行备份
        if (mSortSchoolList.size() != 0) {
            mSortSchoolList.clear();
        }
        // mSchoolList is the list passed to the adapter, while mSortSchoolList is a separate copy
        // that filterData reads from.
        mSortSchoolList.addAll(mSchoolList);
        //添加完数据后，再添加Item的装饰
        if (mDecoration != null) {
            mRecyclerView.removeItemDecoration(mDecoration);
        }
        mDecoration = new TitleItemDecoration(this, mSchoolList);
        mRecyclerView.addItemDecoration(mDecoration);
    }


    /**
     * 根据拼音首字母为数据设置索引字母
     *
     * @param schoolList 学校数据
     */
    private List<BeanSchoolInfo> filledData(List<BeanSchoolInfo> schoolList) {
        // The returned list is new, but it holds the same BeanSchoolInfo objects, whose letters
        // are set in place.
        List<BeanSchoolInfo> mSortList = new ArrayList<>();

        for (int i = 0; i < schoolList.size(); i++) {
            BeanSchoolInfo sortModel = schoolList.get(i);
            String pinyin = sortModel.getPinYin();
            if (!TextUtils.isEmpty(pinyin)) {
                // Only the first pinyin character counts, upper-cased: "beijing" gives "B", while
                // "1st" gives "1", which fails the A–Z test and falls under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetter(sortString);
                } else {
                    sortModel.setLetter("#");
                }
            } else {
                //没有拼音的数据归为#
                sortModel.setLetter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr 输入的过滤内容
     */
    private void filterData(String filterStr) {
        List<BeanSchoolInfo> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            filterDateList.addAll(mSortSchoolList);
        } else {
            filterDateList.clear();
            for (BeanSchoolInfo sortModel : mSortSchoolList) {
                String name = sortModel.getName();
                String sortalpha = sortModel.getPinYin();
                String sort = sortModel.getPinYin2();

                boolean b = false;
                //不是中文的情况根据sortalpha、sort过滤，是中文根据name过滤
                if (!StringUtils.isChinese(filterStr)) {
                    // Non-Chinese input is a case-sensitive substring test on either pinyin form
                    // of the entry.
                    b = sortalpha.contains(filterStr) || sort.contains(filterStr);
                } else {
                    // Chinese input matches when every character of the query occurs somewhere in
                    // the name, in any order and not necessarily adjacent; a repeated query
                    // character needs only one occurrence in the name.
                    char[] filterStrs = filterStr.toCharArray();
                    int lenght = 0;
                    for (char a : filterStrs) {
                        if (name.contains(String.valueOf(a))) {
                            lenght++;
                        }
                    }
                    b = (lenght == (filterStrs.length));
                }
                if (b) {
                    filterDateList.add(sortModel);
                }
            }
        }
        //根据a-z进行排序
        Collections.sort(filterDateList, mComparator);

        //过滤后的数据为空时显示设置地址的布局，否则显示RecyclerView和Siderbar
        mSchoolList.clear();
        // mSchoolList is the list given to mAdapter.setSortList in sortList; it is refilled in
        // place and the adapter notified, while the backup stays untouched for the next keystroke.
        mSchoolList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
        // filterData is only reached when mJudge is not "judge", so this passes false and shows
        // the list and side bar.
        showNewEntry("judge".equals(mJudge) && filterDateList.size() < 1, filterStr);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * 设置当前页面
     *
     * @param pageType the state type
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything: it asks mPresenter for the school list, and other
        // states are ignored.
        switch (pageType) {
            case loading:
                mPresenter.getSchoolList(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmSchoolVersionSuccess(BeanSchoolInfo bean) {
        // The caller gets the whole bean under BeanSchoolInfo.TAG plus its id and name as separate
        // extras; onBackPressed then leaves with that result.
        Intent mIntent = new Intent();
        mIntent.putExtra(BeanSchoolInfo.TAG, bean);
        mIntent.putExtra("ykt_id", bean.getId());
        mIntent.putExtra("ykt_name", bean.getName());
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        onBackPressed();
    }

    @Override
    public void confirmSchoolVersionFailed(String message) {
        // The confirm button only dismisses the warning, so the list stays open for another
        // choice.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(message).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(selectSchoolPresenter != null){
            // Pairs with takeView in initPresenter; mPresenter is not released here.
            selectSchoolPresenter.dropView();
        }
    }

    /**
     * Orders by index letter with "#" and "@" at the end, "@" last: letters B, #, A, @ sort as A,
     * B, #, @. Equal letters compare as 0, and Collections.sort is stable, so entries within one
     * letter keep their incoming order.
     */
    public static class PinyinComparator implements Comparator<BeanSort> {

        @Override
        public int compare(BeanSort o1, BeanSort o2) {

            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            } else if (o1.getLetter().equals("@")
                    || o2.getLetter().equals("#")) {
                // Checked before the "#" case, so comparing "@" with "#" puts "@" after it.
                return 1;
            } else if (o1.getLetter().equals("#")
                    || o2.getLetter().equals("@")) {
                return -1;
            } else {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        }

    }
    private SortAdapter.OnItemClickListener mClickListener = (view, datas) -> {
        // Taps that come too quickly after the previous one are dropped before the school is sent
        // for confirmation.
        if(!CommonUtil.isNotFastClick()) return;
        selectSchoolPresenter.confirmSchoolVersion(datas);


    };
}
