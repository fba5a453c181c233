/*
 * Lets a teacher create or edit one questionnaire question: a title, a type picked with two toggle
 * buttons, and either up to ten free-text options or a fixed two-option pair. The arguments decide
 * whether an existing question is loaded. Typed option text flows from the adapter's save listener
 * into mList and map. On save, saveMap rebuilds selections from map, createVote validates it, and
 * release sends it as JSON through the presenter. The presenter's success callback writes the
 * returned ids onto the question, posts a refresh event carrying it and closes the activity.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建问卷调查题目
 */

public class CreateQuestionnaireDetailFragment extends BaseMvpFragment<CreateQuestionnaireDetailPresenter> implements CreateQuestionnaireDetailContract.View {
	@BindView(R.id.et_subject_title)
	EditText etSubjectTitle;
	@BindView(R.id.button_left)
	Button buttonLeft;
	@BindView(R.id.button_right)
	Button buttonRight;
	@BindView(R.id.rv_custom_list)
	RecyclerView rvCustomList;
	@BindView(R.id.tv_save)
	TextView tvSave;
	
	/**
	 * The bundle is empty, so onCreate falls back to type 1 with no existing question, which sends
	 * initData down the create path.
	 */
	public static CreateQuestionnaireDetailFragment newInstance() {
		Bundle bundle = new Bundle();
		CreateQuestionnaireDetailFragment fragment = new CreateQuestionnaireDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	private QuestionnaireBean.QuestionListBean singleItem;//单个父项
	private List<QuestionnaireBean.QuestionListBean.DataJsonBean> selections;//子项实体集合
	//	dataJson 选项对象数组
	private AddVoteOptionAdapter mAdapter;
	private List<String> mList;//适配器数据源
	/**
	 * Option text keyed by list index, as last reported by the adapter; saveMap needs a key for
	 * every index below mSize.
	 */
	private HashMap<Integer, String> map;
	private int mSize;//当前列表条目数
	private BeanZjyFaceTeachBase.BeanZjyFaceTeach currentCourse;
	private String questionnaireId;//问卷调查id
	/**
	 * Types 1 and 2 show the editable option list with the left or right button highlighted; any
	 * other value hides the list and uses the preset pairs, and 3 is the value the click handler
	 * tests.
	 */
	private int questionType;
	private int classState;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing keys give type 1, a null question, id and course, and classState 0; getArguments
		// itself must be non-null, which newInstance ensures.
		questionType=getArguments().getInt("SUBJECT_TYPE",1);
		singleItem = getArguments().getParcelable("BeanQuestionnaireSubject");
		questionnaireId=getArguments().getString("BeanQuestionnaire_Id");
		currentCourse = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
		classState = getArguments().getInt("classState");
	}
	
	@Override
	protected int setLayout() {
		return R.layout.activity_create_detail_tea;
	}
	
	@Override
	public void initTopView(View topView) {
		super.initTopView(topView);
		mToolbarTitle.setText("新建问卷题目");
	}
	
	@Override
	protected void initPresenter() {
		mPresenter = new CreateQuestionnaireDetailPresenter();
	}
	
	@Override
	public void initView() {
		// The collections must exist before initData, which may fill mList, and before
		// initListView, which builds the adapter over mList.
		map = new HashMap<>();
		mList = new ArrayList<>();
		selections = new ArrayList<>();
		initData();
		initListView();
	}
	
	private void initListView() {
		// A new question starts with two blank options, the minimum that delSelection keeps.
		if (mList.size() == 0) {
			mList.add("");
			mList.add("");
		}
		mAdapter = new AddVoteOptionAdapter(R.layout.faceteach_item_listview_vote_options_tea, mList);
		rvCustomList.setLayoutManager(new LinearLayoutManager(mContext));
		rvCustomList.setItemAnimator(new DefaultItemAnimator());
		rvCustomList.addItemDecoration(
				new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
		rvCustomList.setAdapter(mAdapter);
		mAdapter.removeAllFooterView();
		if (mAdapter.getFooterLayoutCount() == 0) {
			RelativeLayout footerView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.faceteach_item_list_footer_add_custom_vote_tea, rvCustomList, false);
			FootViewHolder footHolder = new FootViewHolder(footerView);
			// Footer visibility is chosen once here from the starting size; later additions are
			// capped separately in addSelection.
			if (mList.size() >= 10){
				footHolder.layoutAddVote.setVisibility(View.GONE);
			}else{
				footHolder.layoutAddVote.setVisibility(View.VISIBLE);
			}
			footHolder.layoutAddVote.setOnClickListener((view) -> {
				addSelection();
			});
			mAdapter.addFooterView(footerView);
		}
		
		// Both branches store the text, even when it is empty, so map holds a key for every edited
		// row; empty content is rejected later in createVote. The lambda's third parameter shadows
		// the field, so this.mSize is needed to update it.
		mAdapter.setSaveEditListener((position, text, mSize) -> {
			if (!TextUtils.isEmpty(text)) {
				mList.set(position, text);
				map.put(position, text);//position是索引值
			}else{
				mList.set(position, text);
				map.put(position, text);//position是索引值
			}
			this.mSize = mSize;
		});
		
		//删除一项选项的点击事件
		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// Only the delete icon inside a row removes that row.
			if (view.getId() == R.id.iv_item_option) {
				delSelection(position);
			}
		});
	}
	
	/**
	 * Holds the footer views; only layoutAddVote is used, as the control that appends an option.
	 */
	static class FootViewHolder {
		@BindView(R.id.layout_add_vote)
		RelativeLayout layoutAddVote;
		@BindView(R.id.et_item_content)
		TextView etItemContent;
		@BindView(R.id.iv_item_option)
		ImageView ivItemOption;
		
		FootViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	private void initData() {
		// Create path: a fresh bean takes the type and questionnaire id from the arguments, and
		// type 3 starts with the agree/oppose pair.
		if (singleItem == null) {
			singleItem = new QuestionnaireBean.QuestionListBean();
			singleItem.setQuestionType(questionType);
			singleItem.setQuestionnaireId(questionnaireId);
			leftPressed();
			if (questionType == 3) {
				voteForO();
			}
		} else {
			etSubjectTitle.setText(singleItem.getTitle());
			selections = singleItem.getDataJson();
			questionType = singleItem.getQuestionType();
			questionnaireId = singleItem.getQuestionnaireId();
			mList.clear();
			List<QuestionnaireBean.QuestionListBean.DataJsonBean> dataJson = singleItem.getDataJson();
			// 按选项的排序值回填选项内容
			for (int i = 0; i < singleItem.getDataJson().size(); i++) {
				// mList is padded to the option count first, so each set below can place content
				// at its sort order.
				mList.add("");
			}
			for (int i = 0; i < singleItem.getDataJson().size(); i++) {
				// Example: options (sortOrder 1, "B") and (sortOrder 0, "A") give mList ["A",
				// "B"]; a sort order outside 0..count-1 throws IndexOutOfBoundsException.
				mList.set(dataJson.get(i).getSortOrder(), dataJson.get(i).getContent());
			}
		}
		// 根据题目类型(单选,多选,判断题)设置列表的显示
		if (questionType == 1) {
			// Type 1 highlights the left button and type 2 the right; any other type hides the
			// list and relabels the buttons with the two preset pairs.
			leftPressed();
			rvCustomList.setVisibility(View.VISIBLE);
		} else if (questionType == 2) {
			rightPressed();
			rvCustomList.setVisibility(View.VISIBLE);
		}else {
			//如果为判断/3则隐藏列表
			rvCustomList.setVisibility(View.GONE);
			buttonLeft.setText("赞成/反对");
			buttonRight.setText("正确/错误");
		}
	}
	
	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}
	
	@Override
	public void setCurrentPage(PageType pageType) {
		// No page type changes the screen; loading is matched and ignored.
		switch (pageType) {
			case loading:
				break;
		}
	}
	
	@OnClick({R.id.button_left, R.id.button_right, R.id.tv_save,R.id.et_subject_title})
	public void onViewClicked(View view) {
		int id = view.getId();
		//左边按钮被点击
		if (id == R.id.button_left) {
			leftPressed();//left按键按下
			// For type 3 the left button selects the agree/oppose pair; otherwise it switches to
			// type 1 and empties selections, which saveMap rebuilds from map on save.
			if (3==singleItem.getQuestionType()){
				voteForO();
				rvCustomList.setVisibility(View.GONE);
			}else{
				//切换为单选题
				singleItem.setQuestionType(1);
				//重新设置数据源
				selections.clear();
				rvCustomList.setVisibility(View.VISIBLE);
			}
		//右边按钮被点击
		} else if (id == R.id.button_right) {
			rightPressed();
			// Mirrors the left button: type 3 gets the correct/wrong pair, and other types become
			// type 2 with selections emptied.
			if (3==singleItem.getQuestionType()){
				voteTorF();
				rvCustomList.setVisibility(View.GONE);
			}else{
				singleItem.setQuestionType(2);
				//重新设置数据源
				selections.clear();
				rvCustomList.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.tv_save) {
			// 列表底部的保存按钮被点击
			saveMap();//保存并提交
			// saveMap must run first, because for list types it is the step that turns map into
			// selections before createVote checks them.
			createVote();
		//标题被点击
		} else if (id == R.id.et_subject_title) {
			etSubjectTitle.setFocusable(true);
			etSubjectTitle.setFocusableInTouchMode(true);
			etSubjectTitle.requestFocus();
			etSubjectTitle.requestFocusFromTouch();
		}
	}

	/**
	* @describe  提交题目
	*/
	private void createVote() {
		// Checks run in order: title, then option presence, then each option's content. The first
		// failure shows a toast and nothing is sent.
		if (StringUtils.isEmpty(etSubjectTitle.getText().toString().trim())){
			ToastUtil.showShort("请输入题目的标题");
			return;
		}
		if(selections.size()==0){
			ToastUtil.showShort("请选择题目的选项或输入选项内容");
			return;
		}
		// 判断是否为空
		for (QuestionnaireBean.QuestionListBean.DataJsonBean item:selections) {
			if (StringUtils.isEmpty(item.getContent())){
				ToastUtil.showShort("请输入选项内容");
				return;
			}
		}
		// The untrimmed title is stored, although the check above used the trimmed one.
		singleItem.setTitle(etSubjectTitle.getText().toString());
		singleItem.setDataJson(selections);
		release();
	}
	
	/**
	* @describe  收集已录入的选项，有未录入的选项时不更新
	*/
	private void saveMap() {
		KLog.e("map.size=" + map.size());
		HashMap<Integer, String> temp = new HashMap<>(map.size());
		// Every index from 0 to mSize-1 needs a map entry, and one missing index returns with
		// selections left as they were. Example: mSize 3 with keys 0, 1, 2 passes all three and
		// calls customVote at i=2, while keys 0 and 2 alone stop at i=1. With mSize 0 nothing
		// happens.
		for (int i = 0; i < mSize; i++) {
			if (map.get(i) == null) {
				return;
			}
			if (map.get(i) != null) {
				temp.put(i, map.get(i));
			}
			if (i == mSize - 1) {
				customVote(temp);
			}
		}
	}
	
	/**
	 * 自定义问卷投票
	 * @param map
	 */
	private void customVote(HashMap<Integer, String> map) {
		// An empty map shows a prompt and leaves selections untouched.
		if (map.size() == 0) {
			ToastUtil.showShort("请输入自定义选项的内容");
			return;
		}
		mapToString(map);
	}
	
	/**
	* @describe  将map转为集合接口调用
	* @param map
	*/
	private void mapToString(HashMap<Integer, String> map) {
		// selections is rebuilt as placeholders first so each key can be set at its own index;
		// keys must run 0..size-1, which saveMap's contiguous indices provide. Example: {0:"A",
		// 1:"B"} yields entries (0, "A") and (1, "B") in that order.
		selections.clear();
		for (int i = 0; i < map.size(); i++) {
			selections.add(new QuestionnaireBean.QuestionListBean.DataJsonBean(i, ""));
		}
		for (int key : map.keySet()) {
			selections.set(key, new QuestionnaireBean.QuestionListBean.DataJsonBean(key, map.get(key)));
		}
	}
	
	/**
	 * Replaces the options with the correct/wrong pair at indices 0 and 1.
	 */
	private void voteTorF() {
		// 设置为判断之后更新默认值
		selections.clear();
		// 正确错误默认值
		selections.add(new QuestionnaireBean.QuestionListBean.DataJsonBean(0, "正确"));
		selections.add(new QuestionnaireBean.QuestionListBean.DataJsonBean(1, "错误"));
	}
	
	/**
	 * Replaces the options with the agree/oppose pair at indices 0 and 1.
	 */
	private void voteForO() {
		// 设置为判断之后更新默认值
		selections.clear();
		// 赞成反对更新默认值
		selections.add(new QuestionnaireBean.QuestionListBean.DataJsonBean(0, "赞成"));
		selections.add(new QuestionnaireBean.QuestionListBean.DataJsonBean(1, "反对"));
	}
	
	/**
	 * Only restyles the buttons so the left one is highlighted; the callers change the question
	 * type.
	 */
	private void leftPressed() {
		buttonLeft.setBackgroundResource(R.drawable.shape_questionnaire_select_btn_left_press);
		buttonLeft.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		buttonRight.setBackgroundResource(R.drawable.shape_questionnaire_select_btn_right_normal);
		buttonRight.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor));
	}
	
	private void addSelection() {
		KLog.e("mList.size()=" + mList.size());
		// Caps the list at ten options.
		if (mList.size() >= 10) {
			showMessage("最多添加10个选项");
			return;
		}
		mList.add("");
		mAdapter.notifyDataSetChanged();
		// The title loses focusability here; clicking the title or deleting an option restores it.
		etSubjectTitle.setFocusable(false);
	}
	
	
	private void delSelection(int position) {
		// At least two options always remain; a delete request at two only shows a toast.
		if (mList.size() <= 2) {
			ToastUtil.showShort("至少保留两个选项");
		} else {
			etSubjectTitle.setFocusable(true);
		    etSubjectTitle.setFocusableInTouchMode(true);
		    etSubjectTitle.requestFocus();
		    etSubjectTitle.requestFocusFromTouch();
			mList.remove(position);
			map.remove(position);
			KLog.e("map" + map.size() + "mList=" + mList.size());
			mAdapter.notifyDataSetChanged();
		}
	}
	
	private void rightPressed() {
		buttonLeft.setBackgroundResource(R.drawable.shape_questionnaire_select_btn_left_normal);
		buttonLeft.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor));
		buttonRight.setBackgroundResource(R.drawable.shape_questionnaire_select_btn_right_press);
		buttonRight.setTextColor(ContextCompat.getColor(mContext, R.color.white));
	}
	
	/**
	 * Builds the request body from the bean. The option list is nested under DataJson as a Gson
	 * JSON string rather than a JSON array, and SourceType is fixed at 2. currentCourse must be
	 * non-null here.
	 */
	private void release() {
		Gson gson = new Gson();
		JSONObject params = new JsonObject();
		try {
			params.put("Id", singleItem.getId());
			params.put("QuestionnaireId", singleItem.getQuestionnaireId());
			params.put("ActivityId", currentCourse.getId());
			params.put("QuestionType", singleItem.getQuestionType());
			params.put("Title", singleItem.getTitle());
			params.put("DataJson", gson.toJson(singleItem.getDataJson()));
			params.put("SourceType",2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		KLog.e("release: ", gson.toJson(singleItem.getDataJson()));
		mPresenter.addQuestionnaireQuestion(params.toString(),classState);
	}
	
	@Override
	public void addQuestionnaireQuestionSuccess(String surveyId,String id) {
		MessageEvent messageEvent = new MessageEvent();
		messageEvent.setKey("refresh_questionnaire_list");
		singleItem.setId(id);
		singleItem.setQuestionnaireId(surveyId);
		messageEvent.setObj(singleItem);
		EventBus.getDefault().post(messageEvent);
		getActivity().finish();
	}
}
