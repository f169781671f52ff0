/*
 * Reward ad format, an AdFormat subclass with no members of its own.
 */
package reward

import format.AdFormat

class RewardAdFormat : AdFormat()
