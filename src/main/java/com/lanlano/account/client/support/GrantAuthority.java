/*
 * Serializable holder pairing an authority string with a flag saying whether it can be assigned.
 * It has plain accessors and no validation.
 */
package com.lanlano.account.client.support;

import java.io.Serializable;

public class GrantAuthority implements Serializable {
  private String authority;
  private boolean assignable;

  public String getAuthority() {
    return authority;
  }

  public void setAuthority(String authority) {
    this.authority = authority;
  }

  public boolean isAssignable() {
    return assignable;
  }

  public void setAssignable(boolean assignable) {
    this.assignable = assignable;
  }

}
