/*
 * An SSLSocketFactory that hands each socket request to a delegate factory, then limits every
 * SSLSocket it gets back to TLSv1.2 only. The no-arg constructor builds the delegate from a fresh
 * TLSv1.2 SSLContext with the platform's default key and trust managers; the other constructor
 * wraps a given factory. The cipher suite queries pass straight through to the delegate with
 * optional debug logging.
 */
package com.daltania.net;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {
    
    private static Log LOG = LogFactory.getLogger(Tls12SocketFactory.class);

    /**
     * A one-element array handed to setEnabledProtocols on each created socket.
     */
    private static final String[] TLS_V12_ONLY = { "TLSv1.2" };

    /**
     * Every createSocket overload and both cipher suite queries go through this factory.
     */
    private final SSLSocketFactory delegateSslSocketFactory;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // Null managers and a null random source make the context use the installed defaults.
        sslContext.init(null, null, null);
        if (LOG.isDebugEnabled()) {
            // The context description is built only when debug logging is on.
            String sslContextAndSslEngineInfo = HttpUtil.getSslContextAndSslEngineInfo(sslContext);
            LOG.debug("Tls12SocketFactory<init> sslContextAndSslEngineInfo="+sslContextAndSslEngineInfo);
        } else {
            //Only for debug
        }
        delegateSslSocketFactory = sslContext.getSocketFactory();
    }

    public Tls12SocketFactory(SSLSocketFactory sslSocketFactory) {
        // The given factory is used as it is; its sockets are still limited to TLSv1.2 by
        // enableTls12.
        this.delegateSslSocketFactory = sslSocketFactory;
    }

    private Socket enableTls12(Socket socket) {
        // A null socket or a non-SSL socket is returned unchanged. setEnabledProtocols replaces
        // the whole list, so versions other than TLSv1.2 are switched off even when the delegate
        // supports them.
        if (socket != null && (socket instanceof SSLSocket)) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("enableTls12: setEnabledProtocols ");
            } else {
                //Only for debug
            }
            ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("createSocket: host="+host+ " port="+port + " autoClose="+autoClose);
        } else {
            //Only for debug
        }
        // Layers TLS over an already connected socket; with autoClose true, closing the returned
        // socket also closes the underlying one.
        return enableTls12(delegateSslSocketFactory.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The TLS version limit does not filter these suites; they come unchanged from the
        // delegate.
        String[] defaultCipherSuites = delegateSslSocketFactory.getDefaultCipherSuites();
        if (LOG.isDebugEnabled()) {
            LOG.debug("getDefaultCipherSuites: defaultCipherSuites="+Arrays.deepToString(defaultCipherSuites));
        } else {
            //Only for debug
        }
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Passed through unchanged as well, so the list may include suites that TLSv1.2 cannot
        // use.
        String[] supportedCipherSuites = delegateSslSocketFactory.getSupportedCipherSuites();
        if (LOG.isDebugEnabled()) {
            LOG.debug("getSupportedCipherSuites: supportedCipherSuites="+Arrays.deepToString(supportedCipherSuites));
        } else {
            //Only for debug
        }
        return supportedCipherSuites;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("createSocket: host="+host+ " port="+port);
        } else {
            //Only for debug
        }
        // As in every overload, the delegate creates and connects the socket first, and the
        // protocol limit is applied to the socket it returns.
        return enableTls12(delegateSslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("createSocket: host="+host+ " port="+port+" localHost="+localHost+" localPort="+localPort);
        } else {
            //Only for debug
        }
        // The local address and port are passed on to the delegate, which binds the socket to
        // them.
        return enableTls12(delegateSslSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("createSocket: host="+host+ " port="+port);
        } else {
            //Only for debug
        }
        // Takes an already resolved address, so no host name lookup happens here.
        return enableTls12(delegateSslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("createSocket: address="+address+" port="+port+" localAddress="+localAddress+" localPort="+localPort);
        } else {
            //Only for debug
        }
        // Binds to the given local address and port before the TLSv1.2 limit is applied.
        return enableTls12(delegateSslSocketFactory.createSocket(address, port, localAddress, localPort));
    }

}
