/*
 * Wraps a nullable, reassignable list of Creative entries, so a null list and an empty list stay
 * distinct.
 */
package com.melrenia.rtb.vast3.model

data class Creatives(var creative: List<Creative>?)
