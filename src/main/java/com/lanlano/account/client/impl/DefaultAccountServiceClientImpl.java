/*
 * Wraps the remote account service in a client API that checks arguments, builds call arguments
 * and returns every outcome as a RemoteCallRs. Each method passes ProtoCallTemplate a converter,
 * the service, a remote method name, argument values and their declared parameter types; the
 * converter turns the reply into client data. Arguments are plain strings, lists, or protocol
 * buffer messages serialized to bytes. Invalid input returns callResult 1 with an error message
 * before any remote call. Lookups of accounts, personal info and unbounded login history read
 * through an optional shared CacheClient and store only successful results; both collaborators
 * come from setters.
 */
package com.lanlano.account.client.impl;

import com.lanlano.account.client.AccountServiceClient;
import com.lanlano.account.client.LoginInfoVo;
import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.client.PersonalInfoData;
import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.client.UserOrganizationData;
import com.lanlano.account.client.request.CreateOrganizationUserRequest;
import com.lanlano.account.client.support.ChangeAccountStatusDecoder;
import com.lanlano.account.client.support.ChangeAccountStatusRsConverter;
import com.lanlano.account.client.support.ChangeAccountStatusStrategy;
import com.lanlano.account.client.support.GetAccountIdByOrgIdConvert;
import com.lanlano.account.client.support.LoginInfoConverter;
import com.lanlano.account.client.support.LoginInfoPagerConverter;
import com.lanlano.account.client.support.OrganizationInfoConverter;
import com.lanlano.account.client.support.OrganizationInfoListConverter;
import com.lanlano.account.client.support.PersonalInfoConverter;
import com.lanlano.account.client.support.PersonalInfoListConverter;
import com.lanlano.account.client.support.SaveUserRelationShipConvert;
import com.lanlano.account.client.support.UPdateYzSysOrganizationInfoConvert;
import com.lanlano.account.client.support.UpdateJySchOrganizationConvert;
import com.lanlano.account.client.support.UpdateUserRelationShipConverter;
import com.lanlano.account.client.support.UpdateYzSysAccountPasswordConverter;
import com.lanlano.account.client.support.UserAccountConverter;
import com.lanlano.account.client.support.UserAccountListConverter;
import com.lanlano.account.client.support.UserOrganizationConverter;
import com.lanlano.account.client.support.UserOrganizationListConverter;
import com.lanlano.account.common.AccountCacheKey;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.account.service.AccountProtoService;
import com.lanlano.cache.CacheClient;
import com.lanlano.cache.memcached.CacheExpireTimeUtil;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.proto.support.ProtoCallTemplate;
import com.lanlano.framework.remote.RemoteCallRs;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户账户客户端
 */
public class DefaultAccountServiceClientImpl implements AccountServiceClient{

	/**
	 * Created from getClass(), so a subclass logs under its own class name rather than this one.
	 */
	protected Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * 用户账户远程服务
	 */
	private AccountProtoService accountService;
	
	/**
	 * Optional: every cache read and write first checks it for null, so the client still works
	 * without caching, going to the remote service each time.
	 */
	private CacheClient cacheClient;
	
	
	public CacheClient getCacheClient() {
		return cacheClient;
	}

	public void setCacheClient(CacheClient cacheClient) {
		this.cacheClient = cacheClient;
	}

	public AccountProtoService getAccountService() {
		return accountService;
	}

	/**
	 * Must be set before any remote method is called, because it is handed to ProtoCallTemplate
	 * unchecked as the object to invoke.
	 */
	public void setAccountService(AccountProtoService accountService) {
		this.accountService = accountService;
	}

	/**
	 * 根据用户ID获取用户账户信息
	 * @param accountId 用户ID
	 * @return
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错				
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<UserAccountData> getAccountById(String accountId) {
		RemoteCallRs<UserAccountData> clientResult = null;
		// StringUtils.isBlank is true for null, empty and whitespace-only strings, so " " is
		// rejected here with code 1 and neither the cache nor the service is touched.
		if (StringUtils.isBlank(accountId)) {
			clientResult = new RemoteCallRs<UserAccountData>();
			clientResult.setCallResult(1);
			clientResult.setErrorMsg("参数错误, 用户名不能为空");
			return clientResult;
		}
		// Key and group are both derived from the account id; the read below looks the key up
		// inside that group.
		String cacheKey = AccountCacheKey.getClientAccountByIdCacheKey(accountId);
		String category = AccountCacheKey.getAccountInfoGroupName(accountId);
		if(null != cacheClient){
			// The cache holds the whole RemoteCallRs, call code included, and the cast to the
			// generic type is unchecked.
			clientResult = (RemoteCallRs<UserAccountData>) cacheClient.getGroupCache(cacheKey,category);
		}
		// On a hit the cached object itself is returned, with no remote call.
		if(clientResult != null){
			if(log.isDebugEnabled()){
				log.debug(String.format("从缓存通过ID获取到用户的账户信息, cacheKey:%s", cacheKey));
			}
			return clientResult;
		}
		
		// Calls the remote "getAccountById" with a single String parameter; UserAccountConverter
		// maps the reply into UserAccountData. The result's code is read right away, so this
		// relies on the template returning an object.
		clientResult = ProtoCallTemplate.callProtoMethod(
				new UserAccountConverter(), accountService, "getAccountById",
				new Object[] { accountId }, new Class[] { String.class });
		// Only code 0 is cached, whatever its value, so a timeout (2) or remote error (3) is
		// retried on the next call instead of being served from the cache.
		if(clientResult.getCallResult() == 0){
			if(log.isDebugEnabled()){
				log.debug(String.format("放置用户的账户信息到缓存中, cacheKey:%s", cacheKey));
			}
			if(null != cacheClient){
				// Stored by key alone, with no group argument; the expiry comes from the cache
				// client's setCacheWithTime.
				cacheClient.setCacheWithTime(cacheKey,clientResult);
			}
		}
		return clientResult;
	}
	
	
	/**
	 * 根据用户登录名获取用户账户信息
	 * @param loginname
	 * @return
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错	
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<UserAccountData> getAccountByLoginname(String loginname) {
		RemoteCallRs<UserAccountData> clientResult = null;
		if (StringUtils.isBlank(loginname)) {
			clientResult = new RemoteCallRs<UserAccountData>(); 
			clientResult.setCallResult(1);
			clientResult.setErrorMsg("参数错误, 用户名不能为空");
			return clientResult;
		}
		// Key derived from the login name; createYzSysUserAccount writes results under this same
		// kind of key.
		String cacheKey = AccountCacheKey.getClientAccountByLoginnameCacheKey(loginname);
		// The group is derived from the login name, not from an account id.
		String groupName = AccountCacheKey.getAccountInfoGroupNameFromLgname(loginname);
		if(cacheClient != null){
			clientResult = (RemoteCallRs<UserAccountData>) cacheClient.getGroupCache(cacheKey,groupName);
		}
		if(clientResult != null){
			if(log.isDebugEnabled()){
				log.debug(String.format("从缓存中获取到用户的账户信息, cacheKey:%s", cacheKey));
			}
			return clientResult;
		}
		clientResult = ProtoCallTemplate.callProtoMethod(
				new UserAccountConverter(), accountService, "getAccountByLoginname",
				new Object[] { loginname }, new Class[] { String.class });
		// As with lookups by id, only a successful call reaches the cache.
		if(clientResult.getCallResult() == 0){
			if(log.isDebugEnabled()){
				log.debug(String.format("放置用户的账户信息到缓存中, cacheKey:%s", cacheKey));
			}
			if(cacheClient != null){
				cacheClient.setCacheWithTime(cacheKey,clientResult);
			}
		}
		return clientResult;
	}
	

	/**
	 * 根据userId查询账户的基本信息
	 * @param userId
	 * @return
	 * 服务器返回None
	 * 客户端返回true, clientResult=null
	 * 服务器出错或超时
	 * 客户端返回false, clientResult=null
	 * value为PersonalInfoData对象
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<PersonalInfoData> getPersonalInfoByUserId(String userId) {
		RemoteCallRs<PersonalInfoData> clientResult = null;
		// A blank userId returns code 1 with no cache lookup.
		if (StringUtils.isBlank(userId)) {
			clientResult = new RemoteCallRs<PersonalInfoData>();
			clientResult.setCallResult(1);
			clientResult.setErrorMsg("参数错误，获取用户基本信息时userId不能为空");
			return clientResult;
		}
		// Keyed by user id, a separate key family from lookups by person id, so the same person
		// can be cached under two different keys.
		String cacheKey = AccountCacheKey.getClientPersonalInfoByUserIdCacheKey(userId);
		String groupName = AccountCacheKey.getPersonalInfoGroupNameByUserId(userId);
		if(null != cacheClient){
			clientResult = (RemoteCallRs<PersonalInfoData>) cacheClient.getGroupCache(cacheKey,groupName);
		}
		if(clientResult != null){
			if(log.isDebugEnabled()){//调试时用
				log.debug(String.format("从缓存中获取到用户的基本信息, cacheKey:%s", cacheKey));
				// Logs the query argument next to the account id held in the cached value, so a
				// cached entry that does not match the request shows up in debug output; a null
				// value logs as null.
				log.debug(String.format("查询参数:%s, 缓存数据参数:%s", userId,clientResult.getValue() == null ? null : clientResult.getValue().getAccountId()));
			}
			return clientResult;
		}
		
		clientResult = ProtoCallTemplate.callProtoMethod(
				new PersonalInfoConverter(), accountService, "getPersonalInfoByUserId",
				new Object[] { userId }, new Class[] { String.class });
		// Cached on code 0 even when the value is null.
		if(clientResult.getCallResult() == 0){
			if(log.isDebugEnabled()){
				log.debug(String.format("放置用户的基本信息到缓存中, cacheKey:%s", cacheKey));
			}
			if(null != cacheClient){
				cacheClient.setCacheWithTime(cacheKey,clientResult);
			}
		}
		return clientResult;
	}
	
	/**
	 * 根据psnId查询账户的基本信息
	 * @param psnId
	 * @return
	 * 服务器返回None
	 * 客户端返回true, clientResult=null
	 * 服务器出错或超时
	 * 客户端返回false, clientResult=null
	 * value为PersonalInfoData对象
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<PersonalInfoData> getPersonalInfoById(String psnId) {
		RemoteCallRs<PersonalInfoData> clientResult = null;
		if (StringUtils.isBlank(psnId)) {
			clientResult = new RemoteCallRs<PersonalInfoData>();
			clientResult.setCallResult(1);
			clientResult.setErrorMsg("参数错误，获取用户基本信息时id不能为空");
			return clientResult;
		}
		// Keyed and grouped by person id, independently of getPersonalInfoByUserId's user-id
		// entries.
		String cacheKey = AccountCacheKey.getClientPersonalInfoByIdCacheKey(psnId);
		String groupName = AccountCacheKey.getPersonalInfoGroupName(psnId);
		if(null != cacheClient){
			clientResult = (RemoteCallRs<PersonalInfoData>) cacheClient.getGroupCache(cacheKey,groupName);
		}
		if(clientResult != null){
			if(log.isDebugEnabled()){//调试时用
				log.debug(String.format("从缓存中获取到用户的基本信息, cacheKey:%s", cacheKey));
				log.debug(String.format("查询参数:%s, 缓存数据参数:%s", psnId,clientResult.getValue() == null ? null : clientResult.getValue().getAccountId()));
			}
			return clientResult;
		}
		
		clientResult = ProtoCallTemplate.callProtoMethod(
				new PersonalInfoConverter(), accountService, "getPersonalInfoById",
				new Object[] { psnId }, new Class[] { String.class });
		// Same rule as the other lookups: only successful calls are cached.
		if(clientResult.getCallResult() == 0){
			if(log.isDebugEnabled()){
				log.debug(String.format("放置用户的基本信息到缓存中, cacheKey:%s", cacheKey));
			}
			if(null != cacheClient){
				cacheClient.setCacheWithTime(cacheKey,clientResult);
			}
		}
		return clientResult;
	}
	
	
	/**
	 * 获取用户登录信息，未指定起止时间时结果缓存5分钟
	 * @param userId 用户ID
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param status 登录状态
	 * @param start 起始位置
	 * @param count 条数
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<Page<LoginInfoVo>> getLoginInfos(String userId,Calendar startTime,Calendar endTime,int status,int start,int count) {
		RemoteCallRs<Page<LoginInfoVo>> res = null;
		
		// Caching applies only to unbounded queries with a cache present. For example, null
		// startTime and endTime read and write the cache, while any non-null time skips both.
		boolean cached = startTime==null && endTime==null && null != cacheClient;
		// The key is built from userId, status, start and count only. Because the times are not
		// part of it, bounded queries cannot share it, which is why they are excluded above.
		String key = AccountCacheKey.getLoginInfosCacheKey(userId, status, start, count);
		if(cached){
			// Plain get with no group, unlike the account lookups.
			res = (RemoteCallRs<Page<LoginInfoVo>>) cacheClient.get(key);
		}		
		if(res!=null) return res;	
		
		
		// A missing time is sent as -1L because the long parameter cannot carry null. Example:
		// startTime null and endTime set to some instant send -1L and that instant's epoch
		// milliseconds.
		res = ProtoCallTemplate.callProtoMethod(
				new LoginInfoPagerConverter(), accountService, "getLoginInfos",
				new Object[] { userId, startTime!=null?startTime.getTimeInMillis():-1L, endTime!=null?endTime.getTimeInMillis():-1L, status, start, count }, 
				new Class[] { String.class, long.class, long.class, int.class, int.class, int.class });
		
		// Stored only if the call succeeded and the query was unbounded.
		if (res.getCallResult() == 0 && cached) {
			// Stored with add, not setCacheWithTime, using an expiry derived from 5 minutes.
			cacheClient.add(key, res, CacheExpireTimeUtil.getExpireTimeInMin(5));
		}
		return res;
	}

	@Override
	public RemoteCallRs<OrganizationInfoData> getOrganizationInfoByUserId(
			String userId) {
		// No argument check: any userId, including null or blank, goes straight to the remote
		// call.
		return ProtoCallTemplate.callProtoMethod(
				new OrganizationInfoConverter(), accountService, "getOrganizationInfoByUserId",
				new Object[] { userId }, new Class[] { String.class });
	}

	
	/**
	 * 通过身份证号获取个人信息集合
	 * @param idnum 身份证号
	 * @return
	 * 服务器返回None
	 * 客户端返回true, clientResult=null
	 * 服务器出错或超时
	 * 客户端返回false, clientResult=null
	 * value为List<PersonalInfoData>
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<List<PersonalInfoData>> getPersonalInfosByIdNum(String idnum) {
		// No argument check here either; PersonalInfoListConverter maps the reply into a list.
		return ProtoCallTemplate.callProtoMethod(
				new PersonalInfoListConverter(), accountService, "getPersonalInfosByIdNum",
				new Object[] { idnum }, new Class[] { String.class });
	}

	/**
	 * 修改用户账户状态
	 * @param accountId 账户ID
	 * @param strategy 状态修改策略
	 * @return
	 * 服务器返回None
	 * 客户端返回true
	 * 服务器出错或超时
	 * 客户端返回false, clientResult=null
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<Boolean> changeAccountStatus(String accountId, ChangeAccountStatusStrategy strategy) {
		// The client strategy is decoded to the internal enum, and its ordinal is sent as an int,
		// so the remote side depends on that enum's constant order. A null decode sends -1.
		com.lanlano.account.common.dic.ChangeAccountStatusStrategy innerStrategy = ChangeAccountStatusDecoder.decode(strategy);
		return ProtoCallTemplate.callProtoMethod(new ChangeAccountStatusRsConverter(), 
				accountService, "changeAccountStatus", 
				new Object[] { accountId, innerStrategy == null ? -1 :  innerStrategy.ordinal() }, 
				new Class[] { String.class, int.class });
	}
	
	/**
	 * 修改用户账户状态，接口批量更新账户状态
	 * @param accountId 账户ID列表
	 * @param strategy 状态修改策略
	 * @return
	 * 服务器返回None
	 * 客户端返回true
	 * 服务器出错或超时
	 * 客户端返回false, clientResult=null
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<Boolean> changeAccountStatus(List<String> accountId, ChangeAccountStatusStrategy strategy) {
		com.lanlano.account.common.dic.ChangeAccountStatusStrategy innerStrategy = ChangeAccountStatusDecoder.decode(strategy);
		// Same remote method name as the single-id overload; the List parameter type is what
		// selects the batch form.
		return ProtoCallTemplate.callProtoMethod(new ChangeAccountStatusRsConverter(), 
				accountService, "changeAccountStatus", 
				new Object[] { accountId, innerStrategy == null ? -1 : innerStrategy.ordinal() }, 
				new Class[] { List.class, int.class });
	}

	/**
	 * 获取用户最后一条登录信息VO
	 * @param userId 用户ID
	 * @return
	 * 服务器返回None
	 * 客户端返回value=null
	 * 服务器出错或超时
	 * 客户端返回false, clientResult=null
	 * value为LoginInfoVo
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<LoginInfoVo> getLastLoginInfoVO(String userId) {
		// The client method getLastLoginInfoVO maps to the remote method "getLastLoginInfo".
		return ProtoCallTemplate.callProtoMethod(new LoginInfoConverter(), 
				accountService, "getLastLoginInfo", new Object[] { userId }, new Class[] { String.class });
	}


	@Override
	public RemoteCallRs<List<UserOrganizationData>> getUserOrganizationByUserId(
			List<String> userId) {
		// The List parameter type selects the remote overload that takes many user ids;
		// UserOrganizationListConverter maps the reply.
		return ProtoCallTemplate.callProtoMethod(
				new UserOrganizationListConverter(), accountService, "getUserOrganizationByUserId",
				new Object[] { userId }, new Class[] { List.class });
	}

	@Override
	public RemoteCallRs<UserOrganizationData> getUserOrganizationByUserId(
			String userId) {
		// The String parameter type selects the single-user overload of the same remote method
		// name.
		return ProtoCallTemplate.callProtoMethod(
				new UserOrganizationConverter(), accountService, "getUserOrganizationByUserId",
				new Object[] { userId }, new Class[] { String.class });
	}


	/**
	 * @Description:教育部、地方或高校端前端用户创建用户接口
	 * @param: createOrganizationUserRequest 创建组织用户请求类
	 * @return: RemoteCallRs<UserAccountData>
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<UserAccountData> createYzSysUserAccount(String caller,CreateOrganizationUserRequest createOrganizationUserRequest) {
		RemoteCallRs<UserAccountData> res=null;
		// Both the caller and the request are required; a blank caller is rejected just like a
		// null request.
		if(createOrganizationUserRequest==null || StringUtils.isBlank(caller)){
			if(log.isDebugEnabled()){
				log.debug(String.format("参数caller[%s]或createOrganizationUserRequest为空或不正确", caller));				
			}
			res=new RemoteCallRs<UserAccountData>();
			res.setCallResult(1);
			res.setErrorMsg(String.format("参数caller[%s]或createOrganizationUserRequest为空或不正确", caller));
			return res;
		}else{
			// Six request fields are copied into a protocol buffer message, which is serialized to
			// bytes and sent along with the caller. Generated protobuf setters reject null, so
			// these fields must be set on the request.
			AccountProtos.CreateOrganizationUserRequest.Builder requestBuilder=AccountProtos.CreateOrganizationUserRequest.newBuilder();
			requestBuilder.setCode(createOrganizationUserRequest.getCode());
			requestBuilder.setLoginName(createOrganizationUserRequest.getLoginname());
			requestBuilder.setName(createOrganizationUserRequest.getName());
			requestBuilder.setPassword(createOrganizationUserRequest.getPassword());
			requestBuilder.setStatus(createOrganizationUserRequest.getStatus());
			requestBuilder.setType(createOrganizationUserRequest.getType());
			res=ProtoCallTemplate.callProtoMethod(new UserAccountConverter(),accountService, "createYzSysUserAccount",new Object[]{caller,requestBuilder.build().toByteArray()},new Class[]{String.class,byte[].class});
			// Caching needs both success and a non-null account.
			if(res.getCallResult()==0 && res.getValue()!=null){
				// The entry goes under the login-name key built from the returned username, so a
				// following getAccountByLoginname for that name is served from the cache. No
				// account-id key is written.
				String cacheKey = AccountCacheKey.getClientAccountByLoginnameCacheKey(res.getValue().getUsername());
				if(log.isDebugEnabled()){
					log.debug(String.format("放置用户的账户信息到缓存中, cacheKey:%s", cacheKey));
				}
				if(null != cacheClient){
					cacheClient.setCacheWithTime(cacheKey,res);
				}
			}
			return res;
		}		
	}
	
	/**
	 * @Description:通过教育部、地方、高校单位ID查询单位下所有用户账户信息
	 * @param: orgId 教育部、地方、高校单位ID
	 * @return: RemoteCallRs<List<UserAccountData>>
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<List<UserAccountData>> getYzSysUserAccountInfoByOrgId(String orgId) {		
		RemoteCallRs<List<UserAccountData>> res=null;
		// A blank orgId returns code 1; the message includes the rejected value.
		if(StringUtils.isBlank(orgId)){
			if(log.isDebugEnabled()){
				log.debug(String.format("参数orgId[%s]不能为空", orgId));				
			}
			res=new RemoteCallRs<List<UserAccountData>>();
			res.setCallResult(1);
			res.setErrorMsg(String.format("参数orgId[%s]不能为空", orgId));
			return res;
		}else{
			res= ProtoCallTemplate.callProtoMethod(new UserAccountListConverter(), accountService, "getYzSysUserAccountInfoByOrgId"
				    ,new Object[]{orgId},new Class[]{String.class});			
			return res;
		}	
	}
	
	/**
	 * @Description:更改教育部、地方、高校用户密码
	 * @param: accountId 创建的用户ID
	 * @param: password 创建用户时加密的密码
	 * @return: RemoteCallRs<Boolean>
	 * */
	@Override
	public RemoteCallRs<Boolean> updateYzSysAccountPassword(String accountId,String password) {
		RemoteCallRs<Boolean> res=null;
		// Both values are required.
		if(StringUtils.isBlank(accountId) || StringUtils.isBlank(password)){
			if(log.isDebugEnabled()){
				// 密码不写入日志
				log.debug(String.format("参数accountId[%s]或参数password[%s]不能为空", accountId,StringUtils.isBlank(password)?password:"******"));
			}
			res=new RemoteCallRs<Boolean>();
			res.setCallResult(1);
			res.setErrorMsg(String.format("参数accountId[%s]或参数password[%s]不能为空", accountId,password));
			return res;
		}else{
			// The password string is passed unchanged as the second String argument; the javadoc
			// describes it as the encrypted password.
			res=ProtoCallTemplate.callProtoMethod(new UpdateYzSysAccountPasswordConverter(), accountService
					, "updateYzSysAccountPassword"
					, new Object[]{accountId,password}
					, new Class[]{String.class, String.class});
			return res;
		}
	}
	
	
	/**
	 * @Description:通过单位信息更新本地的教育部、地方、高校单位信息
	 * @param: organizationInfo 单位信息
	 * @return: RemoteCallRs<Boolean>
	 * */
	@Override
	public RemoteCallRs<Boolean> updateYzSysOrganizationInfo(OrganizationInfoData organizationInfo) {
		RemoteCallRs<Boolean> res=null;
		if(organizationInfo == null){
			if(log.isDebugEnabled()){
				log.debug("参数organizationInfo不能为空");
			}
			res=new RemoteCallRs<Boolean>();
			res.setCallResult(1);
			res.setErrorMsg("参数organizationInfo不能为空");
			return res;
		}
		// Id, code and name are copied without checks, so they must be non-null for the protobuf
		// builder; type is optional and sent as its numeric value.
		AccountProtos.OrganizationInfo.Builder organizationBuilder=AccountProtos.OrganizationInfo.newBuilder();
		organizationBuilder.setId(organizationInfo.getId());
		organizationBuilder.setCode(organizationInfo.getCode());
		organizationBuilder.setName(organizationInfo.getName());
		if(organizationInfo.getType()!=null){
			organizationBuilder.setType(organizationInfo.getType().getValue());
		}
		// The whole message goes over the wire as a single byte[] argument.
		res=ProtoCallTemplate.callProtoMethod(new UPdateYzSysOrganizationInfoConvert(), accountService, "updateYzSysOrganizationInfo"
				,new Object[]{organizationBuilder.build().toByteArray()}, new Class[]{byte[].class});
		return res;
	}

	
	/**
	 * @Description:保存教育部、地方、高校上下级用户关系
	 * @param: pUserId 上级用户Id
	 * @param: userId 本用户Id
	 * @return: RemoteCallRs<Boolean>
	 * */
	@Override
	public RemoteCallRs<Boolean> saveUserRelationShip(String pUserId,String userId) {
		RemoteCallRs<Boolean> res=null;
		// The upper-level user and this user are both required; they are sent in that order.
		if(StringUtils.isBlank(pUserId) || StringUtils.isBlank(userId)){
			if(log.isDebugEnabled()){
				log.debug(String.format("上级用户[%s]或者是用户[%s]为空", pUserId,userId));
			}
			res=new RemoteCallRs<Boolean>();
			res.setCallResult(1);
			res.setErrorMsg(String.format("上级用户[%s]或者是用户[%s]为空", pUserId,userId));
			return res;
		}
		res=ProtoCallTemplate.callProtoMethod(new SaveUserRelationShipConvert(), accountService, "saveUserRelationShip"
				,new Object[]{pUserId,userId}, new Class[]{String.class,String.class});
		return res;
	}
	
	/**
	 * @Description:通过上级用户ID获取下级用户信息
	 * @param: pUserId 上级用户Id
	 * @return: RemoteCallRs<List<UserAccountData>>
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<List<UserAccountData>> getUserAccountDataByPUserId(String pUserId) {
		RemoteCallRs<List<UserAccountData>> res=null;
		// A blank upper-level user id returns code 1 before any remote call.
		if(StringUtils.isBlank(pUserId)){
			if(log.isDebugEnabled()){
				log.debug("上级用户Id为空");
			}
			res=new RemoteCallRs<List<UserAccountData>>();
			res.setCallResult(1);
			res.setErrorMsg("上级用户Id为空");
			return res;
		}
		res = ProtoCallTemplate.callProtoMethod(new UserAccountListConverter(), accountService, "getUserAccountDataByPUserId"
				,new Object[]{pUserId},new Class[]{String.class});
		return res;
	}
	
	
	/**
	 * @Description:根据单位CODE和单位类型获取单位信息
	 * @param: orgType 单位类型
	 * @param: orgCode 单位代码
	 * @return: RemoteCallRs<OrganizationInfoData>
	 * */
	@Override
	public RemoteCallRs<OrganizationInfoData> getOrganizationInfo(long orgType, String orgCode) {
		RemoteCallRs<OrganizationInfoData> res=null;
		// Only orgCode is checked; orgType goes through as given.
		if(StringUtils.isBlank(orgCode)){
			if(log.isDebugEnabled()){
				log.debug("单位代码orgCode不能为空");
			}
			res=new RemoteCallRs<OrganizationInfoData>();
			res.setCallResult(1);
			res.setErrorMsg("单位代码orgCode不能为空");
			return res;
		}
		// Argument order is type, then code, matching the long and String parameter types.
		res=ProtoCallTemplate.callProtoMethod(new OrganizationInfoConverter(), accountService, "getOrganizationInfo"
				, new Object[]{orgType,orgCode}, new Class[]{long.class,String.class});
		return res;
	}

	
	/**
	 * @Description:获取或者创建单位信息
	 * 如果存在返回单位信息数据结构
	 * 如果不存在根据orgCode或者orgName创建单位信息并返回单位信息数据
	 * @param:   OrganizationInfoData 单位信息
	 * @return:  RemoteCallRs<OrganizationInfoData> 单位信息的数据结构
	 * */
	@Override
	public RemoteCallRs<OrganizationInfoData> createOrganizationInfo(OrganizationInfoData organizationInfoData) {
		RemoteCallRs<OrganizationInfoData> res=null;
		// A null argument returns code 1; individual fields are not required.
		if(organizationInfoData==null){
			if(log.isDebugEnabled()){
				log.debug("单位信息参数不能为空");
			}
			res=new RemoteCallRs<OrganizationInfoData>();
			res.setCallResult(1);
			res.setErrorMsg("单位信息参数不能为空");
			return res;
		}else{
			// Only a non-blank name, a non-blank code and a non-null type are set, so missing
			// fields stay unset in the message instead of making the builder throw. Per the
			// javadoc, the remote side returns the existing unit or creates one from code or name.
			AccountProtos.OrganizationInfo.Builder organBuilder=AccountProtos.OrganizationInfo.newBuilder();
			if(!StringUtils.isBlank(organizationInfoData.getName())){
				organBuilder.setName(organizationInfoData.getName());
			}
			if(!StringUtils.isBlank(organizationInfoData.getCode())){
				organBuilder.setCode(organizationInfoData.getCode());
			}
			if(null != organizationInfoData.getType()){
				organBuilder.setType(organizationInfoData.getType().getValue());
			}
			return ProtoCallTemplate.callProtoMethod(
					new OrganizationInfoConverter(), accountService, "createOrganizationInfo",new Object[]{organBuilder.build().toByteArray()},new Class[]{byte[].class});			
		}
	}

	/**
	 * @Description:创建用户与单位关系
	 * @param:  orgId 单位id
	 * @param:  userId 用户id
	 * @return: RemoteCallRs<Boolean>
	 * */
	@Override
	public RemoteCallRs<Boolean> updateUserOrganizationData(String orgId,String userId) {
		RemoteCallRs<Boolean> res=null;
		// Checks userId first, but the arguments are sent with orgId first.
		if(StringUtils.isBlank(userId) || StringUtils.isBlank(orgId)){
			if(log.isDebugEnabled()){
				log.debug("用户userId或者单位orgId为空");
			}
			res=new RemoteCallRs<Boolean>();
			res.setCallResult(1);
			res.setErrorMsg("用户userId或者单位orgId为空");
			return res;
		}else{
			// UpdateUserRelationShipConverter turns the remote reply into the Boolean result.
			return ProtoCallTemplate.callProtoMethod(new UpdateUserRelationShipConverter(),accountService,"updateUserOrganizationData",
					new Object[]{orgId,userId},new Class[]{String.class,String.class});
		}
	}
	
	
	/**
	 * @Description:通过下级用户ID获取上级用户信息
	 * @param: userId 下级用户Id
	 * @return: RemoteCallRs<List<UserAccountData>>
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteCallRs<List<UserAccountData>> getUserAccountBySubUserId(String userId) {
		RemoteCallRs<List<UserAccountData>> rs=null;
		// A blank sub-user id returns code 1; the result is a list because one user may have
		// several upper-level users.
		if(StringUtils.isBlank(userId)){
			if(log.isDebugEnabled()){
				log.debug("下级用户Id不能为空");
			}
			rs=new RemoteCallRs<List<UserAccountData>>();
			rs.setCallResult(1);
			rs.setErrorMsg("下级用户Id不能为空");
			return rs;
		}
		return ProtoCallTemplate.callProtoMethod(new UserAccountListConverter(), accountService, "getUserAccountBySubUserId"
				,new Object[]{userId},new Class[]{String.class});
	}
	
	/**
	 * 单位id获取该单位下所有用户id
	 * @param orgIds 单位ID列表
	 * @return
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<List<String>> getAccountIdByOrgId(List<String> orgIds) {
		// The result object is created up front and returned only on a validation failure; a
		// successful path returns the template's own object.
		RemoteCallRs<List<String>> rs=new RemoteCallRs<List<String>>();
		if(orgIds==null){
			if(log.isDebugEnabled()){
				log.debug("单位id集合不能为空");
			}
			rs.setCallResult(1);
			rs.setErrorMsg("单位id集合不能为空");
			return rs;
		}else{
			// Every element is checked and the first blank one stops validation. For example,
			// ["a", " "] returns code 1. An empty list passes the loop and is sent to the service.
			for(String orgId:orgIds){
				if(StringUtils.isBlank(orgId)){
					if(log.isDebugEnabled()){
						log.debug("单位id集合中不能有空值");
					}
					rs.setCallResult(1);
					rs.setErrorMsg("单位id集合中不能有空值");
					return rs;
				}
			}
		}
		// The List parameter type selects the remote overload taking many organization ids;
		// GetAccountIdByOrgIdConvert yields the account ids.
		return ProtoCallTemplate.callProtoMethod(new GetAccountIdByOrgIdConvert(),accountService , "getAccountIdByOrgId", new Object[]{orgIds}, 
				new Class[]{List.class});
	}

	@Override
	public RemoteCallRs<List<String>> getAccountIdByOrgId(String orgId) {
		RemoteCallRs<List<String>> rs=new RemoteCallRs<List<String>>();
		if(StringUtils.isBlank(orgId)){
			if(log.isDebugEnabled()){
				log.debug("单位id不能为空");
			}
			rs.setCallResult(1);
			rs.setErrorMsg("单位id不能为空");
			return rs;
		}
		// The same converter and remote name as the list overload, chosen here by the String
		// parameter type.
		return ProtoCallTemplate.callProtoMethod(new GetAccountIdByOrgIdConvert(),accountService , "getAccountIdByOrgId", new Object[]{orgId}, 
				new Class[]{String.class});
	}

	
	/**
	 * 单位Id查询单位信息
	 * @param orgIds 单位Id列表
	 * @return
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<List<OrganizationInfoData>> getOrganizationInfoById(
			List<String> orgIds) {
		// Same validation as getAccountIdByOrgId(List): the list must be non-null with no blank
		// element, but it may be empty.
		RemoteCallRs<List<OrganizationInfoData>> rs=new RemoteCallRs<List<OrganizationInfoData>>();
		if(orgIds==null){
			if(log.isDebugEnabled()){
				log.debug("单位id集合不能为空");
			}
			rs.setCallResult(1);
			rs.setErrorMsg("单位id集合不能为空");
			return rs;
		}else{
			for(String orgId:orgIds){
				if(StringUtils.isBlank(orgId)){
					if(log.isDebugEnabled()){
						log.debug("单位id集合中不能有空值");
					}
					rs.setCallResult(1);
					rs.setErrorMsg("单位id集合中不能有空值");
					return rs;
				}
			}
		}
		// OrganizationInfoListConverter maps the reply into a list of organizations.
		return ProtoCallTemplate.callProtoMethod(new OrganizationInfoListConverter(), accountService
				, "getOrganizationInfoById", new Object[]{orgIds}, new Class[]{List.class});
	}

	/**
	 * 单位Id查询单位信息
	 * @param orgId 单位Id
	 * @return
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<OrganizationInfoData> getOrganizationInfoById(
			String orgId) {
		RemoteCallRs<OrganizationInfoData> rs=new RemoteCallRs<OrganizationInfoData>();
		// A blank id returns code 1 before the single-id remote overload is called.
		if(StringUtils.isBlank(orgId)){
			if(log.isDebugEnabled()){
				log.debug("单位id不能为空");
			}
			rs.setCallResult(1);
			rs.setErrorMsg("单位id不能为空");
			return rs;
		}
		return ProtoCallTemplate.callProtoMethod(new OrganizationInfoConverter(), accountService
				, "getOrganizationInfoById", new Object[]{orgId}, new Class[]{String.class});
	}

	
	/**
	 * 根据手机号获取个人信息集合
	 * @param mobilePhone 手机号
	 * @return
	 * 服务器返回None
	 * 客户端返回true, clientResult=null
	 * 服务器出错或超时
	 * 客户端返回false, clientResult=null
	 * value为List<PersonalInfoData>
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<List<PersonalInfoData>> getPersonalInfoByMobilePhone(String mobilePhone) {
		RemoteCallRs<List<PersonalInfoData>> rs=new RemoteCallRs<List<PersonalInfoData>>();
		// A blank phone number returns code 1. Several people may share a number, hence the list
		// result.
		if(StringUtils.isBlank(mobilePhone)){
			if(log.isDebugEnabled()){
				log.debug("手机号码不能为空");
			}
			rs.setCallResult(1);
			rs.setErrorMsg("手机号码不能为空");
			return rs;
		}
		return ProtoCallTemplate.callProtoMethod(new PersonalInfoListConverter(), accountService
				, "getPersonalInfoByMobilePhone", new Object[]{mobilePhone}, new Class[]{String.class});
	}

	
	/**
	 * 根据单位代码查询单位下的所有用户
	 * @param orgCode 单位代码
	 * @return
	 * 客户端调用结果，客户端调用结果对象，调用状态码RemoteCallRs.callResult:
	 * 0 成功
	 * 1 接口调用错误
	 * 2 超时
	 * 3 远程服务出错
	 */
	@Override
	public RemoteCallRs<List<UserAccountData>> getRegulatedUsersByOrgCode(String orgCode) {
		RemoteCallRs<List<UserAccountData>> rs = new RemoteCallRs<List<UserAccountData>>();
		// The only validation failure here that is not logged.
		if(StringUtils.isBlank(orgCode)){
			rs.setCallResult(1);
			rs.setErrorMsg("单位代码不能为空");
			return rs;
		}
		return ProtoCallTemplate.callProtoMethod(new UserAccountListConverter(),accountService,"getRegulatedUsersByOrgCode",new Object[]{orgCode},new Class[]{String.class});		
	}

	@Override
	public RemoteCallRs<Boolean> updateJySchOrganizationInfo(OrganizationInfoData organizationInfo) {
		// Unlike the other methods, a validation failure here also sets the value to false, and it
		// logs at info rather than debug level.
		RemoteCallRs<Boolean> result=new RemoteCallRs<Boolean>();
		if(null==organizationInfo){
			if(log.isInfoEnabled()){
				log.info("组织信息不能为空!");
			}
			result.setCallResult(1);
			result.setErrorMsg("组织信息不能为空!");
			result.setValue(false);
			return result;
		}
		AccountProtos.OrganizationInfo.Builder organizationInfoBuilder=AccountProtos.OrganizationInfo.newBuilder();
		// Id, name and code are copied unchecked and must be non-null; type is optional, as in
		// updateYzSysOrganizationInfo.
		organizationInfoBuilder.setId(organizationInfo.getId());
		organizationInfoBuilder.setName(organizationInfo.getName());
		organizationInfoBuilder.setCode(organizationInfo.getCode());
		if(organizationInfo.getType()!=null){
			organizationInfoBuilder.setType(organizationInfo.getType().getValue());
		}	
		// The serialized message is sent as a single byte[] argument;
		// UpdateJySchOrganizationConvert produces the Boolean result.
		return ProtoCallTemplate.callProtoMethod(new UpdateJySchOrganizationConvert(), accountService, 
				"updateJySchOrganizationInfo", new Object[]{organizationInfoBuilder.build().toByteArray()}, new Class[]{byte[].class});
	}
	
}
