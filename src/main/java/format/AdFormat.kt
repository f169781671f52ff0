package format

/**
 * The base of an ad format; reward.RewardAdFormat is the one format the code names.
 */
open class AdFormat
