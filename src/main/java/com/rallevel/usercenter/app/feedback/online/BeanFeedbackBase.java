package com.rallevel.usercenter.app.feedback.online;

/**
 * The answer type of getDataByFeedback. The presenter reads it as the BeanFeedbackSign it is, so it
 * adds nothing of its own.
 */
public class BeanFeedbackBase extends BeanFeedbackSign {
}
