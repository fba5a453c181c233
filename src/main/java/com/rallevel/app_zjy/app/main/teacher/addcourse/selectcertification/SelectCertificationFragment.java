/*
 * Lets a user pick a certificate from a searchable list and passes the choice back over the event
 * bus. Typing in the filter box and pulling to refresh both go through setCurrentPage, which asks
 * the presenter for the list matching the current filter. The presenter answers through
 * getCertificatelistSucess, which loads the rows into the adapter. Tapping a row flags it, posts
 * it under the key "category" and leaves the screen.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectcertification;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class SelectCertificationFragment extends BaseMvpFragment<SelectCertificationPresenter> implements SelectCertificationContract.View {


    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    private SelectCertificationAdapter mAdapter;
    /**
     * Trimmed filter text. It stays null until the user first types, and it is passed to the
     * presenter as it is.
     */
    private String mCategoryName;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_select_tea;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("选择证书");
        filterEdit.setHint("输入证书关键字搜索");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelectCertificationPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull gesture reuses the loading path, so it reloads with whatever filter text is
        // current.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // The list starts with no data, and rows arrive only through getCertificatelistSucess.
        mAdapter = new SelectCertificationAdapter(R.layout.zjy_item_review_major, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CertificationCategory.CertificateListBean certificateListBean = mAdapter.getItem(position);
            if (certificateListBean!=null){
                // The bean is flagged and its row redrawn so the check mark appears before the
                // screen closes.
                certificateListBean.setClick(true);
                mAdapter.notifyItemChanged(position);

                MessageEvent messageEvent=new MessageEvent();
                messageEvent.setKey("category");
                messageEvent.setObj(certificateListBean);
                // Subscribers tell this choice apart by the key "category", and the chosen bean
                // travels as the payload.
                EventBus.getDefault().post(messageEvent);
                getActivity().onBackPressed();
            }
        });
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // This runs after every edit, so each keystroke sends a new request. Surrounding
                // spaces are dropped, so " math " searches for "math".
                mCategoryName=s.toString().trim();
                setCurrentPage(PageType.loading);
            }
        });

    }


    @Override
    public void setCurrentPage(PageType type) {
        // The refresh view is null once the bindings are cleared, so a late text change or refresh
        // after the view is gone does nothing.
        if (mRefresh == null) return;
        // Any state other than loading only stops the spinner.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getCertificatelist(mCategoryName);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void getCertificatelistSucess(CertificationCategory data) {
        mAdapter.setNewData(data.getCertificateList());
    }
}
