/*
 * Socket factory for the Apache HTTP client that makes TLS sockets from its own SSLContext, whose
 * trust managers come from the given key store or, if that store is null or holds no entries, from
 * the platform default. Both createSocket overrides go through this context instead of the
 * parent's.
 */
package dxg.dxg_company.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * HTTPS套接字工厂：用给定的信任库校验服务器证书；信任库为空时用系统默认的信任库。
 */
public class SSLSocketFactoryEx extends SSLSocketFactory {

    private final SSLContext sslContext = SSLContext.getInstance("TLS");

    public SSLSocketFactoryEx(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // TrustManagerFactory.init(null) loads the system trust store, so a null or empty store
        // falls back to the defaults instead of trusting no certificate.
        tmf.init(truststore != null && truststore.size() > 0 ? truststore : null);
        sslContext.init(null, tmf.getTrustManagers(), null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
