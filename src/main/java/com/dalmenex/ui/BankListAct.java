/*
 * Uses PlainAct's title and extras display, with its own class.
 */
package com.dalmenex.ui;

public class BankListAct extends PlainAct {
}
