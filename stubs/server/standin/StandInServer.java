/*
 * Stand-in for the app's servers (api.example, service.example, gsvas.shipping-app.example,
 * api.roadapp.example, app-server.example, roadinfo.example): one JDK HttpServer on port 80 and
 * one HttpsServer on port 443 (key in stubs/server/server.p12), bound to the address that
 * "api.example" resolves to (-Djdk.net.hosts.file), all serving the same Api.
 * Started alone with main (README), or by surefire through this class as a JUnit RunListener
 * (pom.xml), which runs main in a JVM of its own (Robolectric's security providers would break the
 * JDK's TLS server in the test JVM) that lives as long as the test JVM. Its console output goes to
 * the test JVM's System.out. Run from the project root: the data files are read from stubs/server.
 */
package standin;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandInServer extends RunListener {
	private static final File DIR = new File("stubs/server");
	private static final char[] KEY_PASSWORD = "standin".toCharArray();
	/** The child JVM; held so that its standard input stays open while the test JVM lives. */
	private static Process process;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in server listening on " + InetAddress.getByName("api.example").getHostAddress() + " ports 80 and 443");
		// With this flag, reading standard input blocks until the parent closes it or exits;
		// System.exit then ends the servers' threads, which would keep this JVM alive.
		if (args.length > 0 && args[0].equals("--until-stdin-closes")) {
			while (System.in.read() != -1) {
			}
			System.exit(0);
		}
	}

	/**
	 * Starts the server in a child JVM and waits until it listens. If the ports are taken, the
	 * server that holds them serves.
	 */
	@Override
	public void testRunStarted(Description description) throws Exception {
		process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
				"-cp", System.getProperty("java.class.path"), StandInServer.class.getName(), "--until-stdin-closes")
				.redirectErrorStream(true).start();
		CountDownLatch ready = new CountDownLatch(1);
		Thread output = new Thread(() -> {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = reader.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith("stand-in SMS to ")) {
						// For the tests: the last code sent to a phone, as system property standin.sms.<phone>.
						String[] words = line.split("[: ]+");
						System.setProperty("standin.sms." + words[3], words[words.length - 1]);
					}
					if (line.startsWith("stand-in server listening") || line.contains("BindException")) {
						ready.countDown();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Output ending also releases the wait, so a child that dies early does not hold it
			// for 30 seconds.
			ready.countDown();
		});
		output.setDaemon(true);
		output.start();
		ready.await(30, TimeUnit.SECONDS);
	}

	private static void start() throws Exception {
		InetAddress address = InetAddress.getByName("api.example");
		Api api = new Api(DIR);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", api);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
			keyStore.load(in, KEY_PASSWORD);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, KEY_PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		return context;
	}
}
