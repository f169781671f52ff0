package app.ads2

import viewmodel.AdsViewModel

class DefaultSettings : AdsViewModel() {

    init {
        adType = 5
    }

}
