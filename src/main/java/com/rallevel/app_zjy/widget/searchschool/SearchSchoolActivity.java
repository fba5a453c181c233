/*
 * Lets the user pick a school from a list sorted by initial letter and hands the choice back to
 * the caller with setResult. The list loads first from a stored JSON copy or the bundled
 * school.json asset. The toolbar refresh button asks the presenter to download it again, and the
 * presenter then calls getSchoolListSuccess to reload. Typed text is filtered locally against
 * names and pinyin, or, when the "judge" extra equals "judge", sent to the presenter, whose reply
 * replaces the list. mSortSchoolList keeps the full sorted copy that local filtering reads, and
 * filterData rewrites mSchoolList in place. When nothing matches, the typed text can be returned
 * as a new entry.
 */
package com.rallevel.app_zjy.widget.searchschool;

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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.other.search.BeanSchoolInfo;
import com.prinono.widget.other.search.BeanSort;
import com.prinono.widget.other.search.TitleItemDecoration;
import com.rallevel.app_zjy.R;
import com.seltavex.library_utils.ReadAssetsUtil;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = "/zjy/SearchSchoolActivity")
public class SearchSchoolActivity extends BaseMvpActivity<SearchSchoolPresenter> implements SearchSchoolContract.IView{
    @BindView(R.id.filter_edit)
    EditText mClearEditText;
    @BindView(R.id.school_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.set_new_address)
    TextView mSetNewAddress;
    @BindView(R.id.set_address_contain)
    LinearLayout mSetAddressContain;
    private SortAdapter mAdapter;
    private List<BeanSchoolInfo> mSchoolList;
    private PinyinComparator mComparator;
    private List<BeanSchoolInfo> mSortSchoolList;
    private TitleItemDecoration<BeanSchoolInfo> mDecoration;
    /**
     * Only the exact value "judge" switches input to server search; if the intent lacks the extra
     * this becomes null, which the "judge".equals checks treat as local mode.
     */
    private String mJudge = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zjy_activity_search_school);
        ButterKnife.bind(this);
        if (getIntent()!=null){
            mJudge = getIntent().getStringExtra("judge");
        }
        // initView must run before sortList, because sortList uses mAdapter, mSortSchoolList and
        // mRecyclerView, which are created there.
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
        mPresenter = new SearchSchoolPresenter();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("选择学校");
        mRightButton.setText("刷新");
        mRightButton.setVisibility(View.VISIBLE);
        // The query is cleared first, then the loading page starts presenter.getSchoolList; the
        // new data arrives later through getSchoolListSuccess.
        mRightButton.setOnClickListener(view -> {
            mClearEditText.setText("");
            setCurrentPage(PageType.loading);
        });
    }

    private void initGuide() {
        NewbieGuide.with(this)
                .setLabel("School")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mRightButton)
                        .setLayoutRes(R.layout.guide_hint_common)
                        .setOnLayoutInflatedListener((view,controller) -> {
                            TextView textView = view.findViewById(R.id.textView);
                            textView.setText("  找不到你的学校？\n点击刷新页面");
                        }))
                .show();
    }

    @Override
    public void initView() {
        mClearEditText.setHint("请输入您的学校");
        mComparator = new PinyinComparator();
        // getPositionForSection gives the first adapter position whose letter matches the touched
        // one, or -1 when no item has that letter, in which case the list does not move.
        mSideBar.setOnTouchLetterChangeListener(s -> {
            //该字母首次出现的位置
            int i = mAdapter.getPositionForSection(s.charAt(0));
            if (i != -1) {
                manager.scrollToPositionWithOffset(i, 0);
            }
        });
        mSchoolList = new ArrayList<>();
        mSortSchoolList = new ArrayList<>();
        // manager is only used by the side bar listener, which fires on touch, after this
        // assignment.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(this);
        mAdapter.setOnItemClickListener(mClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // Every text change runs one step: in judge mode one server request per change, otherwise
        // an immediate local filter.
        mClearEditText.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if ("judge".equals(mJudge)){
                    mPresenter.getSchoolOrCompany(s.toString().trim());
                }else{
                    filterData(s.toString());
                }
            }
        });
    }

    private LinearLayoutManager manager;

    /**
     * Returns the chosen school both as a whole BeanSchoolInfo and as its id and name under ykt_id
     * and ykt_name, then closes the screen.
     */
    private SortAdapter.OnItemClickListener mClickListener = (view, info) -> {
                Intent intent = new Intent();
                intent.putExtra(BeanSchoolInfo.TAG, info);
                intent.putExtra("ykt_id",info.getId());
                intent.putExtra("ykt_name",info.getName());
                setResult(RESULT_OK, intent);
                onBackPressed();
    };

    @Override
    public void getSchoolListSuccess() {
        sortList();
    }

    @Override
    public void getSchoolOrCompanySuccess(SearchSchoolBean bean) {
        // Server items are rebuilt with only id and name; filledData then sets the letter on these
        // same objects, and the sort below uses it.
        List<BeanSchoolInfo> school = new ArrayList<>();
        for (int i = 0; i < bean.getList().size(); i++) {
            BeanSchoolInfo schoolInfo = new BeanSchoolInfo();
            schoolInfo.setId(bean.getList().get(i).getId());
            schoolInfo.setName(bean.getList().get(i).getName());
            school.add(schoolInfo);
        }
        mSchoolList = filledData(school);
        // 根据a-z进行排序源数据
        Collections.sort(school, mComparator);
        mAdapter.setSortList(school);
        // mSortSchoolList is replaced so it matches the list now shown.
        if (mSortSchoolList.size() != 0) {
            mSortSchoolList.clear();
        }
        mSortSchoolList.addAll(school);
        // The old header decoration is removed before one built on the new list is added,
        // otherwise both would draw headers.
        if (mDecoration != null) {
            //避免多次重复调用
            mRecyclerView.removeItemDecoration(mDecoration);
        }
        mDecoration = new TitleItemDecoration<>(this, school);
        mRecyclerView.addItemDecoration(mDecoration);
        // An empty reply with a non-blank query hides the list and offers the query as a new
        // entry.
        showNewEntry(school.size() < 1, mClearEditText.getText().toString());
    }

    /**
     * With no school left (noMatch) and a non-blank query, hides the list and the side bar and
     * offers the typed text as a new entry; otherwise shows the list and the side bar again.
     */
    private void showNewEntry(boolean noMatch, String filterStr) {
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
     * 填充学校数据
     */
    private void sortList() {
        // The stored copy is preferred; the bundled asset is read only when that copy is null or
        // empty.
        String jsonData = ReadAssetsUtil.getSchool(this.getApplicationContext());
        if (TextUtils.isEmpty(jsonData)) {
            jsonData = ReadAssetsUtil.getAssetsData(this.getApplicationContext(), "school.json");
        }
        Type type = new TypeToken<ArrayList<BeanSchoolInfo>>() {}.getType();
        mSchoolList = new Gson().fromJson(jsonData, type);
        // When parsing yields no list, the method returns before the adapter, the full copy and
        // the decoration are touched.
        if (mSchoolList == null) {
            return;
        }
        mSchoolList = filledData(mSchoolList);
        // 根据a-z进行排序源数据
        Collections.sort(mSchoolList, mComparator);
        mAdapter.setSortList(mSchoolList);
        if (mSortSchoolList.size() != 0) {
            mSortSchoolList.clear();
        }
        mSortSchoolList.addAll(mSchoolList);
        if (mDecoration != null) {
            //避免多次重复调用
            mRecyclerView.removeItemDecoration(mDecoration);
        }
        mDecoration = new TitleItemDecoration<>(this, mSchoolList);
        mRecyclerView.addItemDecoration(mDecoration);
    }

    /**
     * 根据拼音为每条数据设置首字母
     */
    private List<BeanSchoolInfo> filledData(List<BeanSchoolInfo> schoolList) {
        // Builds a new list holding the same objects. Each gets the uppercased first pinyin
        // character if it is A–Z, else "#": "beijing" gives "B", "1zhong" gives "#", and a null or
        // empty pinyin gives "#".
        List<BeanSchoolInfo> mSortList = new ArrayList<>();

        for (int i = 0; i < schoolList.size(); i++) {
            BeanSchoolInfo sortModel = schoolList.get(i);
            if (!TextUtils.isEmpty(sortModel.getPinYin())) {
                String pinyin = sortModel.getPinYin();
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetter(sortString);
                } else {
                    sortModel.setLetter("#");
                }
            } else {
                sortModel.setLetter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<BeanSchoolInfo> filterList = new ArrayList<>();

        // An empty query restores the whole sorted list.
        if (TextUtils.isEmpty(filterStr)) {
            filterList.clear();
            filterList.addAll(mSortSchoolList);
        } else {
            filterList.clear();
            for (BeanSchoolInfo sortModel : mSortSchoolList) {
                String name = sortModel.getName();
                String pinYin = sortModel.getPinYin();
                String pinYin2 = sortModel.getPinYin2();
                // 当字符串包含中文时
                if (StringUtils.isChinese(filterStr)) {
                    // 将字符串转成字符数组
                    char[] strChar = filterStr.toCharArray();
                    // 匹配的字符数
                    int matchCount = 0;
                    // 遍历字符数组，如果原始字符串包含该字符，则匹配次数+1
                    for (char c : strChar) {
                        // Order and repetition are not checked, only presence: the query 北大
                        // matches a name holding 大…北, and 北北 matches a name with a single 北.
                        if (name.contains(String.valueOf(c))) {
                            matchCount++;
                        }
                    }
                    // 如果匹配次数等于查询的字符串长度，证明匹配成功
                    if (matchCount == strChar.length) {
                        filterList.add(sortModel);
                    }
                } else {
                    // Otherwise the query must be a substring of either pinyin form, compared
                    // case-sensitively.
                    boolean isMatch = pinYin.contains(filterStr) || pinYin2.contains(filterStr);
                    if (isMatch) {
                        filterList.add(sortModel);
                    }
                }
            }
        }

        // 根据首字母a-z进行排序
        Collections.sort(filterList, mComparator);
        // The shown list is rewritten in place, so the adapter is told with notifyDataSetChanged
        // instead of receiving a new list.
        mSchoolList.clear();
        mSchoolList.addAll(filterList);
        // 通知数据集变化
        mAdapter.notifyDataSetChanged();
        // 当搜索的学校不存在时
        // Only in judge mode does a non-blank query with no match offer the typed text as a new
        // entry.
        showNewEntry("judge".equals(mJudge) && filterList.size() < 1, filterStr);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page type triggers work; other page types are ignored.
        switch (pageType){
            case loading:
                mPresenter.getSchoolList(this);
                break;
        }
    }


    /**
     * 为RecyclerView排序
     */
    public static class PinyinComparator implements Comparator<BeanSort> {

        /**
         * "#" sorts before all letters and "@" after everything: compare("#","A") returns -1 and
         * compare("A","#") returns 1. Other letters compare as strings, and equal letters return
         * 0, so Collections.sort, being stable, keeps their earlier order.
         */
        @Override
        public int compare(BeanSort o1, BeanSort o2) {
            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            } else if (o1.getLetter().equals("@")
                    || o2.getLetter().equals("#")) {
                return 1;
            } else if (o1.getLetter().equals("#")
                    || o2.getLetter().equals("@")) {
                return -1;
            } else {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        }

    }

    /**
     * Returns the typed text as a new entry with a fixed ykt_id and no BeanSchoolInfo extra, so
     * callers must not expect that extra here.
     */
    @OnClick(R.id.set_new_address)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("ykt_id", "132");
        // getText returns a CharSequence, so ykt_name is stored as a CharSequence extra rather
        // than a String.
        intent.putExtra("ykt_name",mSetNewAddress.getText());
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}
