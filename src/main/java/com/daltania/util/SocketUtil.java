/*
 * Sends a request over a new TCP connection and reads back one reply, both framed as a 4-byte
 * length header followed by that many payload bytes. toEntityBytes builds the outgoing frame. send
 * validates host and port, writes the frame, then calls
 * getDataByteArrLengthFromEntity(InputStream) to read the reply header before reading exactly that
 * many bytes. The String overloads encode with StrUtil.CHAR_SET on the way out, and sendMessage
 * decodes the reply with the same charset. Each call opens and closes its own socket, so no
 * connection state is shared between calls.
 */
package com.daltania.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 利用Socket进行数据传输时的工具方法；
 *
 */
public class SocketUtil {

    /**
     * Size of the int length prefix at the start of every frame; the prefix counts payload bytes
     * only, not itself.
     */
    private static final int HEAD_SIZE = 4;

    private static Log LOG = LogFactory.getLogger(SocketUtil.class);

    private SocketUtil() {
    }

    /**
     * Loops because one read may return fewer than the requested bytes. A stream that ends before
     * 4 bytes arrive raises EOFException carrying the count read so far. The 4 bytes are converted
     * to an int by MathUtil.toIntLitteEndian.
     */
    public static int getDataByteArrLengthFromEntity(InputStream socketInputStream) throws IOException {
        byte[] byteArr = new byte[HEAD_SIZE];

        int totalRead = 0;
        while (totalRead < HEAD_SIZE) {
            int read = socketInputStream.read(byteArr, totalRead, HEAD_SIZE - totalRead);
            if (read == -1) {
                throw new EOFException("getDataByteArrLengthFromEntity: totalRead=" + totalRead);
            }
            totalRead += read;
        }

        return MathUtil.toIntLitteEndian(byteArr);
    }

    public static byte[] send(String host, int port, String dataStr, int timeOut) throws IOException {
        if ((dataStr == null)
                || (dataStr.length() <= 0)) {
            throw new IllegalArgumentException("toEntityBytes: data == null || data.length() <= 0");
        }

        byte[] sendDataByteArr = dataStr.getBytes(StrUtil.CHAR_SET);

        // Passing -1 for both buffer sizes keeps the socket's default buffers.
        return send(host, port, sendDataByteArr, timeOut, -1, -1);
    }

    public static String sendMessage(String host, int port, String dataStr, int timeOut) throws IOException {
        byte[] responseByteArr = send(host, port, dataStr, timeOut);
        // A reply with no payload (a header of zero or less) gives null rather than an empty
        // string.
        if ((responseByteArr != null)
                && (responseByteArr.length > 0)) {
            return new String(responseByteArr, StrUtil.CHAR_SET);
        }

        return null;
    }

    public static byte[] toEntityBytes(String dataStr) {
        if ((dataStr == null)
                || (dataStr.length() <= 0)) {
            throw new IllegalArgumentException("toEntityBytes: data == null || data.length() <= 0");
        }

        byte[] dataByteArr = dataStr.getBytes(StrUtil.CHAR_SET);

        int dataByteArrLength = dataByteArr.length;
        if (dataByteArrLength <= 0) {
            throw new IllegalArgumentException("toEntityBytes: "
                    + "dataByteArrLength=" + dataByteArrLength);
        }

        return toEntityBytes(dataByteArr);
    }

    /**
     * Reads only the header of a frame already in memory. For example, the first 4 bytes of the
     * 7-byte frame for a 3-byte payload give 3. An array shorter than 4 makes System.arraycopy
     * throw IndexOutOfBoundsException.
     */
    public static int getDataByteArrLengthFromEntity(byte[] entityByteArr) {
        byte[] byteArr = new byte[HEAD_SIZE];

        System.arraycopy(entityByteArr, 0, byteArr, 0, HEAD_SIZE);

        return MathUtil.toIntLitteEndian(byteArr);
    }

    public static byte[] send(String host, int port, byte[] dataByteArr, int timeOut) throws IOException {
        return send(host, port, dataByteArr, timeOut, -1, -1);
    }

    public static byte[] send(String host, int port, byte[] dataByteArr, int timeOut,
                              int sendBufferSize, int receiveBufferSize) throws IOException {
        Socket socket = null;
        OutputStream socketOutputStream = null;
        InputStream socketInputStream = null;

        if ((host == null)
                || (host.length() <= 0)) {
            throw new IllegalArgumentException("toEntityBytes: host == null || host.length() <= 0");
        }
        if ((port < 0)
                || (port > 65535)) {
            throw new IllegalArgumentException("toEntityBytes: port < 0 || port > 65535 port=" + port);
        }

        // Kept separately for logging. toEntityBytes rejects a null or empty array with
        // IllegalArgumentException before any connection is opened.
        int dataByteArrLength = (dataByteArr == null) ? -1 : dataByteArr.length;
        byte[] entityByteArr = toEntityBytes(dataByteArr);

        if (LOG.isDebugEnabled()) {
            StringBuilder logSb = new StringBuilder();

            logSb.append("send: host=").append(host)
                    .append(" port=").append(port)
                    .append(" dataByteArr: dataByteArrLength=").append(dataByteArrLength)
                    .append(" ").append(ByteAndHexUtil.toHexs(dataByteArr));
            LOG.debug(logSb.toString());

            logSb = new StringBuilder();

            // Decodes the header back out of the built frame, so the log shows the length a
            // receiver would read.
            logSb.append("send: host=").append(host)
                    .append(" port=").append(port)
                    .append(" entityBytes: dataByteArrLength=").append(getDataByteArrLengthFromEntity(entityByteArr))
                    .append(" ").append(ByteAndHexUtil.toHexs(entityByteArr));
            LOG.debug(logSb.toString());
        }

        try {
            socket = new Socket(host, port);

            // Values below 1 leave the platform defaults. A positive timeOut makes each blocking
            // read fail with SocketTimeoutException after that many milliseconds.
            if (timeOut >= 1) {
                socket.setSoTimeout(timeOut);
            }
            if (sendBufferSize >= 1) {
                socket.setSendBufferSize(sendBufferSize);
            }
            if (receiveBufferSize >= 1) {
                socket.setReceiveBufferSize(receiveBufferSize);
            }

            socketOutputStream = socket.getOutputStream();
            socketOutputStream.write(entityByteArr, 0, entityByteArr.length);
            // The reply header is read only after the full request frame has been written and
            // flushed.
            socketOutputStream.flush();
            socketInputStream = socket.getInputStream();

            final int responseByteArrLength = getDataByteArrLengthFromEntity(socketInputStream);

            if (LOG.isDebugEnabled()) {
                LOG.debug("send: host=" + host + " port=" + port
                        + " dataByteArr=" + ByteAndHexUtil.toHexs(dataByteArr)
                        + " responseByteArrLength=" + responseByteArrLength);
            }

            // A header of zero or less yields null without reading further. Otherwise the loop
            // keeps reading until the announced count arrives, raising EOFException if the
            // connection closes first.
            if (responseByteArrLength > 0) {
                byte[] responseByteArr = new byte[responseByteArrLength];

                int actorTotalRead = 0;
                int actorRead = -1;

                while (actorTotalRead < responseByteArrLength) {
                    actorRead = socketInputStream.read(responseByteArr, actorTotalRead,
                            responseByteArrLength - actorTotalRead);
                    if (actorRead == -1) {
                        throw new EOFException("send: actorTotalRead=" + actorTotalRead
                                + " responseByteArrLength=" + responseByteArrLength);
                    }
                    actorTotalRead += actorRead;
                }

                return responseByteArr;
            }

            return null;
        } finally {
            // The output stream, input stream and socket are closed in nested finally blocks with
            // errors ignored. A failure closing one therefore still closes the rest and never
            // hides the method's result or exception.
            try {
                if (socketOutputStream != null) {
                    socketOutputStream.close();
                }
            } catch (Exception ignored) {
            } finally {
                try {
                    if (socketInputStream != null) {
                        socketInputStream.close();
                    }
                } catch (Exception ignored) {
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Frame layout: bytes 0 to 3 hold the payload length from MathUtil.toIntByteArrLittleEndian,
     * and the payload follows from index 4. For example, a 3-byte payload gives a 7-byte array
     * whose header encodes 3. Null or empty input is rejected.
     */
    public static byte[] toEntityBytes(byte[] dataByteArr) {
        int dataByteArrLength = (dataByteArr == null) ? -1 : dataByteArr.length;

        if (dataByteArrLength <= 0) {
            throw new IllegalArgumentException("toEntityBytes: "
                    + "dataByteArrLength=" + dataByteArrLength);
        }

        byte[] requestByteArr = new byte[HEAD_SIZE + dataByteArrLength];

        System.arraycopy(MathUtil.toIntByteArrLittleEndian(dataByteArrLength), 0,
                requestByteArr, 0, HEAD_SIZE);
        System.arraycopy(dataByteArr, 0,
                requestByteArr, HEAD_SIZE, dataByteArrLength);

        return requestByteArr;
    }
}
