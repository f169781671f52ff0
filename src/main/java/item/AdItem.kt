package item

import viewmodel.AdsViewModel

/**
 * The house ad shown by the ads-library interstitial screen.
 */
class AdItem : AdsViewModel()
