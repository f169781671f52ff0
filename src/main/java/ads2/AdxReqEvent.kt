/*
 * EventBus message whose arrival makes each registered AdxAdProvider reload its last ad type.
 */
package ads2

data class AdxReqEvent(
    val msg:String = "req"
)
