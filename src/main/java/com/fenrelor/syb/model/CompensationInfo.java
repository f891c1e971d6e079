/*
 * Models compensation detail entries read with Gson. Each Detail's content arrives as a JSON
 * string in contentJson rather than as a nested array. formatContentList strips the quote
 * characters around that string, writes the result back to contentJson, then parses it through
 * JsonParser into a list of CompensationContent cached in contentList. Call it before
 * getContentList, which otherwise returns only what was last set.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import unnamed.JsonParser;

public class CompensationInfo {

    @SerializedName("detailList")
    private List<Detail> detailList;

    public List<Detail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Detail> detailList) {
        this.detailList = detailList;
    }

    public static class Detail {
        @SerializedName("id")
        private int id;
        @SerializedName("compensateId")
        private int compensateId;
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        @SerializedName("contentJson")
        private String contentJson;
        /**
         * This field has no SerializedName, so Gson matches it only by its own name; otherwise
         * formatContentList or setContentList fills it.
         */
        private List<CompensationContent> contentList;
        @SerializedName("itemOrder")
        private int itemOrder;
        @SerializedName("mtime")
        private String mtime;

        public List<CompensationContent> getContentList() {
            return contentList;
        }

        public void setContentList(List<CompensationContent> contentList) {
            this.contentList = contentList;
        }

        //"/"/5411元"/",这种格式直接解析的话，字符串两端都有一个引号
        public List<CompensationContent> formatContentList(){
            // A null contentJson throws NullPointerException at the first indexOf call.
            String tmp  = contentJson;
            boolean removeStartQuotes;
            boolean removeEndQuotes;
            do {
                // Each pass drops one leading quote and, when the string is longer than one
                // character, one trailing quote. Example: ""[1]"" becomes "[1]" on the first pass
                // and [1] on the second; a lone quote becomes an empty string.
                tmp = tmp.substring(tmp.indexOf("\"") == 0 ? 1 : 0, (tmp.length() > 1 && tmp.endsWith("\"")) ? tmp.lastIndexOf("\"") : tmp.length());
                // Both flags end up true when no quote is left at their end of the string.
                removeStartQuotes = ((tmp.indexOf("\"") == 0 ? 1 : 0) != 0 ? 1 : 0) == 0;
                removeEndQuotes = ((tmp.endsWith("\"") ? 1 : 0) != 0 ? 1 : 0) == 0;
            } while (!removeStartQuotes || !removeEndQuotes);
            // Writing the stripped text back means a later call finds no quotes to strip and
            // parses the same text.
            contentJson = tmp;
            // The anonymous TypeToken subclass captures List<CompensationContent> so the parser
            // builds a typed list; that list replaces contentList and is also returned.
            contentList = JsonParser.getInstance().fromJson(contentJson, new TypeToken<List<CompensationContent>>(){}.getType());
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
}
