/*
 * Models a command made of a one-byte type, a one-byte flag, a size and a payload. toBytes turns
 * it into a six-byte header followed by the payload, and uses the static helpers, which convert
 * ints to and from four little-endian bytes.
 */
package com.evtavo.connect.physics.utils.remote;

public class DPUCommand {

	private byte typecode = 1;

	private byte flag = 2;

	private int size = 0;

	private byte content[] = null;

	public DPUCommand() {

	}

	public DPUCommand(byte[] content) {
		this();
		// The size is taken from the payload, so a null payload throws NullPointerException here;
		// setSize can later make it differ from content.length.
		this.size = content.length;
		this.content = content;
	}

	public DPUCommand(byte typecode, byte flag, byte[] content) {
		this.typecode = typecode;
		this.flag = flag;
		this.size = content.length;
		this.content = content;
	}

	/**
	 * byte数组中取int数值，本方法适用于(低位在前，高位在后)的顺序.
	 * 和intToBytes()配套使用 
	 */
	public static int bytesToInt(byte[] src, int offset) {
		// The byte at offset is the least significant, so {0x04, 0x03, 0x02, 0x01} gives
		// 0x01020304; offset+3 must lie within src.
		int value;
		value =  (int)(   (((src[offset] & 0xff))
				|((src[offset +1] & 0xff)<<8)
				|((src[offset + 2] & 0xff)<<16)
				|((src[offset + 3] & 0xff)<<24)));
		return value;
	}

	/**
	 * byte数组中取int数值，本方法适用于(低位在前，高位在后)的顺序.
	 * 
	 * @param src
	 * @return
	 */
	public static int bytesToInt(byte[] src) {
		return bytesToInt(src, 0);
	}

	// 从int数值转换为byte[] 数组
	public static byte[] intToBytes(int value) {
		byte[] src = new byte[4];
		for(int i=0;i<4;i++) {
			src[i] = (new Integer(value&0xFF)).byteValue();
			// The shift keeps the sign, so a negative value still gives its two's-complement
			// bytes; 258 becomes {2, 1, 0, 0}.
			value=(value>>8);
		}
		return src;
	}

	@Override
	public void finalize() {
		content = null;
	}

	public synchronized byte[] getContent() {
		return content;
	}


	public synchronized byte getFlag() {
		return flag;
	}

	public synchronized int getSize() {
		return size;
	}

	public synchronized byte getTypecode() {
		return typecode;
	}

	public synchronized void setContent(byte[] content) {
		this.content = content;
	}

	public synchronized void setFlag(byte flag) {
		this.flag = flag;
	}

	public synchronized void setSize(int size) {
		this.size = size;
	}

	public synchronized void setTypecode(byte typecode) {
		this.typecode = typecode;
	}

	public byte[] toBytes() {
		// 6-byte header: type, flag, 4-byte little-endian size
		byte[] bs = new byte[this.content.length + 6];
		bs[0] = this.typecode;
		bs[1] = this.flag;
		byte[] len = intToBytes(this.size);
		System.arraycopy(len, 0, bs, 2, len.length);
		System.arraycopy(this.content, 0, bs, 6, this.content.length);
		return bs;
	}

}
