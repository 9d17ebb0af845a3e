/*
 * Client-side choice between enabling and disabling an account, translated by
 * ChangeAccountStatusDecoder.
 */
package com.lanlano.account.client.support;

public enum ChangeAccountStatusStrategy {
  // 启用
  ENABLE,
  // 禁用
  UNENABLE
}
