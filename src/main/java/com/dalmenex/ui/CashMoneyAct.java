/*
 * A PlainAct subclass: it shows its title and any extras it gets.
 */
package com.dalmenex.ui;

public class CashMoneyAct extends PlainAct {
}
