/*
 * Adds nothing to PlainAct; every behaviour comes from that base class.
 */
package com.dalmenex;

import com.dalmenex.ui.PlainAct;

public class LoginByPhoneAct extends PlainAct {
}
