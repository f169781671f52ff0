/*
 * Binds to the advertising-id service and hands its binder over on a one-slot queue. The
 * connection callback arrives on the main thread, and the calling thread waits in poll. It then
 * makes one raw Binder call and reads the id string from the reply. Once the bind has succeeded,
 * the outer finally unbinds in every case, including a timeout or a failed transaction.
 */
package com.melrenia.rtb.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The device's advertising id, asked of Google Play services' advertising-id service, bound through
 * its intent. Where no such service is, it throws, and the callers fall back to ANDROID_ID.
 * Called off the main thread: it waits for the service's connection.
 */
object AdvertisingIdClient {
    private const val ACTION = "com.google.android.gms.ads.identifier.service.START"
    private const val SERVICE_PACKAGE = "com.google.android.gms"
    private const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"

    class Info(val id: String?)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info {
        val intent = Intent(ACTION).setPackage(SERVICE_PACKAGE)
        /**
         * Checking first gives a clear IOException when the service is not installed, instead of a
         * failed bind.
         */
        if (context.packageManager.resolveService(intent, 0) == null) {
            throw IOException("no advertising-id service")
        }
        /**
         * With capacity 1, an extra connection callback's offer returns false instead of blocking
         * the main thread.
         */
        val binders = LinkedBlockingQueue<IBinder>(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                service?.let { binders.offer(it) }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw IOException("advertising-id service not bound")
        }
        try {
            // Waits up to 10 seconds; a null result means no connection arrived, and it becomes a
            // TimeoutException.
            val binder = binders.poll(10, TimeUnit.SECONDS) ?: throw TimeoutException("advertising-id service not connected")
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // The interface token goes first; the service checks it before it reads the call.
                data.writeInterfaceToken(DESCRIPTOR)
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
                // Rethrows any exception the service wrote into the reply, before the id is read.
                reply.readException()
                return Info(reply.readString())
            } finally {
                reply.recycle()
                data.recycle()
            }
        } finally {
            context.unbindService(connection)
        }
    }
}
