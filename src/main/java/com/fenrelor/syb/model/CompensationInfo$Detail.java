package com.fenrelor.syb.model;

import java.util.List;

import unnamed.GsonFactory;
import unnamed.awg;

public class CompensationInfo$Detail{
    @awg(a = "id")
    private int id;
    @awg(a = "compensateId")
    private int compensateId;
    @awg(a = "contentJson")
    private String contentJson;
    @awg(a = "title")
    private String title;
    @awg(a = "type")
    private int type;
    @awg(a = "itemOrder")
    private int itemOrder;
    @awg(a = "mtime")
    private String mtime;

    public List<CompensationContent> getContentList() {
        return contentList;
    }

    public void setContentList(List<CompensationContent> contentList) {
        this.contentList = contentList;
    }

    private List<CompensationContent> contentList;

    /**
     * Removes one leading and one trailing double quote per pass until the text neither starts nor
     * ends with one. It stores the result back into contentJson and then parses it as a list.
     * Example: ""[{"a":1}]"" becomes [{"a":1}] after two passes.
     */
    public List<CompensationContent> formatContentList(){
        String temp = this.contentJson;
        // strip surrounding quotes until none are left at either end
        while(true) {
            // Each end is cut only when it is a quote. For example, "[1] loses just its first
            // character and keeps its last.
            temp = temp.substring(temp.indexOf("\"") == 0 ? 1 : 0, temp.lastIndexOf("\"") + 1 == temp.length() ? temp.lastIndexOf("\"") : temp.length());
            if (temp.indexOf("\"") != 0 && temp.lastIndexOf("\"") + 1 != temp.length()) {
                this.contentJson = temp;
                break;
            }
        }

        // contentList is replaced on every call. Later calls start from the already stripped
        // contentJson.
        this.contentList = (List<CompensationContent>) GsonFactory.getGson().a(this.contentJson, new CompensationInfo$Detail$1(this).getType());
        return contentList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompensateId() {
        return compensateId;
    }

    public void setCompensateId(int compensateId) {
        this.compensateId = compensateId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }
}
