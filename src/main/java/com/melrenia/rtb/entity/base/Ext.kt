/*
 * Extra app data attached through App.ext: store id and rating.
 */
package com.melrenia.rtb.entity.base

data class Ext(var appstoreid: String?, var storerating: Int?)
