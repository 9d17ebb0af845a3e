package com.lanlano;

import com.lanlano.stub.StandInServer;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.MemcachedClient;

/**
 * Starts the stand-in server once for all tests, on a free port with the tests' data, points
 * account-client.xml at it and empties memcached of earlier runs' entries.
 */
public final class StandInSupport {

	private static HttpServer server;

	/**
	 * Synchronized with the null check, so the server starts and memcached is flushed once per
	 * JVM, however many test classes call this.
	 */
	public static synchronized void start() throws Exception {
		if (server == null) {
			server = startServer();
			// Must be set before any factory builds a client, or account-client.xml resolves a
			// different URL.
			System.setProperty("account.service.url", "http://localhost:" + server.getAddress().getPort());
			MemcachedClient memcached = new MemcachedClient(AddrUtil.getAddresses("127.0.0.1:11211"));
			// get() waits for the flush to finish before any test reads the cache.
			memcached.flush().get();
			memcached.shutdown();
		}
	}

	public static HttpServer startServer() throws Exception {
		// Port 0 lets the system pick a free port. The data file must be on the test classpath.
		return StandInServer.start(0, Paths.get(StandInSupport.class.getResource("/stand-in-test-data.txt").toURI()).toString());
	}
}
