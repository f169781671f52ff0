/*
 * Data holder with one nullable, mutable latlonconsent value.
 */
package com.melrenia.rtb.entity.base

data class GeoExt( var latlonconsent: Int?)
