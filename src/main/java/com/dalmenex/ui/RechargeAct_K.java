/*
 * Adds no fields or methods; everything it does comes from PlainAct.
 */
package com.dalmenex.ui;

public class RechargeAct_K extends PlainAct {
}
