/*
 * An AdsViewModel whose adType is set to 5 when it is constructed.
 */
package app.ads2

import viewmodel.AdsViewModel

class AppOpenViewModel : AdsViewModel() {

    init {
        adType = 5
    }

}
