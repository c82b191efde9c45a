/*
 * Declares a screen whose behaviour comes entirely from PlainAct.
 */
package com.dalmenex.ui;

public class VirtualRechargeOrderListAct extends PlainAct {
}
