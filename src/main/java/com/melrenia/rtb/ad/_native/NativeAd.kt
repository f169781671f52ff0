/*
 * Serializable holder for one parsed native ad's texts, image urls, click url and tracker lists,
 * filled by NativeLoader; each list starts empty.
 */
package com.melrenia.rtb.ad._native

import com.melrenia.rtb.model.EventTrackers

import java.io.Serializable

class NativeAd : Serializable {
    var mainImgUrl: String? = null
    var sponsored: String? = null
    var desc: String? = null
    var iconUrl: String? = null
    var title: String? = null
    var nurl: ArrayList<String?> = arrayListOf()
    var impressions: ArrayList<String> = arrayListOf()
    var eventtrackers: ArrayList<EventTrackers> = arrayListOf()
    var clickUrl: String? = null
    var clickTrackUrl: ArrayList<String?> = arrayListOf()
}
