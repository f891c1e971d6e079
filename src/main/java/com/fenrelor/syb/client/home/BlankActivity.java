/*
 * Acts as an invisible launch hop with no content view. Each time it resumes, it logs, asks five
 * registered managers to start work (upgrade check, game-name list, script download, game id
 * request, cached skin load), opens the splash screen and finishes itself.
 */
package com.fenrelor.syb.client.home;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.fenrelor.syb.util.NavigationUtil;

import unnamed.H5GameService;
import unnamed.GameDataService;
import unnamed.HotFixService;
import unnamed.Logger;
import unnamed.ManagerRegistry;
import unnamed.SkinService;

public class BlankActivity extends AppCompatActivity {
    protected String tag = getClass().getSimpleName();
    
    /**
     * The PersistableBundle overload is called by the platform only for activities that persist
     * across reboots. Here it just forwards to the base class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Logger.log(this.tag, "onResume: ");
        super.onResume();
        ManagerRegistry.findManager(HotFixService.class).checkUpgrade();
        ManagerRegistry.findManager(GameDataService.class).requestSearchGameNameList();
        ManagerRegistry.findManager(H5GameService.class).downloadJsFile(null);
        ManagerRegistry.findManager(H5GameService.class).requestMgCatFishingGameId();
        ManagerRegistry.findManager(SkinService.class).loadCacheSkin();
        // The splash screen is started from this still-live activity before finish() removes it
        // from the back stack. Because all of this sits in onResume, every return to this activity
        // repeats the manager calls.
        NavigationUtil.getInstance().toSplashActivity(this);
        finish();
    }
}
