/*
 * Supplies the web center's PreviewFragment through the shared IWebCenterService interface. It
 * wraps the title and homework id in a new BeanHomework, leaving its other fields at their
 * defaults, and hands that bean to PreviewFragment.newInstance.
 */
package com.rallevel.webcenter;

import com.rallevel.webcenter.app.zjy.teacher.homework.annexpreview.PreviewFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.seltavex.compentservice.service.IWebCenterService;

public class WebCenterService implements IWebCenterService {

    @Override
    public PreviewFragment newPreviewFragment(String detailsTitle, String zjyHomeworkId) {
        BeanZjyHomeworkBase.BeanHomework beanHomework = new BeanZjyHomeworkBase.BeanHomework();
        beanHomework.setTitle(detailsTitle);
        beanHomework.setHomeworkId(zjyHomeworkId);
        return PreviewFragment.newInstance(beanHomework);
    }

}
