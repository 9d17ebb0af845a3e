/*
 * Holds an organisation's id, name, code and OrgType, and maps that type to a SysType system
 * category. Each OrgType constant carries a long value, and the numeric band that value falls in
 * picks its category; for example, YZ_BMD(54000) lies in 50000–59999 and counts as YZ. The OrgType
 * predicates test those bands through isSysRange, and transToSysType chains them into one SysType.
 * The outer class forwards the same questions after a null check on type. getSysType2 and
 * getSysType build on transToSysType and log when no category can be found.
 */
package com.lanlano.account.client;

import com.lanlano.account.client.type.SysType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrganizationInfoData implements Serializable,SysFeature {

	private static final long serialVersionUID = -6269019426471793588L;
	/**
	 * Static, so it is not part of the serialized state; only getSysType2 uses it, to report a
	 * missing or unmapped type.
	 */
	private static final Logger log = LoggerFactory.getLogger(OrganizationInfoData.class);
    private String id;
	private String name;
	private String code;
	/**
	 * May be null; every category query below then answers false, and getSysType2 returns null.
	 */
	private OrgType type;


    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public OrgType getType() {
		return type;
	}
	public void setType(OrgType type) {
		this.type = type;
	}

	/**
	 * Also implements SysFeature, so the same category questions can be asked of a bare type as of
	 * an OrganizationInfoData.
	 */
	public static enum OrgType  implements SysFeature{

		ZB_GFBZBB(0), ZB_JQZBB(1), ZB_SSZBB(2), ZB_SDZBB(3), ZB_XSZBB(4),
		DK_GJZZZX(10000), DK_PROV(12000),  DK_CITY(14000), DK_DIST(16000), DK_SCHOOL(17000),
		JY_SCH_MOE(31000), JY_SCH_ZYBW(32000), JY_SCH_ZXGLY(33000), JY_SCH_SJYZDZX(34000), JY_SCH_NORMAL(36000), JY_SCH_MONITOR(37000),
        XJXL_ADMIN(40000), XJXL_EDU(49000), XJXL_ZHAOBAN(41000), XJXL_SCHOOL(45000), XJXL_TPS(47000),
		YZ_MOE(51000), YZ_SCH(53000), YZ_BMD(54000), YZ_ZSB(55000),YZ_YXS(52000), YZ_KSY(56000),
        GK_XSS(61000), GK_ZSB(62000), GK_BMD(63000), GK_SCH(64000), GK_SSJHBM(65000), GK_ZYBW(66000), GK_HIGHSCH(67000),
        XLRZ_CENTER(71000), XLRZ_XSPD(72000), XLRZ_SJDL(73000), XLRZ_RCDL(74000), XLRZ_HWDL(75000),
        ZF_SCH(81000), ZF_HEA(82000), ZF_MOE(83000), ZF_EDU(84000), ZF_MIN(85000), ZF_SVT(86000),
		INNER_ADMIN_NORMAL(90000), INNER_ADMIN_CUSTOMERSERVICE(91000),
      	MZ_ZX(101000), MZ_ZZ(102000), MZ_DX(103000), MZ_SS(104000), MZ_JYB(105000),
      	LHLXS_SCH(111000), LHLXS_FUND(112000), LHLXS_ADMIN(113000)
		;

		private long value;

		private OrgType(long value){
			this.value = value;
		}

		public long getValue() {
			return value;
		}

		/**
		 * Scans every constant in turn; a value that matches none, such as 54001, yields null
		 * rather than an exception, so callers must check the result.
		 */
		public static OrgType getFromValue(long value) {
			for (OrgType item : values()) {
				if (item.getValue() == value) {
					return item;
				}
			}
			return null;
		}

        /**
         * Flattens the value strings of each requested system, in the order given. Null input
         * gives an empty list, and repeating a SysType repeats its values; for example,
         * {SYS_INNER_ADMIN} gives ["90000", "91000"].
         */
        public static List<String> getUserTypes(SysType[] sysTypes) {
			if (sysTypes == null) {
				return new ArrayList<String>();
			}

			// A fresh list is filled so callers can change the result without touching the
			// fixed-size lists held in map.
			List<String> results = new ArrayList<>();
			for(SysType type:sysTypes) {
				results.addAll(map.get(type));
			}

			return results;
		}

		/**
		 * Bands are inclusive at both ends and do not overlap, so each value belongs to at most
		 * one category.
		 */
		public boolean isSysZb(){
			return isSysRange(0, 9999);
		}

		public boolean isSysDk(){
			return isSysRange(10000, 19999);
		}

		public boolean isSysJy(){
			return isSysRange(30000, 39999);
		}

		public boolean isSysXjxl(){
			return isSysRange(40000, 49999);
		}

		public boolean isSysYz(){
			return isSysRange(50000, 59999);
		}

		public boolean isSysGk(){
			return isSysRange(60000, 69999);
		}

        public boolean isSysXlrz(){
            return isSysRange(70000, 79999);
        }

        public boolean isSysZf(){
            return isSysRange(80000, 89999);
        }

		/**
		 * Unlike the other bands, this one ends at 91000 itself, so values from 91001 to 99999
		 * belong to no category.
		 */
		public boolean isSysInnerAdmin(){
			return isSysRange(90000, 91000);
		}

		public boolean isSysMz(){
			return isSysRange(100000, 109999);
		}

        /**
         * Starts at 111000, so values from 110000 to 110999 belong to no category.
         */
        public boolean isSysLhlxs(){
            return isSysRange(111000, 119999);
        }

		/**
		 * The int bounds widen to long for the comparison; because both ends are inclusive, 9999
		 * counts as ZB and 10000 as DK.
		 */
		protected boolean isSysRange(int begin,int end){
			long value = getValue();
			return value >= begin && value <= end;
		}

		/**
		 * Keyed by SysType; each list holds the decimal strings of that system's constant values.
		 * It is filled in the static block, which runs after all constants are built, so their
		 * values are already set.
		 */
		private static Map<SysType,List<String>> map = new HashMap<>() ;
		static {
			// String.format joins the values with ':' and split breaks them apart again, giving
			// one decimal string per constant in argument order. Here that is "14000", "16000",
			// "10000", "12000", "17000", not declaration order.
			map.put(SysType.SYS_DK, Arrays.asList(String.format("%s:%s:%s:%s:%s", DK_CITY.value, DK_DIST.value, DK_GJZZZX.value, DK_PROV.value, DK_SCHOOL.value).split(":")));
			map.put(SysType.SYS_JY, Arrays.asList(String.format("%s:%s:%s:%s:%s:%s", JY_SCH_MOE.value, JY_SCH_ZYBW.value, JY_SCH_ZXGLY.value, JY_SCH_SJYZDZX.value, JY_SCH_NORMAL.value, JY_SCH_MONITOR.value ).split(":")));
			map.put(SysType.SYS_XJXL, Arrays.asList(String.format("%s:%s:%s:%s:%s", XJXL_ADMIN.value, XJXL_EDU.value, XJXL_SCHOOL.value, XJXL_TPS.value, XJXL_ZHAOBAN.value).split(":")));
			map.put(SysType.SYS_YZ, Arrays.asList(String.format("%s:%s:%s:%s:%s:%s", YZ_BMD.value, YZ_MOE.value, YZ_SCH.value, YZ_YXS.value, YZ_ZSB.value, YZ_KSY.value).split(":")));
			map.put(SysType.SYS_GK, Arrays.asList(String.format("%s:%s:%s:%s:%s:%s:%s", GK_XSS.value, GK_ZSB.value, GK_BMD.value, GK_SCH.value, GK_SSJHBM.value, GK_ZYBW.value, GK_HIGHSCH.value).split(":")));
			map.put(SysType.SYS_ZB, Arrays.asList(String.format("%s:%s:%s:%s:%s", ZB_GFBZBB.value, ZB_JQZBB.value, ZB_SDZBB.value, ZB_SSZBB.value, ZB_XSZBB.value).split(":")));
			map.put(SysType.SYS_XLRZ, Arrays.asList(String.format("%s:%s:%s:%s:%s", XLRZ_CENTER.value, XLRZ_XSPD.value, XLRZ_SJDL.value, XLRZ_RCDL.value, XLRZ_HWDL.value).split(":")));
			map.put(SysType.SYS_ZF, Arrays.asList(String.format("%s:%s:%s:%s:%s:%s", ZF_SCH.value, ZF_HEA.value, ZF_MOE.value, ZF_EDU.value, ZF_MIN.value, ZF_SVT.value).split(":")));
			map.put(SysType.SYS_INNER_ADMIN, Arrays.asList(String.format("%s:%s", INNER_ADMIN_NORMAL.value, INNER_ADMIN_CUSTOMERSERVICE.value ).split(":")));
			map.put(SysType.SYS_MZ, Arrays.asList(String.format("%s:%s:%s:%s:%s", MZ_ZX.value, MZ_ZZ.value, MZ_DX.value, MZ_SS.value, MZ_JYB.value).split(":")));
            map.put(SysType.SYS_LHLXS, Arrays.asList(String.format("%s:%s:%s", LHLXS_SCH.value, LHLXS_FUND.value, LHLXS_ADMIN.value).split(":")));

		}

        /**
         * Tries the bands in order and returns the first match. Every constant declared above
         * falls in one band, so null would come only from a value outside them all, such as 20000
         * or 95000.
         */
        public SysType transToSysType(){
            SysType sysType = null;
            if (isSysZb()) {
                sysType = SysType.SYS_ZB;
            } else if (isSysDk()) {
                sysType = SysType.SYS_DK;
            } else if (isSysJy()) {
                sysType = SysType.SYS_JY;
            } else if (isSysXjxl()) {
                sysType = SysType.SYS_XJXL;
            } else if (isSysYz()) {
                sysType = SysType.SYS_YZ;
            } else if (isSysGk()) {
                sysType = SysType.SYS_GK;
            } else if (isSysXlrz()) {
                sysType = SysType.SYS_XLRZ;
            } else if (isSysZf()) {
                sysType = SysType.SYS_ZF;
            } else if (isSysInnerAdmin()) {
                sysType = SysType.SYS_INNER_ADMIN;
            } else if (isSysMz()) {
                sysType = SysType.SYS_MZ;
            } else if (isSysLhlxs()) {
				sysType = SysType.SYS_LHLXS;
            }
            return sysType;
        }
	}

	/**
	 * Each outer predicate answers false when type is null instead of throwing, and otherwise
	 * defers to the band test of the type.
	 */
	public boolean isSysZb() {
		return null == type ? false : type.isSysZb();
	}

	public boolean isSysDk() {
		return null == type ? false : type.isSysDk();
	}

	public boolean isSysJy() {
		return null == type ? false : type.isSysJy();
	}

	public boolean isSysXjxl() {
		return null == type ? false : type.isSysXjxl();
	}

	public boolean isSysYz() {
		return null == type ? false : type.isSysYz();
	}

	public boolean isSysGk() {
		return null == type ? false : type.isSysGk();
	}

    public boolean isSysXlrz() {
        return null == type ? false : type.isSysXlrz();
    }

    public boolean isSysZf() {
        return null == type ? false : type.isSysZf();
    }

	public boolean isSysInnerAdmin() {
		return null == type ? false : type.isSysInnerAdmin();
	}

	public boolean isSysMz() {
		return null == type ? false : type.isSysMz();
	}

    public boolean isSysLhlxs() {
        return null == type ? false : type.isSysLhlxs();
    }

	/**
	 * Returns the category of type, or null when type is null or falls in no band; both null cases
	 * are logged at error level with the organisation id.
	 */
	public SysType getSysType2() {
		SysType sysType = null;

		OrgType orgType = this.getType();
        if(orgType != null) {
            sysType = orgType.transToSysType();

            long value = orgType.getValue();
            if (null == sysType) {
                log.error("单位[{}]未知的类型：{}", this.getId(), value);
            }
        } else {
            log.error("单位[{}]类型未知, OrgType is Null", this.getId());
        }

        return sysType;
    }

	/**
	 * String form of getSysType2: the enum constant name, for example "SYS_YZ" for YZ_BMD, or null
	 * under the same conditions, which are logged the same way.
	 */
	public String getSysType() {
        SysType sysType = this.getSysType2();
        if (null != sysType) {
            return sysType.name();
        } else {
            return null;
        }
	}
}
