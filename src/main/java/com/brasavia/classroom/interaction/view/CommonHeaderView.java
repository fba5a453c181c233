/*
 * Builds a screen header by inflating a fixed layout into this RelativeLayout and filling it
 * during construction: a title from the titleText XML attribute or a default string, a placeholder
 * avatar and name, and the current Wi-Fi name. Callers then update it through the public setters
 * for title, name, avatar URL and Wi-Fi name. Taps on the state area go to a single
 * OnTopButtonClickListener, which may be set at any time. Until it is set, those taps do nothing.
 */
package com.brasavia.classroom.interaction.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.rallevel.screencenter.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.WifiUtils;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class CommonHeaderView extends RelativeLayout {
    private static final String TAG = "CommonHeaderView";
    private Context mcontext;
    private OnTopButtonClickListener mOnTopButtonClickListener;
    private LinearLayout layout_user, layout_State;
    private CircleProgressBar iv_Avatar;
    private TextView tv_Name, tv_Title, tv_WifiName, tv_TchName;
    private ImageView iv_StateImg;

    public CommonHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mcontext = context;
        // Only the title string is needed from the styled attributes, so they are read and
        // recycled before the layout is inflated. A missing or empty titleText falls back to the
        // default title set below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderView);

        String stringTitle = typedArray.getString(R.styleable.CommonHeaderView_titleText);

        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_common_header, this);
        tv_Title = findViewById(R.id.tv_Title);
        iv_Avatar = findViewById(R.id.iv_Avatar);
        tv_Name = findViewById(R.id.tv_Name);

        iv_StateImg = findViewById(R.id.iv_StateImg);
        iv_StateImg.setVisibility(VISIBLE);

        tv_WifiName = findViewById(R.id.tv_wifiName);
        tv_TchName = findViewById(R.id.tv_TchName);

        layout_State = findViewById(R.id.layout_State);

        layout_user = findViewById(R.id.layout_user);

        setTitle(TextUtils.isEmpty(stringTitle) ? "我的课堂" : stringTitle);
        setUserAvatar(R.mipmap.home_avatar);
        setUserInfo();

        initEvent();
        // The Wi-Fi name is read once here and does not refresh by itself, so callers call
        // setWifiName again to show a newer value.
        setWifiName();
        tv_Title.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

    }

    private void setUserInfo() {
        setUserAvatar(R.mipmap.home_avatar);
        tv_Name.setText("姓名");
    }

    private void setClassInfo() {
        tv_TchName.setVisibility(View.VISIBLE);
        findViewById(R.id.divider).setVisibility(View.VISIBLE);

        tv_TchName.setText("等待上课");
    }

    private void initEvent() {
        layout_State.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the click happens, so one set after construction
                // still receives taps. A null listener turns the tap into a no-op.
                if (mOnTopButtonClickListener != null) {
                    mOnTopButtonClickListener.onStateImgWiFiClick(v);
                }
            }
        });


        layout_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }

    private void setUserAvatar(@DrawableRes int imgResId) {
        iv_Avatar.setImageResource(imgResId);
    }

    /**
     * If the URL is empty or fails to load, the placeholder avatar is shown instead.
     */
    private void setUserAvatar(String userUrl) {
        // TextUtils.isEmpty treats null as empty, so a null URL also takes this branch and no
        // image request is started.
        if (TextUtils.isEmpty(userUrl)) {
            setUserAvatar(R.mipmap.home_avatar);
            return;
        }
        // The load goes through the Picasso instance returned by Rpicasso and finishes
        // asynchronously, writing into iv_Avatar once the image or the error drawable is ready.
        Rpicasso.getPicasso(mcontext)
                .load(userUrl)
                .error(R.mipmap.home_avatar)
                .into(iv_Avatar);
    }


    public void setOnTopButtonClickListener(OnTopButtonClickListener mOnTopButtonClickListener) {
        this.mOnTopButtonClickListener = mOnTopButtonClickListener;
    }

    /**
     * This public entry routes through setUserAvatar(String), so an empty or failing URL ends with
     * the placeholder avatar.
     */
    public void setUserHead(String url) {
        setUserAvatar(url);
    }

    public void setUserName(String userName) {
        // tv_Name is assigned in the constructor, so this guard only matters if the inflated
        // layout has no view with that id.
        if (tv_Name == null) {
            return;
        }
        tv_Name.setText(userName);
    }


    public void setTitle(String title) {
        if (tv_Title == null) {
            return;
        }
        tv_Title.setText(title);
    }

    /**
     * The name is read from WifiUtils at call time and shown exactly as returned, with no fallback
     * text.
     */
    public void setWifiName() {
        tv_WifiName.setText(WifiUtils.getCurrWifiName());
    }

    public interface OnTopButtonClickListener {
        void onStateImgWiFiClick(View view);

    }
}
