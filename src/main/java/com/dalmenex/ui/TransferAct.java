/*
 * Declares nothing itself, so it works exactly as PlainAct does.
 */
package com.dalmenex.ui;

public class TransferAct extends PlainAct {
}
