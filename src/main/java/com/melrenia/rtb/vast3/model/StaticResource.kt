/*
 * Holds a static resource as its type string and its content value.
 */
package com.melrenia.rtb.vast3.model

data class StaticResource(var type: String, var value: String)
