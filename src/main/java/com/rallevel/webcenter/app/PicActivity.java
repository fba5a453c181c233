package com.rallevel.webcenter.app;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Page behind a scanned code (拍照讲解, 资源预览, a plain web address): the scanner opens it with the
 * scanned address in "ykt_url" and the page title in "ykt_course_title", which is what WebActivity
 * shows, so the page is WebActivity's, under the route the scanner names.
 */
@Route(path = "/web_center/PicActivity")
public class PicActivity extends WebActivity {
}
