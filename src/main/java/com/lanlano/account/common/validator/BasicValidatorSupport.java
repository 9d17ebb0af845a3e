/*
 * Static checks and masks for account input: Chinese ID numbers with their check digit, e-mail and
 * mobile formats, length rules and pin codes. It also masks values for display and picks a
 * username pattern. Several methods build on each other: isLength and isLengthIn drive the pin
 * code and password checks, and isSfzh expands a valid 15-digit number to 18 before the checksum.
 * maskSmart and matchedUsernamePattern test the same three formats, but in different orders. The
 * patterns, weights and province table are static and filled when the class loads.
 */
package com.lanlano.account.common.validator;

import com.lanlano.account.username.UsernamePattern;
import com.lanlano.framework.util.DocConvert;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 说明：基础检测工具
 * 
 */
public class BasicValidatorSupport {

	/**
	 * 判断当前用户是否是匿名用户
	 * 
	 * @param currentUser
	 * @return
	 */
	public static boolean isCurrentUserAnonymous(String currentUser) {
		// Null, empty and whitespace-only names all count as anonymous.
		if (isBlank(currentUser)) {
			return true;
		}
		// Otherwise only the word anonymous, in any letter case, counts.
		return isEqualsIgnoreCase("anonymous", currentUser);
	}

	/**
	 * 验证身份证号码（中国）
	 */

	public static boolean isSfzh(String sfzh) {
		// sfzh must not be null. A 15-char string is converted only if isSfzh15 accepts its
		// digits, province and date; otherwise it stays 15 long and the length check below rejects
		// it.
		if (sfzh.length() == 15 && isSfzh15(sfzh)) {
			sfzh = DocConvert.convertTo18(sfzh);
		}

		if (sfzh.length() != 18) {
			return false;
		}

		// Weights each of the first 17 chars by w[i], using c - '0'. For example, seventeen zeros
		// give sum 0, so r is 0, and "000000000000000001" passes because VALID_PATTERN.charAt(0)
		// is '1'.
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (sfzh.charAt(i) - '0') * w[i];
		}

		// For all-digit input the sum is not negative, so r is 0 to 10, one index into
		// VALID_PATTERN. A leading 1 followed by sixteen zeros gives sum 7, and the last char must
		// be VALID_PATTERN.charAt(7), which is '5'.
		int r = sum % 11;

		// The last char is upper-cased first, so a lowercase 'x' matches 'X'.
		if (VALID_PATTERN.charAt(r) == Character.toUpperCase(sfzh.charAt(17))) {
			return true;
		}

		return false;
	}

	/**
	 * 15位身份证号码检测
	 * 
	 * @param sfzh
	 * @return
	 */
	private static boolean isSfzh15(String sfzh) {
		// Every char must be an ASCII digit. This also makes the Integer.valueOf calls below
		// unable to fail.
		for (int i = 0; i < sfzh.length(); i++) {
			if (sfzh.charAt(i) < '0' || sfzh.charAt(i) > '9') {
				return false;
			}
		}

		// The first two digits must be a key of sfzhProvDic.
		String prov = sfzh.substring(0, 2);

		if (sfzhProvDic.get(prov) == null) {
			return false;
		}

		// Chars 6-7 are read as a two-digit year, 8-9 as the month and 10-11 as the day.
		int year = Integer.valueOf(sfzh.substring(6, 8));
		int month = Integer.valueOf(sfzh.substring(8, 10));
		int day = Integer.valueOf(sfzh.substring(10, 12));

		// Only years 01 to 90 pass, so "00" and 91 to 99 are rejected.
		if (year < 1 || year > 90)
			return false;
		if (month < 1 || month > 12)
			return false;
		// The day is only bounded to 1..31 and not checked against the month, so month 02 with day
		// 31 passes.
		if (day < 1 || day > 31)
			return false;

		return true;
	}

	/**
	 * 是否以某个字符串开头
	 * 
	 * @param str
	 * @param prefix
	 * @return
	 */
	public static boolean isStartWith(String str, String prefix) {
		// A blank prefix gives false, even though String.startsWith would accept an empty prefix.
		if (isBlank(str) || isBlank(prefix)) {
			return false;
		}
		return str.startsWith(prefix);
	}

	/**
	 * 是否以某个字符串开头+不考虑大小写
	 * 
	 * @param str
	 *            目标字符串
	 * @param prefix
	 *            前缀
	 * @return
	 */
	public static boolean isStartWithIgnoreCase(String str, String prefix) {
		if (isBlank(str) || isBlank(prefix)) {
			return false;
		}
		// Both strings are lowercased with the default locale before comparing.
		str = str.toLowerCase();
		prefix = prefix.toLowerCase();
		return str.startsWith(prefix);
	}

	/**
	 * 是否是业务标识（32位数字或字母）
	 * 
	 * @param businessKey
	 *            业务标识
	 * @return true=业务标识
	 */
	public static boolean isBussinessKey(String businessKey) {
		// Uses exactly the same rule as isCtoken.
		return isCtoken(businessKey);
	}

	/**
	 * 是否是业务令牌：由32位数字或字母组成
	 * 
	 * @param ctoken
	 * @return
	 */
	public static boolean isCtoken(String ctoken) {
		// Rejects blank strings and any length other than 32.
		if (!isLength(ctoken, 32)) {
			return false;
		}
		ctoken = ctoken.toLowerCase();
		for (char x : ctoken.toCharArray()) {
			// Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII.
			if (!Character.isLetterOrDigit(x)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 是否是空值
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	/**
	 * 是否不是空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNotBlank(String str) {
		return StringUtils.isNotBlank(str);
	}

	/**
	 * 是否是指定长度
	 * 
	 * @param str
	 * @param len
	 * @return
	 */
	public static boolean isLength(String str, int len) {
		// A len of zero or below throws IllegalArgumentException before the string is examined.
		// Whitespace-only strings then give false for every len.
		assertFailure(len <= 0, "长度取值错误");
		if (isBlank(str)) {
			return false;
		}
		int length = str.length();
		return len == length;
	}

	/**
	 * 根据字符串自动选择合适的掩码
	 * 
	 * @param normal
	 * @return
	 */
	public static String maskSmart(String normal) {
		// E-mail is tested first, then mobile, then ID number; anything else gets maskNormal. A
		// null input fails the first two checks and reaches isSfzh.
		if (isEmail(normal)) {
			return maskEmail(normal);
		}
		if (isMobilePhone(normal)) {
			return maskMobilePhone(normal);
		}
		if (isSfzh(normal)) {
			return maskSfzh(normal);
		}
		return maskNormal(normal);
	}

	/**
	 * 普通用户名掩码 例如:t******an
	 * 
	 * @param normal
	 * @return
	 */
	public static String maskNormal(String normal) {
		// Single-char and empty strings get the fixed mask "***".
		if (normal.length() < 2) {
			return "***";
		}
		// Keeps the first char and the last two, so "tomchan" becomes "t******an". A 2-char input
		// repeats its first char, as in "a******ab".
		return String.format("%s******%s", normal.substring(0, 1), normal.substring(normal.length() - 2));
	}

	/**
	 * 邮箱掩码,例如abc***@example.com
	 * 
	 * @param email
	 * @return
	 */
	public static String maskEmail(String email) {
		if (isBlank(email)) {
			return "***";
		}
		int atPos = email.indexOf("@");
		if (atPos < 0) {
			// Without '@' the first three chars are kept, so "abcdef" becomes "abc***". For 1 to 3
			// chars the last char is dropped, so "ab" becomes "a***".
			if (email.length() > 3) {
				return String.format("%s***", email.substring(0, 3));
			} else {
				return String.format("%s***", email.substring(0, email.length() - 1));
			}

		} else {
			if (atPos > 3) {
				return String.format("%s***%s", email.substring(0, 3), email.substring(atPos));
			} else {
				return String.format("%s***%s", email.substring(0, atPos), email.substring(atPos));
			}
		}
	}

	/**
	 * 身份证掩码,例如5****************2
	 * 
	 * @param sfzh
	 * @return
	 */
	public static String maskSfzh(String sfzh) {
		if (isBlank(sfzh)) {
			return "******************";
		}
		// Always puts 16 stars between the first and last char, whatever the input length.
		return String.format("%s****************%s", sfzh.charAt(0), sfzh.charAt(sfzh.length() - 1));
	}

	/**
	 * 手机号掩码,例如186****1111
	 * 
	 * @param mobilePhone
	 * @return
	 */
	public static String maskMobilePhone(String mobilePhone) {
		if (isBlank(mobilePhone)) {
			return "***********";
		}
		int len = mobilePhone.length();
		// Keeps everything except the last 8 chars in front, then the last 4. For example,
		// "18600001111" becomes "186****1111", and a 14-char "+86" form keeps its first 6 chars.
		// The input needs at least 8 chars.
		return String.format("%s****%s", mobilePhone.substring(0, len - 8), mobilePhone.substring(len - 4));
	}

	/**
	 * 判断长度是否在范围内
	 * 
	 * @param str
	 * @param min
	 * @param max
	 * @return
	 */
	public static boolean isLengthIn(String str, int min, int max) {
		// Blank gives false for any range, and both bounds are inclusive.
		if (isBlank(str)) {
			return false;
		}
		int len = str.length();
		if (len >= min && len <= max) {
			return true;
		}
		return false;
	}

	/**
	 * 长度是否大于某个值
	 * 
	 * @param str
	 * @param min
	 * @return
	 */
	public static boolean isLengthGt(String str, int min) {
		if (isBlank(str)) {
			return false;
		}
		int len = str.length();
		// True when the length is at least min, so a length equal to min passes.
		if (len < min) {
			return false;
		}
		return true;
	}

	/**
	 * 长度是否小于某个值(空串是小于任何长度的串)
	 * 
	 * @param str
	 * @param max
	 * @return
	 */
	public static boolean isLengthLt(String str, int max) {
		// Blank counts as within any max; otherwise a length equal to max passes.
		if (isBlank(str)) {
			return true;
		}
		int len = str.length();

		if (len <= max) {
			return true;
		}
		return false;
	}

	/**
	 * 是否是数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// In commons-lang, null gives false and the empty string gives true. Signs and decimal
		// points fail.
		return StringUtils.isNumeric(str);
	}

	/**
	 * 是否是Email
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		if (isBlank(email)) {
			return false;
		}
		// The 6-50 length limit is checked before the pattern, which is compiled on every call.
		if (!isLengthIn(email, 6, 50)) {
			return false;
		}
		Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * 是否是字母
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isLetter(String str) {
		if (!StringUtils.isBlank(str)) {
			int len = str.length();
			char c;
			for (int i = 0; i < len; i++) {
				c = str.charAt(i);
				// Letters that have no case, such as CJK characters, fail here, while accented
				// Latin letters pass.
				if (!Character.isUpperCase(c) && !Character.isLowerCase(c)) {
					return false;
				}
			}

			return true;
		}
		return false;
	}

	/**
	 * 是否是字母或数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isLetterOrDigit(String str) {
		if (!StringUtils.isBlank(str)) {
			int len = str.length();
			char c;
			for (int i = 0; i < len; i++) {
				c = str.charAt(i);
				// Same case rule as isLetter, with digits also accepted.
				if (!Character.isUpperCase(c) && !Character.isLowerCase(c) && !Character.isDigit(c)) {
					return false;
				}
			}

			return true;
		}
		return false;
	}

	/**
	 * 是否是手机号
	 * 
	 * @param mobilePhone
	 * @return
	 */
	public static boolean isMobilePhone(String mobilePhone) {
		if (isBlank(mobilePhone)) {
			return false;
		}
		// The length must be 11 to 14, the plain number and its "86" and "+86" forms in
		// MOBILE_PHONE_PATTERN.
		if (!isLengthIn(mobilePhone, 11, 14)) {
			return false;
		}
		Pattern pattern = Pattern.compile(MOBILE_PHONE_PATTERN, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(mobilePhone);
		return matcher.matches();
	}

	/**
	 * 得到用户密码是否合法（长度为6--30）
	 * 
	 * @param password
	 * @return
	 */
	public static boolean isPassword(String password) {
		if (isBlank(password)) {
			return false;
		}
		// Only the length is checked, so any chars, including inner spaces, pass. A
		// whitespace-only password fails isBlank.
		if (!isLengthIn(password, 6, 30)) {
			return false;
		}
		return true;
	}

	/**
	 * 是否相等
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean isEquals(String str1, String str2) {
		return StringUtils.equals(str1, str2);
	}

	/**
	 * 是否相等，不分大小写
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean isEqualsIgnoreCase(String str1, String str2) {
		return StringUtils.equalsIgnoreCase(str1, str2);
	}

	/**
	 * 手机验证码是否有效
	 * 
	 * @param pincode
	 * @return
	 */
	public static boolean isMphonePincode(String pincode) {
		if (isBlank(pincode)) {
			return false;
		}
		// Six chars that are all digits, as judged by StringUtils.isNumeric.
		if (!isLength(pincode, 6)) {
			return false;
		}
		if (!isNumeric(pincode)) {
			return false;
		}
		return true;
	}

	/**
	 * 电子邮箱验证码是否有效
	 * 
	 * @param pincode
	 * @return
	 */
	public static boolean isEmailPincode(String pincode) {
		if (isBlank(pincode)) {
			return false;
		}
		// Same rule as isMphonePincode.
		if (!isLength(pincode, 6)) {
			return false;
		}
		if (!isNumeric(pincode)) {
			return false;
		}
		return true;
	}

	/**
	 * 图片验证码是否有效
	 * 
	 * @param pincode
	 * @return
	 */
	public static boolean isImgPincode(String pincode) {
		if (isBlank(pincode)) {
			return false;
		}
		// Only the length is checked, so any six non-blank chars pass.
		if (!isLength(pincode, 6)) {
			return false;
		}
		return true;
	}

	/**
	 * 在timeSection毫秒之内，是否未过期(true未过期/false已过期)
	 * 
	 * @param occur
	 *            建立时间
	 * @param timeSection
	 *            有效时间（毫秒）
	 * 
	 * @return
	 */
	public static boolean isAfter(Calendar occur, long timeSection) {
		Calendar now = Calendar.getInstance();
		// Elapsed time must be strictly less than timeSection, so an occur exactly 5000 ms ago
		// with a timeSection of 5000 gives false. A future occur gives a negative elapsed time and
		// so true.
		if ((now.getTimeInMillis() - occur.getTimeInMillis()) < timeSection)
			return true;
		return false;
	}

	/**
	 * 取得当前day后n天的日期
	 * 
	 * @param days
	 * @return
	 */
	public static Calendar getDayAfterNow(int days) {
		Calendar now = Calendar.getInstance();
		// Calendar.add carries over into months and years, and a negative days value goes back.
		// The time of day stays the current one.
		now.add(Calendar.DATE, days);
		return now;
	}

	/**
	 * 判断字符串符合了哪种款式的用户名样式
	 * 
	 * @param username
	 * @return 登录名的款式
	 */
	public static UsernamePattern matchedUsernamePattern(String username) {
		// Mobile is tested first, so a string matching MOBILE_PHONE_PATTERN is never tested as an
		// e-mail or ID number.
		if (BasicValidatorSupport.isMobilePhone(username)) {
			return UsernamePattern.MOBILE_PHONE;
		}
		if (BasicValidatorSupport.isEmail(username)) {
			return UsernamePattern.EMAIL;
		}
		if (BasicValidatorSupport.isSfzh(username)) {
			return UsernamePattern.ID_NUM;
		}
		return UsernamePattern.NORMAL;
	}

	/**
	 * 验证失败
	 * 
	 * @param assertCond
	 * @param message
	 */
	private static void assertFailure(boolean assertCond, String message) {
		if (assertCond) {
			// The message is prefixed with "参数错误:"; isLength calls this to reject a len of zero or
			// below.
			throw new IllegalArgumentException("参数错误:" + message);
		}
	}

	/**
	 * 手机号：13、14、15、18开头的11位号码，可带86或+86前缀
	 */
	private static String MOBILE_PHONE_PATTERN = "^((13\\d{9})|(\\+8613\\d{9})|(8613\\d{9})|(14\\d{9})|(\\+8614\\d{9})|(8614\\d{9})|(15\\d{9})|(\\+8615\\d{9})|(8615\\d{9})|(\\+8618\\d{9})|(8618\\d{9})|(18\\d{9}))$";
	/**
	 * The local part is runs of letters, digits, apostrophe, underscore or hyphen joined by dots.
	 * The domain must end with a dot and at least 2 letters or digits, so "a@b" fails.
	 */
	private static String EMAIL_PATTERN = "^\\b(^['_A-Za-z0-9-]+(\\.['_A-Za-z0-9-]+)*@([A-Za-z0-9-])+(\\.[A-Za-z0-9-]+)*((\\.[A-Za-z0-9]{2,})|(\\.[A-Za-z0-9]{2,}\\.[A-Za-z0-9]{2,}))$)\\b$";

	/**
	 * == 身份证生成（验证）算法 ==
	 */
	private static final String VALID_PATTERN = "10X98765432";
	/**
	 * Weight for each of the 17 leading chars by index; VALID_PATTERN is indexed by the weighted
	 * sum modulo 11.
	 */
	private static int[] w = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	/**
	 * 省编码字典
	 */
	private static Map<String, String> sfzhProvDic = new HashMap<String, String>();

	static {
		// Only whether a key exists is checked; the stored value is never read.
		sfzhProvDic.put("11", "1");
		sfzhProvDic.put("12", "1");
		sfzhProvDic.put("13", "1");
		sfzhProvDic.put("14", "1");
		sfzhProvDic.put("15", "1");
		sfzhProvDic.put("21", "1");
		sfzhProvDic.put("22", "1");
		sfzhProvDic.put("23", "1");
		sfzhProvDic.put("31", "1");
		sfzhProvDic.put("32", "1");
		sfzhProvDic.put("33", "1");
		sfzhProvDic.put("34", "1");
		sfzhProvDic.put("35", "1");
		sfzhProvDic.put("36", "1");
		sfzhProvDic.put("37", "1");
		sfzhProvDic.put("41", "1");
		sfzhProvDic.put("42", "1");
		sfzhProvDic.put("43", "1");
		sfzhProvDic.put("44", "1");
		sfzhProvDic.put("45", "1");
		sfzhProvDic.put("46", "1");
		sfzhProvDic.put("50", "1");
		sfzhProvDic.put("51", "1");
		sfzhProvDic.put("52", "1");
		sfzhProvDic.put("53", "1");
		sfzhProvDic.put("54", "1");
		sfzhProvDic.put("61", "1");
		sfzhProvDic.put("62", "1");
		sfzhProvDic.put("63", "1");
		sfzhProvDic.put("64", "1");
		sfzhProvDic.put("65", "1");
	}

}
