/*
 * Adds nothing to NativeNotification; @Keep keeps the class through code shrinking.
 */
package com.torsavo.motor4.m233;

import androidx.annotation.Keep;

import com.ixdaro.NativeNotification;

@Keep
public class AppNotification extends NativeNotification {

}
