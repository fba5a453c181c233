package com.rallevel.app_mooc.app.main;

import com.rallevel.app_mooc.bean.BeanRecentStudy;
import com.seltavex.compentservice.bean.BaseBean;

import java.util.List;

/**
 * Answer of the recent-study request: the courses the user studied last, each with its last cell.
 */
public class RecentStudyBase extends BaseBean<List<BeanRecentStudy>> {
}
