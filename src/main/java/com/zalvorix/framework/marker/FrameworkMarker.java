/*
 * An empty class with no members; nothing in it runs.
 */
package com.zalvorix.framework.marker;

public class FrameworkMarker {
}
