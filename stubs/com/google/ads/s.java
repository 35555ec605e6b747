/*
 * Stand-in for one type of the Google ad SDK, which is not served by any
 * package registry: just what the SDK fragments in src/main/java/com/google/ads
 * use, so that they compile. Nothing in the app calls them.
 */
package com.google.ads;

/** One step of the SDK's mixing over its shared state {@link q}. */
interface s {
	void a(byte[] a, byte[] b);
}
