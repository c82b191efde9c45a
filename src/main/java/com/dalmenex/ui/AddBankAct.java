/*
 * A screen with PlainAct's behaviour under its own manifest title.
 */
package com.dalmenex.ui;

public class AddBankAct extends PlainAct {
}
