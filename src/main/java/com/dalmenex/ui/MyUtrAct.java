/*
 * Declares nothing of its own; all its behaviour is inherited from PlainAct.
 */
package com.dalmenex.ui;

public class MyUtrAct extends PlainAct {
}
