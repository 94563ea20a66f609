/*
 * Adds nothing to NativeWebView; @Keep keeps the class through code shrinking.
 */
package com.torsavo.motor4.m233;

import androidx.annotation.Keep;

import com.ixdaro.NativeWebView;

@Keep
public class AppWebView extends NativeWebView {

}
