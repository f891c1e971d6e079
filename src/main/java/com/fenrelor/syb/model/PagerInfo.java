/*
 * Describes one pager page: a title plus either a fragment name with optional Bundle arguments, or
 * an already built Fragment. Which of fragmentName and pagerFragment is set depends on the
 * constructor used. The no-argument constructor leaves all four fields null, and since the fields
 * are public they can change without the setters.
 */
package com.fenrelor.syb.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class PagerInfo {
	public String fragmentName;
	public Fragment pagerFragment;
	public String pagerTitle;
	public Bundle args;
	
	public PagerInfo() {
	}
	
	public PagerInfo(String fragmentName, String title) {
		this.fragmentName = fragmentName;
		this.pagerTitle = title;
	}
	
	public PagerInfo(String fragmentName,String title,Bundle args){
		this.fragmentName = fragmentName;
		this.pagerTitle = title;
		this.args = args;
	}

	/**
	 * Leaves fragmentName and args null, so code reading them must handle null for pages built
	 * from a Fragment.
	 */
	public PagerInfo(Fragment fragment,String title){
		this.pagerFragment = fragment;
		this.pagerTitle = title;
	}
	
	public Bundle getArgs() {
		return args;
	}


	public void setArgs(Bundle args) {
		this.args = args;
	}


	public String getFragmentName() {
		return fragmentName;
	}

	public Fragment getPagerFragment() {
		return pagerFragment;
	}

	public void setPagerFragment(Fragment pagerFragment) {
		this.pagerFragment = pagerFragment;
	}

	public String getPagerTitle() {
		return pagerTitle;
	}

	public void setPagerTitle(String pagerTitle) {
		this.pagerTitle = pagerTitle;
	}
	
	
}
