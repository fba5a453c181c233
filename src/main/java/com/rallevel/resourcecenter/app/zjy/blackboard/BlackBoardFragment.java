/*
 * Lets the teacher draw freehand over an optional picture. newInstance stores the url in the
 * arguments and onCreate reads it back. initView lays a BoardView over the picture view, wires the
 * pen, undo and clear buttons to it, and loads the picture with Picasso from the web or from a
 * local file. BoardView keeps every stroke as a Path together with the colour chosen when it
 * began, so changing the pen never recolours earlier strokes.
 */
package com.rallevel.resourcecenter.app.zjy.blackboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallevel.resourcecenter.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.libraryframework.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A blackboard the teacher writes on with a finger, over a picture when ykt_url names one (a
 * local file path or an address). The pen is white or red; strokes can be undone or cleared.
 */
public class BlackBoardFragment extends BaseFragment {
    public static final String TAG = "BlackBoardFragment";

    private String mUrl;
    private BoardView mBoardView;

    public static BlackBoardFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("ykt_url", url);
        BlackBoardFragment fragment = new BlackBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString("ykt_url");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_blackboard;
    }

    @Override
    public void initView() {
        FrameLayout boardFrame = mRootView.findViewById(R.id.board_frame);
        ImageView ivBoard = mRootView.findViewById(R.id.iv_board);
        TextView tvPenWhite = mRootView.findViewById(R.id.tv_pen_white);
        TextView tvPenRed = mRootView.findViewById(R.id.tv_pen_red);
        mBoardView = new BoardView(mContext);
        // Added after the frame's existing children, so strokes are drawn over the picture and the
        // board takes touches across the whole frame.
        boardFrame.addView(mBoardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        tvPenWhite.setOnClickListener(v -> mBoardView.setPenColor(Color.WHITE));
        tvPenRed.setOnClickListener(v -> mBoardView.setPenColor(Color.RED));
        mRootView.findViewById(R.id.tv_undo).setOnClickListener(v -> mBoardView.undo());
        mRootView.findViewById(R.id.tv_clear).setOnClickListener(v -> mBoardView.clear());
        // An empty or missing url leaves only the plain board.
        if (!TextUtils.isEmpty(mUrl)) {
            // "http" also matches "https" addresses. Anything else, such as "/sdcard/DCIM/a.jpg",
            // is read as a file path.
            if (mUrl.startsWith("http")) {
                Rpicasso.getPicasso(mContext).load(mUrl).placeholder(R.drawable.ic_default_image).into(ivBoard);
            } else {
                Rpicasso.getPicasso(mContext).load(new File(mUrl)).placeholder(R.drawable.ic_default_image).into(ivBoard);
            }
        }
    }

    /**
     * The number of strokes on the board.
     */
    public int getStrokeCount() {
        // Returns 0 before initView has created the board.
        return mBoardView == null ? 0 : mBoardView.mStrokes.size();
    }

    /**
     * Draws the finger's strokes, each in the pen colour it was drawn with.
     */
    static class BoardView extends View {
        /**
         * mStrokes and mColors are parallel lists: index i of each describes the same stroke, so
         * every add or remove must touch both.
         */
        private final List<Path> mStrokes = new ArrayList<>();
        private final List<Integer> mColors = new ArrayList<>();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Read only when a stroke starts, which is why setPenColor needs no redraw.
         */
        private int mPenColor = Color.WHITE;

        BoardView(Context context) {
            super(context);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            // Four density-independent pixels, so on a screen of density 2.0 the line is 8 pixels
            // wide.
            mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        void setPenColor(int color) {
            mPenColor = color;
        }

        /**
         * Removes the newest stroke and its colour together. On an empty board it does nothing and
         * skips the redraw.
         */
        void undo() {
            if (!mStrokes.isEmpty()) {
                mStrokes.remove(mStrokes.size() - 1);
                mColors.remove(mColors.size() - 1);
                invalidate();
            }
        }

        void clear() {
            mStrokes.clear();
            mColors.clear();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                // Each touch-down starts a new stroke in the current pen colour.
                case MotionEvent.ACTION_DOWN:
                    Path path = new Path();
                    path.moveTo(event.getX(), event.getY());
                    mStrokes.add(path);
                    mColors.add(mPenColor);
                    break;
                case MotionEvent.ACTION_MOVE:
                // The lift adds the final point too. A tap with no move leaves a path holding only
                // its moveTo.
                case MotionEvent.ACTION_UP:
                    // With no stroke in the list, such as right after clear, points are ignored
                    // rather than failing.
                    if (!mStrokes.isEmpty()) {
                        mStrokes.get(mStrokes.size() - 1).lineTo(event.getX(), event.getY());
                    }
                    break;
                default:
                    break;
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps receiving the moves and the
            // lift after the touch-down.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (int i = 0; i < mStrokes.size(); i++) {
                // The shared Paint is recoloured for each stroke from the parallel colour list.
                mPaint.setColor(mColors.get(i));
                canvas.drawPath(mStrokes.get(i), mPaint);
            }
        }
    }
}
