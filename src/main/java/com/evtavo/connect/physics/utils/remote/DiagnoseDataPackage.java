/*
 * Builds an outgoing diagnose frame. framePackage checks the command type and mode, then stores
 * the header values and a reference to the PDU range. toBytes lays these out as head, two-byte
 * length, type, mode, inc, rfu, PDU, two-byte check and tail. framePackageForMCU is a preset for
 * MCU commands in plain-LRC mode. toBytes reads the stored fields, so it depends on an earlier
 * framePackage call that returned true.
 */
package com.evtavo.connect.physics.utils.remote;

import com.zenmeno.tpms.util.ByteHexHelper;
import com.evtavo.baselib.utils.MLog;

public class DiagnoseDataPackage{

	private static final String TAG = "DiagnoseDataPackage";

	public static final byte SPI_OR_BT_FRAME_HEAD = (byte) 0xAA;
	public static final byte SPI_OR_BT_FRAME_TAIL = (byte) 0x55;
	public static final byte UART_FRAME_HEAD = (byte) '\1';
	public static final byte UART_FRAME_TAIL = (byte) '\2';

	public static final byte BT_TRANS_MODE = 0;
	public static final byte SPI_TRANS_MODE = 1;
	public static final byte UART_TRANS_MODE = 0;

	public static final byte CMD_7816 = 0;
	public static final byte CMD_MCU = 1;
	public static final byte CMD_HWCHK = 2;
	public static final byte CMD_STATUS = 3;

	public static final byte PLAIN_LRC = 0;
	public static final byte CIPHER_LRC = 1;
	public static final byte PLAIN_HMAC = 2;
	public static final byte CIPHER_HMAC = 3;
	/**
	 * These are the bytes added around the PDU: the head, two length bytes, four header bytes, two
	 * check bytes and the tail.
	 */
	public static final byte FRAME_EXTRA_LENGTH = 10;
	
    public static final byte SECURITY_LEVEL_BRIDGES = 0;
    public static final byte SECURITY_LEVEL_AUTHORIZATION = 1;
    public static final byte SECURITY_LEVEL_STRICTLY_CONTROL = 2;

	private byte head;
	private byte pduBytes[] = null;
	private int pduOffset;
	private int pduLength;
	private byte type;
	private byte mode;
	private byte inc;
	private byte rfu;
	private int check = 0;
	private byte tail;
	
	private boolean isPackageSuccess = false;

	public DiagnoseDataPackage(){
	}
	
	
	/**
	 * Adds signed bytes into an int, so 0x01 and 0xFF sum to 0; only the low 16 bits of the result
	 * end up in the frame.
	 */
	public static int checksumCalculate(byte[] data, int offset, int check_length) {
		int checksum = 0;
		for(int i = offset; i < offset + check_length; ++i) {
			checksum = checksum + data[i];
		}
		return checksum;
	}
	
	public boolean framePackage(byte[] data, int pduOffset, int pduLength, byte cmd_type, byte mode, byte inc, byte security_level){
		if(!isCommandType(cmd_type) ){
			if(MLog.isDebug) MLog.d(TAG, "cmd_type error!");
			this.isPackageSuccess = false;
			return this.isPackageSuccess;
		}

		if(!isCommandMode(mode) ){
			if(MLog.isDebug) MLog.d(TAG, "cmd_type error!");
			this.isPackageSuccess = false;
			return this.isPackageSuccess;
		}
		this.head = SPI_OR_BT_FRAME_HEAD;
		this.tail = SPI_OR_BT_FRAME_TAIL;
		this.pduOffset = pduOffset;
		this.pduLength= pduLength;
		this.type = cmd_type;
		this.mode = mode;
		this.inc = inc;
		// The security level goes into the rfu slot and is written as byte 6 of the frame.
		this.rfu = security_level;
		// The array is kept by reference, not copied, so any change to it before toBytes shows up
		// in the frame.
		this.pduBytes = data;
		
		this.isPackageSuccess = true;
		return this.isPackageSuccess;
	}

	public boolean framePackageForMCU(byte[] data, int pduOffset, int pduLength, byte inc){
		return framePackage(data, pduOffset, pduLength, CMD_MCU, PLAIN_LRC, inc, SECURITY_LEVEL_BRIDGES);
	}

	public boolean isCommandMode(byte mode) {
		return mode == PLAIN_LRC || mode == CIPHER_LRC || mode == PLAIN_HMAC || mode == CIPHER_HMAC;
	}

	public boolean isCommandType(byte cmd_type) {
		return cmd_type == CMD_7816 || cmd_type == CMD_MCU || cmd_type == CMD_HWCHK || cmd_type == CMD_STATUS;
	}

	public boolean isPackageSuccess() {
		return isPackageSuccess;
	}

	public byte[] toBytes() {
		if(MLog.isDebug) MLog.d(TAG, "DiagnoseDataPackage toString()="+toString());
		byte[] bytes = new byte[FRAME_EXTRA_LENGTH + pduLength];
		bytes[0] = head;
		// The length is big-endian; a pduLength of 3 gives a 13-byte frame with the tail at index
		// 12.
		bytes[1] = (byte) ((pduLength >> 8) & 0xFF);
		bytes[2] = (byte) (pduLength & 0xFF);
		bytes[3] = type;
		bytes[4] = mode;
		bytes[5] = inc;
		bytes[6] = rfu;
		System.arraycopy(pduBytes, pduOffset, bytes, 7, pduLength);

		// The sum covers bytes 1 through pduLength+6, which is everything between the head and the
		// check. For modes 2 and 3 the check field keeps its existing value, which starts at 0.
		if(this.mode == 0x00 || this.mode == 0x01) {
			check = checksumCalculate(bytes, 1, pduLength + 6);
		}

		bytes[7 + pduLength] = (byte) ((check >> 8) & 0xFF);
		bytes[8 + pduLength] = (byte) (check & 0xFF);
		bytes[9 + pduLength] = tail;
		if(MLog.isDebug) MLog.d(TAG, "DiagnoseDataPackage toBytes=" + ByteHexHelper.bytesToHexStringWithSearchTable(bytes, 0, bytes.length));
		return bytes;
	}

	@Override
	public String toString() {
		return "DiagnoseDataPackage{" +
				"head=" + head +
				", pduOffset=" + pduOffset +
				", pduLength=" + pduLength +
				", type=" + type +
				", mode=" + mode +
				", inc=" + inc +
				", rfu=" + rfu +
				", pduBytes=" + ByteHexHelper.bytesToHexStringWithSearchTable(pduBytes, 0, pduLength) +
				", check=" + check +
				", tail=" + tail+
				", isPackageSuccess=" + isPackageSuccess +
				'}';
	}
}
