/*
 * Declares the listener callbacks for game downloads: success, progress, restart, state change,
 * failure and pause. The interface extends IEventHandler. Most callbacks identify the game by its
 * int id, while restart receives the whole GameDownloadInfo.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.util.base.IEventHandler;

public interface IGameEvent {

    interface IGameDownloadEvent extends IEventHandler {

        public void onGameDownloadSuccess(int gameId);

        public void onGameDownloadProgress(int gameId, float size, String speed, String process);

        public void onGameDownloadRestart(GameDownloadInfo downloadInfo);

        public void onGameDownloadStateChange(int gameId);

        /**
         * Besides the game id, a failure carries an error id, the state the download was in before
         * failing, and the download task's guid string.
         */
        public void onGameDownloadFailure(int gameId, int errorId, int originState,String downLoadTaskGuid);

        public void onGameDownloadPause(int gameId);
    }

}
