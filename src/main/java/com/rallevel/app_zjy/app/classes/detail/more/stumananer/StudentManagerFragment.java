/*
 * Lists a class's students grouped by initial letter, with section headers and a side letter bar.
 * It filters by the typed text, deletes a student by swipe and opens a student's detail on tap. A
 * refresh uses an empty keyword and each text change sends the current text. getStudentSuccess
 * passes the result to sortList, which tags letters through filledData and sorts them with
 * PinyinComparator. sortList then gives the list to the adapter, mirrors it into mSortList and
 * rebuilds the header decoration. A successful delete reloads with the current filter text.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.other.search.BeanSort;
import com.prinono.widget.other.search.TitleItemDecoration;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.detail.more.stumananer.studentdetail.StudentMangerDetailFragment;
import com.rallevel.app_zjy.bean.BeanStudentBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*******************************
 * 类用途：学生
 *******************************/
public class StudentManagerFragment extends BaseMvpFragment<StudentManagerPresenter> implements StudentManagerContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.filter_edit)
    EditText filterEdit;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    public static final String TAG = StudentManagerFragment.class.getSimpleName();
    private LinearLayoutManager mLayoutManager;
    private BeanZjyClassBase.BeanZjyClass mZjyClass;

    private StudentManagerAdapter mAdapter;
    /**
     * Replaced on each sortList call by the sorted, letter-tagged list that the adapter and header
     * decoration share.
     */
    private List<BeanStudentBase.BeanStudent> mStudentList;
    private List<BeanStudentBase.BeanStudent> mSortList;//排序后的列表

    /**
     * Orders rows by the letter that filledData assigned.
     */
    private PinyinComparator mComparator;

    private TitleItemDecoration<BeanStudentBase.BeanStudent> mDecoration;//头部

    public static StudentManagerFragment newInstance(BeanZjyClassBase.BeanZjyClass beanZjyClass) {
        StudentManagerFragment fragment = new StudentManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG,beanZjyClass);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_student;
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("学生管理");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null!=bundle){
            mZjyClass = bundle.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }

    @Override
    public void initView() {
        mStudentList = new ArrayList<>();
        mSortList = new ArrayList<>();
        mComparator = new PinyinComparator();
        filterEdit.setHint("输入姓名或学号进行查询");
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends a request with the whole current text; typing "ab" sends one for
                // "a" and one for "ab".
                mPresenter.getClassMemberList(mZjyClass.getOpenClassId(),editable.toString());
            }
        });
        mAdapter = new StudentManagerAdapter(R.layout.zjy_item_studentmanger,null);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(mLayoutManager);
        // -1 means no student is filed under that letter, and the list stays where it is.
        mSideBar.setOnTouchLetterChangeListener(s -> {
            // 该字母首次出现的位置
            int position = mAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                // Offset 0 puts the first row of that letter at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(position,0);
            }
        });
        rvList.setAdapter(mAdapter);
        // The divider decoration is added once here; the header decoration is managed in sortList.
        rvList.addItemDecoration(new RecyclerViewDecoration(0));
        mAdapter.setOnItemDeleteListener(new StudentManagerAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(BeanStudentBase.BeanStudent student) {
                // Sends the open class id, the student id and the course-class student id; the
                // list reloads only from delClassStuDataSuccess.
                mPresenter.delClassStuData(mZjyClass.getOpenClassId(),student.getStuId(),student.getCourseClassStuId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Taps that CommonUtil.isNotFastClick rejects return here without opening the
                // detail screen.
                if (!CommonUtil.isNotFastClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen receives both the student and the class.
                bundle.putParcelable(BeanStudentBase.BeanStudent.TAG,(Parcelable) mAdapter.getItem(position));
                bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG,mZjyClass);
                startContainerActivity(StudentMangerDetailFragment.class.getCanonicalName(),bundle);
            }
        });
    }

    @Override
    public void delClassStuDataSuccess(String msg) {
        showMessage(msg);
        // Reloads with the text still in the filter box, so the filtered view is kept after a
        // delete.
        mPresenter.getClassMemberList(mZjyClass.getOpenClassId(),filterEdit.getText().toString());
    }


    private void sortList(List<BeanStudentBase.BeanStudent> beanStudents) {
        // filledData sets the letter on each student object itself and returns a new list holding
        // the same objects.
        mStudentList = filledData(beanStudents);
        // 根据a-z进行排序源数据
        Collections.sort(mStudentList, mComparator);
        mAdapter.setNewData(mStudentList);
        if (mSortList.size() != 0)
            mSortList.clear();
        mSortList.addAll(mStudentList);
        // Removes the previous header decoration so headers from the old data are not drawn on top
        // of the new ones.
        if (mDecoration != null)
            rvList.removeItemDecoration(mDecoration);
        mDecoration = new TitleItemDecoration<>(mContext, mStudentList);
        rvList.addItemDecoration(mDecoration);
    }

    /**
     * For each student, takes the first character of the initials and uppercases it. A-Z is kept
     * as the letter and anything else becomes "#"; for example "zs" gives "Z" and "3x" gives "#".
     * Empty initials would throw on substring. The local list shadows the field of the same name.
     */
    private List<BeanStudentBase.BeanStudent> filledData(List<BeanStudentBase.BeanStudent> students) {
        List<BeanStudentBase.BeanStudent> mSortList = new ArrayList<>();

        for (int i = 0; i < students.size(); i++) {
            BeanStudentBase.BeanStudent model = students.get(i);
            // 取姓名拼音首字母
            String sortString = model.getStuNameInitials().substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                model.setLetter(sortString);
            } else {
                model.setLetter("#");
            }
            mSortList.add(model);
        }
        return mSortList;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudentManagerPresenter();
    }

    @Override
    public void getStudentSuccess(BeanStudentBase beanStudentBase) {
        sortList(beanStudentBase.getDataList());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            case loading:
                // The first load and every refresh use an empty keyword.
                mPresenter.getClassMemberList(mZjyClass.getOpenClassId(),"");
                break;
            // Other page types need no action on this screen.
            default:
                break;
        }
    }

    /**
     * Besides "#" first, "@" sorts after everything else. Other letters compare as strings, so "A"
     * comes before "B". Collections.sort is stable, so students with the same letter keep the
     * order the server sent. filledData only ever assigns A-Z or "#".
     */
    public static class PinyinComparator implements Comparator<BeanSort> {
        @Override
        public int compare(BeanSort o1, BeanSort o2) {
            //按字母顺序排序，#排在最前
            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            } else if (o1.getLetter().equals("@") || o2.getLetter().equals("#")) {
                return 1;
            } else if (o1.getLetter().equals("#") || o2.getLetter().equals("@")) {
                return -1;
            } else {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        }
    }
}
