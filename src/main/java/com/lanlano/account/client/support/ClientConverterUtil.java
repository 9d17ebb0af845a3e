/*
 * Copies a PersonalInfo proto into a PersonalInfoData that the caller supplies.
 * PersonalInfoConverter and PersonalInfoListConverter both delegate here. Optional fields are
 * copied only when present. The id, account id, id number, id type and live city are always
 * copied, taking proto defaults when unset.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.PersonalInfoData;
import com.lanlano.account.proto.AccountProtos;

import java.util.Calendar;

public class ClientConverterUtil {

  public static void convert(PersonalInfoData dest, AccountProtos.PersonalInfo src) {

    dest.setId(src.getId());
    dest.setAccountId(src.getAccountId());

    // avatar
    if (src.hasAvatarPath()) {
      dest.setAvatarPath(src.getAvatarPath());
    }

    // birthday
    if (src.hasBirthday()) {
      dest.setBirthday(src.getBirthday());
    }

    // email
    if (src.hasEmail()) {
      dest.setEmail(src.getEmail());
    }

    // email_verified_time
    long emailVerifiedTime = src.getEmailVerifiedTime();
    // Zero means there is no verification time and sets null. Any other value is read as epoch
    // milliseconds in the default time zone, so 1000 becomes one second after the epoch.
    if (emailVerifiedTime != 0) {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(src.getEmailVerifiedTime());
      dest.setEmailVerifiedTime(cal);
    } else {
      dest.setEmailVerifiedTime(null);
    }

    // gender
    if (src.hasGender()) {
      dest.setGender((int) src.getGender());
    }

    // idNum
    dest.setIdNum(src.getIdNum());

    // idType
    dest.setIdType((int) src.getIdType());

    dest.setLiveCity(src.getLiveCity());

    // mobilePhone
    if (src.hasMobilePhone()) {
      dest.setMobilePhone(src.getMobilePhone());
    }

    // nickName
    if (src.hasNickname()) {
      dest.setNickname(src.getNickname());
    }

    if (src.hasXm()) {
      dest.setXm(src.getXm());
    }
  }
}
