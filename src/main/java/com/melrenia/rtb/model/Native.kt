/*
 * Nullable native ad parts: imptrackers, link, assets, and eventtrackers and eventTrackers as two
 * separate lists.
 */
package com.melrenia.rtb.model

import com.melrenia.rtb.entity.base._native.Assets

data class Native(
    var imptrackers: List<String>?,
    var eventtrackers: List<EventTrackers>?,
    var eventTrackers: List<EventTrackers>?,
    var link: Link?,
    var assets: List<Assets>?
)
