/*
 * Binds homework document items into grid cells with a thumbnail from getDocThumbnail and a delete
 * icon. Delete is visible when isMyFile is 1 or -1 and hidden for any other value. Delete taps go
 * to the adapter's child-click listener. A throttled tap on the thumbnail opens the
 * resource-center route with getDocUrl, and an empty URL does nothing.
 */
package com.rallevel.app_zjy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;
import com.seltavex.library_utils.KLog;

import java.util.List;

public class UploadHwAdapter<T extends EditHomeworkBean.HomeworkDoc> extends BaseAdapter<T, BaseViewHolder> {

    public UploadHwAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        String url = item.getDocThumbnail();
        helper.addOnClickListener(R.id.iv_delete);

        // T is bounded by HomeworkDoc, so this check passes for every non-null item.
        if (item instanceof EditHomeworkBean.HomeworkDoc) {
            // Example: isMyFile 0 hides delete, while -1 is first hidden and then shown again by
            // the next check.
            if (item.getIsMyFile() == 1) {
                helper.setVisible(R.id.iv_delete, true);
            } else {
                helper.setVisible(R.id.iv_delete, false);
            }
            if (item.getIsMyFile() == -1) {
                helper.setVisible(R.id.iv_delete, true);
            }
        } else {
            helper.setVisible(R.id.iv_delete, true);
        }

        helper.getView(R.id.iv_content).setOnClickListener(v -> {
            // A tap that isNotFastClick rejects as too soon is dropped.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            if (item instanceof EditHomeworkBean.HomeworkDoc) {
                if (!TextUtils.isEmpty(item.getDocUrl())) {
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url", item.getDocUrl())
                            .navigation();
                }
            }
        });
        // Logs the thumbnail URL at error level on every bind.
        KLog.e("picUrl" + url);
        // The thumbnail has no fallback source here; whatever getDocThumbnail returns, even empty,
        // goes to the loader.
        Rpicasso.getPicasso(mContext)
                .load(url)
                .resize(100, 100)
                .into(helper.getView(R.id.iv_content), new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));

    }

}
