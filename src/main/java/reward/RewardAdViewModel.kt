package reward

import viewmodel.AdsViewModel

/**
 * The house ad shown by the ads-library reward screen.
 */
class RewardAdViewModel : AdsViewModel()
