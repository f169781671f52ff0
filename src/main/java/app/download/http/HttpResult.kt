/*
 * Wraps one download event as an untyped value: a failure, progress, or the result.
 */
package app.download.http

class HttpResult<T>(val value:Any?){
    data class Failure(val exception:Exception)
    data class Progress(val currentLength:Long,val length:Long,val process:Float)
}
