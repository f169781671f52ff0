/*
 * Holds a parsed VAST document together with extra impression, tracking and click URLs that
 * VASTEventTracking fires alongside it.
 */
package com.melrenia.rtb.vast3

import com.melrenia.rtb.vast3.model.Impression
import com.melrenia.rtb.vast3.model.Tracking
import com.melrenia.rtb.vast3.model.VAST

class VASTModel {
    var vast: VAST? = null;
    var listImpression = ArrayList<Impression>()
    var listTracking = ArrayList<Tracking>();
    var listClickTracking = ArrayList<String>()
    var listCustomClick = ArrayList<String>()
}
