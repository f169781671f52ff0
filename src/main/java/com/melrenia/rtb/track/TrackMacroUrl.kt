package com.melrenia.rtb.track

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.util.MacroReplaceUtil

class TrackMacroUrl {
    // Fires the url with its auction macros replaced
    fun track(url: String, req: RTBReqEntity, res: RTBResponseBean) {
        AdTrackRequest().track(MacroReplaceUtil.replaceMacro(url, req, res))
    }
}
