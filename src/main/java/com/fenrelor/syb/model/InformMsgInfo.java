/*
 * Turns a FocusMsgInfo into a notice message. It first copies the fields of that message, then
 * reads the link, type, inventory id and expiry from its extra string, which must hold a JSON
 * object.
 */
package com.fenrelor.syb.model;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtil;

public class InformMsgInfo extends FocusMsgInfo {
    /**
     * 空间对象Id
     */
    int inventoryId;
    private String tzUrl;

    private long timeStamp; //过期时间

    public InformMsgInfo(FocusMsgInfo fi) throws JSONException {
        setMessageID(fi.getMessageID());
        setTitle(fi.getTitle());
        setContent(fi.getContent());
        setTime(fi.getTime());
        setStatus(fi.getStatus());
        setmType(fi.getmType());
        setExtra(fi.getExtra());

        // When extra is present, its "type" replaces the status copied just above. A missing key
        // gives "" from optString or 0 from optInt and optLong. If extra is not valid JSON, the
        // constructor throws JSONException.
        if (!StringUtil.isEmpty(fi.getExtra())) {
            JSONObject tzInfo = new JSONObject(fi.getExtra());
            tzUrl = tzInfo.optString("url");
            setStatus(tzInfo.optInt("type"));
            inventoryId = tzInfo.optInt("inventoryID");
            timeStamp = tzInfo.optLong("expired_time");
        }
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getTzUrl() {
        return tzUrl;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTzUrl(String tzUrl) {
        this.tzUrl = tzUrl;
    }
}
