/*
 * Shows the full text of a compensation gift pack, under a centered title, with a customer-service
 * contact row below it. The text reaches the fragment only through arguments: newInstance stores
 * it, onCreate reads it into content, and onViewCreated, which runs after onCreate, puts it in the
 * TextView.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbarMenu;
import unnamed.CompensationServiceClickListener;

public class CompensationPkgFragment extends TextTitleBarFragment {
    private String content = "";

    /**
     * This is the only shown way to create the fragment with content. A fragment built without
     * arguments would fail in onCreate, because getArguments would return null.
     */
    public static CompensationPkgFragment newInstance(String content) {
        CompensationPkgFragment fragment = new CompensationPkgFragment();
        Bundle arg = new Bundle();
        arg.putString("content", content);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void configTitleBar(TextToolbarMenu textToolbarMenu) {
        textToolbarMenu.setTitle("补偿礼包");
        textToolbarMenu.setTitleGravity(Gravity.CENTER);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_compensation_pkg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) view.findViewById(R.id.tv_compensation_pkg_full_text);
        textView.setText(content);
        view.findViewById(R.id.ll_contact_kefu).setOnClickListener(new CompensationServiceClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is read here rather than in onViewCreated, so content is already set when
        // the view is created. A missing "content" key gives null.
        content = getArguments().getString("content");
    }
}
