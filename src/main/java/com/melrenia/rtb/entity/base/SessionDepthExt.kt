/*
 * Data holder with one nullable, mutable sessiondepth value.
 */
package com.melrenia.rtb.entity.base

data class SessionDepthExt( var sessiondepth: Int?)
