/*
 * Login record that LoginPresenter builds from the returned token and the user and password
 * entered. The no-argument constructor leaves every field unset.
 */
package com.dalmenex.bean;

public class UserInfoBean {
    public String token, user, pwd;
    public int bank_isAuto;

    public UserInfoBean() {
    }

    public UserInfoBean(String token, String user, String pwd) {
        this.token = token;
        this.user = user;
        this.pwd = pwd;
    }

    public String getToken() { return token; }
    public String getUser() { return user; }
    public void setBank_isAuto(int bank_isAuto) { this.bank_isAuto = bank_isAuto; }
}
