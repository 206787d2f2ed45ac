/*
 * Holds one node of a tree-shaped catalogue: a display name, a page number, its depth in the tree,
 * nested child nodes, and an expanded flag that callers switch with setExpanded. It is a plain
 * mutable bean with no logic of its own, and it implements Serializable.
 */
package com.tormenia.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 目录数据
 */
public class CatalogueNodeData implements Serializable {

    private String name;
    private int pageNum;
    private int treeLevel; // 树形结构的层级
    /**
     * Child nodes of this node; nothing here initializes the list, so it stays null until
     * setSubset is called.
     */
    private List<CatalogueNodeData> subset;
    private boolean isExpanded;

    public String getName() {
        return name;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<CatalogueNodeData> getSubset() {
        return subset;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSubset(List<CatalogueNodeData> subset) {
        this.subset = subset;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }


}
