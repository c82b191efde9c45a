/*
 * Has no members of its own; PlainAct supplies all it does.
 */
package com.dalmenex.ui;

public class TeamListAct_K extends PlainAct {
}
