/*
 * Answer type for calcUsdtRate; it declares no fields.
 */
package com.dalmenex.bean;

public class CalcUsdtRate {
}
