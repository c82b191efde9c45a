/*
 * An empty subclass, so it behaves just as PlainAct does.
 */
package com.dalmenex.ui;

public class RechargeAct extends PlainAct {
}
