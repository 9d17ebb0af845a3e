/*
 * Exercises the authority and FTP authority clients, both taken from their factories after
 * StandInSupport points the configuration at the local server, plus UserDetailsServiceImpl. All
 * tests share the server's state, so grants, groups, FTP users and authorities written in one test
 * remain for later calls. The authority client wraps results in RemoteCallRs, which value unwraps
 * after asserting 0. The FTP client returns plain values and reports server errors as
 * RuntimeException.
 */
package com.lanlano.security.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlano.StandInSupport;
import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.client.springsecurity.UserDetailsServiceImpl;
import com.lanlano.account.client.support.GrantAuthority;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.remote.RemoteCallRs;
import com.lanlano.security.client.impl.DefaultAuthorityServiceClient;
import com.lanlano.security.client.impl.support.AuthenticationSavedCriteria;
import com.lanlano.security.client.impl.support.AuthenticationSavedRs;
import com.lanlano.security.client.vo.AuthVo;
import com.lanlano.security.client.vo.FtpAuthorityVO;
import com.lanlano.security.client.vo.FtpUserConfVO;
import com.lanlano.security.client.vo.GroupVo;
import com.lanlano.security.client.vo.UserGroupVo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.security.userdetails.UsernameNotFoundException;

/**
 * Jobs 9 to 12 through the factories and account-client.xml, against the stand-in.
 */
class AuthorityJobsTest {

	private static AuthorityServiceClient authority;

	private static FtpAuthorityServiceClient ftp;

	@BeforeAll
	static void start() throws Exception {
		StandInSupport.start();
		authority = AuthorityServiceClientFactory.getAuthorityServiceClient();
		ftp = FtpAuthorityServiceClientFactory.getFtpAuthorityServiceClient();
	}

	/**
	 * Asserts a call result of 0, with the service's message as the failure text, then returns the
	 * value.
	 */
	private static <T> T value(RemoteCallRs<T> rs) {
		assertEquals(0, rs.getCallResult(), rs.getErrorMsg());
		return rs.getValue();
	}

	/**
	 * Takes one string field from each item so that lists compare in order.
	 */
	private static <T> List<String> map(List<T> items, Function<T, String> field) {
		return items.stream().map(field).collect(Collectors.toList());
	}

	/**
	 * Builds one role grant; the assignable flag travels with it.
	 */
	private static GrantAuthority grant(String name, boolean assignable) {
		GrantAuthority g = new GrantAuthority();
		g.setAuthority(name);
		g.setAssignable(assignable);
		return g;
	}

	@Test
	void grantAndRevokeAuthorities() {
		// One result per requested role, in order: 1 when newly granted, 0 when nothing was
		// granted, whether the user already held the role or, like ROLE_NONE, it was not granted
		// at all.
		assertArrayEquals(new Integer[] { 1, 1, 0 }, value(authority.grantAuthorities("s1",
				Arrays.asList(grant("ROLE_USER", false), grant("ROLE_ADMIN", true), grant("ROLE_NONE", false)))));
		assertArrayEquals(new Integer[] { 0 }, value(authority.grantAuthorities("s1", Arrays.asList(grant("ROLE_USER", false)))));
		assertArrayEquals(new String[] { "ROLE_USER", "ROLE_ADMIN" }, value(authority.getAuthorities("s1")));
		// Revocation likewise answers 1 for each role removed and 0 for one the user never held.
		assertArrayEquals(new Integer[] { 1, 0 }, value(authority.revokeAuthorities("s1", Arrays.asList("ROLE_ADMIN", "ROLE_NONE"))));
		assertArrayEquals(new String[] { "ROLE_USER" }, value(authority.getAuthorities("s1")));
		// A user with no roles gets null rather than an empty array.
		assertNull(value(authority.getAuthorities("s2")), "no roles read as null");

		List<AuthVo> granted = value(authority.getGrantedAuth("s1"));
		assertEquals(Arrays.asList("ROLE_USER"), map(granted, AuthVo::getAuthority));
		// Page 1 at one per page over two holders gives pageCount 2, with s1 first.
		Page<UserAccountData> holders = value(authority.getUserAccountByAuthority("ROLE_USER", 1, 1));
		assertEquals(2, holders.getTotalCount());
		assertEquals(2, holders.getPageCount());
		assertEquals("s1", holders.getItems().get(0).getId());

		assertEquals("审计", value(authority.getAuthorityByName("ROLE_AUDIT")).getDesc());
		assertEquals("/audit", value(authority.getAuthorityByName("ROLE_AUDIT")).getResource());
		// newAuthority is idempotent by name: the second call and a lookup return the first id,
		// and a blank name gives result 1.
		String id = value(authority.newAuthority("ROLE_NEW")).getId();
		assertEquals(id, value(authority.newAuthority("ROLE_NEW")).getId());
		assertEquals(id, value(authority.getAuthorityByName("ROLE_NEW")).getId());
		assertEquals(1, authority.newAuthority(" ").getCallResult());
	}

	@Test
	void groupsAndGrants() {
		// The group and grant lookups are called on DefaultAuthorityServiceClient, so the cast
		// fails if the factory returns any other class.
		DefaultAuthorityServiceClient client = (DefaultAuthorityServiceClient) authority;
		assertEquals(Arrays.asList("ROLE_AUDIT"), map(value(client.getAuthorityInfos("s3")), a -> a.getName()));
		assertEquals("/audit", value(client.getAuthorityInfos("s3")).get(0).getResource());
		assertEquals("g1", value(client.getGroupByName("auditors")).getId());
		UserGroupVo userGroup = value(client.getUserGroupsByUserId("s3")).get(0);
		assertEquals("auditors", userGroup.getGroupVo().getName());
		assertTrue(userGroup.isAssignable());
		assertEquals("s3", value(client.getUserGroupById("ug1")).getUserId());
		assertEquals("ug1", value(client.getUserGroupByUserAndGroupId("s3", "g1")).getId());

		AuthenticationSavedCriteria criteria = new AuthenticationSavedCriteria();
		criteria.setUserId("s3");
		criteria.setAuthorityId("g2");
		// Saving a user-to-group link returns a record whose id deleteUserGroup takes; deleting
		// answers true once and then false. The group list includes editors only while the link
		// exists.
		AuthenticationSavedRs saved = value(client.save(criteria));
		assertEquals("g2", saved.getAuthorityId());
		assertEquals(Arrays.asList("auditors", "editors"), map(value(client.getGroupsInUser("s3")), GroupVo::getName));
		assertTrue(value(client.deleteUserGroup(saved.getId())));
		assertFalse(value(client.deleteUserGroup(saved.getId())));
		assertEquals(Arrays.asList("auditors"), map(value(client.getGroupsInUser("s3")), GroupVo::getName));
		// An unknown group id makes save fail with result 1.
		criteria.setAuthorityId("g9");
		assertEquals(1, client.save(criteria).getCallResult());

		// Grants to the user carry the authority's resource and the assignable flag.
		AuthVo toUser = value(client.getAuthGrantsByGranteeAndAuthorityId("s3", "a3")).get(0);
		assertEquals("/audit", toUser.getResource());
		assertTrue(toUser.isAssignable());
		// The int argument selects the grant type: type 0 gives only gt1 for grantor s1, while the
		// lookup by authority id gives gt1 and gt2; type 1 with the group id g1 as grantee reaches
		// ROLE_AUDIT.
		assertEquals(Arrays.asList("gt1"), map(value(client.getAuthGrantsByGrantorAndType("s1", 0)), AuthVo::getId));
		assertEquals(Arrays.asList("gt1", "gt2"), map(value(client.getAuthGrantsByGrantorAndAuthorityId("s1", "a3")), AuthVo::getId));
		assertEquals(Arrays.asList("ROLE_AUDIT"), map(value(client.getAuthGrantsByGranteeAndType("g1", 1)), AuthVo::getAuthority));
		// revokeAuth answers true once and false for an id already revoked; afterwards g1 has no
		// grants of type 1.
		assertTrue(value(client.revokeAuth("gt2")));
		assertFalse(value(client.revokeAuth("gt2")));
		assertTrue(value(client.getAuthGrantsByGranteeAndType("g1", 1)).isEmpty());
	}

	@Test
	void ftpUsersAndAuthorities() {
		// Creates s1 with one home authority of value 3, then reads its configuration back.
		FtpUserConfVO conf = new FtpUserConfVO();
		conf.setUserId("s1");
		conf.setHomeDir("/home/s1");
		conf.setIdleTime(600);
		conf.setEnabled(true);
		FtpAuthorityVO home = new FtpAuthorityVO();
		home.setPrincipleId("s1");
		home.setFileUrl("/home/s1");
		home.setAuthorities(3);
		ftp.creatFtpUser(conf, Arrays.asList(home));
		FtpUserConfVO read = ftp.getFtpUserConfByAccountId("s1");
		assertEquals("/home/s1", read.getHomeDir());
		assertTrue(read.isEnabled());
		// Each failed login adds one to a counter that the call returns; reset sets it back to 0.
		assertEquals(1, ftp.addFtpUserLoginFailTime("s1"));
		assertEquals(2, ftp.addFtpUserLoginFailTime("s1"));
		ftp.resetFtpUserLoginFailTime("s1");
		assertEquals(0, ftp.getFtpUserConfByAccountId("s1").getFailTimes());
		// Lock and unlock are read back through the user's configuration.
		ftp.lockFtpUser("s1");
		assertTrue(ftp.getFtpUserConfByAccountId("s1").isLocked());
		ftp.unlockFtpUser("s1");
		assertFalse(ftp.getFtpUserConfByAccountId("s1").isLocked());
		FtpAuthorityVO enabled = ftp.getEnabledFtpAuthorities(Arrays.asList("s1"), FtpPrincipleType.USER, "/home/s1").get(0);
		assertEquals(3, enabled.getAuthorities());
		assertEquals(200, enabled.getUploadRate(), "the default rate");

		conf.setUserId("s2");
		// conf still says enabled, yet passing false creates s2 disabled, so the flag argument
		// overrides the configuration.
		ftp.creatFtpUser(conf, Collections.<FtpAuthorityVO>emptyList(), false);
		assertFalse(ftp.getFtpUserConfByAccountId("s2").isEnabled());

		// Creating s2 again fails with a RuntimeException whose message names the user, and
		// locking an unknown user fails the same way.
		RuntimeException exists = assertThrows(RuntimeException.class, () -> ftp.creatFtpUser(conf, Collections.<FtpAuthorityVO>emptyList()));
		assertTrue(exists.getMessage().contains("s2"), "the server's business error");
		assertThrows(RuntimeException.class, () -> ftp.lockFtpUser("nobody"));
	}

	@Test
	void grantTraceAndRemoveFtpAuthorities() {
		FtpAuthorityVO reports = new FtpAuthorityVO();
		reports.setPrincipleId("t4");
		// The principal type is sent as the enum's ordinal.
		reports.setPrincipleType(FtpPrincipleType.USER.ordinal());
		reports.setFileUrl("/data/reports");
		reports.setAuthorities(7);
		ftp.grantFtpAuthority("t4", reports);
		List<String> t4 = Arrays.asList("t4");
		assertEquals(7, ftp.getEnabledFtpAuthorities(t4, FtpPrincipleType.USER, "/data/reports").get(0).getAuthorities());
		// Tracing lists the enabled authorities on the path and its ancestors, shortest first:
		// /data, already present, and /data/reports, just granted.
		assertEquals(Arrays.asList("/data", "/data/reports"),
				map(ftp.traceEnabledUserFtpAuthorities(t4, FtpPrincipleType.USER, "/data/reports/2026"), FtpAuthorityVO::getFileUrl));
		assertTrue(ftp.getEnabledFtpAuthorities(t4, FtpPrincipleType.ROLE, "/data/reports").isEmpty());
		// Matching is by whole path segment: /data/reports-old does not fall under /data/reports,
		// only under /data.
		assertEquals(Arrays.asList("/data"),
				map(ftp.traceEnabledUserFtpAuthorities(t4, FtpPrincipleType.USER, "/data/reports-old/x"), FtpAuthorityVO::getFileUrl));

		// Removing the grant leaves the existing /data authority in place.
		ftp.removeFtpAuthority("t4", reports);
		assertTrue(ftp.getEnabledFtpAuthorities(t4, FtpPrincipleType.USER, "/data/reports").isEmpty());
		assertEquals(Arrays.asList("/data"),
				map(ftp.traceEnabledUserFtpAuthorities(t4, FtpPrincipleType.USER, "/data/reports/2026"), FtpAuthorityVO::getFileUrl));
	}

	@Test
	void springSecurityUsers() {
		// Created with no dependencies set; these calls still resolve accounts and roles from the
		// server, and an unknown name throws UsernameNotFoundException.
		UserDetailsServiceImpl service = new UserDetailsServiceImpl();
		UserDetails grouped = service.loadUserByUsername("grouped");
		assertEquals("grouped", grouped.getUsername());
		// Roles held through the user's group show up as authorities.
		assertEquals(Arrays.asList("ROLE_AUDIT"), map(Arrays.asList(grouped.getAuthorities()), GrantedAuthority::getAuthority));
		assertTrue(grouped.isEnabled());

		UserDetails noRoles = service.loadUserByUsername("noroles");
		// With no roles at all, ROLE_ANONYMOUS is given instead of an empty array.
		assertEquals(Arrays.asList("ROLE_ANONYMOUS"), map(Arrays.asList(noRoles.getAuthorities()), GrantedAuthority::getAuthority));
		assertFalse(noRoles.isEnabled(), "disabled and not activated");

		assertThrows(UsernameNotFoundException.class, () -> service.loadUserByUsername("nobody"));
	}
}
