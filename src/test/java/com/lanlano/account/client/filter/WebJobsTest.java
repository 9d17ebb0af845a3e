/*
 * Drives AccountFilter together with RealnameInfoFilter or SfzhNeedVerifiedFilter through a mock
 * filter chain, as a servlet container would. The two checking filters are beans in a web
 * application context built from account-client.xml. Each is wired to the accountServiceClient
 * bean and reached through a DelegatingFilterProxy configured with a tips address, its switch and
 * an unignored path. Each call to run sends one GET with a remote user set and returns the
 * redirect target or null. RecordingServlet keeps the bound user ids of every request that got
 * through.
 */
package com.lanlano.account.client.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanlano.StandInSupport;
import com.lanlano.account.client.util.CurrentUserInfoUtil;
import com.lanlano.account.common.passport.impl.PassportLoginParamServiceImpl;
import com.lanlano.account.common.passport.support.PassportLoginParamSupport;
import com.lanlano.cache.CacheClient;
import com.lanlano.framework.callcontrol.CallInfoHelper;
import com.lanlano.framework.service.spring.SpringBeanLocator;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.GenericWebApplicationContext;
import org.springframework.web.filter.DelegatingFilterProxy;

/**
 * Jobs 13 to 15 the way a web application runs them: AccountFilter binds the user, the Spring
 * registered filters check it, against the stand-in and memcached.
 */
class WebJobsTest {

	/** A web application's AccountFilter. */
	static class WebAccountFilter extends AccountFilter {
	}

	/** The servlet behind the filters: records the bound user and what CurrentUserInfoUtil gives. */
	static class RecordingServlet extends HttpServlet {

		private static final long serialVersionUID = 1L;

		/**
		 * One entry per request that reached the servlet, plus three more on the /app/me path; the
		 * tests compare it whole, so order matters.
		 */
		final List<String> seen = new ArrayList<>();

		@Override
		protected void service(HttpServletRequest req, HttpServletResponse resp) {
			// AccountFilter has already bound the user here: the account id for a known login
			// name, Anonymous when there is no remote user.
			seen.add(CallInfoHelper.getCurrentUser());
			if ("/app/me".equals(req.getRequestURI())) {
				seen.add(CurrentUserInfoUtil.getCurrUserSysType());
				seen.add(CurrentUserInfoUtil.getCurrentPersonalInfo().getXm());
				seen.add(CurrentUserInfoUtil.getCurrentUser().getUsername());
			}
		}
	}

	/**
	 * The application context, AccountFilter and both proxies share this one servlet context.
	 */
	private static MockServletContext servletContext = new MockServletContext();

	/**
	 * Initialised once in start and placed first in every chain.
	 */
	private static Filter accountFilter = new WebAccountFilter();

	private static Filter realnameFilter;

	private static Filter sfzhFilter;

	@BeforeAll
	static void start() throws Exception {
		// Has to come before the context is refreshed, because the XML's beans use the configured
		// service address.
		StandInSupport.start();
		GenericWebApplicationContext web = new GenericWebApplicationContext(servletContext);
		new XmlBeanDefinitionReader(web).loadBeanDefinitions("classpath:account-client.xml");
		// Registers both checking filters as beans named by their simple class names, each with an
		// accountServiceClient property referring to the XML's bean of that name; the proxies look
		// them up by these names.
		for (Class<?> filter : new Class<?>[] { RealnameInfoFilter.class, SfzhNeedVerifiedFilter.class }) {
			web.registerBean(filter.getSimpleName(), filter,
					bd -> bd.getPropertyValues().add("accountServiceClient", new RuntimeBeanReference("accountServiceClient")));
		}
		web.refresh();
		// AccountFilter needs init before its first doFilter.
		accountFilter.init(new MockFilterConfig(servletContext));
		realnameFilter = proxy(web, "RealnameInfoFilter", "bindRealnameInfoTipsAddress", "http://portal.test/tips", "needBind");
		sfzhFilter = proxy(web, "SfzhNeedVerifiedFilter", "sfzhNeedVerifiedTipsAddress", "http://portal.test/verify", "enable");
	}

	/**
	 * Wraps a named filter bean in a DelegatingFilterProxy and initialises it with the tips
	 * address, the switch set to true and /app/must as the unignored category.
	 */
	private static Filter proxy(GenericWebApplicationContext web, String name, String tipsParameter, String tips,
			String switchParameter) throws ServletException {
		DelegatingFilterProxy proxy = new DelegatingFilterProxy(name, web);
		// Without target lifecycle the bean's own init would not run, and it would never read
		// these init parameters.
		proxy.setTargetFilterLifecycle(true);
		MockFilterConfig config = new MockFilterConfig(servletContext, name);
		config.addInitParameter(tipsParameter, tips);
		config.addInitParameter(switchParameter, "true");
		config.addInitParameter("unIgnoreCategory", "/app/must");
		proxy.init(config);
		return proxy;
	}

	/** @return where the response redirects to, null when the request reached the servlet */
	private static String run(RecordingServlet servlet, Filter filter, String user, String uri) throws Exception {
		// The chain runs AccountFilter, then the checking filter, then the servlet, so the
		// checking filter sees the user already bound.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
		request.setRemoteUser(user);
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The size before the call tells whether this request reached the servlet.
		int before = servlet.seen.size();
		new MockFilterChain(servlet, accountFilter, filter).doFilter(request, response);
		// Exactly one outcome holds for each request: a redirect means the servlet was not
		// reached, and no redirect means it was.
		assertEquals(response.getRedirectedUrl() == null, servlet.seen.size() > before);
		return response.getRedirectedUrl();
	}

	@Test
	void realnameFilterRedirectsStudentsWithoutAllowedRealname() throws Exception {
		RecordingServlet servlet = new RecordingServlet();
		assertEquals("http://portal.test/tips", run(servlet, realnameFilter, "student", "/app/page"));
		assertNull(run(servlet, realnameFilter, "phonestudent", "/app/page"));
		assertNull(run(servlet, realnameFilter, "student", "/app/js/app.js"), "an ignored path");
		assertNull(run(servlet, realnameFilter, "teacher", "/app/page"), "not a student");
		assertNull(run(servlet, realnameFilter, null, "/app/page"), "anonymous");
		assertEquals("http://portal.test/tips", run(servlet, realnameFilter, null, "/app/must"), "anonymous on an unignored path");
		// The four requests that got through, in order phonestudent, student on the ignored path,
		// teacher and anonymous, recorded these bound ids.
		assertEquals(List.of("w2", "w1", "w3", "Anonymous"), servlet.seen);
		// AccountFilter clears the thread's user once the chain returns.
		assertNull(CallInfoHelper.getCurrentUser(), "unbound after the chain");
	}

	@Test
	void sfzhFilterRedirectsIdNumbersToVerify() throws Exception {
		RecordingServlet servlet = new RecordingServlet();
		assertEquals("http://portal.test/verify", run(servlet, sfzhFilter, "needverify", "/app/page"));
		// Assisted verification is enough to pass this check.
		assertNull(run(servlet, sfzhFilter, "assisverified", "/app/page"));
		assertNull(run(servlet, sfzhFilter, "student", "/app/page"));
		assertEquals("http://portal.test/verify", run(servlet, sfzhFilter, null, "/app/must"), "anonymous on an unignored path");
	}

	@Test
	void currentUserInfoOfTheBoundUser() throws Exception {
		RecordingServlet servlet = new RecordingServlet();
		// On /app/me the servlet also records CurrentUserInfoUtil's system type, personal name and
		// username for the bound user.
		assertNull(run(servlet, sfzhFilter, "tom", "/app/me"));
		// t1's unit belongs to the YZ system, hence SYS_YZ, as getSysType gives in
		// AccountJobsTest.
		assertEquals(List.of("t1", "SYS_YZ", "汤姆", "tom"), servlet.seen);
	}

	@Test
	void filtersNeedTheirTipsAddress() {
		// An init config without the tips address fails at init: one filter throws
		// NullPointerException, the other a RuntimeException.
		assertThrows(NullPointerException.class, () -> new RealnameInfoFilter().init(new MockFilterConfig()));
		assertThrows(RuntimeException.class, () -> new SfzhNeedVerifiedFilter().init(new MockFilterConfig()));
	}

	@Test
	void passportLoginParameterInMemcached() {
		PassportLoginParamServiceImpl passport = new PassportLoginParamServiceImpl();
		// Takes the cacheClient bean from the account-client.xml context, so values go to the
		// memcached instance the other tests use.
		passport.setCacheClient((CacheClient) SpringBeanLocator.getInstance("account-client.xml").getBean("cacheClient"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		// getClientId reads this cookie; the nanoTime suffix gives each run its own key.
		request.setCookies(new Cookie("_CHSISID", "client-" + System.nanoTime()));
		request.setParameter("service", "http://app.test/login");
		String clientId = PassportLoginParamSupport.getClientId(request);
		// The saved value is the request's service parameter, and it is read back unchanged.
		passport.savePassportLoginServiceParam(clientId, PassportLoginParamSupport.getLoginServiceParamValue(request));
		assertEquals("http://app.test/login", passport.getPassportLoginServiceParamValue(clientId));
		passport.savePassportLoginServiceParam(clientId, "http://app.test/other");
		assertEquals("http://app.test/other", passport.getPassportLoginServiceParamValue(clientId), "a later save replaces");
		// A key never saved reads as null, and a request without the cookie gives a null client
		// id.
		assertNull(passport.getPassportLoginServiceParamValue("missing-" + clientId));
		assertNull(PassportLoginParamSupport.getClientId(new MockHttpServletRequest()));
	}
}
