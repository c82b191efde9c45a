/*
 * One row of the user_info table. An id of 0 marks a row that has not been inserted yet;
 * saveOrUpdate sets the id after inserting.
 */
package com.dalmenex.bean.db;

public class UserInfoDB {
    public long id;
    public String user, versionName;
    public int versionCode, activation;

    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public void setActivation(int activation) { this.activation = activation; }
}
