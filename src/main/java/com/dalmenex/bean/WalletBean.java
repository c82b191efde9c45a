/*
 * Entry of walletList holding an id and a name.
 */
package com.dalmenex.bean;

public class WalletBean {
    public int id;
    public String name;

    public int getId() { return id; }
}
