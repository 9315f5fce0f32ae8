// Stand-in for Discord: a small local webhook receiver that prints each message posted to it.
package discord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

public class WebhookReceiver {
	public final List<String> received = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public WebhookReceiver(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
			received.add(text);
			System.out.println("[discord] " + text);
			// Every request, whatever its path or method, is stored and answered 204 with no body;
			// Discord also returns 204 by default, but it checks the payload first.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new WebhookReceiver(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		System.out.println("Discord stand-in listening on localhost:" + (args.length > 0 ? args[0] : "8765"));
	}
}
