package ads

/**
 * Specialized show callback for reward ads.
 */
interface RewardShowCallback : ShowCallback {
    fun onReward()
}
