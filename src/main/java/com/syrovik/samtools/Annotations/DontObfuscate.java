/*
 * Marker annotation with no members, kept in class files but not visible to runtime reflection.
 */
package com.syrovik.samtools.Annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DontObfuscate {

}
