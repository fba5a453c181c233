/*
 * Lets the user pick a department, major or class from a list loaded from the server, with an A–Z
 * side bar and a live search box. onCreate reads the selection type and parent ids from the intent
 * and sets up the views. setCurrentPage(loading) then asks the presenter for the student lists or
 * the teacher list, depending on role. Each success callback turns the response into
 * ChooseBaseInfoListBean items, gives each an index letter and sorts them. It also keeps an
 * unfiltered copy, which filterData searches on every keystroke. Tapping an item posts it on
 * EventBus under a key chosen by type, then closes the screen.
 */
package com.rallevel.usercenter.app.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.other.search.BeanSort;
import com.prinono.widget.other.search.TitleItemDecoration;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择专业、院系、班级
 */
public class ChooseInfoActivity extends BaseMvpActivity<ChooseInfoPresenter> implements ChooseInfoContract.View {
    @BindView(R2.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R2.id.info_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.filter_edit)
    EditText mClearEditText;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Kept so the previous instance can be removed before a new one is built on each data load;
     * null until the first load.
     */
    private TitleItemDecoration<ChooseBaseInfoListBean> mDecoration;
    /**
     * List currently shown: each data load replaces it, and filterData clears and refills it in
     * place.
     */
    private List<ChooseBaseInfoListBean> mInfoList;
    /**
     * Unfiltered, sorted copy of the last load; filterData always searches this list, so clearing
     * the search text brings back every item.
     */
    private List<ChooseBaseInfoListBean> mSortInfoList;    // 根据拼音排序的数据源
    private PinyinComparator mComparator;
    private SortAdapter mAdapter;
    private LinearLayoutManager manager;

    //1:选择院系 2:选择专业 3：班级
    private int type;
    /**
     * Parent ids sent with the student request; null when the intent does not carry them.
     */
    private String subId, majorId;  //院系id  专业Id

    @Override
    protected void initPresenter() {
        mPresenter = new ChooseInfoPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_fragment_search);
        if (getIntent() != null) {
            // A missing type defaults to 1; every branch treats any value other than 1 or 2 as
            // class selection.
            type = getIntent().getIntExtra("type", 1);
            subId = getIntent().getStringExtra("subId");
            majorId = getIntent().getStringExtra("majorId");
        }
        // Must follow setContentView because views are looked up in the window's decor view, and
        // must come before initView, which uses them.
        ButterKnife.bind(this);
        initTopView();
        initView();

    }

    @Override
    public void initTopView() {
        super.initTopView();
        if (type == 1) {
            mToolTitle.setText("选择院系");
        } else if (type == 2) {
            mToolTitle.setText("选择专业");
        } else {
            mToolTitle.setText("选择班级");
        }
    }

    @Override
    public void initView() {
        if (type == 1) {
            mClearEditText.setHint("输入院系名称搜索");
            mTvSearch.setText("请正确选择您所在的院系，否则会影响您在学校的数据");
        } else if (type == 2) {
            mClearEditText.setHint("输入专业名称搜索");
            mTvSearch.setText("请正确选择您所在的专业，否则会影响您在学校的数据");
        } else {
            mClearEditText.setHint("输入班级名称搜索");
            mTvSearch.setText("请正确选择您所在的班级，否则会影响您在学校的数据");
        }
        mComparator = new PinyinComparator();
        // The lambda reads mAdapter and manager only when the bar is touched, so creating them
        // further down is fine; a letter with no items gives -1 and no scroll.
        mSideBar.setOnTouchLetterChangeListener(letter -> {
            int position = mAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
        mInfoList = new ArrayList<>();
        mSortInfoList = new ArrayList<>();
        // 使用RecyclerView
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(this);
        // mClickListener is a field initializer, so it is already set here even though it is
        // declared later in the class.
        mAdapter.setOnItemClickListener(mClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 根据输入框输入值的改变来过滤搜索
        // EditText编辑框的监听
        mClearEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Runs on every edit, including deleting back to empty text.
                filterData(s.toString());
            }
        });
    }

    /**
     * Rebuilds the shown list from mSortInfoList. Empty input keeps every item. Input that
     * StringUtils.isChinese accepts matches when each typed character occurs somewhere in the
     * name, in any order, so 计机 matches 计算机. Any other input matches a substring of the full
     * pinyin or of the initials, case-sensitively. Results are re-sorted, copied into mInfoList
     * and the empty layout is toggled.
     */
    private void filterData(String filterStr) {
        List<ChooseBaseInfoListBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            filterDateList.addAll(mSortInfoList);
        } else {
            filterDateList.clear();
            for (ChooseBaseInfoListBean bean : mSortInfoList) {
                // 汉字
                String name = bean.getName();
                // 全拼
                String py = bean.getPy();
                // 汉字首字母
                String py2 = bean.getPy2();
                // 判断写输入的是不是汉子
                if (StringUtils.isChinese(filterStr)) {
                    // 将输入的文字转为字符数组
                    char[] chars = filterStr.toCharArray();
                    // 统计名称中包含多少个输入的字符（不管顺序）
                    int count = 0;
                    for (char aChar : chars) {
                        String str = String.valueOf(aChar);
                        // Each typed character is checked separately, so 计计 still matches a name
                        // containing a single 计.
                        if (name.contains(str)) {
                            count++;
                        }
                    }
                    // 输入的字符都包含在名称中才算匹配
                    if (count == chars.length) {
                        filterDateList.add(bean);
                    }

                } else {
                    if (py.contains(filterStr) || py2.contains(filterStr)) {
                        filterDateList.add(bean);
                    }
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        // Mutated in place rather than reassigned, keeping the same object last passed to
        // setSortList and to the decoration.
        mInfoList.clear();
        mInfoList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
        if (mInfoList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * 列表 Item 点击监听器
     */
    private SortAdapter.OnItemClickListener mClickListener = (view, model) -> {
        //通过事件发送选中的数据，然后返回
        MessageEvent event = new MessageEvent();
        // The key tells the receiver what was chosen: SubInfo for type 1, MajorInfo for type 2,
        // ClassInfo for anything else.
        if (type == 1) {
            event.setKey("SubInfo");
        } else if (type == 2) {
            event.setKey("MajorInfo");
        } else {
            event.setKey("ClassInfo");
        }
        event.setObj(model);
        EventBus.getDefault().post(event);
        // Closes the screen right after posting; the chosen item reaches the caller only through
        // the event.
        onBackPressed();
    };

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // Role 1 requests the student lists filtered by the intent's subId and majorId;
                // any other role requests the teacher department list.
                if (GlobalVariables.getRole() == 1) {
                    mPresenter.getStuSubData(subId, majorId);
                } else {
                    mPresenter.getTeaSubData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取学生的基础信息（院系、专业、班级）
     */
    @Override
    public void getStuSubDataSuccess(ChooseInfoStuBean infoBean) {
        List<ChooseBaseInfoListBean> listBeans = new ArrayList<>();
        // Only the list matching type is read; each entry is copied with its id, name, full pinyin
        // and pinyin initials.
        if (type == 1) {
            for (int i = 0; i < infoBean.getBase_SubInfoList().size(); i++) {
                ChooseBaseInfoListBean bean = new ChooseBaseInfoListBean();
                bean.setId(infoBean.getBase_SubInfoList().get(i).getId());
                bean.setName(infoBean.getBase_SubInfoList().get(i).getName());
                bean.setPy(infoBean.getBase_SubInfoList().get(i).getPinYin());
                bean.setPy2(infoBean.getBase_SubInfoList().get(i).getPinYin2());
                listBeans.add(bean);
            }
        } else if (type == 2) {
            for (int i = 0; i < infoBean.getBase_MajorInfoList().size(); i++) {
                ChooseBaseInfoListBean bean = new ChooseBaseInfoListBean();
                bean.setId(infoBean.getBase_MajorInfoList().get(i).getId());
                bean.setName(infoBean.getBase_MajorInfoList().get(i).getName());
                bean.setPy(infoBean.getBase_MajorInfoList().get(i).getPinYin());
                bean.setPy2(infoBean.getBase_MajorInfoList().get(i).getPinYin2());
                listBeans.add(bean);
            }
        } else {
            for (int i = 0; i < infoBean.getBase_ClassInfoList().size(); i++) {
                ChooseBaseInfoListBean bean = new ChooseBaseInfoListBean();
                bean.setId(infoBean.getBase_ClassInfoList().get(i).getId());
                bean.setName(infoBean.getBase_ClassInfoList().get(i).getName());
                bean.setPy(infoBean.getBase_ClassInfoList().get(i).getPinYin());
                bean.setPy2(infoBean.getBase_ClassInfoList().get(i).getPinYin2());
                listBeans.add(bean);
            }
        }

        //设置首字母，根据a-z进行排序源数据
        mInfoList = filledData(listBeans);
        // Sorted by index letter only; items that share a letter keep their server order because
        // Collections.sort is stable.
        Collections.sort(mInfoList, mComparator);
        // 将这些数据放入适配器中
        mAdapter.setSortList(mInfoList);
        if (mSortInfoList.size() != 0) {
            mSortInfoList.clear();
        }
        // Snapshot for filterData; items from an earlier load are cleared first so a reload does
        // not duplicate entries.
        mSortInfoList.addAll(mInfoList);

        // 如果添加过头部，先移除再添加。（notifyDataSetChanged无用）
        if (mDecoration != null)
            mRecyclerView.removeItemDecoration(mDecoration);

        // Built over the newly assigned mInfoList because the old decoration was created with the
        // previous list object.
        mDecoration = new TitleItemDecoration<>(this, mInfoList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);

        // 无数据时显示空布局
        if (mInfoList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 获取老师的基础信息（院系）
     */
    @Override
    public void getTeaSubDataSuccess(ChooseInfoBean infoBean) {
        List<ChooseBaseInfoListBean> listBeans = new ArrayList<>();
        // Teacher data carries only departments, so this list is built from them whatever type is.
        for (int i = 0; i < infoBean.getBase_SubInfoList().size(); i++) {
            ChooseBaseInfoListBean bean = new ChooseBaseInfoListBean();
            bean.setId(infoBean.getBase_SubInfoList().get(i).getId());
            bean.setName(infoBean.getBase_SubInfoList().get(i).getName());
            bean.setPy(infoBean.getBase_SubInfoList().get(i).getPinYin());
            bean.setPy2(infoBean.getBase_SubInfoList().get(i).getPinYin2());
            listBeans.add(bean);
        }
        //设置首字母，根据a-z进行排序源数据
        mInfoList = filledData(listBeans);
        Collections.sort(mInfoList, mComparator);
        // 将这些数据放入适配器中
        mAdapter.setSortList(mInfoList);
        if (mSortInfoList.size() != 0) {
            mSortInfoList.clear();
        }
        mSortInfoList.addAll(mInfoList);
        // 如果添加过头部，先移除再添加。（notifyDataSetChanged无用）
        if (mDecoration != null)
            mRecyclerView.removeItemDecoration(mDecoration);

        mDecoration = new TitleItemDecoration<>(this, mInfoList);
        // 如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);
        // 无数据时显示空布局
        if (mInfoList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 根据拼音为每条数据设置首字母
     */
    private List<ChooseBaseInfoListBean> filledData(List<ChooseBaseInfoListBean> date) {
        // Sets each bean's letter in place and returns a new list of the same beans. The letter is
        // the upper-cased first character of the full pinyin when it is A–Z, otherwise #. For
        // example, jisuanji gives J, 2ban gives #, and empty or null pinyin gives #.
        List<ChooseBaseInfoListBean> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            ChooseBaseInfoListBean sortModel = date.get(i);
            if (!TextUtils.isEmpty(sortModel.getPy())) {
                // 取拼音首字母
                String py = sortModel.getPy();
                String sortString = py.substring(0, 1).toUpperCase();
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
     * Orders beans by letter alone. Equal letters compare as 0, # sorts before every other letter,
     * and @ sorts after every other letter. All other letters compare as strings, so A comes
     * before B.
     */
    public static class PinyinComparator implements Comparator<BeanSort> {

        @Override
        public int compare(BeanSort o1, BeanSort o2) {
            // 这里主要是用来对列表数据根据ABCDEFG...来排序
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
}
