/*
 * Declares the client calls for reading, creating, granting and revoking roles (authorities) and
 * for listing accounts by role. Each call returns a RemoteCallRs, which can carry a call result
 * code and an error message alongside the value.
 */
package com.lanlano.security.client;

import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.client.support.GrantAuthority;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.remote.RemoteCallRs;
import com.lanlano.security.client.vo.AuthVo;
import com.lanlano.security.client.vo.GrantedAuthorityVo;

import java.util.List;

public interface AuthorityServiceClient {

	/**
	 * 根据账户ID，返回账户所有的角色名称
	 * @param userId
	 * @return 角色名称字符串数组
	 */
    public RemoteCallRs<String[]> getAuthorities(String userId);

    /**
     * 根据角色名称返回角色数据
     * @param authorityName
     * @return GrantedAuthorityVo对象
     */
    public RemoteCallRs<GrantedAuthorityVo> getAuthorityByName(String authorityName);

    /**
     * 为指定用户授予权限
     * @param userId 被授权用户ID
     * @param authorities 批量授权信息列表
     * @return 每条授权信息授权结果的列表
     */
    public RemoteCallRs<Integer[]> grantAuthorities(String userId, List<GrantAuthority> authorities);

    /**
     * Counterpart of grantAuthorities, taking bare authority names rather than GrantAuthority
     * entries.
     */
    public RemoteCallRs<Integer[]> revokeAuthorities(String userId, List<String> authorityNames);
    
    public RemoteCallRs<List<AuthVo>> getGrantedAuth(String grantee);
    
    public RemoteCallRs<GrantedAuthorityVo> newAuthority(String authorityName);
    
    /**
     * start and count page through the accounts holding the given authority, and the result comes
     * back as a Page.
     */
    public RemoteCallRs<Page<UserAccountData>> getUserAccountByAuthority(final String authority, final int start, final int count);
}
