/*
 * Looks up one account by login name through the account service client, then prints it. It uses
 * the account's id to fetch the personal info and the organization, and the personal info's live
 * city to fetch a city from the dictionary client. If no account comes back, the run stops early.
 * The city lookup runs only when personal info came back.
 */
package com.lanlano.example;

import com.lanlano.account.client.AccountServiceClient;
import com.lanlano.account.client.AccountServiceClientFactory;
import com.lanlano.account.client.CityDataVo;
import com.lanlano.account.client.DicServiceClientFactory;
import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.client.PersonalInfoData;
import com.lanlano.account.client.UserAccountData;

/**
 * Looks an account up by its login name and prints it, its personal info, its organization and
 * its city, through the clients of account-client.xml.
 * 
 * Usage: AccountClientExample [login name]
 */
public class AccountClientExample {

	public static void main(String[] args) {
		// The first command-line argument is used as the login name; with no arguments, a fixed
		// sample login name is used.
		String loginname = args.length > 0 ? args[0] : "zhangsan";
		AccountServiceClient client = AccountServiceClientFactory.getAccountServiceClient();
		// Only the value of the call result is read and the call result code is not checked, so a
		// null value prints the same message whatever caused it.
		UserAccountData account = client.getAccountByLoginname(loginname).getValue();
		if (account == null) {
			System.out.println("no account " + loginname);
			return;
		}
		System.out.printf("account: id=%s username=%s status=%s%n", account.getId(), account.getUsername(),
				account.getStatusDesc());
		PersonalInfoData personal = client.getPersonalInfoByUserId(account.getId()).getValue();
		if (personal != null) {
			System.out.printf("personal: %s mobile=%s%n", personal.getXm(), personal.getMobilePhone());
			// This runs only inside the personal-info branch, because the city id comes from the
			// personal record.
			CityDataVo city = DicServiceClientFactory.getDicServiceClient().getCityDataById(personal.getLiveCity()).getValue();
			// A null city prints as "city: null", because string concatenation renders null that
			// way.
			System.out.println("city: " + (city == null ? null : city.getName()));
		}
		OrganizationInfoData org = client.getOrganizationInfoByUserId(account.getId()).getValue();
		System.out.println("organization: " + (org == null ? null : org.getName() + " (" + org.getSysType() + ")"));
	}
}
