/*
 * onCreate reads the course id, turns the two JSON extras into one resource through parse and
 * hands it to initView, which picks the viewer by category. A failed parse gives null, which, like
 * an unknown category, ends in a toast and in finishing. Video and audio are passed on to the
 * player under the same extra keys, and this screen then closes.
 */
package com.rallevel.resourcecenter.app.icve;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.icve.video.IcveBaseVideoPlayerActivity;
import com.rallevel.resourcecenter.app.icve.word.IcveBaseOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * Opens an ICVE course resource from the ICVE directory. Extras: ykt_course_open_id, the
 * resource answer of course/getVideo as JSON ("IcveRecourseBase": its list's first entry has the
 * resource id and, in url, the resource as JSON) and a resource carrying the title (JSON). A video
 * or audio plays in IcveBaseVideoPlayerActivity; a document, PPT or picture shows here.
 */
@Route(path = "/resource_center/IcveResourceActivity")
public class IcveResourceActivity extends BaseActivity {

    /**
     * The resource built by parse; null when the extras could not be read.
     */
    private BeanResource mResource;
    /**
     * Passed on unchanged to the player, which needs it to load and save progress.
     */
    private String mCourseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        mCourseId = getIntent().getStringExtra("ykt_course_open_id");
        // Only the title is taken from the second extra; everything else comes from the url JSON.
        mResource = parse(getIntent().getStringExtra("IcveRecourseBase"),
                new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class));
        initView();
    }

    /**
     * Steps: read the list, take its first entry, and parse that entry's url string as the
     * resource. Then copy in the entry's id as the cell id and the title from titleHolder.
     */
    private static BeanResource parse(String json, BeanResource titleHolder) {
        try {
            JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("list");
            JsonObject first = list.get(0).getAsJsonObject();
            BeanResource resource = new Gson().fromJson(first.get("url").getAsString(), BeanResource.class);
            // Gson returns null for an empty url string, which also counts as unreadable.
            if (resource == null) {
                return null;
            }
            JsonElement id = first.get("id");
            // A missing or JSON-null id leaves whatever cell id the url JSON carried.
            if (id != null && !id.isJsonNull()) {
                resource.setCellId(id.getAsString());
            }
            if (titleHolder != null) {
                resource.setTitle(titleHolder.getTitle());
            }
            return resource;
        } catch (RuntimeException e) {
            // Any failure along the way, such as a null extra, an empty list, a missing url or
            // JSON that does not fit, yields null instead of a crash.
            return null;
        }
    }

    @Override
    public void initView() {
        // Checked before the switch, which would throw on a null category.
        if (mResource == null || mResource.getCategory() == null) {
            showToast("不支持查看");
            finish();
            return;
        }
        switch (mResource.getCategory()) {
            case "img":
            case "office":
            case "ppt":
                // commitAllowingStateLoss lets the fragment go in even if the activity state was
                // already saved.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.resource_frame, IcveBaseOfficeFragment.newInstance(mResource))
                        .commitAllowingStateLoss();
                break;
            case "video":
            case "mp3":
                Intent intent = new Intent(this, IcveBaseVideoPlayerActivity.class);
                intent.putExtra(BeanResource.TAG, mResource);
                intent.putExtra("ykt_course_open_id", mCourseId);
                startActivity(intent);
                // Closing here means that going back from the player skips this empty screen.
                finish();
                break;
            default:
                showToast("不支持查看");
                finish();
                break;
        }
    }
}
