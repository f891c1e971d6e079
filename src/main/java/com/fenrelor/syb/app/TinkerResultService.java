/*
 * Receives a Tinker patch result: null results are only logged; otherwise the success flag goes to
 * the HotFixService from the manager registry, and after a successful merge the raw patch file is
 * deleted with the inherited helper.
 */
package com.fenrelor.syb.app;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

import java.io.File;

import unnamed.HotFixService;
import unnamed.Logger;
import unnamed.ManagerRegistry;

public class TinkerResultService extends DefaultTinkerResultService {

    @Override
    public final void onPatchResult(PatchResult result) {
        if (result == null) {
            Logger.info("TinkerResultService", "TinkerResultService received null result!!!!");
            return;
        }
        System.out.println("robin TinkerResultService result: %s" + result.toString());

        HotFixService manager = ManagerRegistry.findManager(HotFixService.class);
        manager.onMergePatchResult(result.isSuccess);
        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));
        }
    }
}
