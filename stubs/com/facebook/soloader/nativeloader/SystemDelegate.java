// Stand-in for SoLoader's SystemDelegate: the plain system loader.
package com.facebook.soloader.nativeloader;

public class SystemDelegate {
}
