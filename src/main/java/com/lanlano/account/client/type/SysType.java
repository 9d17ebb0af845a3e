package com.lanlano.account.client.type;

/**
 * 包    名：com.lanlano.account.client.type
 * 功    能：接入系统类型定义类
 */
public enum SysType {
    /**
     * Constant order sets ordinal values, so reordering changes ordinal() and any stored ordinals;
     * the names matter wherever name() or valueOf is used.
     */
    SYS_ZB,         //招办系统
    SYS_DK,         //地考系统
    SYS_JY,         //阳光平台
    SYS_XJXL,       //学生信息更新平台/学职平台
    SYS_YZ,         //研招网
    SYS_GK,         //广科平台
    SYS_XLRZ,       //学历认证平台
    SYS_ZF,         //终审
    SYS_INNER_ADMIN, //内部系统管查
    SYS_MZ,         //命令追踪平台
    SYS_LHLXS       //联合录选系统
}
