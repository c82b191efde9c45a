/*
 * Message from msgList; MsgAda draws state 1 normal, all others bold.
 */
package com.dalmenex.bean;

public class MsgBean {
    public int id, state;
    public String title, content, addtime;

    public int getId() { return id; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
