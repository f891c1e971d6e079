/*
 * Invitation summary with nested Friend and Coupon records, all built from JSON by Gson. The outer
 * object holds two counts, a Friend list, a Coupon list and a list of rolling message strings.
 * Friend and Coupon are static nested classes, so Gson can create them without an enclosing
 * instance. Every getter returns the stored reference, so a returned list is the same list the
 * object holds, and it is null when its key was absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Invitation summary mapped from JSON. Fields carry SerializedName only, without Expose.
 */
public class InvitationInfo {

	@SerializedName("amount")
	private int amount;  //邀请人数
	@SerializedName("remained")
	private int remained;  //剩余人数
	/**
	 * Elements are the nested Friend class below, so each object in the "invitees" JSON array must
	 * use keys matching Friend's SerializedName values.
	 */
	@SerializedName("invitees")
	private List<Friend> invitees;  //好友
	@SerializedName("coupons")
	private List<Coupon> coupons;  //代金券
	@SerializedName("rollMsg")
	private List<String> rollMsg;  //滚动消息
	
	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getRemained() {
		return remained;
	}

	public void setRemained(int remained) {
		this.remained = remained;
	}

	public List<Friend> getInvitees() {
		return invitees;
	}

	public void setInvitees(List<Friend> invitees) {
		this.invitees = invitees;
	}

	public List<Coupon> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;
	}

	public List<String> getRollMsg() {
		return rollMsg;
	}

	public void setRollMsg(List<String> rollMsg) {
		this.rollMsg = rollMsg;
	}


	/**
	 * One invitation record. It carries both the inviter's and the invitee's user ID and name. Its
	 * times stay as raw strings exactly as they appear in the JSON, so any date parsing or
	 * comparison is left to the caller.
	 */
	public static class Friend{
		@SerializedName("inviteeKey")
		private String inviteeKey;
		@SerializedName("inviterUserID")
		private int inviterUserID;
		@SerializedName("state")
		private String state;
		@SerializedName("createTime")
		private String createTime;
		@SerializedName("expireTime")
		private String expireTime;
		@SerializedName("inviteeUserID")
		private int inviteeUserID;
		@SerializedName("inviteeUserName")
		private String inviteeUserName;
		@SerializedName("registerTime")
		private String registerTime;
		@SerializedName("inviterUserName")
		private String inviterUserName;
		@SerializedName("invitedCount")
		private int invitedCount;
		/**
		 * Int fields such as points and invitedCount stay 0 when their key is absent, which looks
		 * the same as an explicit 0 in the JSON.
		 */
		@SerializedName("points")
		private int points;
		

		public String getInviteeKey() {
			return inviteeKey;
		}
		
		public void setInviteeKey(String inviteeKey){
			this.inviteeKey =inviteeKey ;
		}
		
		public int getInviterUserID() {
			return inviterUserID;
		}
		
		public void setInviterUserID(int inviterUserID){
			this.inviterUserID = inviterUserID;
		}
		
		public String getState() {
			return state;
		}
		
		public void setState(String state){
			this.state = state;
		}
		
		public String getCreateTime() {
			return createTime;
		}
		
		public void setCreateTime(String createTime){
			this.createTime = createTime;
		}
		
		public String getExpireTime() {
			return expireTime;
		}
		
		public void setExpireTime(String expireTime){
			this.expireTime = expireTime;
		}
		
		public int getInviteeUserID() {
			return inviteeUserID;
		}

		public void setInviteeUserID(int inviteeUserID) {
			this.inviteeUserID = inviteeUserID;
		}

		public String getInviteeUserName() {
			return inviteeUserName;
		}

		public void setInviteeUserName(String inviteeUserName) {
			this.inviteeUserName = inviteeUserName;
		}

		public String getRegisterTime() {
			return registerTime;
		}

		public void setRegisterTime(String registerTime) {
			this.registerTime = registerTime;
		}

		public String getInviterUserName() {
			return inviterUserName;
		}
	
		public void setInviterUserName(String inviterUserName) {
			this.inviterUserName = inviterUserName;
		}

		public int getInvitedCount() {
			return invitedCount;
		}

		public void setInvitedCount(int invitedCount) {
			this.invitedCount = invitedCount;
		}

		public int getPoints() {
			return points;
		}

		public void setPoints(int points) {
			this.points = points;
		}

	}

	/**
	 * Coupon entry whose JSON keys start with a capital letter, unlike the other keys in this
	 * file. The SerializedName values, not the field names, fix the mapping, so the keys must keep
	 * that exact case.
	 */
	public static class Coupon{
		@SerializedName("CouponsID")
		private int CouponsID;
		@SerializedName("CouponsName")
		private String CouponsName;
		
		public int getCouponsID() {
			return CouponsID;
		}
		
		public void setCouponsID(int CouponsID) {
			this.CouponsID = CouponsID;
		}
		public String getCouponsName() {
			return CouponsName;
		}
		
		public void setCouponsName(String CouponsName) {
			this.CouponsName = CouponsName;
		}

	}
	
}
