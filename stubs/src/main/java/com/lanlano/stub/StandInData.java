/*
 * STAND-IN: part of the in-memory replacement of the remote account, dictionary, authority and FTP
 * authority services, for running and testing the client library. Not the real service.
 */
package com.lanlano.stub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in's tables, loaded from a plain data file: one row a line, "table|value|value|...";
 * blank lines and lines starting with # are skipped. The columns of each table are listed in
 * stubs/sample-data.txt. Rows keep the order of the file, new rows go last.
 */
class StandInData {

	private final Map<String, List<String[]>> tables = new HashMap<>();

	private int nextId = 1000;

	StandInData(Path file) throws IOException {
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				String[] fields = line.split("\\|", -1);
				rows(fields[0]).add(Arrays.copyOfRange(fields, 1, fields.length));
			}
		}
	}

	List<String[]> rows(String table) {
		return tables.computeIfAbsent(table, t -> new ArrayList<>());
	}

	List<String[]> filter(String table, Predicate<String[]> condition) {
		return rows(table).stream().filter(condition).collect(Collectors.toList());
	}

	List<String[]> filter(String table, int column, String value) {
		return filter(table, r -> r[column].equals(value));
	}

	/** The first row whose column holds the value, or null. */
	String[] find(String table, int column, String value) {
		List<String[]> found = filter(table, column, value);
		return found.isEmpty() ? null : found.get(0);
	}

	String[] add(String table, String... values) {
		rows(table).add(values);
		return values;
	}

	String newId() {
		return String.valueOf(nextId++);
	}
}
