/*
 * Result object with no fields; AdHandler.onError hands a fresh one to AdCallback.onError, so it
 * carries no error details.
 */
package app.ads;

public class AdResult {

}
