/*
 * Stand-in for the rating server that RateActivity posts to, which cannot be had here. It takes
 * each form post, decodes its fields, prints the action, rating or count and first launch as one
 * line, and answers OK. Start it with: java stubs/rating/RatingServer.java [port] (default 8765).
 */
package rating;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class RatingServer {

	public static HttpServer start(int port, Consumer<String> out) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> fields = new LinkedHashMap<String, String>();
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String action = fields.get("action");
			out.accept("action=" + action
					+ ("cancel".equals(action) ? " count=" + fields.get("count") : " rate=" + fields.get("rate"))
					+ " firstlaunch=" + fields.get("firstlunch"));
			byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(answer);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		start(port, System.out::println);
		System.out.println("rating server on http://localhost:" + port + "/");
	}
}
