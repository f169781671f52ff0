/*
 * Wraps one nullable Native value, and the field can be reassigned.
 */
package com.melrenia.rtb.model

data class NativeBean(
    var native: Native?
)
