/*
 * Shows an H5 notice that play is forbidden. It closes through a separate close listener or when
 * message 23 arrives. It registers with the EventBus for that message in onCreate and unregisters
 * in onDestroy, so the message no longer reaches it after destruction.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.h5g.H5gActivity;

import unnamed.H5ForbidPlayCloseListener;
import unnamed.MessageCallback;
import unnamed.EventBus;

/**
 * H5游戏禁玩对话框
 */

public class H5ForbidPlayDialog extends BaseDialogFragment implements MessageCallback {
	public H5gActivity gameActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this dialog as the callback for what code 23, the only code that call handles.
		EventBus.getInstance().register(23,this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.h5_forbid_play, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.image_close).setOnClickListener(new H5ForbidPlayCloseListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
	}

	@Override
	public void call(Message msg) {
		// Any other message is ignored.
		switch (msg.what)
		{
			case 23:
				this.dismiss();
				break;
		}
	}
}
