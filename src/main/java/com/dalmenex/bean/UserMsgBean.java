/*
 * Item of userMsg: title, contenthtml and coverurl as strings.
 */
package com.dalmenex.bean;

public class UserMsgBean {
    public String title, contenthtml, coverurl;

    public String getTitle() { return title; }
    public String getContenthtml() { return contenthtml; }
    public String getCoverurl() { return coverurl; }
}
