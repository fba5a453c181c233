/*
 * Binds a course directory tree to a RecyclerView list, with four view types (module, chapter,
 * resource leaf, knowledge leaf). Each type gets its own layout. The constructor registers the
 * view-type codes against those layouts, and convert then casts each item to the bean class for
 * its code. convert fills in the title, a readable type label, colours that depend on study
 * status, and the expand arrow. It also registers one clickable container per level. selectItem
 * flips a row between expanded and collapsed, using the adapter's expand and collapse at a given
 * position, so that its children appear or disappear.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;

import java.util.List;

/**
 * Desc: 目录适配器
 */
public class DirectoryIcveItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type codes for the four directory levels. For PARENT_CELL, CHILD_CELL and LEAF2_CELL,
     * convert casts the item straight to one bean class, so an item reporting one of these codes
     * must be an instance of that class or the cast throws.
     */
    public static final int PARENT_CELL = 0;
    public static final int CHILD_CELL = 1;
    public static final int LEAF_CELL = 2;
    public static final int LEAF2_CELL = 3;

    /**
     * Each addItemType call pairs a view-type code with its layout. Every layout must contain the
     * view ids that the matching convert branch writes to, such as tv_cell_title and iv_arrow for
     * modules, or tv_cell_type for the leaves.
     */
    public DirectoryIcveItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.item_directory_child_layout);
        addItemType(LEAF_CELL, R.layout.item_directory_leaf_layout);
        addItemType(LEAF2_CELL, R.layout.item_directory_leaf2_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The beans are declared up front so the switch cases can share them. leaf2Bean is
        // assigned in both LEAF_CELL and LEAF2_CELL.
        BeanIcveCourseDetailBase.SlistBean parentBean;
        BeanDirectoryBase.ChapterList.ChapterBean childBean;
        BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean leaf2Bean;
        BeanDirectoryBase.ChapterList.SourselistBean leafBean;
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                parentBean = (BeanIcveCourseDetailBase.SlistBean) item;
                helper.setBackgroundRes(R.id.fl_module, R.drawable.shape_stroke_corner_5dp_grey);
                // An empty or null cell type marks a grouping module, which shows its plain title
                // and a visible arrow. Any other value marks a resource row, which gets a type
                // prefix and no arrow.
                if(TextUtils.isEmpty(parentBean.getCellType())){
                    helper.setText(R.id.tv_cell_title,parentBean.getTitle());
                    helper.setVisible(R.id.iv_arrow,true);
                }else{
                    String cellType = parentBean.getCellType();
                    // Known file types become display labels, and unknown ones fall through to
                    // default, keeping the raw string. For example, "docx" with title "Intro"
                    // shows "word    Intro", while "pdf" shows "pdf    Intro".
                    switch (parentBean.getCellType()) {
                        case "video":
                            cellType = "视频";
                            break;
                        case "question":
                            cellType = "测验";
                            break;
                        case "doc":
                        case "docx":
                            cellType = "word";
                            break;
                        case "audio":
                            cellType = "音频";
                            break;
                        case "image":
                            cellType = "图片";
                            break;
                        case "text":
                            cellType = "文档";
                            break;
                        case "ppt":
                        case "pptx":
                            cellType = "ppt";
                            break;
                        case "xls":
                        case "xlsx":
                            cellType = "excel";
                            break;
                        default:
                            break;
                    }
                    helper.setText(R.id.tv_cell_title,cellType + "    " + parentBean.getTitle());
                    helper.setVisible(R.id.iv_arrow,false);
                }

                // Status "1" paints the title in the main colour and anything else uses the light
                // font colour. Calling equals on the literal means a null status takes the light
                // branch instead of throwing.
                if("1".equals(parentBean.getStatus())){
                    helper.setTextColor(R.id.tv_cell_title, ContextCompat.getColor(mContext,R.color.mainColor));
                }else{
                    helper.setTextColor(R.id.tv_cell_title,ContextCompat.getColor(mContext,R.color.font_color_light));
                }
                // Clicks are registered on the container id, and each level registers its own id
                // (fl_module, fl_topic, fl_cell, fl_child_cell).
                helper.addOnClickListener(R.id.fl_module);
                // The arrow picks the down icon when expanded and the right icon when collapsed.
                // It only changes when the row is bound again after expand or collapse.
                if (parentBean.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case CHILD_CELL:
                childBean = (BeanDirectoryBase.ChapterList.ChapterBean) item;
                helper.setText(R.id.tv_child_cell_title, childBean.getTitle());
                helper.addOnClickListener(R.id.fl_topic);
                // Chapter type 2 hides the arrow. The icon below is still set either way, but it
                // is not shown.
                if(childBean.getChapterType() == 2){
                    helper.setVisible(R.id.iv_arrow,false);
                }else{
                    helper.setVisible(R.id.iv_arrow,true);
                }
                if (childBean.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case LEAF_CELL:
                // This type can hold either a SourselistBean or a KnowledgeBean, so instanceof is
                // used here instead of a direct cast. An item that is neither leaves resType at 0
                // and cellType empty, which shows "其它".
                leafBean = item instanceof BeanDirectoryBase.ChapterList.SourselistBean ? (BeanDirectoryBase.ChapterList.SourselistBean) item : null;
                leaf2Bean = item instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean ? (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) item : null;

                int resType = 0;
                String cellType = "";
                // Only the SourselistBean branch colours the label by status. A KnowledgeBean
                // shown through LEAF_CELL always gets the not-studied background and main-colour
                // text.
                if(leafBean != null){
                    helper.setText(R.id.tv_child_cell_title, leafBean.getTitle());
                    resType = leafBean.getResType();
                    cellType = leafBean.getCellType();
                    if (leafBean.getStatus().equals("1")) {
                        helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                        helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                        helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                    }

                }else if(leaf2Bean != null){
                    helper.setText(R.id.tv_child_cell_title, leaf2Bean.getTitle());
                    resType = leaf2Bean.getResType();
                    cellType = leaf2Bean.getCellType();
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }

                // The numeric resource type chooses the label, and type 4 is refined by cellType.
                // For example, resType 4 with "xlsx" gives "excel", 4 with "pdf" gives "文档", 5
                // gives "富文本", and 9 gives "其它".
                switch (resType) {
                    case 1:
                        helper.setText(R.id.tv_cell_type, "视频");
                        break;
                    case 2:
                        helper.setText(R.id.tv_cell_type, "测验");
                        break;
                    case 3:
                        helper.setText(R.id.tv_cell_type, "讨论");
                        break;
                    case 4:
                        switch (cellType) {
                            case "image":
                                helper.setText(R.id.tv_cell_type, "图片");
                                break;
                            case "ppt":
                            case "pptx":
                                helper.setText(R.id.tv_cell_type, "ppt");
                                break;
                            case "audio":
                                helper.setText(R.id.tv_cell_type, "音频");
                                break;
                            case "flash":
                                helper.setText(R.id.tv_cell_type, "Flash");
                                break;
                            case "doc":
                            case "docx":
                                helper.setText(R.id.tv_cell_type, "word");
                                break;
                            case "xls":
                            case "xlsx":
                                helper.setText(R.id.tv_cell_type, "excel");
                                break;
                            default:
                                helper.setText(R.id.tv_cell_type, "文档");
                                break;
                        }

                        break;
                    case 5:
                        helper.setText(R.id.tv_cell_type, "富文本");
                        break;
                    case 6:
                        helper.setText(R.id.tv_cell_type, "知识点");
                        break;
                    default:
                        helper.setText(R.id.tv_cell_type, "其它");
                        break;
                }

                // This click is registered on fl_cell for both bean kinds shown in this type.
                helper.addOnClickListener(R.id.fl_cell);
                break;
            case LEAF2_CELL:
                // Unlike LEAF_CELL, this type always holds a KnowledgeBean and colours the label
                // by its status. As above, status "1" gives the studied background with white
                // text, and any other status gives the not-studied style.
                leaf2Bean = (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) item;
                helper.setText(R.id.tv_child_cell_title, leaf2Bean.getTitle());
                if (leaf2Bean.getStatus().equals("1")) {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }

                // This is the same resType-to-label mapping as the LEAF_CELL case, applied only to
                // the KnowledgeBean's fields. Type 4 again defaults to "文档" for unlisted cell
                // types.
                switch (leaf2Bean.getResType()) {
                    case 1:
                        helper.setText(R.id.tv_cell_type, "视频");
                        break;
                    case 2:
                        helper.setText(R.id.tv_cell_type, "测验");
                        break;
                    case 3:
                        helper.setText(R.id.tv_cell_type, "讨论");
                        break;
                    case 4: {
                        String knowledgeCellType = leaf2Bean.getCellType();
                        switch (knowledgeCellType) {
                            case "image":
                                helper.setText(R.id.tv_cell_type, "图片");
                                break;
                            case "ppt":
                            case "pptx":
                                helper.setText(R.id.tv_cell_type, "ppt");
                                break;
                            case "audio":
                                helper.setText(R.id.tv_cell_type, "音频");
                                break;
                            case "flash":
                                helper.setText(R.id.tv_cell_type, "Flash");
                                break;
                            case "doc":
                            case "docx":
                                helper.setText(R.id.tv_cell_type, "word");
                                break;
                            case "xls":
                            case "xlsx":
                                helper.setText(R.id.tv_cell_type, "excel");
                                break;
                            default:
                                helper.setText(R.id.tv_cell_type, "文档");
                                break;
                        }

                        break;
                    }
                    case 5:
                        helper.setText(R.id.tv_cell_type, "富文本");
                        break;
                    case 6:
                        helper.setText(R.id.tv_cell_type, "知识点");
                        break;
                    default:
                        helper.setText(R.id.tv_cell_type, "其它");
                        break;
                }

                // The knowledge-leaf container registers fl_child_cell, which keeps its clicks
                // apart from the resource leaf's fl_cell.
                helper.addOnClickListener(R.id.fl_child_cell);
                break;
        }
    }

    /**
     * Toggles the row by reading its current expanded flag, so two calls in a row restore the
     * original state. pos must be the item's adapter position, because collapse and expand act on
     * that index.
     */
    public void selectItem(AbstractExpandableItem item, int pos) {
        if (item.isExpanded()) {
            // 折叠
            collapse(pos, true);
        } else {
            // 展开
            expand(pos, true);
        }
    }

}
