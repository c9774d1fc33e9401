/*
 * Runs a Netty TCP server on a background thread and forwards connection events and received text
 * to a FscServerCallback. connect binds the port and then blocks its thread until the server
 * channel closes. Each accepted channel gets a string encoder and an inbound handler that reports
 * connect, disconnect and UTF-8 text to mCallback. send writes through the context of the most
 * recently activated connection, so a connection must be active before it is called.
 */
package com.brinovia.wifi.tcp

import android.util.Log
import io.netty.bootstrap.ServerBootstrap
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.string.StringEncoder
import com.brinovia.wifi.tcp.handler.BaseHandler
import java.net.ConnectException
import java.net.SocketException
import java.nio.charset.Charset
import java.util.concurrent.RejectedExecutionException
import kotlin.concurrent.thread

class FscServerApiImp : FscServerApi {
    companion object {
        private const val TAG = "FscServerApiImp"
    }

    /**
     * Read on Netty worker threads at the moment each event fires, so it can be set or replaced
     * after connect.
     */
    var mCallback: FscServerCallback? = null
    /**
     * Overwritten by every newly activated connection, so with several clients send goes to
     * whichever connected last.
     */
    var mChannelHandlerContext: ChannelHandlerContext? = null

    private val bootstrap: ServerBootstrap by lazy { ServerBootstrap() }
    /**
     * One thread accepts connections and the default-sized worker group handles I/O; both are
     * created on first use by connect or disconnect.
     */
    private val bossGroup: NioEventLoopGroup by lazy { NioEventLoopGroup(1) }
    private val workerGroup: NioEventLoopGroup by lazy { NioEventLoopGroup() }

    override fun connect(port: Int) {
        // Runs on its own thread because both sync calls below block, first until the bind
        // completes and then until the server channel closes.
        thread {
            // Stays unchanged when RejectedExecutionException ends the thread, since that branch
            // sets no message.
            var msg: String = "connect: 连接被终止"
            try {
                try {
                    bootstrap.group(bossGroup, workerGroup)
                            .channel(NioServerSocketChannel::class.java)
                            .childHandler(object : ChannelInitializer<SocketChannel?>() {
                                override fun initChannel(ch: SocketChannel?) {
                                    ch?.pipeline()?.addLast(
                                            StringEncoder()
                                    )?.addLast(object : BaseHandler() {
                                        override fun channelActive(ctx: ChannelHandlerContext?) {
                                            super.channelActive(ctx)
                                            mChannelHandlerContext = ctx
                                            mCallback?:return
                                            mCallback!!.connected()

                                        }

                                        override fun channelInactive(ctx: ChannelHandlerContext?) {
                                            mCallback?:return
                                            mCallback!!.disconnected()
                                        }

                                        override fun channelRead(ctx: ChannelHandlerContext?, msg: Any?) {
                                            val buf = msg as ByteBuf
                                            // Decoded as UTF-8 text; the three nulls passed to
                                            // packetReceived carry nothing from this handler.
                                            val s = buf.toString(Charset.forName("utf-8"))
                                            // Passed on: the pipeline's tail releases it.
                                            super.channelRead(ctx, msg)
                                            mCallback?:return
                                            mCallback!!.packetReceived(s,null,null,null)
                                        }
                                    })
                                }
                            })
                            .option(ChannelOption.SO_BACKLOG, 128)
                            .childOption(ChannelOption.SO_KEEPALIVE, true)
                            .bind(port)
                            .sync()
                            .channel()
                            .closeFuture()
                            .sync()
                    // Reached only after the server channel closes normally; it skips the log
                    // line, but the finally block still shuts down both groups.
                    return@thread
                } catch (e: ConnectException) {
                    msg = "connect: 连接超时"
                } catch (e: SocketException) {
                    msg = "connect: 端口占用"
                } catch (e: RejectedExecutionException) {
                }
                Log.d(TAG, msg)
            } finally {
                workerGroup.shutdownGracefully()
                bossGroup.shutdownGracefully()
            }
        }
    }

    override fun disconnect() {
        workerGroup.shutdownGracefully()
        bossGroup.shutdownGracefully()
    }

    override fun send(data: ByteArray) {
        // The buffer comes from the connection's allocator; the !! throws NullPointerException if
        // no connection has become active yet.
        val buf: ByteBuf = mChannelHandlerContext!!.alloc().buffer()
        buf.writeBytes(data)
        mChannelHandlerContext?.channel()?.writeAndFlush(buf)
    }



}
