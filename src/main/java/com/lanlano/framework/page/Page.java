package com.lanlano.framework.page;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * One page of a paged listing: its items, the offset of its first item, the number of pages and
 * the total number of items.
 */
public class Page<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("rawtypes")
	public static final Page EMPTY_PAGE = new Page<Object>(Collections.emptyList(), 0, 0, 0);

	private final List<T> items;

	/**
	 * The offset of the first item, not a page number.
	 */
	private final int start;

	private final int pageCount;

	private final int totalCount;

	public Page(List<T> items, int start, int pageCount, int totalCount) {
		// The list is stored as passed, not copied, so a caller's later changes show through
		// getItems.
		this.items = items;
		this.start = start;
		this.pageCount = pageCount;
		this.totalCount = totalCount;
	}

	public List<T> getItems() {
		return items;
	}

	public int getStart() {
		return start;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
