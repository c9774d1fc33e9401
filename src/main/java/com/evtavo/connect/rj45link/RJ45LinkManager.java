/*
 * Manages TCP and UDP traffic through one process-wide manager. A default TCP controller, created
 * in the constructor, serves the plain methods such as connectTCPLink, send, recevice and
 * breakTCPLink. The Ex methods open extra TCP connections or UDP bindings and store each under an
 * integer index taken from its own counter, then look it up again on every later call. Callers
 * must keep the index that connectTCPLinkEx or udpBindEx returns and pass it back. An index that
 * was never issued, or was already closed, gives a fallback value rather than an exception, and
 * some UDP calls go to static UDPController methods that never read the map here.
 */
package com.evtavo.connect.rj45link;

import android.util.Log;

import com.evtavo.baselib.utils.MLog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RJ45LinkManager {
    private static final String TAG = "RJ45LinkManager";
    /**
     * Callback type for received UDP messages; nothing in this class calls it.
     */
    public interface UDPDataReceiver {
        void messageReceived(RJ45ReceiveMessage message);
        void error();
    }
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each build a
     * separate manager.
     */
    private static RJ45LinkManager instance;

    /**
     * Default controller, assigned once in the constructor and never reassigned; the non-Ex
     * methods all act on it.
     */
    private TCPSocketController socketController = null;


    /**
     * Both counters start at 0 and only ever increase, so the first index handed out is 1 and an
     * index is never reused after close, which leaves -1 free as the failure value. TCP and UDP
     * have separate counters, so index 1 can name a TCP link and a UDP binding at the same time,
     * each in its own map.
     */
    private AtomicInteger tcpSocketControllerIndexAtomicInteger = new AtomicInteger(0);
    private AtomicInteger udpControllerIndexAtomicInteger = new AtomicInteger(0);
    /**
     * Concurrent maps let Ex calls on different threads add, look up and remove entries without
     * locking the manager.
     */
    private ConcurrentHashMap<Integer, TCPSocketController> mTCPSocketControllerMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, UDPController> mUDPControllerMap = new ConcurrentHashMap<>();

    public static synchronized RJ45LinkManager getInstance() {
        if (instance == null) {
            instance = new RJ45LinkManager();
        }
        return instance;
    }

    private RJ45LinkManager() {
        socketController = new TCPSocketController();
    }

    public int send(byte[] buffer, int offset, int length) {
        return socketController.send(buffer, offset, length);
    }

    /**
     * 多连接通信 发送TCP数据
     *
     * @param buffer 发送的数据
     * @param socketIndex socketIndex
     * @return 失败返回0
     */
    public int sendEx(byte[] buffer, int offset, int length,int socketIndex) {
        // An unknown or already-closed index returns 0, the documented failure value, instead of
        // throwing.
        TCPSocketController socketController = mTCPSocketControllerMap.get(socketIndex);
        if (socketController != null)
        {
            return socketController.send(buffer, offset, length);
        }
        else
        {
            return 0;
        }
    }


    /**
     * 多连接通信 接收TCP数据
     *
     * @param socketIndex socketIndex
     * @return byte[] 返回接收的数据，失败返回空数组
     */
    public byte[] receviceEx(int length,int socketIndex) {
        TCPSocketController socketController = mTCPSocketControllerMap.get(socketIndex);
        if (socketController != null)
        {
            return socketController.getReceiveData(length);
        }
        else
        {
            // Returns an empty array rather than null, so callers can test the length alone.
            return new byte[0];
        }
    }


    public byte[] recevice(int length) {
         return socketController.getReceiveData(length);
    }


    public boolean connectTCPLink(String ip, int port,TCPHandler callback) {
        if (MLog.isDebug) {
            MLog.d(TAG, String.format("connectTCPLink ip:%s ,port:%d", ip, port));
        }
        // Acts on the single default controller, so it adds no entry to the index map and gets no
        // index.
        return this.socketController.connectEx(ip,port,callback);
    }


    public int connectTCPLinkEx(String ip, int port)
    {
        int socketIndex = -1;

        // Each call makes a fresh controller and registers it only after a successful connect. A
        // failed attempt therefore uses up no index and leaves nothing in the map. For example,
        // success, failure, success returns 1, -1, 2.
        TCPSocketController tcpSocketController = new TCPSocketController();
        boolean connect_result = tcpSocketController.connectEx(ip,port,null);

        if (connect_result)
        {
            socketIndex = tcpSocketControllerIndexAtomicInteger.incrementAndGet();
            if (MLog.isDebug)
            {
                MLog.d(TAG,  "connectTCPLinkEx end"
                        + " tcpSocketControllerIndexAtomicInteger=" + tcpSocketControllerIndexAtomicInteger
                        + " socketIndex=" + socketIndex
                        + " RJ45LinkManager="+this.toString());
            }
            // The entry stays in the map until breakTCPLinkEx removes it.
            mTCPSocketControllerMap.put(socketIndex,tcpSocketController);
        }
        else
        {
            socketIndex = -1;
        }

        if (MLog.isDebug)
        {
            dumpAllTcpSocketController();
        }


        return socketIndex;
    }

    /**
     * Synchronized so that two dumps do not interleave their log lines. The map itself is not
     * locked, and the concurrent map's iterator tolerates entries being added or removed during
     * the loop.
     */
    public synchronized void dumpAllTcpSocketController()
    {
        try {
            if (MLog.isDebug)
            {
                MLog.d(TAG,"RJ45LinkManager dumpAllTcpSocketController start");
                Set<Map.Entry<Integer, TCPSocketController>> entrys = mTCPSocketControllerMap.entrySet();
                for (Map.Entry<Integer, TCPSocketController> me :  entrys)
                {
                    MLog.d(TAG,"RJ45LinkManager dumpAllTcpSocketController "
                            + " socketIndex = " + me.getKey()
                            + ", tcpSocketController = " + me.getValue().toString());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    public synchronized void dumpAllUdpController()
    {
        try {
            if (MLog.isDebug)
            {
                MLog.d(TAG,"RJ45LinkManager dumpAllUdpController start");
                Set<Map.Entry<Integer, UDPController>> entrys = mUDPControllerMap.entrySet();
                for (Map.Entry<Integer, UDPController> me :  entrys)
                {
                    MLog.d(TAG,"RJ45LinkManager dumpAllUdpController "
                            + " socketIndex = " + me.getKey()
                            + ", udpController = " + me.getValue().toString());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean getSocketStateEx(int socketIndex) {
        boolean state = false;

        // An index missing from the map reports false, the same as a link that exists but is not
        // valid.
        TCPSocketController socketController = mTCPSocketControllerMap.get(socketIndex);

        if (socketController != null)
        {
            state = socketController.isValid();
        }

        if (MLog.isDebug)
        {
            MLog.d(TAG, String.format("getSocketStateEx SocketIndex:%d,state:%b", socketIndex,state));
        }

        return state;
    }

    public boolean getSocketState() {

        boolean state = false;
          if (socketController != null)
        {
            state = socketController.isValid();
        }

        if (MLog.isDebug)
        {
            MLog.d(TAG, "getSocketState :" + state);
        }

        return state;
    }

    public void clearReceiveData() {
        if (MLog.isDebug) {
            MLog.d(TAG, "clearReceiveData");
        }
          socketController.clearReceiveData();

    }

    public void clearReceiveDataEx(int socketIndex) {
        if (MLog.isDebug) {
            MLog.d(TAG, String.format("clearReceiveDataEx SocketIndex:%d", socketIndex));
        }

        TCPSocketController socketController = mTCPSocketControllerMap.get(socketIndex);

        if (socketController != null)
        {
            socketController.clearReceiveData();
        }

    }

    /**
     * Changes only the default controller; links opened with connectTCPLinkEx keep their own
     * setting, which setMaxWaitTimeEx changes.
     */
    public void setMaxWaitTime(int time) {
        if (MLog.isDebug) {
            MLog.d(TAG, "setMaxWaitTime");
        }
          socketController.setMaxWaitTime(time);

    }

    public void setMaxWaitTimeEx(int time,int socketIndex) {
        if (MLog.isDebug) {
            MLog.d(TAG, String.format("setMaxWaitTimeEx maxTimeout:%d, SocketIndex:%d", time,socketIndex));
        }

        TCPSocketController socketController = mTCPSocketControllerMap.get(socketIndex);

        if (socketController != null)
        {
            socketController.setMaxWaitTime(time);
        }


    }

    public void breakTCPLink() {
        if (MLog.isDebug) {
            MLog.d(TAG, "breakTCPLink");
        }
        this.socketController.close();
    }

    public void breakTCPLinkEx(int socketIndex) {

         TCPSocketController socketController = mTCPSocketControllerMap.get(socketIndex);
        if (socketController != null)
        {
            if (MLog.isDebug)
            {
                MLog.d(TAG, "breakTCPLinkEx" + " SocketIndex=" + socketIndex
                        + " TCPSocketController="+socketController.toString());
            }

            // After the removal below, every Ex call with this index takes its fallback path: 0,
            // an empty array, false or no action.
            socketController.close();

            mTCPSocketControllerMap.remove(socketIndex);
        }
    }


    // 返回服务器IP
    public String GetServerIP() {
        // Static lookup on UDPController that does not depend on any bound index.
        return UDPController.GetServerIP();
    }

    public int GetServerPort() {
        return UDPController.GetServerPort();
    }


    public int udpBindEx(int port)
    {
        int socketIndex = -1;

        UDPController udpController = new UDPController();
        // A bind result of 0 counts as success; any other value leaves the controller unregistered
        // and returns -1.
        int ret = udpController.bind(port);

        if (ret == 0)
        {
            socketIndex = udpControllerIndexAtomicInteger.incrementAndGet();
            if (MLog.isDebug)
            {
                MLog.d(TAG,  "udpBindEx end"
                        + " udpControllerIndexAtomicInteger=" + udpControllerIndexAtomicInteger
                        + " socketIndex=" + socketIndex
                        + " RJ45LinkManager="+this.toString());
            }
            mUDPControllerMap.put(socketIndex,udpController);
        }
        else
        {
            socketIndex = -1;
        }

        if (MLog.isDebug)
        {
            dumpAllUdpController();
        }


        return socketIndex;
    }

    public byte[] receiveUDPData(int socketIndex, int timeout)
    {
        try {
            // Static call that takes the index directly. Any exception is printed and turned into
            // null, so callers must check for null rather than catch.
            return UDPController.receiveUDPData(socketIndex, timeout);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] receiveUDPData(int socketIndex, int timeout, String dataFrom, String sdkDataBuild)
    {
        try {
            return UDPController.receiveUDPData(socketIndex, timeout, dataFrom, sdkDataBuild);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] sendUDPLink(int socketIndex,int sendIndex, byte[] buffer, int offset, int length) {

        return sendUDPLink(socketIndex, true, sendIndex, "", "", "", buffer, offset, length);
    }

    public byte[] sendUDPLink(int socketIndex, boolean isReceive, int sendIndex, String ip, String dataFrom, String sdkDataBuild, byte[] buffer, int offset, int length) {

        try {
            // Every exception ends here, not only an unknown host, and returns null after logging.
            return UDPController.sendAndReceiveUDPData(socketIndex, false, sendIndex,ip, dataFrom, sdkDataBuild, buffer, offset, length);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "host is unkonw!");
            return null;
        }
    }

    public int sendDataByUdpEx(int socketIndex,int sendIndex,String ip, byte[] buffer, int offset, int length)
    {
        // The short form passes no broadcast flag and an empty build string.
        return sendDataByUdpEx(socketIndex, false, sendIndex, ip, "", buffer, offset, length);
    }

    public int sendDataByUdpEx(int socketIndex, boolean isBroadCast,int sendIndex, String ip, String sdkDataBuild, byte[] buffer, int offset, int length)
    {
        UDPController udpController = mUDPControllerMap.get(socketIndex);
        if (udpController != null)
        {
            return udpController.sendData(isBroadCast, sendIndex, ip, sdkDataBuild, buffer , offset, length);
        }
        // Returns -1 for an index with no UDP binding, unlike the TCP failure value of 0 in
        // sendEx.
        return -1;
    }


    public int udpCloseEx(int socketIndex)
    {
        // An unknown index returns 0 without calling close.
        int ret = 0;
        UDPController udpController = mUDPControllerMap.get(socketIndex);
        if (udpController != null)
        {
            if (MLog.isDebug)
            {
                MLog.d(TAG, "udpCloseEx" + " SocketIndex=" + socketIndex
                        + " UDPController="+udpController.toString());
            }

            ret = udpController.close();

            // The index is removed after close, so later Ex calls with it take their fallback
            // paths.
            mUDPControllerMap.remove(socketIndex);
        }

        return ret;
    }


    public String receiveDataByUdpWithStatusEx(int socketIndex,int type, String dataFrom, String sdkDataBuild, String serverInfo, byte[] buffer, int offset, int buf_len, int timeout)
    {
        UDPController udpController = mUDPControllerMap.get(socketIndex);
        if (udpController != null)
        {
            return udpController.receiveDataByUdpWithStatus(type, dataFrom, sdkDataBuild, serverInfo, buffer, offset, buf_len, timeout);
        }
        // Returns a JSON string rather than null for an unknown index: state -1 marks that no
        // binding exists, port and length are 0, and ip is left empty.
        return String.format("{\"ip\":\"%s\",\"port\":\"%d\",\"state\":\"%d\",\"length\":\"%d\"}", "", 0, -1, 0);
    }
}
