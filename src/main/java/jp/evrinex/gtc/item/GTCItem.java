/*
 * Declares an empty class with no fields or methods of its own.
 */
package jp.evrinex.gtc.item;

public class GTCItem {




}
