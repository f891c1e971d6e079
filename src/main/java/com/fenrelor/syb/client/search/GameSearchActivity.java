package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

/**
 * 游戏搜索页，承载 GameSearchFragment。
 */
public class GameSearchActivity extends BaseActivity {

    private String searchKeyWord;

    /**
     * The key word comes from "search_key_word" (NavigationUtil.toGameSearch) and may be null; the
     * fragment shows it as the input hint.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent != null) {
            searchKeyWord = intent.getStringExtra("search_key_word");
        }
    }

    /**
     * No layout of its own: BaseActivity puts the fragment into its default container.
     */
    @Override
    public Fragment onFragmentCreate() {
        return GameSearchFragment.newInstance(searchKeyWord);
    }
}
