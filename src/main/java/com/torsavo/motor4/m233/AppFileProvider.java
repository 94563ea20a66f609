/*
 * Adds nothing to FileProvider; @Keep stops shrinking tools from removing or renaming it.
 */
package com.torsavo.motor4.m233;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class AppFileProvider extends FileProvider {

}
