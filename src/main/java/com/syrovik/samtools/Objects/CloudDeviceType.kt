package com.syrovik.samtools.Objects

/**
 * One element of the cloud device type list. Callers only pass the list on, so no field is read.
 */
class CloudDeviceType
