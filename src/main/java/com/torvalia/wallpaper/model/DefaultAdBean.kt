/*
 * Ad item list plus status, both defaulted so a no-argument instance starts empty.
 */
package com.torvalia.wallpaper.model

data class DefaultAdBean(
    var items: MutableList<DefaultAdItem> = mutableListOf(),
    var status: Int = 0
)
