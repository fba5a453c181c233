package com.rallevel.app_mooc.app.main.mycourse;

import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;

import java.util.List;

/**
 * One page of MOOC courses with its pagination.
 */
public class BeanCourseBase extends BaseBean<List<BeanCourse>> {
}
