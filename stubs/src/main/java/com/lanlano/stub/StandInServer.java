/*
 * STAND-IN: the in-memory replacement of the remote account, dictionary, authority and FTP
 * authority services, for running and testing the client library. Not the real service.
 */
package com.lanlano.stub;

import com.lanlano.account.service.AccountProtoService;
import com.lanlano.account.service.DicProtoService;
import com.lanlano.security.service.AuthorityProtoService;
import com.lanlano.security.service.FtpAuthorityProtoService;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;

import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

/**
 * Serves the four service interfaces over Spring's HTTP invoker, at /AccountProtoService,
 * /DicProtoService, /AuthorityProtoService and /FtpAuthorityProtoService.
 * 
 * Usage: StandInServer &lt;port&gt; &lt;data file&gt;
 */
public class StandInServer {

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: StandInServer <port> <data file>");
			System.exit(2);
		}
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("stand-in account service listening on port " + args[0]);
	}

	public static HttpServer start(int port, String dataFile) throws IOException {
		StandInData data = new StandInData(Paths.get(dataFile));
		StandInAccountService account = new StandInAccountService(data);
		StandInAuthorityService authority = new StandInAuthorityService(data);
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		export(server, AccountProtoService.class, account);
		export(server, DicProtoService.class, account);
		export(server, AuthorityProtoService.class, authority);
		export(server, FtpAuthorityProtoService.class, authority);
		server.start();
		return server;
	}

	private static void export(HttpServer server, Class<?> serviceInterface, Object service) {
		SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setServiceInterface(serviceInterface);
		exporter.setService(service);
		exporter.afterPropertiesSet();
		server.createContext("/" + serviceInterface.getSimpleName(), exporter);
	}
}
