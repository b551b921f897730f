/*
 * Stand-in: a small server for BriroNex's server mode (Download, Overlay and Save to Server),
 * whose real server side is not part of this project. See the README.
 */
package server;

import BriroNex.Support.FrameVector;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Serves the files of a folder at /saved/NAME over HTTP and stores each FrameVector sent to the
 * upload port in that folder, under its file name.
 * Usage: StructureServer FOLDER [HTTP_PORT (80)] [UPLOAD_PORT (2000)]
 */
public class StructureServer {

	public static void main(String[] args) throws Exception {
		File folder = new File(args[0]);
		int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		int uploadPort = args.length > 2 ? Integer.parseInt(args[2]) : 2000;

		HttpServer http = HttpServer.create(new InetSocketAddress(httpPort), 0);
		http.createContext("/saved/", exchange -> {
			File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
			if (file.isFile()) {
				byte[] bytes = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
			}
			else
				exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		http.start();

		ServerSocket uploads = new ServerSocket(uploadPort);
		while (true) {
			try (Socket s = uploads.accept(); ObjectInputStream in = new ObjectInputStream(s.getInputStream())) {
				// Only BriroNex., java.lang. and java.util. classes, and arrays of them or of
				// primitives, are read.
				in.setObjectInputFilter(info -> {
					Class c = info.serialClass();
					while (c != null && c.isArray())
						c = c.getComponentType();
					if (c == null || c.isPrimitive() || c.getName().startsWith("BriroNex.")
						|| c.getName().startsWith("java.lang.") || c.getName().startsWith("java.util."))
						return ObjectInputFilter.Status.ALLOWED;
					return ObjectInputFilter.Status.REJECTED;
				});
				FrameVector frameVector = (FrameVector) in.readObject();
				File file = new File(folder, new File(frameVector.getFileName()).getName());
				try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
					out.writeObject(frameVector);
				}
				System.out.println("saved " + file);
			}
			catch (Exception e) {
				System.err.println(e);
			}
		}
	}
}
