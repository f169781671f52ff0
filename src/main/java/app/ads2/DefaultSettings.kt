package app.ads2

import config.AdsViewModel

class DefaultSettings : AdsViewModel() {

    init {
        adType = 5
    }

}
