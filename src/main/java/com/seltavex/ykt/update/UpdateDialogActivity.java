/*
 * Shows a newer app version read from the ykt_bundle_data extra, which arrives either as the
 * version object or as its JSON string. Anything else, or no extra at all, closes the screen at
 * once. Confirm hands the download address to whatever handles ACTION_VIEW and leaves the screen
 * open. Cancel and Back both go through cancel(), which posts the key on the default EventBus and
 * finishes.
 */
package com.seltavex.ykt.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.seltavex.compentservice.bean.BeanVersion;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.ykt.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers a newer version: opened by the splash screen (the version as a Serializable extra) and by
 * MainActivity through /main_app/UpdateDialogActivity (the version as JSON). Update opens the download
 * address; Cancel, when the update is not forced, tells the splash screen to go on ("ykt_cancel_update").
 */
@Route(path = "/main_app/UpdateDialogActivity")
public class UpdateDialogActivity extends AppCompatActivity {

    private BeanVersion.DataBean.AppVersion mVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_update);
        // Both senders use the same extra. A String is also Serializable, so the JSON form comes
        // through the same call and is told apart by instanceof.
        Object data = getIntent().getSerializableExtra("ykt_bundle_data");
        if (data instanceof BeanVersion.DataBean.AppVersion) {
            mVersion = (BeanVersion.DataBean.AppVersion) data;
        } else if (data instanceof String) {
            mVersion = new Gson().fromJson((String) data, BeanVersion.DataBean.AppVersion.class);
        }
        if (mVersion == null) {
            finish();
            return;
        }
        TextView title = findViewById(R.id.tv_update_title);
        TextView content = findViewById(R.id.tv_update_content);
        TextView cancel = findViewById(R.id.tv_update_cancel);
        // The title shows the version name, or the version code when the name is empty.
        title.setText("发现新版本 " + (TextUtils.isEmpty(mVersion.getVersionName()) ? mVersion.getVersionCode() : mVersion.getVersionName()));
        content.setText(mVersion.getVersionContent());
        // isForce equal to 1 hides cancel, which leaves only the update button.
        cancel.setVisibility(mVersion.getIsForce() == 1 ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> cancel());
        findViewById(R.id.tv_update_confirm).setOnClickListener(v -> {
            // When the download address is empty, the button does nothing.
            if (!TextUtils.isEmpty(mVersion.getDownloadUrl())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVersion.getDownloadUrl())));
            }
        });
    }

    private void cancel() {
        // The event carries only its key and no value.
        MessageEvent<Object> event = new MessageEvent<>();
        event.setKey("ykt_cancel_update");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A forced update can't be left with Back.
            if (mVersion != null && mVersion.getIsForce() != 1) {
                cancel();
            }
            // Back is always consumed, forced or not, and only a non-forced version runs cancel.
            // mVersion is null here only after onCreate has already called finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
