/*
 * Empty abstract class with no members; it can only be subclassed.
 */
package com.ixdaro.analytics.adapter;

public abstract class AnalyticsBaseAdapter {

}
