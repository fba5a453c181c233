/*
 * Shows a searchable country and region list that the user picks from. The list is loaded from a
 * JSON asset chosen by the "ykt_status" argument. Each entry gets a section letter from the first
 * letter of its pinyin, and the list is sorted by that letter. Typing in the filter box narrows
 * the list. Touching a letter on the side bar scrolls to the first entry under that letter.
 * Tapping an entry posts a "Country" MessageEvent carrying that entry on EventBus, then leaves the
 * screen.
 */
package com.rallevel.usercenter.app.register.country;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.other.search.BeanSort;
import com.prinono.widget.other.search.TitleItemDecoration;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.library_utils.ReadAssetsUtil;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 選擇國家
 */
public class CountryFragment extends BaseFragment {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.filter_edit)
    EditText mFilterEdit;
    @BindView(R2.id.sideBar)
    WaveSideBar mSideBar;

    private PinyinComparator mComparator;//根据拼音来排列RecyclerView里面的数据类

    private SortAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Holds the full sorted list. Every filter pass starts again from this list, so the filter box
     * never loses entries.
     */
    private List<BeanCountry> mSchoolList;

    private TitleItemDecoration<BeanCountry> mDecoration;
    /**
     * Holds a copy of the sorted full list, refilled on each sortList call.
     */
    private List<BeanCountry> mSortSchoolList;
    /**
     * Stays 0 when no arguments are given. Only -1 selects the extended asset file.
     */
    private int mStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getInt("ykt_status");
        }
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("选择国家与地区");
        mFilterEdit.setHint("输入国家或地区名称");
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_country;
    }

    @Override
    public void initView() {
        mComparator = new PinyinComparator();
        // The listener only runs when the side bar is touched, and by then mLinearLayoutManager
        // and mAdapter have been created below.
        mSideBar.setOnTouchLetterChangeListener(letter -> {
            // 该字母首次出现的位置
            int position = mAdapter.getPositionForSection(letter.charAt(0));
            // The position is -1 when no entry uses that letter, for example when no country sorts
            // under "X". In that case the list stays where it is.
            if (position != -1) {
                mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new SortAdapter(getContext());
        // The event is posted before onBackPressed so the receiving screen gets the chosen country
        // as this screen closes.
        mAdapter.setOnItemClickListener((v, data) -> {
            MessageEvent event = new MessageEvent();
            event.setKey("Country");
            event.setObj(data);
            EventBus.getDefault().post(event);
            getActivity().onBackPressed();
        });
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mSchoolList = new ArrayList<>();
        mSortSchoolList = new ArrayList<>();
        // sortList must run after mAdapter and mSortSchoolList are created, because it fills both
        // of them.
        sortList();

        mFilterEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                List<BeanCountry> filterList = new ArrayList<>();
                for (BeanCountry school : mSchoolList) {
                    // The match is a case-sensitive substring test on the trimmed text. Empty text
                    // matches every entry, which brings back the full list.
                    if (school.getName().contains(charSequence.toString().trim())) {
                        filterList.add(school);
                    }
                }
                mAdapter.setSortList(filterList);
                // The title decoration is rebuilt over filterList so the section headers match the
                // rows now shown.
                mRvList.removeItemDecoration(mDecoration);
                mDecoration = new TitleItemDecoration<>(getContext(), filterList);
                mRvList.addItemDecoration(mDecoration);
            }
        });
    }

    private void sortList() {
        String countryJson="";
        // A status of -1 reads country_ex.json. Any other value, including the default 0, reads
        // country.json.
        if (mStatus == -1){
            countryJson = ReadAssetsUtil.getAssetsData(getContext(), "country_ex.json");
        } else {
            countryJson = ReadAssetsUtil.getAssetsData(getContext(), "country.json");
        }

        Gson gson = new Gson();

        mSchoolList = gson.fromJson(countryJson, new TypeToken<ArrayList<BeanCountry>>() {}.getType());
        // Gson returns null for empty JSON. The method then returns early and leaves the adapter
        // without data.
        if (mSchoolList == null) return;

        mSchoolList = filledData(mSchoolList);

        Collections.sort(mSchoolList, mComparator);
        mAdapter.setSortList(mSchoolList);

        // The copy is cleared and refilled so that repeated calls do not stack duplicate entries.
        if (mSortSchoolList.size() != 0) {
            mSortSchoolList.clear();
        }
        mSortSchoolList.addAll(mSchoolList);

        //旧的移除
        if (mDecoration != null) {
            mRvList.removeItemDecoration(mDecoration);
        }
        //重新设置新的
        mDecoration = new TitleItemDecoration<>(getContext(), mSchoolList);
        mRvList.addItemDecoration(mDecoration);
    }

    /**
     * Sets the section letter on each entry in place and returns those same objects in a new list,
     * in their original order.
     */
    private List<BeanCountry> filledData(List<BeanCountry> data) {
        List<BeanCountry> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            BeanCountry country = data.get(i);
            if (!TextUtils.isEmpty(country.getPinYin())) {
                String pinyin = country.getPinYin();
                // For example, pinyin "zhongguo" gives "Z". Pinyin that starts with a digit, and
                // empty pinyin, both give "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    country.setLetter(sortString);
                } else {
                    country.setLetter("#");
                }
            } else {
                country.setLetter("#");
            }
            mSortList.add(country);
        }
        return mSortList;
    }

    /**
     * Sorts by section letter in this order: "#" first, then A to Z, then "@". For example,
     * comparing "A" with "#" returns 1 because o2 is "#", so "A" is placed after "#".
     */
    public static class PinyinComparator implements Comparator<BeanSort> {

        @Override
        public int compare(BeanSort o1, BeanSort o2) {
            // Entries with the same letter compare as equal, so the stable sort keeps their order
            // from the file.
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
