/*
 * A full-screen popup offering actions from a grid of SelectionEntity items plus four fixed image
 * buttons. Each choice reports a SelectionEntity to the IOnClickListener given at construction and
 * then closes the popup. The constructor inflates and binds the views before initView, because
 * initView uses the bound grid, and callers then supply grid items through setData. A tap on the
 * root view dismisses the popup without calling the listener.
 */
package com.rallevel.faceteach.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.adapter.GridAdapter;
import com.rallevel.faceteach.app.teacher.newfaceteach.SelectionEntity;

import java.util.List;

/**
 * 描    述：底部弹出的gridview操作选择窗体
 */
public class PpwGridViewAction extends PopupWindow {

    @BindView(R2.id.grid_view)
    GridView mGridView;
    @BindView(R2.id.cancel)
    TextView mCancel;

    @BindView(R2.id.rootView)
    ConstraintLayout mRootView;
    @BindView(R2.id.currentClassImage_view)
    LinearLayout currentClassImage_view;

    private GridAdapter<SelectionEntity> mAdapter;
    private List<SelectionEntity> mList;

    private IOnClickListener mClickListener;

    private Context mContext;
    /**
     * Column count for the grid; 0 leaves the count set in the layout.
     */
    private int mColumns;

    public PpwGridViewAction(Context context, IOnClickListener listener, int columns) {
        this.mColumns = columns;
        mContext = context;
        this.mClickListener = listener;
        // mRootView is assigned here from the inflated layout, and ButterKnife.bind assigns it
        // again from its R2.id.rootView lookup.
        mRootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.ppw_bottom_gridview_layout, null);
        setContentView(mRootView);
        // Binding must come before initView, which uses mGridView, and it also wires the four
        // image click handlers.
        ButterKnife.bind(this, mRootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable lets the popup close on a touch outside it or on
        // back.
        setFocusable(true);

        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initView();
    }

    public void setData(List<SelectionEntity> list) {
        this.mList = list;
        // Replaces the list the item click handler indexes, so it must be called before the user
        // can tap a grid item.
        mAdapter.setEntityList(mList);
    }

    private void initView() {
        if (mColumns != 0) {
            mGridView.setNumColumns(mColumns);
        }
        mAdapter = new GridAdapter<>(mContext);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList, which lines up with the grid because setData hands the
                // adapter this same list.
                mClickListener.onClick(mList.get(position));
                dismiss();
            }
        });

    }


    public ConstraintLayout getRootView() {
        return mRootView;
    }

    public GridView getGridView() {
        return mGridView;
    }
    public LinearLayout getCurrentClassImage_view() {
        return currentClassImage_view;
    }


    public TextView getCancelView() {
        return mCancel;
    }

    public interface IOnClickListener {
        void onClick(SelectionEntity entity);
    }


    @BindView(R2.id.image_purple)
    ImageView imagePurple;
    @BindView(R2.id.image_orange)
    ImageView imageOrange;
    @BindView(R2.id.image_green)
    ImageView imageGreen;
    @BindView(R2.id.image_blue)
    ImageView imageBlue;

    @OnClick(R2.id.image_purple)
    public void imagePurpleClicked() {
        //当堂打分
        mClickListener.onClick(new SelectionEntity("当堂打分","当堂打分",  R.drawable.bg_shape_circle_class, R.drawable.faceteach_ic_svg_performance_white));
        dismiss();
    }

    @OnClick(R2.id.image_orange)
    public void imageOrangeClicked() {
        //拍照
        mClickListener.onClick(new SelectionEntity("拍照", "拍照", R.drawable.shape_bg_brown, R.drawable.faceteach_ic_svg_camera_white));
        dismiss();
    }

    @OnClick(R2.id.image_green)
    public void imageGreenClicked() {
        //照片
        mClickListener.onClick(new SelectionEntity("照片", "照片", R.drawable.shape_bg_blue, R.drawable.faceteach_ic_svg_photo_white));
        dismiss();
    }

    @OnClick(R2.id.image_blue)
    public void imageBlueClicked() {
        //白板
        mClickListener.onClick(new SelectionEntity("白板", "白板", R.drawable.shape_bg_blue_deep, R.drawable.faceteach_ic_svg_whiteboard_white));
        dismiss();
    }



}
