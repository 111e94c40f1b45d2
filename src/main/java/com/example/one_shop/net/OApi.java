/*
 * Holds the server endpoint addresses as constants, along with mutable static fields shared across
 * screens. Any class can read or overwrite uid, elist and isPaySuccesss. FragShoppingBar2 reads
 * isPaySuccesss when its view is created.
 */
package com.example.one_shop.net;

import com.example.one_shop.bean.GoodsRecordBean_z;

import java.util.ArrayList;
import java.util.List;

public class OApi {
	public static final String phone = "";//电话号码

	/**
	 * The purchase records request posts here. Appport_appMember differs only in the case of one
	 * path segment.
	 */
	public static final String appport_appMember = "http://api.shop.example/index.php/admin/appport/appMember";
	public static final String appport_getGoodsDatail = "http://api.shop.example/index.php/admin/appport/getGoodsDatail";// 商品详情接口
	public static final String appport_PayApp = "http://api.shop.example/index.php/admin/appport/PayApp";// 支付

	public static final String Appport_index = "http://api.shop.example/index.php/admin/Appport/index";
	public static final String Appport_Members = "http://api.shop.example/index.php/admin/Appport/Members";
	public static final String Appport_appMember = "http://api.shop.example/index.php/admin/Appport/appMember";
	public static final String Appport_appMemberInfo = "http://api.shop.example/index.php/admin/Appport/appMemberInfo";

	public static final String Appport_sendPhoneAppUp = "http://api.shop.example/index.php/admin/Appport/sendPhoneAppUp";// 发送短信
	public static final String Appport_updatePhone = "http://api.shop.example/index.php/admin/Appport/updatePhone";// 修改手机号码

	public static final String Appport_kdj = "http://api.shop.example/index.php/admin/Appport/kdj";

	public static final String Public_appPort = "http://api.shop.example/index.php/admin/Public/appPort";
	public static final String Public_appLogin = "http://api.shop.example/index.php/admin/Public/appLogin";// 登陆接口
	public static final String Public_appBuy = "http://api.shop.example/index.php/admin/Public/appBuy";// 购买接口

	public static String uid;

	/**
	 * Starts as an empty mutable list shared through the class.
	 */
	public static List<GoodsRecordBean_z.DataEntity.ListEntity> elist = new ArrayList<GoodsRecordBean_z.DataEntity.ListEntity>();
	/**
	 * Starts at 0. A value of 1 makes FragShoppingBar2 call delCart when its view is created.
	 */
	public static int isPaySuccesss = 0;

}
