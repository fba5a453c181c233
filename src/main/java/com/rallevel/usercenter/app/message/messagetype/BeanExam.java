package com.rallevel.usercenter.app.message.messagetype;

import com.seltavex.compentservice.bean.BeanBase;

/**
 * Answer of getNewExamPreview as the message list reads it: only code and msg decide whether the
 * exam may be opened. The paper itself is read by the exam screen (webcenter's BeanExam), which is
 * not a BeanBase and so cannot stand here.
 */
public class BeanExam extends BeanBase {
}
