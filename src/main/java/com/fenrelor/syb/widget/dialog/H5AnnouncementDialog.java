/*
 * Shows an H5 announcement whose title and web page come from announcementInfo. layoutType selects
 * the big layout for 2 and the small one for any other value. When announcementInfo is set,
 * onViewCreated builds a web section for its URL, configures it, loads it, and attaches a URL
 * override client built from this dialog and that section. Every show also records the
 * announcement as shown with H5GameService.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.H5AnnouncementInfo;

import unnamed.H5AnnouncementCloseListener;
import unnamed.H5GameService;
import unnamed.H5UrlOverrideClient;
import unnamed.ManagerRegistry;
import unnamed.WebConfig;
import unnamed.WebSection;
import unnamed.WebViewFactory;

/**
 * H5公告对话框
 */

public class H5AnnouncementDialog extends BaseDialogFragment{
	public H5AnnouncementInfo announcementInfo;
	/**
	 * Must be set before the view is created to take effect.
	 */
	public int layoutType = 1;
	private WebSection webViewController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		int layoutId = layoutType == 2 ? R.layout.dialog_h5_annoucement_big : R.layout.dialog_h5_annoucement_small;
		return inflater.inflate(layoutId, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		view.findViewById(R.id.image_h5_announce_close).setOnClickListener(new H5AnnouncementCloseListener(this));
		// Without announcement info, only the close button is wired, and the title and web view
		// are left unset.
		if(announcementInfo != null){
			TextView titleView = (TextView) view.findViewById(R.id.txt_h5_announce_title);
			titleView.setText(H5AnnouncementDialog.this.announcementInfo.getTitle());
			WebConfig webConfig = new WebConfig(announcementInfo.getUrl());
			webConfig.transConfig = 1;
			webViewController = WebViewFactory.create(getActivity(),view,null,webConfig);
			webViewController.disableWideViewPort();
			webViewController.setSoftwareLayer();
			webViewController.setTransparentBackground();
			// The URL loads after the view settings above are applied; the client delegate is
			// attached afterwards.
			webViewController.loadConfiguredUrl();
			webViewController.setClientDelegate(new H5UrlOverrideClient(this,webViewController));
		}
	}

	@Override
	public void show(FragmentManager manager, String tag){
		super.show(manager,tag);
		// Recorded right after super.show, and announcementInfo is passed even if it is null.
		ManagerRegistry.findManager(H5GameService.class).recordAnnounceShowed(announcementInfo);
	}
}
