/*
 * Stand-in for the payroll web service that the client talks to, which can't be had here: a plain
 * HTTP server on this machine. Users are read from a data file, one per line:
 * USERID,PASSWORD,EMPID,EMPCODE,shift start,shift end (HH:mm). Clock records are kept in memory.
 * Each request and its answer are printed.
 */
package payroll.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayrollServer {

	private static final String BASE = "/WebServices/rest/payroll/";

	private final List<String[]> users = new ArrayList<>();
	/** Clock records: "EMPID,ddMMyy,MODE" to its reason. */
	public final Map<String, String> records = new ConcurrentHashMap<>();
	private final HttpServer server;

	public PayrollServer(int port, Path usersFile) throws IOException {
		for (String line : Files.readAllLines(usersFile)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				users.add(line.split(","));
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(BASE, this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String answer = answer(exchange.getRequestURI().getPath().substring(BASE.length()), query);
		System.out.println(exchange.getRequestURI() + " -> " + (answer == null ? "404" : "'" + answer + "'"));
		byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String answer(String operation, Map<String, String> query) {
		String mode = query.get("MODE");
		switch (operation) {
		case "ValidateUser":
			for (String[] user : users) {
				if (user[0].equals(query.get("USERID")) && user[1].equals(query.get("PASSWORD"))) {
					return user[2] + "," + user[3];
				}
			}
			return "0";
		case "GetClockMessages":
			if (records.containsKey(query.get("EMPID") + "," + query.get("DATE") + "," + mode)) {
				return "ALREADY EXISTS";
			}
			LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
			for (String[] user : users) {
				if (user[2].equals(query.get("EMPID"))) {
					if ("IN".equals(mode) && now.isAfter(LocalTime.parse(user[4]))) {
						return "You are late. Please enter reason.";
					}
					if ("OUT".equals(mode) && now.isBefore(LocalTime.parse(user[5]))) {
						return "You are leaving early. Please enter reason.";
					}
				}
			}
			return "";
		case "SetClock":
			String today = LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyy"));
			records.put(query.get("EMPID") + "," + today + "," + mode, query.get("REASON").replace("::", " "));
			return "OK";
		default:
			return null;
		}
	}

	public static void main(String[] args) throws IOException {
		PayrollServer server = new PayrollServer(args.length > 1 ? Integer.parseInt(args[1]) : 8080,
				Path.of(args.length > 0 ? args[0] : "stubs/users.txt"));
		System.out.println("Payroll stub listening on http://localhost:" + server.port());
	}
}
