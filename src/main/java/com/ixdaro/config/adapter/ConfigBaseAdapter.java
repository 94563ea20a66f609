/*
 * Abstract class without fields or methods, so it can't be instantiated.
 */
package com.ixdaro.config.adapter;

public abstract class ConfigBaseAdapter {

}
