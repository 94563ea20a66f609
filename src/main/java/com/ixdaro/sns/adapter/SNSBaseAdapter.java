/*
 * Empty abstract class declaring nothing; it serves only for extension.
 */
package com.ixdaro.sns.adapter;

public abstract class SNSBaseAdapter {

}
