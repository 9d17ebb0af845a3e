/*
 * Connects Spring Security logins to the remote account and authority services. loadUserByUsername
 * looks up the account by login name and, on success, builds a User with that name and the account
 * status. It then fetches role strings by account id and wraps each one as a GrantedAuthorityImpl.
 * A failed or empty account lookup ends in UsernameNotFoundException. The only state kept between
 * calls is the logger.
 */
package com.lanlano.account.client.springsecurity;

import com.lanlano.account.client.AccountServiceClient;
import com.lanlano.account.client.AccountServiceClientFactory;
import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.common.dic.AccountStatus;
import com.lanlano.framework.remote.RemoteCallRs;
import com.lanlano.security.client.AuthorityServiceClient;
import com.lanlano.security.client.AuthorityServiceClientFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.security.userdetails.UserDetailsService;
import org.springframework.security.userdetails.UsernameNotFoundException;

public class UserDetailsServiceImpl implements UserDetailsService {

  protected Logger log = LoggerFactory.getLogger(getClass());

  @Override
  public UserDetails loadUserByUsername(String username)
      throws UsernameNotFoundException, DataAccessException {
    // Both clients come from the static factories on every call instead of being held in fields.
    AccountServiceClient accountService = AccountServiceClientFactory
        .getAccountServiceClient();
    AuthorityServiceClient authorityService = AuthorityServiceClientFactory
        .getAuthorityServiceClient();
    RemoteCallRs<UserAccountData> rs = accountService
        .getAccountByLoginname(username);
    // The account counts as found only when callResult is 0 and the value is non-null. Any other
    // outcome, such as result 1 or a null value, falls through to the exception at the end.
    if (rs.getCallResult() == 0 && null != rs.getValue()) {
      User user = new User();
      user.setUsername(username);
      user.setStatus(new AccountStatus(rs.getValue().getStatus()));
      RemoteCallRs<String[]> authoritiesRs = authorityService
          .getAuthorities(rs.getValue().getId());
      // If the authority call fails, the user is still returned, with only an error logged and no
      // authorities set by this method.
      if (authoritiesRs.getCallResult() == 0) {
        if (null != authoritiesRs.getValue()) {
          // Each role string becomes one authority, in the same order. An empty array gives zero
          // authorities, not the anonymous fallback.
          GrantedAuthorityImpl[] roles = new GrantedAuthorityImpl[authoritiesRs
              .getValue().length];
          for (int i = 0; i < authoritiesRs.getValue().length; i++) {
            GrantedAuthorityImpl role = new GrantedAuthorityImpl(
                authoritiesRs.getValue()[i]);
            roles[i] = role;
          }
          user.setAuthorities(roles);
        } else {
          // A null role array from a successful call falls back to a single ROLE_ANONYMOUS
          // authority.
          GrantedAuthorityImpl role = new GrantedAuthorityImpl("ROLE_ANONYMOUS");
          GrantedAuthorityImpl[] roles = new GrantedAuthorityImpl[1];
          roles[0] = role;
          user.setAuthorities(roles);
          if (log.isErrorEnabled()) {
            log.error("用户角色为空,ID[{}]NAME[{}]", rs.getValue().getId(), 
              rs.getValue().getUsername());
          }
        }
      } else {
        if (log.isErrorEnabled()) {
          log.error("无法获取用户角色,ID[{}]NAME[{}]", rs.getValue().getId(), 
            rs.getValue().getUsername());
        }
      }
      if (log.isInfoEnabled()) {
        log.info("获取用户信息username[{}]完毕,authorities[{}]", username,
            user.getAuthorities());
      }
      return user;
    }
    // Reached when the account lookup did not return callResult 0 with a non-null value.
    throw new UsernameNotFoundException(String.format("没有找到对应的用户[%s]",
        username));
  }

}
