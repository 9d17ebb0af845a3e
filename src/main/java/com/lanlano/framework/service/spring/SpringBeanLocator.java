package com.lanlano.framework.service.spring;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Gives the beans of a Spring XML file on the classpath; each file is loaded once and its context
 * reused.
 */
public class SpringBeanLocator {

	private static final Map<String, SpringBeanLocator> LOCATORS = new ConcurrentHashMap<String, SpringBeanLocator>();

	private final ClassPathXmlApplicationContext context;

	private SpringBeanLocator(String confFileClassPath) {
		this.context = new ClassPathXmlApplicationContext(confFileClassPath);
	}

	public static SpringBeanLocator getInstance(String confFileClassPath) {
		// The context is built inside computeIfAbsent, at most once per path. Bean setup must not
		// call getInstance again, since that updates the map during its own computation. Contexts
		// stay open.
		return LOCATORS.computeIfAbsent(confFileClassPath, SpringBeanLocator::new);
	}

	public Object getBean(String name) {
		return context.getBean(name);
	}
}
