package com.lanlano.account.common.dic;

/**
 * How an account status change is applied; the service receives the ordinal.
 */
public enum ChangeAccountStatusStrategy {
	// 启用
	ENABLE,
	// 禁用
	UNENABLE
}
