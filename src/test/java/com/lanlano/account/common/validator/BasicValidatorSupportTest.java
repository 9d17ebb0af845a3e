/*
 * Checks BasicValidatorSupport's static helpers. They cover the 18-digit id-card check with its
 * final check character, with 15-digit ids widened first, plus email and mobile formats and the
 * username pattern chosen for an input. Masking for display and the length, password, pin, token,
 * anonymity and time-window checks are also covered. Each assertion pins one accepted or rejected
 * input, so a changed rule shows up as a named failing case.
 */
package com.lanlano.account.common.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlano.account.username.UsernamePattern;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

class BasicValidatorSupportTest {

	@Test
	void idCardNumbers() {
		// Only the check character differs between these two inputs, so it is computed from the
		// other digits, not merely matched as a character class.
		assertTrue(BasicValidatorSupport.isSfzh("110101199001011237"));
		assertFalse(BasicValidatorSupport.isSfzh("110101199001011238"), "wrong check character");
		// X is accepted as the check character in either case.
		assertTrue(BasicValidatorSupport.isSfzh("11010119900101100X"));
		assertTrue(BasicValidatorSupport.isSfzh("11010119900101100x"), "lower-case check character");
		// 15 digits are widened to 18 through DocConvert
		assertTrue(BasicValidatorSupport.isSfzh("110101900101123"));
		assertFalse(BasicValidatorSupport.isSfzh("110101910101123"), "15-digit year above 90");
		assertFalse(BasicValidatorSupport.isSfzh("990101900101123"), "unknown province");
		assertFalse(BasicValidatorSupport.isSfzh("110101901301123"), "month 13");
		// Sixteen digits is neither accepted length.
		assertFalse(BasicValidatorSupport.isSfzh("1101011990010112"));
	}

	@Test
	void contactsAndUsernamePatterns() {
		assertTrue(BasicValidatorSupport.isEmail("zhangsan@example.com"));
		// Six characters is the minimum, so a five-character address fails even though it is well
		// formed.
		assertFalse(BasicValidatorSupport.isEmail("a@b.c"), "shorter than 6");
		assertFalse(BasicValidatorSupport.isEmail("zhangsan.example.com"));
		assertTrue(BasicValidatorSupport.isMobilePhone("13800000001"));
		assertFalse(BasicValidatorSupport.isMobilePhone("12800000001"));
		// The +86 prefix is accepted in front of an otherwise valid number.
		assertTrue(BasicValidatorSupport.isMobilePhone("+8613800000001"), "with the +86 prefix");
		// The chosen pattern follows the input's form and falls back to NORMAL when no other
		// pattern matches.
		assertEquals(UsernamePattern.MOBILE_PHONE, BasicValidatorSupport.matchedUsernamePattern("13800000001"));
		assertEquals(UsernamePattern.EMAIL, BasicValidatorSupport.matchedUsernamePattern("zhangsan@example.com"));
		assertEquals(UsernamePattern.ID_NUM, BasicValidatorSupport.matchedUsernamePattern("110101199001011237"));
		assertEquals(UsernamePattern.NORMAL, BasicValidatorSupport.matchedUsernamePattern("zhangsan"));
	}

	@Test
	void masks() {
		// maskSmart picks a mask by pattern: an email keeps three characters before the @, a
		// mobile number its first three and last four digits, an id number only its first and last
		// characters.
		assertEquals("zha***@example.com", BasicValidatorSupport.maskSmart("zhangsan@example.com"));
		assertEquals("138****0001", BasicValidatorSupport.maskSmart("13800000001"));
		assertEquals("1****************7", BasicValidatorSupport.maskSmart("110101199001011237"));
		// A six-character normal name keeps its first character and last two, with six stars
		// between: 1 + 6 + 2 = 9 characters.
		assertEquals("t******an", BasicValidatorSupport.maskSmart("tianan"));
		// A one-character name becomes three stars; an email without @ keeps its first two
		// characters.
		assertEquals("***", BasicValidatorSupport.maskNormal("t"));
		assertEquals("ab***", BasicValidatorSupport.maskEmail("abc"));
	}

	@Test
	void lengthsCodesAndTimes() {
		// A required length of 0 is rejected as an argument, while the Lt and Gt checks take an
		// empty string against 3 and 0.
		assertThrows(IllegalArgumentException.class, () -> BasicValidatorSupport.isLength("abc", 0));
		assertTrue(BasicValidatorSupport.isLengthLt("", 3));
		assertFalse(BasicValidatorSupport.isLengthGt("", 0));
		// Passwords need at least six characters: six passes, five fails.
		assertTrue(BasicValidatorSupport.isPassword("secret"));
		assertFalse(BasicValidatorSupport.isPassword("short"));
		// Pin codes are digits only.
		assertTrue(BasicValidatorSupport.isMphonePincode("123456"));
		assertFalse(BasicValidatorSupport.isMphonePincode("12345a"));
		// Tokens are 32 hex characters in either case; a dash in the last place fails.
		assertTrue(BasicValidatorSupport.isCtoken("0123456789abcdef0123456789ABCDEF"));
		assertFalse(BasicValidatorSupport.isCtoken("0123456789abcdef0123456789ABCDE-"));
		// Both the name Anonymous and a blank name count as anonymous.
		assertTrue(BasicValidatorSupport.isCurrentUserAnonymous("Anonymous"));
		assertTrue(BasicValidatorSupport.isCurrentUserAnonymous(" "));
		Calendar minuteAgo = Calendar.getInstance();
		minuteAgo.add(Calendar.MINUTE, -1);
		// isAfter holds while the given time plus the window is still ahead of now: one minute ago
		// plus two minutes is, one minute ago plus thirty seconds is not.
		assertTrue(BasicValidatorSupport.isAfter(minuteAgo, 120000L));
		assertFalse(BasicValidatorSupport.isAfter(minuteAgo, 30000L));
	}
}
