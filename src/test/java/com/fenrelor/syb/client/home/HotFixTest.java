package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.app.TinkerResultService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.service.TinkerPatchService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;
import unnamed.CryptoUtil;
import unnamed.HotFixService;
import unnamed.ManagerRegistry;
import unnamed.ScreenAdapter;

/**
 * The launcher's hot-fix check finds the stand-in's patch for this version; the patch is downloaded,
 * checked against its md5 (a damaged earlier copy is thrown away) and handed to Tinker's patch service. Patching
 * cannot run under Robolectric, so the test delivers Tinker's result to the app's result service as Tinker's patch
 * process does; the merged patch id is then what the next check reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HotFixTest {

    private static void launch() {
        Robolectric.buildActivity(BlankActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** The patch handed to Tinker's patch service, or null. */
    private static Intent patchServiceStarted() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (TinkerPatchService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void thePatchIsCheckedHandedToTinkerAndItsResultReported() throws Exception {
        State state = TestRAsstApplication.server().state;
        JsonObject patch = null;
        for (JsonElement p : TestRAsstApplication.server().catalogue.list("patches")) {
            patch = p.getAsJsonObject();
        }
        // an earlier, damaged copy of the patch
        File patchFile = new File(ScreenAdapter.getPathManager().getDirectory("patch"), "hotfix_patch.apk");
        try (FileOutputStream out = new FileOutputStream(patchFile)) {
            out.write("damaged".getBytes("UTF-8"));
        }

        launch();
        Intent[] handed = {null};
        Await.until(() -> (handed[0] = patchServiceStarted()) != null);
        assertEquals(patchFile.getAbsolutePath(), TinkerPatchService.getPatchPathExtra(handed[0]));
        assertEquals(TinkerResultService.class.getName(), handed[0].getStringExtra("patch_result_class"));
        // what Tinker got is the stand-in's patch, whole
        assertEquals(patch.get("patchMd5").getAsString(), CryptoUtil.md5File(patchFile));
        List<Map<String, String>> checks = state.recorded("/app/check_patch_upgrade");
        assertEquals("1.0", checks.get(checks.size() - 1).get("versionName"));
        assertEquals("0", checks.get(checks.size() - 1).get("patchId"));

        // Tinker's patch process reports a merged patch to the app's result service
        PatchResult result = new PatchResult();
        result.isSuccess = true;
        result.rawPatchFilePath = patchFile.getAbsolutePath();
        AbstractResultService.runResultService(RuntimeEnvironment.getApplication(), result,
                TinkerResultService.class.getName());
        Intent resultIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(resultIntent);
        Robolectric.buildIntentService(TinkerResultService.class, resultIntent).create().handleIntent();
        int patchId = patch.get("patchVersionId").getAsInt();
        assertEquals(patchId, ManagerRegistry.findManager(HotFixService.class).getPatchId());
        assertFalse(patchFile.exists());

        // the next start reports the merged patch
        int before = checks.size();
        launch();
        Await.until(() -> state.recorded("/app/check_patch_upgrade").size() > before);
        List<Map<String, String>> after = state.recorded("/app/check_patch_upgrade");
        assertEquals(String.valueOf(patchId), after.get(after.size() - 1).get("patchId"));
    }
}
