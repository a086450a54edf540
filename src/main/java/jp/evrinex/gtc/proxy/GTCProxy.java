/*
 * Base proxy whose init does nothing; the client subclass overrides it.
 */
package jp.evrinex.gtc.proxy;

public class GTCProxy {
	public void init() {


	}


}
