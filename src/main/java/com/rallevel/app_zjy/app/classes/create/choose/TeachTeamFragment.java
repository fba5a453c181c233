/*
 * Shows and edits a class's teaching team as a vertical list of teachers. Rows can be reordered by
 * dragging, deleted after a confirmation dialog, or extended through the teacher picker. The team,
 * school id and status come from the fragment arguments, and the list is handed to the adapter.
 * The picker gets the current list, and an updated list comes back as an event bus message keyed
 * by the status plus "team", which replaces the adapter data. On back, every teacher gets a
 * 1-based sort order in list order, and the list is posted on the bus under the status key.
 */
package com.rallevel.app_zjy.app.classes.create.choose;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanTeacherBase;
import com.rallevel.app_zjy.app.classes.addclsses.SelectTeaFragment;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeachTeamFragment extends BaseMvpFragment {

    @BindView(R2.id.teach_count)
    TextView teachCount;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.add_teacher)
    LinearLayout addTeacher;

    private TeachTeamAdapter mAdapter;

    /**
     * Never null after onCreate, because a missing argument is replaced by an empty list. It is
     * replaced whole when the picker's event arrives, and it is the list renumbered and posted on
     * back.
     */
    private List<BeanTeacherBase.BeanTeacher> teacherList;

    private String mSchoolId;
    /**
     * Status string taken from the arguments. It is the key of the event posted on back and the
     * prefix of the key accepted in onEventMainThread; when it is null, incoming events are
     * ignored.
     */
    private String mType;

    /**
     * Drag-only touch handling: both branches below return zero swipe flags. Dragging starts
     * through the helper's default long-press behaviour.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

            KLog.e("hsjkkk", "getMovementFlags()" );

            //首先回调的方法 返回int表示是否监听该方向
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // A grid would allow dragging in four directions. initView installs a
            // LinearLayoutManager, so the up/down branch is the one taken.
            if (manager instanceof GridLayoutManager) {
                // flag如果值是0，相当于这个功能被关闭
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                //上下
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                //左右
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //拖拽移动方法
            final int fromPos = viewHolder.getAdapterPosition();
            final int toPos = target.getAdapterPosition();
            // Moving one row by adjacent swaps keeps the data in step with notifyItemMoved. For
            // example, moving 1 to 3 swaps (1,2) then (2,3): the dragged item lands at 3 and items
            // 2 and 3 each shift up by one.
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    //这里进行了排序
                    Collections.swap(mAdapter.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(mAdapter.getData(), i, i - 1);
                }
            }
            // 更新对应Item
            mAdapter.notifyItemMoved(fromPos, toPos);
            // Returning true reports that the move was applied, so the drag continues from the new
            // position.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            KLog.e("hsjkkk", "拖拽完成 方向"+direction);
            //侧滑后回调
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mSchoolId = arguments.getString("ykt_school_id");
            mType = arguments.getString("ykt_status");
            teacherList = arguments.getParcelableArrayList("team");
        }

        // Guarantees a list for the adapter and for the count text even when the arguments carry
        // no team.
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_teach_team;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("教学团队");
    }

    @Override
    public void initView() {

        mAdapter = new TeachTeamAdapter(R.layout.zjy_fragment_teach_team_item, teacherList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        // Attached after the adapter is set, so drags act on the rows already bound.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("删除授课教师")
                            .setContentText("删除后该教师无法进入此班级")
                            .setCancelText("取消")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Removes the row at the position captured when the delete
                                    // icon was tapped. The count text is refreshed afterward so it
                                    // matches the shorter list.
                                    mAdapter.getData().remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    setTeachCountText();
                                    sDialog.dismiss();

                                }
                            })
                            .setCancelClickListener(Dialog::dismiss)
                            .show();
                } else if (view.getId() == R.id.san) {
                    // The san icon only shows a hint; reordering itself needs a long press on a
                    // row.
                    showMessage("长按拖动");
                }
            }
        });
        setTeachCountText();
        initGuide();
    }

    private void initGuide() {
        // A single hint page that tells the user to long-press and drag to reorder. It is limited
        // to three showings, tracked under the label teachTeam.
        NewbieGuide.with(this)
                .setShowCounts(3)
                .setLabel("teachTeam")
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_hint_common)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView hintTitle = view.findViewById(R.id.textView);
                            hintTitle.setText("长按列表选项拖拽\n实现更改排序");
                        }))
                .show();
    }

    private void setTeachCountText() {
        // Shows team size against the limit, e.g. 4 teachers and the default teachTeamSize give
        // "4/10".
        teachCount.setText(teacherList.size() + "/" + teachTeamSize);
    }


    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Static, so the limit is shared by every instance and by any code that reads or changes it.
     */
    public static int teachTeamSize = 10;

    @OnClick(R2.id.add_teacher)
    public void onViewClicked() {
        final Bundle bundle = new Bundle();
        bundle.putString("ykt_school_id", mSchoolId);
        bundle.putString("ykt_status", mType);
        // Passes the adapter's current data, including any drag reordering, so the picker starts
        // from the present team. The cast only succeeds when that list is an ArrayList.
        bundle.putParcelableArrayList("team", (ArrayList<? extends Parcelable>) mAdapter.getData());
        startContainerActivity(SelectTeaFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (mType == null) {
            return;
        }
        // Accepts only the event whose key is the status followed by "team"; a status of "X"
        // matches the key "Xteam". The event object must be the teacher list.
        if ((mType + "team").equals(event.getKey())) {
            teacherList = (List<BeanTeacherBase.BeanTeacher>) event.getObj();
            mAdapter.setNewData(teacherList);
            setTeachCountText();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        MessageEvent event = new MessageEvent();
        event.setKey(mType);
        // Numbering starts at 1, so a three-teacher list gets sort orders 1, 2 and 3 in its
        // current order. This happens before the list is posted.
        int sortOrder = 1;
        for (BeanTeacherBase.BeanTeacher beanTeacher : teacherList) {
            beanTeacher.setSortOrder(sortOrder);
            sortOrder++;
        }
        event.setObj(teacherList);
        EventBus.getDefault().post(event);
        return super.onBackPressedSupport();
    }


}
