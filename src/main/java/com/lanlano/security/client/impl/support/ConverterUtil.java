package com.lanlano.security.client.impl.support;

import com.lanlano.security.client.vo.GrantedAuthorityVo;
import com.lanlano.security.client.vo.GroupVo;
import com.lanlano.security.client.vo.UserGroupVo;
import com.lanlano.security.proto.SecurityProtos;

/**
 * @comment: 转换处理工具类
 * 
 */
public class ConverterUtil {
	
	/**
	 * 复制对象
	 * @param dest
	 * @param src
	 */
	public static void copyFromProto(UserGroupVo dest,SecurityProtos.UserGroupInfo src){
		GroupVo groupVo=new GroupVo();
		dest.setAssignable(src.getAssignable());
		groupVo.setId(src.getGroupInfo().getId());
		groupVo.setDesc(src.getGroupInfo().getDesc());
		groupVo.setName(src.getGroupInfo().getName());
		dest.setId(src.getId());
		dest.setUserId(src.getUserId());
		dest.setGroupVo(groupVo);
	}
	
	/**
	 * 复制对象
	 * @param dest
	 * @param src
	 */
	public static void copyFromGroupProto(GroupVo dest,SecurityProtos.GroupInfo src){
		 // Copies only id, desc and name; other GroupVo fields are left unchanged.
		 dest.setId(src.getId());
		 dest.setDesc(src.getDesc());
		 dest.setName(src.getName());
		
	}
	
	/**
	 * 复制对象
	 * @param dest
	 * @param src
	 */
	public static void copyFromAuthorityProto(GrantedAuthorityVo dest,SecurityProtos.AuthorityInfo src){
		// Overwrites all five fields of dest, so it can be reused across items.
		dest.setId(src.getId());
		dest.setName(src.getName());
		dest.setType(src.getType());
		dest.setDesc(src.getDesc());
		dest.setResource(src.getResource());
	}

}
