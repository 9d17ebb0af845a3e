/*
 * Implements AuthorityServiceClient, plus extra group, user-group and grant queries, by forwarding
 * each call to the injected AuthorityProtoService through ProtoCallTemplate.callProtoMethod. Each
 * forward passes a converter for the return type, the target service, the remote method name as a
 * string, the argument values and their declared parameter types. The RemoteCallRs from that call
 * is returned unchanged. Only save and grantAuthorities build SecurityProtos messages locally and
 * send them as serialized bytes, and only newAuthority can answer without a remote call.
 * authorityService must be set through its setter before any call, since nothing else assigns it.
 */
package com.lanlano.security.client.impl;

import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.client.support.GrantAuthority;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.proto.support.ProtoCallTemplate;
import com.lanlano.framework.remote.RemoteCallRs;
import com.lanlano.security.client.AuthorityServiceClient;
import com.lanlano.security.client.impl.support.AccountPagerInfoConverter;
import com.lanlano.security.client.impl.support.AuthGrantListConverter;
import com.lanlano.security.client.impl.support.AuthenticationSavedCriteria;
import com.lanlano.security.client.impl.support.AuthenticationSavedRs;
import com.lanlano.security.client.impl.support.AuthenticationSavedRsConverter;
import com.lanlano.security.client.impl.support.AuthorityConverter;
import com.lanlano.security.client.impl.support.AuthorityListConverter;
import com.lanlano.security.client.impl.support.AuthortiesConverter;
import com.lanlano.security.client.impl.support.DeleteUserGroupResultConverter;
import com.lanlano.security.client.impl.support.GrantAuthoritiesRsConverter;
import com.lanlano.security.client.impl.support.GroupConverter;
import com.lanlano.security.client.impl.support.GroupListConverter;
import com.lanlano.security.client.impl.support.RemoveAuthGrantResultConverter;
import com.lanlano.security.client.impl.support.RevokeAuthorityRsConverter;
import com.lanlano.security.client.impl.support.UserGroupConverter;
import com.lanlano.security.client.impl.support.UserGroupListConverter;
import com.lanlano.security.client.vo.AuthVo;
import com.lanlano.security.client.vo.GrantedAuthorityVo;
import com.lanlano.security.client.vo.GroupVo;
import com.lanlano.security.client.vo.UserGroupVo;
import com.lanlano.security.proto.SecurityProtos;
import com.lanlano.security.service.AuthorityProtoService;
import com.lanlano.security.service.FtpAuthorityProtoService;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public final class DefaultAuthorityServiceClient implements AuthorityServiceClient {

    /**
     * Passed as the target of every forward, together with a method name and parameter types. Each
     * method named below is expected on it with exactly the listed parameter types.
     */
    protected AuthorityProtoService authorityService;
    
    protected FtpAuthorityProtoService ftpAuthorityService;

    @Override
    public RemoteCallRs<String[]> getAuthorities(final String userId){
    	// The compiler does not check the name string and Class array against
    	// AuthorityProtoService. Renaming or retyping a remote method without updating this pair
    	// only shows up at run time, and the same holds for every forward below.
    	return ProtoCallTemplate.callProtoMethod(new AuthortiesConverter(),authorityService, "getAuthorities", new String[]{userId}, new Class<?>[]{String.class});
    }

	public AuthorityProtoService getAuthorityService() {
		return authorityService;
	}

	public void setAuthorityService(AuthorityProtoService authorityService) {
		this.authorityService = authorityService;
	}
	
	public FtpAuthorityProtoService getFtpAuthorityService() {
		return ftpAuthorityService;
	}

	public void setFtpAuthorityService(FtpAuthorityProtoService ftpAuthorityService) {
		this.ftpAuthorityService = ftpAuthorityService;
	}

	@Override
	public RemoteCallRs<GrantedAuthorityVo> getAuthorityByName(final String authorityName) {
		return ProtoCallTemplate.callProtoMethod(new AuthorityConverter(),authorityService, "getAuthorityByName" , new String[]{authorityName}, new Class<?>[]{String.class});
	}
	
	public RemoteCallRs<List<GrantedAuthorityVo>>  getAuthorityInfos(final String  userId){
		return ProtoCallTemplate.callProtoMethod(new AuthorityListConverter(), authorityService, "getAuthorityInfos", new String[]{userId}, new Class<?>[]{String.class});
	}

	public RemoteCallRs<GroupVo> getGroupByName(final String groupName){
		// The client name and remote name differ here: getGroupByName forwards to
		// getGrantedGroupByName.
		return ProtoCallTemplate.callProtoMethod(new GroupConverter(), authorityService, "getGrantedGroupByName", new String[]{groupName}, new Class<?>[]{String.class});
	}

    public RemoteCallRs<List<GroupVo>> getGroupsInUser(final String  userId){
    	return ProtoCallTemplate.callProtoMethod(new GroupListConverter(), authorityService, "getGroupsInUser", new String[]{userId}, new Class<?>[]{String.class});
    }

    public RemoteCallRs<UserGroupVo> getUserGroupById(String groupId){
    	return ProtoCallTemplate.callProtoMethod(new UserGroupConverter(), authorityService, "getUserGroupById", new String[]{groupId}, new Class<?>[]{String.class});
    }

    public RemoteCallRs<UserGroupVo> getUserGroupByUserAndGroupId(String userId, String groupId){
    	return ProtoCallTemplate.callProtoMethod(new UserGroupConverter(), authorityService, "getUserGroupByUserAndGroupId", new String[]{userId, groupId}, new Class<?>[]{String.class,String.class});
    }

    public RemoteCallRs<List<UserGroupVo>> getUserGroupsByUserId(String userId){
    	return ProtoCallTemplate.callProtoMethod(new UserGroupListConverter(), authorityService, "getUserGroupsByUserId", new String[]{userId}, new Class<?>[]{String.class});
    }

	@Override
	public RemoteCallRs<Page<UserAccountData>> getUserAccountByAuthority(final String authority, final int start, final int count) {
		// start and count are autoboxed into the Object array, yet the declared types are
		// int.class. The remote method is therefore matched on primitive int parameters, not
		// Integer.
		return ProtoCallTemplate.callProtoMethod(new AccountPagerInfoConverter(), authorityService, "getUserAccountByAuthority", new Object[]{authority, start, count}, new Class<?>[]{String.class, int.class, int.class});
	}
	
	public RemoteCallRs<List<AuthVo>> getAuthGrantsByGranteeAndAuthorityId(String grantee, String authorityId) {
		// This method, the three other getAuthGrants lookups and getGrantedAuth all use
		// AuthGrantListConverter, so all five return the same List<AuthVo> shape.
		return ProtoCallTemplate.callProtoMethod(new AuthGrantListConverter(), authorityService, "getAuthGrantsByGranteeAndAuthorityId", new Object[]{grantee, authorityId}, new Class<?>[]{String.class, String.class});
	}
	
	@Override
	public RemoteCallRs<List<AuthVo>> getGrantedAuth(String grantee) {
		return ProtoCallTemplate.callProtoMethod(new AuthGrantListConverter(), authorityService, "getGrantedAuth", new Object[]{grantee}, new Class<?>[]{String.class});
	}

	public RemoteCallRs<List<AuthVo>> getAuthGrantsByGranteeAndType(String granteeUserId, int type) {
		return ProtoCallTemplate.callProtoMethod(new AuthGrantListConverter(), authorityService, "getAuthGrantsByGranteeAndType", new Object[]{granteeUserId, type}, new Class<?>[]{String.class, int.class});
	}

	public RemoteCallRs<List<AuthVo>> getAuthGrantsByGrantorAndAuthorityId(String grantor, String authorityId) {
		return ProtoCallTemplate.callProtoMethod(new AuthGrantListConverter(), authorityService, "getAuthGrantsByGrantorAndAuthorityId", new Object[]{grantor, authorityId}, new Class<?>[]{String.class, String.class});
	}
	
	public RemoteCallRs<List<AuthVo>> getAuthGrantsByGrantorAndType(String grantorUserId, int type) {
		return ProtoCallTemplate.callProtoMethod(new AuthGrantListConverter(), authorityService, "getAuthGrantsByGrantorAndType", new Object[]{grantorUserId, type}, new Class<?>[]{String.class, int.class});
	}
	
	public RemoteCallRs<Boolean> revokeAuth(String authGrantId) {
		// Revoking one grant maps to the remote deleteAuthGrant, keyed by the grant's own id
		// rather than by user and authority.
		return ProtoCallTemplate.callProtoMethod(new RemoveAuthGrantResultConverter(), authorityService, "deleteAuthGrant", new Object[]{authGrantId}, new Class<?>[]{String.class});
	}

	public RemoteCallRs<Boolean> deleteUserGroup(String userGroupId) {
		// Forwards to the remote deleteAuthentication with the user-group id as its only argument.
		return ProtoCallTemplate.callProtoMethod(new DeleteUserGroupResultConverter(), authorityService, "deleteAuthentication", new Object[]{userGroupId}, new Class<?>[]{String.class});
	}

	public RemoteCallRs<AuthenticationSavedRs> save(
			AuthenticationSavedCriteria criteria) {
		SecurityProtos.AuthenticationSavedCriteria.Builder criteriaBuilder = SecurityProtos.AuthenticationSavedCriteria.newBuilder();
		// Copies the three criteria fields into a protobuf builder. Generated setters reject null,
		// so a null criteria, authorityId or userId throws NullPointerException here, before any
		// remote call.
		criteriaBuilder.setAssignable(criteria.isAssignable());
		criteriaBuilder.setAuthorityId(criteria.getAuthorityId());
		criteriaBuilder.setUserId(criteria.getUserId());
		// The message crosses as its serialized bytes, which is why the declared parameter type is
		// byte[]. The remote name is saveAuthentication.
		return ProtoCallTemplate.callProtoMethod(new AuthenticationSavedRsConverter(), authorityService, "saveAuthentication", new Object[]{criteriaBuilder.build().toByteArray()}, new Class<?>[]{byte[].class});
	}
	
	@Override
	public RemoteCallRs<Integer[]> grantAuthorities(String userId, List<GrantAuthority> authorities) {
		SecurityProtos.GrantAuthorities.Builder builder = SecurityProtos.GrantAuthorities.newBuilder();
		// A null authorities list throws NullPointerException in this loop. An empty list still
		// makes the call, with an empty GrantAuthorities message.
		for(GrantAuthority g : authorities){
			SecurityProtos.GrantAuthority.Builder grantAuthorityProtoBuilder = SecurityProtos.GrantAuthority.newBuilder();
			SecurityProtos.GrantedAuthority.Builder grantedAuthorityProtoBuilder = SecurityProtos.GrantedAuthority.newBuilder();
			// The authority name goes into a nested GrantedAuthority message, while the assignable
			// flag sits on the enclosing GrantAuthority entry. The setter rejects a null name.
			grantedAuthorityProtoBuilder.setAuthority(g.getAuthority());
			grantAuthorityProtoBuilder.setAssignable(g.isAssignable());
			grantAuthorityProtoBuilder.setGrantedAuthority(grantedAuthorityProtoBuilder);
			builder.addElement(grantAuthorityProtoBuilder);
		}
		// userId travels as a plain string next to the serialized list, matching the declared
		// String and byte[] parameter types.
		return ProtoCallTemplate.callProtoMethod(new GrantAuthoritiesRsConverter(), authorityService, "grantAuthorities", new Object[]{userId, builder.build().toByteArray()}, new Class<?>[]{String.class, byte[].class});
	}
	
	@Override
	public RemoteCallRs<Integer[]> revokeAuthorities(String userId, List<String> authorities){
		// Unlike grantAuthorities, the names are passed as the List itself with List.class as the
		// declared type, not serialized into a message.
		return ProtoCallTemplate.callProtoMethod(new RevokeAuthorityRsConverter(), authorityService, "revokeAuthorities", new Object[]{userId, authorities}, new Class<?>[]{String.class, List.class});
	}

    @Override
	public RemoteCallRs<GrantedAuthorityVo> newAuthority(String roleName) {
    	RemoteCallRs<GrantedAuthorityVo> res = null;
    	// isBlank treats null, empty and whitespace-only names alike. In the message, %s shows a
    	// null name as [null] and keeps spaces as they are, for example [   ].
    	if(StringUtils.isBlank(roleName)) {
    		res = new RemoteCallRs<GrantedAuthorityVo>();
    		// The result is built locally with callResult set to 1 and the formatted message, and
    		// authorityService is not called.
    		res.setCallResult(1);
    		res.setErrorMsg(String.format("角色名[%s]为空", roleName));
    		return res;
    	}
		res = ProtoCallTemplate.callProtoMethod(new AuthorityConverter(), authorityService, "newAuthority", new Object[]{roleName}, new Class<?>[]{String.class});
		return res;
	}
}
