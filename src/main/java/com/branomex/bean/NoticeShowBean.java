/*
 * Holds one notice as three int codes, a cache id and content text, and adds a toString that lists
 * all five fields for logging.
 */
package com.branomex.bean;

public class NoticeShowBean {
    private String cacheid;
    private String content;
    private int rs_type;
    private int status;
    private int type;

    public String getCacheid() {
        return cacheid;
    }

    public String getContent() {
        return content;
    }

    public int getRs_type() {
        return rs_type;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setCacheid(String cacheid) {
        this.cacheid = cacheid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRs_type(int rs_type) {
        this.rs_type = rs_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The field order differs from the declaration order. For example, status=1, rs_type=2,
        // cacheid a, type=3 and content b give NoticeShowBean{status=1, rs_type=2, cacheid='a',
        // type=3, content='b'}, and a null String prints as 'null'.
        return "NoticeShowBean{status=" + status + ", rs_type=" + rs_type + ", cacheid='" + cacheid + "', type=" + type
                + ", content='" + content + "'}";
    }
}
