/*
 * Data of activityNow: a title and its content.
 */
package com.dalmenex.bean;

public class ActivityBean {
    public String title, content;
}
