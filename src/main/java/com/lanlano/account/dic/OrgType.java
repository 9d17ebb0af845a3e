/*
 * Holds numeric organization-type codes grouped into bands of ten thousand (for example every DK
 * code lies in 10000 to 19999), plus static predicates that classify a code by its band. The
 * predicates compare ranges only. A code is classified by the band it falls in, not by matching a
 * declared constant, so any long inside a band returns true even when no constant has that value.
 */
package com.lanlano.account.dic;

import java.io.Serializable;

public final class OrgType implements Serializable{
    private static final long serialVersionUID = 903247622066244324L;

    public static final long ZB_GFBZBB=0;  
    
    public static final long ZB_JQZBB=1;  
    
    public static final long ZB_SSZBB=2;  
    
    public static final long ZB_SDZBB=3;  
    
    public static final long ZB_XSZBB=4;  
    
    public static final long DK_GJZZZX= 10000;
    
    public static final long DK_PROV= 12000;
    
    public static final long DK_CITY= 14000;

    public static final long DK_DIST=16000;

    public static final long DK_SCHOOL=17000;

    public static final long JY_SCH_MOE= 31000;

    public static final long JY_SCH_ZYBW= 32000;

    public static final long JY_SCH_ZXGLY= 33000;

    public static final long JY_SCH_SJYZDZX=34000;

    /**
     * Has the same value as JY_SCH_NORMAL, so a comparison against either one matches both, and
     * the two cannot both be case labels in one switch.
     */
    @Deprecated
    public static final long JY_SCH=36000;

    public static final long JY_SCH_NORMAL = 36000;

    public static final long JY_SCH_MONITOR = 37000;

    /**
     * isOrgTypeXjxl uses this constant as its lower bound, so changing it moves that band.
     * XJXL_EDU at 49000 also lies inside the band.
     */
    public static final long XJXL_ADMIN=40000;
    
    public static final long XJXL_EDU=49000;
	
	public static final long XJXL_ZHAOBAN=41000;
     
    public static final long XJXL_SCHOOL=45000;
     
    public static final long XJXL_TPS=47000;

    public static final long YZ_MOE=51000;

    public static final long YZ_ZSB=55000;

    public static final long YZ_BMD=54000;

    public static final long YZ_SCH=53000;

    public static final long YZ_YXS=52000;

    public static final long YZ_KSY=56000;

    public static final long GK_XSS=61000;

    public static final long GK_ZSB=62000;

    public static final long GK_BMD=63000;

    public static final long GK_SCH=64000;

    public static final long GK_SSJHBM=65000;
    
    public static final long GK_ZYBW=66000;
    
    public static final long GK_HIGHSCH=67000;
    
    public static final long XLRZ_CENTER=71000;

    public static final long XLRZ_XSPD=72000;

    public static final long XLRZ_SJDL=73000;

    public static final long XLRZ_RCDL=74000;
    
    public static final long XLRZ_HWDL=75000;
    
    public static final long ZF_SCH=81000;
    
    public static final long ZF_HEA=82000;
    
    public static final long ZF_MOE=83000;
    
    public static final long ZF_EDU=84000;
    
    public static final long ZF_MIN=85000;
    
    public static final long  ZF_SVT = 86000;
    
    /**
     * These two codes are the inclusive bounds of isOrgTypeInnerAdmin, so a value such as 90500
     * also counts as inner admin.
     */
    public static final long INNER_ADMIN_NORMAL=90000;
   
    public static final long INNER_ADMIN_CUSTOMERSERVICE=91000;
    
    public static final long MZ_ZX=101000;
    
    public static final long MZ_ZZ=102000;
    
    public static final long MZ_DX=103000;
    
    public static final long MZ_SS=104000;
    
    public static final long MZ_JYB=105000;
    
    public static final long LHLXS_SCH=111000;
    
    public static final long LHLXS_FUND=112000;
        
    /**
     * Upper bound of isValidOrgType, so any code added above 113000 fails that check.
     */
    public static final long LHLXS_ADMIN=113000;
    
    
    /**
     * Accepts any code from 0 to LHLXS_ADMIN inclusive, gaps included. For example, 5 and 20000
     * return true although no constant has those values, while 115000 returns false even though
     * isOrgTypeLhlxs accepts it.
     */
    public static final boolean isValidOrgType(long orgType) {
        return (orgType >= ZB_GFBZBB) && (orgType <= LHLXS_ADMIN);
    }

    /**
     * The ZB band runs from 0 to 9999 inclusive, so negative codes return false.
     */
    public static final boolean isOrgTypeZbbm(long orgType){
        return ((orgType >= ZB_GFBZBB) && (orgType <= 9999));
    }
    
    public static final boolean isOrgTypeJySch(long orgType){
    	return ((orgType >= 30000) && (orgType <= 39999));
    }

    public static final boolean isOrgTypeDk(long orgType){
        return ((orgType >= 10000) && (orgType <= 19999));
    }
    
    /**
     * The band runs from 40000 to 49999, so both XJXL_ADMIN and XJXL_EDU pass.
     */
    public static final boolean isOrgTypeXjxl(long orgType){
    	return (orgType>=XJXL_ADMIN && orgType<=49999);
    }
    
    public static final boolean isOrgTypeYZ(long orgType){
    	return (orgType>=50000 && orgType<=59999);
    }

    public static final boolean isOrgTypeGK(long orgType){
    	return (orgType>=60000 && orgType<=69999);
    }
    
    public static final boolean isOrgTypeXLRZ(long orgType){
    	return (orgType>=70000 && orgType<=79999);
    }
    
    public static final boolean isOrgTypeZF(long orgType){
    	return (orgType>=80000 && orgType <=89999);
    }
    
    public static final boolean isOrgTypeInnerAdmin(long orgType){
    	return (orgType>=INNER_ADMIN_NORMAL && orgType<=INNER_ADMIN_CUSTOMERSERVICE);
    }
    
    public static final boolean isOrgTypeMz(long orgType){
    	return (orgType>=100000 && orgType<=109999);
    }
    
    /**
     * The band runs from LHLXS_SCH (111000) to 119999, so 110000 to 110999 returns false here and
     * also in isOrgTypeMz.
     */
    public static final boolean isOrgTypeLhlxs(long orgType){
    	return (orgType>=LHLXS_SCH && orgType<=119999);
    }
}
