package events

/**
 * Posted on the event bus by the ads-library screens: [status] 1 displayed, 2 clicked, 3 closed,
 * 4 rewarded; [rewardId] names the screen or the reward it belongs to.
 */
data class ScreenEvent(val rewardId: String, val status: Int)
