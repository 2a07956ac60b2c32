/*
 * Declares an empty class with no fields or methods.
 */
package com.sylavik.k3.wms.model;

public class PrintData {
}
