/*
 * Checks the OrgType dictionary's range predicates, including where a range ends, and
 * OrganizationInfoData.OrgType's mapping between type values, enum constants and SysType. The last
 * loop ties these together: each code listed for a system must resolve to a constant whose
 * transToSysType gives that system.
 */
package com.lanlano.account.dic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.client.type.SysType;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class OrgTypeTest {

	@Test
	void dictionaryRanges() {
		assertTrue(OrgType.isValidOrgType(OrgType.LHLXS_ADMIN));
		// LHLXS_ADMIN is the highest valid type; one above it fails.
		assertFalse(OrgType.isValidOrgType(OrgType.LHLXS_ADMIN + 1));
		assertTrue(OrgType.isOrgTypeZbbm(9999));
		assertTrue(OrgType.isOrgTypeDk(OrgType.DK_SCHOOL));
		assertTrue(OrgType.isOrgTypeJySch(OrgType.JY_SCH_MONITOR));
		assertTrue(OrgType.isOrgTypeXjxl(OrgType.XJXL_EDU));
		assertTrue(OrgType.isOrgTypeYZ(OrgType.YZ_SCH));
		assertTrue(OrgType.isOrgTypeGK(OrgType.GK_HIGHSCH));
		assertTrue(OrgType.isOrgTypeXLRZ(OrgType.XLRZ_HWDL));
		assertTrue(OrgType.isOrgTypeZF(OrgType.ZF_SVT));
		assertTrue(OrgType.isOrgTypeInnerAdmin(OrgType.INNER_ADMIN_CUSTOMERSERVICE));
		// 91001 falls outside the inner-admin range.
		assertFalse(OrgType.isOrgTypeInnerAdmin(91001));
		assertTrue(OrgType.isOrgTypeMz(OrgType.MZ_JYB));
		// 110999 falls outside the LHLXS range and 119999 inside it.
		assertFalse(OrgType.isOrgTypeLhlxs(110999));
		assertTrue(OrgType.isOrgTypeLhlxs(119999));
	}

	@Test
	void systemsOfOrganizations() {
		assertEquals(OrganizationInfoData.OrgType.YZ_BMD, OrganizationInfoData.OrgType.getFromValue(54000));
		// A value without a constant maps to null, not an exception.
		assertNull(OrganizationInfoData.OrgType.getFromValue(54001));

		OrganizationInfoData org = new OrganizationInfoData();
		// Without a type, getSysType is null and isSysYz is false.
		assertNull(org.getSysType());
		assertFalse(org.isSysYz());
		org.setType(OrganizationInfoData.OrgType.YZ_SCH);
		assertEquals("SYS_YZ", org.getSysType());
		assertTrue(org.isSysYz());
		assertFalse(org.isSysGk());
		org.setType(OrganizationInfoData.OrgType.INNER_ADMIN_CUSTOMERSERVICE);
		assertEquals("SYS_INNER_ADMIN", org.getSysType());
		org.setType(OrganizationInfoData.OrgType.LHLXS_ADMIN);
		// getSysType returns a string, while getSysType2 returns the SysType constant.
		assertEquals(SysType.SYS_LHLXS, org.getSysType2());

		List<String> types = OrganizationInfoData.OrgType.getUserTypes(new SysType[] { SysType.SYS_INNER_ADMIN, SysType.SYS_LHLXS });
		// Codes come back as strings, in the order of the systems given: two for inner admin, then
		// three for LHLXS.
		assertEquals(Arrays.asList("90000", "91000", "111000", "112000", "113000"), types);
		// A null array yields an empty list, but an array holding null throws
		// NullPointerException.
		assertTrue(OrganizationInfoData.OrgType.getUserTypes(null).isEmpty());
		for (SysType sysType : SysType.values()) {
			for (String code : OrganizationInfoData.OrgType.getUserTypes(new SysType[] { sysType })) {
				assertEquals(sysType, OrganizationInfoData.OrgType.getFromValue(Long.parseLong(code)).transToSysType());
			}
		}
		assertThrows(NullPointerException.class, () -> OrganizationInfoData.OrgType.getUserTypes(new SysType[] { null }));
	}
}
