/*
 * Renders each school as one row showing its name and finds the first row for a side-bar letter.
 */
package com.rallevel.usercenter.app.login.otherlogin.school;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;

import java.util.List;

public class LoginSchoolAdapter extends BaseAdapter<LoginSchoolBean.SchoolListBean, BaseViewHolder> {

    public LoginSchoolAdapter(int layoutResId, @Nullable List<LoginSchoolBean.SchoolListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginSchoolBean.SchoolListBean item) {
        // Only the school name is bound; the pinyin is used solely for the letter lookup below.
        helper.setText(R.id.school_name, item.getSchoolName());
    }

    /**
     * 根据拼音开头首字母的ASCII码获取RecyclerView要滚动到的位置
     */
    public int getPositionForSection(int firstChar) {
        // Linear scan over the current data, which may be the filtered list. The first match wins
        // and -1 is returned if none is found.
        for (int i = 0; i < mData.size(); i++) {
            // Upper-casing lets a pinyin such as "beijing" match the letter B. Each entry's pinyin
            // must be non-empty for charAt(0) to work.
            String pinyinStr = mData.get(i).getPinYin2().toUpperCase();
            char firstLetter = pinyinStr.charAt(0);
            if (firstLetter == firstChar) {
                return i;
            }
        }
        return -1;
    }
}
