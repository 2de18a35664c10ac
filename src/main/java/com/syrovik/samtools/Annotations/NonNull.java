/*
 * Marker annotation with no members; default class retention keeps it out of runtime reflection.
 */
package com.syrovik.samtools.Annotations;

public @interface NonNull {

}
