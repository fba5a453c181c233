/*
 * Shows the full course list or class list in a pull-to-refresh list and reports the tapped row to
 * a listener. newInstance packs the type and course id, onCreate reads them back, and initView
 * wires the adapter and the refresh gesture. Loading runs through setCurrentPage(loading), which
 * picks the presenter request from the type and the user's role. The presenter answers with
 * getCourseOrClassListSuccess. A tap becomes a course or class id plus a name, which goes to
 * OnFilterClickListener.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * description: 课程或者班级全部列表
 */
public class FilterListFragment extends
		BaseMvpFragment<FilterListPresenter>
		implements FilterListContract.View {

	/**
	 * Argument key for the filter type; the course id uses the literal "ykt_course_open_id", which
	 * must match in newInstance and onCreate.
	 */
	public final static String TYPE         = "ykt_filter_type";
	public final static String TAG          = "FilterListFragment";

	//标记类型 0为课程  1为班级
	private int mFilterType;
	//如果是班级的话  需要传有课程ID
	private String mCourseOpenId;

	@BindView(R.id.rv_list)
	RecyclerView          mRvList;
	@BindView(R.id.refresh)
	SwipeRefreshLayout    mRefresh;


	private FilterListAdapter mAdapter;

	private OnFilterClickListener mClickListener;

	public static FilterListFragment newInstance(int type, String mCourseOpenId){
		FilterListFragment fragment = new FilterListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("ykt_course_open_id", mCourseOpenId);
		bundle.putInt(TYPE, type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// With no arguments the type stays 0, so the course list loads, and the course id stays
		// null.
		if(bundle != null){
			mFilterType = bundle.getInt(TYPE);
			mCourseOpenId = bundle.getString("ykt_course_open_id");
		}
	}

	/**
	 * Must be called before any row can be tapped, because the click handler calls the listener
	 * without a null check.
	 */
	public void setOnClickListener(OnFilterClickListener listener){
		mClickListener = listener;
	}
	@Override
	protected int setLayout() {
		return R.layout.fragment_recyclerview_refresh;
	}

	@Override
	public void initView() {
		mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
		mAdapter = new FilterListAdapter(R.layout.zjy_item_filterlist,null);
		// Pulling down re-enters setCurrentPage(loading), which repeats the request.
		mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

		mRvList.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
		mRvList.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(((adapter, view, position) -> {
			BeanFilterBase.BeanFilterClass mBeanClass = mAdapter.getItem(position);
			if(mBeanClass != null){
				String mCourseOpenId = "";
				String mOpenClassId = "";
				String mCourseName = "";
				String mOpenClassName = "";
				// Id precedence: openClassId first, then courseOpenId, then Id taken as a course
				// id. Only one of the two id outputs is set here.
				if(!TextUtils.isEmpty(mBeanClass.getOpenClassId())){
					mOpenClassId = mBeanClass.getOpenClassId();
				}else if(!TextUtils.isEmpty(mBeanClass.getCourseOpenId())){
					mCourseOpenId = mBeanClass.getCourseOpenId();
				}else if(!TextUtils.isEmpty(mBeanClass.getId())){
					mCourseOpenId = mBeanClass.getId();
				}


				// Follows the adapter's label order, so the reported name matches the shown text.
				// Example: the presenter's "全部课程" row has only courseName, so every id is "" and
				// courseName is "全部课程". The "全部班级" row has only className, so it gets this
				// fragment's course id and an empty class id.
				if(!TextUtils.isEmpty(mBeanClass.getCourseName()) && !TextUtils.isEmpty(mBeanClass.getOpenClassName())){
					mOpenClassName = mBeanClass.getOpenClassName();
				}else if(!TextUtils.isEmpty(mBeanClass.getCourseName())){
					mCourseName = mBeanClass.getCourseName();
				}else if(!TextUtils.isEmpty(mBeanClass.getClassName())){
					mOpenClassName = mBeanClass.getClassName();
					// `this.mCourseOpenId` is the fragment's argument, not the local of the same
					// name that shadows it.
					mCourseOpenId = this.mCourseOpenId;
				}else if(!TextUtils.isEmpty(mBeanClass.getTeaCourseName())){
					mCourseName = mBeanClass.getTeaCourseName();
				}else if(!TextUtils.isEmpty(mBeanClass.getOpenClassName())){
					mOpenClassName = mBeanClass.getOpenClassName();
					mCourseOpenId = this.mCourseOpenId;
				}else if(!TextUtils.isEmpty(mBeanClass.getName())){
					// For a row labelled only by name, Id becomes the class id, and the course id
					// set from Id above is overwritten with the fragment's course id.
					mOpenClassName = mBeanClass.getName();
					mOpenClassId = mBeanClass.getId();
					mCourseOpenId = this.mCourseOpenId;
				}
				// Outputs never set stay "" rather than null.
				mClickListener.onFilterChange(mCourseOpenId,mOpenClassId, mCourseName,mOpenClassName);

			}
		}));

		mAdapter.setEmptyView(R.layout.empty_view, mRvList);
	}

	@Override
	public void getCourseOrClassListSuccess(BeanFilterBase filterBase) {
		// The check order decides which list is displayed when a reply carries more than one.
		if (filterBase.getClassList() != null) {
			mAdapter.setNewData(filterBase.getClassList());
		} else if (filterBase.getCourseList() != null) {
			mAdapter.setNewData(filterBase.getCourseList());
		}else if (filterBase.getDataList() != null) {
			mAdapter.setNewData(filterBase.getDataList());
		}
		else if (filterBase.getCourseClassList() != null) {
			mAdapter.setNewData(filterBase.getCourseClassList());
		}
	}

	@Override
	protected void initPresenter() {
		mPresenter = new FilterListPresenter();
	}

	@Override
	public void showMessage(String message) {
		showToast(message);
	}

	@Override
	public void setCurrentPage(PageType type) {
		// Returns when views are unbound, so no request starts.
		if(mRefresh == null){
			return;
		}
		// The spinner is cleared for every page type and turned back on only for loading.
		mRefresh.setRefreshing(false);
		switch (type){
			case loading:
				mRefresh.setRefreshing(true);
				// Any role other than 1 takes the teacher requests.
				if (mFilterType == 0) {
					//课程
					//0表示老师，1表示学生
					if (Constant.getRole() == 1) {
						mPresenter.getCourseListByStuId();
					} else {
						mPresenter.getTeaCourseList();
					}
				} else {
					if (Constant.getRole() == 1) {
						mPresenter.getClassListByStuId(mCourseOpenId);
					} else {
						mPresenter.getFaceCourseClassList(mCourseOpenId);
					}
				}
				break;
		}
	}

	/**
	 * Receives "" for each field that does not apply to the tapped row.
	 */
	public interface  OnFilterClickListener{
		/**
		 * 拿去的参数自行处理
		 * 如课程：openClassId和className为空
		 * 即：courseOpenId和courseName有值即可
		 * 班级相反
		 */
		void onFilterChange(String courseOpenId, String openClassId, String courseName, String className);
	}
}
