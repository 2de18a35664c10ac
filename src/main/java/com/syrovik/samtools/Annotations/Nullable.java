/*
 * Marker annotation with no members; default class retention hides it from runtime reflection.
 */
package com.syrovik.samtools.Annotations;

public @interface Nullable {

}
