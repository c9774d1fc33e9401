/*
 * Provides an inbound handler whose read, activate and inactive callbacks do nothing, so
 * subclasses override only the ones they need.
 */
package com.brinovia.wifi.tcp.handler

import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

/**
 * kt 基础handler，空实现常用回调，供继承处按需重写
 */
open class BaseHandler: ChannelInboundHandlerAdapter() {

    /**
     * 捕获异常
     */
    override fun exceptionCaught(ctx: ChannelHandlerContext?, cause: Throwable?) {
        cause?.printStackTrace()
        // Closing the channel on any exception ends that connection, which makes Netty fire
        // channelInactive for it.
        ctx?:return
        ctx!!.close()
    }

    /**
     * 获取Message
     */
    override fun channelRead(ctx: ChannelHandlerContext?, msg: Any?) {
    }

    /**
     * 通道激活
     */
    override fun channelActive(ctx: ChannelHandlerContext?) {
    }

    /**
     * 通道关闭
     */
    override fun channelInactive(ctx: ChannelHandlerContext?) {
    }
}
