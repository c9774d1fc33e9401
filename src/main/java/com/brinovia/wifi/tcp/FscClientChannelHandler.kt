/*
 * Netty inbound handler that shares the live channel context with FscClientApiImp. It turns each
 * received buffer into a packetReceived call that carries the data both as UTF-8 text and as
 * bytes.
 */
package com.brinovia.wifi.tcp

import io.netty.buffer.ByteBuf
import io.netty.buffer.ByteBufUtil
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import java.nio.charset.Charset

class FscClientChannelHandler(private val owner: FscClientApiImp) : ChannelInboundHandlerAdapter() {
    override fun channelActive(ctx: ChannelHandlerContext) {
        owner.mChannelHandlerContext = ctx
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        owner.mChannelHandlerContext = null
    }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        val byteBuf = msg as ByteBuf
        val s = byteBuf.toString(Charset.forName("utf-8"))
        val bytes = ByteBufUtil.getBytes(byteBuf)
        // The text and bytes are copied out first because the buffer must not be read after
        // release.
        byteBuf.release()
        /**
         * 服务端发送数据回调
         */
        val callback = owner.mCallback ?: return
        callback.packetReceived(
            s,
            null,
            bytes,
            null
        )
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        cause.printStackTrace()
        // Closing the channel leads to channelInactive, which clears the stored context.
        ctx.close()
    }
}
