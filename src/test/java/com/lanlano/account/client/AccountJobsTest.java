/*
 * Exercises the account client end to end. The client comes from AccountServiceClientFactory,
 * which reads account-client.xml, and StandInSupport has pointed that file's service address at
 * its local HTTP server before any call. All tests share that server's state and the memcached
 * cache, so writes in one test, such as status changes or new units, stay visible to the others.
 * The value helper fails a test on any nonzero call result, so each value(...) also asserts
 * success. Tests that expect failure read getCallResult instead: 1 for a rejected argument, 2 for
 * a timeout, 3 for an unreachable server or a taken login name.
 */
package com.lanlano.account.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlano.StandInSupport;
import com.lanlano.account.client.impl.DefaultAccountServiceClientImpl;
import com.lanlano.account.client.request.CreateOrganizationUserRequest;
import com.lanlano.account.client.support.ChangeAccountStatusStrategy;
import com.lanlano.account.common.dic.ClientType;
import com.lanlano.account.service.AccountProtoService;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.remote.RemoteCallRs;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerRequestExecutor;

/**
 * Jobs 1 to 8 through the factories and account-client.xml, against the stand-in and memcached.
 */
class AccountJobsTest {

	/**
	 * Built once in start and shared by every test.
	 */
	private static AccountServiceClient client;

	@BeforeAll
	static void start() throws Exception {
		// Must run before the factory call: it sets the account.service.url property that the
		// configuration points at, and it flushes memcached so cached accounts from earlier runs
		// cannot answer.
		StandInSupport.start();
		client = AccountServiceClientFactory.getAccountServiceClient();
	}

	/**
	 * Unwraps a RemoteCallRs after asserting a call result of 0, with the service's error message
	 * as the failure text.
	 */
	private static <T> T value(RemoteCallRs<T> rs) {
		assertEquals(0, rs.getCallResult(), rs.getErrorMsg());
		return rs.getValue();
	}

	/**
	 * Reduces accounts to their ids so that order can be compared directly.
	 */
	private static List<String> ids(List<UserAccountData> accounts) {
		return accounts.stream().map(UserAccountData::getId).collect(Collectors.toList());
	}

	/**
	 * Turns an ISO local date-time into a Calendar in the JVM's default zone, the form the
	 * login-history bounds take.
	 */
	private static Calendar at(String time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		return cal;
	}

	@Test
	void accountLookupsComeFromTheCacheOnceRead() {
		UserAccountData tom = value(client.getAccountByLoginname("tom"));
		assertEquals("t1", tom.getId());
		// The status description is built from the status bits; AccountInfoStatusUtilTest shows
		// the same text for enabled plus cert-needed.
		assertTrue(tom.isRequiredCert());
		assertEquals("可用,需审核", tom.getStatusDesc());
		assertEquals("tom", value(client.getAccountById("t1")).getUsername());
		// An unknown login name gives success with a null value, not an error code.
		assertNull(value(client.getAccountByLoginname("nobody")));

		// This read puts t5 into the cache with status 0.
		assertEquals(0, value(client.getAccountById("t5")).getStatus());
		assertTrue(value(client.changeAccountStatus("t5", ChangeAccountStatusStrategy.ENABLE)));
		// The server has already enabled t5, yet getAccountById still answers 0 from the cache, so
		// a status change does not evict cached accounts.
		assertEquals(0, value(client.getAccountById("t5")).getStatus(), "the second read comes from the cache");
		// getRegulatedUsersByOrgCode does not use that cache entry: the first user under J01 shows
		// status 1, the server's current value.
		assertEquals(1, value(client.getRegulatedUsersByOrgCode("J01")).get(0).getStatus());
	}

	@Test
	void personalInfos() {
		PersonalInfoData byUser = value(client.getPersonalInfoByUserId("t1"));
		assertEquals("p1", byUser.getId());
		assertEquals("汤姆", byUser.getXm());
		assertEquals(1, byUser.getGender());
		assertEquals("1990-01-01", byUser.getBirthday());
		assertNull(byUser.getEmailVerifiedTime());
		assertEquals("t1", value(client.getPersonalInfoById("p1")).getAccountId());
		assertEquals("p2", value(client.getPersonalInfoByMobilePhone("13900000002")).get(0).getId());
		assertEquals(Arrays.asList("p1", "p2"), value(client.getPersonalInfosByIdNum("110101199001011237")).stream()
				.map(PersonalInfoData::getId).collect(Collectors.toList()));
		assertNull(value(client.getPersonalInfoByUserId("nobody")));
	}

	@Test
	void loginHistoryPages() {
		// Page 1 at two per page over t1's three logins gives the first two, start 0 and pageCount
		// 2, since three items at two per page need two pages.
		Page<LoginInfoVo> first = value(client.getLoginInfos("t1", null, null, 1, 2, 4));
		assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"),
				first.getItems().stream().map(LoginInfoVo::getUserip).collect(Collectors.toList()));
		assertEquals(0, first.getStart());
		assertEquals(2, first.getPageCount());
		assertEquals(3, first.getTotalCount());
		// Page 2 starts at (2 - 1) * 2 = 2 and holds only the third login, which came from the app
		// client.
		Page<LoginInfoVo> second = value(client.getLoginInfos("t1", null, null, 2, 2, 4));
		assertEquals(ClientType.APP, second.getItems().get(0).getClientType());
		assertEquals(2, second.getStart());
		// Bounding the time window keeps only the login inside it, so totalCount drops to 1.
		Page<LoginInfoVo> february = value(client.getLoginInfos("t1", at("2026-02-01T08:00:00"), at("2026-03-01T08:00:00"), 1, 2, 4));
		assertEquals("10.0.0.2", february.getItems().get(0).getUserip());
		assertEquals(1, february.getTotalCount());

		// The latest login comes back with its creation time intact; comparing epoch milliseconds
		// avoids differences in Calendar zone or fields.
		LoginInfoVo last = value(client.getLastLoginInfoVO("t1"));
		assertEquals("10.0.0.4", last.getUserip());
		assertEquals(at("2026-04-01T08:00:00").getTimeInMillis(), last.getCreatedon().getTimeInMillis());

		// The server refuses page number 0, and its result code 1 and a message naming pageNo
		// reach the caller unchanged.
		RemoteCallRs<Page<LoginInfoVo>> badPage = client.getLoginInfos("t1", null, null, 0, 2, 4);
		assertEquals(1, badPage.getCallResult(), "the service's own call result is passed on");
		assertTrue(badPage.getErrorMsg().contains("pageNo"));
	}

	@Test
	void organizationsAndTheirUsers() {
		OrganizationInfoData org = value(client.getOrganizationInfoByUserId("t1"));
		assertEquals("o1", org.getId());
		assertEquals("SYS_YZ", org.getSysType());
		assertEquals(OrganizationInfoData.OrgType.JY_SCH_NORMAL, value(client.getOrganizationInfoById("o2")).getType());
		// Batch lookups return units in the order the ids were asked for.
		assertEquals(Arrays.asList("测试报名点", "测试大学"), value(client.getOrganizationInfoById(Arrays.asList("o3", "o1"))).stream()
				.map(OrganizationInfoData::getName).collect(Collectors.toList()));
		// A code resolves only together with the matching type value; under 54000 nothing is
		// found, so the value is null.
		assertEquals("o1", value(client.getOrganizationInfo(53000, "10001")).getId());
		assertNull(value(client.getOrganizationInfo(54000, "10001")));

		UserOrganizationData link = value(client.getUserOrganizationByUserId("t1"));
		assertEquals("o1", link.getOrgId());
		assertEquals("tom", link.getUsername());
		assertEquals(OrganizationInfoData.OrgType.YZ_SCH, link.getType());
		// User links also come back in request order.
		assertEquals(Arrays.asList("t2", "t1"), value(client.getUserOrganizationByUserId(Arrays.asList("t2", "t1"))).stream()
				.map(UserOrganizationData::getAccountId).collect(Collectors.toList()));
		assertEquals(Arrays.asList("t2", "t3"), value(client.getAccountIdByOrgId("o3")));
		assertEquals(Arrays.asList("t1", "t2", "t3", "w1"), value(client.getAccountIdByOrgId(Arrays.asList("o1", "o3"))));
		assertEquals(Arrays.asList("t2", "t3"), ids(value(client.getRegulatedUsersByOrgCode("1100"))));
		// One blank id in the list makes the whole call fail with result 1 instead of skipping
		// that entry.
		assertEquals(1, client.getOrganizationInfoById(Arrays.asList("o1", " ")).getCallResult());
	}

	@Test
	void accountStatusChanges() {
		// The listing reflects the status change at once, unlike getAccountById in the cache test.
		assertTrue(value(client.changeAccountStatus(Arrays.asList("t2", "t3"), ChangeAccountStatusStrategy.UNENABLE)));
		assertTrue(value(client.getYzSysUserAccountInfoByOrgId("o3")).isEmpty(), "only enabled accounts are listed");
		// Re-enabling restores both accounts, since the server's state outlives this test.
		assertTrue(value(client.changeAccountStatus(Arrays.asList("t2", "t3"), ChangeAccountStatusStrategy.ENABLE)));
		assertEquals(Arrays.asList("t2", "t3"), ids(value(client.getYzSysUserAccountInfoByOrgId("o3"))));
		// One unknown id makes the batch call answer false while the call itself still succeeds.
		assertFalse(value(client.changeAccountStatus(Arrays.asList("t2", "nobody"), ChangeAccountStatusStrategy.ENABLE)));
		// A null strategy is rejected with result 1.
		assertEquals(1, client.changeAccountStatus("t2", null).getCallResult());
	}

	@Test
	void unitAdministration() {
		CreateOrganizationUserRequest request = new CreateOrganizationUserRequest();
		request.setCode("2200");
		request.setType(OrganizationInfoData.OrgType.YZ_BMD.getValue());
		request.setLoginname("bmd2200");
		request.setName("王五");
		request.setPassword("pw");
		request.setStatus(1);
		// Creating the unit account also creates a unit with code 2200 and type YZ_BMD, which
		// getOrganizationInfo finds below.
		UserAccountData created = value(client.createYzSysUserAccount("新报名点", request));
		assertEquals("bmd2200", created.getUsername());
		assertEquals(created.getId(), value(client.getAccountByLoginname("bmd2200")).getId());
		assertEquals(3, client.createYzSysUserAccount("新报名点", request).getCallResult(), "login name taken");

		OrganizationInfoData unit = value(client.getOrganizationInfo(54000, "2200"));
		assertEquals("新报名点", unit.getName());
		assertEquals(Arrays.asList(created.getId()), ids(value(client.getYzSysUserAccountInfoByOrgId(unit.getId()))));
		// Password updates answer true for a known account and false for an unknown one, with call
		// result 0 in both cases.
		assertTrue(value(client.updateYzSysAccountPassword(created.getId(), "newpw")));
		assertFalse(value(client.updateYzSysAccountPassword("nobody", "newpw")));

		// The fetched unit is edited and sent back whole; the next read by id shows the change.
		unit.setName("改名报名点");
		assertTrue(value(client.updateYzSysOrganizationInfo(unit)));
		assertEquals("改名报名点", value(client.getOrganizationInfoById(unit.getId())).getName());
		// updateJySchOrganizationInfo answers false, not an error code, for a unit of another
		// system; o2 is JY_SCH_NORMAL, so the same call succeeds for it.
		assertFalse(value(client.updateJySchOrganizationInfo(unit)), "not a JY school");
		OrganizationInfoData school = value(client.getOrganizationInfoById("o2"));
		school.setName("改名中学");
		assertTrue(value(client.updateJySchOrganizationInfo(school)));
		assertEquals("改名中学", value(client.getOrganizationInfoById("o2")).getName());
	}

	@Test
	void unitsAndRelations() {
		OrganizationInfoData data = new OrganizationInfoData();
		data.setName("新单位");
		data.setCode("N01");
		data.setType(OrganizationInfoData.OrgType.ZF_SCH);
		// The second create below sends the same object, so its id must match this one.
		String orgId = value(client.createOrganizationInfo(data)).getId();
		assertEquals(orgId, value(client.createOrganizationInfo(data)).getId(), "an existing unit is given back");

		// Moves t4 into the new unit; an unknown unit id answers false.
		assertTrue(value(client.updateUserOrganizationData(orgId, "t4")));
		assertEquals("新单位", value(client.getOrganizationInfoByUserId("t4")).getName());
		assertFalse(value(client.updateUserOrganizationData("nowhere", "t4")));

		// Links t2 under t4: afterwards t4's sub-users list t2 after the already linked t3, and
		// t2's parent lookup gives t4.
		assertTrue(value(client.saveUserRelationShip("t2", "t4")));
		assertFalse(value(client.saveUserRelationShip("t2", "nobody")));
		assertEquals(Arrays.asList("t3", "t2"), ids(value(client.getUserAccountDataByPUserId("t4"))));
		assertEquals(Arrays.asList("t4"), ids(value(client.getUserAccountBySubUserId("t2"))));
	}

	@Test
	void cityDictionary() {
		// City lookups go through DicServiceClientFactory: an unknown id gives null, a blank one
		// result 1.
		DicServiceClient dic = DicServiceClientFactory.getDicServiceClient();
		CityDataVo city = value(dic.getCityDataById("c1"));
		assertEquals("北京", city.getName());
		assertEquals("110100", city.getCode());
		assertEquals("11", city.getProvinceId());
		assertNull(value(dic.getCityDataById("c9")));
		assertEquals(1, dic.getCityDataById(" ").getCallResult());
	}

	@Test
	void blankArgumentsAndStoppedServer() throws Exception {
		// Starts a second server and stops it at once, so its port is known but refuses
		// connections.
		HttpServer stopped = StandInSupport.startServer();
		stopped.stop(0);
		// Builds an HTTP invoker proxy by hand against that closed port, bypassing
		// account-client.xml and its cache.
		HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
		proxy.setServiceInterface(AccountProtoService.class);
		proxy.setServiceUrl("http://localhost:" + stopped.getAddress().getPort() + "/AccountProtoService");
		proxy.afterPropertiesSet();
		// The offline client gets only the service proxy and no cache client.
		DefaultAccountServiceClientImpl offline = new DefaultAccountServiceClientImpl();
		offline.setAccountService((AccountProtoService) proxy.getObject());

		// Refused connections come back as result 3 for listings, single lookups and paged history
		// alike.
		assertEquals(3, offline.getYzSysUserAccountInfoByOrgId("o3").getCallResult());
		assertEquals(3, offline.getAccountById("t1").getCallResult());
		assertEquals(3, offline.getLoginInfos("t1", null, null, 1, 2, 4).getCallResult(), "no cache client");
		// These come back as 1 even though the server is down, so arguments are checked before any
		// call.
		assertEquals(1, offline.getAccountById(" ").getCallResult(), "no remote call is made");
		assertEquals(1, offline.getPersonalInfoByMobilePhone("").getCallResult());
		assertEquals(1, offline.saveUserRelationShip("t2", null).getCallResult());
		assertEquals(1, offline.getAccountIdByOrgId((List<String>) null).getCallResult());

		// This socket accepts connections but never answers; with a 300 ms read timeout on a fresh
		// request executor, the same call now ends with result 2.
		try (ServerSocket silent = new ServerSocket(0)) {
			SimpleHttpInvokerRequestExecutor executor = new SimpleHttpInvokerRequestExecutor();
			executor.setReadTimeout(300);
			proxy.setHttpInvokerRequestExecutor(executor);
			proxy.setServiceUrl("http://localhost:" + silent.getLocalPort() + "/AccountProtoService");
			assertEquals(2, offline.getYzSysUserAccountInfoByOrgId("o3").getCallResult(), "a timeout");
		}
	}
}
