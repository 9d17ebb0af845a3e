package com.lanlano.security.service;

import com.lanlano.framework.proto.ProtoResult;

import java.util.List;

/**
 * 权限服务
 *
 */
public interface AuthorityProtoService {
	/**
	 * 根据角色id(groupId)查询角色名称
	 * @param name
	 */
	public ProtoResult getAuthorities(String name);
	/**
	 * 根据userId查询UserGroup
	 * @param userId
	 */
	public ProtoResult getGroupsInUser(String userId);
	/**
	 * 根据权限名获取权限对象
	 * @param name
	 */
	public ProtoResult getAuthorityByName(String name);
	/**
	 * 根据名称查询相应角色(可多个)
	 * @param name
	 */
	public ProtoResult getGrantedGroupByName(String name);
	/**
	 * 获取相应角色信息
	 * @param authorityId 行为名称
	 */
	public ProtoResult getAuthorityInfos(String authorityId);
	/**
	 * 根据groupId查询相应组
	 * @param groupId
	 * @return
	 */
	public ProtoResult getUserGroupById(String groupId);
	/**
	 * 查询用户所在的角色集合
	 * @param userId
	 * @return
	 */
	public ProtoResult getUserGroupsByUserId(String userId);
	/**
	 * 根据userId(帐号ID)、groupId(角色/组ID)查询用户所属组
	 * @param userId
	 * @param groupId
	 */
	public ProtoResult getUserGroupByUserAndGroupId(String userId,String groupId);
	/**
	 * 根据权限id查询所有权限
	 * @param authorityId
	 * @param pageIndex
	 * @param pageSize
	 */
	public ProtoResult getUserAccountByAuthority(String authorityId, int pageIndex, int pageSize);
	/**
	 * 根据授权人，权限id查询授权信息
	 * @param grantor
	 * @param authorityId
	 * @return
	 */
	public ProtoResult getAuthGrantsByGrantorAndAuthorityId(String grantor,String authorityId);
	/**
	 * 查询已经授权
	 * @param grantee
	 * @param authorityId
	 * @return
	 */
	public ProtoResult getAuthGrantsByGranteeAndAuthorityId(String grantee, String authorityId);
	/**
	 * 通过被授权人(可能为人或组)、被授权类型(0用户权限、1组权限)获取权限(可多个)
	 * @param grantee
	 * @param type
	 */

	public ProtoResult getAuthGrantsByGranteeAndType(String grantee, int type);
	/**
	 * 通过授权人（可能为人或组）、授权类型(0用户权限、1组权限)获取权限(可多个)
	 * @param grantor
	 * @param type
	 */
	public ProtoResult getAuthGrantsByGrantorAndType(String grantor, int type);
	/**
	 * 删除权限
	 * @param authenticationId
	 */
	public ProtoResult deleteAuthentication(String authenticationId);
	
	/**
	 * 批量授权
	 * @param granteeId
	 * @param authorities
	 * @return
	 */
	public ProtoResult grantAuthorities(String granteeId, byte[] authorities);
	
	/**
	 * 批量删除授权
	 * @param granteeId
	 * @param authorityIds
	 * @return
	 */
	public ProtoResult revokeAuthorities(String granteeId,
			List<String> authorityIds);
	
	/***
	 * 查询用户所有权限
	 * @param userId
	 * @return
	 */
	ProtoResult getGrantedAuth(String userId);
	/**
	 * 新增权限
	 * @param authName
	 * @return
	 */
	public ProtoResult newAuthority(String authName);

	/**
	 * 删除一条授权
	 * @param authGrantId
	 * @return
	 */
	public ProtoResult deleteAuthGrant(String authGrantId);

	/**
	 * 保存用户所属组
	 * @param criteria AuthenticationSavedCriteria
	 * @return
	 */
	public ProtoResult saveAuthentication(byte[] criteria);
	

}
