/*
 * Immutable icon description: a program string, width and height, and x/y position, all nullable.
 */
package com.melrenia.rtb.vast3.model

data class Icon(
    val program: String?,
    val width: Int?,
    val height: Int?,
    val xPosition: Int?,
    val yPosition: Int?
)
