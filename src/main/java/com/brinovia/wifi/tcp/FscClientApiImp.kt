/*
 * Connects to a TCP server with Netty and sends raw bytes over the resulting channel, through one
 * shared instance. connect builds the event loop and bootstrap on a new thread and reports the
 * result to mCallback, so setCallback must be called first. The channel handler stores its context
 * in mChannelHandlerContext when the channel becomes active and clears it when the channel goes
 * inactive. send writes through that context.
 */
package com.brinovia.wifi.tcp

import android.util.Log
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.util.concurrent.Future
import java.net.InetSocketAddress
import kotlin.concurrent.thread

class FscClientApiImp : FscClientApi {
    var mChannelHandlerContext: ChannelHandlerContext? = null
    private lateinit var workerGroup: NioEventLoopGroup
    private lateinit var bootstrap: Bootstrap
    var mCallback: FscClientCallback? = null

    companion object {
        private const val TAG = "FscClientApiImp"

        private var instance: FscClientApiImp? = null

        fun getInstance(): FscClientApiImp {
            if (instance == null) {
                instance = FscClientApiImp()
            }
            return instance!!
        }
    }

    /**
     * 连接服务器
     */
    override fun connect(host: String, port: Int, localPort: Int) {
        thread {
            workerGroup = NioEventLoopGroup()
            bootstrap = Bootstrap()
            bootstrap.group(workerGroup)
                .channel(NioSocketChannel::class.java)
                .handler(FscClientChannelInitializer(this@FscClientApiImp))
                .option(ChannelOption.SO_KEEPALIVE, true)
                .connect(InetSocketAddress(host, port))
                .addListener { future -> onConnectComplete(host, port, future) }
        }
    }

    /**
     * 连接完成的回调
     */
    private fun onConnectComplete(ip: String, port: Int, f: Future<*>) {
        if (f.isSuccess) {
            Log.d(TAG,"连接成功")
            mCallback!!.connected()
        } else {
            Log.d(TAG,ip + "：" + port + "连接不成功")
            mCallback!!.disconnected()
        }
    }

    override fun disconnect() {
        // Throws if connect has not run yet, because workerGroup is only assigned there.
        workerGroup.shutdownGracefully()
    }

    override fun send(data: ByteArray) {
        // Throws while no channel is active. The buffer comes from the channel's allocator, and
        // Netty releases it after the write.
        val buf = mChannelHandlerContext!!.alloc().buffer()
        buf.writeBytes(data)
        mChannelHandlerContext?.channel()?.writeAndFlush(buf)
    }

    fun setCallback(callback: FscClientCallback) {
        this.mCallback = callback
    }
}
