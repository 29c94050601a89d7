/*
 * AdHandler subclass that adds only a static instance field and inherits createResult and onError
 * unchanged.
 */
package app.ads;

public class DefaultAdHandler extends AdHandler {

	public static DefaultAdHandler instance;
}
