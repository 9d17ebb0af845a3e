/*
 * Category predicates, one per system band, implemented by OrganizationInfoData and its OrgType
 * enum; extending Serializable makes every implementation serializable.
 */
package com.lanlano.account.client;

import java.io.Serializable;

public interface SysFeature extends Serializable {

    boolean isSysZb();

    boolean isSysDk();

    boolean isSysJy();

    boolean isSysXjxl();

    boolean isSysYz();

    boolean isSysGk();

    boolean isSysXlrz();

    boolean isSysZf();

    boolean isSysInnerAdmin();

    boolean isSysMz();

    boolean isSysLhlxs();

}
