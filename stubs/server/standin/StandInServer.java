/*
 * Stand-in for the app's servers (api.example, service.example, gsvas.shipping-app.example,
 * api.roadapp.example, app-server.example, roadinfo.example): one JDK HttpServer on port 80 and
 * one HttpsServer on port 443 (key in stubs/server/server.p12), bound to the address that
 * "api.example" resolves to (-Djdk.net.hosts.file), all serving the same Api.
 * Started by surefire as a JUnit RunListener (pom.xml), so `mvn test` needs nothing else running,
 * or alone with main (README). Run from the project root: the data files are read from stubs/server.
 */
package standin;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandInServer extends RunListener {
	static final File DIR = new File("stubs/server");
	private static final char[] KEY_PASSWORD = "standin".toCharArray();
	private static boolean started;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in server listening on " + InetAddress.getByName("api.example").getHostAddress() + " ports 80 and 443");
	}

	@Override
	public void testRunStarted(Description description) throws Exception {
		ensureStarted();
	}

	/** Starts the server once; if the ports are taken, the server already running there serves. */
	public static synchronized void ensureStarted() throws Exception {
		if (started) {
			return;
		}
		started = true;
		try {
			start();
		} catch (BindException e) {
			System.out.println("stand-in server: ports already in use, using the server that holds them");
		}
	}

	static void start() throws Exception {
		InetAddress address = InetAddress.getByName("api.example");
		Api api = new Api(DIR);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", api);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stand-in server");
				t.setDaemon(true);
				return t;
			}));
			server.start();
		}
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
			keyStore.load(in, KEY_PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, KEY_PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}
}
