package com.lanlano.framework.page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * Builds a Page from the items and the paging figures that a service returned.
 */
public class PageUtil {

	public static <T> Page<T> getPage(Iterator<T> items, int start, int pageCount, int totalCount) {
		List<T> list = new ArrayList<T>();
		// Drains the iterator, which is exhausted when this returns.
		while (items.hasNext()) {
			list.add(items.next());
		}
		return new Page<T>(list, start, pageCount, totalCount);
	}

	/**
	 * Same as {@link #getPage(Iterator, int, int, int)}, logging the page built to the caller's
	 * logger.
	 */
	public static <T> Page<T> getPage(Iterator<T> items, int start, int pageCount, int totalCount, Logger log) {
		Page<T> page = getPage(items, start, pageCount, totalCount);
		// Guarded so the message is only formatted when debug is on. The item count logged is what
		// was drained, not totalCount.
		if (log.isDebugEnabled()) {
			log.debug(String.format("page start:%s, items:%s, pageCount:%s, totalCount:%s", start,
					page.getItems().size(), pageCount, totalCount));
		}
		return page;
	}
}
