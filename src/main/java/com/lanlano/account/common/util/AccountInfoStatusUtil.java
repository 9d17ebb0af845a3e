package com.lanlano.account.common.util;

import com.lanlano.account.common.dic.AccountStatusDesc;
import com.lanlano.account.common.dic.RealnameTypeDesc;
import com.lanlano.framework.util.StatusFilter;

/**
 * 说明：帐号信息相关状态位的设置
 */
public class AccountInfoStatusUtil {

	/**
	 * 设置手机实名状态位开启
	 * 
	 * @param realnameType
	 *            ：原realName_type的值
	 * @return 设置后的realName_type的值
	 */
	public static int setPhoneRealnameTypeOn(int realnameType) {
		// Shift binds tighter than |, so this sets just the MOBILE_PHONE bit and keeps every other
		// bit of realnameType.
		return realnameType | 1 << RealnameTypeDesc.MOBILE_PHONE.bitPos();
	}

	/**
	 * 设置教育邮箱状态位开启
	 * 
	 * @param realnameType
	 *            ：原realName_type的值
	 * @return 设置后的realName_type的值
	 */
	public static int setEduEmailRealnameTypeOn(int realnameType) {
		return realnameType | 1 << RealnameTypeDesc.EDU_EMAIL.bitPos();
	}

	/**
	 * 设置教育邮箱状态位关闭
	 * 
	 * @param realnameType
	 *            ：原realName_type的值
	 * @return 设置后的realName_type的值
	 */
	public static int setEduEmailRealnameTypeOff(int realnameType) {
		// Clears only the EDU_EMAIL bit; the other bits are kept and clearing an already cleared
		// bit is harmless.
		return realnameType & ~(1 << RealnameTypeDesc.EDU_EMAIL.bitPos());
	}

	/**
	 * 设置公共邮箱状态位开启
	 * 
	 * @param realnameType
	 *            ：原realName_type的值
	 * @return 设置后的realName_type的值
	 */
	public static int setPubEmailRealnameTypeOn(int realnameType) {
		return realnameType | 1 << RealnameTypeDesc.PUB_EMAIL.bitPos();
	}

	/**
	 * 设置同班同学状态位开启
	 * 
	 * @param realnameType
	 *            ：原realName_type的值
	 * @return 设置后的realName_type的值
	 */
	public static int setClassmateRealnameTypeOn(int realnameType) {
		return realnameType | 1 << RealnameTypeDesc.CLASSMATE.bitPos();
	}

	/**
	 * 设置同专业学生状态位开启
	 * 
	 * @param realnameType
	 *            ：原realName_type的值
	 * @return 设置后的realName_type的值
	 */
	public static int setCoursemateRealnameTypeOn(int realnameType) {
		return realnameType | 1 << RealnameTypeDesc.COURSEMATE.bitPos();
	}

	/**
	 * 账号可用
	 * 
	 * @param accountState
	 *            ：原account_state的值
	 * @return 设置后的account_state的值
	 */
	public static int setAccountStatusEnableOn(int accountState) {
		// Bit 0 of account_state is the enabled flag; setting it leaves every other bit unchanged.
		return accountState | 1;
	}

	/**
	 * 账号不可用
	 * 
	 * @param accountState
	 *            ：原account_state的值
	 * @return 设置后的account_state的值
	 */
	public static int setAccountStatusEnableOff(int accountState) {
		return accountState & ~1;
	}

	/**
	 * 注册未激活设置状态
	 * 
	 * @param accountState
	 *            ：原account_state的值
	 * @return 设置后的account_state的值
	 */
	public static int setAccountStatusUnActivated(int accountState) {
		// Bit 4 set means not yet activated, so setAccountStatusActivated clears it rather than
		// setting a bit.
		return accountState | (1 << AccountStatusDesc.UN_ACTIVATED.getBit());
	}

	/**
	 * 注册激活设置状态
	 * 
	 * @param accountState
	 *            ：原account_state的值
	 * @return 设置后的account_state的值
	 */
	public static int setAccountStatusActivated(int accountState) {
		return accountState & ~(1 << AccountStatusDesc.UN_ACTIVATED.getBit());
	}

	/**
	 * 帐号关联增值需要审核
	 * 
	 * @param accountState
	 *            ：原account_state的值
	 * @return 设置后的account_state的值
	 */
	public static int setAccountStatusCertNeeded(int accountState) {
		// Bit 5 set means the linked value-added service needs review; clearing it means no review
		// is needed.
		return accountState | (1 << AccountStatusDesc.CERT_NEEDED.getBit());
	}

	/**
	 * 帐号关联增值无需审核
	 * 
	 * @param accountState
	 *            ：原account_state的值
	 * @return 设置后的account_state的值
	 */
	public static int setAccountStatusNoCertNeeded(int accountState) {
		return accountState & ~(1 << AccountStatusDesc.CERT_NEEDED.getBit());
	}

	/**
	 * 设置为需要对身份证号进行二次核实
	 * 
	 * @param accountState
	 * @return
	 */
	public static int setIdNumNeedVerify(int accountState) {
		// Bit 8 set means the ID number must be verified again; setIdNumVerified clears this same
		// bit.
		return accountState | (1 << AccountStatusDesc.ID_NUM_NEED_VERIFY.getBit());
	}

	/**
	 * 设置为已经核实过身份证号
	 * 
	 * @param accountState
	 * @return
	 */
	public static int setIdNumVerified(int accountState) {
		return accountState & (~(1 << AccountStatusDesc.ID_NUM_NEED_VERIFY.getBit()));
	}

	/**
	 * 设置为身份证号已经辅助核实过
	 * 
	 * @param accountState
	 * @return
	 */
	public static int setIdNumAssisVerified(int accountState) {
		return accountState | (1 << AccountStatusDesc.ASSIS_VERIFIED.getBit());
	}

	/**
	 * 判断是不是公共邮箱
	 * 
	 * @param realnameType
	 * @return
	 */
	public static boolean isPubEmailRealnameType(int realnameType) {
		// Shifts the chosen bit down to position 0 and masks it, so only that one bit decides the
		// result.
		return 1 == ((realnameType >> RealnameTypeDesc.PUB_EMAIL.bitPos()) & 1);
	}

	/**
	 * 判断是不是教育邮箱
	 * 
	 * @param realnameType
	 * @return
	 */
	public static boolean isEduEmailRealnameType(int realnameType) {
		return 1 == ((realnameType >> RealnameTypeDesc.EDU_EMAIL.bitPos()) & 1);
	}

	/**
	 * 电话是否验证通过
	 * 
	 * @param realnameType
	 * @return
	 */
	public static boolean isPhoneRealnameType(int realnameType) {
		return 1 == ((realnameType >> RealnameTypeDesc.MOBILE_PHONE.bitPos()) & 1);
	}

	/**
	 * 同班同学是否验证通过
	 * 
	 * @param realnameType
	 * @return
	 */
	public static boolean isClassmateRealnameType(int realnameType) {
		return 1 == ((realnameType >> RealnameTypeDesc.CLASSMATE.bitPos()) & 1);
	}

	/**
	 * 身份证号码是否验证通过
	 * 
	 * @param realnameType
	 * @return
	 */
	public static boolean isSfzhRealnameType(int realnameType) {
		return 1 == ((realnameType >> RealnameTypeDesc.SFZH.bitPos()) & 1);
	}

	/**
	 * 同专业是否验证通过
	 * 
	 * @param realnameType
	 * @return
	 */
	public static boolean isCoursemateRealnameType(int realnameType) {
		return 1 == ((realnameType >> RealnameTypeDesc.COURSEMATE.bitPos()) & 1);
	}

	/**
	 * 让某一个状态关闭
	 * 
	 * @return
	 */
	public static <E extends Enum<E> & StatusFilter.CustomEnumStatusFilter.StatusDesc> int statusOff(E status,
			int originalStatus) {
		return statusValue(status, false, originalStatus);
	}

	/**
	 * 让某一个状态打开
	 * 
	 * @return
	 */
	public static <E extends Enum<E> & StatusFilter.CustomEnumStatusFilter.StatusDesc> int statusOn(E status,
			int originalStatus) {
		return statusValue(status, true, originalStatus);
	}

	/**
	 * 取得某一个状态的值
	 * 
	 * @return
	 */
	private static <E extends Enum<E> & StatusFilter.CustomEnumStatusFilter.StatusDesc> int statusValue(E status,
			boolean value, int original) {
		// Sets or clears only the bit at status.bitPos(); positions of 32 or more wrap, since Java
		// masks int shift counts to 5 bits.
		return value ? original | (1 << status.bitPos()) : original & ~(1 << status.bitPos());
	}

}
