/*
 * Immutable value carrying a single reward id, compared by that id.
 */
package com.melrenia.rtb.event

data class RewardEvent(val rewardId: String)
