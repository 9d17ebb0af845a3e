/*
 * Checks AccountInfoStatusUtil's bit flags in two int values. Realname types are set and cleared
 * one flag at a time. Account status flags also drive UserAccountData's isRealname, isRequiredCert
 * and getStatusDesc. Each set or clear returns a new int, so every step reassigns its variable.
 */
package com.lanlano.account.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.common.dic.RealnameTypeDesc;

import org.junit.jupiter.api.Test;

class AccountInfoStatusUtilTest {

	@Test
	void realnameTypeBits() {
		// Phone then edu email gives 3, so each takes one of the two lowest bits.
		int type = AccountInfoStatusUtil.setPhoneRealnameTypeOn(0);
		type = AccountInfoStatusUtil.setEduEmailRealnameTypeOn(type);
		assertEquals(3, type);
		assertTrue(AccountInfoStatusUtil.isPhoneRealnameType(type));
		assertTrue(AccountInfoStatusUtil.isEduEmailRealnameType(type));
		// Clearing one flag leaves the others untouched.
		type = AccountInfoStatusUtil.setEduEmailRealnameTypeOff(type);
		assertFalse(AccountInfoStatusUtil.isEduEmailRealnameType(type));
		assertTrue(AccountInfoStatusUtil.isPhoneRealnameType(type));
		type = AccountInfoStatusUtil.setClassmateRealnameTypeOn(AccountInfoStatusUtil.setCoursemateRealnameTypeOn(type));
		assertTrue(AccountInfoStatusUtil.isClassmateRealnameType(type));
		assertTrue(AccountInfoStatusUtil.isCoursemateRealnameType(type));
		assertFalse(AccountInfoStatusUtil.isPubEmailRealnameType(type));
		assertTrue(AccountInfoStatusUtil.isPubEmailRealnameType(AccountInfoStatusUtil.setPubEmailRealnameTypeOn(type)));
		// statusOn and statusOff reach the same bits by RealnameTypeDesc; turning SFZH on and then
		// off returns the value it started from.
		int sfzh = AccountInfoStatusUtil.statusOn(RealnameTypeDesc.SFZH, type);
		assertTrue(AccountInfoStatusUtil.isSfzhRealnameType(sfzh));
		assertEquals(type, AccountInfoStatusUtil.statusOff(RealnameTypeDesc.SFZH, sfzh));

		UserAccountData account = new UserAccountData();
		// isRealname counts phone realname but not public email alone.
		account.setRealnameType(AccountInfoStatusUtil.setPhoneRealnameTypeOn(0));
		assertTrue(account.isRealname());
		account.setRealnameType(AccountInfoStatusUtil.setPubEmailRealnameTypeOn(0));
		assertFalse(account.isRealname());
	}

	@Test
	void accountStatusBits() {
		UserAccountData account = new UserAccountData();
		// An account whose status was never set throws rather than describing anything.
		assertThrows(IllegalStateException.class, account::getStatusDesc);

		int status = AccountInfoStatusUtil.setAccountStatusEnableOn(0);
		status = AccountInfoStatusUtil.setAccountStatusCertNeeded(status);
		account.setStatus(status);
		assertTrue(account.isRequiredCert());
		assertEquals("可用,需审核", account.getStatusDesc());

		// Enable off, no cert needed, then unactivated: the description lists unusable and
		// unactivated.
		status = AccountInfoStatusUtil.setAccountStatusNoCertNeeded(AccountInfoStatusUtil.setAccountStatusEnableOff(status));
		status = AccountInfoStatusUtil.setAccountStatusUnActivated(status);
		account.setStatus(status);
		assertFalse(account.isRequiredCert());
		assertEquals("不可用,未激活", account.getStatusDesc());
		// Activating gives 0, so unactivated was the only bit still set.
		assertEquals(0, AccountInfoStatusUtil.setAccountStatusActivated(status));

		// Starting from enabled (1), need-verify and assisted-verified add bits 8 and 9: 1 + 256 +
		// 512 = 769.
		status = AccountInfoStatusUtil.setIdNumAssisVerified(AccountInfoStatusUtil.setIdNumNeedVerify(1));
		assertEquals(1 | 1 << 8 | 1 << 9, status);
		account.setStatus(status);
		assertEquals("可用,身份证号需核实,身份证号已辅助核实", account.getStatusDesc());
		// Marking the id number verified clears bit 8 and keeps bit 9.
		assertEquals(1 | 1 << 9, AccountInfoStatusUtil.setIdNumVerified(status));
	}
}
