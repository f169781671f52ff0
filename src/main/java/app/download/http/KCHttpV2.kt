/*
 * Downloads a URL into a file on the IO dispatcher and reports each step through callbacks. A flow
 * writes the streamed body in 8192-byte chunks and emits a progress event for each chunk, then the
 * file, or a failure if an exception is thrown. Collection runs in the caller's context and passes
 * each event to onError, onProgress or onSuccess.
 */
package app.download.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

object KCHttpV2 {
    suspend fun download(
        url:String,path:String,
        onError:suspend (Throwable) -> Unit,
        onProgress:suspend (currentLength:Long,length:Long,process:Float) -> Unit,
        onSuccess:suspend (file: File) -> Unit
    ){
        flow<HttpResult<File>> {
            try {
            val responseBody = ApiClientHolder.api.downloadFile(url)
            val total = responseBody.contentLength()
            val ips = responseBody.byteStream()
            val file = File(path)
            val fos = FileOutputStream(file)
            val buffer = ByteArray(8192)
            var read = 0
            var currentLength = 0
            var bis = BufferedInputStream(ips,8192)
            while (bis.read(buffer,0,buffer.size).also { read = it } != -1){
                fos.write(buffer,0,read)
                currentLength += read
                // process is the fraction done; for example, 4096 of 16384 bytes gives 0.25.
                emit(HttpResult(HttpResult.Progress(currentLength.toLong(),total,currentLength.toFloat()/total)))
            }
            bis.close()
            fos.close()
            ips.close()
                emit(HttpResult(file))
            }catch (e:Exception){
                emit(HttpResult(HttpResult.Failure(e)))
            }
        }.flowOn(Dispatchers.IO).collect{
            val value = it.value
            // Any value that is neither a Failure nor a Progress is treated as the downloaded
            // File.
            when(value){
                is HttpResult.Failure -> onError(value.exception)
                is HttpResult.Progress -> onProgress(value.currentLength, value.length, value.process)
                else -> onSuccess(value as File)
            }
        }
    }
}
