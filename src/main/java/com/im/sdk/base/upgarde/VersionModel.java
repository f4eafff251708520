/*
 * Holds one version record from the update endpoint, filled by Gson from the response's data
 * object. UpgradeUtil reads the version, download URL, release notes and force flag, and saves the
 * customer-service and channel fields locally.
 */
package com.im.sdk.base.upgarde;

import java.io.Serializable;

/**
 * 升级实体类
 */
public class VersionModel implements Serializable {

    private String version;
    private String content;
    private String url;
    /**
     * A value of 1 is treated as a forced update, both in the update check and in the dialog.
     */
    private int enforce;
    //推广渠道标识
    private String intrude;
    private String menutype;
    private String customer_service_account;
    private String customer_service_chatid;

    public String getContent() {
        // Turns each literal backslash-n pair sent by the server into a real line break for
        // display.
        return content.replace("\\n", "\n");
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getIntrude() {
        return intrude;
    }

    public void setIntrude(String intrude) {
        this.intrude = intrude;
    }

    public int getEnforce() {
        return enforce;
    }

    public void setEnforce(int enforce) {
        this.enforce = enforce;
    }

    public String getMenutype() {
        return menutype;
    }

    public void setMenutype(String menutype) {
        this.menutype = menutype;
    }

    public String getCustomer_service_account() {
        return customer_service_account;
    }

    public void setCustomer_service_account(String customer_service_account) {
        this.customer_service_account = customer_service_account;
    }

    public String getCustomer_service_chatid() {
        return customer_service_chatid;
    }

    public void setCustomer_service_chatid(String customer_service_chatid) {
        this.customer_service_chatid = customer_service_chatid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
