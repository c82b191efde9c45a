/*
 * An empty subclass whose every behaviour is inherited from PlainAct.
 */
package com.dalmenex.ui;

public class SettingAct extends PlainAct {
}
