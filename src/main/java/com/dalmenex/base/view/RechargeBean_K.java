/*
 * Serializable order row: id, orderno, money and addtime as text.
 */
package com.dalmenex.base.view;

import java.io.Serializable;

public class RechargeBean_K implements Serializable {
    public int id;
    public String orderno, money, addtime;
}
