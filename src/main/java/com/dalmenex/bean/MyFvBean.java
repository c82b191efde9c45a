/*
 * Row of myFvList: a name and its rate as text.
 */
package com.dalmenex.bean;

public class MyFvBean {
    public String name, rate;
}
