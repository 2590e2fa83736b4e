/*
 * Plain element with no fields of its own, keeping Element's defaults until set.
 */
package com.beltenix.nzfour.model;

public final class Marker extends Element {
}
