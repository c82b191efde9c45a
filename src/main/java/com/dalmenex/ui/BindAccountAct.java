/*
 * Uses PlainAct unchanged; only the class and title differ.
 */
package com.dalmenex.ui;

public class BindAccountAct extends PlainAct {
}
