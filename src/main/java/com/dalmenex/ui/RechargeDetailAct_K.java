/*
 * Declares no members, so all of its behaviour comes from PlainAct.
 */
package com.dalmenex.ui;

public class RechargeDetailAct_K extends PlainAct {
}
