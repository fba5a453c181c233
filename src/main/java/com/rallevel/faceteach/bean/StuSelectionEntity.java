package com.rallevel.faceteach.bean;

import java.io.Serializable;

/**
 * One student's choice in a vote, as the vote carries it in StuSelectEntityList; nothing reads its content yet.
 */
public class StuSelectionEntity implements Serializable {
}
