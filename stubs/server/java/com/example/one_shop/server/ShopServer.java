// Stand-in for the app's shop server: binds 127.0.0.1:80, serves /Public/Uploads/ placeholders and hands every call to Shop.
package com.example.one_shop.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import javax.imageio.ImageIO;

public class ShopServer {
	private static HttpServer server;
	private static Shop shop;

	public static synchronized void start() throws IOException {
		if (server != null) return;
		reset();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", ShopServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	// 重新从 seed.json 装载，测试之间互不影响
	public static synchronized void reset() {
		shop = new Shop();
	}

	public static synchronized String lastCode(String phone) {
		return shop.codes.get(phone);
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("shop server on http://127.0.0.1:80");
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		if (path.toLowerCase().startsWith("/public/uploads/")) {
			out = png(path);
			ex.getResponseHeaders().set("Content-Type", "image/png");
		} else {
			Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
			JsonObject req = in.hasNext() ? JsonParser.parseString(in.next()).getAsJsonObject() : new JsonObject();
			synchronized (ShopServer.class) {
				out = shop.handle(path, req).toString().getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		}
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	// 占位图：每个文件名一种纯色
	private static byte[] png(String name) throws IOException {
		int[] px = new int[96 * 96];
		Arrays.fill(px, java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
		BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		img.setRGB(0, 0, 96, 96, px, 0, 96);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(img, "png", b);
		return b.toByteArray();
	}
}
