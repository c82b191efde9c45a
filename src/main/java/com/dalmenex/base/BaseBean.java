/*
 * Envelope of every backend answer; code equal to OK means success.
 */
package com.dalmenex.base;

public class BaseBean<T> {
    public static final int OK = 1;
    public int code;
    public String msg;
    public T data;
}
