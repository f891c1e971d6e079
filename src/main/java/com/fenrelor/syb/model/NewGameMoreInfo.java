/*
 * Declares two static nested classes, neither of which has any fields or methods, so an instance
 * carries no data.
 */
package com.fenrelor.syb.model;

public class NewGameMoreInfo {

	//当日范围的游戏
	public static class ConcreteDateGameList{
	}
	
	//喜好游戏列表
	public static class FavorGameList{
	}
}
